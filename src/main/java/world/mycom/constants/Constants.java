package world.mycom.constants;

/**
 * App-wide constant values.
 */
public class Constants {
    /** "message" of a 401 reply when the saved token has expired; the app then logs in again. */
    public static final String AUTH_EXPIRED = "Expired JWT Token";
    /** "message" of a 401 reply for a token the server no longer accepts; treated like AUTH_EXPIRED. */
    public static final String USER_EXPIRED = "Invalid JWT Token";
    /** Wish-list marker meaning "not in the wish list" ("IN" means it is). */
    public static final String ISWISH_OUT = "OUT";
    /** Radius in metres sent with Places autocomplete requests. */
    public static final int PLACE_RADIUS_METER = 5000;
    /** Positions of the cards and orders entries in the navigation menu. */
    public static final int TAG_NV_MY_CARDS = 1;
    public static final int TAG_NV_MY_ORDERS = 2;
    public static final String TAG_FRAGMENT_REG_STEP1 = "RegistrationStep1Fragment";
    /** Key of the credit cards array in the get-cards reply. */
    public static final String CARD_TYPE_CREDIT = "credit";
}
