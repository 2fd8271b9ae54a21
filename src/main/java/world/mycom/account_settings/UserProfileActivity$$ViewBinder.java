/*
 * Wires UserProfileActivity to its layout. bind looks up the two title text views and stores them
 * in the activity's fields, then attaches click listeners that forward to its handlers, recording
 * each clicked view in the unbinder. unbind later nulls those fields and removes the listeners,
 * and may run only once per bind.
 */
package world.mycom.account_settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each listener view can be stored in it as soon as
    // it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view is
    // not a FancyTextview.
    view = finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = (FancyTextview) finder.castView(view, R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txtProfileUser, "field 'txtProfileUser'");
    target.txtProfileUser = (FancyTextview) finder.castView(view, R.id.txtProfileUser, "field 'txtProfileUser'");
    // Edit name, change email, change password and shipping address all go to
    // onAccountOptionClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txtEditName, "method 'onAccountOptionClick'");
    unbinder.view1 = view;
    // The debouncing listener ignores further taps until the main thread has run its next posted
    // task, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAccountOptionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtChangeEmail, "method 'onAccountOptionClick'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAccountOptionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtChangePassword, "method 'onAccountOptionClick'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAccountOptionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShippingAddress, "method 'onAccountOptionClick'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAccountOptionClick(p0);
      }
    });
    // Language goes to onLanguageClick, which opens its screen without a login check.
    view = finder.findRequiredView(source, R.id.txtLanguage, "method 'onLanguageClick'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLanguageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackArrowClick'");
    unbinder.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserProfileActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    View view6;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of clearing views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulling the fields and the listeners leaves the views with no route back to the activity
     * after unbind.
     */
    protected void clearFields(T target) {
      target.txtToolbarTitle = null;
      target.txtProfileUser = null;
      view1.setOnClickListener(null);
      view2.setOnClickListener(null);
      view3.setOnClickListener(null);
      view4.setOnClickListener(null);
      view5.setOnClickListener(null);
      view6.setOnClickListener(null);
    }
  }
}
