/*
 * Connects the forgot-password screen's views to its fields and click handlers, and can undo that
 * connection later. bind finds each required view by id in the source, casts it to the field's
 * type, stores it on the target activity, and gives the back arrow, cancel icon and recover button
 * click listeners that call back into the activity. The returned InnerUnbinder keeps the three
 * clickable views, so unbind can detach their listeners and then clear the activity's view fields.
 */
package world.mycom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;

import world.mycom.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ViewBinder<T> {
  /**
   * Five ids must be present in the layout: imageBack, linParent, edtEmail, cancel_fp and
   * btnRecover. findRequiredView fails when any of them is missing, so a layout change that drops
   * one breaks binding at startup.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageBack, "field 'imgBack' and method 'onBackArrowClick'");
    target.imgBack = finder.castView(view, R.id.imageBack, "field 'imgBack'");
    // The view is kept on the unbinder because releaseViews must remove this listener after the
    // activity's own field has been cleared.
    unbinder.backArrowView = view;
    // The debouncing listener makes one quick burst of taps call onBackArrowClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.mEditText = finder.castView(finder.findRequiredView(source, R.id.edtEmail, "field 'mEditText'"), R.id.edtEmail, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.cancel_fp, "field 'mCancelFp' and method 'onClick'");
    target.mCancelFp = finder.castView(view, R.id.cancel_fp, "field 'mCancelFp'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The recover button has no field on the activity, so the unbinder is the only place that
    // keeps a reference for removing its listener.
    view = finder.findRequiredView(source, R.id.btnRecover, "method 'onRecoverClick'");
    unbinder.recoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRecoverClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordActivity> implements Unbinder {
    private T target;

    View backArrowView;

    View cancelView;

    View recoverView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the matching fields are nulled. The
     * stored views still hold the listeners even after the activity loses its references.
     */
    protected void releaseViews(T target) {
      backArrowView.setOnClickListener(null);
      target.imgBack = null;
      target.linParent = null;
      target.mEditText = null;
      cancelView.setOnClickListener(null);
      target.mCancelFp = null;
      recoverView.setOnClickListener(null);
    }
  }
}
