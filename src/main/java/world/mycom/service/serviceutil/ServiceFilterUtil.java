/*
 * Keeps one saved filter per filter type, as a Gson-serialised HashMap from the filter type string
 * to a SubmitFilterBean, stored in a single MySharedPreference string. Each method that changes
 * the map reads the whole JSON, edits the map and writes the whole map back, so the last write
 * wins. storeFilterDataifNotExist is the main entry point: it compares the submitted bean with
 * either the stored entry or fixed app defaults, sets the bean's flags and stores it. The
 * comparison helpers share one rule: a bean matches only when cashback, distance, open-now, star
 * rating, review date, main category and sub category all agree, and membership is ignored.
 */
package world.mycom.service.serviceutil;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.util.DateReviewedFilter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;

public class ServiceFilterUtil {



    /**
     * Seeds the entry for filter_type only when none exists. An entry that is already stored is
     * left untouched, so calling this again with other values has no effect. When nothing is
     * stored at all, it starts a fresh map that holds just this entry.
     */
    public static void storeDefaultFiltered(Context context, String filter_type, SubmitFilterBean submitFilterBean){
        HashMap<String, SubmitFilterBean> submitFilterBeen;
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a HashMap of
        // SubmitFilterBean values rather than a map of generic objects.
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        if(data == null){
            submitFilterBeen = new HashMap<String, SubmitFilterBean>();
            submitFilterBeen.put(filter_type, submitFilterBean);
            MySharedPreference.setServiceNewFilterALl(context,gson.toJson(submitFilterBeen,type));
        }else {
            HashMap<String, SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
            if(!json_submitFilterBeanHashMap.containsKey(filter_type)){
                json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
            }
        }
    }

    /**
     * Returns a bean that is freshly deserialised from the stored JSON, so edits to it are not
     * saved unless they are written back through another method. Returns null when nothing is
     * stored or the key is missing.
     */
    public static SubmitFilterBean getSaveFilterBeanByTitle(Context context, String filter_type){
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        if(data == null){
            return null;
        }else {
            HashMap<String, SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
            if(json_submitFilterBeanHashMap.containsKey(filter_type)){
                return json_submitFilterBeanHashMap.get(filter_type);
            }
            return null;
        }
    }



    /**
     * Rewrites the stored JSON only when the key was present. When nothing is stored or there is
     * no such key, it does nothing.
     */
    public static void removeFilterBeanByTitle(Context context, String filter_type){
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        if(data != null){
            HashMap<String, SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
            if(json_submitFilterBeanHashMap.containsKey(filter_type)){
                json_submitFilterBeanHashMap.remove(filter_type);
                MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
            }

        }
    }

