/*
 * Connects ServiceOfferListingActivity's four view fields to views found under a source, and
 * returns an unbinder that later nulls those same fields. bind looks up each id, casts the view to
 * the field's type and assigns it. The description string only appears in the error raised when a
 * view is missing or of the wrong type.
 */
package world.mycom.service.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceOfferListingActivity$$ViewBinder<T extends world.mycom.service.activities.ServiceOfferListingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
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
   * Protected so a subclass can return an InnerUnbinder subtype that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.service.activities.ServiceOfferListingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first clear.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, so no view stays reachable from the activity
     * after unbind.
     */
    protected void unbindViews(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
      target.mImgNoOffer = null;
      target.mTvTitleShopOfr = null;
    }
  }
}
