/*
 * Static helpers shared by screens: app locale switching and language lookups, drawable and
 * rating-bar tinting, URL query building, date reformatting, geocoding, reading a JWT payload, and
 * login or permission dialogs. Every method except checkPermission is static, and none keeps
 * state. Most catch their own exceptions and fall back to null, an empty string or zero instead of
 * throwing. changeLocale also sets the JVM default locale, which formatDate, roundTwoDecimals and
 * getAddressFromLocation later read.
 */
package world.mycom.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Base64;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import world.mycom.R;
import world.mycom.activity.LoginActivity;

public class Utility {
    /**
     * Edits the resources' current Configuration in place and also sets the process default
     * Locale, so later Locale.getDefault() calls follow the change. Layout direction is only set
     * on API 17+, where setLayoutDirection exists.
     */
    public static void changeLocale(Context mContext, Locale locale) {
        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.locale = locale;
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLayoutDirection(configuration.locale);
        }
        // Pushes the edited configuration back so resources loaded afterwards use the new locale;
        // views already inflated keep their old text.
        mContext.getResources().updateConfiguration(configuration, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Maps an English language name to its two-letter code, e.g. "Spanish" gives "es"; any
     * unlisted name gives an empty string, and a null name throws NullPointerException from the
     * string switch.
     */
    public static String getLocaleCode(String name) {
        String language = "";

        switch (name) {
            case "English":
                language = "en";
                break;

            case "Spanish":
                language = "es";
                break;

            case "Portuguese":
                language = "pt";
                break;
        }
        return language;
    }

    /**
     * Code-to-name lookup that also knows "it" and returns an empty string for other codes; names
     * mix native and English forms, so getLocaleCode("Español") gives "" rather than "es".
     */
    public static String getLanguageName(String code) {
        String localeName = "";

        switch (code) {
            case "en":
                localeName = "English";
                break;

            case "es":
                localeName = "Español";
                break;

            case "pt":
                localeName = "Portuguese";
                break;

            case "it":
                localeName = "Italiano";
                break;
        }
        return localeName;
    }

    /**
     * On API 23+ one tint list covers all compound drawables; older versions lack that setter, so
     * each non-null drawable gets an SRC_IN color filter instead. color is a color resource id,
     * not a color value.
     */
    public static void setTextViewDrawableColor(Context context, AppCompatTextView textView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setCompoundDrawableTintList(context.getResources().getColorStateList(color));
        } else {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    public static void setTextViewDrawableColor(Context context, TextView textView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setCompoundDrawableTintList(context.getResources().getColorStateList(color));
        } else {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    /**
     * Appends name=value using '?' if the URL has none yet, '&' otherwise; e.g. ("a/b", "q", "x
     * y", true) gives "a/b?q=x+y". A null or empty value returns the URL unchanged, and the name
     * is never encoded.
     */
    public static String addParameterToUriString(String aURLString, String aParameterName, String aParameterValue, boolean encode) {
        if (aParameterValue == null || "".equals(aParameterValue)) {
            return aURLString;
        }

        String lReturn = "";

        if (-1 == aURLString.indexOf("?")) {
            lReturn = aURLString + "?";
        } else {
            lReturn = aURLString + "&";
        }
        if (encode)
            lReturn += aParameterName + "=" + URLEncoder.encode(aParameterValue);
        else
            lReturn += aParameterName + "=" + aParameterValue;
        return lReturn;
    }

    /**
     * Expects yyyy-MM-dd'T'HH:mm:ss plus a numeric zone offset such as +0000, and keeps only
     * two-digit year and month; null or unparseable input returns an empty string.
     */
    public static String formatDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date date = null;
        try {
            // If parsing fails, date stays null and an empty string is returned below.
            date = sdf.parse(dateString);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter;
        String systemLang = Locale.getDefault().getLanguage().toLowerCase();

        // The default locale's language picks the order: "en" and any unlisted language give
        // YY/MM, the other listed languages give MM/YY.
        switch (systemLang) {
            case "en":
                formatter = new SimpleDateFormat("yy/MM");
                break;
            case "fr":
                formatter = new SimpleDateFormat("MM/yy");
                break;
            case "es":
                formatter = new SimpleDateFormat("MM/yy");
                break;
            case "pt":
                formatter = new SimpleDateFormat("MM/yy");
                break;
            case "pt-rBR":
                formatter = new SimpleDateFormat("MM/yy");
                break;
            case "it":
                formatter = new SimpleDateFormat("MM/yy");
                break;
            case "ca":
                formatter = new SimpleDateFormat("MM/yy");
                break;
            default:
                formatter = new SimpleDateFormat("yy/MM");
        }

        return formatter.format(date);
    }

    /**
     * Drops the final character, e.g. "a,b," becomes "a,b"; null or empty input returns "" instead
     * of throwing.
     */
    public static String removeLastChar(String s) {
        return (s == null || s.length() == 0) ? "" : (s.substring(0, s.length() - 1));
    }

    /**
     * Asks the Geocoder for up to five matches and returns only the first; no match or an
     * IOException returns null. The lookup blocks until it finishes.
     */
    public static Address getLocationFromAddress(Context context, String inputtedAddress) {

        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses;
        Address resultLocation = null;
        try {
            // May throw an IOException
            addresses = geocoder.getFromLocationName(inputtedAddress, 5);
            if (addresses != null && !addresses.isEmpty()) {
                resultLocation = addresses.get(0);
                double latitude = resultLocation.getLatitude();
                double longitude = resultLocation.getLongitude();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return resultLocation;
    }

    /**
     * Splits the token on '.' and decodes the first two segments, logging both and returning the
     * second; e.g. "aaa.bbb.ccc" returns the decoded "bbb". A token with no '.' throws
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public static String decoded(String JWTEncoded) {
        String decoded = null;
        try {
            String[] split = JWTEncoded.split("\\.");
            android.util.Log.d("JWT_DECODED", "Header: " + getJson(split[0]));
            android.util.Log.d("JWT_DECODED", "Body: " + getJson(split[1]));
            decoded = getJson(split[1]);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }

    /**
     * Reverse-geocodes to at most one Address in the default locale; an empty result returns null
     * early, and an IOException is logged and also yields null because address is still unset.
     */
    public static Address getAddressFromLocation(Location latLng, Context context) {
        Address address = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latLng.getLatitude(), latLng.getLongitude(), 1);
            if (addresses == null || addresses.size() <= 0) {
                return null;
            }
            address = addresses.get(0);
            String addressText = address.getAddressLine(0) + ", " + address.getLocality() + ", " + address.getCountryName();
            Log.error("System dialog_slide_out", "City:" + addressText);
        } catch (IOException e) {
            android.util.Log.e("System dialog_slide_out", "Impossible to connect to Geocoder", e);
        }

        return address;
    }

    /**
     * Recovers text whose UTF-8 bytes were read as ISO-8859-1: re-encoding gives back the raw
     * bytes, which are then decoded as UTF-8, e.g. "Ã±" becomes "ñ". Characters outside ISO-8859-1
     * turn into '?' in the first step.
     */
    public static String getUTFEncodedString(String s) {
        try {
            byte bytes[] = s.getBytes("ISO-8859-1");
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
        return "";
    }

    /**
     * Tints the whole star drawable with one color, then setStartsColors recolors the filled-star
     * layer; any failure, such as a drawable that is not a LayerDrawable with three layers, is
     * caught and only printed.
     */
    public static void setRatingBarColor(RatingBar ratingBar) {
        try {
            int progressColor = Color.parseColor("#d0d0d0");
            ratingBar.getProgressDrawable()
                    .setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);

            // by setting the color filter, you change the color of this part of your ProgressBar
            setStartsColors(ratingBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRatingBarColorForShop(RatingBar ratingBar) {
        try {
            int progressColor = Color.parseColor("#d0d0d0");
            ratingBar.getProgressDrawable()
                    .setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);

            // by setting the color filter, you change the color of this part of your ProgressBar
            setStartsColorsForShop(ratingBar);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes layer index 2 of the progress LayerDrawable holds the filled stars; SRC_IN replaces
     * that layer's color while keeping its star shape.
     */
    private static void setStartsColors(RatingBar ratingBar) {
        int color = Color.parseColor("#f58a21");
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Filled stars
        Drawable drawable = stars.getDrawable(2);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private static void setStartsColorsForShop(RatingBar ratingBar) {
        int color = Color.parseColor("#595A5A");
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Filled stars
        Drawable drawable = stars.getDrawable(2);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The only button clears the "isFromTour" preference, opens LoginActivity and finishes the
     * calling activity, so Back does not return to it; dismissing the dialog otherwise changes
     * nothing.
     */
    public static void showAlertDialogForLogin(final AppCompatActivity activity, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        dialog.setTitle(activity.getString(R.string.app_name));
        dialog.setMessage(message);

        dialog.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Pref.setValue(activity, "isFromTour", false);

                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        dialog.create().show();
    }

    /**
     * Formats with exactly two decimals in the default locale, e.g. "3.456" gives "3.46" in
     * English and "3,46" in Spanish. Null or unparseable input falls back to 0 and returns "0.00".
     */
    public static String roundTwoDecimals(String strValue) {
        String formatValue = "";
        double value = 0;
        try {
            value = Double.parseDouble(strValue);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            formatValue = String.format("%.2f", value);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatValue;
    }


    /**
     * Instance method, unlike the rest: returns true when granted or below API 23. Otherwise
     * returns false at once and requests the permission, directly or after the user accepts a
     * rationale dialog; the result arrives later in the activity's onRequestPermissionsResult with
     * request code 101. context must be an Activity or the casts throw ClassCastException.
     */
    public boolean checkPermission(final Context context, final String permission) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Write calendar permission is necessary to write event!!!");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(16)
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 101);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 101);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
