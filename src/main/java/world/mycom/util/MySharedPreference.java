/*
 * Wraps one private SharedPreferences file in static getter and setter pairs, one pair per key
 * constant. Each call looks the file up again from the given Context, and each write goes through
 * apply, so a read right after a set sees the new value. Boolean entries with caller-supplied keys
 * live in the same file. clearAllData wipes the whole file at once.
 */
package world.mycom.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import world.mycom.model.HomeSeachResultBean;
import world.mycom.model.ShopSeachResultBean;

/**
 * The app's own preference file (separate from the common library's Pref): session, card,
 * cart and saved filter values. Every method reads the preferences from its Context. A String
 * setter given null removes the key. The token and member code read "" when unset, because callers
 * put them straight into form bodies; the JSON values read null when unset; the other strings read
 * "" so they can be shown as they are.
 */
public class MySharedPreference {

    /**
     * All keys share this one file, so clearAllData removes every one of them together, including
     * the card-visibility flags stored under caller keys.
     */
    private static final String PREF_FILE = "UserPref";

    private static final String ACCESS_TOKEN = "access_token";
    private static final String MEMBER_CODE = "member_code";
    private static final String CART_ID = "cart_id";
    private static final String CART_COUNTER = "cart_counter";
    private static final String CARD = "card";
    private static final String ID_CARD = "id_card";
    private static final String EXPIRES = "expires";
    private static final String LAST_BALANCE = "last_balance";
    private static final String LAST_CASHBACK = "last_cashback";
    private static final String LAST_DISCOUNT = "last_discount";
    private static final String NAME = "name";
    private static final String SURNAME = "surname";
    private static final String AVATAR = "avatar";
    private static final String TYPE_COIN = "type_coin";
    private static final String TYPE_PAYMENT_VISA = "type_payment_visa";
    private static final String TYPE_PAYMENT_COMS = "type_payment_coms";
    private static final String TYPE_PAYMENT_DISCOUNT = "type_payment_discount";
    private static final String MYCOMS_BALANCE = "mycoms_balance";
    private static final String ICOMS_BALANCE = "icoms_balance";
    private static final String LOGIN = "login";
    private static final String ALL_CATEGORIES = "all_categories";
    private static final String SHOP_FILTER = "shop_filter";
    private static final String SERVICE_FILTER = "service_filter";
    /** Shared by setFoodFilterALl and setFoodNewFilterALl, so the drawer's reset clears the food filter. */
    private static final String FOOD_FILTER = "food_filter";

