/*
 * Fills the view fields of a ShippingAddressActivity, hooks its back arrow, and returns an
 * unbinder that undoes both. bind assigns linParent, rvAddress and txtToolbarTitle directly on the
 * target after a checked cast. The back arrow is kept only on the unbinder so that its listener
 * can be removed later. unbind nulls the three fields, clears the listener, and can run just once.
 */
package world.mycom.account_settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    // castView checks the found view against the field type, so a layout that uses another widget
    // for this id fails at bind time instead of at a later use.
    target.linParent = (LinearLayout) finder.castView(view, R.id.linParent, "field 'linParent'");
    view = finder.findRequiredView(source, R.id.rvAddress, "field 'rvAddress'");
    target.rvAddress = (RecyclerView) finder.castView(view, R.id.rvAddress, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = (FancyTextview) finder.castView(view, R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackArrowClick'");
    unbinder.backView = (View) view;
    // The debouncing listener filters clicks that arrive together, so one burst of taps does not
    // reach onBackArrowClick repeatedly.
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

  protected static class InnerUnbinder<T extends ShippingAddressActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbound, the target reference is gone, so a repeat call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Nulling the fields lets the views go with the layout even if the activity object lives on.
      target.linParent = null;
      target.rvAddress = null;
      target.txtToolbarTitle = null;
      backView.setOnClickListener(null);
    }
  }
}
