/*
 * Connects LoginFragment's inflated view to its fields and click handlers. bind finds eleven
 * required views by id inside the given source, casts them into the fragment's fields, and gives
 * seven of them debounced click listeners that call the matching handler on the fragment. The
 * returned InnerUnbinder keeps its own references to those seven clickable views, so unbind can
 * strip their listeners and null every bound field. LoginFragment passes its freshly inflated root
 * view as the source, so binding happens after inflation, and unbind can run only once.
 */
package world.mycom.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any view is looked up so each clickable view can be stored on it
    // straight away.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted text names the field,
    // and any handler method, for that error.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.registration, "field 'txtRegistration' and method 'onRegisterNowClick'");
    target.txtRegistration = finder.castView(view, R.id.registration, "field 'txtRegistration'");
    // Stored separately because clearFields nulls txtRegistration but must still detach this
    // listener.
    unbinder.registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNowClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgotPassword, "field 'txtForgot_Password' and method 'onForgotPasswordClick'");
    target.txtForgot_Password = finder.castView(view, R.id.forgotPassword, "field 'txtForgot_Password'");
    unbinder.forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick(p0);
      }
    });
    // txtWelcome and the two edit fields get no listeners. The fragment reads the edit fields'
    // text in onSignInClick.
    view = finder.findRequiredView(source, R.id.txtWelcome, "field 'txtWelcome'");
    target.txtWelcome = finder.castView(view, R.id.txtWelcome, "field 'txtWelcome'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'edt_username'");
    target.edt_username = finder.castView(view, R.id.user_name, "field 'edt_username'");
    view = finder.findRequiredView(source, R.id.usr_password, "field 'edt_password'");
    target.edt_password = finder.castView(view, R.id.usr_password, "field 'edt_password'");
    view = finder.findRequiredView(source, R.id.Login, "field 'Login_button' and method 'onSignInClick'");
    target.Login_button = finder.castView(view, R.id.Login, "field 'Login_button'");
    unbinder.loginView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables on the main
    // thread, so a double tap does not call onSignInClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_skip_registration, "field 'btn_skip_registration' and method 'onRegistrationSkipClick'");
    target.btn_skip_registration = finder.castView(view, R.id.btn_skip_registration, "field 'btn_skip_registration'");
    unbinder.skipRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistrationSkipClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtLanguage, "field 'txtLanguage' and method 'onLanguageClick'");
    target.txtLanguage = finder.castView(view, R.id.txtLanguage, "field 'txtLanguage'");
    unbinder.languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick(p0);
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
    // The listener is attached even though the fragment hides this view when its layout is
    // created.
    view = finder.findRequiredView(source, R.id.txtRedeemMyCard, "field 'mTxtVwRedeemMyCard' and method 'onRedeemMyCardClick'");
    target.mTxtVwRedeemMyCard = finder.castView(view, R.id.txtRedeemMyCard, "field 'mTxtVwRedeemMyCard'");
    unbinder.redeemMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemMyCardClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a LoginFragment subclass can supply an InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    private T target;

    View registrationView;

    View forgotPasswordView;

    View loginView;

    View skipRegistrationView;

    View languageView;

    View cancelView;

    View redeemMyCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as cleared, so a repeated unbind throws rather than
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Every one of the seven stored views loses its listener and every bound field is nulled, so
     * neither the views nor the unbinder keep the fragment reachable through these bindings.
     */
    protected void clearFields(T target) {
      target.mScrollView = null;
      registrationView.setOnClickListener(null);
      target.txtRegistration = null;
      forgotPasswordView.setOnClickListener(null);
      target.txtForgot_Password = null;
      target.txtWelcome = null;
      target.edt_username = null;
      target.edt_password = null;
      loginView.setOnClickListener(null);
      target.Login_button = null;
      skipRegistrationView.setOnClickListener(null);
      target.btn_skip_registration = null;
      languageView.setOnClickListener(null);
      target.txtLanguage = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
      redeemMyCardView.setOnClickListener(null);
      target.mTxtVwRedeemMyCard = null;
    }
  }
}
