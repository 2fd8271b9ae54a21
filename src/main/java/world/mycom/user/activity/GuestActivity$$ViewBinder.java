/*
 * Connects GuestActivity's layout to its fields and click handlers. bind finds six required views
 * by id, casts each into the matching field on the target, and gives the registration, viewMyCom
 * and cancel views debounced click listeners that call the activity's handler methods. The
 * returned InnerUnbinder keeps its own references to those three clickable views, so unbind can
 * remove their listeners whatever state the target's fields are in. bind needs the activity's
 * content view already set, and unbind can run only once.
 */
package world.mycom.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class GuestActivity$$ViewBinder<T extends GuestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source. The quoted text names the
    // field, and the handler method if there is one, for that failure message.
    view = finder.findRequiredView(source, R.id.viewCheck, "field 'viewCheck'");
    target.viewCheck = finder.castView(view, R.id.viewCheck, "field 'viewCheck'");
    view = finder.findRequiredView(source, R.id.registration, "field 'registration' and method 'onRegistrationlClick'");
    target.registration = finder.castView(view, R.id.registration, "field 'registration'");
    // Kept on the unbinder because clearFields nulls target.registration but still has to remove
    // this listener.
    unbinder.registrationView = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable step runs on
    // the main thread, so a fast double tap calls onRegistrationlClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistrationlClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewMyCom, "field 'viewMyCom' and method 'onViewMyComClick'");
    target.viewMyCom = finder.castView(view, R.id.viewMyCom, "field 'viewMyCom'");
    unbinder.viewMyComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMyComClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCencelClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCencelClick(p0);
      }
    });
    // note and GuestAgreeText get fields only. The activity applies their bold style and clickable
    // span itself in onCreate.
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    view = finder.findRequiredView(source, R.id.GuestAgreeText, "field 'GuestAgreeText'");
    target.GuestAgreeText = finder.castView(view, R.id.GuestAgreeText, "field 'GuestAgreeText'");
    return unbinder;
  }

  /**
   * Protected so a binder for a GuestActivity subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuestActivity> implements Unbinder {
    private T target;

    View registrationView;

    View viewMyComView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings are already cleared, so a second call throws instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is removed next to its field. Nulling the fields alone would leave the views
     * holding listeners that reference the activity.
     */
    protected void clearFields(T target) {
      target.viewCheck = null;
      registrationView.setOnClickListener(null);
      target.registration = null;
      viewMyComView.setOnClickListener(null);
      target.viewMyCom = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
      target.note = null;
      target.GuestAgreeText = null;
    }
  }
}
