/*
 * Connects NotificationActivity's list and empty-state text to the views with ids rvNotification
 * and txtNoRecord. It returns an unbinder that later sets both fields back to null. bind has to
 * run before the activity touches either field, and unbind may be called only once.
 */
package world.mycom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // fails when the view is not of the field's type, so a layout without these views stops here.
    view = finder.findRequiredView(source, R.id.rvNotification, "field 'mRvNotification'");
    target.mRvNotification = (RecyclerView) finder.castView(view, R.id.rvNotification, "field 'mRvNotification'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = (FancyTextview) finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mRvNotification = null;
      target.mTxtNoRecord = null;
    }
  }
}
