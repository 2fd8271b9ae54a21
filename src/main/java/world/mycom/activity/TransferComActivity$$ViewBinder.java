/*
 * Connects the transfer screen's six fields to the views in an inflated layout, then releases them
 * again. bind looks up each view by resource id in source, casts it to the field's type and
 * assigns it to the target. bind returns an InnerUnbinder that holds the target. A single unbind
 * call later sets the same six fields back to null.
 */
package world.mycom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;
import world.mycom.custom.PasscodeView;

public class TransferComActivity$$ViewBinder<T extends TransferComActivity> implements ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, and castView then checks that it has the field's
   * type. The quoted "field '…'" text names the field in ButterKnife's error if a view is absent
   * or of the wrong type. The unbinder is created before any field is assigned, and it is returned
   * unchanged.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.medt_mycome_from_card_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_my_com_from_card_number, "field 'medt_mycome_from_card_number'"), R.id.edt_my_com_from_card_number, "field 'medt_mycome_from_card_number'");
    target.medt_mycome_to_card_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_my_com_to_card_number, "field 'medt_mycome_to_card_number'"), R.id.edt_my_com_to_card_number, "field 'medt_mycome_to_card_number'");
    target.medt_mycome_amount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_my_com_amount, "field 'medt_mycome_amount'"), R.id.edt_my_com_amount, "field 'medt_mycome_amount'");
    target.medt_mycome_description = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_my_com_description, "field 'medt_mycome_description'"), R.id.edt_my_com_description, "field 'medt_mycome_description'");
    target.medt_mycome_pin = (PasscodeView) finder.castView((View) finder.findRequiredView(source, R.id.edt_my_com_pin, "field 'medt_mycome_pin'"), R.id.edt_my_com_pin, "field 'medt_mycome_pin'");
    target.mtxt_mycome_transfer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_my_com_transfer_come, "field 'mtxt_mycome_transfer'"), R.id.txt_my_com_transfer_come, "field 'mtxt_mycome_transfer'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder whose clearFields also nulls
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TransferComActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference is nulled after the fields are cleared. A second unbind call therefore
     * finds null and throws IllegalStateException, so each unbinder can unbind once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.medt_mycome_from_card_number = null;
      target.medt_mycome_to_card_number = null;
      target.medt_mycome_amount = null;
      target.medt_mycome_description = null;
      target.medt_mycome_pin = null;
      target.mtxt_mycome_transfer = null;
    }
  }
}
