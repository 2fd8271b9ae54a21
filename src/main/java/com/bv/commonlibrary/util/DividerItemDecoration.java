/*
 * Reserves a gap of the divider's thickness in getItemOffsets, below each item in vertical lists
 * or to its right in horizontal ones. onDraw then paints the drawable into that gap, and it runs
 * before the items themselves are drawn. If the theme has no listDivider, neither space nor
 * drawing is added.
 */
package com.bv.commonlibrary.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) between the items of a list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    /**
     * Any value other than LinearLayoutManager.VERTICAL is handled as horizontal.
     */
    private final int orientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only the children currently attached are visited, so dividers are drawn just for items
        // on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the bottom margin so the divider fills the offset reserved by
                // getItemOffsets, spanning the width inside the parent's padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + height());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(),
                        left + width(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last included. A ColorDrawable reports an intrinsic
            // height of -1, so height() gives 1 px.
            outRect.set(0, 0, 0, height());
        } else {
            outRect.set(0, 0, width(), 0);
        }
    }

    /** Thickness of the divider; at least one pixel when the drawable has no intrinsic size. */
    private int height() {
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    private int width() {
        return Math.max(divider.getIntrinsicWidth(), 1);
    }
}
