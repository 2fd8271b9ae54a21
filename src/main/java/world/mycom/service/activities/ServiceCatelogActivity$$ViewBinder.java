/*
 * Looks up the catalogue screen's list, empty-state text, empty-state image and title views in the
 * inflated layout and assigns them to the activity. unbind clears those fields once and throws if
 * called again. No click listeners are attached here, so only field references are released.
 */
package world.mycom.service.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceCatelogActivity$$ViewBinder<T extends ServiceCatelogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerviewList = finder.castView((View) finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'"), R.id.recyclerviewList, "field 'mRecyclerviewList'");
    target.mTxtNoRecord = finder.castView((View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mImgNoOffer = finder.castView((View) finder.findRequiredView(source, R.id.img_no_offer, "field 'mImgNoOffer'"), R.id.img_no_offer, "field 'mImgNoOffer'");
    target.mTvTitleShopOfr = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'"), R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceCatelogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbinding twice throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Only nulls the four view fields; the views themselves are left untouched.
     */
    protected void unbindFields(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
      target.mImgNoOffer = null;
      target.mTvTitleShopOfr = null;
    }
  }
}
