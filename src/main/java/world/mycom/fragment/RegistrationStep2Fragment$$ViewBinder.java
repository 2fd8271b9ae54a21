/*
 * Connects RegistrationStep2Fragment's annotated fields to views in its layout, wires two click
 * handlers, and returns an unbinder that undoes both. bind looks up each required view by id,
 * casts it to the field's type and assigns it to the target. For the register button and the back
 * view it also stores the view in the unbinder and installs a listener that forwards taps to
 * onRegisterNowClick or onBackClick. unbind may run once: it removes both listeners, nulls every
 * bound field, then drops its reference to the target.
 */
package world.mycom.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class RegistrationStep2Fragment$$ViewBinder<T extends RegistrationStep2Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, and is used in the error raised when
    // source has no view with this id.
    view = finder.findRequiredView(source, R.id.btnRegisterNow, "field 'btnRegister' and method 'onRegisterNowClick'");
    target.btnRegister = finder.castView(view, R.id.btnRegisterNow, "field 'btnRegister'");
    // The raw view is kept so clearFields can remove its listener later.
    unbinder.btnRegisterView = view;
    // The debouncing listener passes one click through and ignores further clicks that arrive
    // before it resets, so a fast double tap calls onRegisterNowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRegisterNowClick(view);
      }
    });
    target.spCountry = finder.castView(finder.findRequiredView(source, R.id.spinnerCountry, "field 'spCountry'"), R.id.spinnerCountry, "field 'spCountry'");
    target.spState = finder.castView(finder.findRequiredView(source, R.id.spinnerState, "field 'spState'"), R.id.spinnerState, "field 'spState'");
    target.spCity = finder.castView(finder.findRequiredView(source, R.id.spinnerCity, "field 'spCity'"), R.id.spinnerCity, "field 'spCity'");
    target.mEt_addr = finder.castView(finder.findRequiredView(source, R.id.edtStreet, "field 'mEt_addr'"), R.id.edtStreet, "field 'mEt_addr'");
    target.mEt_zip = finder.castView(finder.findRequiredView(source, R.id.edtZip, "field 'mEt_zip'"), R.id.edtZip, "field 'mEt_zip'");
    target.mEt_phone = finder.castView(finder.findRequiredView(source, R.id.edtPhone, "field 'mEt_phone'"), R.id.edtPhone, "field 'mEt_phone'");
    target.mChckView = finder.castView(finder.findRequiredView(source, R.id.viewCheck, "field 'mChckView'"), R.id.viewCheck, "field 'mChckView'");
    target.tv_older = finder.castView(finder.findRequiredView(source, R.id.tv_older, "field 'tv_older'"), R.id.tv_older, "field 'tv_older'");
    target.mCheckBoxTerms = finder.castView(finder.findRequiredView(source, R.id.viewCheckTerm, "field 'mCheckBoxTerms'"), R.id.viewCheckTerm, "field 'mCheckBoxTerms'");
    target.tv_terms = finder.castView(finder.findRequiredView(source, R.id.tv_terms_link, "field 'tv_terms'"), R.id.tv_terms_link, "field 'tv_terms'");
    target.imageBack = finder.castView(finder.findRequiredView(source, R.id.imgBackLogo, "field 'imageBack'"), R.id.imgBackLogo, "field 'imageBack'");
    target.relParent = finder.castView(finder.findRequiredView(source, R.id.relParent, "field 'relParent'"), R.id.relParent, "field 'relParent'");
    // This listener goes on the view with id imageBack, which is looked up apart from the
    // imgBackLogo view held in the imageBack field.
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the click-bound views so their listeners can be cleared on unbind.
   */
  protected static class InnerUnbinder<T extends RegistrationStep2Fragment> implements Unbinder {
    /**
     * While target is non-null the bindings are live; unbind sets it to null.
     */
    private T target;

    View btnRegisterView;
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Removing the listener drops the anonymous class that still refers to the target, so the
      // view stops calling into the fragment.
      btnRegisterView.setOnClickListener(null);
      target.btnRegister = null;
      target.spCountry = null;
      target.spState = null;
      target.spCity = null;
      target.mEt_addr = null;
      target.mEt_zip = null;
      target.mEt_phone = null;
      target.mChckView = null;
      target.tv_older = null;
      target.mCheckBoxTerms = null;
      target.tv_terms = null;
      target.imageBack = null;
      target.relParent = null;
      backView.setOnClickListener(null);
    }
  }
}
