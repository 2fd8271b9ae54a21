/*
 * Wires ShopNewFilterActivity's views and click handling to a view hierarchy, then undoes it. bind
 * looks up each required view in source by id, casts it into the matching target field, and gives
 * seven of them a click listener that forwards to target.onClick. Those seven views are also kept
 * in an InnerUnbinder, so that unbind can detach their listeners after the target's fields are
 * cleared. bind must come before the fields are used, and unbind may run only once per returned
 * unbinder.
 */
package world.mycom.shop.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * Binder for the activity's annotated view fields. The bound T may be the activity itself or any
 * subclass of it.
 */
public class ShopNewFilterActivity$$ViewBinder<T extends ShopNewFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when no view with this id exists, and castView fails when the view is
    // not of the field's type. The quoted description names the field in that error.
    target.seekBar_cashback = finder.castView((View) finder.findRequiredView(source, R.id.seekbarPrice, "field 'seekBar_cashback'"), R.id.seekbarPrice, "field 'seekBar_cashback'");
    // Holder reused for each view that needs a listener as well as a field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_close_dialog, "field 'txt_close_dialog' and method 'onClick'");
    target.txt_close_dialog = finder.castView(view, R.id.txt_close_dialog, "field 'txt_close_dialog'");
    // The view is kept here as well as in the target field, so unbindFields can still reach it to
    // remove the listener.
    unbinder.closeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views forward to the same target.onClick, which tells them apart by
        // view id.
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_reset_data, "field 'txt_reset_data' and method 'onClick'");
    target.txt_reset_data = finder.castView(view, R.id.txt_reset_data, "field 'txt_reset_data'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTxtCashBackValue = finder.castView((View) finder.findRequiredView(source, R.id.txt_filter_cashback_value, "field 'mTxtCashBackValue'"), R.id.txt_filter_cashback_value, "field 'mTxtCashBackValue'");
    target.seekBar_distance = finder.castView((View) finder.findRequiredView(source, R.id.seekbarDistance, "field 'seekBar_distance'"), R.id.seekbarDistance, "field 'seekBar_distance'");
    target.mTxtDistanceValue = finder.castView((View) finder.findRequiredView(source, R.id.txt_filter_distance_value, "field 'mTxtDistanceValue'"), R.id.txt_filter_distance_value, "field 'mTxtDistanceValue'");
    target.recycler_view_main_category = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_main_category, "field 'recycler_view_main_category'"), R.id.recycler_view_main_category, "field 'recycler_view_main_category'");
    target.mTxNoSubCategoryFound = finder.castView((View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxNoSubCategoryFound'"), R.id.txtNoRecord, "field 'mTxNoSubCategoryFound'");
    target.linearLayout_main_category = finder.castView((View) finder.findRequiredView(source, R.id.layout_main_category, "field 'linearLayout_main_category'"), R.id.layout_main_category, "field 'linearLayout_main_category'");
    target.linearLayout_sub_category = finder.castView((View) finder.findRequiredView(source, R.id.layout_sub_category, "field 'linearLayout_sub_category'"), R.id.layout_sub_category, "field 'linearLayout_sub_category'");
    target.recyclerView_sub_category = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_sub_category, "field 'recyclerView_sub_category'"), R.id.recycler_view_sub_category, "field 'recyclerView_sub_category'");
    target.recyclerView_view_stars = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_stars, "field 'recyclerView_view_stars'"), R.id.recycler_view_stars, "field 'recyclerView_view_stars'");
    target.recyclerView_date_reviewed = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_date_reviewed_new, "field 'recyclerView_date_reviewed'"), R.id.recycler_view_date_reviewed_new, "field 'recyclerView_date_reviewed'");
    view = (View) finder.findRequiredView(source, R.id.txt_mycommember_yes, "field 'mTxtMycomMemberYes' and method 'onClick'");
    target.mTxtMycomMemberYes = finder.castView(view, R.id.txt_mycommember_yes, "field 'mTxtMycomMemberYes'");
    unbinder.myComMemberYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_mycommember_no, "field 'mTxtMycomMemberNO' and method 'onClick'");
    target.mTxtMycomMemberNO = finder.castView(view, R.id.txt_mycommember_no, "field 'mTxtMycomMemberNO'");
    unbinder.myComMemberNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_open_now_yes, "field 'mTxtOpenNowYes' and method 'onClick'");
    target.mTxtOpenNowYes = finder.castView(view, R.id.txt_open_now_yes, "field 'mTxtOpenNowYes'");
    unbinder.openNowYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_open_now_no, "field 'mTxtOpenNowNO' and method 'onClick'");
    target.mTxtOpenNowNO = finder.castView(view, R.id.txt_open_now_no, "field 'mTxtOpenNowNO'");
    unbinder.openNowNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_shop_filter_done, "field 'txtDone' and method 'onClick'");
    target.txtDone = finder.castView(view, R.id.txt_shop_filter_done, "field 'txtDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id is used exactly as it appears in the layout resources.
    target.nestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nextedscrollview_filter, "field 'nestedScrollView'"), R.id.nextedscrollview_filter, "field 'nestedScrollView'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the seven views that received click listeners.
   */
  protected static class InnerUnbinder<T extends ShopNewFilterActivity> implements Unbinder {
    private T target;

    View closeView;

    View resetView;

    View myComMemberYesView;

    View myComMemberNoView;

    View openNowYesView;

    View openNowNoView;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference marks this unbinder as used.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the saved view before the matching
     * target field is nulled. Views without listeners only have their fields cleared.
     */
    protected void unbindFields(T target) {
      target.seekBar_cashback = null;
      closeView.setOnClickListener(null);
      target.txt_close_dialog = null;
      resetView.setOnClickListener(null);
      target.txt_reset_data = null;
      target.mTxtCashBackValue = null;
      target.seekBar_distance = null;
      target.mTxtDistanceValue = null;
      target.recycler_view_main_category = null;
      target.mTxNoSubCategoryFound = null;
      target.linearLayout_main_category = null;
      target.linearLayout_sub_category = null;
      target.recyclerView_sub_category = null;
      target.recyclerView_view_stars = null;
      target.recyclerView_date_reviewed = null;
      myComMemberYesView.setOnClickListener(null);
      target.mTxtMycomMemberYes = null;
      myComMemberNoView.setOnClickListener(null);
      target.mTxtMycomMemberNO = null;
      openNowYesView.setOnClickListener(null);
      target.mTxtOpenNowYes = null;
      openNowNoView.setOnClickListener(null);
      target.mTxtOpenNowNO = null;
      doneView.setOnClickListener(null);
      target.txtDone = null;
      target.nestedScrollView = null;
    }
  }
}
