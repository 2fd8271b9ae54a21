/*
 * Wires the views of a product listing screen into its activity for ButterKnife. bind looks up
 * each required view by id in the given source, casts it into the matching activity field, and
 * attaches debounced click listeners that forward to the activity's onClickListType or onClick.
 * Each clickable view is also recorded in an InnerUnbinder, which bind returns. Calling unbind on
 * it once removes those listeners and nulls every bound field, and a second call throws.
 */
package world.mycom.ecommerce.activity;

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

public class ProductListingActivity$$ViewBinder<T extends ProductListingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored in it as it is bound. unbindViews later
    // uses that stored reference to detach the listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgType, "field 'mImgType' and method 'onClickListType'");
    target.mImgType = finder.castView(view, R.id.imgType, "field 'mImgType'");
    unbinder.imgTypeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to doClick, which calls the activity with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListType(p0);
      }
    });
    // These three views take no click handler, so they are only cast and assigned and are not
    // stored in the unbinder.
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.filterlist = finder.castView(finder.findRequiredView(source, R.id.filterlist, "field 'filterlist'"), R.id.filterlist, "field 'filterlist'");
    target.mLlListProduct = finder.castView(finder.findRequiredView(source, R.id.ll_list_product, "field 'mLlListProduct'"), R.id.ll_list_product, "field 'mLlListProduct'");
    view = finder.findRequiredView(source, R.id.tv_filter_near, "field 'mTvFilterNear' and method 'onClick'");
    target.mTvFilterNear = finder.castView(view, R.id.tv_filter_near, "field 'mTvFilterNear'");
    unbinder.filterNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five filter labels and the result counter share the activity's single onClick, which
        // branches on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_by, "field 'mTvFilterBy' and method 'onClick'");
    target.mTvFilterBy = finder.castView(view, R.id.tv_filter_by, "field 'mTvFilterBy'");
    unbinder.filterByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_sort, "field 'mTvFilterSort' and method 'onClick'");
    target.mTvFilterSort = finder.castView(view, R.id.tv_filter_sort, "field 'mTvFilterSort'");
    unbinder.filterSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_offer, "field 'mTvFilterOffer' and method 'onClick'");
    target.mTvFilterOffer = finder.castView(view, R.id.tv_filter_offer, "field 'mTvFilterOffer'");
    unbinder.filterOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_affi, "field 'mTvFilterAffi' and method 'onClick'");
    target.mTvFilterAffi = finder.castView(view, R.id.tv_filter_affi, "field 'mTvFilterAffi'");
    unbinder.filterAffiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_result_list, "field 'mTotalResultList' and method 'onClick'");
    target.mTotalResultList = finder.castView(view, R.id.total_result_list, "field 'mTotalResultList'");
    unbinder.totalResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and the clickable views bound for it until unbind runs.
   */
  protected static class InnerUnbinder<T extends ProductListingActivity> implements Unbinder {
    private T target;

    View imgTypeView;

    View filterNearView;

    View filterByView;

    View filterSortView;

    View filterOfferView;

    View filterAffiView;

    View totalResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" marker. It is set to null after the first unbind, so
      // any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared on the stored views rather than through the activity's fields, and
     * those fields are nulled in the same pass.
     */
    protected void unbindViews(T target) {
      imgTypeView.setOnClickListener(null);
      target.mImgType = null;
      target.mRecyclerview = null;
      target.filterlist = null;
      target.mLlListProduct = null;
      filterNearView.setOnClickListener(null);
      target.mTvFilterNear = null;
      filterByView.setOnClickListener(null);
      target.mTvFilterBy = null;
      filterSortView.setOnClickListener(null);
      target.mTvFilterSort = null;
      filterOfferView.setOnClickListener(null);
      target.mTvFilterOffer = null;
      filterAffiView.setOnClickListener(null);
      target.mTvFilterAffi = null;
      totalResultView.setOnClickListener(null);
      target.mTotalResultList = null;
    }
  }
}
