/*
 * Butter Knife binding for RegistrationNewFragment. bind looks up the register button and the
 * close icon in the inflated view and wires each to the fragment's handler through a debouncing
 * listener. It returns an unbinder that keeps both views, so unbind can detach those listeners.
 */
package world.mycom.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class RegistrationNewFragment$$ViewBinder<T extends RegistrationNewFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the handler name given
    // here appears in that error.
    view = finder.findRequiredView(source, R.id.btnRegisterMember, "method 'onRegisterClick'");
    unbinder.view1 = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // handled, so a double tap does not start registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgRegistrationClose, "method 'onCloseClick'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistrationNewFragment> implements Unbinder {
    private T target;

    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound marker: it is nulled after the first unbind, so a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      view1.setOnClickListener(null);
      view2.setOnClickListener(null);
    }
  }
}
