/*
 * Connects a ConfigurableDialogFragment's view fields and button clicks to the views of an
 * inflated layout, and returns an Unbinder that undoes this. bind looks up each required view by
 * id through the Finder, casts it to the field's type and stores it on the target. Both buttons
 * also get a debounced listener that forwards to onViewClicked. The two button views are kept on
 * the unbinder so that their listeners can be removed later. unbind may run only once, and a
 * second call throws.
 */
package world.mycom.ecommerce.fragment;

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

public class ConfigurableDialogFragment$$ViewBinder<T extends ConfigurableDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the button views can be recorded on it as each one is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so the layout must
    // contain every id bound here.
    view = (View) finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = (FancyButton) finder.castView(view, R.id.btnCancel, "field 'mBtnCancel'");
    unbinder.view1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnDone, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = (FancyButton) finder.castView(view, R.id.btnDone, "field 'mBtnDone'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned to fields and get no listener, so the unbinder needs
    // no reference to them.
    target.mLblWheel1 = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.lblWheel1, "field 'mLblWheel1'"), R.id.lblWheel1, "field 'mLblWheel1'");
    target.mWheel1 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheel1, "field 'mWheel1'"), R.id.wheel1, "field 'mWheel1'");
    target.mLblWheel2 = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.lblWheel2, "field 'mLblWheel2'"), R.id.lblWheel2, "field 'mLblWheel2'");
    target.mWheel2 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheel2, "field 'mWheel2'"), R.id.wheel2, "field 'mWheel2'");
    target.mTxtQuantity = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtQuantity, "field 'mTxtQuantity'"), R.id.txtQuantity, "field 'mTxtQuantity'");
    target.mWheelQunatity = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheelQunatity, "field 'mWheelQunatity'"), R.id.wheelQunatity, "field 'mWheelQunatity'");
    target.linWheel1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linWheel1, "field 'linWheel1'"), R.id.linWheel1, "field 'linWheel1'");
    target.linWheel2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linWheel2, "field 'linWheel2'"), R.id.linWheel2, "field 'linWheel2'");
    return unbinder;
  }

  /**
   * Builds the unbinder through an overridable method, so a subclass binder can return its own
   * InnerUnbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfigurableDialogFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private T target;

    /**
     * Holds the cancel button view so that unbindFields can detach its click listener; view2 does
     * the same for the done button.
     */
    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second call, because the target reference is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Removes both click listeners and then nulls every bound field, so the fragment no longer
     * holds any view from the layout.
     */
    protected void unbindFields(T target) {
      view1.setOnClickListener(null);
      target.mBtnCancel = null;
      view2.setOnClickListener(null);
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
