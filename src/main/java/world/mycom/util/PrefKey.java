package world.mycom.util;

/**
 * Keys of values kept in the common library's Pref file. KEY_CAN_SHOW_WELCOME is the exception:
 * it lives in the "ProductPref" preferences.
 */
public class PrefKey {
    /** Language code used for strings and URLs ("en", "es", "it"). */
    public static final String KEY_LANGUAGE = "key_language";
    public static final String KEY_USERID = "key_user_id";
    public static final String KEY_CAN_SHOW_WELCOME = "key_can_show_welcome";
    /** Sort chosen on a section landing page. */
    public static final String KEY_LANDING_SORT = "key_landing_sort";
    /** Sort chosen on a section listing page. */
    public static final String KEY_LISTING_SORT = "key_listing_sort";
    /** LocationBean of the last fix, stored with Pref.setBeanValue. */
    public static final String KEY_CURRENT_LOCATION_BEAN = "key_current_location_bean";
}
