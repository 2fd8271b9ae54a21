// Stand-in for com.azoft.carousellayoutmanager.CarouselLayoutManager (library carousellayoutmanager),
// which no registry serves. A simple horizontal carousel: items of equal size in a row, the item at
// the scroll position centred, scrolling sideways.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in a horizontal row with the centre item in the middle of the view and up to
 * setMaxVisibleItems items on each side of it. Every item takes the size of the first one. Only the
 * horizontal orientation is laid out, whatever the constructor is given.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int INVALID_POSITION = -1;

    /**
     * Called for every child after it is laid out, with its distance from the centre in items
     * (0 = centred, -1 = one to the left).
     */
    public interface PostLayoutListener {

        void transformChild(View child, float itemPositionToCenterDiff);
    }

    public interface OnCenterItemSelectionListener {

        void onCenterItemChanged(int adapterPosition);
    }

    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemWidth;
    private int itemHeight;
    /** Scroll position in pixels; item i is centred at i * itemWidth. */
    private int scrollOffset;
    private int centerPosition = INVALID_POSITION;

    /**
     * @param orientation  HORIZONTAL; other values are laid out horizontally too
     * @param circleLayout not supported: the row ends at the first and the last item
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** How many items are laid out on each side of the centre one. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    /** Adapter position of the centred item, or INVALID_POSITION when there are no items. */
    public int getCenterItemPosition() {
        return centerPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            setCenterPosition(INVALID_POSITION);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        int width = getDecoratedMeasuredWidth(first);
        recycler.recycleView(first);
        if (itemWidth > 0 && width != itemWidth) {
            scrollOffset = Math.round(scrollOffset * width / (float) itemWidth);
        }
        itemWidth = width;
        itemHeight = getDecoratedMeasuredHeight(first);
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset(state)));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int newOffset = Math.max(0, Math.min(scrollOffset + dx, maxScrollOffset(state)));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * itemWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(position * itemWidth - scrollOffset, 0);
    }

    /** Pixels to scroll so that the nearest item is centred exactly. */
    int getOffsetToCenter() {
        return centerPosition == INVALID_POSITION ? 0 : centerPosition * itemWidth - scrollOffset;
    }

    private int maxScrollOffset(RecyclerView.State state) {
        return (state.getItemCount() - 1) * itemWidth;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int center = itemWidth == 0 ? 0 : Math.round(scrollOffset / (float) itemWidth);
        int from = Math.max(0, center - maxVisibleItems);
        int to = Math.min(state.getItemCount() - 1, center + maxVisibleItems);
        int centerLeft = (getWidth() - itemWidth) / 2;
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        int top = getPaddingTop() + Math.max(0, (available - itemHeight) / 2);
        for (int position = from; position <= to; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = centerLeft + position * itemWidth - scrollOffset;
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, (position * itemWidth - scrollOffset) / (float) itemWidth);
            }
        }
        setCenterPosition(center);
    }

    /** Listeners hear of a change after the layout pass, not during it. */
    private void setCenterPosition(final int position) {
        if (position == centerPosition) {
            return;
        }
        centerPosition = position;
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                for (OnCenterItemSelectionListener listener : selectionListeners) {
                    listener.onCenterItemChanged(position);
                }
            }
        });
    }
}
