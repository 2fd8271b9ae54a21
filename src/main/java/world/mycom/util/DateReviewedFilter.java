package world.mycom.util;

/**
 * Review-date filter; the title is sent as the "reviewdate" form value.
 */
public enum DateReviewedFilter {
    ALL("All"),
    WEEK("Week"),
    MONTH("Month"),
    YEAR("Year");

    private final String title;

    DateReviewedFilter(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
