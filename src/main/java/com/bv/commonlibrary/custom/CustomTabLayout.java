/*
 * A TabLayout that, after the normal ViewPager hookup, rebuilds each tab from the adapter's page
 * titles and sets the Ubuntu Medium font on each tab's title view.
 */
package com.bv.commonlibrary.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bv.commonlibrary.constants.FontConstants;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FontConstants.UbuntuMedium.getFontPathName());
        if (tf != null) {
            // Tabs created by super are dropped and re-added one by one so that the tab view at
            // strip index i belongs to page i.
            removeAllTabs();
            // Assumes TabLayout's internal layout: child 0 holds one view per tab, and child 1 of
            // each tab view is its title text.
            ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
            PagerAdapter adapter = viewPager.getAdapter();
            // The adapter must already be set on the pager, or this throws a NullPointerException.
            for (int i = 0, count = adapter.getCount(); i < count; i++) {
                Tab tab = newTab();
                // The tab for the pager's current page is selected as it is added.
                addTab(tab.setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
                AppCompatTextView view = (AppCompatTextView) ((ViewGroup) slidingTabStrip.getChildAt(i)).getChildAt(1);
                view.setTypeface(tf, Typeface.NORMAL);
            }
        }
    }
}
