package com.bv.commonlibrary.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.bv.commonlibrary.R;
import com.bv.commonlibrary.constants.FontConstants;
import com.bv.commonlibrary.util.TypefaceManager;

/***
 * An edit text whose font is chosen through the fontName attribute in xml
 */
public class FancyEditText extends AppCompatEditText {

    public FancyEditText(Context context) {
        super(context);
        init(null);
    }

    public FancyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FancyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Same font selection as FancyButton: an unset attribute gives 0 (Source Sans Pro Light).
     */
    private void init(AttributeSet attrs) {
        if (!isInEditMode() && attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.Fonts);
            int fontNumber = styledAttrs.getInteger(R.styleable.Fonts_fontName, 0);
            TypefaceManager.setTypeface(this, FontConstants.getFontNameFromFontValue(fontNumber));
            styledAttrs.recycle();
        }
    }
}
