/*
 * Connects ShopNewDetailActivity's view fields to the views in its layout and sends taps on
 * fourteen of them to the activity's single onClick(View). bind looks up each view by id in the
 * given source, casts it to the field's declared type and stores it in the target. For each
 * clickable view it also keeps the raw view in an InnerUnbinder and attaches a debouncing
 * listener. The returned InnerUnbinder undoes all of this: unbind removes those listeners and
 * nulls every field that bind set, and it may be called only once.
 */
package world.mycom.shop.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.CustomMapView;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * T is bounded by ShopNewDetailActivity, so the assignments below compile against the activity's
 * package-visible fields; those fields must stay non-private and in this package.
 */
public class ShopNewDetailActivity$$ViewBinder<T extends ShopNewDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object the finder searches; the activity passes the layout it inflated. If a
   * required id is absent, findRequiredView throws and names the field from the description
   * string, so the layout and these ids must stay in step.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded in it at the moment it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's declared type. A layout id that points at
    // a view of another class fails here, with the same description text in the error.
    target.mImgBannerShopDetail = finder.castView(finder.findRequiredView(source, R.id.img_banner_shop_detail, "field 'mImgBannerShopDetail'"), R.id.img_banner_shop_detail, "field 'mImgBannerShopDetail'");
    target.mTxtShopTitle = finder.castView(finder.findRequiredView(source, R.id.txtShopTitle, "field 'mTxtShopTitle'"), R.id.txtShopTitle, "field 'mTxtShopTitle'");
    target.mTxtShopCategory = finder.castView(finder.findRequiredView(source, R.id.txtShopCategory, "field 'mTxtShopCategory'"), R.id.txtShopCategory, "field 'mTxtShopCategory'");
    target.mTxtShopDistance = finder.castView(finder.findRequiredView(source, R.id.txtShopDistance, "field 'mTxtShopDistance'"), R.id.txtShopDistance, "field 'mTxtShopDistance'");
    target.mBtnOpen = finder.castView(finder.findRequiredView(source, R.id.btnOpen, "field 'mBtnOpen'"), R.id.btnOpen, "field 'mBtnOpen'");
    target.mRbProdcutReview = finder.castView(finder.findRequiredView(source, R.id.rbProdcutReview, "field 'mRbProdcutReview'"), R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    target.mTxtReview = finder.castView(finder.findRequiredView(source, R.id.txtReview, "field 'mTxtReview'"), R.id.txtReview, "field 'mTxtReview'");
    // view is reused for every click-bound id, because each such view must be stored both on the
    // activity field and in the unbinder.
    View view;
    // The description names both the field and the handler, so a missing id reports both uses in
    // its error.
    view = finder.findRequiredView(source, R.id.txtCall, "field 'mTxtCall' and method 'onClick'");
    target.mTxtCall = finder.castView(view, R.id.txtCall, "field 'mTxtCall'");
    // The unbinder keeps its own reference, so unbindViews can clear the listener without reading
    // the activity's field.
    unbinder.txtCallView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // double tap does not start the same screen twice. Each click view forwards to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick reads its id to pick the action.
        target.onClick(p0);
      }
    });
    // Same pattern as txtCall: find the view once, cast it into the field, record it in the
    // unbinder, then attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.imgNextScreen, "field 'mImgNextScreen' and method 'onClick'");
    target.mImgNextScreen = finder.castView(view, R.id.imgNextScreen, "field 'mImgNextScreen'");
    unbinder.imgNextScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtShopAddress = finder.castView(finder.findRequiredView(source, R.id.txtShopAddress, "field 'mTxtShopAddress'"), R.id.txtShopAddress, "field 'mTxtShopAddress'");
    target.mTxtShopPhone = finder.castView(finder.findRequiredView(source, R.id.txtShopPhone, "field 'mTxtShopPhone'"), R.id.txtShopPhone, "field 'mTxtShopPhone'");
    view = finder.findRequiredView(source, R.id.txtShopTime, "field 'mTxtShopTime' and method 'onClick'");
    target.mTxtShopTime = finder.castView(view, R.id.txtShopTime, "field 'mTxtShopTime'");
    unbinder.txtShopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopSite, "field 'mTxtShopSite' and method 'onClick'");
    target.mTxtShopSite = finder.castView(view, R.id.txtShopSite, "field 'mTxtShopSite'");
    unbinder.txtShopSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtShopDescFull = finder.castView(finder.findRequiredView(source, R.id.txtShopDescFull, "field 'mTxtShopDescFull'"), R.id.txtShopDescFull, "field 'mTxtShopDescFull'");
    view = finder.findRequiredView(source, R.id.txtWriteReview, "field 'mTxtWriteReview' and method 'onClick'");
    target.mTxtWriteReview = finder.castView(view, R.id.txtWriteReview, "field 'mTxtWriteReview'");
    unbinder.txtWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddToFav, "field 'mTxtAddToFav' and method 'onClick'");
    target.mTxtAddToFav = finder.castView(view, R.id.txtAddToFav, "field 'mTxtAddToFav'");
    unbinder.txtAddToFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtOffer, "field 'mTxtOffer' and method 'onClick'");
    target.mTxtOffer = finder.castView(view, R.id.txtOffer, "field 'mTxtOffer'");
    unbinder.txtOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShare, "field 'mTxtShare' and method 'onClick'");
    target.mTxtShare = finder.castView(view, R.id.txtShare, "field 'mTxtShare'");
    unbinder.txtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mMapView'"), R.id.mapView, "field 'mMapView'");
    target.mTxtReviewTitle = finder.castView(finder.findRequiredView(source, R.id.txtReviewTitle, "field 'mTxtReviewTitle'"), R.id.txtReviewTitle, "field 'mTxtReviewTitle'");
    target.mImgFabDetail = finder.castView(finder.findRequiredView(source, R.id.fab_detail, "field 'mImgFabDetail'"), R.id.fab_detail, "field 'mImgFabDetail'");
    target.mTvCashbackDetail = finder.castView(finder.findRequiredView(source, R.id.tv_cashback_detail, "field 'mTvCashbackDetail'"), R.id.tv_cashback_detail, "field 'mTvCashbackDetail'");
    target.mRvReviewShop = finder.castView(finder.findRequiredView(source, R.id.rv_review_shop, "field 'mRvReviewShop'"), R.id.rv_review_shop, "field 'mRvReviewShop'");
    // Plain View fields need no castView, because findRequiredView already returns a View.
    target.mViewLine5 = finder.findRequiredView(source, R.id.view_line5, "field 'mViewLine5'");
    target.mImgAffil = finder.castView(finder.findRequiredView(source, R.id.img_affil, "field 'mImgAffil'"), R.id.img_affil, "field 'mImgAffil'");
    view = finder.findRequiredView(source, R.id.txtCatelog, "field 'mTxtCatelog' and method 'onClick'");
    target.mTxtCatelog = finder.castView(view, R.id.txtCatelog, "field 'mTxtCatelog'");
    unbinder.txtCatelogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_email_detail, "field 'mImgEmailDetail' and method 'onClick'");
    target.mImgEmailDetail = finder.castView(view, R.id.img_email_detail, "field 'mImgEmailDetail'");
    unbinder.imgEmailDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = finder.castView(finder.findRequiredView(source, R.id.scroll, "field 'mScroll'"), R.id.scroll, "field 'mScroll'");
    target.mImgBannerShopDetail1 = finder.castView(finder.findRequiredView(source, R.id.img_banner_shop_detail1, "field 'mImgBannerShopDetail1'"), R.id.img_banner_shop_detail1, "field 'mImgBannerShopDetail1'");
    view = finder.findRequiredView(source, R.id.img_nextBnr, "field 'mImgNextBnr' and method 'onClick'");
    target.mImgNextBnr = finder.castView(view, R.id.img_nextBnr, "field 'mImgNextBnr'");
    unbinder.imgNextBnrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linDirection, "field 'mLinDirection' and method 'onClick'");
    target.mLinDirection = finder.castView(view, R.id.linDirection, "field 'mLinDirection'");
    unbinder.linDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopEvent, "field 'mTxtShopEvent' and method 'onClick'");
    target.mTxtShopEvent = finder.castView(view, R.id.txtShopEvent, "field 'mTxtShopEvent'");
    unbinder.txtShopEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ecommerce, "field 'rl_ecommerce' and method 'onClick'");
    target.rl_ecommerce = finder.castView(view, R.id.rl_ecommerce, "field 'rl_ecommerce'");
    unbinder.rlEcommerceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLine2 = finder.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    // Returned to the caller of bind, which holds the unbinder and decides when unbind runs.
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return its own InnerUnbinder subtype, which can
   * clear extra fields in an overridden unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with the fourteen click views. Setting target to null after
   * unbinding doubles as the "already unbound" flag.
   */
  protected static class InnerUnbinder<T extends ShopNewDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes.
     */
    private T target;

    /**
     * Each View field here is set in bind when the matching listener is attached, and only
     * unbindViews reads it.
     */
    View txtCallView;

    View imgNextScreenView;

    View txtShopTimeView;

    View txtShopSiteView;

    View txtWriteReviewView;

    View txtAddToFavView;

    View txtOfferView;

    View txtShareView;

    View txtCatelogView;

    View imgEmailDetailView;

    View imgNextBnrView;

    View linDirectionView;

    View txtShopEventView;

    View rlEcommerceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of running the clearing work again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because unbindViews needs the target to
      // reach them.
      unbindViews(target);
      target = null;
    }

    /**
     * Before each click field is nulled, the listener on its view is removed. This releases the
     * anonymous listener, which captured the target, so the activity can be collected even if a
     * view outlives it.
     */
    protected void unbindViews(T target) {
      target.mImgBannerShopDetail = null;
      target.mTxtShopTitle = null;
      target.mTxtShopCategory = null;
      target.mTxtShopDistance = null;
      target.mBtnOpen = null;
      target.mRbProdcutReview = null;
      target.mTxtReview = null;
      txtCallView.setOnClickListener(null);
      target.mTxtCall = null;
      imgNextScreenView.setOnClickListener(null);
      target.mImgNextScreen = null;
      target.mTxtShopAddress = null;
      target.mTxtShopPhone = null;
      txtShopTimeView.setOnClickListener(null);
      target.mTxtShopTime = null;
      txtShopSiteView.setOnClickListener(null);
      target.mTxtShopSite = null;
      target.mTxtShopDescFull = null;
      txtWriteReviewView.setOnClickListener(null);
      target.mTxtWriteReview = null;
      txtAddToFavView.setOnClickListener(null);
      target.mTxtAddToFav = null;
      txtOfferView.setOnClickListener(null);
      target.mTxtOffer = null;
      txtShareView.setOnClickListener(null);
      target.mTxtShare = null;
      target.mMapView = null;
      target.mTxtReviewTitle = null;
      target.mImgFabDetail = null;
      target.mTvCashbackDetail = null;
      target.mRvReviewShop = null;
      target.mViewLine5 = null;
      target.mImgAffil = null;
      txtCatelogView.setOnClickListener(null);
      target.mTxtCatelog = null;
      imgEmailDetailView.setOnClickListener(null);
      target.mImgEmailDetail = null;
      target.mScroll = null;
      target.mImgBannerShopDetail1 = null;
      imgNextBnrView.setOnClickListener(null);
      target.mImgNextBnr = null;
      linDirectionView.setOnClickListener(null);
      target.mLinDirection = null;
      txtShopEventView.setOnClickListener(null);
      target.mTxtShopEvent = null;
      rlEcommerceView.setOnClickListener(null);
      target.rl_ecommerce = null;
      target.mViewLine2 = null;
    }
  }
}