    /**
     * Not cached here; the platform keeps one instance per file name in a process, so repeated
     * lookups return the same object and see each other's writes.
     */
    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The default is returned only when the key is absent; a stored empty string comes back as is.
     */
    private static String getString(Context context, String key, String defaultValue) {
        return getPref(context).getString(key, defaultValue);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a read that follows
     * sees the value, but a crash right after may lose the disk copy.
     */
    private static void setString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    /**
     * Ints have no null form, so these keys can only be removed by clearAllData. A stored 0 reads
     * the same as unset, because the int getters default to 0.
     */
    private static void setInt(Context context, String key, int value) {
        getPref(context).edit().putInt(key, value).apply();
    }

    public static String getSavedAccesToken(Context context) {
        return getString(context, ACCESS_TOKEN, "");
    }

    public static void setSavedAccesToken(Context context, String value) {
        setString(context, ACCESS_TOKEN, value);
    }

    public static String getSavedMemderCode(Context context) {
        return getString(context, MEMBER_CODE, "");
    }

    public static void setSavedMemderCode(Context context, String value) {
        setString(context, MEMBER_CODE, value);
    }

    public static String getSavedCartID(Context context) {
        return getString(context, CART_ID, "");
    }

    public static void setCartID(Context context, String value) {
        setString(context, CART_ID, value);
    }

    /**
     * Reads 0 on a fresh install or after clearAllData, so a badge built from it shows zero until
     * setCartCounter runs.
     */
    public static int getCartCounter(Context context) {
        return getPref(context).getInt(CART_COUNTER, 0);
    }

    public static void setCartCounter(Context context, int value) {
        setInt(context, CART_COUNTER, value);
    }

    public static String getSavedCard(Context context) {
        return getString(context, CARD, "");
    }

    public static void setSavedCard(Context context, String value) {
        setString(context, CARD, value);
    }

    public static int getSavedIDCard(Context context) {
        return getPref(context).getInt(ID_CARD, 0);
    }

    public static void setSavedIDCard(Context context, int value) {
        setInt(context, ID_CARD, value);
    }

    /**
     * Kept as text in whatever format the caller wrote; nothing here parses or checks it.
     */
    public static String getSavedExpires(Context context) {
        return getString(context, EXPIRES, "");
    }

    public static void setSavedExpires(Context context, String value) {
        setString(context, EXPIRES, value);
    }

    /**
     * Balances, cashback and discount are stored as text exactly as given, with no rounding or
     * parsing; callers that compute with them must parse them.
     */
    public static String getSavedLastBalance(Context context) {
        return getString(context, LAST_BALANCE, "");
    }

    public static void setSavedLastBalance(Context context, String value) {
        setString(context, LAST_BALANCE, value);
    }

    public static String getSavedLastCashBack(Context context) {
        return getString(context, LAST_CASHBACK, "");
    }

    public static void setSavedLastCashBack(Context context, String value) {
        setString(context, LAST_CASHBACK, value);
    }

    public static String getSavedLastDiscount(Context context) {
        return getString(context, LAST_DISCOUNT, "");
    }

    public static void setSavedLastDiscount(Context context, String value) {
        setString(context, LAST_DISCOUNT, value);
    }

    public static String getSavedName(Context context) {
        return getString(context, NAME, "");
    }

    public static void setSavedName(Context context, String value) {
        setString(context, NAME, value);
    }

    public static String getSavedSurname(Context context) {
        return getString(context, SURNAME, "");
    }

    public static void setSavedSurname(Context context, String value) {
        setString(context, SURNAME, value);
    }

    /** Avatar URL. */
    public static String getSavedAvatar(Context context) {
        return getString(context, AVATAR, "");
    }

    public static void setSavedAvatar(Context context, String value) {
        setString(context, AVATAR, value);
    }

    /** Currency symbol of the coms. */
    public static String getSavedTypeCoin(Context context) {
        return getString(context, TYPE_COIN, "");
    }

    public static void setSavedTypeCoin(Context context, String value) {
        setString(context, TYPE_COIN, value);
    }

    public static void setSavedTypePaymentVisa(Context context, int value) {
        setInt(context, TYPE_PAYMENT_VISA, value);
    }

    public static int getSavedTypePaymentComs(Context context) {
        return getPref(context).getInt(TYPE_PAYMENT_COMS, 0);
    }

    public static void setSavedTypePaymentComs(Context context, int value) {
        setInt(context, TYPE_PAYMENT_COMS, value);
    }

    public static void setSavedTypePaymentDiscount(Context context, int value) {
        setInt(context, TYPE_PAYMENT_DISCOUNT, value);
    }

    public static void setMyComsBalance(Context context, String value) {
        setString(context, MYCOMS_BALANCE, value);
    }

    public static void setIComsBalance(Context context, String value) {
        setString(context, ICOMS_BALANCE, value);
    }

    /**
     * Boolean entries must be read back with getBoolean; reading this key with getString throws
     * ClassCastException.
     */
    public static void setSavedLogin(Context context, boolean value) {
        getPref(context).edit().putBoolean(LOGIN, value).apply();
    }

    /** The key is the caller's, e.g. "Card_number_visible". */
    public static boolean getSavedCardNumberVisible(Context context, String key) {
        // Caller keys are not namespaced. A key equal to one of the constants above, such as
        // "login", would read or overwrite that entry. Reads false until set for that key.
        return getPref(context).getBoolean(key, false);
    }

    public static void setCardNumberVisible(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    /** Gson JSON of the category list shared by shop, food and services; null when unset. */
    public static String getALLCategoriesData(Context context) {
        // Reads null rather than an empty string, so a caller can tell a list that was never saved
        // from an empty one before handing the text to Gson.
        return getString(context, ALL_CATEGORIES, null);
    }

    public static void setALLCategoriesData(Context context, String value) {
        setString(context, ALL_CATEGORIES, value);
    }

    /** Gson JSON of the shop filters by screen title; null when unset. */
    public static String getShopNewFilterALL(Context context) {
        return getString(context, SHOP_FILTER, null);
    }

    public static void setShopNewFilterALl(Context context, String value) {
        setString(context, SHOP_FILTER, value);
    }

    /** Gson JSON of the service filters by screen title; null when unset. */
    public static String getServiceNewFilterALL(Context context) {
        return getString(context, SERVICE_FILTER, null);
    }

    public static void setServiceNewFilterALl(Context context, String value) {
        setString(context, SERVICE_FILTER, value);
    }

    /** Gson JSON of the food filters by screen title; null when unset. */
    public static String getFoodFilterALL(Context context) {
        return getString(context, FOOD_FILTER, null);
    }

    /**
     * Writes the same key as setFoodNewFilterALl, so the last of the two calls wins. For example,
     * setFoodFilterALl(a) then setFoodNewFilterALl(b) leaves getFoodFilterALL returning b.
     */
    public static void setFoodFilterALl(Context context, String value) {
        setString(context, FOOD_FILTER, value);
    }

    public static void setFoodNewFilterALl(Context context, String value) {
        setString(context, FOOD_FILTER, value);
    }

    /** Recent product searches; nothing saves them, so the list is empty. */
    public static ArrayList<HomeSeachResultBean> loadHomeSearchResult(Context context) {
        // A new list on each call, so adding to it stores nothing and the next call is empty
        // again.
        return new ArrayList<>();
    }

    /** Recent store searches; nothing saves them, so the list is empty. */
    public static ArrayList<ShopSeachResultBean> loadShopSearchResult(Context context) {
        // Same as the product searches: a fresh empty list each time, and changes to it are not
        // kept.
        return new ArrayList<>();
    }

    /**
     * Removes every key in this file but leaves the common library's Pref untouched. Afterwards
     * getSavedAccesToken returns "", getALLCategoriesData returns null, getCartCounter returns 0
     * and every card-visibility flag reads false.
     */
    public static void clearAllData(Context context) {
        getPref(context).edit().clear().apply();
    }
}
