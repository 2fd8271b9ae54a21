package com.bv.commonlibrary.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bv.commonlibrary.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel built on ListView: it shows wheelSize rows of ITEM_HEIGHT_DP each, the middle
 * row being the selection. Empty rows pad both ends so the first and last items can reach the
 * middle. When scrolling stops the list snaps to whole rows and, if the middle item changed, the
 * listener gets its position in the data and the item.
 */
public class WheelView<T> extends ListView {

    public static final int ITEM_HEIGHT_DP = 40;

    public enum Skin {
        /** No frame. */
        None,
        /** Two lines of holoBorderColor above and below the selected row. */
        Holo
    }

    /** Colours (ARGB), text sizes (sp) and typefaces of the rows; the selected row has its own. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int holoBorderColor = Color.GRAY;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 16;
        public int selectedTextSize = 18;
        public int selectedItemBg = Color.TRANSPARENT;
        public int normalItemBg = Color.TRANSPARENT;
        /** Typeface of the unselected rows; null keeps the default. */
        public Typeface UBUNTU_LIGHT_TYPEFACE;
        /** Typeface of the selected row; null keeps the default. */
        public Typeface UBUNTU_MEDIUM_TYPEFACE;

        public WheelViewStyle() {
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    private final int itemHeight;
    private final Paint borderPaint = new Paint();
    private ArrayWheelAdapter<T> adapter;
    private List<T> data = new ArrayList<>();
    private int wheelSize = 3;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> listener;
    /** Position in data of the item in the middle row. */
    private int selection;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(ITEM_HEIGHT_DP * density);
        borderPaint.setStrokeWidth(Math.max(1f, density));
        borderPaint.setColor(style.holoBorderColor);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshRows();
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> wheelAdapter) {
        adapter = wheelAdapter;
        setAdapter(wheelAdapter);
        fillAdapter();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        selection = 0;
        fillAdapter();
    }

    /** Number of visible rows; odd values keep the selection in the middle. */
    public void setWheelSize(int size) {
        wheelSize = size;
        fillAdapter();
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        borderPaint.setColor(style.holoBorderColor);
        refreshRows();
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** Gives the adapter the data padded with empty rows and scrolls to the selection. */
    private void fillAdapter() {
        if (adapter == null) {
            return;
        }
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < wheelSize / 2; i++) {
            rows.add(null);
        }
        rows.addAll(data);
        for (int i = 0; i < wheelSize / 2; i++) {
            rows.add(null);
        }
        adapter.setData(rows);
        setSelectionFromTop(selection, 0);
    }

    /**
     * Snaps to the nearest whole row and reports the middle item if it changed. With the padding,
     * the top row's index in the adapter is the middle item's index in data.
     */
    private void settle() {
        View first = getChildAt(0);
        if (first == null || data.isEmpty()) {
            return;
        }
        int top = getFirstVisiblePosition();
        if (-first.getTop() > itemHeight / 2) {
            top++;
        }
        top = Math.max(0, Math.min(top, data.size() - 1));
        if (first.getTop() != 0 || top != getFirstVisiblePosition()) {
            setSelectionFromTop(top, 0);
        }
        if (top != selection) {
            selection = top;
            if (listener != null) {
                listener.onItemSelected(selection, data.get(selection));
            }
        }
    }

    /** Styles the row nearest the middle as selected and the others as normal. */
    private void refreshRows() {
        int middle = getHeight() / 2;
        View selected = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < best) {
                best = distance;
                selected = child;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isSelected = child == selected;
            child.setBackgroundColor(isSelected ? style.selectedItemBg : style.normalItemBg);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTextColor(isSelected ? style.selectedTextColor : style.textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? style.selectedTextSize : style.textSize);
                Typeface typeface = isSelected ? style.UBUNTU_MEDIUM_TYPEFACE : style.UBUNTU_LIGHT_TYPEFACE;
                if (typeface != null) {
                    textView.setTypeface(typeface);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo) {
            float top = itemHeight * (wheelSize / 2);
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, borderPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
        }
    }
}
