/*
 * One void method taking an access token and a customer id.
 */
package world.mycom.interfaces;

public interface ApiPaymentInterface {
    void getMyCards(String accessToken, String customerId);
}
