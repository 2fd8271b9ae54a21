/*
 * Wires FoodSortActivity's annotated fields and click handlers to its inflated views and returns
 * an unbinder that undoes the wiring. bind looks up each required view by id, casts it into the
 * target's FancyTextview field, and gives the three @OnClick views a DebouncingOnClickListener
 * that forwards to the handler. Those three views are kept in the unbinder so their listeners can
 * be cleared later. txtAsc and txtDesc are only assigned here, because their listeners come from
 * onCreate.
 */
package world.mycom.food.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

@SuppressWarnings("ALL")
public class FoodSortActivity$$ViewBinder<T extends FoodSortActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source; the description string names the
    // field and method for the failure message.
    view = (View) finder.findRequiredView(source, R.id.txt_close_dialog, "field 'mTxtCloseDialog' and method 'onMTxtCloseDialogClicked'");
    target.mTxtCloseDialog = (FancyTextview) finder.castView(view, R.id.txt_close_dialog, "field 'mTxtCloseDialog'");
    unbinder.closeDialogView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap cannot, for example,
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTxtCloseDialogClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_reset_data, "field 'mTxtResetData' and method 'onMTxtResetDataClicked'");
    target.mTxtResetData = (FancyTextview) finder.castView(view, R.id.txt_reset_data, "field 'mTxtResetData'");
    unbinder.resetDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTxtResetDataClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_shop_filter_done, "field 'mTxtShopFilterDone' and method 'onMTxtShopFilterDoneClicked'");
    target.mTxtShopFilterDone = (FancyTextview) finder.castView(view, R.id.txt_shop_filter_done, "field 'mTxtShopFilterDone'");
    unbinder.shopFilterDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTxtShopFilterDoneClicked(p0);
      }
    });
    // Field binding only, with no listener, because onCreate sets plain listeners on these two
    // views.
    view = (View) finder.findRequiredView(source, R.id.txtAsc, "field 'txtAsc'");
    target.txtAsc = (FancyTextview) finder.castView(view, R.id.txtAsc, "field 'txtAsc'");
    view = (View) finder.findRequiredView(source, R.id.txtDesc, "field 'txtDesc'");
    target.txtDesc = (FancyTextview) finder.castView(view, R.id.txtDesc, "field 'txtDesc'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an extended unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodSortActivity> implements Unbinder {
    private T target;

    View closeDialogView;

    View resetDataView;

    View shopFilterDoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; target is nulled afterwards, so a second call throws instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes only the listeners this binder installed and nulls the fields; the listeners set in
     * onCreate on txtAsc and txtDesc stay on the views.
     */
    protected void unbindViews(T target) {
      closeDialogView.setOnClickListener(null);
      target.mTxtCloseDialog = null;
      resetDataView.setOnClickListener(null);
      target.mTxtResetData = null;
      shopFilterDoneView.setOnClickListener(null);
      target.mTxtShopFilterDone = null;

      target.txtAsc = null;
      target.txtDesc = null;
    }
  }
}