    /**
     * Always ends by storing submitFilterBean under filter_type. Before that, it sets
     * defaultFilterEnable, anythingChanged and, in some paths, defaultByApp on the caller's own
     * object, so the caller sees those flags after the call. The comparison base is the stored
     * entry when one exists for filter_type, and otherwise the app defaults, which
     * isFilterParametersDefualt checks when given a null saved bean. The clear argument is only
     * passed on to the helpers.
     */
    public static void storeFilterDataifNotExist(Context context, String filter_type,
                                                 SubmitFilterBean submitFilterBean, boolean clear){
        HashMap<String, SubmitFilterBean> submitFilterBeen;
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        // With no map stored yet, the bean is compared with the app defaults. For example,
        // cashback "0", distance "20", open-now -1, stars 0.0, review date ALL and empty
        // categories give defaultFilterEnable true. The same bean with distance "10" gives false
        // and anythingChanged true.
        if(data == null){
            submitFilterBeen = new HashMap<String, SubmitFilterBean>();
            if(isFilterParametersDefualt(context,filter_type,null,submitFilterBean, clear)){
                submitFilterBean.setDefaultFilterEnable(true);
                submitFilterBeen.put(filter_type, submitFilterBean);
                MySharedPreference.setServiceNewFilterALl(context,gson.toJson(submitFilterBeen,type));
            }else {
                submitFilterBean.setDefaultFilterEnable(false);
                submitFilterBean.setAnythingChanged(true);
                submitFilterBeen.put(filter_type, submitFilterBean);
                MySharedPreference.setServiceNewFilterALl(context,gson.toJson(submitFilterBeen,type));
            }
        }else {
            HashMap<String, SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
            if(json_submitFilterBeanHashMap.containsKey(filter_type)){
                // Re-reads the preference to fetch the same entry that the map above holds. That
                // entry is the comparison base for the checks below.
                SubmitFilterBean saved_filter_data = getSaveFilterBeanByTitle(context, filter_type);
                if(isFilterParametersDefualt(context,filter_type,saved_filter_data,submitFilterBean, clear)){
                    // For the listing type, defaultByApp depends on the stored bean. If the stored
                    // bean itself equals the app defaults, defaultByApp is the inverse of its
                    // clear flag; otherwise it is true. The sub category is emptied before saving.
                    if(filter_type.equals(FIlterEnum.LiSTING.getTitle())){
                        submitFilterBean.setDefaultFilterEnable(true);
                        if(isSavedBeanDefualtAccordingAppDefualtValues(filter_type,saved_filter_data , clear)){
                            if(saved_filter_data.isClearFlagHandler()){
                                submitFilterBean.setDefaultByApp(false);
                            }else {
                                submitFilterBean.setDefaultByApp(true);
                            }
                        }else {
                            submitFilterBean.setDefaultByApp(true);
                        }
                        submitFilterBean.setSubCategoryID("");
                    }else {
                        submitFilterBean.setDefaultFilterEnable(true);
                    }
                    // Replaces the stored entry with the submitted bean; the same remove-then-put
                    // pattern recurs in the branches below.
                    json_submitFilterBeanHashMap.remove(filter_type);
                    json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                    MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
                }else {
                    submitFilterBean.setDefaultFilterEnable(false);
                    // isNeedToCallFilterAPI compares the bean with the same stored entry. When any
                    // field differs, the bean is marked changed and defaultByApp is set to false.
                    if(isNeedToCallFilterAPI(context, filter_type, submitFilterBean, clear)){
                        json_submitFilterBeanHashMap.remove(filter_type);
                        submitFilterBean.setAnythingChanged(true);
                        submitFilterBean.setDefaultByApp(false);
                        json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                        MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
                    }else {
                        json_submitFilterBeanHashMap.remove(filter_type);
                        submitFilterBean.setAnythingChanged(false);
                        json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                        MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
                    }

                }

            }else {
                    // A type that is new to an existing map is compared with the app defaults, as
                    // in the empty case. Unlike that case, a default bean here also gets
                    // defaultByApp true, and for the landing type its clear flag is reset to
                    // false.
                    if(isFilterParametersDefualt(context,filter_type,null,submitFilterBean, clear)){
                        submitFilterBean.setDefaultFilterEnable(true);
                        submitFilterBean.setDefaultByApp(true);
                        if(filter_type.equals(FIlterEnum.LANDING.getTitle())){
                            submitFilterBean.setClearFlagHandler(false);
                        }
                        json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                        MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
                    }else {
                        submitFilterBean.setDefaultFilterEnable(false);
                        submitFilterBean.setAnythingChanged(true);
                        json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                        MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));
                    }
            }


        }
    }



    /**
     * Marks an existing entry as cleared: the caller's bean gets clearFlagHandler true and an
     * empty sub category, then replaces the stored entry. Nothing happens when no map, or no entry
     * for filter_type, is stored. A later storeFilterDataifNotExist call for the listing type
     * reads this flag and sets defaultByApp to false.
     */
    public static void clearstoreFilterDataifNotExist(Context context, String filter_type,
                                                 SubmitFilterBean submitFilterBean){
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
            // Gson returns null for a null JSON string, so the null check below skips the write
            // when nothing is stored.
            HashMap<String, SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
            if(json_submitFilterBeanHashMap != null && json_submitFilterBeanHashMap.containsKey(filter_type)){
                    submitFilterBean.setClearFlagHandler(true);
                    submitFilterBean.setSubCategoryID("");
                    json_submitFilterBeanHashMap.remove(filter_type);
                    json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
                    MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));

            }


    }


    /**
     * Replaces an existing entry with the bean exactly as given, without setting any flags. A type
     * with no stored entry is not added.
     */
    public static void onlySaveSubmitData(Context context, String filter_type,
                                                 SubmitFilterBean submitFilterBean){
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        HashMap<String, SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
        if(json_submitFilterBeanHashMap != null && json_submitFilterBeanHashMap.containsKey(filter_type)){
            json_submitFilterBeanHashMap.remove(filter_type);
            json_submitFilterBeanHashMap.put(filter_type, submitFilterBean);
            MySharedPreference.setServiceNewFilterALl(context,gson.toJson(json_submitFilterBeanHashMap,type));

        }


    }

    /**
     * Checks a bean against fixed app defaults and uses no stored data. Cashback and distance are
     * strings that must parse as integers, otherwise NumberFormatException propagates. For
     * example, cashback "0", distance "20", open-now -1, stars 0.0, review date ALL and sub
     * category "" return true for the listing type whatever its main category is. The same bean
     * with distance "25" returns false.
     */
    public static boolean isSavedBeanDefualtAccordingAppDefualtValues(String filter_type,
                                                                      SubmitFilterBean filter_data, boolean clear){
        int isCashback = 0;
        int isDistanceValue = 0;
        int isOpenNow = 0 ;
        int isStarValue = 0;
        int isDate = 0;
        int isCategoryId = 0;
        int isSubCatID = 0;
        if(Integer.parseInt("0") == Integer.parseInt(filter_data.getCashback())){
            isCashback = 1;
        }
        if(20 == Integer.parseInt(filter_data.getDistance())){
            isDistanceValue = 1;
        }
        if(-1 == filter_data.getIsMyComMember()){
            // membership does not affect the result
        }
        if(-1 == filter_data.getIsOpenNow()){
            isOpenNow = 1;
        }
        if(0.0F == filter_data.getStarsRatingValue()){
            isStarValue = 1;
        }
        if(filter_data.getDateReviewed().equals(DateReviewedFilter.ALL.getTitle())){
            isDate = 1;
        }
        // The listing type never fails on main category; every other type needs an empty main
        // category.
        if(filter_type.equals(FIlterEnum.LiSTING.getTitle())){
            isCategoryId = 1;
        }else {
            if(filter_data.getMainCategoryID().equals("")){
                isCategoryId = 1;
            }
        }
        if(filter_data.getSubCategoryID().equals("")){
            isSubCatID = 1;
        }



        // Returns true only when all seven flags are set; one mismatched field makes the result
        // false.
        if(clear){
            if(isCashback == 0 || isDistanceValue == 0 || isOpenNow == 0|| isStarValue == 0 || isDate == 0 || isCategoryId == 0 || isSubCatID == 0){
                return false;
            }else {
                return true;
            }
        }else {
            if(isCashback == 0 || isDistanceValue == 0 || isOpenNow == 0|| isStarValue == 0 || isDate == 0 || isCategoryId == 0 || isSubCatID == 0){
                return false;
            }else {
                return true;
            }
        }

    }




    /**
     * Compares the submitted bean with the stored entry for filter_type, field by field, and
     * returns true when at least one compared field differs. Returns false when there is no stored
     * entry for that type. Star ratings are compared as floats with ==, so any difference in the
     * float value counts as a change.
     */
    public static boolean isNeedToCallFilterAPI(Context context,String filter_type, SubmitFilterBean filter_data, boolean clear){
        int isCashback = 0;
        int isDistanceValue = 0;
        int isOpenNow = 0 ;
        int isStarValue = 0;
        int isDate = 0;
        int isCategoryId = 0;
        int isSubCatID = 0;
        String data = MySharedPreference.getServiceNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        HashMap<String,SubmitFilterBean> json_submitFilterBeanHashMap = gson.fromJson(data,type);
        if(json_submitFilterBeanHashMap.containsKey(filter_type)){
            SubmitFilterBean filter_save_data = json_submitFilterBeanHashMap.get(filter_type);
            int appCashback = Integer.parseInt(filter_save_data.getCashback());
            int filterCashback = Integer.parseInt(filter_data.getCashback());
            int appDistance = Integer.parseInt(filter_save_data.getDistance());
            int filterDistance = Integer.parseInt(filter_data.getDistance());
            // Cashback and distance are compared as parsed integers, so the strings "05" and "5"
            // count as equal.
            if(appCashback == filterCashback){
                isCashback = 1;
            }

                if(appDistance == filterDistance){
                    isDistanceValue = 1;
                }

            if(filter_save_data.getIsMyComMember() == filter_data.getIsMyComMember()){
                // membership does not affect the result
            }
            if(filter_save_data.getIsOpenNow() == filter_data.getIsOpenNow()){
                isOpenNow = 1;
            }
            if(filter_save_data.getStarsRatingValue() == filter_data.getStarsRatingValue()){
                isStarValue = 1;
            }
            if(filter_save_data.getDateReviewed().equals(filter_data.getDateReviewed())){
                isDate = 1;
            }

            // Category IDs are compared as exact, case-sensitive strings.
            if(filter_save_data.getMainCategoryID().equals(filter_data.getMainCategoryID())){
                isCategoryId = 1;
            }
            if(filter_save_data.getSubCategoryID().equals(filter_data.getSubCategoryID())){
                isSubCatID = 1;
            }
            // Here true means the filter changed, the opposite sense from the default checks.
            if(clear){
                    if(isCashback == 0 || isDistanceValue == 0 || isOpenNow == 0|| isStarValue == 0 || isDate == 0 || isCategoryId == 0 || isSubCatID == 0){
                        return true;
                    }else {
                        return false;
                    }
            }else {
                if(isCashback == 0 || isDistanceValue == 0 || isOpenNow == 0|| isStarValue == 0 || isDate == 0 || isCategoryId == 0 || isSubCatID == 0){
                    return true;
                }else {
                    return false;
                }
            }

        }else {
            return false;
        }

    }




    /**
     * Returns true when filterData matches savedAppFilterData on the seven compared fields. When
     * savedAppFilterData is null, it instead returns true when filterData equals the fixed app
     * defaults also used by isSavedBeanDefualtAccordingAppDefualtValues. Callers pass null to test
     * a bean that has no stored counterpart.
     */
    public static boolean isFilterParametersDefualt(Context context,String filter_type, SubmitFilterBean savedAppFilterData,SubmitFilterBean filterData, boolean clear){
        int isCashback = 0;
        int isDistanceValue = 0;
        int isOpenNow = 0 ;
        int isStarValue = 0;
        int isDate = 0;
        int isCategoryId = 0;
        int isSubCatID = 0;
        // Against a stored bean, the main category is compared for every type, including listing.
        if(savedAppFilterData != null){
            int appCashback = Integer.parseInt(savedAppFilterData.getCashback());
            int filterCashback = Integer.parseInt(filterData.getCashback());
            int appDistance = Integer.parseInt(savedAppFilterData.getDistance());
            int filterDistance = Integer.parseInt(filterData.getDistance());
            if(appCashback == filterCashback){
                isCashback = 1;
            }

                if(appDistance == filterDistance){
                    isDistanceValue = 1;
                }

            if(savedAppFilterData.getIsMyComMember() == filterData.getIsMyComMember()){
                // membership does not affect the result
            }
            if(savedAppFilterData.getIsOpenNow() == filterData.getIsOpenNow()){
                isOpenNow = 1;
            }
            if(savedAppFilterData.getStarsRatingValue() == filterData.getStarsRatingValue()){
                isStarValue = 1;
            }
            if(savedAppFilterData.getDateReviewed().equals(filterData.getDateReviewed())){
                isDate = 1;
            }

            if(savedAppFilterData.getMainCategoryID().equals(filterData.getMainCategoryID())){
                isCategoryId = 1;
            }
            if(savedAppFilterData.getSubCategoryID().equals(filterData.getSubCategoryID())){
                isSubCatID = 1;
            }
            if(savedAppFilterData.getIsOpenNow() == filterData.getIsOpenNow()){
                isOpenNow = 1;
            }


        }else {
            // Against the app defaults, the values checked are cashback 0, distance 20, open-now
            // -1, stars 0.0, review date ALL, an empty sub category, and an empty main category
            // except for listing.
            if(Integer.parseInt("0") == Integer.parseInt(filterData.getCashback())){
                isCashback = 1;
            }
            if(20 == Integer.parseInt(filterData.getDistance())){
                isDistanceValue = 1;
            }
            if(-1 == filterData.getIsMyComMember()){
                // membership does not affect the result
            }
            if(-1 == filterData.getIsOpenNow()){
                isOpenNow = 1;
            }
            if(0.0F == filterData.getStarsRatingValue()){
                isStarValue = 1;
            }
            if(filterData.getDateReviewed().equals(DateReviewedFilter.ALL.getTitle())){
                isDate = 1;
            }

            if(filter_type.equals(FIlterEnum.LiSTING.getTitle())){
                isCategoryId = 1;
            }else {
                if(filterData.getMainCategoryID().equals("")){
                    isCategoryId = 1;
                }
            }
            if(filterData.getSubCategoryID().equals("")){
                isSubCatID = 1;
            }
        }

        // Returns true only when all seven flags are set.
        if(clear){
            if(isCashback == 0 || isDistanceValue == 0 || isOpenNow == 0|| isStarValue == 0 || isDate == 0 || isCategoryId == 0 || isSubCatID == 0){
                return false;
            }else {
                return true;
            }
        }else {
            if(isCashback == 0 || isDistanceValue == 0 || isOpenNow == 0|| isStarValue == 0 || isDate == 0 || isCategoryId == 0 || isSubCatID == 0){
                return false;
            }else {
                return true;
            }
        }

    }

    /**
     * Formats a numeric string with two decimals, for example "3.14159" becomes "3.14".
     * Unparseable input leaves d at 0, so "abc" and null both give "0.00". String.format without a
     * Locale uses the default locale, so the decimal separator may be a comma.
     */
    public static String roundTwoDecimals(String value) {
        String finaldata = "";
        double d = 0;

        try {
            d = Double.parseDouble(value);
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            finaldata = String.format("%.2f", d);
        }catch (Exception e){
            e.printStackTrace();
        }
        return   finaldata;
    }


}
