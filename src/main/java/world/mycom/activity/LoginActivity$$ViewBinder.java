/*
 * Binds the login screen's coordinator layout to the activity's field and clears it again on
 * unbind. bind looks up the one required view and casts it, and InnerUnbinder only has that field
 * to release.
 */
package world.mycom.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * The layout must contain R.id.coordinatorlayout, or binding fails when the screen is created.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorLayout'"), R.id.coordinatorlayout, "field 'coordinatorLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Refuses a second unbind, because the target reference is dropped after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.coordinatorLayout = null;
    }
  }
}
