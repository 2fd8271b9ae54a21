package world.mycom.model;

import java.io.Serializable;

/**
 * A sub-category of a shop category, filled by JSONHandler (fields named after the JSON keys) and
 * kept with Gson. Serializable because its ShopCategoryBean travels in intents.
 */
public class ShopSubCategoryBean implements Serializable {

    private int sub_category_id;
    private String sub_category_name;
    private String category_image;

    public int getSub_category_id() {
        return sub_category_id;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public String getCategory_image() {
        return category_image;
    }
}
