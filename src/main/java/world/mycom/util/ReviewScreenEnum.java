package world.mycom.util;

/**
 * Which kind of review a write-review screen submits; the title travels as the "from" extra.
 */
public enum ReviewScreenEnum {
    PRODUCT_REVIEWS("ProductReviews"),
    VENDOR_REVIEWS("VendorReviews");

    private final String title;

    ReviewScreenEnum(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
