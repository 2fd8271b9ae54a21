/*
 * Binds the product detail screen's views to fields of a ProductDetailActivity and routes clicks
 * on eleven of those views to the activity's single onClick method. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps the view in an InnerUnbinder, so that unbind can later detach
 * the listener. unbind must be called at most once: it clears every bound field and listener and
 * then drops the target.
 */
package world.mycom.ecommerce.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

/**
 * Binder for ProductDetailActivity and its subclasses; it holds no state, so one instance can bind
 * any number of targets.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  /**
   * Fills every bound field on target from source in a fixed order and returns the unbinder that
   * undoes it; if a required view is absent or has the wrong type, the lookup throws and binding
   * stops partway.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each click view can be recorded on it as soon as its listener
    // is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that needs both a field and a listener, so the same found view is cast,
    // recorded and given a listener.
    View view;
    // findRequiredView fails with an exception that names the field when the id is not in source;
    // castView then converts the found view to the field's declared type.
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
    // Clickable views are found once into view, then cast into the field, recorded on the unbinder
    // and given a listener, so field and listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.downquant, "field 'mDownquant' and method 'onClick'");
    target.mDownquant = finder.castView(view, R.id.downquant, "field 'mDownquant'");
    unbinder.downquantView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, which keeps fast double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener calls the same target.onClick, so that method has to tell views apart by
        // clickedView, for example by its id.
        target.onClick(clickedView);
      }
    });
    target.mBuynow = finder.castView(finder.findRequiredView(source, R.id.buynow, "field 'mBuynow'"), R.id.buynow, "field 'mBuynow'");
    view = finder.findRequiredView(source, R.id.upquant, "field 'mUpquant' and method 'onClick'");
    target.mUpquant = finder.castView(view, R.id.upquant, "field 'mUpquant'");
    unbinder.upquantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mQuantitysection = finder.castView(finder.findRequiredView(source, R.id.quantitysection, "field 'mQuantitysection'"), R.id.quantitysection, "field 'mQuantitysection'");
    view = finder.findRequiredView(source, R.id.txtDescriptionLbl, "field 'mTxtDescriptionLbl' and method 'onClick'");
    target.mTxtDescriptionLbl = finder.castView(view, R.id.txtDescriptionLbl, "field 'mTxtDescriptionLbl'");
    unbinder.descriptionLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTxtDescription = finder.castView(finder.findRequiredView(source, R.id.txtDescription, "field 'mTxtDescription'"), R.id.txtDescription, "field 'mTxtDescription'");
    view = finder.findRequiredView(source, R.id.txtSellerDetailsLbl, "field 'mTxtSellerDetailsLbl' and method 'onClick'");
    target.mTxtSellerDetailsLbl = finder.castView(view, R.id.txtSellerDetailsLbl, "field 'mTxtSellerDetailsLbl'");
    unbinder.sellerDetailsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTxtSellerDetails = finder.castView(finder.findRequiredView(source, R.id.txtSellerDetails, "field 'mTxtSellerDetails'"), R.id.txtSellerDetails, "field 'mTxtSellerDetails'");
    view = finder.findRequiredView(source, R.id.txtSpecificationLbl, "field 'mTxtSpecificationLbl' and method 'onClick'");
    target.mTxtSpecificationLbl = finder.castView(view, R.id.txtSpecificationLbl, "field 'mTxtSpecificationLbl'");
    unbinder.specificationLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.linSpecification = finder.castView(finder.findRequiredView(source, R.id.linSpecification, "field 'linSpecification'"), R.id.linSpecification, "field 'linSpecification'");
    target.mTxtLatestReview = finder.castView(finder.findRequiredView(source, R.id.txtLatestReview, "field 'mTxtLatestReview'"), R.id.txtLatestReview, "field 'mTxtLatestReview'");
    view = finder.findRequiredView(source, R.id.txtLatestViewAll, "field 'mTxtLatestViewAll' and method 'onClick'");
    target.mTxtLatestViewAll = finder.castView(view, R.id.txtLatestViewAll, "field 'mTxtLatestViewAll'");
    unbinder.latestViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.linQuantity = finder.castView(finder.findRequiredView(source, R.id.linQuantity, "field 'linQuantity'"), R.id.linQuantity, "field 'linQuantity'");
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.linReview, "field 'linReview' and method 'onClick'");
    target.linReview = finder.castView(view, R.id.linReview, "field 'linReview'");
    unbinder.linReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.nestedScroll = finder.castView(finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScroll'"), R.id.nestedScroll, "field 'nestedScroll'");
    target.linExtraFeature = finder.castView(finder.findRequiredView(source, R.id.linExtraFeature, "field 'linExtraFeature'"), R.id.linExtraFeature, "field 'linExtraFeature'");
    target.imgActionPrice = finder.castView(finder.findRequiredView(source, R.id.imgActionPrice, "field 'imgActionPrice'"), R.id.imgActionPrice, "field 'imgActionPrice'");
    // Stored without castView, so the viewDivider field takes the found View as it is.
    target.viewDivider = finder.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.linSellerDetail = finder.castView(finder.findRequiredView(source, R.id.linSellerDetail, "field 'linSellerDetail'"), R.id.linSellerDetail, "field 'linSellerDetail'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike' and method 'onClick'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
    unbinder.imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtWriteReview, "field 'txtWriteReview' and method 'onClick'");
    target.txtWriteReview = finder.castView(view, R.id.txtWriteReview, "field 'txtWriteReview'");
    unbinder.writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Add-to-cart is bound only for its click; the target gets no field for it, so the unbinder's
    // addCartView is the only reference kept here.
    view = finder.findRequiredView(source, R.id.btnAddCart, "method 'onClick'");
    unbinder.addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Share works the same way: click only, and shareView is the sole stored reference.
    view = finder.findRequiredView(source, R.id.imgShare, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The caller owns this unbinder and should call unbind once, when the bound views are no
    // longer needed.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the bound target and every view that got a click listener, so unbinding can clear
   * both without looking views up again.
   */
  protected static class InnerUnbinder<T extends world.mycom.ecommerce.activity.ProductDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private T target;

    /**
     * Set by bind; unbindViews calls setOnClickListener on each of these views, so each must have
     * been filled before unbind runs.
     */
    View downquantView;

    View upquantView;

    View descriptionLabelView;

    View sellerDetailsLabelView;

    View specificationLabelView;

    View latestViewAllView;

    View linReviewView;

    View imgLikeView;

    View writeReviewView;

    /**
     * Recorded even though the target has no matching field, because its listener still has to be
     * removed.
     */
    View addCartView;

    View shareView;

    /**
     * Protected so only this binder or subclasses create it, always with the target being bound.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the clearing order cannot be changed; subclasses extend unbindViews
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call fails here instead of acting on an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs while target is still set, because unbindViews writes to the target's fields.
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls each field bind set and removes each click listener; the listeners refer to the
     * target, so a view left with one would keep the activity reachable.
     */
    protected void unbindViews(T target) {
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
      // The listener is removed through the unbinder's own reference to the view, not through
      // target.mDownquant, so it is cleared even if the activity has reassigned that field.
      downquantView.setOnClickListener(null);
      target.mDownquant = null;
      target.mBuynow = null;
      upquantView.setOnClickListener(null);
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
      // viewDivider has no listener, so setting the field to null is all it needs.
      target.viewDivider = null;
      target.linSellerDetail = null;
      imgLikeView.setOnClickListener(null);
      target.mImgLike = null;
      writeReviewView.setOnClickListener(null);
      target.txtWriteReview = null;
      // Add-to-cart and share only need their listeners removed, since bind gave the target no
      // fields for them.
      addCartView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
