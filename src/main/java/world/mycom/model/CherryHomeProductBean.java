package world.mycom.model;

/**
 * A product card of the e-commerce home rows, filled by JSONHandler: the fields are named after
 * the JSON keys.
 */
public class CherryHomeProductBean {

    private String id;
    private String name;
    private String product_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_image() {
        return product_image;
    }
}
