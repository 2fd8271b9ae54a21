/*
 * Binds FoodFilterActivity's layout to its fields using ButterKnife's Finder. bind looks up each
 * required view in source by id, casts it into the matching activity field, and gives the seven
 * tappable text views a debouncing click listener that forwards to the activity's single
 * onClick(View). The returned InnerUnbinder keeps those seven views so that unbind can remove
 * their listeners and then set every bound field on the target to null. bind must run before the
 * activity touches any bound field, and unbind may be called only once.
 */
package world.mycom.food.activities;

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
 * Each field binding has two steps: find the view in source, then cast it to the field's declared
 * type. The description string in each call only names the field in the error thrown when an id is
 * missing or a cast fails.
 */
public class FoodFilterActivity$$ViewBinder<T extends FoodFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found; unbindViews later dereferences all seven of these references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The seekbarPrice id is stored in seekBar_cashback, so the layout id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.seekbarPrice, "field 'seekBar_cashback'");
    target.seekBar_cashback = finder.castView(view, R.id.seekbarPrice, "field 'seekBar_cashback'");
    // The description mentions onClick because this view also gets a click listener below, unlike
    // the plain field bindings.
    view = finder.findRequiredView(source, R.id.txt_close_dialog, "field 'txt_close_dialog' and method 'onClick'");
    target.txt_close_dialog = finder.castView(view, R.id.txt_close_dialog, "field 'txt_close_dialog'");
    // The view is kept on the unbinder so that unbindViews can still reach it to clear its
    // listener, even after the target field has been set to null.
    unbinder.closeDialogView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every one of the seven listeners calls the same target.onClick, which chooses its action
        // from the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reset_data, "field 'txt_reset_data' and method 'onClick'");
    target.txt_reset_data = finder.castView(view, R.id.txt_reset_data, "field 'txt_reset_data'");
    unbinder.resetDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_filter_cashback_value, "field 'mTxtCashBackValue'");
    target.mTxtCashBackValue = finder.castView(view, R.id.txt_filter_cashback_value, "field 'mTxtCashBackValue'");
    view = finder.findRequiredView(source, R.id.seekbarDistance, "field 'seekBar_distance'");
    target.seekBar_distance = finder.castView(view, R.id.seekbarDistance, "field 'seekBar_distance'");
    view = finder.findRequiredView(source, R.id.txt_filter_distance_value, "field 'mTxtDistanceValue'");
    target.mTxtDistanceValue = finder.castView(view, R.id.txt_filter_distance_value, "field 'mTxtDistanceValue'");
    view = finder.findRequiredView(source, R.id.recycler_view_main_category, "field 'recycler_view_main_category'");
    target.recycler_view_main_category = finder.castView(view, R.id.recycler_view_main_category, "field 'recycler_view_main_category'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxNoSubCategoryFound'");
    target.mTxNoSubCategoryFound = finder.castView(view, R.id.txtNoRecord, "field 'mTxNoSubCategoryFound'");
    view = finder.findRequiredView(source, R.id.layout_main_category, "field 'linearLayout_main_category'");
    target.linearLayout_main_category = finder.castView(view, R.id.layout_main_category, "field 'linearLayout_main_category'");
    view = finder.findRequiredView(source, R.id.layout_sub_category, "field 'linearLayout_sub_category'");
    target.linearLayout_sub_category = finder.castView(view, R.id.layout_sub_category, "field 'linearLayout_sub_category'");
    view = finder.findRequiredView(source, R.id.recycler_view_sub_category, "field 'recyclerView_sub_category'");
    target.recyclerView_sub_category = finder.castView(view, R.id.recycler_view_sub_category, "field 'recyclerView_sub_category'");
    view = finder.findRequiredView(source, R.id.recycler_view_stars, "field 'recyclerView_view_stars'");
    target.recyclerView_view_stars = finder.castView(view, R.id.recycler_view_stars, "field 'recyclerView_view_stars'");
    view = finder.findRequiredView(source, R.id.recycler_view_date_reviewed_new, "field 'recyclerView_date_reviewed'");
    target.recyclerView_date_reviewed = finder.castView(view, R.id.recycler_view_date_reviewed_new, "field 'recyclerView_date_reviewed'");
    view = finder.findRequiredView(source, R.id.txt_mycommember_yes, "field 'mTxtMycomMemberYes' and method 'onClick'");
    target.mTxtMycomMemberYes = finder.castView(view, R.id.txt_mycommember_yes, "field 'mTxtMycomMemberYes'");
    unbinder.mycomMemberYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_mycommember_no, "field 'mTxtMycomMemberNO' and method 'onClick'");
    target.mTxtMycomMemberNO = finder.castView(view, R.id.txt_mycommember_no, "field 'mTxtMycomMemberNO'");
    unbinder.mycomMemberNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_open_now_yes, "field 'mTxtOpenNowYes' and method 'onClick'");
    target.mTxtOpenNowYes = finder.castView(view, R.id.txt_open_now_yes, "field 'mTxtOpenNowYes'");
    unbinder.openNowYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_open_now_no, "field 'mTxtOpenNowNO' and method 'onClick'");
    target.mTxtOpenNowNO = finder.castView(view, R.id.txt_open_now_no, "field 'mTxtOpenNowNO'");
    unbinder.openNowNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_shop_filter_done, "field 'txtDone' and method 'onClick'");
    target.txtDone = finder.castView(view, R.id.txt_shop_filter_done, "field 'txtDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The binding uses the layout id exactly as spelled, nextedscrollview_filter, so the name must
    // match the layout resource.
    view = finder.findRequiredView(source, R.id.nextedscrollview_filter, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nextedscrollview_filter, "field 'nestedScrollView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity between bind and unbind. The seven View fields are the clickable
   * views whose listeners need clearing.
   */
  protected static class InnerUnbinder<T extends FoodFilterActivity> implements Unbinder {
    // view to unbind: R.id.txt_close_dialog
    View closeDialogView;

    // view to unbind: R.id.txt_reset_data
    View resetDataView;

    // view to unbind: R.id.txt_mycommember_yes
    View mycomMemberYesView;

    // view to unbind: R.id.txt_mycommember_no
    View mycomMemberNoView;

    // view to unbind: R.id.txt_open_now_yes
    View openNowYesView;

    // view to unbind: R.id.txt_open_now_no
    View openNowNoView;

    // view to unbind: R.id.txt_shop_filter_done
    View doneView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The reference is dropped after unbinding so the unbinder no longer holds the activity, and
      // any repeated unbind is detected.
      target = null;
    }

    /**
     * Listeners are cleared through the saved views, because the target's fields are being set to
     * null in the same pass.
     */
    protected void unbindViews(T target) {
      target.seekBar_cashback = null;

      closeDialogView.setOnClickListener(null);
      target.txt_close_dialog = null;

      resetDataView.setOnClickListener(null);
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

      mycomMemberYesView.setOnClickListener(null);
      target.mTxtMycomMemberYes = null;

      mycomMemberNoView.setOnClickListener(null);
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
