// Stand-in for com.nshmura.recyclertablayout.RecyclerTabLayout (library recyclertablayout), which no
// registry serves. A horizontal RecyclerView of tabs that follows a ViewPager and underlines the
// current tab.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one tab per page of the adapter's ViewPager, keeps the current page's tab in view and
 * underlined, and with auto selection moves the pager to the tab a swipe of the strip stops on.
 */
public class RecyclerTabLayout extends RecyclerView {

    private static final int INDICATOR_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private final Paint indicatorPaint = new Paint();
    private int currentPosition;
    private boolean autoSelection;
    private boolean dragged;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    /**
     * When on, a user swipe of the tab strip selects, once it settles, the tab nearest the middle
     * of the strip.
     */
    public void setAutoSelectionMode(boolean autoSelect) {
        autoSelection = autoSelect;
    }

    /**
     * Lays the adapter's tabs out in a horizontal row and follows the page changes of its
     * ViewPager from now on.
     */
    public void setUpWithAdapter(final Adapter<?> adapter) {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
        final ViewPager viewPager = adapter.getViewPager();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position, true);
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    dragged = true;
                } else if (newState == SCROLL_STATE_IDLE && dragged) {
                    dragged = false;
                    if (autoSelection) {
                        View middle = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
                        int position = middle == null ? NO_POSITION : getChildAdapterPosition(middle);
                        if (position != NO_POSITION) {
                            viewPager.setCurrentItem(position);
                        }
                    }
                }
            }
        });
        selectTab(viewPager.getCurrentItem(), false);
    }

    private void selectTab(int position, boolean smooth) {
        currentPosition = position;
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
        invalidate();
    }

    /** Draws the underline over the tabs, whose backgrounds would hide it. */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        LayoutManager layoutManager = getLayoutManager();
        View tab = layoutManager == null ? null : layoutManager.findViewByPosition(currentPosition);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), tab.getBottom() - height, tab.getRight(), tab.getBottom(), indicatorPaint);
        }
    }

    /**
     * Adapter of the tabs; its ViewPager is the one the layout follows.
     */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        private final ViewPager mViewPager;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }
    }
}
