/*
 * Holds one row of either list as plain mutable fields, each with its own getter and setter.
 * Nothing is checked or converted, so every value comes back exactly as it was set. Fields that
 * are never set stay null, and operationStatus stays 0. The two kinds of row share one class, so
 * which fields matter depends on the list the row is shown in.
 */
package world.mycom.model;

/**
 * One row of the card movements (amount, currency, card, date, payment type) or operations (id,
 * type, timestamp, status 0/1) list.
 */
public class MyMovementsAndOperationsbean {

    /**
     * Amount and date are kept as text as received, so any arithmetic, sorting or date handling
     * needs parsing by the reader.
     */
    private String amount;
    private String currency;
    private String mycomCard;
    private String date;
    private String paymentType;
    private String operationId;
    private String operationType;
    private String timestamp;
    /**
     * A primitive that defaults to 0 when never set, so an unset status cannot be told apart from
     * an explicit status 0.
     */
    private int operationStatus;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMycomCard() {
        return mycomCard;
    }

    public void setMycomCard(String mycomCard) {
        this.mycomCard = mycomCard;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }
}
