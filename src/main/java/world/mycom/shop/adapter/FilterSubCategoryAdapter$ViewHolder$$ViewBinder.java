/*
 * Binds the four views of a FilterSubCategoryAdapter.ViewHolder to its fields, then later clears
 * them again. bind finds each view by resource id inside source through the Finder, casts it to
 * the field's type and stores it on the target. The returned InnerUnbinder keeps that target until
 * unbind sets the same four fields back to null.
 */
package world.mycom.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FilterSubCategoryAdapter$ViewHolder$$ViewBinder<T extends FilterSubCategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // throws and the method returns no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtChildCatTitle, "field 'item'");
    target.item = finder.castView(view, R.id.txtChildCatTitle, "field 'item'");
    view = finder.findRequiredView(source, R.id.imgSubCategory, "field 'imgSubCategory'");
    target.imgSubCategory = finder.castView(view, R.id.imgSubCategory, "field 'imgSubCategory'");
    view = finder.findRequiredView(source, R.id.relGridParent, "field 'relGridParent'");
    target.relGridParent = finder.castView(view, R.id.relGridParent, "field 'relGridParent'");
    view = finder.findRequiredView(source, R.id.linImage, "field 'linearLayout_circle_image'");
    target.linearLayout_circle_image = finder.castView(view, R.id.linImage, "field 'linearLayout_circle_image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FilterSubCategoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call on the same unbinder throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set, so the holder stops referencing the row's
     * views.
     */
    protected void clearFields(T target) {
      target.item = null;
      target.imgSubCategory = null;
      target.relGridParent = null;
      target.linearLayout_circle_image = null;
    }
  }
}
