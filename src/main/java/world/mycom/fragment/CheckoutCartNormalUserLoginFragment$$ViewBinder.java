/*
 * Wires the member checkout login fragment's views for ButterKnife. bind finds the login button,
 * the email and password fields, the forgot-password text and the sign-up text in the given
 * source, and assigns them to the fragment. It attaches debounced click listeners that call
 * onSignInClick, onForgotPasswordClick and onRegisterNowClick. The three clickable views are also
 * kept on the returned InnerUnbinder. Its unbind detaches those listeners, nulls each bound field
 * on the fragment, and throws if called a second time.
 */
package world.mycom.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class CheckoutCartNormalUserLoginFragment$$ViewBinder<T extends CheckoutCartNormalUserLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click binding; a missing id throws with a message
    // naming both the field and the method.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'buttonlogin' and method 'onSignInClick'");
    target.buttonlogin = (Button) finder.castView(view, R.id.btnLogin, "field 'buttonlogin'");
    unbinder.buttonLoginView = view;
    // Debouncing drops rapid repeat taps, so one press sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick(p0);
      }
    });
    target.edt_email = (FancyEditText) finder.castView(finder.findRequiredView(source, R.id.edtLoginEmail, "field 'edt_email'"), R.id.edtLoginEmail, "field 'edt_email'");
    target.edt_password = (FancyEditText) finder.castView(finder.findRequiredView(source, R.id.edtLoginPwd, "field 'edt_password'"), R.id.edtLoginPwd, "field 'edt_password'");
    view = finder.findRequiredView(source, R.id.txtForgotPwd, "field 'txt_Forgot_pw' and method 'onForgotPasswordClick'");
    target.txt_Forgot_pw = (FancyTextview) finder.castView(view, R.id.txtForgotPwd, "field 'txt_Forgot_pw'");
    unbinder.forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSignUp, "field 'txtSignUp' and method 'onRegisterNowClick'");
    target.txtSignUp = (FancyTextview) finder.castView(view, R.id.txtSignUp, "field 'txtSignUp'");
    unbinder.signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNowClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own InnerUnbinder, for example one whose
   * releaseFields clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckoutCartNormalUserLoginFragment> implements Unbinder {
    private T target;

    View buttonLoginView;

    View forgotPasswordView;

    View signUpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copying to a local and clearing target after releaseFields makes the null check reject a
      // repeat unbind.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      // The listeners capture the fragment, so detaching them through the saved views drops those
      // references along with the nulled fields.
      buttonLoginView.setOnClickListener(null);
      target.buttonlogin = null;
      target.edt_email = null;
      target.edt_password = null;
      forgotPasswordView.setOnClickListener(null);
      target.txt_Forgot_pw = null;
      signUpView.setOnClickListener(null);
      target.txtSignUp = null;
    }
  }
}
