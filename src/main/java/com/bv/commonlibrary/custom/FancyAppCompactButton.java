/*
 * An AppCompatButton that reads an integer fontName attribute from its XML and applies the
 * matching asset font through TypefaceManager.
 */
package com.bv.commonlibrary.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.bv.commonlibrary.R;
import com.bv.commonlibrary.constants.FontConstants;
import com.bv.commonlibrary.util.TypefaceManager;

/***
 * To create a customize font appcompatbutton
 * The font is chosen through the fontName attribute in xml
 */
public class FancyAppCompactButton extends AppCompatButton {

    public FancyAppCompactButton(Context context) {
        super(context);
        // Built from code with no attributes, so init does nothing and the default typeface stays.
        init(null);
        isInEditMode();
    }

    public FancyAppCompactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        isInEditMode();
    }

    private void init(AttributeSet attrs) {
        // Skipped in the layout editor preview.
        if (!isInEditMode() && attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.Fonts);
            // A missing attribute gives 0, which maps to SourceSansPro-Light; a value with no
            // matching font falls back to SourceSansPro-Regular.
            Integer fontNumber = styledAttrs.getInteger(R.styleable.Fonts_fontName, 0);
            if (fontNumber != null) {
                TypefaceManager.setTypeface(this, FontConstants.getFontNameFromFontValue(fontNumber));
            }
            // Returns the TypedArray to a shared pool, so it must not be read after this.
            styledAttrs.recycle();
        }
    }
}
