/*
 * Looks up five required views by id in the source and stores each one in its FancyTextview field
 * on the ServiceSortActivity target. The close, reset and done views are also wired to the
 * activity's matching click handlers through debouncing listeners. The ascending and descending
 * views only get their fields set here. The returned InnerUnbinder keeps the three clickable views
 * so that unbind can detach their listeners later, and it allows only one unbind.
 */
package world.mycom.service.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceSortActivity$$ViewBinder<T extends ServiceSortActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id is reported with this description string, so the field and method named in it
    // show up in the failure message.
    view = finder.findRequiredView(source, R.id.txt_close_dialog, "field 'mTxtCloseDialog' and method 'onMTxtCloseDialogClicked'");
    target.mTxtCloseDialog = finder.castView(view, R.id.txt_close_dialog, "field 'mTxtCloseDialog'");
    // The raw view is kept on the unbinder because releaseViews must clear its listener, and the
    // target field pointing at it is nulled in the same step.
    unbinder.closeDialogView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onMTxtCloseDialogClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMTxtCloseDialogClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reset_data, "field 'mTxtResetData' and method 'onMTxtResetDataClicked'");
    target.mTxtResetData = finder.castView(view, R.id.txt_reset_data, "field 'mTxtResetData'");
    unbinder.resetDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMTxtResetDataClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_shop_filter_done, "field 'mTxtShopFilterDone' and method 'onMTxtShopFilterDoneClicked'");
    target.mTxtShopFilterDone = finder.castView(view, R.id.txt_shop_filter_done, "field 'mTxtShopFilterDone'");
    unbinder.shopFilterDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMTxtShopFilterDoneClicked(p0);
      }
    });
    // txtAsc and txtDesc get no listener here, because the activity attaches its own click
    // listeners to them in onCreate.
    target.txtAsc = finder.castView(finder.findRequiredView(source, R.id.txtAsc, "field 'txtAsc'"), R.id.txtAsc, "field 'txtAsc'");
    target.txtDesc = finder.castView(finder.findRequiredView(source, R.id.txtDesc, "field 'txtDesc'"), R.id.txtDesc, "field 'txtDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceSortActivity> implements Unbinder {
    private T target;

    View closeDialogView;

    View resetDataView;

    View shopFilterDoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: once releaseViews has run it is set to null, so a second
      // unbind throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * The three clickable views lose their listeners before their fields are nulled; txtAsc and
     * txtDesc only have fields to clear.
     */
    protected void releaseViews(T target) {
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
