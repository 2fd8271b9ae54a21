/*
 * Models one selectable option in a rating or date-reviewed filter list, with a title, a selection
 * flag and either a rating or a date label.
 */
package world.mycom.shop.shopmodel;

public class StarsBean
{
    private  String title;
    float ratingValue=0.0f;
    String dateReviewedValue="";


    public String getDateReviewedValue() {
        return dateReviewedValue;
    }

    public void setDateReviewedValue(String dateReviewedValue) {
        this.dateReviewedValue = dateReviewedValue;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }

    /**
     * Rating form: dateReviewedValue keeps its empty-string initial value.
     */
    public StarsBean(String title, float ratingValue) {
        this.title = title;
        this.ratingValue = ratingValue;
    }


    /**
     * Date form: ratingValue stays 0.0f, so one class can serve both kinds of option list.
     */
    public StarsBean(String title, String dateReviewedValue) {
        this.title = title;
        this.dateReviewedValue = dateReviewedValue;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    boolean selected=false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
