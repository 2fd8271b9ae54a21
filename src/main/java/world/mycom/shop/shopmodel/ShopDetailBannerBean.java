package world.mycom.shop.shopmodel;

/**
 * A cover image of a shop detail, filled by JSONHandler.
 */
public class ShopDetailBannerBean {

    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }
}
