/*
 * Gathers independent static helpers used across screens, mostly one-shot calls on platform
 * services, Glide or the shared TypefaceManager cache. The class holds no mutable state; its
 * lasting effects are the listeners, touch delegates, backgrounds and window flags it sets.
 */
package com.bv.commonlibrary.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bv.commonlibrary.constants.FontConstants;

/**
 * Static helpers shared by the screens: toasts, string checks, connectivity, status bar, images,
 * keyboard and touch helpers.
 */
public class Utils {

    /** Extra touch margin, in dp, added on each side by setEnlargeHitArea. */
    private static final int HIT_AREA_EXTRA_DP = 20;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** True for a non-null, non-empty string (the text "null" counts as a value). */
    public static boolean isNotNull(String value) {
        return value != null && value.length() > 0;
    }

    /** True for a non-null string with something besides white space. */
    public static boolean isNotNullOrBlank(String value) {
        return value != null && value.trim().length() > 0;
    }

    /** Briefly fades the view as press feedback; does not touch its click handling. */
    public static void ButtonClickEffect(View view) {
        // Alpha runs from 0.4 back to full over 200 ms, so the view ends fully opaque.
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static boolean isOnline(Context context) {
        // getSystemService may return null; that case is reported as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network, for example in airplane
        // mode.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** @param colorRes a colour resource id */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from API 21; older versions keep their status bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The colour only shows when the window draws its own system bar backgrounds and the
            // translucent status flag is off, hence both flag changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static void setStatusBarColorFromFragment(Activity activity, int colorRes) {
        // A null activity, as a detached fragment returns, is ignored rather than dereferenced.
        if (activity != null) {
            setStatusBarColor(activity, colorRes);
        }
    }

    /** True when the GPS or the network location provider is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Loads the image scaled to fit inside the view. */
    public static void loadImageWithScale(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).fitCenter().into(imageView);
    }

    public static void loadImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /** Loads the image cropped to a circle, with defaultRes while loading and on error. */
    public static void loadRoundedImageWithDefault(final Context context, String url, final ImageView imageView, int defaultRes) {
        // asBitmap makes Glide deliver a Bitmap to the BitmapImageViewTarget; centerCrop fills the
        // view before the circle is cut.
        Glide.with(context).load(url).asBitmap().placeholder(defaultRes).error(defaultRes).centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Only the loaded bitmap passes through setResource, so the placeholder
                        // and error images are shown unrounded.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /** Touching any view of the tree that is not an EditText hides the soft keyboard. */
    public static void setupOutSideTouchHideKeyboard(View view, final Context context) {
        // EditTexts keep their own touch handling, so tapping a field does not hide the keyboard
        // it opens.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        // Runs on every touch event the view receives, down, move and up alike.
                        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Returning false leaves the event unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses through the tree as it is now; views added later get no listener.
                setupOutSideTouchHideKeyboard(group.getChildAt(i), context);
            }
        }
    }

    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Widens the view's touch area through a TouchDelegate on its parent. */
    public static void setEnlargeHitArea(final View view) {
        final View parent = (View) view.getParent();
        // A view not yet attached has no parent, and then nothing is done.
        if (parent == null) {
            return;
        }
        // Posted so it runs after layout, when getHitRect returns real bounds rather than zeros.
        parent.post(new Runnable() {
            @Override
            public void run() {
                int extra = convertDpToPx(view.getContext(), HIT_AREA_EXTRA_DP);
                Rect rect = new Rect();
                // The hit rect is in the parent's coordinates, as TouchDelegate expects. At
                // density 2 the extra is 40 px, so a 100 by 100 view answers touches over 180 by
                // 180.
                view.getHitRect(rect);
                rect.left -= extra;
                rect.top -= extra;
                rect.right += extra;
                rect.bottom += extra;
                // A parent holds a single TouchDelegate, so enlarging a second child of the same
                // parent replaces the first one's.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    public static Typeface getUbuntuLight(Context context) {
        // Shares the TypefaceManager cache with the Fancy views, so the font asset is read only
        // once.
        return TypefaceManager.getTypeface(context, FontConstants.UbuntuLight.getFontPathName());
    }

    public static Typeface getUbuntuMedium(Context context) {
        return TypefaceManager.getTypeface(context, FontConstants.UbuntuMedium.getFontPathName());
    }

    public static boolean isEmailValid(String email) {
        // null gives false; otherwise the whole string must match the platform email pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static int convertDpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 is 24 px, and 1 dp at density 0.75
        // becomes 1.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Gives the view the theme's selectable-item (ripple) background and starts it. */
    public static void setRippleEffect(Context context, View view) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the theme reference is followed, so resourceId holds the
        // drawable's id.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);
        // Pressing and releasing at once changes the drawable state twice, which plays the ripple
        // or selector once.
        view.setPressed(true);
        view.setPressed(false);
    }
}
