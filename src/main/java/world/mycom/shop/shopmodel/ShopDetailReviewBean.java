/*
 * Serializable holder for one shop review: reviewer name, profile image, title, description,
 * rating and review date, all kept as strings with no parsing or checks. The rating and date hold
 * whatever text they were given, so any numeric or date handling must happen in the code that
 * reads them. Every field is null until its setter runs.
 */
package world.mycom.shop.shopmodel;

import java.io.Serializable;

public class ShopDetailReviewBean implements Serializable {
    private String person_name,profile_image,review_description,review_rating,review_title,reviewed_date;

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getReviewed_date() {
        return reviewed_date;
    }

    public void setReviewed_date(String reviewed_date) {
        this.reviewed_date = reviewed_date;
    }

    public String getReview_rating() {
        return review_rating;
    }

    public void setReview_rating(String review_rating) {
        this.review_rating = review_rating;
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
