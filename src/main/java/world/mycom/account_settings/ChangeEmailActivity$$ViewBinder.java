/*
 * Connects the views of the change-email screen to ChangeEmailActivity. bind casts each required
 * view into its activity field and attaches debounced click listeners, so the send button calls
 * onSaveClick and the back arrow calls onBackArrowClick. The returned InnerUnbinder keeps those
 * two views so unbind can null the fields and remove their listeners; a second unbind throws
 * because target is already null.
 */
package world.mycom.account_settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ChangeEmailActivity$$ViewBinder<T extends world.mycom.account_settings.ChangeEmailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view missing from source or of the wrong type makes findRequiredView or castView throw,
    // with the description naming the field.
    target.edtCurrentEmail = finder.castView(finder.findRequiredView(source, R.id.edtCurrentEmail, "field 'edtCurrentEmail'"), R.id.edtCurrentEmail, "field 'edtCurrentEmail'");
    target.edtNewEmail = finder.castView(finder.findRequiredView(source, R.id.edtNewEmail, "field 'edtNewEmail'"), R.id.edtNewEmail, "field 'edtNewEmail'");
    target.edtConfirmEmail = finder.castView(finder.findRequiredView(source, R.id.edtConfirmEmail, "field 'edtConfirmEmail'"), R.id.edtConfirmEmail, "field 'edtConfirmEmail'");
    // One lookup serves both the btnSendEmail field and its click handler.
    view = finder.findRequiredView(source, R.id.btnSendEmail, "field 'btnSendEmail' and method 'onSaveClick'");
    target.btnSendEmail = finder.castView(view, R.id.btnSendEmail, "field 'btnSendEmail'");
    unbinder.sendEmailView = view;
    // Debouncing dispatches one onSaveClick for a burst of quick taps, so a burst leads to at most
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.txtToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'"), R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    // imageBack has no field, so backArrowView is the only handle clearBindings has to remove its
    // listener.
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackArrowClick'");
    unbinder.backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.account_settings.ChangeEmailActivity> implements Unbinder {
    private T target;

    View sendEmailView;

    View backArrowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    // Releases the bound views and detaches the click listeners
    protected void clearBindings(T target) {
      target.edtCurrentEmail = null;
      target.edtNewEmail = null;
      target.edtConfirmEmail = null;
      // Listeners are detached through the views stored at bind time, not through the activity
      // fields being cleared here.
      sendEmailView.setOnClickListener(null);
      target.btnSendEmail = null;
      target.linParent = null;
      target.txtToolbarTitle = null;
      backArrowView.setOnClickListener(null);
    }
  }
}
