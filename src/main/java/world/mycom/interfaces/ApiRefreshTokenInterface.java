/*
 * One void method taking an adid and an access token; returns nothing.
 */
package world.mycom.interfaces;

public interface ApiRefreshTokenInterface {
    void getRefreshToken(String adid, String access_token);
}
