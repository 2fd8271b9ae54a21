/*
 * Holds one card's data as text (type, number, date, and the shown and real balance, discount and
 * cashback values) plus an int id. Setters store values unchanged and getters return them. Nothing
 * here converts between a shown value and its real counterpart, and the real values have setters
 * only.
 */
package world.mycom.model;

/**
 * One member card of the cards carousel: type (the get-cards array key), number, expiry and the
 * balances as shown and as received.
 */
public class ModelComs {

    /**
     * This is a primitive, so it reads 0 until set.
     */
    private int id;
    private String comType;
    private String card;
    private String date;
    private String balance;
    /**
     * Kept alongside balance but never derived from it, so a caller must set both. The same holds
     * for realDiscount beside discountComs and realCashBack beside cashBack.
     */
    private String realBalance;
    private String discountComs;
    private String realDiscount;
    private String cashBack;
    private String realCashBack;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setRealBalance(String realBalance) {
        this.realBalance = realBalance;
    }

    public String getDiscountComs() {
        return discountComs;
    }

    public void setDiscountComs(String discountComs) {
        this.discountComs = discountComs;
    }

    public void setRealDiscount(String realDiscount) {
        this.realDiscount = realDiscount;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public void setRealCashBack(String realCashBack) {
        this.realCashBack = realCashBack;
    }
}
