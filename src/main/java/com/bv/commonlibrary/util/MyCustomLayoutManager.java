package com.bv.commonlibrary.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose scrolling can be switched off, so a grid inside a NestedScrollView
 * lays out all its rows.
 */
public class MyCustomLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    /**
     * @param speed smooth-scroll speed in the callers; nothing depends on it, so it is not used
     */
    public MyCustomLayoutManager(Context context, int spanCount, int speed) {
        super(context, spanCount);
    }

    public MyCustomLayoutManager(Context context, int spanCount, int speed, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
