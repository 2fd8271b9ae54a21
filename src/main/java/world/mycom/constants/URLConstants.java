package world.mycom.constants;

/**
 * Server URLs used by more than one screen or kept apart from the screens that call them.
 */
public class URLConstants {
    /** Product name suggestions (form field "keyword"). */
    public static final String autoCompleteHome = "https://shop.example/mobiconnect/search/autocomplete";
    /** Password recovery (form field "email"). */
    public static final String forgotPasswordUrl = "https://login.example/onemysystem/sso/forgotPassword";
    /** Multipart registration; answers with a token on success. */
    public static final String registerUrl = "https://login.example/onemysystem/sso/register";
    public static final String countryUrl = "https://shop.example/mobiconnect/directory/countries";
    /** Regions of a country (form field "country"). */
    public static final String stateUrl = "https://shop.example/mobiconnect/directory/regions";
    /** Cities of a region (form field "region"). */
    public static final String cityUrl = "https://shop.example/mobiconnect/directory/cities";
}
