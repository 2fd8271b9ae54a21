/*
 * Binds six required views of the WholeSaleCategorisesFragment layout to the fragment's fields.
 * These are the subcategory list, the no-records text, the title, an image and two container
 * layouts. bind finds each id in the source, casts it to the field's type, assigns it and returns
 * an unbinder. That unbinder keeps the target and can null the same six fields exactly once.
 */
package world.mycom.wholesale.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleCategorisesFragment$$ViewBinder<T extends WholeSaleCategorisesFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so it already holds the target whose fields are being assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails immediately if the layout lacks the id, and castView fails if
    // the view's type differs from the field's.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView_items'");
    target.recyclerView_items = finder.castView(view, R.id.recycleview, "field 'recyclerView_items'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
    target.fancyTextview_no_records_found = finder.castView(view, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
    view = finder.findRequiredView(source, R.id.txt_sub_category_title, "field 'mTxtSubCategoryTitle'");
    target.mTxtSubCategoryTitle = finder.castView(view, R.id.txt_sub_category_title, "field 'mTxtSubCategoryTitle'");
    view = finder.findRequiredView(source, R.id.img_no_notif, "field 'mImgNoNotif'");
    target.mImgNoNotif = finder.castView(view, R.id.img_no_notif, "field 'mImgNoNotif'");
    view = finder.findRequiredView(source, R.id.layout_rv_and_textview, "field 'mLayoutRvAndTextview'");
    target.mLayoutRvAndTextview = finder.castView(view, R.id.layout_rv_and_textview, "field 'mLayoutRvAndTextview'");
    view = finder.findRequiredView(source, R.id.ll_main_ecomlanding, "field 'mLlMainEcomlanding'");
    target.mLlMainEcomlanding = finder.castView(view, R.id.ll_main_ecomlanding, "field 'mLlMainEcomlanding'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment only until unbind; afterwards target is null and the fragment's views
   * are no longer referenced from here.
   */
  protected static class InnerUnbinder<T extends WholeSaleCategorisesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind after the bindings were cleared throws IllegalStateException rather than
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Mirrors bind field for field; a view added there needs a matching null assignment here.
     */
    protected void unbindViews(T target) {
      target.recyclerView_items = null;
      target.fancyTextview_no_records_found = null;
      target.mTxtSubCategoryTitle = null;
      target.mImgNoNotif = null;
      target.mLayoutRvAndTextview = null;
      target.mLlMainEcomlanding = null;
    }
  }
}
