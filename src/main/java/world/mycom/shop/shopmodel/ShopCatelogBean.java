package world.mycom.shop.shopmodel;

/**
 * A catalogue entry of a shop, filled by JSONHandler: the fields are named after the JSON keys.
 */
public class ShopCatelogBean {

    private String product_name;
    private String product_code;
    private String product_description;
    private String product_image;
    private String download_link;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_description() {
        return product_description;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getDownload_link() {
        return download_link;
    }
}
