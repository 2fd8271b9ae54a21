/*
 * Binds the three view fields of ShopLandingGridAdapter.ViewHolder to views found by id in a row,
 * and returns an Unbinder that later sets those fields back to null. bind looks up each view as
 * required and casts it to the field's type, passing the field name for error messages. unbind may
 * be called only once.
 */
package world.mycom.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopLandingGridAdapter$ViewHolder$$ViewBinder<T extends ShopLandingGridAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with an exception naming the field if the row layout lacks the id,
    // so each adapter layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.txtChildCatTitle, "field 'item'");
    target.item = (FancyTextview) finder.castView(view, R.id.txtChildCatTitle, "field 'item'");
    view = finder.findRequiredView(source, R.id.imgSubCategory, "field 'imgSubCategory'");
    target.imgSubCategory = (ImageView) finder.castView(view, R.id.imgSubCategory, "field 'imgSubCategory'");
    view = finder.findRequiredView(source, R.id.relGridParent, "field 'relGridParent'");
    target.relGridParent = (RelativeLayout) finder.castView(view, R.id.relGridParent, "field 'relGridParent'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, for example one that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopLandingGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.item = null;
      target.imgSubCategory = null;
      target.relGridParent = null;
    }
  }
}
