/*
 * Connects the six view fields of MyMovementsAndOperationsActivity to views looked up by ID in a
 * source, and clears them again later. bind finds each required view through the Finder, casts it
 * to the field's type and assigns it to the target. It then returns an InnerUnbinder that holds
 * the target, and calling unbind on it sets the same six fields back to null.
 */
package world.mycom.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class MyMovementsAndOperationsActivity$$ViewBinder<T extends MyMovementsAndOperationsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder can be overridden to return a
    // subclass of InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description labels each lookup and cast, so a failure names the field
    // involved.
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    view = finder.findRequiredView(source, R.id.recycler_view_my_movements_and_operations, "field 'mRv_mymovements'");
    target.mRv_mymovements = finder.castView(view, R.id.recycler_view_my_movements_and_operations, "field 'mRv_mymovements'");
    view = finder.findRequiredView(source, R.id.layout_rv_and_textview, "field 'mRl_rv_textview'");
    target.mRl_rv_textview = finder.castView(view, R.id.layout_rv_and_textview, "field 'mRl_rv_textview'");
    view = finder.findRequiredView(source, R.id.layout_myOperations, "field 'mRl_myoperations'");
    target.mRl_myoperations = finder.castView(view, R.id.layout_myOperations, "field 'mRl_myoperations'");
    view = finder.findRequiredView(source, R.id.viewPager_myOperations, "field 'mVp_myoperations'");
    target.mVp_myoperations = finder.castView(view, R.id.viewPager_myOperations, "field 'mVp_myoperations'");
    view = finder.findRequiredView(source, R.id.tabs_my_operations, "field 'mPt_myOperations_tabs'");
    target.mPt_myOperations_tabs = finder.castView(view, R.id.tabs_my_operations, "field 'mPt_myOperations_tabs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyMovementsAndOperationsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call finds it null and throws;
      // each unbinder clears its fields at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns, so a field added to bind needs a matching line
     * here.
     */
    protected void unbindFields(T target) {
      target.mTxtNoRecord = null;
      target.mRv_mymovements = null;
      target.mRl_rv_textview = null;
      target.mRl_myoperations = null;
      target.mVp_myoperations = null;
      target.mPt_myOperations_tabs = null;
    }
  }
}
