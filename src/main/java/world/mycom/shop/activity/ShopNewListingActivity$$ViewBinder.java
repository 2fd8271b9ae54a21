/*
 * Binds the listing screen's RecyclerView and no-record text into ShopNewListingActivity and
 * returns an unbinder that nulls both fields again. Both views are required, so a missing id makes
 * findRequiredView fail with a message naming the field. No click listeners are wired, so
 * unbinding only clears the fields.
 */
package world.mycom.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopNewListingActivity$$ViewBinder<T extends ShopNewListingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    target.mRecyclerviewList = finder.castView(finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'"), R.id.recyclerviewList, "field 'mRecyclerviewList'");
    target.mTxtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopNewListingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so it serves as the bound flag and a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
    }
  }
}
