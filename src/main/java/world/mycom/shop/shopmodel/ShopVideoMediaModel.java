package world.mycom.shop.shopmodel;

/**
 * A video of a shop gallery.
 */
public class ShopVideoMediaModel {

    private String thumbVideoImage;
    private String videoURL;

    public String getThumbVideoImage() {
        return thumbVideoImage;
    }

    public String getVideoURL() {
        return videoURL;
    }
}
