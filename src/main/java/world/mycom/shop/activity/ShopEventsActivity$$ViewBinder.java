/*
 * Binds the events screen's four views by looking each id up in the given source, casting it to
 * the field's type and storing it on the activity. The returned unbinder later nulls those same
 * four fields.
 */
package world.mycom.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopEventsActivity$$ViewBinder<T extends ShopEventsActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from source, so the
   * shared offer-list layout with all four ids must be inflated under source first.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ShopEventsActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'");
    target.mRecyclerviewList = finder.castView(view, R.id.recyclerviewList, "field 'mRecyclerviewList'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    view = finder.findRequiredView(source, R.id.img_no_offer, "field 'mImgNoOffer'");
    target.mImgNoOffer = finder.castView(view, R.id.img_no_offer, "field 'mImgNoOffer'");
    view = finder.findRequiredView(source, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
    target.mTvTitleShopOfr = finder.castView(view, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopEventsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The unbinder drops its reference to the activity after clearing the views, so a second call
     * throws instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
      target.mImgNoOffer = null;
      target.mTvTitleShopOfr = null;
    }
  }
}
