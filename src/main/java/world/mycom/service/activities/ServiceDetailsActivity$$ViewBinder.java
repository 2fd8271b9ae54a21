/*
 * Connects the shop detail screen's layout to the activity's fields and click handling, and later
 * undoes that. bind looks up each required view by id in the source, casts it to the field's
 * declared type and stores it on the target. For fourteen views it also records the view on the
 * unbinder and installs a debouncing listener that forwards every click to target.onClick. The
 * returned InnerUnbinder holds the target until unbind, which detaches those listeners and nulls
 * every bound field, so unbind can follow a bind only once.
 */
package world.mycom.service.activities;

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
 * The type parameter lets any subclass of the activity use this same binder; all wiring happens in
 * bind and all teardown in the returned unbinder.
 */
public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ViewBinder<T> {

    /**
     * Binds in a fixed order and stops at the first failure. findRequiredView fails with the given
     * description when the id is absent from source, and castView fails with it when the view is
     * not of the field's type. A layout missing any one of these ids therefore leaves the later
     * fields unbound. The description string only names the field, and the method where there is
     * one, in that failure message.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any view is bound so each clickable view can be recorded on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Reused for every clickable view: it holds the found view long enough to cast it, record
        // it on the unbinder and attach the listener.
        View view;
        // Plain field pattern: find, cast, assign. No listener is added and nothing is kept on the
        // unbinder, so clearFields only has to null the field.
        target.mImgBannerShopDetail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_banner_shop_detail, "field 'mImgBannerShopDetail'"), R.id.img_banner_shop_detail, "field 'mImgBannerShopDetail'");
        target.mTxtShopTitle = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtShopTitle, "field 'mTxtShopTitle'"), R.id.txtShopTitle, "field 'mTxtShopTitle'");
        target.mTxtShopCategory = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtShopCategory, "field 'mTxtShopCategory'"), R.id.txtShopCategory, "field 'mTxtShopCategory'");
        target.mTxtShopDistance = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtShopDistance, "field 'mTxtShopDistance'"), R.id.txtShopDistance, "field 'mTxtShopDistance'");
        target.mBtnOpen = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.btnOpen, "field 'mBtnOpen'"), R.id.btnOpen, "field 'mBtnOpen'");
        target.mRbProdcutReview = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rbProdcutReview, "field 'mRbProdcutReview'"), R.id.rbProdcutReview, "field 'mRbProdcutReview'");
        target.mTxtReview = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtReview, "field 'mTxtReview'"), R.id.txtReview, "field 'mTxtReview'");
        // The description mentions both the field and onClick because this view serves both; the
        // same find, cast, record, listen sequence repeats for every clickable view below.
        view = (View) finder.findRequiredView(source, R.id.txtCall, "field 'mTxtCall' and method 'onClick'");
        target.mTxtCall = (FancyTextview) finder.castView(view, R.id.txtCall, "field 'mTxtCall'");
        // Recorded so clearFields can remove this listener through the view itself, independent of
        // what the target's field holds by then.
        unbinder.txtCallView = view;
        // The debouncing listener ignores further clicks on any such listener until the main
        // thread has run the re-enable posted after the first click, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view calls the same target method, which tells them apart by the
                // id of clickedView.
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.imgNextScreen, "field 'mImgNextScreen' and method 'onClick'");
        target.mImgNextScreen = (FancyTextview) finder.castView(view, R.id.imgNextScreen, "field 'mImgNextScreen'");
        unbinder.imgNextScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTxtShopAddress = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtShopAddress, "field 'mTxtShopAddress'"), R.id.txtShopAddress, "field 'mTxtShopAddress'");
        target.mTxtShopPhone = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtShopPhone, "field 'mTxtShopPhone'"), R.id.txtShopPhone, "field 'mTxtShopPhone'");
        view = (View) finder.findRequiredView(source, R.id.txtShopTime, "field 'mTxtShopTime' and method 'onClick'");
        target.mTxtShopTime = (FancyTextview) finder.castView(view, R.id.txtShopTime, "field 'mTxtShopTime'");
        unbinder.txtShopTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.txtShopSite, "field 'mTxtShopSite' and method 'onClick'");
        target.mTxtShopSite = (FancyTextview) finder.castView(view, R.id.txtShopSite, "field 'mTxtShopSite'");
        unbinder.txtShopSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTxtShopDescFull = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtShopDescFull, "field 'mTxtShopDescFull'"), R.id.txtShopDescFull, "field 'mTxtShopDescFull'");
        view = (View) finder.findRequiredView(source, R.id.txtWriteReview, "field 'mTxtWriteReview' and method 'onClick'");
        target.mTxtWriteReview = (FancyTextview) finder.castView(view, R.id.txtWriteReview, "field 'mTxtWriteReview'");
        unbinder.txtWriteReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.txtAddToFav, "field 'mTxtAddToFav' and method 'onClick'");
        target.mTxtAddToFav = (FancyTextview) finder.castView(view, R.id.txtAddToFav, "field 'mTxtAddToFav'");
        unbinder.txtAddToFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtOffer, "field 'mTxtOffer' and method 'onClick'");
        target.mTxtOffer = (FancyTextview) finder.castView(view, R.id.txtOffer, "field 'mTxtOffer'");
        unbinder.txtOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtShare, "field 'mTxtShare' and method 'onClick'");
        target.mTxtShare = (FancyTextview) finder.castView(view, R.id.txtShare, "field 'mTxtShare'");
        unbinder.txtShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mMapView = (CustomMapView) finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mMapView'"), R.id.mapView, "field 'mMapView'");
        target.mTxtReviewTitle = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtReviewTitle, "field 'mTxtReviewTitle'"), R.id.txtReviewTitle, "field 'mTxtReviewTitle'");
        target.mImgFabDetail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fab_detail, "field 'mImgFabDetail'"), R.id.fab_detail, "field 'mImgFabDetail'");
        target.mTvCashbackDetail = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.tv_cashback_detail, "field 'mTvCashbackDetail'"), R.id.tv_cashback_detail, "field 'mTvCashbackDetail'");
        target.mRvReviewShop = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_review_shop, "field 'mRvReviewShop'"), R.id.rv_review_shop, "field 'mRvReviewShop'");
        // A field declared as plain View needs no cast, so only findRequiredView is called.
        target.mViewLine5 = (View) finder.findRequiredView(source, R.id.view_line5, "field 'mViewLine5'");
        target.mImgAffil = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_affil, "field 'mImgAffil'"), R.id.img_affil, "field 'mImgAffil'");
        view = (View) finder.findRequiredView(source, R.id.txtCatelog, "field 'mTxtCatelog' and method 'onClick'");
        target.mTxtCatelog = (FancyTextview) finder.castView(view, R.id.txtCatelog, "field 'mTxtCatelog'");
        unbinder.txtCatelogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_email_detail, "field 'mImgEmailDetail' and method 'onClick'");
        target.mImgEmailDetail = (FancyTextview) finder.castView(view, R.id.img_email_detail, "field 'mImgEmailDetail'");
        unbinder.imgEmailDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mScroll = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'mScroll'"), R.id.scroll, "field 'mScroll'");
        target.mImgBannerShopDetail1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_banner_shop_detail1, "field 'mImgBannerShopDetail1'"), R.id.img_banner_shop_detail1, "field 'mImgBannerShopDetail1'");
        view = (View) finder.findRequiredView(source, R.id.img_nextBnr, "field 'mImgNextBnr' and method 'onClick'");
        target.mImgNextBnr = (ImageView) finder.castView(view, R.id.img_nextBnr, "field 'mImgNextBnr'");
        unbinder.imgNextBnrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linDirection, "field 'mLinDirection' and method 'onClick'");
        target.mLinDirection = (FancyTextview) finder.castView(view, R.id.linDirection, "field 'mLinDirection'");
        unbinder.linDirectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtShopEvent, "field 'mTxtShopEvent' and method 'onClick'");
        target.mTxtShopEvent = (FancyTextview) finder.castView(view, R.id.txtShopEvent, "field 'mTxtShopEvent'");
        unbinder.txtShopEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The container itself is clickable here, not a text view; its clicks still go to the same
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.rl_ecommerce, "field 'rl_ecommerce' and method 'onClick'");
        target.rl_ecommerce = (RelativeLayout) finder.castView(view, R.id.rl_ecommerce, "field 'rl_ecommerce'");
        unbinder.rlEcommerceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mViewLine2 = (View) finder.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
        // Returned so the caller can release the bindings later through unbind.
        return unbinder;
    }

    /**
     * Overridable factory: a subclass binder can return its own InnerUnbinder subclass whose
     * clearFields also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the fourteen clickable views between bind and unbind; each view field
     * is written only in bind and read only in clearFields.
     */
    protected static class InnerUnbinder<T extends world.mycom.service.activities.ServiceDetailsActivity> implements Unbinder {
        /**
         * Set in the constructor and nulled by unbind; a null value marks bindings that are
         * already cleared.
         */
        private T target;

        /**
         * Each of these View fields keeps a view that received a click listener in bind, so
         * clearFields can detach that listener later.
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

        /**
         * Final so the order clear-then-forget cannot be changed by subclasses, which may only
         * extend clearFields.
         */
        @Override
        public final void unbind() {
            // A second unbind fails here instead of clearing a target whose fields are already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // After this the unbinder no longer keeps the activity reachable.
            target = null;
        }

        /**
         * Clears in bind order. For each clickable view the listener is removed first, through the
         * view stored on this unbinder, because the view keeps its listener and, through it, the
         * target even after the field is nulled.
         */
        protected void clearFields(T target) {
            target.mImgBannerShopDetail = null;
            target.mTxtShopTitle = null;
            target.mTxtShopCategory = null;
            target.mTxtShopDistance = null;
            target.mBtnOpen = null;
            target.mRbProdcutReview = null;
            target.mTxtReview = null;
            // Uses the stored view rather than target.mTxtCall, so it works whatever the field
            // currently holds.
            this.txtCallView.setOnClickListener(null);
            target.mTxtCall = null;
            this.imgNextScreenView.setOnClickListener(null);
            target.mImgNextScreen = null;
            target.mTxtShopAddress = null;
            target.mTxtShopPhone = null;
            this.txtShopTimeView.setOnClickListener(null);
            target.mTxtShopTime = null;
            this.txtShopSiteView.setOnClickListener(null);
            target.mTxtShopSite = null;
            target.mTxtShopDescFull = null;
            this.txtWriteReviewView.setOnClickListener(null);
            target.mTxtWriteReview = null;
            this.txtAddToFavView.setOnClickListener(null);
            target.mTxtAddToFav = null;
            this.txtOfferView.setOnClickListener(null);
            target.mTxtOffer = null;
            this.txtShareView.setOnClickListener(null);
            target.mTxtShare = null;
            target.mMapView = null;
            target.mTxtReviewTitle = null;
            target.mImgFabDetail = null;
            target.mTvCashbackDetail = null;
            target.mRvReviewShop = null;
            target.mViewLine5 = null;
            target.mImgAffil = null;
            this.txtCatelogView.setOnClickListener(null);
            target.mTxtCatelog = null;
            this.imgEmailDetailView.setOnClickListener(null);
            target.mImgEmailDetail = null;
            target.mScroll = null;
            target.mImgBannerShopDetail1 = null;
            this.imgNextBnrView.setOnClickListener(null);
            target.mImgNextBnr = null;
            this.linDirectionView.setOnClickListener(null);
            target.mLinDirection = null;
            this.txtShopEventView.setOnClickListener(null);
            target.mTxtShopEvent = null;
            this.rlEcommerceView.setOnClickListener(null);
            target.rl_ecommerce = null;
            target.mViewLine2 = null;
        }
    }
}
