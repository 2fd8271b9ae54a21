/*
 * Persists one SubmitFilterBean per screen key inside a single JSON string in shared preferences,
 * read and written through MySharedPreference and Gson. Every method re-reads and re-parses the
 * whole map, changes at most one entry and writes the whole map back, so no state is cached
 * between calls. storeFilterDataifNotExist is the main path: it asks isFilterParametersDefualt
 * whether the new bean matches the saved entry, or the app defaults when none is saved, sets the
 * bean's flags from the answer and stores it. clearstoreFilterDataifNotExist sets the clear flag
 * that a later LiSTING store reads.
 */
package world.mycom.shop.shoputil;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.util.DateReviewedFilter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;

public class ShopFilterUtil
{

    /**
     * Adds bean under the screen key only when that key has no entry yet, starting a one-entry map
     * if nothing was ever stored; an existing entry is left as it is, so the first stored bean for
     * a key wins. The bean's flags are not touched.
     */
    public static void storeDefaultFiltered(Context context,String from, SubmitFilterBean bean)
    {

        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the HashMap<String, SubmitFilterBean> generic
        // type at runtime, so Gson builds SubmitFilterBean values rather than generic maps.
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();

        // A null preference string means no map has been stored yet, so a new map is started.
        if(stringJSON==null)
        { HashMap<String, SubmitFilterBean> map=new HashMap<String, SubmitFilterBean>();
            map.put(from,bean);
            MySharedPreference.setShopNewFilterALl(context, gson.toJson(map, type));



        }
        else
        {  HashMap<String, SubmitFilterBean> map = gson.fromJson(stringJSON, type);
            if(!map.containsKey(from))
            {
                map.put(from,bean);
                MySharedPreference.setShopNewFilterALl(context, gson.toJson(map, type));

            }

        }
    }

    /**
     * Returns a newly parsed copy of the stored bean for the key, or null when nothing is stored
     * or the key is absent. Changing the returned object alters nothing stored until a save method
     * writes it back.
     */
    public static SubmitFilterBean getSaveFilterBeanByTitle(Context context, String from)
    {
        SubmitFilterBean submitFilterBean =null;
        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        if(stringJSON==null)
        {

        }
        else
        {
            HashMap<String, SubmitFilterBean> map_new = gson.fromJson(stringJSON, type);
            if(map_new.containsKey(from))
            {

                submitFilterBean =map_new.get(from);


            }

        }

        return submitFilterBean;
    }

