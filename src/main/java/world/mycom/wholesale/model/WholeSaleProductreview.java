/*
 * Holds one product review as plain text fields: posting date, author, id, title, body, overall
 * rating and profile picture. Values are stored exactly as set, with no parsing, so the date and
 * rating stay in the server's format.
 */
package world.mycom.wholesale.model;

/**
 * One review of a product. over_all_review is the rating as text.
 */
public class WholeSaleProductreview {

    /**
     * The posting date stays as text; sorting or formatting it requires parsing first.
     */
    private String posted_on;
    private String review_by;
    private String review_id;
    private String review_title;
    private String review_description;
    /**
     * The rating is text, so displaying it as stars needs parsing first, and a null or non-numeric
     * value must be handled.
     */
    private String over_all_review;
    private String profile_picture;

    public String getPosted_on() {
        return posted_on;
    }

    public void setPosted_on(String posted_on) {
        this.posted_on = posted_on;
    }

    public String getReview_by() {
        return review_by;
    }

    public void setReview_by(String review_by) {
        this.review_by = review_by;
    }

    public void setReview_id(String review_id) {
        this.review_id = review_id;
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

    public String getOver_all_review() {
        return over_all_review;
    }

    public void setOver_all_review(String over_all_review) {
        this.over_all_review = over_all_review;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }
}
