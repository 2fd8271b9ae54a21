/*
 * Gathers one product's details: mostly text fields, one Price object, a review count as an int, a
 * review value as a boxed Double and one RecentReviewBean. Each setter stores its value as given
 * and each getter returns it unchanged, with no checks or conversions between fields. Some fields,
 * such as product_id, status and type, have a setter here but no getter.
 */
package world.mycom.ecommerce.model;

import world.mycom.model.Price;

/**
 * A product detail, filled by hand from the productView reply.
 */
public class ProdcutDetailBean {

    private String product_id;
    private String product_name;
    private String product_url;
    private String description;
    private String short_description;
    private String currency_symbol;
    private String status;
    /**
     * Stock is text, so any in-stock test has to compare or parse the string outside this class.
     */
    private String stock;
    private String type;
    private String main_prod_img;
    private String cashback;
    private String price_including_tax;
    private String show_both_price;
    /**
     * The Price is held by reference, and getPrice returns that same object, so changes made
     * through it show in this bean too.
     */
    private Price price;
    /**
     * This is a primitive, so an unset count reads 0 and cannot be told apart from a real zero.
     */
    private int review_count;
    /**
     * Unlike review_count, this is boxed and stays null until set, so unboxing it into a double
     * before a null check throws NullPointerException.
     */
    private Double review;
    /**
     * Held by reference and null until set. It is a single RecentReviewBean, not a list.
     */
    private RecentReviewBean recent_reviewBean;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMain_prod_img(String main_prod_img) {
        this.main_prod_img = main_prod_img;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public void setPrice_including_tax(String price_including_tax) {
        this.price_including_tax = price_including_tax;
    }

    public void setShow_both_price(String show_both_price) {
        this.show_both_price = show_both_price;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public Double getReview() {
        return review;
    }

    public void setReview(Double review) {
        this.review = review;
    }

    public RecentReviewBean getRecent_reviewBean() {
        return recent_reviewBean;
    }

    public void setRecent_reviewBean(RecentReviewBean recent_reviewBean) {
        this.recent_reviewBean = recent_reviewBean;
    }
}
