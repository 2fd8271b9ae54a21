/*
 * Holds one cart line: ids, name, image, prices, options and flags as text, with quantity and list
 * position as ints. Setters store values as given. Nothing here keeps sub_total in step with
 * quantity and unit_price.
 */
package world.mycom.model;

/**
 * One cart line; amounts are kept as the server's text. position is the row's index in the list.
 */
public class MyCartItemBean {

    private String product_id;
    private String item_id;
    private String product_name;
    private String product_image;
    private String unit_price;
    /**
     * Independent of quantity and unit_price. For example, setQuantity(3) leaves sub_total
     * unchanged until it is set again.
     */
    private String sub_total;
    private String product_type;
    private String options_selected;
    private String bundle_options;
    /**
     * The wishlist flag is text, not a boolean, so callers compare the string.
     */
    private String inwishlist;
    private String cashback;
    /**
     * This is a primitive that reads 0 until set, and the setter accepts any int, including zero
     * or negative values.
     */
    private int quantity;
    /**
     * The default 0 matches the first row's index, so an unset position cannot be told apart from
     * index 0. Nothing here updates it when rows move or are removed.
     */
    private int position;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setOptions_selected(String options_selected) {
        this.options_selected = options_selected;
    }

    public void setBundle_options(String bundle_options) {
        this.bundle_options = bundle_options;
    }

    public String getInwishlist() {
        return inwishlist;
    }

    public void setInwishlist(String inwishlist) {
        this.inwishlist = inwishlist;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
