/*
 * Connects views in an inflated layout to the listing activity's fields, sends their clicks to the
 * activity's handlers, and returns an unbinder that undoes both. bind looks up each required view
 * by id and casts it into the matching field. For the seven clickable views it also records the
 * view in InnerUnbinder and attaches a debouncing listener. InnerUnbinder later removes those
 * listeners and nulls every bound field, and it can be used only once.
 */
package world.mycom.wholesale.activity;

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

public class WholeSaleProductListingActivity$$ViewBinder<T extends WholeSaleProductListingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click handler, so the view is found once and
    // reused. The description string goes into the failure raised when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.imgType, "field 'mImgType' and method 'onClickListType'");
    target.mImgType = finder.castView(view, R.id.imgType, "field 'mImgType'");
    // Kept here so releaseViews can take the listener off the view itself, even though the
    // activity's field is nulled in the same pass.
    unbinder.imgTypeView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
    // then passes the click on to onClickListType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListType(p0);
      }
    });
    // Views with no click handler are only cast into fields and are not tracked by the unbinder,
    // because there is no listener to detach from them later.
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.filterlist = finder.castView(finder.findRequiredView(source, R.id.filterlist, "field 'filterlist'"), R.id.filterlist, "field 'filterlist'");
    target.mLlListProduct = finder.castView(finder.findRequiredView(source, R.id.ll_list_product, "field 'mLlListProduct'"), R.id.ll_list_product, "field 'mLlListProduct'");
    // The five filter tabs and the result count all call the activity's single onClick, which
    // tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.total_result_list, "field 'mTotalResultList' and method 'onClick'");
    target.mTotalResultList = finder.castView(view, R.id.total_result_list, "field 'mTotalResultList'");
    unbinder.totalResultListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  
  /**
   * A protected hook, so a subclass binder can supply its own InnerUnbinder and extend
   * releaseViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener, because those listeners must be
   * removed from the views themselves and not only from the target's fields.
   */
  protected static class InnerUnbinder<T extends WholeSaleProductListingActivity> implements Unbinder {
    private T target;
    
    View imgTypeView;
    View tvFilterNearView;
    View tvFilterByView;
    View tvFilterSortView;
    View tvFilterOfferView;
    View tvFilterAffiView;
    View totalResultListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Nulling the target is what marks these bindings as released for the check above.
      target = null;
    }

    /**
     * Each click listener is removed before its field is nulled, and plain fields are only nulled.
     * The target comes in as a parameter because unbind clears its own reference right after this
     * returns.
     */
    protected void releaseViews(T target) {
      imgTypeView.setOnClickListener(null);
        target.mImgType = null;
        target.mRecyclerview = null;
        target.filterlist = null;
        target.mLlListProduct = null;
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
        totalResultListView.setOnClickListener(null);
        target.mTotalResultList = null;
      
    }
  }
}
