/*
 * Connects the views of the change-address screen to ChangeAddressActivity. bind looks up each
 * required view in source by id and casts it into the matching activity field. It also attaches
 * debounced click listeners that call the activity's handlers for the default-address radio
 * button, the update button and the back arrow. It returns an InnerUnbinder that remembers those
 * three clickable views, so that unbind can later null the fields and remove the listeners.
 */
package world.mycom.account_settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyRadioButton;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ChangeAddressActivity$$ViewBinder<T extends world.mycom.account_settings.ChangeAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type; the description string names the field in that error.
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.txtToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'"), R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    target.edtName = finder.castView(finder.findRequiredView(source, R.id.edtName, "field 'edtName'"), R.id.edtName, "field 'edtName'");
    target.edtCountry = finder.castView(finder.findRequiredView(source, R.id.edtCountry, "field 'edtCountry'"), R.id.edtCountry, "field 'edtCountry'");
    target.edtAddressLineOne = finder.castView(finder.findRequiredView(source, R.id.edtAddressLineOne, "field 'edtAddressLineOne'"), R.id.edtAddressLineOne, "field 'edtAddressLineOne'");
    target.edtAddressLineTwo = finder.castView(finder.findRequiredView(source, R.id.edtAddressLineTwo, "field 'edtAddressLineTwo'"), R.id.edtAddressLineTwo, "field 'edtAddressLineTwo'");
    target.edtZipCode = finder.castView(finder.findRequiredView(source, R.id.edtZipCode, "field 'edtZipCode'"), R.id.edtZipCode, "field 'edtZipCode'");
    target.edtState = finder.castView(finder.findRequiredView(source, R.id.edtState, "field 'edtState'"), R.id.edtState, "field 'edtState'");
    // The radio button is both a field and a click target, so one lookup serves both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.chkMakeDefaultAdd, "field 'chkMakeDefaultAdd' and method 'onRadioButtonClick'");
    target.chkMakeDefaultAdd = finder.castView(view, R.id.chkMakeDefaultAdd, "field 'chkMakeDefaultAdd'");
    unbinder.makeDefaultView = view;
    // Debouncing means a burst of quick taps dispatches one onRadioButtonClick, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    // btnUpdate and imageBack have no activity field, so the unbinder's reference is the only
    // handle clearBindings has to detach their listeners.
    view = finder.findRequiredView(source, R.id.btnUpdate, "method 'onAddClick'");
    unbinder.updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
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

  protected static class InnerUnbinder<T extends world.mycom.account_settings.ChangeAddressActivity> implements Unbinder {
    private T target;

    View makeDefaultView;

    View updateButtonView;

    View backArrowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so callers must call it once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    // Releases the bound views and detaches the click listeners
    protected void clearBindings(T target) {
      target.linParent = null;
      target.txtToolbarTitle = null;
      target.edtName = null;
      target.edtCountry = null;
      target.edtAddressLineOne = null;
      target.edtAddressLineTwo = null;
      target.edtZipCode = null;
      target.edtState = null;
      // Listeners are removed through the views stored at bind time, which stay reachable even
      // though the activity's fields are being set to null here.
      makeDefaultView.setOnClickListener(null);
      target.chkMakeDefaultAdd = null;
      updateButtonView.setOnClickListener(null);
      backArrowView.setOnClickListener(null);
    }
  }
}
