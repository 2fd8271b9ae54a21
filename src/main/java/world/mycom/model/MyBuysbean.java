/*
 * Carries one purchase: card, payment type, date, amount, operation id, commerce name and currency
 * data. Text values are kept as given, so the amount and date are never parsed here. Two booleans
 * default to false: status, and the row's expanded state.
 */
package world.mycom.model;

/**
 * One purchase of the purchases list; needToDisplayDetailsScreen is the row's expanded state.
 */
public class MyBuysbean {

    private String myComCard;
    private String paymentType;
    private String date;
    /**
     * The amount is text, with the currency symbol held separately. Any joining or formatting of
     * the two happens outside this class.
     */
    private String amount;
    private String operationId;
    private String commerceName;
    private String currencyName;
    private String currencyAcronym;
    private String currencySymbol;
    /**
     * This is a primitive that reads 0 until set, and it has only a setter here.
     */
    private int currencyId;
    /**
     * Reads false until set, so an unset purchase and a false status look the same.
     */
    private boolean status;
    /**
     * False by default, so a new row starts collapsed. Changing it only changes this bean, and
     * nothing here notifies the list.
     */
    private boolean needToDisplayDetailsScreen;

    public String getMyComCard() {
        return myComCard;
    }

    public void setMyComCard(String myComCard) {
        this.myComCard = myComCard;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getCommerceName() {
        return commerceName;
    }

    public void setCommerceName(String commerceName) {
        this.commerceName = commerceName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencyAcronym(String currencyAcronym) {
        this.currencyAcronym = currencyAcronym;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isNeedToDisplayDetailsScreen() {
        return needToDisplayDetailsScreen;
    }

    public void setNeedToDisplayDetailsScreen(boolean needToDisplayDetailsScreen) {
        this.needToDisplayDetailsScreen = needToDisplayDetailsScreen;
    }
}
