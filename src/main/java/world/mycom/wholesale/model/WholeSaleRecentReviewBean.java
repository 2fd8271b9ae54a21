/*
 * Holds a review summary: the reviewed product, its list of reviews, an overall rating, a status,
 * a review count and a guest-review flag. Each field has a getter and setter named in its
 * underscore form. Extra name/value pairs go into additionalProperties, which starts as an empty
 * HashMap, so its getter never returns null. The list and the boxed numbers stay null until set.
 */
package world.mycom.wholesale.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//WholeSaleRecentReviewBean is model class
public class WholeSaleRecentReviewBean {

    private String reviewed_product;
    /**
     * Null, not empty, until setProductreview runs, so callers must check before iterating.
     */
    private List<WholeSaleProductreview> productreview = null;
    /**
     * Boxed Double and Integer fields return null when unset, and unboxing them then throws
     * NullPointerException.
     */
    private Double overall_review;
    private String status;
    private Integer review_count;
    private String guest_can_review;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getReviewed_product() {
        return reviewed_product;
    }

    public void setReviewed_product(String reviewed_product) {
        this.reviewed_product = reviewed_product;
    }

    public List<WholeSaleProductreview> getProductreview() {
        return productreview;
    }

    public void setProductreview(List<WholeSaleProductreview> productreview) {
        this.productreview = productreview;
    }

    public Double getOverall_review() {
        return overall_review;
    }

    public void setOverall_review(Double overall_review) {
        this.overall_review = overall_review;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getReview_count() {
        return review_count;
    }

    public void setReview_count(Integer review_count) {
        this.review_count = review_count;
    }

    public String getGuest_can_review() {
        return guest_can_review;
    }

    public void setGuest_can_review(String guest_can_review) {
        this.guest_can_review = guest_can_review;
    }

    /**
     * Returns the live map, so a caller's changes show up in this bean.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * put replaces any earlier value under the same name, so the last write wins.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
