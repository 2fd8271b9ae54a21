/*
 * Keeps one Typeface per asset path in a static map for the whole process, so every view using the
 * same font reuses it instead of reading the asset again.
 */
package com.bv.commonlibrary.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Loads typefaces from the assets folder once per path and applies them to text views.
 */
public class TypefaceManager {

    private static final HashMap<String, Typeface> CACHE = new HashMap<>();

    public static void setTypeface(TextView view, String assetPath) {
        view.setTypeface(getTypeface(view.getContext(), assetPath));
    }

    /**
     * Synchronized because the plain HashMap is shared by all callers; a path that fails to load
     * throws from createFromAsset and nothing is cached.
     */
    static synchronized Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
