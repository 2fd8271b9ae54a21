/*
 * Carries one gallery entry as four mutable fields: a full image URL, a thumbnail URL, a type tag
 * and a video URL. It can be built with setters as well as filled by parsing, and the type decides
 * whether the image or the video URL is used.
 */
package world.mycom.shop.shopmodel;

/**
 * A gallery item; type "image" is a photo, anything else a video.
 */
public class ShopImgMediaModel {

    private String imageURL;
    private String thumbimageURL;
    private String type;
    private String videoURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getThumbimageURL() {
        return thumbimageURL;
    }

    public void setThumbimageURL(String thumbimageURL) {
        this.thumbimageURL = thumbimageURL;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
