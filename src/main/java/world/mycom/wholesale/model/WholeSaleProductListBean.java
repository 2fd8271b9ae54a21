package world.mycom.wholesale.model;

/**
 * A product of the listing screens, filled by JSONHandler: the fields are named after the JSON
 * keys. Prices and reviews are kept as the server's text.
 */
public class WholeSaleProductListBean {

    private String product_id;
    private String product_name;
    private String price;
    private String msrp_price;
    private String member_price;
    private String non_member_price;
    private String cashback;
    private String inwishlist;
    private String reviews;
    private String product_image;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPrice() {
        return price;
    }

    public String getMsrp_price() {
        return msrp_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getNon_member_price() {
        return non_member_price;
    }

    public String getCashback() {
        return cashback;
    }

    public String getInwishlist() {
        return inwishlist;
    }

    public String getReviews() {
        return reviews;
    }

    public String getProduct_image() {
        return product_image;
    }
}
