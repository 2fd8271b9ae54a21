/*
 * Connects ShopListingActivity's view fields to the views of its layout, sends clicks on six of
 * those views to the activity's onClick, and returns an unbinder that undoes this. bind finds each
 * view by id as a required view, casts it to the field's type and assigns it. For the six
 * clickable views it also stores the view in the InnerUnbinder and sets a debouncing listener.
 * unbind later uses those stored views to remove the listeners, because the activity's fields are
 * set to null at the same time, and it may run only once per bind.
 */
package world.mycom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopListingActivity$$ViewBinder<T extends world.mycom.activity.ShopListingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text names the field and method for the error that findRequiredView raises when the id
    // is missing from source, so a missing view fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.imgType, "field 'mImgType' and method 'onClick'");
    target.mImgType = finder.castView(view, R.id.imgType, "field 'mImgType'");
    unbinder.imgTypeView = view;
    // Butter Knife's DebouncingOnClickListener drops any click that arrives before the re-enable
    // it posts after a handled click has run, so a fast double tap reaches onClick once. The
    // clicked view is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned and are not stored in the unbinder, because
    // unbindViews only needs to set these fields to null.
    target.mLinSortParent = finder.castView(finder.findRequiredView(source, R.id.linSortParent, "field 'mLinSortParent'"), R.id.linSortParent, "field 'mLinSortParent'");
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.mTxtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    view = finder.findRequiredView(source, R.id.tv_filter_near, "field 'mTvFilterNear' and method 'onClick'");
    target.mTvFilterNear = finder.castView(view, R.id.tv_filter_near, "field 'mTvFilterNear'");
    unbinder.tvFilterNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_by, "field 'mTvFilterBy' and method 'onClick'");
    target.mTvFilterBy = finder.castView(view, R.id.tv_filter_by, "field 'mTvFilterBy'");
    unbinder.tvFilterByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_sort, "field 'mTvFilterSort' and method 'onClick'");
    target.mTvFilterSort = finder.castView(view, R.id.tv_filter_sort, "field 'mTvFilterSort'");
    unbinder.tvFilterSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_offer, "field 'mTvFilterOffer' and method 'onClick'");
    target.mTvFilterOffer = finder.castView(view, R.id.tv_filter_offer, "field 'mTvFilterOffer'");
    unbinder.tvFilterOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_affi, "field 'mTvFilterAffi' and method 'onClick'");
    target.mTvFilterAffi = finder.castView(view, R.id.tv_filter_affi, "field 'mTvFilterAffi'");
    unbinder.tvFilterAffiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalResultList = finder.castView(finder.findRequiredView(source, R.id.total_result_list, "field 'mTotalResultList'"), R.id.total_result_list, "field 'mTotalResultList'");
    target.mLlListProduct = finder.castView(finder.findRequiredView(source, R.id.ll_list_product, "field 'mLlListProduct'"), R.id.ll_list_product, "field 'mLlListProduct'");
    // filterlist is a ViewStub; it is bound like the other views and the activity inflates it
    // later.
    target.filterlist = finder.castView(finder.findRequiredView(source, R.id.filterlist, "field 'filterlist'"), R.id.filterlist, "field 'filterlist'");
    return unbinder;
  }

  /**
   * Kept as a separate method so that a subclass of this binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the six views whose click listeners have to be removed.
   */
  protected static class InnerUnbinder<T extends world.mycom.activity.ShopListingActivity> implements Unbinder {
    private T target;

    View imgTypeView;

    View tvFilterNearView;

    View tvFilterByView;

    View tvFilterSortView;

    View tvFilterOfferView;

    View tvFilterAffiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target's fields, because
     * those fields are being set to null here.
     */
    protected void unbindViews(T target) {
      imgTypeView.setOnClickListener(null);
      target.mImgType = null;

      target.mLinSortParent = null;
      target.mRecyclerview = null;
      target.mTxtNoRecord = null;
      tvFilterNearView.setOnClickListener(null);
      target.mTvFilterNear = null;

      tvFilterByView.setOnClickListener(null);
      target.mTvFilterBy = null;

      tvFilterSortView.setOnClickListener(null);
      target.mTvFilterSort = null;

      tvFilterOfferView.setOnClickListener(null);
      target.mTvFilterOffer = null;

      tvFilterAffiView.setOnClickListener(null);
      target.mTvFilterAffi = null;

      target.mTotalResultList = null;

      target.mLlListProduct = null;

      target.filterlist = null;

    }
  }
}
