/*
 * Binds five views from an inflated layout into the package-visible fields of an
 * AllCategoriesFragment, and returns an Unbinder that clears them again. bind looks up each id
 * with findRequiredView and casts the view to the field's type with castView. It then hands back
 * the InnerUnbinder that createUnbinder built around the same target. That unbinder works once: it
 * nulls its own target reference, so a second unbind call throws IllegalStateException.
 */
package world.mycom.ecommerce.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class AllCategoriesFragment$$ViewBinder<T extends AllCategoriesFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // is called.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error that ButterKnife raises when the id is missing
    // from the view tree.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager_images'");
    target.viewPager_images = finder.castView(view, R.id.view_pager, "field 'viewPager_images'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView_items'");
    target.recyclerView_items = finder.castView(view, R.id.recycleview, "field 'recyclerView_items'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
    target.fancyTextview_no_records_found = finder.castView(view, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
    view = finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'linearLayout_dots'");
    target.linearLayout_dots = finder.castView(view, R.id.viewPagerCountDots, "field 'linearLayout_dots'");
    view = finder.findRequiredView(source, R.id.sv_mainAllCat, "field 'mSvMainAllCat'");
    target.mSvMainAllCat = finder.castView(view, R.id.sv_mainAllCat, "field 'mSvMainAllCat'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCategoriesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The views are cleared before target is nulled; the null target is what makes a repeated
     * unbind throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigns, so a binding added to bind needs a matching
     * line here.
     */
    protected void clearViews(T target) {
      target.viewPager_images = null;
      target.recyclerView_items = null;
      target.fancyTextview_no_records_found = null;
      target.linearLayout_dots = null;
      target.mSvMainAllCat = null;
    }
  }
}
