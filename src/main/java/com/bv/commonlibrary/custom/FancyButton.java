/*
 * A plain Button with the same fontName handling as FancyAppCompactButton: the XML value picks an
 * asset font, applied through TypefaceManager.
 */
package com.bv.commonlibrary.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.bv.commonlibrary.R;
import com.bv.commonlibrary.constants.FontConstants;
import com.bv.commonlibrary.util.TypefaceManager;

public class FancyButton extends Button {

    public FancyButton(Context context) {
        super(context);
        init(null);
        isInEditMode();
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        isInEditMode();
    }

    private void init(AttributeSet attrs) {
        // Without XML attributes or in the editor preview, the button keeps its default typeface.
        if (!isInEditMode() && attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.Fonts);
            // For example, fontName 7 resolves to fonts/Ubuntu-Bold.ttf, and an absent attribute
            // gives 0, which means SourceSansPro-Light.
            Integer fontNumber = styledAttrs.getInteger(R.styleable.Fonts_fontName, 0);
            if (fontNumber != null) {
                TypefaceManager.setTypeface(this, FontConstants.getFontNameFromFontValue(fontNumber));
            }
            styledAttrs.recycle();
        }
    }
}
