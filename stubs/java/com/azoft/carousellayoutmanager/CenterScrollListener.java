// Stand-in for com.azoft.carousellayoutmanager.CenterScrollListener (library carousellayoutmanager),
// which no registry serves.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * When a carousel stops scrolling, glides on until the nearest item is exactly centred.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            int offset = ((CarouselLayoutManager) layoutManager).getOffsetToCenter();
            if (offset != 0) {
                recyclerView.smoothScrollBy(offset, 0);
            }
        }
    }
}
