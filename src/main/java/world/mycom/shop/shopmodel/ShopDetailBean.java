/*
 * Holds one shop's detail as text fields with getters. Only the favourite flag and vender_id have
 * setters, so after parsing those are the only values callers can change on a shared instance.
 */
package world.mycom.shop.shopmodel;

/**
 * The shop_detail object, filled by JSONHandler: the fields are named after the JSON keys and
 * hold their values as text. vender_id is copied by hand from the "vender-id" key.
 */
public class ShopDetailBean {

    private String id;
    private String name;
    private String category;
    private String image;
    /**
     * Distance, rating, review count, cashback and the coordinates are all kept as strings. Code
     * that sorts, compares or maps them must parse them itself and expect null for any key that
     * never arrived.
     */
    private String distance;
    private String address;
    private String phone;
    private String storeTime;
    private String shop_email;
    private String shop_description;
    private String shop_status;
    private String rating;
    private String total_reviews;
    private String earn_cashback;
    private String lat;
    private String lng;
    private String isFavourite;
    private String isAffiliated;
    /**
     * A Java field cannot carry the hyphen of its JSON key, so this stays null until setVender_id
     * is called.
     */
    private String vender_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public String getShop_email() {
        return shop_email;
    }

    public String getShop_description() {
        return shop_description;
    }

    public String getShop_status() {
        return shop_status;
    }

    public String getRating() {
        return rating;
    }

    public String getTotal_reviews() {
        return total_reviews;
    }

    public String getEarn_cashback() {
        return earn_cashback;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    /**
     * Changes the flag on this instance in place, so every holder of the same bean sees the new
     * value without reloading.
     */
    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getIsAffiliated() {
        return isAffiliated;
    }

    public String getVender_id() {
        return vender_id;
    }

    public void setVender_id(String vender_id) {
        this.vender_id = vender_id;
    }
}
