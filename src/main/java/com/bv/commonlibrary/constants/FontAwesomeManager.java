package com.bv.commonlibrary.constants;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Formatter;

/**
 * An interface to Font Awesome, a font with built-in glyphs that can be scaled
 * and colored like any other font.
 *
 */

public class FontAwesomeManager {

    public static final String FONTAWESOME = "fonts/fontawesome-webfont.ttf";

    Context mContext;

    public FontAwesomeManager(Context context) {
        mContext = context;
    }

    /**
     * Reads the asset again on every call and returns a new Typeface, so callers that reuse it
     * should keep the result.
     */
    public Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), FONTAWESOME);
    }

    /**
     * Walks the tree depth-first; any TextView subclass, such as a Button, gets the typeface, and
     * other leaf views are left alone.
     */
    public void markAsIconContainer(View v, Typeface typeface) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                markAsIconContainer(child, typeface);
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        }

    }

    public String escapeUnicode(String input) {
        StringBuilder b = new StringBuilder(input.length());
        Formatter f = new Formatter(b);
        for (char c : input.toCharArray()) {
            if (c < 128) {
                b.append(c);
            } else {
                f.format("\\u%04x", (int) c);
            }
        }
        return b.toString();
    }
}
