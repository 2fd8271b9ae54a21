/*
 * Holds a product's review summary: the reviewed product, an overall score, a status, a review
 * count and a guest flag. It also holds a list of individual reviews, each with its own list of
 * votes. Productreview and Vote are static nested classes, so they can be created without an outer
 * instance. Inside this class the name Vote means the nested class, not the top-level
 * world.mycom.model.Vote. Nothing here fills or checks the values; they stay null until set.
 */
package world.mycom.model;

import java.util.List;

public class ReviewModel {

    private String reviewed_product;
    /**
     * Starts null rather than empty, so callers must check before iterating.
     */
    private List<Productreview> productreview = null;
    /**
     * Boxed Double stays null until set, and unboxing it to double then throws
     * NullPointerException.
     */
    private Double overall_review;
    private String status;
    /**
     * Boxed Integer is null when unset; comparing it with an int unboxes it and throws on null.
     */
    private Integer review_count;
    private String guest_can_review;
    private static final long serialVersionUID = -6551223100129954847L;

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
     * One review entry: who wrote it, when, its title and text, a profile picture value, a rate
     * and its votes.
     */
    public static class Productreview {

        private String review_id;
        private String review_by;
        private String posted_on;
        private String review_title;
        private String review_description;
        /**
         * Null until setVote runs; this list holds the nested ReviewModel.Vote type.
         */
        private List<Vote> vote = null;
        /**
         * Defaults to "0.0", so the getter returns that string instead of null when no rate was
         * set.
         */
        private String reviewed_rate="0.0";
        public String getReviewed_rate() {
            return reviewed_rate;
        }

        public void setReviewed_rate(String reviewed_rate) {
            this.reviewed_rate = reviewed_rate;
        }
        /**
         * Declared between methods, but it is an ordinary instance field that starts null like the
         * others.
         */
        private String profile_pic;

        public String getProfile_pic() {
            return profile_pic;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }

        public List<Vote> getVote() {
            return vote;
        }

        public void setVote(List<Vote> vote) {
            this.vote = vote;
        }

        public String getReview_id() {
            return review_id;
        }

        public void setReview_id(String review_id) {
            this.review_id = review_id;
        }

        public String getReview_by() {
            return review_by;
        }

        public void setReview_by(String review_by) {
            this.review_by = review_by;
        }

        public String getPosted_on() {
            return posted_on;
        }

        public void setPosted_on(String posted_on) {
            this.posted_on = posted_on;
        }

        public String getReview_title() {
            return review_title;
        }

        public void setReview_title(String review_title) {
            this.review_title = review_title;
        }

        public String getReview_description() {
            return review_description;
        }

        public void setReview_description(String review_description) {
            this.review_description = review_description;
        }

    }

    /**
     * Carries the same four fields as the top-level Vote class, but without its map of extra
     * properties; the two types are not interchangeable.
     */
    public static class Vote {

        private String rating_code;
        /**
         * All three rating values are boxed Integers, so each is null when unset and throws
         * NullPointerException if unboxed.
         */
        private Integer rating_value_value;
        private Integer rating_value_quality;
        private Integer rating_value_price;

        public String getRating_code() {
            return rating_code;
        }

        public void setRating_code(String rating_code) {
            this.rating_code = rating_code;
        }

        public Integer getRating_value_value() {
            return rating_value_value;
        }

        public void setRating_value_value(Integer rating_value_value) {
            this.rating_value_value = rating_value_value;
        }

        public Integer getRating_value_quality() {
            return rating_value_quality;
        }

        public void setRating_value_quality(Integer rating_value_quality) {
            this.rating_value_quality = rating_value_quality;
        }

        public Integer getRating_value_price() {
            return rating_value_price;
        }

        public void setRating_value_price(Integer rating_value_price) {
            this.rating_value_price = rating_value_price;
        }

    }

}
