/*
 * Binds the seller-detail screen's views into the activity's fields. Each view is looked up by id
 * in the source, cast to the field's type and stored on the target, and a missing required id
 * makes binding fail, using the quoted description in the error. Nine clickable views also get a
 * debouncing listener that forwards to target.onClick and are remembered in InnerUnbinder. Calling
 * unbind later clears every field and listener and drops the target, so a second unbind throws
 * instead of running again.
 */
package world.mycom.wholesale.activity;

import android.support.design.widget.CoordinatorLayout;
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

/**
 * Binder for WholeSaleSellerDetailActivity; the type bound lets the same binder serve subclasses
 * of the activity.
 */
public class WholeSaleSellerDetailActivity$$ViewBinder<T extends world.mycom.wholesale.activity.WholeSaleSellerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is installed.
    InnerUnbinder unbinder = createUnbinder(target);
    // Reused for every clickable view, because the same object must be cast into the field, stored
    // on the unbinder and given a listener.
    View view;
    // Plain field bindings only assign the cast view; no listener is installed and nothing is
    // stored on the unbinder, so releasing them means nulling the field.
    target.mRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.rv_vendor_products, "field 'mRecyclerview'"), R.id.rv_vendor_products, "field 'mRecyclerview'");
    target.imageView_banner_of_vendor = finder.castView((View) finder.findRequiredView(source, R.id.img_banner_shop_detail, "field 'imageView_banner_of_vendor'"), R.id.img_banner_shop_detail, "field 'imageView_banner_of_vendor'");
    target.fancyTextviewName = finder.castView((View) finder.findRequiredView(source, R.id.txtVendorTitle, "field 'fancyTextviewName'"), R.id.txtVendorTitle, "field 'fancyTextviewName'");
    target.fancyTextviewStateCountry = finder.castView((View) finder.findRequiredView(source, R.id.txtVendorStateCountryNew, "field 'fancyTextviewStateCountry'"), R.id.txtVendorStateCountryNew, "field 'fancyTextviewStateCountry'");
    target.fancyTextviewShopAddress = finder.castView((View) finder.findRequiredView(source, R.id.txtFuullShopAddress, "field 'fancyTextviewShopAddress'"), R.id.txtFuullShopAddress, "field 'fancyTextviewShopAddress'");
    target.fancyTextviewReviewsShopPhone = finder.castView((View) finder.findRequiredView(source, R.id.txtShopPhone, "field 'fancyTextviewReviewsShopPhone'"), R.id.txtShopPhone, "field 'fancyTextviewReviewsShopPhone'");
    target.fancyTextviewReviewsShopEmail = finder.castView((View) finder.findRequiredView(source, R.id.txtShopEmail, "field 'fancyTextviewReviewsShopEmail'"), R.id.txtShopEmail, "field 'fancyTextviewReviewsShopEmail'");
    target.fancyTextviewReviewsWebsite = finder.castView((View) finder.findRequiredView(source, R.id.txtShopWebsite, "field 'fancyTextviewReviewsWebsite'"), R.id.txtShopWebsite, "field 'fancyTextviewReviewsWebsite'");
    target.fancyTextviewReviewsDescription = finder.castView((View) finder.findRequiredView(source, R.id.txtShopDescFull, "field 'fancyTextviewReviewsDescription'"), R.id.txtShopDescFull, "field 'fancyTextviewReviewsDescription'");
    // The description names both the field and the onClick method, so a failed lookup reports both
    // bindings that depend on this id.
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_cart, "field 'imageviw_seller_cart' and method 'onClick'");
    target.imageviw_seller_cart = finder.castView(view, R.id.imageviw_seller_cart, "field 'imageviw_seller_cart'");
    // Kept here because the target field is nulled on unbind, while the listener still has to be
    // removed from this exact view.
    unbinder.cartView = view;
    // The debouncing listener drops rapid repeat clicks and hands the view to the activity's
    // shared onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_play, "field 'imageviw_seller_play' and method 'onClick'");
    target.imageviw_seller_play = finder.castView(view, R.id.imageviw_seller_play, "field 'imageviw_seller_play'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_calendar, "field 'imageviw_seller_calendar' and method 'onClick'");
    target.imageviw_seller_calendar = finder.castView(view, R.id.imageviw_seller_calendar, "field 'imageviw_seller_calendar'");
    unbinder.calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_book, "field 'imageviw_seller_book' and method 'onClick'");
    target.imageviw_seller_book = finder.castView(view, R.id.imageviw_seller_book, "field 'imageviw_seller_book'");
    unbinder.bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_event, "field 'imageviw_seller_event' and method 'onClick'");
    target.imageviw_seller_event = finder.castView(view, R.id.imageviw_seller_event, "field 'imageviw_seller_event'");
    unbinder.eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_phone, "field 'imageviw_seller_phone' and method 'onClick'");
    target.imageviw_seller_phone = finder.castView(view, R.id.imageviw_seller_phone, "field 'imageviw_seller_phone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageviw_seller_message, "field 'imageviw_seller_message' and method 'onClick'");
    target.imageviw_seller_message = finder.castView(view, R.id.imageviw_seller_message, "field 'imageviw_seller_message'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the coordinator layout the bindings are fields only, with no click handling.
    target.vendor_details_left = finder.castView((View) finder.findRequiredView(source, R.id.vendor_details_left, "field 'vendor_details_left'"), R.id.vendor_details_left, "field 'vendor_details_left'");
    target.fancyTextviewReviewCounts = finder.castView((View) finder.findRequiredView(source, R.id.txt_rating_counter_new, "field 'fancyTextviewReviewCounts'"), R.id.txt_rating_counter_new, "field 'fancyTextviewReviewCounts'");
    target.ratingBarReviews = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_review, "field 'ratingBarReviews'"), R.id.ratingbar_review, "field 'ratingBarReviews'");
    target.coordinatorlayout = finder.castView((View) finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorlayout'"), R.id.coordinatorlayout, "field 'coordinatorlayout'");
    // This view has a click binding but no field, so the unbinder reference is the only handle
    // kept on it.
    view = (View) finder.findRequiredView(source, R.id.layout_rating_content_new, "method 'onClick'");
    unbinder.ratingContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The write-review icon is handled the same way: a listener with no field, tracked only
    // through the unbinder.
    view = (View) finder.findRequiredView(source, R.id.imageview_seller_details_write_review, "method 'onClick'");
    unbinder.writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder to release the views later; bind itself holds nothing after
    // returning.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply an unbinder that also releases its own views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views until unbind, then clears both the target's fields
   * and the listeners.
   */
  protected static class InnerUnbinder<T extends world.mycom.wholesale.activity.WholeSaleSellerDetailActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each of these view fields holds one view that got a click listener in bind, so releaseViews
     * can detach it.
     */
    View cartView;

    View playView;

    View calendarView;

    View bookView;

    View eventView;

    View phoneView;

    View messageView;

    View ratingContentView;

    View writeReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against releasing twice, since releaseViews would otherwise run against a target
      // that is no longer tracked.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners and fields are cleared before the target reference is dropped, because
      // releaseViews needs the target.
      releaseViews(target);
      target = null;
    }

    /**
     * Mirrors bind in the same order: for clickable views the listener is removed first, then the
     * field is nulled.
     */
    protected void releaseViews(T target) {
      target.mRecyclerview = null;
      target.imageView_banner_of_vendor = null;
      target.fancyTextviewName = null;
      target.fancyTextviewStateCountry = null;
      target.fancyTextviewShopAddress = null;
      target.fancyTextviewReviewsShopPhone = null;
      target.fancyTextviewReviewsShopEmail = null;
      target.fancyTextviewReviewsWebsite = null;
      target.fancyTextviewReviewsDescription = null;
      // Removing the listener drops the view's reference back to the activity through
      // target.onClick.
      cartView.setOnClickListener(null);
      target.imageviw_seller_cart = null;
      playView.setOnClickListener(null);
      target.imageviw_seller_play = null;
      calendarView.setOnClickListener(null);
      target.imageviw_seller_calendar = null;
      bookView.setOnClickListener(null);
      target.imageviw_seller_book = null;
      eventView.setOnClickListener(null);
      target.imageviw_seller_event = null;
      phoneView.setOnClickListener(null);
      target.imageviw_seller_phone = null;
      messageView.setOnClickListener(null);
      target.imageviw_seller_message = null;
      target.vendor_details_left = null;
      target.fancyTextviewReviewCounts = null;
      target.ratingBarReviews = null;
      target.coordinatorlayout = null;
      // Views bound only for clicks have no field to null, so removing their listener is all that
      // is needed.
      ratingContentView.setOnClickListener(null);
      writeReviewView.setOnClickListener(null);
    }
  }
}