    /**
     * Deletes the key's entry and rewrites the map; with no stored data or no such key it writes
     * nothing.
     */
    public static void removeFilterBeanByTitle(Context context, String from)
    {
        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        if(stringJSON==null)
        {

        }
        else
        {
            HashMap<String, SubmitFilterBean> map_new = gson.fromJson(stringJSON, type);
            if(map_new.containsKey(from))
            {

                  map_new.remove(from);
                MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));

            }

        }


    }

    /**
     * Decides the flags of the newly submitted bean, mutating the caller's object, and stores it
     * under the key, replacing any earlier entry. The comparison baseline is the saved entry when
     * one exists, otherwise the app defaults, and compareFromApp is passed on to the comparison
     * helpers. Any path may throw NumberFormatException if cashback or distance is not an integer
     * string.
     */
    public static void storeFilterDataifNotExist(Context context,String from, SubmitFilterBean bean,boolean compareFromApp)
    {


        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();



        // First store ever: the bean is judged against app defaults because no saved entry exists.
        if(stringJSON==null)
        {

            HashMap<String, SubmitFilterBean> map=new HashMap<String, SubmitFilterBean>();
            // Passing null as the saved bean selects the app-default comparison.
            if(ShopFilterUtil.isFilterParametersDefualt(context, from, null, bean,compareFromApp))
            {
                // A default first store only sets defaultFilterEnable true; defaultByApp and
                // clearFlagHandler stay as the caller left them.
                bean.setDefaultFilterEnable(true);
                map.put(from,bean);
                MySharedPreference.setShopNewFilterALl(context, gson.toJson(map, type));

            }
            else
            {
                // A non-default bean is stored with defaultFilterEnable false and anythingChanged
                // true; the other flags keep the caller's values.
                bean.setDefaultFilterEnable(false);
                bean.setAnythingChanged(true);
                map.put(from,bean);
                MySharedPreference.setShopNewFilterALl(context, gson.toJson(map, type));

            }


        }
        else
        {

            HashMap<String, SubmitFilterBean> map_new = gson.fromJson(stringJSON, type);
            // Existing map: what happens next depends on whether this screen key already has an
            // entry.
            if(map_new.containsKey(from))
            {

                // Re-reads the same saved entry to use as the comparison baseline.
                SubmitFilterBean submitFilterBean=ShopFilterUtil.getSaveFilterBeanByTitle(context, from);





                // With a saved entry the helper checks equality with that entry, not with app
                // defaults: true means cashback, distance, open-now, stars, date reviewed and both
                // category IDs all equal the saved values.
                if(ShopFilterUtil.isFilterParametersDefualt(context, from, submitFilterBean, bean,compareFromApp))
                {
                    // Only the FIlterEnum.LiSTING key gets the defaultByApp and sub-category
                    // handling below; other screens just get defaultFilterEnable true.
                    if(from.equals(FIlterEnum.LiSTING.getTitle()))
                    {
                        bean.setDefaultFilterEnable(true);

                        // defaultByApp ends false only when the saved entry itself matches app
                        // defaults and its clearFlagHandler is true, as after
                        // clearstoreFilterDataifNotExist; every other LiSTING case sets it true.
                        // Example: saved cashback "0", distance "20", open-now -1, stars 0.0f,
                        // other values default and clear flag true gives false.
                        if(ShopFilterUtil.isSavedBeanDefualtAccordingAppDefualtValues(from,submitFilterBean,compareFromApp))  //case-- when user give default value save value is also default
                        {
                            if(submitFilterBean.isClearFlagHandler())
                            {


                                bean.setDefaultByApp(false);


                            }
                            else {
                                bean.setDefaultByApp(true);
                            }

                        }
                        else  //case-- when user give default value save value is not default
                        {
                            bean.setDefaultByApp(true);

                        }

                        // LiSTING entries stored on this path always have an empty sub-category
                        // ID, whatever the bean carried.
                        bean.setSubCategoryID("");

                    }
                    else
                    {
                        bean.setDefaultFilterEnable(true);

                    }



                    // The new bean replaces the saved one, so the next comparison uses these
                    // values.
                    map_new.remove(from);
                    map_new.put(from,bean);

                    MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));


                }
                else
                {

                        // At least one compared field differs from the saved entry.
                        bean.setDefaultFilterEnable(false);
                         // isNeedToCallFilterAPI compares the bean with the entry still in
                         // preferences, which has not yet been overwritten at this point.
                         if(ShopFilterUtil.isNeedToCallFilterAPI(context, from, bean,compareFromApp))
                         {

                             map_new.remove(from);
                             // Marks the bean as changed and clears defaultByApp before it
                             // replaces the saved entry.
                             bean.setAnythingChanged(true);
                             bean.setDefaultByApp(false);
                             map_new.put(from, bean);

                             MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));

                         }
                        else
                         {
                             // Stores the bean with anythingChanged false, leaving defaultByApp as
                             // the caller set it.
                             map_new.remove(from);
                             bean.setAnythingChanged(false);
                             map_new.put(from, bean);

                             MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));
                         }




                }




            }
            else   ///no entry saved for this screen yet
            {
                // The map exists but this screen has no entry yet, so the bean is judged against
                // app defaults just as on a first store.
                if(ShopFilterUtil.isFilterParametersDefualt(context, from, null, bean,compareFromApp))
                {
                    bean.setDefaultFilterEnable(true);
                    bean.setDefaultByApp(true);
                    // For the LANDING key a default bean is stored with clearFlagHandler false,
                    // whatever the caller set.
                    if(from.equals(FIlterEnum.LANDING.getTitle()))
                    {
                        bean.setClearFlagHandler(false);
                    }
                    map_new.put(from,bean);
                    MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));

                }
                else
                {

                    // Same outcome as the first-store non-default case: defaultFilterEnable false
                    // and anythingChanged true, then added under the key.
                    bean.setDefaultFilterEnable(false);

                    bean.setAnythingChanged(true);
                    map_new.put(from,bean);
                    MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));




                }


            }

        }





    }

    /**
     * Acts only when the key already has an entry: it replaces that entry with bean after setting
     * clearFlagHandler true and emptying the sub-category ID. That flag is what
     * storeFilterDataifNotExist later reads for LiSTING to store defaultByApp false.
     */
    public static void clearstoreFilterDataifNotExist(Context context,String from, SubmitFilterBean bean)
    {


        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();


            // If nothing was ever stored, fromJson returns null and nothing is written.
            HashMap<String, SubmitFilterBean> map_new = gson.fromJson(stringJSON, type);
            if(map_new!=null && map_new.containsKey(from))
            {

                bean.setClearFlagHandler(true);
                bean.setSubCategoryID("");


                map_new.remove(from);
                map_new.put(from,bean);

                MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));


            }



    }
    /**
     * Replaces this screen's saved entry without touching any flags; a screen with no entry is not
     * added. If nothing was ever stored, fromJson returns null and nothing is written.
     */
    public static void onlySaveSubmitData(Context context,String from, SubmitFilterBean bean)
    {
        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();


        HashMap<String, SubmitFilterBean> map_new = gson.fromJson(stringJSON, type);
        if(map_new!=null && map_new.containsKey(from))
        {


            map_new.remove(from);
            map_new.put(from,bean);

            MySharedPreference.setShopNewFilterALl(context, gson.toJson(map_new, type));


        }
    }

    /**
     * Checks a saved bean against the app defaults: cashback parsing to 0, distance parsing to 20,
     * open-now -1, stars exactly 0.0f, date reviewed equal to DateReviewedFilter.ALL's title, an
     * empty main category ID (any value passes for LiSTING) and an empty sub-category ID. Returns
     * true only when all seven hold. Values are parsed, so a cashback of "00" still counts as 0;
     * null string fields raise NullPointerException.
     */
    public static boolean isSavedBeanDefualtAccordingAppDefualtValues(String from,  SubmitFilterBean submitFilterBean,boolean compareFromApp)
    {
        boolean isDefualtValues=false;


        boolean isDefualtCAshBack=false;
        boolean isDefualtDistance=false;
        boolean isDefualtMyCOmmember=false;
        boolean isDefualtOpenNow=false;
        boolean isDefualtStars=false;
        boolean isDefualtDAteREviewed=false;
        boolean isDefualtSubCategory=false;
        boolean isDefualtMainCAtegory=false;

        if(Integer.parseInt("0")==Integer.parseInt(submitFilterBean.getCashback()))
        {
            isDefualtCAshBack=true;
        }



        //2. distance
        if(Integer.parseInt("20")==Integer.parseInt(submitFilterBean.getDistance()))
        {
            isDefualtDistance=true;
        }


        //3. MyComMember
        if(-1==submitFilterBean.getIsMyComMember())
        {
            isDefualtMyCOmmember=true;
        }

        //4. OpenNow
        if(-1==submitFilterBean.getIsOpenNow())
        {
            isDefualtOpenNow=true;
        }

        //5. Ratings
        if(0.0f==submitFilterBean.getStarsRatingValue())
        {
            isDefualtStars=true;
        }

        //6. Date Reviewed
        if(submitFilterBean.getDateReviewed().equals(DateReviewedFilter.ALL.getTitle()))
        {
            isDefualtDAteREviewed=true;
        }

        //7. Category
        if(from.equals(FIlterEnum.LiSTING.getTitle()))
        {
            // On LiSTING the main category ID is not checked and always passes.
            isDefualtMainCAtegory=true;
        }
        else
        if(submitFilterBean.getMainCategoryID().equals(""))
        {
            isDefualtMainCAtegory=true;
        }



        //8. sub category
        if(submitFilterBean.getSubCategoryID().equals(""))
        {
            isDefualtSubCategory=true;
        }



        if(compareFromApp)
        {
            if(isDefualtCAshBack&&isDefualtDistance&& isDefualtOpenNow&&isDefualtStars&& isDefualtDAteREviewed&&isDefualtMainCAtegory&&isDefualtSubCategory)
            {
                isDefualtValues=true;
            }
            else
            {
                isDefualtValues=false;
            }


        }

        else
        {
            if(isDefualtCAshBack&&isDefualtDistance&&isDefualtOpenNow&&isDefualtStars&&
                    isDefualtDAteREviewed&&isDefualtMainCAtegory&&isDefualtSubCategory)
            {
                isDefualtValues=true;


            }
            else
            {
                isDefualtValues=false;


            }


        }



        return isDefualtValues;

    }


    /**
     * Returns true when the bean differs from the key's stored entry in cashback, distance,
     * open-now, stars, date reviewed, main or sub category ID, and false when all of these match
     * or the key has no entry. Callers must make sure a map was stored first: with nothing in
     * preferences fromJson returns null and containsKey throws NullPointerException.
     */
    public static boolean isNeedToCallFilterAPI(Context context,String from, SubmitFilterBean submitFilterBean,boolean compareFromApp)
    {
        boolean call_api=false;

        String stringJSON = MySharedPreference.getShopNewFilterALL(context);
        Gson gson = new Gson();


        Type type = new TypeToken<HashMap<String, SubmitFilterBean>>(){}.getType();
        HashMap<String, SubmitFilterBean> map = gson.fromJson(stringJSON, type);

        if(map.containsKey(from))
        {
            SubmitFilterBean submitFilterBean_saved=map.get(from);




            boolean cashbackStatus=false;
            boolean distanceStatus=false;
            boolean mycommemberStatus=false;
            boolean openNowStatus=false;
            boolean ratingStatus=false;
            boolean dateReviewedStatus=false;
            boolean mainCategoryStatus=false;
            boolean subcategoryStatus=false;



            // Cashback and distance compare as parsed integers, so "5" and "05" are equal; the
            // float stars value compares exactly.
            if(Integer.parseInt(submitFilterBean_saved.getCashback())==Integer.parseInt(submitFilterBean.getCashback()))
            {
                cashbackStatus=true;
            }


                 if(Integer.parseInt(submitFilterBean_saved.getDistance())==Integer.parseInt(submitFilterBean.getDistance()))
            {
                distanceStatus=true;
            }

                if(submitFilterBean_saved.getIsMyComMember()==submitFilterBean.getIsMyComMember())
            {
                mycommemberStatus=true;
            }

                if(submitFilterBean_saved.getIsOpenNow()==submitFilterBean.getIsOpenNow())
            {
                openNowStatus=true;
            }

                if(submitFilterBean_saved.getStarsRatingValue()==submitFilterBean.getStarsRatingValue())
            {
                ratingStatus=true;
            }

                if(submitFilterBean_saved.getDateReviewed().equals(submitFilterBean.getDateReviewed()))
            {
                dateReviewedStatus=true;
            }


                if(submitFilterBean_saved.getMainCategoryID().equals(submitFilterBean.getMainCategoryID()))
            {
                mainCategoryStatus=true;
            }


            if(submitFilterBean_saved.getSubCategoryID().equals(submitFilterBean.getSubCategoryID()))
            {
                subcategoryStatus=true;
            }








            if(compareFromApp)
            {
                if(cashbackStatus&&distanceStatus&&openNowStatus&& ratingStatus&&dateReviewedStatus&&mainCategoryStatus&&subcategoryStatus)
                {
                    call_api=false;
                }
                else
                {
                    call_api=true;


                }

            }
            else
            {
                if(cashbackStatus&&distanceStatus&&openNowStatus&& ratingStatus&&dateReviewedStatus&&mainCategoryStatus&&subcategoryStatus)
                {
                    call_api=false;
                }
                else
                {
                    call_api=true;

                }


            }




        }


        return call_api;

    }
    /**
     * Works in two modes. With a saved bean it reports whether the new bean equals that bean field
     * by field; with null it reports whether the new bean matches the app defaults, by the same
     * rules as isSavedBeanDefualtAccordingAppDefualtValues. Either way cashback, distance,
     * open-now, stars, date reviewed, main and sub category must all pass. Example: no saved bean
     * and distance "25" with everything else default gives false.
     */
    public static  boolean isFilterParametersDefualt(Context context, String from, SubmitFilterBean submitFilterBean_saved, SubmitFilterBean submitFilterBean,boolean compareFromApp)
    {
        boolean isDefualtValues=false;


        boolean isDefualtCAshBack=false;
        boolean isDefualtDistance=false;
        boolean isDefualtMyCOmmember=false;
        boolean isDefualtOpenNow=false;
        boolean isDefualtStars=false;
        boolean isDefualtDAteREviewed=false;
        boolean isDefualtSubCategory=false;
        boolean isDefualtMainCAtegory=false;




        if(submitFilterBean_saved!=null)   //compare against the saved values
        {


                    //1. cashback
                    if(Integer.parseInt(submitFilterBean_saved.getCashback())==Integer.parseInt(submitFilterBean.getCashback()))
                    {
                        isDefualtCAshBack=true;
                    }

                    //2. distance
                    if(Integer.parseInt(submitFilterBean_saved.getDistance())==Integer.parseInt(submitFilterBean.getDistance()))
                    {
                        isDefualtDistance=true;
                    }


                    //3. MyComMember
                    if(submitFilterBean_saved.getIsMyComMember()==submitFilterBean.getIsMyComMember())
                    {
                        isDefualtMyCOmmember=true;
                    }

                    //4. OpenNow
                    if(submitFilterBean_saved.getIsOpenNow()==submitFilterBean.getIsOpenNow())
                    {
                        isDefualtOpenNow=true;
                    }

                    //5. Ratings
                    if(submitFilterBean_saved.getStarsRatingValue()==submitFilterBean.getStarsRatingValue())
                    {
                        isDefualtStars=true;
                    }

                    //6. Date Reviewed
                    if(submitFilterBean_saved.getDateReviewed().equals(submitFilterBean.getDateReviewed()))
                    {
                        isDefualtDAteREviewed=true;
                    }


                    //7. Category
                    if(submitFilterBean_saved.getMainCategoryID().equals(submitFilterBean.getMainCategoryID()))
                    {
                        isDefualtMainCAtegory=true;
                    }


                    //8. sub category
                    if(submitFilterBean_saved.getSubCategoryID().equals(submitFilterBean.getSubCategoryID()))
                    {
                        isDefualtSubCategory=true;
                    }

                    if(submitFilterBean_saved.getIsOpenNow()==submitFilterBean.getIsOpenNow())
                    {
                        isDefualtOpenNow=true;
                    }


        }
        else   //compare against the app default values
        {


            if(Integer.parseInt("0")==Integer.parseInt(submitFilterBean.getCashback()))
            {
                isDefualtCAshBack=true;
            }



            //2. distance
            if(Integer.parseInt("20")==Integer.parseInt(submitFilterBean.getDistance()))
            {
                isDefualtDistance=true;
            }


            //3. MyComMember
            if(-1==submitFilterBean.getIsMyComMember())
            {
                isDefualtMyCOmmember=true;
            }

            //4. OpenNow
            if(-1==submitFilterBean.getIsOpenNow())
            {
                isDefualtOpenNow=true;
            }

            //5. Ratings
            if(0.0f==submitFilterBean.getStarsRatingValue())
            {
                isDefualtStars=true;
            }

            //6. Date Reviewed
            if(submitFilterBean.getDateReviewed().equals(DateReviewedFilter.ALL.getTitle()))
            {
                isDefualtDAteREviewed=true;
            }

           //7. Category
            if(from.equals(FIlterEnum.LiSTING.getTitle()))
            {
                isDefualtMainCAtegory=true;
            }
            else
            if(submitFilterBean.getMainCategoryID().equals(""))
            {
                isDefualtMainCAtegory=true;
            }



            //8. sub category
            if(submitFilterBean.getSubCategoryID().equals(""))
            {
                isDefualtSubCategory=true;
            }



        }

        if(compareFromApp)
        {
            if(isDefualtCAshBack&&isDefualtDistance&& isDefualtOpenNow&&isDefualtStars&& isDefualtDAteREviewed&&isDefualtMainCAtegory&&isDefualtSubCategory)
            {
                isDefualtValues=true;
            }
            else
            {
                isDefualtValues=false;
            }
        }

        else
        {
            if(isDefualtCAshBack&&isDefualtDistance&&isDefualtOpenNow&&isDefualtStars&&
            isDefualtDAteREviewed&&isDefualtMainCAtegory&&isDefualtSubCategory)
            {
                isDefualtValues=true;

            }
            else
            {
                isDefualtValues=false;
            }

        }


        return  isDefualtValues;

    }


}
