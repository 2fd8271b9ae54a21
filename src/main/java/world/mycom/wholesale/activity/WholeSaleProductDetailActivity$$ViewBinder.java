/*
 * Connects WholeSaleProductDetailActivity's views and click handlers to its layout. bind finds
 * each required view by id in the source, casts it and assigns it to the activity's field. Each
 * clickable view gets a DebouncingOnClickListener that forwards to the activity's single onClick,
 * and is recorded on an InnerUnbinder. That unbinder's unbind nulls every field and detaches those
 * listeners, and may run only once. The activity's view fields are package-private, so this class
 * has to stay in the same package.
 */
package world.mycom.wholesale.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleProductDetailActivity$$ViewBinder<T extends WholeSaleProductDetailActivity> implements ViewBinder<T> {
    /**
     * Binds in layout-lookup order. A missing required id fails with the field or method
     * description passed to findRequiredView, so a layout that drops one of these views breaks
     * binding at screen start.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any click wiring, so each clickable view can be stored on
        // it as soon as its listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // castView converts the found view to the field's type and uses the same description in
        // its error if the view has a different class.
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
        target.mViewPagerCountDots = finder.castView(finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'mViewPagerCountDots'"), R.id.viewPagerCountDots, "field 'mViewPagerCountDots'");
        target.mTvCashbackDetail = finder.castView(finder.findRequiredView(source, R.id.tv_cashback_detail, "field 'mTvCashbackDetail'"), R.id.tv_cashback_detail, "field 'mTvCashbackDetail'");
        target.mRlCashback = finder.castView(finder.findRequiredView(source, R.id.rl_cashback, "field 'mRlCashback'"), R.id.rl_cashback, "field 'mRlCashback'");
        target.mProductname = finder.castView(finder.findRequiredView(source, R.id.productname, "field 'mProductname'"), R.id.productname, "field 'mProductname'");
        target.mTxtProductPrice = finder.castView(finder.findRequiredView(source, R.id.txtProductPrice, "field 'mTxtProductPrice'"), R.id.txtProductPrice, "field 'mTxtProductPrice'");
        target.mTxtProductMsrpLbl = finder.castView(finder.findRequiredView(source, R.id.txtProductMsrpLbl, "field 'mTxtProductMsrpLbl'"), R.id.txtProductMsrpLbl, "field 'mTxtProductMsrpLbl'");
        target.mTxtProductMsrp = finder.castView(finder.findRequiredView(source, R.id.txtProductMsrp, "field 'mTxtProductMsrp'"), R.id.txtProductMsrp, "field 'mTxtProductMsrp'");
        target.mTxtProductMyPriceLbl = finder.castView(finder.findRequiredView(source, R.id.txtProductMyPriceLbl, "field 'mTxtProductMyPriceLbl'"), R.id.txtProductMyPriceLbl, "field 'mTxtProductMyPriceLbl'");
        target.mTxtProductMyPrice = finder.castView(finder.findRequiredView(source, R.id.txtProductMyPrice, "field 'mTxtProductMyPrice'"), R.id.txtProductMyPrice, "field 'mTxtProductMyPrice'");
        target.mTxtProductSoldBy = finder.castView(finder.findRequiredView(source, R.id.txtProductSoldBy, "field 'mTxtProductSoldBy'"), R.id.txtProductSoldBy, "field 'mTxtProductSoldBy'");
        target.mTxtProductEarn = finder.castView(finder.findRequiredView(source, R.id.txtProductEarn, "field 'mTxtProductEarn'"), R.id.txtProductEarn, "field 'mTxtProductEarn'");
        target.mRbProdcutReview = finder.castView(finder.findRequiredView(source, R.id.rbProdcutReview, "field 'mRbProdcutReview'"), R.id.rbProdcutReview, "field 'mRbProdcutReview'");
        target.mTxtReview = finder.castView(finder.findRequiredView(source, R.id.txtReview, "field 'mTxtReview'"), R.id.txtReview, "field 'mTxtReview'");
        target.mQuantitytag = finder.castView(finder.findRequiredView(source, R.id.quantitytag, "field 'mQuantitytag'"), R.id.quantitytag, "field 'mQuantitytag'");
        // view is reused for every id that needs both a field and a click listener; it is copied
        // to a named unbinder field before the next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.downquant, "field 'mDownquant' and method 'onClick'");
        target.mDownquant = finder.castView(view, R.id.downquant, "field 'mDownquant'");
        // Kept so unbindFields can remove this listener later even after the activity's own field
        // has been nulled.
        unbinder.downQuantView = view;
        // The debouncing listener filters rapid repeated taps, so a quick double tap changes
        // quantity only once; every wired view routes into the same onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBuynow = finder.castView(finder.findRequiredView(source, R.id.buynow, "field 'mBuynow'"), R.id.buynow, "field 'mBuynow'");
        view = finder.findRequiredView(source, R.id.upquant, "field 'mUpquant' and method 'onClick'");
        target.mUpquant = finder.castView(view, R.id.upquant, "field 'mUpquant'");
        unbinder.upQuantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mQuantitysection = finder.castView(finder.findRequiredView(source, R.id.quantitysection, "field 'mQuantitysection'"), R.id.quantitysection, "field 'mQuantitysection'");
        view = finder.findRequiredView(source, R.id.txtDescriptionLbl, "field 'mTxtDescriptionLbl' and method 'onClick'");
        target.mTxtDescriptionLbl = finder.castView(view, R.id.txtDescriptionLbl, "field 'mTxtDescriptionLbl'");
        unbinder.descriptionLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtDescription = finder.castView(finder.findRequiredView(source, R.id.txtDescription, "field 'mTxtDescription'"), R.id.txtDescription, "field 'mTxtDescription'");
        view = finder.findRequiredView(source, R.id.txtSellerDetailsLbl, "field 'mTxtSellerDetailsLbl' and method 'onClick'");
        target.mTxtSellerDetailsLbl = finder.castView(view, R.id.txtSellerDetailsLbl, "field 'mTxtSellerDetailsLbl'");
        unbinder.sellerDetailsLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtSellerDetails = finder.castView(finder.findRequiredView(source, R.id.txtSellerDetails, "field 'mTxtSellerDetails'"), R.id.txtSellerDetails, "field 'mTxtSellerDetails'");
        view = finder.findRequiredView(source, R.id.txtSpecificationLbl, "field 'mTxtSpecificationLbl' and method 'onClick'");
        target.mTxtSpecificationLbl = finder.castView(view, R.id.txtSpecificationLbl, "field 'mTxtSpecificationLbl'");
        unbinder.specificationLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linSpecification = finder.castView(finder.findRequiredView(source, R.id.linSpecification, "field 'linSpecification'"), R.id.linSpecification, "field 'linSpecification'");
        target.mTxtLatestReview = finder.castView(finder.findRequiredView(source, R.id.txtLatestReview, "field 'mTxtLatestReview'"), R.id.txtLatestReview, "field 'mTxtLatestReview'");
        view = finder.findRequiredView(source, R.id.txtLatestViewAll, "field 'mTxtLatestViewAll' and method 'onClick'");
        target.mTxtLatestViewAll = finder.castView(view, R.id.txtLatestViewAll, "field 'mTxtLatestViewAll'");
        unbinder.latestViewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linQuantity = finder.castView(finder.findRequiredView(source, R.id.linQuantity, "field 'linQuantity'"), R.id.linQuantity, "field 'linQuantity'");
        target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.linReview, "field 'linReview' and method 'onClick'");
        target.linReview = finder.castView(view, R.id.linReview, "field 'linReview'");
        unbinder.linReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nestedScroll = finder.castView(finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScroll'"), R.id.nestedScroll, "field 'nestedScroll'");
        target.linExtraFeature = finder.castView(finder.findRequiredView(source, R.id.linExtraFeature, "field 'linExtraFeature'"), R.id.linExtraFeature, "field 'linExtraFeature'");
        target.imgActionPrice = finder.castView(finder.findRequiredView(source, R.id.imgActionPrice, "field 'imgActionPrice'"), R.id.imgActionPrice, "field 'imgActionPrice'");
        // No castView here, because the field is declared as a plain View.
        target.viewDivider = finder.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.linSellerDetail = finder.castView(finder.findRequiredView(source, R.id.linSellerDetail, "field 'linSellerDetail'"), R.id.linSellerDetail, "field 'linSellerDetail'");
        view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike' and method 'onClick'");
        target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
        unbinder.imgLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txtWriteReview, "field 'txtWriteReview' and method 'onClick'");
        target.txtWriteReview = finder.castView(view, R.id.txtWriteReview, "field 'txtWriteReview'");
        unbinder.writeReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnAddCart and imgShare have no activity fields: they are looked up only to attach click
        // listeners, and the unbinder keeps the views to detach them later.
        view = finder.findRequiredView(source, R.id.btnAddCart, "method 'onClick'");
        unbinder.addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgShare, "method 'onClick'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller keeps this unbinder and calls unbind to release the views.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and every view that got a click listener; target becomes null after
     * unbind.
     */
    protected static class InnerUnbinder<T extends WholeSaleProductDetailActivity> implements Unbinder {
        private T target;

        View downQuantView;

        View upQuantView;

        View descriptionLabelView;

        View sellerDetailsLabelView;

        View specificationLabelView;

        View latestViewAllView;

        View linReviewView;

        View imgLikeView;

        View writeReviewView;

        View addCartView;

        View shareView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws rather than clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            // Clearing the reference marks the unbinder as used, which is what the check above
            // tests.
            target = null;
        }

        /**
         * Each listener is detached through the stored view before or next to nulling the matching
         * field. btnAddCart and imgShare have only a listener to detach, because they have no
         * fields.
         */
        protected void unbindFields(T target) {
            target.mViewPager = null;
            target.mViewPagerCountDots = null;
            target.mTvCashbackDetail = null;
            target.mRlCashback = null;
            target.mProductname = null;
            target.mTxtProductPrice = null;
            target.mTxtProductMsrpLbl = null;
            target.mTxtProductMsrp = null;
            target.mTxtProductMyPriceLbl = null;
            target.mTxtProductMyPrice = null;
            target.mTxtProductSoldBy = null;
            target.mTxtProductEarn = null;
            target.mRbProdcutReview = null;
            target.mTxtReview = null;
            target.mQuantitytag = null;
            downQuantView.setOnClickListener(null);
            target.mDownquant = null;
            target.mBuynow = null;
            upQuantView.setOnClickListener(null);
            target.mUpquant = null;
            target.mQuantitysection = null;
            descriptionLabelView.setOnClickListener(null);
            target.mTxtDescriptionLbl = null;
            target.mTxtDescription = null;
            sellerDetailsLabelView.setOnClickListener(null);
            target.mTxtSellerDetailsLbl = null;
            target.mTxtSellerDetails = null;
            specificationLabelView.setOnClickListener(null);
            target.mTxtSpecificationLbl = null;
            target.linSpecification = null;
            target.mTxtLatestReview = null;
            latestViewAllView.setOnClickListener(null);
            target.mTxtLatestViewAll = null;
            target.linQuantity = null;
            target.mRecyclerview = null;
            linReviewView.setOnClickListener(null);
            target.linReview = null;
            target.nestedScroll = null;
            target.linExtraFeature = null;
            target.imgActionPrice = null;
            target.viewDivider = null;
            target.linSellerDetail = null;
            imgLikeView.setOnClickListener(null);
            target.mImgLike = null;
            writeReviewView.setOnClickListener(null);
            target.txtWriteReview = null;
            addCartView.setOnClickListener(null);
            shareView.setOnClickListener(null);
        }
    }
}
