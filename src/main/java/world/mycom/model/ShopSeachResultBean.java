/*
 * Flat mutable record of one shop; setters store each value as given, with no parsing or checks,
 * and getters return it unchanged. Serializing it also writes the nested Country, which works
 * because Country is Serializable too. Primitive fields (id, lat, lng, review, reviewFeedback,
 * isFavourite, mycomMember) default to 0 or false when never set. The String fields and the boxed
 * rating default to null. A few fields, such as postalcode, city, country and imageThumb, are
 * written here through setters only.
 */
package world.mycom.model;

import java.io.Serializable;

/**
 * A shop of the shop/food/service lists, filled by hand from the JSON. Serializable: it travels in
 * intents, with its Country.
 */
public class ShopSeachResultBean implements Serializable {

    private int id;
    private String name;
    private String category;
    /**
     * Category id is a String while id is an int, so the two must be compared as their own types.
     */
    private String category_id;
    private String phone;
    private String address;
    private String postalcode;
    private String city;
    /**
     * Country must stay Serializable: a non-serializable country value would make serializing the
     * whole shop throw NotSerializableException.
     */
    private Country country;
    /**
     * Distance is text, not a number, so ordering shops by it requires parsing first.
     */
    private String distance;
    /**
     * Coordinates default to 0.0 when never set, which is itself a valid position, so an unset
     * location is indistinguishable from one at latitude or longitude zero.
     */
    private double lat;
    private double lng;
    private boolean isFavourite;
    private String image;
    private String imageThumb;
    /**
     * A boxed Integer, so it can be null when no rating was set, unlike review and reviewFeedback,
     * which fall back to 0. Unboxing a null rating into an int throws NullPointerException.
     */
    private Integer rating;
    private int review;
    private int reviewFeedback;
    private String storeStatus;
    private String storeTime;
    private String earnCashback;
    private boolean mycomMember;
    private String metaData;
    private String quickReferance;
    private String facebook;
    private String twitter;
    private String instagram;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The boolean getter is named getIsFavourite, so callers use that name; there is no
     * isFavourite() accessor.
     */
    public boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageThumb(String imageThumb) {
        this.imageThumb = imageThumb;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public int getReview() {
        return review;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public int getReviewFeedback() {
        return reviewFeedback;
    }

    public void setReviewFeedback(int reviewFeedback) {
        this.reviewFeedback = reviewFeedback;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public String getEarnCashback() {
        return earnCashback;
    }

    public void setEarnCashback(String earnCashback) {
        this.earnCashback = earnCashback;
    }

    public boolean isMycomMember() {
        return mycomMember;
    }

    public void setMycomMember(boolean mycomMember) {
        this.mycomMember = mycomMember;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getQuickReferance() {
        return quickReferance;
    }

    public void setQuickReferance(String quickReferance) {
        this.quickReferance = quickReferance;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    /**
     * Country of a shop.
     */
    public static class Country implements Serializable {

        /**
         * Country's two fields have setters only in this class.
         */
        private String name;
        private String country_code;

        public void setName(String name) {
            this.name = name;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }
    }
}
