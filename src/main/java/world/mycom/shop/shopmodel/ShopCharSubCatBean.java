package world.mycom.shop.shopmodel;

import java.io.Serializable;

/**
 * One characteristic of a shop, filled by JSONHandler. feature is a JSON string such as
 * {"icon":"fa-wifi"}. Serializable: it travels in the cat_data extra.
 */
public class ShopCharSubCatBean implements Serializable {

    private String name_translate;
    private String feature;

    public String getName_translate() {
        return name_translate;
    }

    public String getFeature() {
        return feature;
    }
}
