package world.mycom.model;

/**
 * A slider image of the shop category screen.
 */
public class ShopSliderBean {

    private String image;

    public String getImage() {
        return image;
    }
}
