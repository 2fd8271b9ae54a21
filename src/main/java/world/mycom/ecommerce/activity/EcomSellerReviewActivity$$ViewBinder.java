/*
 * Connects the seller review screen's layout to the activity. bind finds each required view by id
 * under the given source, casts it and stores it in the matching activity field, and it hooks the
 * write-review image to the activity's onClick. It returns an InnerUnbinder that keeps the
 * activity and the clickable view, so that unbind can later null those fields and detach the
 * listener. Calls go bind first, then unbind, and unbind works only once.
 */
package world.mycom.ecommerce.activity;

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

public class EcomSellerReviewActivity$$ViewBinder<T extends EcomSellerReviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so the write-review view can be stored in it as soon as it is
    // found, because unbind needs that reference to clear the listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent under source, and the quoted text names the
    // field in that error. castView likewise fails when the view is not of the field's type, so
    // layout ids and field types must match.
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
    // This view is kept only in the unbinder, the one place that needs it again.
    view = finder.findRequiredView(source, R.id.imageview_seller_details_write_review, "method 'onClick'");
    unbinder.writeReviewView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the tap to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EcomSellerReviewActivity> implements Unbinder {
    private T target;

    View writeReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference releases the activity and arms the check above.
      target = null;
    }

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

      // Clearing the listener removes the path from the view back to the activity through the
      // anonymous listener.
      writeReviewView.setOnClickListener(null);
    }
  }
}
