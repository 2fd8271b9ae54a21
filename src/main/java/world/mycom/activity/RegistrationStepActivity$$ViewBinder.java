/*
 * Binds the registration host's frame layout into mFrameLayout and returns an unbinder that nulls
 * it again. bind fails if the layout has no frameLayout id or if that view is not a FrameLayout.
 */
package world.mycom.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class RegistrationStepActivity$$ViewBinder<T extends RegistrationStepActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistrationStepActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws IllegalStateException on a second call, since target is nulled after the first call
     * clears the field.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mFrameLayout = null;
    }
  }
}
