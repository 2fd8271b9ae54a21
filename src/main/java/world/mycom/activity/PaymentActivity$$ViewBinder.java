/*
 * Wires PaymentActivity's amount and balance texts, card number field and PIN view to their layout
 * ids, and sends debounced clicks on btnPay to onPayClick. The returned unbinder keeps the pay
 * button in view1, so unbind can detach its listener as well as null the four fields. Each bind's
 * unbinder works once.
 */
package world.mycom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;
import world.mycom.custom.PasscodeView;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtPayAmount, "field 'mTxtAmount'");
    target.mTxtAmount = (FancyTextview) finder.castView(view, R.id.txtPayAmount, "field 'mTxtAmount'");
    view = finder.findRequiredView(source, R.id.txtPayBalance, "field 'mTxtBalance'");
    target.mTxtBalance = (FancyTextview) finder.castView(view, R.id.txtPayBalance, "field 'mTxtBalance'");
    view = finder.findRequiredView(source, R.id.edtPayCardNumber, "field 'mEdtCardNumber'");
    target.mEdtCardNumber = (FancyEditText) finder.castView(view, R.id.edtPayCardNumber, "field 'mEdtCardNumber'");
    view = finder.findRequiredView(source, R.id.edtPayPin, "field 'mEdtPin'");
    target.mEdtPin = (PasscodeView) finder.castView(view, R.id.edtPayPin, "field 'mEdtPin'");
    // The description names the method, so a layout without btnPay fails with a message pointing
    // at onPayClick.
    view = finder.findRequiredView(source, R.id.btnPay, "method 'onPayClick'");
    unbinder.view1 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // re-enabled on a later frame, so a fast double tap reaches onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so clearFields can remove the click listener set in bind.
     */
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
      target.mTxtAmount = null;
      target.mTxtBalance = null;
      target.mEdtCardNumber = null;
      target.mEdtPin = null;
      // Removing the listener stops the button from calling into an activity whose bound fields
      // are already null.
      view1.setOnClickListener(null);
    }
  }
}
