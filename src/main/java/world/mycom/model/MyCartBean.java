/*
 * Holds one cart's summary as reported values. Money amounts and flags are Strings, the item count
 * and quantity are ints, and the cart's items sit in a list. Getters and setters only pass values
 * through; nothing here computes or checks a total against the items.
 */
package world.mycom.model;

import java.util.ArrayList;

public class MyCartBean {


    /**
     * Every String field starts null, so reading an amount before its setter runs gives null.
     */
    private String cart_id = null;
    private String grandtotal = null;
    /**
     * Both counts start at zero and are kept separate, so a count of 2 can sit beside a quantity
     * of 5.
     */
    private int items_count = 0;
    private int items_qty = 0;
    private String usedComs = null;
    private String usedIComs = null;
    private String generatedCashback = null;
    private String allowed_guest_checkout = null;
    private String amounttopay = null;
    private String shipping_amount = null;
    private String tax_amount = null;
    private String discount_amount = null;

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getAmounttopay() {
        return amounttopay;
    }

    public void setAmounttopay(String amounttopay) {
        this.amounttopay = amounttopay;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public String getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(String tax_amount) {
        this.tax_amount = tax_amount;
    }

    /**
     * Starts as an empty list, so the getter never gives null unless the setter was handed null.
     */
    ArrayList<MyCartItemBean> cartItems = new ArrayList<MyCartItemBean>();

    /**
     * Returns the held list itself, so adding or removing through it changes this bean.
     */
    public ArrayList<MyCartItemBean> getMyCartItemBeanArrayList() {
        return cartItems;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that list show up here
     * too.
     */
    public void setMyCartItemBeanArrayList(ArrayList<MyCartItemBean> cartItems) {
        this.cartItems = cartItems;
    }


    public String getGeneratedCashback() {
        return generatedCashback;
    }

    public void setGeneratedCashback(String generatedCashback) {
        this.generatedCashback = generatedCashback;
    }

    public String getAllowed_guest_checkout() {
        return allowed_guest_checkout;
    }

    public void setAllowed_guest_checkout(String allowed_guest_checkout) {
        this.allowed_guest_checkout = allowed_guest_checkout;
    }

    public String getUsedIComs() {
        return usedIComs;
    }

    public void setUsedIComs(String usedIComs) {
        this.usedIComs = usedIComs;
    }

    public String getUsedComs() {
        return usedComs;
    }

    public void setUsedComs(String usedComs) {
        this.usedComs = usedComs;
    }


    public String getGrandtotal() {
        return grandtotal;
    }

    public void setGrandtotal(String grandtotal) {
        this.grandtotal = grandtotal;
    }


    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public int getItems_count() {
        return items_count;
    }

    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    public int getItems_qty() {
        return items_qty;
    }

    public void setItems_qty(int items_qty) {
        this.items_qty = items_qty;
    }


}
