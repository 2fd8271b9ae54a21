/*
 * Binds a ServiceNewListingActivity's recycler view and no-record text by id through Butter Knife,
 * and returns an unbinder that clears both fields. Neither view gets a listener, so the unbinder
 * keeps only the target. After the first unbind the target is null, so a second call throws.
 */
package world.mycom.service.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceNewListingActivity$$ViewBinder<T extends ServiceNewListingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails if the id is missing from source or if the view found has a different
    // type.
    target.mRecyclerviewList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'"), R.id.recyclerviewList, "field 'mRecyclerviewList'");
    target.mTxtNoRecord = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceNewListingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * No listeners need clearing, so only the two fields are nulled.
     */
    protected void unbindViews(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
    }
  }
}
