/*
 * Wires ShopSortActivity's five view fields and three click handlers to views in a source, and
 * undoes that wiring on unbind. For the close, reset and done views, bind stores the view on both
 * the target and the unbinder. It also sets a DebouncingOnClickListener on each that calls the
 * matching activity method. The asc and desc views are only looked up and cast. unbind removes the
 * three listeners through the views the unbinder kept, nulls all five fields and forgets the
 * target, so calling it twice throws.
 */
package world.mycom.shop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ShopSortActivity$$ViewBinder<T extends ShopSortActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description covers both the field and the click method tied to this id and appears in
    // the error if the id is missing.
    view = finder.findRequiredView(source, R.id.txt_close_dialog, "field 'mTxtCloseDialog' and method 'onMTxtCloseDialogClicked'");
    target.mTxtCloseDialog = finder.castView(view, R.id.txt_close_dialog, "field 'mTxtCloseDialog'");
    // Kept on the unbinder so unbindViews can reach the view to clear its listener.
    unbinder.closeDialogView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTxtCloseDialogClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reset_data, "field 'mTxtResetData' and method 'onMTxtResetDataClicked'");
    target.mTxtResetData = finder.castView(view, R.id.txt_reset_data, "field 'mTxtResetData'");
    unbinder.resetDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTxtResetDataClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_shop_filter_done, "field 'mTxtShopFilterDone' and method 'onMTxtShopFilterDoneClicked'");
    target.mTxtShopFilterDone = finder.castView(view, R.id.txt_shop_filter_done, "field 'mTxtShopFilterDone'");
    unbinder.filterDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTxtShopFilterDoneClicked(v);
      }
    });
    // No click listener is set for these two; ShopSortActivity attaches its own in onCreate.
    view = finder.findRequiredView(source, R.id.txtAsc, "field 'txtAsc'");
    target.txtAsc = finder.castView(view, R.id.txtAsc, "field 'txtAsc'");
    view = finder.findRequiredView(source, R.id.txtDesc, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.txtDesc, "field 'txtDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopSortActivity> implements Unbinder {
    private T target;

    View closeDialogView;

    View resetDataView;

    View filterDoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Each listener is removed before its field is nulled; the unbinder's own view references
      // are not cleared.
      closeDialogView.setOnClickListener(null);
      target.mTxtCloseDialog = null;
      resetDataView.setOnClickListener(null);
      target.mTxtResetData = null;
      filterDoneView.setOnClickListener(null);
      target.mTxtShopFilterDone = null;
      target.txtAsc = null;
      target.txtDesc = null;
    }
  }
}
