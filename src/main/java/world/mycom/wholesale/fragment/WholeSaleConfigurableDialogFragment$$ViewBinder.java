/*
 * Binds the dialog fragment's views from a layout source to its fields, and sends taps on both
 * buttons to onViewClicked. bind finds each required id through Finder and casts it to the field's
 * type. It keeps the two clickable views so that the returned unbinder can detach their listeners
 * later. unbind may run only once: target is nulled after release, so a second call throws.
 */
package world.mycom.wholesale.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.wheel.widget.WheelView;

import world.mycom.R;

public class WholeSaleConfigurableDialogFragment$$ViewBinder<T extends WholeSaleConfigurableDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // the method for that error.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = finder.castView(view, R.id.btnCancel, "field 'mBtnCancel'");
    unbinder.cancelView = view;
    // The debouncing listener drops repeated taps that arrive while a click is still being
    // handled, then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = finder.castView(view, R.id.btnDone, "field 'mBtnDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no listeners, so they are only found and cast. castView fails if a
    // view does not match its field's type.
    target.mLblWheel1 = finder.castView(finder.findRequiredView(source, R.id.lblWheel1, "field 'mLblWheel1'"), R.id.lblWheel1, "field 'mLblWheel1'");
    target.mWheel1 = finder.castView(finder.findRequiredView(source, R.id.wheel1, "field 'mWheel1'"), R.id.wheel1, "field 'mWheel1'");
    target.mLblWheel2 = finder.castView(finder.findRequiredView(source, R.id.lblWheel2, "field 'mLblWheel2'"), R.id.lblWheel2, "field 'mLblWheel2'");
    target.mWheel2 = finder.castView(finder.findRequiredView(source, R.id.wheel2, "field 'mWheel2'"), R.id.wheel2, "field 'mWheel2'");
    target.mTxtQuantity = finder.castView(finder.findRequiredView(source, R.id.txtQuantity, "field 'mTxtQuantity'"), R.id.txtQuantity, "field 'mTxtQuantity'");
    target.mWheelQunatity = finder.castView(finder.findRequiredView(source, R.id.wheelQunatity, "field 'mWheelQunatity'"), R.id.wheelQunatity, "field 'mWheelQunatity'");
    target.linWheel1 = finder.castView(finder.findRequiredView(source, R.id.linWheel1, "field 'linWheel1'"), R.id.linWheel1, "field 'linWheel1'");
    target.linWheel2 = finder.castView(finder.findRequiredView(source, R.id.linWheel2, "field 'linWheel2'"), R.id.linWheel2, "field 'linWheel2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two clickable views, so that unbinding can reach them after bind
   * returns.
   */
  protected static class InnerUnbinder<T extends WholeSaleConfigurableDialogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View doneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after release is what makes a repeated unbind fail here rather than touch
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so no click handler keeps the fragment
     * reachable; every field assigned in bind is cleared.
     */
    protected void releaseViews(T target) {
      cancelView.setOnClickListener(null);
      target.mBtnCancel = null;
      doneView.setOnClickListener(null);
      target.mBtnDone = null;
      target.mLblWheel1 = null;
      target.mWheel1 = null;
      target.mLblWheel2 = null;
      target.mWheel2 = null;
      target.mTxtQuantity = null;
      target.mWheelQunatity = null;
      target.linWheel1 = null;
      target.linWheel2 = null;
    }
  }
}
