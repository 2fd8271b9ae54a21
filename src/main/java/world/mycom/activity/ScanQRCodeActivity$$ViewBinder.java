/*
 * Sends debounced clicks on the view with id imgVwCancel to ScanQRCodeActivity.onCancelClick. No
 * fields are bound. The unbinder keeps the cancel view in view1 only so unbind can remove the
 * click listener, and a second unbind throws.
 */
package world.mycom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ScanQRCodeActivity$$ViewBinder<T extends ScanQRCodeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without imgVwCancel fails here with an error naming onCancelClick.
    view = finder.findRequiredView(source, R.id.imgVwCancel, "method 'onCancelClick'");
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScanQRCodeActivity> implements Unbinder {
    private T target;

    View view1;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Detaching the listener keeps later clicks from reaching a finished activity.
      view1.setOnClickListener(null);
    }
  }
}
