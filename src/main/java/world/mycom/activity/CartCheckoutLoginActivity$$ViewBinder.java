/*
 * Binds CartCheckoutLoginActivity's view pager and tab strip into its fields and can release them
 * again. bind looks up each required view by id, casts it, and stores it in the target; the
 * returned InnerUnbinder keeps the target so unbind can null both fields once.
 */
package world.mycom.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class CartCheckoutLoginActivity$$ViewBinder<T extends CartCheckoutLoginActivity> implements ViewBinder<T> {
  /**
   * There are no click bindings here, so the unbinder only has to hold the target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager_myOperations, "field 'mVp_myoperations'");
    target.mVp_myoperations = (ViewPager) finder.castView(view, R.id.viewPager_myOperations, "field 'mVp_myoperations'");
    view = finder.findRequiredView(source, R.id.tabs_my_operations, "field 'mPt_myOperations_tabs'");
    target.mPt_myOperations_tabs = (TabLayout) finder.castView(view, R.id.tabs_my_operations, "field 'mPt_myOperations_tabs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * unbind throws on a second call, because target is set to null after the first call clears the
   * fields.
   */
  protected static class InnerUnbinder<T extends CartCheckoutLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Overridable so a subclass unbinder can clear more fields after these two.
     */
    protected void clearFields(T target) {
      target.mVp_myoperations = null;
      target.mPt_myOperations_tabs = null;
    }
  }
}
