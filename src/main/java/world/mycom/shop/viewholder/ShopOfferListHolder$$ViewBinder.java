/*
 * Fills the three view fields of a ShopOfferListHolder (an image, a FancyTextview and a
 * RelativeLayout parent) from source. It returns an InnerUnbinder that nulls the same three fields
 * on a single unbind call.
 */
package world.mycom.shop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopOfferListHolder$$ViewBinder<T extends ShopOfferListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Obtained through the overridable createUnbinder hook.
    ShopOfferListHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_offer_shop, "field 'mImgOfferShop'");
    target.mImgOfferShop = finder.castView(view, R.id.img_offer_shop, "field 'mImgOfferShop'");
    view = finder.findRequiredView(source, R.id.tv_offer_list, "field 'mTvOfferList'");
    target.mTvOfferList = finder.castView(view, R.id.tv_offer_list, "field 'mTvOfferList'");
    // The parent view must be a RelativeLayout, or castView fails with the field name
    // mRlParentOfr.
    view = finder.findRequiredView(source, R.id.rl_parent_ofr, "field 'mRlParentOfr'");
    target.mRlParentOfr = finder.castView(view, R.id.rl_parent_ofr, "field 'mRlParentOfr'");
    return unbinder;
  }

  protected ShopOfferListHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopOfferListHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopOfferListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Releases exactly the three fields that bind set.
     */
    protected void releaseViews(T target) {
      target.mImgOfferShop = null;
      target.mTvOfferList = null;
      target.mRlParentOfr = null;
    }
  }
}
