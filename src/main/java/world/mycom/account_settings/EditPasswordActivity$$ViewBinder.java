/*
 * Binds EditPasswordActivity's views for ButterKnife. bind resolves each required view by id,
 * casts it into the matching target field, and attaches debounced listeners that forward to
 * onSaveClick, onForgetPasswordClick and onBackArrowClick. The InnerUnbinder it returns holds
 * those three clickable views; unbind clears their listeners and nulls the target's fields, and it
 * works once per binding.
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

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id, or a view that cannot be cast to the field's type, fails here with the quoted
    // description, so the layout must provide all three password fields.
    target.edtOldPassword = finder.castView(finder.findRequiredView(source, R.id.edtOldPassword, "field 'edtOldPassword'"), R.id.edtOldPassword, "field 'edtOldPassword'");
    target.edtNewPassword = finder.castView(finder.findRequiredView(source, R.id.edtNewPassword, "field 'edtNewPassword'"), R.id.edtNewPassword, "field 'edtNewPassword'");
    target.edtConfirmNewPassword = finder.castView(finder.findRequiredView(source, R.id.edtConfirmNewPassword, "field 'edtConfirmNewPassword'"), R.id.edtConfirmNewPassword, "field 'edtConfirmNewPassword'");
    View view;
    view = finder.findRequiredView(source, R.id.btnSavePassword, "field 'btnSavePassword' and method 'onSaveClick'");
    target.btnSavePassword = finder.castView(view, R.id.btnSavePassword, "field 'btnSavePassword'");
    unbinder.saveButtonView = view;
    // The debouncing listener ignores clicks arriving before the previous click's re-enable has
    // run, which filters out near-simultaneous taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    // txtForgetPassword is both a target field and a click source, so it is cast into the field
    // and also kept in the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.txtForgetPassword, "field 'txtForgetPassword' and method 'onForgetPasswordClick'");
    target.txtForgetPassword = finder.castView(view, R.id.txtForgetPassword, "field 'txtForgetPassword'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClick(p0);
      }
    });
    target.txtToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'"), R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    // imageBack has no field on the target; backButtonView is the only reference releaseViews has
    // for clearing its listener.
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackArrowClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder bound to the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditPasswordActivity> implements Unbinder {
    private T target;

    View saveButtonView;

    View forgetPasswordView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views kept in the unbinder rather than through target
     * fields, so imageBack is covered as well.
     */
    protected void releaseViews(T target) {
      target.edtOldPassword = null;
      target.edtNewPassword = null;
      target.edtConfirmNewPassword = null;
      saveButtonView.setOnClickListener(null);
      target.btnSavePassword = null;
      forgetPasswordView.setOnClickListener(null);
      target.txtForgetPassword = null;
      target.txtToolbarTitle = null;
      target.linParent = null;
      backButtonView.setOnClickListener(null);
    }
  }
}
