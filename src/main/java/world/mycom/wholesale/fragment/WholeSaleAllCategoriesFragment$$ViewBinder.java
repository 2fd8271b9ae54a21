/*
 * Binds four required views of the WholeSaleAllCategoriesFragment layout to the fragment's fields.
 * It returns an unbinder that clears those fields again. bind looks up each id in the source view
 * and casts it to the field's type before assigning it. The InnerUnbinder keeps the target until
 * unbind is called once.
 */
package world.mycom.wholesale.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleAllCategoriesFragment$$ViewBinder<T extends WholeSaleAllCategoriesFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the same object can clear
    // exactly the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is absent from the inflated layout, and castView
    // fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager_images'");
    target.viewPager_images = finder.castView(view, R.id.view_pager, "field 'viewPager_images'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView_items'");
    target.recyclerView_items = finder.castView(view, R.id.recycleview, "field 'recyclerView_items'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
    target.fancyTextview_no_records_found = finder.castView(view, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
    view = finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'linearLayout_dots'");
    target.linearLayout_dots = finder.castView(view, R.id.viewPagerCountDots, "field 'linearLayout_dots'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WholeSaleAllCategoriesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of passing silently, because target was set to null on the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls the same four fields that bind assigns; a binding added to bind needs a matching line
     * here, or its view outlives the fragment's view.
     */
    protected void unbindViews(T target) {
      target.viewPager_images = null;
      target.recyclerView_items = null;
      target.fancyTextview_no_records_found = null;
      target.linearLayout_dots = null;
    }
  }
}
