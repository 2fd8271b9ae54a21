/*
 * Wires the guest checkout login fragment's views for ButterKnife. bind looks up the two text
 * fields, the continue button and the sign-up text in the given source and stores them on the
 * fragment. It routes clicks on the button to onSignInClick and clicks on the sign-up text to
 * onRegisterNowClick. It returns an InnerUnbinder that keeps the two clickable views, so unbind
 * can detach their listeners and null the fragment's fields, once per bind.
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

public class CheckoutCartGuestUserLoginFragment$$ViewBinder<T extends CheckoutCartGuestUserLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that message; castView then checks the view's type.
    target.edt_name = (FancyEditText) finder.castView(finder.findRequiredView(source, R.id.edtGLoginName, "field 'edt_name'"), R.id.edtGLoginName, "field 'edt_name'");
    target.edt_email = (FancyEditText) finder.castView(finder.findRequiredView(source, R.id.edtGLoginEmail, "field 'edt_email'"), R.id.edtGLoginEmail, "field 'edt_email'");
    View view;
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'buttonlogin' and method 'onSignInClick'");
    target.buttonlogin = (Button) finder.castView(view, R.id.btnContinue, "field 'buttonlogin'");
    // The raw view is kept on the unbinder so releaseFields can remove its click listener later.
    unbinder.buttonLoginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start two
    // sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick(p0);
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckoutCartGuestUserLoginFragment> implements Unbinder {
    private T target;

    View buttonLoginView;

    View signUpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After a first unbind target is null, so a second call on the same unbinder throws here
      // instead of releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.edt_name = null;
      target.edt_email = null;
      buttonLoginView.setOnClickListener(null);
      target.buttonlogin = null;
      signUpView.setOnClickListener(null);
      target.txtSignUp = null;
    }
  }
}
