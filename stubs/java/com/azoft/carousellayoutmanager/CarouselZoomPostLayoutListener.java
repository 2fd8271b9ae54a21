// Stand-in for com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener (library
// carousellayoutmanager), which no registry serves.
package com.azoft.carousellayoutmanager;

import android.view.View;

/**
 * Shrinks items the further they are from the centre: full size in the centre, 80% from one item
 * away on.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff) {
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
