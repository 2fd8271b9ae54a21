package world.mycom.model;

/**
 * One product suggestion of the home search, filled by JSONHandler: the fields are named after the
 * JSON keys.
 */
public class HomeSeachResultBean {

    private String product_id;
    private String product_name;
    private String product_category;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_category() {
        return product_category;
    }
}
