package world.mycom.shop.shopmodel;

import java.io.Serializable;

/**
 * An offer of a shop. Serializable: it travels in the offer_data extra.
 */
public class ShopOfferBean implements Serializable {

    private String id;
    private String name;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
