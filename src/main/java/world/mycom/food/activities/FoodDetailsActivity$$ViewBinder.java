/*
 * Binds every view of the shop-detail layout into the matching fields of a FoodDetailsActivity and
 * wires fourteen of them to the activity's single onClick(View). bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it. For a clickable view it also
 * records the view on the InnerUnbinder before attaching a debounced listener. The returned
 * Unbinder later removes those listeners and nulls every bound field, so bind has to run before
 * any field is read, and unbind can run once per bind.
 */
package world.mycom.food.activities;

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
 * Generic over FoodDetailsActivity and its subclasses, so one binder fills the fields of any such
 * instance; every field it assigns is declared on FoodDetailsActivity and must be non-private for
 * these direct assignments to compile.
 */
public class FoodDetailsActivity$$ViewBinder<T extends world.mycom.food.activities.FoodDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; clearFields needs those references after the activity's own fields have been
    // nulled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // source, so a layout missing any of these ids stops binding at that view and no later field
    // is set.
    view = finder.findRequiredView(source, R.id.img_banner_shop_detail, "field 'mImgBannerShopDetail'");
    // castView converts the found View to the field's declared type, here ImageView, and reports
    // the same description if the view turns out to be of another type.
    target.mImgBannerShopDetail = finder.castView(view, R.id.img_banner_shop_detail, "field 'mImgBannerShopDetail'");
    view = finder.findRequiredView(source, R.id.txtShopTitle, "field 'mTxtShopTitle'");
    target.mTxtShopTitle = finder.castView(view, R.id.txtShopTitle, "field 'mTxtShopTitle'");
    view = finder.findRequiredView(source, R.id.txtShopCategory, "field 'mTxtShopCategory'");
    target.mTxtShopCategory = finder.castView(view, R.id.txtShopCategory, "field 'mTxtShopCategory'");
    view = finder.findRequiredView(source, R.id.txtShopDistance, "field 'mTxtShopDistance'");
    target.mTxtShopDistance = finder.castView(view, R.id.txtShopDistance, "field 'mTxtShopDistance'");
    view = finder.findRequiredView(source, R.id.btnOpen, "field 'mBtnOpen'");
    target.mBtnOpen = finder.castView(view, R.id.btnOpen, "field 'mBtnOpen'");
    view = finder.findRequiredView(source, R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    target.mRbProdcutReview = finder.castView(view, R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    view = finder.findRequiredView(source, R.id.txtReview, "field 'mTxtReview'");
    target.mTxtReview = finder.castView(view, R.id.txtReview, "field 'mTxtReview'");
    // The description names both the field and the onClick method because this view feeds both;
    // the text only shows up in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.txtCall, "field 'mTxtCall' and method 'onClick'");
    target.mTxtCall = finder.castView(view, R.id.txtCall, "field 'mTxtCall'");
    // Kept on the unbinder rather than read back from the activity, because clearFields nulls
    // target.mTxtCall and still has to reach this view to drop its listener.
    unbinder.viewTxtCall = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onClick once; every listener in this method forwards
    // to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNextScreen, "field 'mImgNextScreen' and method 'onClick'");
    target.mImgNextScreen = finder.castView(view, R.id.imgNextScreen, "field 'mImgNextScreen'");
    unbinder.viewImgNextScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopAddress, "field 'mTxtShopAddress'");
    target.mTxtShopAddress = finder.castView(view, R.id.txtShopAddress, "field 'mTxtShopAddress'");
    view = finder.findRequiredView(source, R.id.txtShopPhone, "field 'mTxtShopPhone'");
    target.mTxtShopPhone = finder.castView(view, R.id.txtShopPhone, "field 'mTxtShopPhone'");
    view = finder.findRequiredView(source, R.id.txtShopTime, "field 'mTxtShopTime' and method 'onClick'");
    target.mTxtShopTime = finder.castView(view, R.id.txtShopTime, "field 'mTxtShopTime'");
    unbinder.viewTxtShopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopSite, "field 'mTxtShopSite' and method 'onClick'");
    target.mTxtShopSite = finder.castView(view, R.id.txtShopSite, "field 'mTxtShopSite'");
    unbinder.viewTxtShopSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopDescFull, "field 'mTxtShopDescFull'");
    target.mTxtShopDescFull = finder.castView(view, R.id.txtShopDescFull, "field 'mTxtShopDescFull'");
    view = finder.findRequiredView(source, R.id.txtWriteReview, "field 'mTxtWriteReview' and method 'onClick'");
    target.mTxtWriteReview = finder.castView(view, R.id.txtWriteReview, "field 'mTxtWriteReview'");
    unbinder.viewTxtWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddToFav, "field 'mTxtAddToFav' and method 'onClick'");
    target.mTxtAddToFav = finder.castView(view, R.id.txtAddToFav, "field 'mTxtAddToFav'");
    unbinder.viewTxtAddToFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtOffer, "field 'mTxtOffer' and method 'onClick'");
    target.mTxtOffer = finder.castView(view, R.id.txtOffer, "field 'mTxtOffer'");
    unbinder.viewTxtOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShare, "field 'mTxtShare' and method 'onClick'");
    target.mTxtShare = finder.castView(view, R.id.txtShare, "field 'mTxtShare'");
    unbinder.viewTxtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.txtReviewTitle, "field 'mTxtReviewTitle'");
    target.mTxtReviewTitle = finder.castView(view, R.id.txtReviewTitle, "field 'mTxtReviewTitle'");
    view = finder.findRequiredView(source, R.id.fab_detail, "field 'mImgFabDetail'");
    target.mImgFabDetail = finder.castView(view, R.id.fab_detail, "field 'mImgFabDetail'");
    view = finder.findRequiredView(source, R.id.tv_cashback_detail, "field 'mTvCashbackDetail'");
    target.mTvCashbackDetail = finder.castView(view, R.id.tv_cashback_detail, "field 'mTvCashbackDetail'");
    view = finder.findRequiredView(source, R.id.rv_review_shop, "field 'mRvReviewShop'");
    target.mRvReviewShop = finder.castView(view, R.id.rv_review_shop, "field 'mRvReviewShop'");
    view = finder.findRequiredView(source, R.id.view_line5, "field 'mViewLine5'");
    // Assigned without castView because mViewLine5 is declared as a plain View, so no type check
    // is needed.
    target.mViewLine5 = view;
    view = finder.findRequiredView(source, R.id.img_affil, "field 'mImgAffil'");
    target.mImgAffil = finder.castView(view, R.id.img_affil, "field 'mImgAffil'");
    view = finder.findRequiredView(source, R.id.txtCatelog, "field 'mTxtCatelog' and method 'onClick'");
    target.mTxtCatelog = finder.castView(view, R.id.txtCatelog, "field 'mTxtCatelog'");
    unbinder.viewTxtCatelog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_email_detail, "field 'mImgEmailDetail' and method 'onClick'");
    target.mImgEmailDetail = finder.castView(view, R.id.img_email_detail, "field 'mImgEmailDetail'");
    unbinder.viewImgEmailDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.scroll, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.img_banner_shop_detail1, "field 'mImgBannerShopDetail1'");
    target.mImgBannerShopDetail1 = finder.castView(view, R.id.img_banner_shop_detail1, "field 'mImgBannerShopDetail1'");
    view = finder.findRequiredView(source, R.id.img_nextBnr, "field 'mImgNextBnr' and method 'onClick'");
    target.mImgNextBnr = finder.castView(view, R.id.img_nextBnr, "field 'mImgNextBnr'");
    unbinder.viewImgNextBnr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linDirection, "field 'mLinDirection' and method 'onClick'");
    target.mLinDirection = finder.castView(view, R.id.linDirection, "field 'mLinDirection'");
    unbinder.viewLinDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopEvent, "field 'mTxtShopEvent' and method 'onClick'");
    target.mTxtShopEvent = finder.castView(view, R.id.txtShopEvent, "field 'mTxtShopEvent'");
    unbinder.viewTxtShopEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ecommerce, "field 'rl_ecommerce' and method 'onClick'");
    target.rl_ecommerce = finder.castView(view, R.id.rl_ecommerce, "field 'rl_ecommerce'");
    unbinder.viewRlEcommerce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    target.mViewLine2 = view;
    // The caller owns the returned unbinder; the bindings and listeners stay in place until its
    // unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own unbinder that clears extra fields
   * in an overridden clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity together with the fourteen clickable views, which is everything
   * needed to undo what bind did.
   */
  protected static class InnerUnbinder<T extends world.mycom.food.activities.FoodDetailsActivity> implements Unbinder {
    /**
     * Set to null by unbind and then serves as the marker that the bindings are already cleared.
     */
    private T target;

    /**
     * Each of these view fields is written in bind just before its click listener is attached and
     * is read once, in clearFields.
     */
    View viewTxtCall;

    View viewImgNextScreen;

    View viewTxtShopTime;

    View viewTxtShopSite;

    View viewTxtWriteReview;

    View viewTxtAddToFav;

    View viewTxtOffer;

    View viewTxtShare;

    View viewTxtCatelog;

    View viewImgEmailDetail;

    View viewImgNextBnr;

    View viewLinDirection;

    View viewTxtShopEvent;

    View viewRlEcommerce;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws IllegalStateException instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set, then the reference is dropped so the
      // unbinder no longer keeps the activity reachable.
      clearFields(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled; the listener
     * captures target, so leaving it attached would keep the activity reachable from the view.
     * Plain fields are just set to null, in the same order in which bind assigned them.
     */
    protected void clearFields(T target) {
      target.mImgBannerShopDetail = null;
      target.mTxtShopTitle = null;
      target.mTxtShopCategory = null;
      target.mTxtShopDistance = null;
      target.mBtnOpen = null;
      target.mRbProdcutReview = null;
      target.mTxtReview = null;
      // Called on the stored reference rather than on target.mTxtCall, which is nulled on the next
      // line.
      viewTxtCall.setOnClickListener(null);
      target.mTxtCall = null;
      viewImgNextScreen.setOnClickListener(null);
      target.mImgNextScreen = null;
      target.mTxtShopAddress = null;
      target.mTxtShopPhone = null;
      viewTxtShopTime.setOnClickListener(null);
      target.mTxtShopTime = null;
      viewTxtShopSite.setOnClickListener(null);
      target.mTxtShopSite = null;
      target.mTxtShopDescFull = null;
      viewTxtWriteReview.setOnClickListener(null);
      target.mTxtWriteReview = null;
      viewTxtAddToFav.setOnClickListener(null);
      target.mTxtAddToFav = null;
      viewTxtOffer.setOnClickListener(null);
      target.mTxtOffer = null;
      viewTxtShare.setOnClickListener(null);
      target.mTxtShare = null;
      target.mMapView = null;
      target.mTxtReviewTitle = null;
      target.mImgFabDetail = null;
      target.mTvCashbackDetail = null;
      target.mRvReviewShop = null;
      target.mViewLine5 = null;
      target.mImgAffil = null;
      viewTxtCatelog.setOnClickListener(null);
      target.mTxtCatelog = null;
      viewImgEmailDetail.setOnClickListener(null);
      target.mImgEmailDetail = null;
      target.mScroll = null;
      target.mImgBannerShopDetail1 = null;
      viewImgNextBnr.setOnClickListener(null);
      target.mImgNextBnr = null;
      viewLinDirection.setOnClickListener(null);
      target.mLinDirection = null;
      viewTxtShopEvent.setOnClickListener(null);
      target.mTxtShopEvent = null;
      viewRlEcommerce.setOnClickListener(null);
      target.rl_ecommerce = null;
      target.mViewLine2 = null;
    }
  }
}
