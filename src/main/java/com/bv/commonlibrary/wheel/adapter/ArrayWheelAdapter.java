/*
 * WheelView passes setData its data already padded with null rows. ListView then calls getCount
 * and getView for each visible row, and getView builds a centred one-line TextView whose height
 * matches WheelView's row height, so WheelView's snapping and middle-row styling line up with
 * these rows.
 */
package com.bv.commonlibrary.wheel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bv.commonlibrary.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item of a WheelView as one line of text (its toString); a null item is an empty
 * row. WheelView fills it and styles the rows.
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount returns 0 before setData; a null list passed to setData would make
     * getCount throw.
     */
    private List<T> items = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            // Pixel height from dp, e.g. 40 × density 2.0 = 80 px; WheelView rounds the same
            // product for its own row height.
            int height = Math.round(WheelView.ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        T item = items.get(position);
        // Text is set on every call because a recycled row still shows its last item.
        textView.setText(item == null ? "" : item.toString());
        return textView;
    }
}
