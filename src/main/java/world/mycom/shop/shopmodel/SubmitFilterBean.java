/*
 * Holds one screen's submitted filter choices (cashback, distance, membership, open-now, stars,
 * date reviewed, main and sub category) plus flags that ShopFilterUtil sets when it stores the
 * bean. ShopFilterUtil writes and reads these beans as Gson JSON in shared preferences, so the
 * field names act as stored keys and renaming one leaves older saved values unread. The field
 * initializers are the values ShopFilterUtil compares against as app defaults.
 */
package world.mycom.shop.shopmodel;

import world.mycom.util.DateReviewedFilter;

public class SubmitFilterBean
{
    /**
     * Cashback and distance are numeric strings; ShopFilterUtil runs Integer.parseInt on them, so
     * a value such as "5km" throws NumberFormatException there.
     */
    String cashback="0";
    String distance="20";
    /**
     * Bookkeeping flags set by ShopFilterUtil.storeFilterDataifNotExist and
     * clearstoreFilterDataifNotExist rather than by the filter choices; they are stored with the
     * bean but left out of toString.
     */
    boolean defaultFilterEnable=false;
    boolean defaultByApp=false;
    boolean defaultByUser=false;
    boolean clearFlagHandler=false;
    boolean anythingChanged=false;

    public boolean isDefaultFilterEnable() {
        return defaultFilterEnable;
    }

    public void setDefaultFilterEnable(boolean defaultFilterEnable) {
        this.defaultFilterEnable = defaultFilterEnable;
    }

    public boolean isDefaultByApp() {
        return defaultByApp;
    }

    public void setDefaultByApp(boolean defaultByApp) {
        this.defaultByApp = defaultByApp;
    }

    public boolean isDefaultByUser() {
        return defaultByUser;
    }

    public void setDefaultByUser(boolean defaultByUser) {
        this.defaultByUser = defaultByUser;
    }

    public boolean isClearFlagHandler() {
        return clearFlagHandler;
    }

    public void setClearFlagHandler(boolean clearFlagHandler) {
        this.clearFlagHandler = clearFlagHandler;
    }

    public boolean isAnythingChanged() {
        return anythingChanged;
    }

    public void setAnythingChanged(boolean anythingChanged) {
        this.anythingChanged = anythingChanged;
    }

    /**
     * ShopFilterUtil compares member and open-now against -1, stars against 0.0f exactly, and both
     * category IDs against the empty string.
     */
    int isMyComMember=-1;
    int isOpenNow=-1;
    float starsRatingValue=0;
    String dateReviewed= DateReviewedFilter.ALL.getTitle();//All
    String subCategoryID="";
    String mainCategoryID="";

    public int getIsMyComMember() {
        return isMyComMember;
    }

    public void setIsMyComMember(int isMyComMember) {
        this.isMyComMember = isMyComMember;
    }

    public int getIsOpenNow() {
        return isOpenNow;
    }

    public void setIsOpenNow(int isOpenNow) {
        this.isOpenNow = isOpenNow;
    }

    public float getStarsRatingValue() {
        return starsRatingValue;
    }

    public void setStarsRatingValue(float starsRatingValue) {
        this.starsRatingValue = starsRatingValue;
    }

    public String getMainCategoryID() {
        return mainCategoryID;
    }

    public void setMainCategoryID(String mainCategoryID) {
        this.mainCategoryID = mainCategoryID;
    }

    public String getSubCategoryID() {
        return subCategoryID;

    }

    public void setSubCategoryID(String subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getDateReviewed() {
        return dateReviewed;
    }

    public void setDateReviewed(String dateReviewed) {
        this.dateReviewed = dateReviewed;
    }


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }


    /**
     * Writes one "Label-value" line per filter field, eight in all, skipping the flags. With the
     * initial values the first lines read Cashback-0, Distance-20 and MyComMember--1, the double
     * dash coming from the negative number.
     */
    @Override
    public String toString()
    {

        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("Cashback").append("-").append(this.getCashback()).append("\n");
        stringBuffer.append("Distance").append("-").append(this.getDistance()).append("\n");
        stringBuffer.append("MyComMember").append("-").append(this.getIsMyComMember()).append("\n");
        stringBuffer.append("OpenNow").append("-").append(this.getIsOpenNow()).append("\n");
        stringBuffer.append("Stars").append("-").append(this.getStarsRatingValue()).append("\n");
        stringBuffer.append("DateReviewed").append("-").append(this.getDateReviewed()).append("\n");
        stringBuffer.append("SubCategory").append("-").append(this.getSubCategoryID()).append("\n");
        stringBuffer.append("MainCategory").append("-").append(this.getMainCategoryID()).append("\n");


        return stringBuffer.toString();


    }

}
