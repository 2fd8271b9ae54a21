/*
 * Connects the seller review screen's fields to views in an inflated layout, wires the
 * write-review button, and later undoes both. bind looks up each required view by id in source,
 * casts it to the field's declared type and assigns it on the target, then attaches a click
 * listener that forwards to target.onClick. The returned InnerUnbinder keeps the target and the
 * button view so that unbind can clear every field and remove the listener.
 */
package world.mycom.wholesale.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

// Generated code from Butter Knife. Do not modify!
public class WholeSaleSellerReviewActivity$$ViewBinder<T extends world.mycom.wholesale.activity.WholeSaleSellerReviewActivity> implements ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, here the inflated layout. Each findRequiredView
   * call fails if the id is absent, and the quoted description names the field in the error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_review_listing, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.rv_review_listing, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.txt_seller_review_vendor_name, "field 'txt_seller_review_vendor_name'");
    target.txt_seller_review_vendor_name = finder.castView(view, R.id.txt_seller_review_vendor_name, "field 'txt_seller_review_vendor_name'");
    view = finder.findRequiredView(source, R.id.txt_seller_review_vendor_address, "field 'txt_seller_review_vendor_address'");
    target.txt_seller_review_vendor_address = finder.castView(view, R.id.txt_seller_review_vendor_address, "field 'txt_seller_review_vendor_address'");
    view = finder.findRequiredView(source, R.id.txt_seller_review_review_counter, "field 'txt_seller_review_review_counter'");
    target.txt_seller_review_review_counter = finder.castView(view, R.id.txt_seller_review_review_counter, "field 'txt_seller_review_review_counter'");
    view = finder.findRequiredView(source, R.id.txt_seller_review_avg_rating, "field 'txt_seller_review_avg_rating'");
    target.txt_seller_review_avg_rating = finder.castView(view, R.id.txt_seller_review_avg_rating, "field 'txt_seller_review_avg_rating'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'");
    target.txtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'txtNoRecord'");
    view = finder.findRequiredView(source, R.id.ratingBar_post_sales_good_service, "field 'ratingBar_post_sales_good_service'");
    target.ratingBar_post_sales_good_service = finder.castView(view, R.id.ratingBar_post_sales_good_service, "field 'ratingBar_post_sales_good_service'");
    view = finder.findRequiredView(source, R.id.ratingBar_pre_sales_good_service, "field 'ratingBar_pre_sales_good_service'");
    target.ratingBar_pre_sales_good_service = finder.castView(view, R.id.ratingBar_pre_sales_good_service, "field 'ratingBar_pre_sales_good_service'");
    view = finder.findRequiredView(source, R.id.ratingBar_delivery_service, "field 'ratingBar_delivery_service'");
    target.ratingBar_delivery_service = finder.castView(view, R.id.ratingBar_delivery_service, "field 'ratingBar_delivery_service'");
    view = finder.findRequiredView(source, R.id.img_banner_shop_detail, "field 'imageView_cover'");
    target.imageView_cover = finder.castView(view, R.id.img_banner_shop_detail, "field 'imageView_cover'");
    // The write-review view is kept only on the unbinder, because the activity has no field for
    // it. unbindViews needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.imageview_seller_details_write_review, "method 'onClick'");
    unbinder.writeReviewView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the first click has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass, which bind then
   * fills and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.wholesale.activity.WholeSaleSellerReviewActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also marks this unbinder as already used.
     */
    private T target;

    View writeReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Mirrors bind field for field, so a view field added to bind must also be cleared here.
     */
    protected void unbindViews(T target) {
      target.mRecyclerview = null;
      target.txt_seller_review_vendor_name = null;
      target.txt_seller_review_vendor_address = null;
      target.txt_seller_review_review_counter = null;
      target.txt_seller_review_avg_rating = null;
      target.txtNoRecord = null;
      target.ratingBar_post_sales_good_service = null;
      target.ratingBar_pre_sales_good_service = null;
      target.ratingBar_delivery_service = null;
      target.imageView_cover = null;

      // Removing the listener drops the anonymous listener's captured reference to the activity.
      writeReviewView.setOnClickListener(null);
    }
  }
}
