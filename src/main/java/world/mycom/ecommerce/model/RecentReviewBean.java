/*
 * Holds a review summary for one product: the product, its list of review entries, an overall
 * score, a count, a status string and a guest-review flag kept as text. Any extra named values go
 * into a separate map. The number fields use boxed types, so a value that was never set stays null
 * rather than reading as zero.
 */
package world.mycom.ecommerce.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentReviewBean {

    private String reviewed_product;
    /**
     * Starts null, so getProductreview returns null rather than an empty list until a list is set.
     */
    private List<Productreview> productreview = null;
    private Double overall_review;
    private String status;
    private Integer review_count;
    private String guest_can_review;
    /**
     * Starts as an empty HashMap so setAdditionalProperty can add without a null check; reusing a
     * name replaces the earlier value.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getReviewed_product() {
        return reviewed_product;
    }

    public void setReviewed_product(String reviewed_product) {
        this.reviewed_product = reviewed_product;
    }

    public List<Productreview> getProductreview() {
        return productreview;
    }

    public void setProductreview(List<Productreview> productreview) {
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
     * Returns the live map itself, so changes a caller makes to it show up in this bean.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
