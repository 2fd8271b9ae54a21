/*
 * Keeps one SubmitFilterBean per screen title inside a single JSON string stored through
 * MySharedPreference, read back with Gson as a HashMap keyed by title. Each method reads and
 * parses that string again and writes the whole map back after a change, so there is no in-memory
 * cache and the last write wins. The apply path, storeFilterDataifNotExist, decides whether a bean
 * equals its reference values through isFilterParametersDefualt and isNeedToCallFilterAPI. It then
 * sets flags on the caller's bean and stores it. The clear and plain-save paths only replace
 * entries that already exist, and roundTwoDecimals is a separate formatting helper.
 */
package world.mycom.food.foodutils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.util.DateReviewedFilter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;

/**
 * All members are static and the class holds no fields; the only shared state is the stored
 * preference string, which any method may overwrite.
 */
public class FoodFilterUtil {


    /**
     * Adds the bean under title only when that title has no entry yet, so a second call with other
     * values changes nothing; when no preference exists, a new map holding just this entry is
     * written.
     */
    public static void storeDefaultFiltered(Context mContext, String title, SubmitFilterBean mSubmitFilterBean) {

        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);
        Gson mGson = new Gson();
        // The anonymous TypeToken subclass keeps the generic map type so Gson builds
        // SubmitFilterBean values instead of plain maps; each method in this class builds the same
        // type.
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();
        if (mStoreFilter == null){
            HashMap<String, SubmitFilterBean> mMap = new HashMap<>();
            mMap.put(title, mSubmitFilterBean);
            MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
        }else {
            HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);
            if (!mMap.containsKey(title)){
                mMap.put(title, mSubmitFilterBean);
                MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
            }
        }
    }


    /**
     * Returns null both when nothing is stored and when title has no entry. Each call parses the
     * JSON anew, so the bean returned is a fresh object, and changing it stores nothing until it
     * is passed back to one of the save methods.
     */
    public static SubmitFilterBean getSaveFilterBeanByTitle(Context mContext, String title) {
        SubmitFilterBean mSubmitFilterBean = null;

        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);
        Gson mGson = new Gson();
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();
        if (mStoreFilter == null){
            mSubmitFilterBean = null;
        }else {
            HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);
            if (mMap.containsKey(title)){
                mSubmitFilterBean = mMap.get(title);
            }

        }

        return  mSubmitFilterBean;
    }

    /**
     * Writes back only when title was present; removing the last entry stores an empty JSON
     * object, so later reads see an empty map rather than null.
     */
    public static void removeFilterBeanByTitle(Context mContext, String title) {
        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);
        Gson mGson = new Gson();
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();
        if (mStoreFilter == null){
        }else {
            HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);
            if (mMap.containsKey(title)){
                mMap.remove(title);
                MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
            }
        }
    }

    //APPLY METHOD
    public static void storeFilterDataifNotExist(Context mContext, String title, SubmitFilterBean mSubmitFilterBean, boolean isEnableStartRating){
        // Every branch stores the caller's own bean under title after setting its flags, so the
        // caller also sees those flags once this returns. defaultFilterEnable is set true when the
        // bean matches its reference: the app defaults for a title with no entry, otherwise the
        // saved entry.
        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);

        Gson mGson = new Gson();
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();

        if (mStoreFilter == null){

            HashMap<String, SubmitFilterBean> mMap = new HashMap<>();
            // With a null saved bean the check runs against app defaults, e.g. cashback "0",
            // distance "20", openNow -1, stars 0.0f count as default, while distance "10" marks
            // the bean as changed.
            if (isFilterParametersDefualt(mContext, title, null, mSubmitFilterBean, isEnableStartRating)){
                mSubmitFilterBean.setDefaultFilterEnable(true);
                mMap.put(title, mSubmitFilterBean);
                MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
            }else {
                mSubmitFilterBean.setDefaultFilterEnable(false);
                mSubmitFilterBean.setAnythingChanged(true);
                mMap.put(title, mSubmitFilterBean);
                MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
            }
        }else {
            HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);
            if (mMap.containsKey(title)){


                // Reads the preference a second time and returns the same entry as
                // mMap.get(title), as a separate object.
                SubmitFilterBean mSubmitFilterBeanSavedBean = getSaveFilterBeanByTitle(mContext, title);
                // Here default means each compared field equals the saved entry, not the app
                // defaults.
                if (isFilterParametersDefualt(mContext, title, mSubmitFilterBeanSavedBean, mSubmitFilterBean, isEnableStartRating)){
                    // For the listing title, defaultByApp becomes false only when the saved entry
                    // both equals the app defaults and carries the clear flag; every other saved
                    // state sets it true. The sub-category is then reset to an empty string before
                    // storing.
                    if (title.equals(FIlterEnum.LiSTING.getTitle())){
                        mSubmitFilterBean.setDefaultFilterEnable(true);
                        if (isSavedBeanDefualtAccordingAppDefualtValues(title, mSubmitFilterBeanSavedBean, isEnableStartRating)){//All default values
                            if (mSubmitFilterBeanSavedBean.isClearFlagHandler()){
                                mSubmitFilterBean.setDefaultByApp(false);
                            }else {
                                mSubmitFilterBean.setDefaultByApp(true);
                            }
                        }else {
                            //Some default some Non default
                            mSubmitFilterBean.setDefaultByApp(true);
                        }
                        mSubmitFilterBean.setSubCategoryID("");
                    }
                    else {

                        mSubmitFilterBean.setDefaultFilterEnable(true);
                    }
                    mMap.remove(title);
                    mMap.put(title, mSubmitFilterBean);
                    MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
                }
                else {

                    mSubmitFilterBean.setDefaultFilterEnable(false);
                    // isNeedToCallFilterAPI compares against the stored entry, so it has to run
                    // before this branch writes the map; after the write it would compare the bean
                    // with itself and return false.
                    if (isNeedToCallFilterAPI(mContext, title, mSubmitFilterBean, isEnableStartRating)){
                        mMap.remove(title);
                        // A bean that needs the filter call is marked changed and no longer
                        // app-default.
                        mSubmitFilterBean.setAnythingChanged(true);
                        mSubmitFilterBean.setDefaultByApp(false);
                        mMap.put(title, mSubmitFilterBean);
                        MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
                    }else {
                        mMap.remove(title);
                        // Here anythingChanged is cleared, while defaultByApp keeps whatever value
                        // the caller's bean already had.
                        mSubmitFilterBean.setAnythingChanged(false);
                        mMap.put(title, mSubmitFilterBean);
                        MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
                    }

                }
            }
            else {
                //food filter is apply for first time
                if (isFilterParametersDefualt(mContext, title, null, mSubmitFilterBean, isEnableStartRating)){
                    // First entry for this title inside an existing map: a default match is also
                    // marked app-default, and for the landing title the clear flag starts false.
                    mSubmitFilterBean.setDefaultFilterEnable(true);
                    mSubmitFilterBean.setDefaultByApp(true);
                    if (title.equals(FIlterEnum.LANDING.getTitle())){
                        mSubmitFilterBean.setClearFlagHandler(false);
                    }
                    mMap.put(title, mSubmitFilterBean);
                    MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
                }else {
                    // A non-default first entry is flagged as changed, the same as when no map is
                    // stored at all.
                    mSubmitFilterBean.setDefaultFilterEnable(false);
                    mSubmitFilterBean.setAnythingChanged(true);
                    mMap.put(title, mSubmitFilterBean);
                    MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
                }
            }
        }
    }


    //CLEAR METHOD
    public static void clearstoreFilterDataifNotExist(Context mContext, String title, SubmitFilterBean mSubmitFilterBean){
        // Marks the title's filter as cleared and drops its sub-category. This does nothing if no
        // map is stored or the title has no entry.
        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);

        Gson mGson = new Gson();
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();

        // Gson returns null for a null JSON string, so the null check below is what covers a
        // missing preference.
        HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);
        if (mMap != null && mMap.containsKey(title)){
            // Only the clear flag and sub-category are changed on the caller's bean; every other
            // field is stored as passed, and the apply path later reads this clear flag for the
            // listing title.
            mSubmitFilterBean.setClearFlagHandler(true);
            mSubmitFilterBean.setSubCategoryID("");
            mMap.remove(title);
            mMap.put(title, mSubmitFilterBean);
            MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));

        }
    }

    //Save Submit Data
    public static void onlySaveSubmitData(Context mContext, String title, SubmitFilterBean mSubmitFilterBean){
        // Overwrites the entry as given without touching any flag, and only when title already has
        // one; a new title is ignored, so an apply or default store must have created the entry
        // first.
        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);

        Gson mGson = new Gson();
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();

        HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);
        if (mMap != null && mMap.containsKey(title)){
            mMap.remove(title);
            mMap.put(title, mSubmitFilterBean);
            MySharedPreference.setFoodFilterALl(mContext, mGson.toJson(mMap, mType));
        }
    }


    /**
     * Checks the bean against fixed app defaults without reading preferences: cashback 0, distance
     * 20, openNow -1, stars 0.0f, dateReviewed equal to the ALL title, empty sub-category, and
     * empty main category except for the listing title, which accepts any. Cashback and distance
     * must parse as integers or NumberFormatException escapes. Example: cashback "0", distance
     * "20", stars 0.0f but openNow 1 gives false.
     */
    public static boolean isSavedBeanDefualtAccordingAppDefualtValues(String title, SubmitFilterBean mSubmitFilterBean, boolean isEnableStartRating){
        boolean flag = true;

        int isCashBackMatch = 0;
        int isDistanceMatch = 0;
        int isMyComMemberMatch = 0;
        int isOpenNowMatch = 0;
        int isAverageRatingMatch = 0;
        int isDateReviewedMatch = 0;
        int isCategoryIdMatch = 0;
        int isSubCatIDMatch = 0;

        // Compared as parsed integers, so "00" also counts as the default cashback 0.
        if (Integer.parseInt("0") == Integer.parseInt(mSubmitFilterBean.getCashback())){
            isCashBackMatch= 1;
        }
        if (20 == Integer.parseInt(mSubmitFilterBean.getDistance())){
            isDistanceMatch = 1;
        }

        // the member flag is not part of the result
        if (-1 == (mSubmitFilterBean.getIsMyComMember())){
            if (isEnableStartRating){
                isMyComMemberMatch = 1;
            }else {
                isMyComMemberMatch = 0;
            }
        }

        if (-1 == (mSubmitFilterBean.getIsOpenNow())){
            isOpenNowMatch = 1;
        }
        // Exact float equality: only a rating of exactly 0.0f counts as unset.
        if (0.0f == mSubmitFilterBean.getStarsRatingValue()){
            isAverageRatingMatch = 1;
        }


        if (mSubmitFilterBean.getDateReviewed().equals(DateReviewedFilter.ALL.getTitle())){
            isDateReviewedMatch = 1;
        }

        if (title.equals(FIlterEnum.LiSTING.getTitle())){
            isCategoryIdMatch = 1;
        }else {
            if (mSubmitFilterBean.getMainCategoryID().equals("")){
                isCategoryIdMatch = 1;
            }
        }
        if (mSubmitFilterBean.getSubCategoryID().equals("")){
            isSubCatIDMatch = 1;
        }



        // Both branches test the same seven matches, so the result does not depend on
        // isEnableStartRating.
        if (isEnableStartRating){
            if (isCashBackMatch == 0 || isDistanceMatch == 0 || isOpenNowMatch == 0
                    ||isAverageRatingMatch == 0 || isDateReviewedMatch == 0
                    ||isCategoryIdMatch == 0
                    ||isSubCatIDMatch == 0
            ){
                flag = false;
            }
        }else {

            if (isCashBackMatch == 0 || isDistanceMatch == 0 || isOpenNowMatch == 0
                    ||isAverageRatingMatch == 0 || isDateReviewedMatch == 0
                    ||isCategoryIdMatch == 0
                    ||isSubCatIDMatch == 0
            ){
                flag = false;
            }

        }



        return flag;
    }

    /*
     * Compares the given filter values with the ones saved under the title;
     * returns true when any of them differs, so the filter api has to be called.
     */
    public static boolean isNeedToCallFilterAPI(Context mContext, String title, SubmitFilterBean mCurrentSubmitFilterBean, boolean isEnableStartRating) {
        boolean flag = false;

        String mStoreFilter = MySharedPreference.getFoodFilterALL(mContext);
        Gson mGson = new Gson();
        Type mType = new TypeToken<HashMap<String, SubmitFilterBean>>() {}.getType();

        // The stored preference is expected to exist here; storeFilterDataifNotExist calls this
        // only from the branch where the map was already read as non-null.
        HashMap<String, SubmitFilterBean> mMap = mGson.fromJson(mStoreFilter, mType);

        // When title has no saved entry the result stays false, so no change is reported for a
        // first apply.
        if (mMap.containsKey(title)){
            SubmitFilterBean mSavedSubmitFilterBean = mMap.get(title);
                int isCashBackMatch = 0;
                int isDistanceMatch = 0;
                int isIsMyComMemberMatch = 0;
                int isIsOpenNowMatch = 0;
                int isStarsRatingValueMatch = 0;
                int isDateReviewedMatch = 0;
                int isMainCategoryIDMatch = 0;
                int isSubCategoryIDMatch = 0;

                // Cashback and distance are compared as integers, e.g. saved "05" and current "5"
                // match; a non-numeric value throws NumberFormatException.
                int iCashBackSavedValue = Integer.parseInt(mSavedSubmitFilterBean.getCashback());
                int iCashBackCurrentValue = Integer.parseInt(mCurrentSubmitFilterBean.getCashback());

                int iDistanceSavedValue = Integer.parseInt(mSavedSubmitFilterBean.getDistance());
                int iDistanceCurrentValue = Integer.parseInt(mCurrentSubmitFilterBean.getDistance());

                if (iCashBackSavedValue==iCashBackCurrentValue){
                    isCashBackMatch = 1;
                }
                if (iDistanceSavedValue==iDistanceCurrentValue){
                    isDistanceMatch = 1;
                }

                // the member flag is not part of the result
                if (mSavedSubmitFilterBean.getIsMyComMember()==mCurrentSubmitFilterBean.getIsMyComMember()){
                    if (isEnableStartRating){
                        isIsMyComMemberMatch = 0;
                    }else {
                        isIsMyComMemberMatch = 1;
                    }
                    }

                if (mSavedSubmitFilterBean.getIsOpenNow()==mCurrentSubmitFilterBean.getIsOpenNow()){
                    isIsOpenNowMatch = 1;
                }
                // Exact float equality, so any difference in the rating, however small, counts as
                // a change.
                if (mSavedSubmitFilterBean.getStarsRatingValue()==mCurrentSubmitFilterBean.getStarsRatingValue()){
                    isStarsRatingValueMatch = 1;
                }
                if (mSavedSubmitFilterBean.getDateReviewed().equals(mCurrentSubmitFilterBean.getDateReviewed())){
                    isDateReviewedMatch = 1;
                }
                if (mSavedSubmitFilterBean.getMainCategoryID().equals(mCurrentSubmitFilterBean.getMainCategoryID())){
                    isMainCategoryIDMatch = 1;
                }
                if (mSavedSubmitFilterBean.getSubCategoryID().equals(mCurrentSubmitFilterBean.getSubCategoryID())){
                    isSubCategoryIDMatch = 1;
                }

            // Both branches require the same seven matches, so isEnableStartRating does not affect
            // the outcome.
            if (isEnableStartRating){
                //condition for call the filter api
                if (isCashBackMatch == 0 || isDistanceMatch == 0 || isIsOpenNowMatch==0
                        || isStarsRatingValueMatch == 0 || isDateReviewedMatch == 0
                        || isMainCategoryIDMatch == 0
                        || isSubCategoryIDMatch == 0
                ){
                    flag = true;
                }else {
                    flag = false;
                }
            }else {

                //condition for call the filter api
                if (isCashBackMatch == 0 || isDistanceMatch == 0 || isIsOpenNowMatch==0
                        || isStarsRatingValueMatch == 0 || isDateReviewedMatch == 0
                        || isMainCategoryIDMatch == 0
                        || isSubCategoryIDMatch == 0
                ){
                    flag = true;
                }else {
                    flag = false;
                }
            }
        }

        return flag;
    }



    /**
     * Returns true when every compared field matches the reference: the saved bean when one is
     * given, otherwise the app defaults. With a saved bean both category IDs must equal the saved
     * ones; without it the listing title accepts any main category. Example without saved bean:
     * cashback "0", distance "20", openNow -1, stars 0.0f, dateReviewed ALL and empty categories
     * gives true, while distance "15" alone gives false.
     */
    public static boolean isFilterParametersDefualt(Context mContext, String title, SubmitFilterBean mSubmitFilterBeanSavedBean, SubmitFilterBean mSubmitFilterBeanFromToFilterMethod, boolean isEnableStartRating) {
        boolean flag = true;
        int isCashBackMatch = 0;
        int isDistanceMatch = 0;
        int isIsOpenNowMatch = 0;
        int isStarsRatingValueMatch = 0;
        int isDateReviewedMatch = 0;
        int isMainCategoryIDMatch = 0;
        int isSubCategoryIDMatch = 0;
        int isMyComMemberMatch = 0;

        // The saved bean's dateReviewed and category getters are the receivers of equals here, so
        // a null in any of them throws NullPointerException.
        if (mSubmitFilterBeanSavedBean != null){
            if (Integer.parseInt(mSubmitFilterBeanSavedBean.getCashback())==Integer.parseInt(mSubmitFilterBeanFromToFilterMethod.getCashback())){
                isCashBackMatch = 1;
            }
            if (Integer.parseInt(mSubmitFilterBeanSavedBean.getDistance())==Integer.parseInt(mSubmitFilterBeanFromToFilterMethod.getDistance())){
                isDistanceMatch = 1;
            }


            // the member flag is not part of the result
            if (mSubmitFilterBeanSavedBean.getIsMyComMember()==mSubmitFilterBeanFromToFilterMethod.getIsMyComMember()){

                if (isEnableStartRating){
                    isMyComMemberMatch = 0;
                }else {
                    isMyComMemberMatch = 1;
                }
            }

            if (mSubmitFilterBeanSavedBean.getIsOpenNow()==mSubmitFilterBeanFromToFilterMethod.getIsOpenNow()){
                isIsOpenNowMatch = 1;
            }
            if (mSubmitFilterBeanSavedBean.getStarsRatingValue()==mSubmitFilterBeanFromToFilterMethod.getStarsRatingValue()){
                isStarsRatingValueMatch = 1;
            }
            if (mSubmitFilterBeanSavedBean.getDateReviewed().equals(mSubmitFilterBeanFromToFilterMethod.getDateReviewed())){
                isDateReviewedMatch = 1;
            }
            if (mSubmitFilterBeanSavedBean.getMainCategoryID().equals(mSubmitFilterBeanFromToFilterMethod.getMainCategoryID())){
                isMainCategoryIDMatch = 1;
            }
            if (mSubmitFilterBeanSavedBean.getSubCategoryID().equals(mSubmitFilterBeanFromToFilterMethod.getSubCategoryID())){
                isSubCategoryIDMatch = 1;
            }


            if (mSubmitFilterBeanSavedBean.getIsOpenNow()==mSubmitFilterBeanFromToFilterMethod.getIsOpenNow()){
                isIsOpenNowMatch = 1;
            }

        }else {
            // no saved bean: compare against the app default values
            if (Integer.parseInt("0") == Integer.parseInt(mSubmitFilterBeanFromToFilterMethod.getCashback())){
                isCashBackMatch= 1;
            }

            if (20 == Integer.parseInt(mSubmitFilterBeanFromToFilterMethod.getDistance())){
                isDistanceMatch = 1;
            }

            if (-1 == (mSubmitFilterBeanFromToFilterMethod.getIsMyComMember())){
                if (isEnableStartRating){
                    isMyComMemberMatch = 0;
                }else {
                    isMyComMemberMatch = 1;
                }
            }

            if (-1 == (mSubmitFilterBeanFromToFilterMethod.getIsOpenNow())){
                isIsOpenNowMatch = 1;
            }
            if (0.0f == mSubmitFilterBeanFromToFilterMethod.getStarsRatingValue()){
                isStarsRatingValueMatch = 1;
            }

            if (mSubmitFilterBeanFromToFilterMethod.getDateReviewed().equals(DateReviewedFilter.ALL.getTitle())){
                isDateReviewedMatch = 1;
            }
            // Same listing rule as isSavedBeanDefualtAccordingAppDefualtValues, so the two default
            // checks agree on the main category.
            if (title.equals(FIlterEnum.LiSTING.getTitle())){
                isMainCategoryIDMatch = 1;
            }else {
                if (mSubmitFilterBeanFromToFilterMethod.getMainCategoryID().equals("")){
                    isMainCategoryIDMatch = 1;
                }
            }
            if (mSubmitFilterBeanFromToFilterMethod.getSubCategoryID().equals("")){
                isSubCategoryIDMatch = 1;
            }
        }


        // Both branches test the same seven matches, leaving isEnableStartRating without effect on
        // the returned flag.
        if (isEnableStartRating){
            if (isCashBackMatch == 0 || isDistanceMatch == 0
                    || isIsOpenNowMatch==0|| isStarsRatingValueMatch == 0
                    || isDateReviewedMatch == 0
                    || isMainCategoryIDMatch == 0
                    || isSubCategoryIDMatch == 0
            ){
                flag = false;
            }
        }else {

            if (isCashBackMatch == 0 || isDistanceMatch == 0
                    || isIsOpenNowMatch==0|| isStarsRatingValueMatch == 0
                    || isDateReviewedMatch == 0
                    || isMainCategoryIDMatch == 0
                    || isSubCategoryIDMatch == 0
            ){
                flag = false;
            }
        }




        return flag;
    }



    /**
     * Parses the text as a double and formats it with two decimals, e.g. "3.14159" gives "3.14"
     * and "2" gives "2.00". Null or non-numeric input prints the stack trace, leaves d at 0.0 and
     * returns "0.00". String.format uses the default locale, so the decimal separator may be a
     * comma.
     */
    public static String roundTwoDecimals(String mDistance) {
        double d = 0.0;
        String distance = "";
        try{
            d = Double.parseDouble(mDistance);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        try{
            distance = String.format("%.2f", d);
        }catch (Exception e){
            e.printStackTrace();
        }
        return distance;
    }


}
