/*
 * Binds SellerDetailActivity's view fields and click handlers to views found in a source, and
 * returns an Unbinder that clears them later. bind looks up each view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. For the nine clickable ids it
 * also installs a DebouncingOnClickListener that forwards to target.onClick, and records the view
 * on the InnerUnbinder so unbind can detach that listener. unbind must follow bind and works once
 * per unbinder; a second call throws IllegalStateException.
 */
package world.mycom.ecommerce.activity;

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
 * T is bounded by SellerDetailActivity, so this binder also accepts subclasses that inherit the
 * bound fields and onClick.
 */
public class SellerDetailActivity$$ViewBinder<T extends SellerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is attached; createUnbinder is a protected hook that lets a subclass supply its
    // own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // description is what that failure message uses to name the missing field.
    view = finder.findRequiredView(source, R.id.rv_vendor_products, "field 'mRecyclerview'");
    // castView casts to the type of the field being assigned, here RecyclerView, and reports the
    // same description if the view found under the id has another class.
    target.mRecyclerview = finder.castView(view, R.id.rv_vendor_products, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.img_banner_shop_detail, "field 'imageView_banner_of_vendor'");
    target.imageView_banner_of_vendor = finder.castView(view, R.id.img_banner_shop_detail, "field 'imageView_banner_of_vendor'");
    view = finder.findRequiredView(source, R.id.txtVendorTitle, "field 'fancyTextviewName'");
    target.fancyTextviewName = finder.castView(view, R.id.txtVendorTitle, "field 'fancyTextviewName'");
    view = finder.findRequiredView(source, R.id.txtVendorStateCountryNew, "field 'fancyTextviewStateCountry'");
    target.fancyTextviewStateCountry = finder.castView(view, R.id.txtVendorStateCountryNew, "field 'fancyTextviewStateCountry'");
    view = finder.findRequiredView(source, R.id.txtFuullShopAddress, "field 'fancyTextviewShopAddress'");
    target.fancyTextviewShopAddress = finder.castView(view, R.id.txtFuullShopAddress, "field 'fancyTextviewShopAddress'");
    view = finder.findRequiredView(source, R.id.txtShopPhone, "field 'fancyTextviewReviewsShopPhone'");
    target.fancyTextviewReviewsShopPhone = finder.castView(view, R.id.txtShopPhone, "field 'fancyTextviewReviewsShopPhone'");
    view = finder.findRequiredView(source, R.id.txtShopEmail, "field 'fancyTextviewReviewsShopEmail'");
    target.fancyTextviewReviewsShopEmail = finder.castView(view, R.id.txtShopEmail, "field 'fancyTextviewReviewsShopEmail'");
    view = finder.findRequiredView(source, R.id.txtShopWebsite, "field 'fancyTextviewReviewsWebsite'");
    target.fancyTextviewReviewsWebsite = finder.castView(view, R.id.txtShopWebsite, "field 'fancyTextviewReviewsWebsite'");
    view = finder.findRequiredView(source, R.id.txtShopDescFull, "field 'fancyTextviewReviewsDescription'");
    target.fancyTextviewReviewsDescription = finder.castView(view, R.id.txtShopDescFull, "field 'fancyTextviewReviewsDescription'");
    // The description names both the field and the method because this one view feeds
    // imageviw_seller_cart and also triggers onClick.
    view = finder.findRequiredView(source, R.id.imageviw_seller_cart, "field 'imageviw_seller_cart' and method 'onClick'");
    target.imageviw_seller_cart = finder.castView(view, R.id.imageviw_seller_cart, "field 'imageviw_seller_cart'");
    // The view is kept on the unbinder because unbindViews nulls the target field and still needs
    // a reference to remove the listener.
    unbinder.cartView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick, and the activity tells them apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviw_seller_play, "field 'imageviw_seller_play' and method 'onClick'");
    target.imageviw_seller_play = finder.castView(view, R.id.imageviw_seller_play, "field 'imageviw_seller_play'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviw_seller_calendar, "field 'imageviw_seller_calendar' and method 'onClick'");
    target.imageviw_seller_calendar = finder.castView(view, R.id.imageviw_seller_calendar, "field 'imageviw_seller_calendar'");
    unbinder.calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviw_seller_book, "field 'imageviw_seller_book' and method 'onClick'");
    target.imageviw_seller_book = finder.castView(view, R.id.imageviw_seller_book, "field 'imageviw_seller_book'");
    unbinder.bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviw_seller_event, "field 'imageviw_seller_event' and method 'onClick'");
    target.imageviw_seller_event = finder.castView(view, R.id.imageviw_seller_event, "field 'imageviw_seller_event'");
    unbinder.eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviw_seller_phone, "field 'imageviw_seller_phone' and method 'onClick'");
    target.imageviw_seller_phone = finder.castView(view, R.id.imageviw_seller_phone, "field 'imageviw_seller_phone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviw_seller_message, "field 'imageviw_seller_message' and method 'onClick'");
    target.imageviw_seller_message = finder.castView(view, R.id.imageviw_seller_message, "field 'imageviw_seller_message'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vendor_details_left, "field 'vendor_details_left'");
    target.vendor_details_left = finder.castView(view, R.id.vendor_details_left, "field 'vendor_details_left'");
    view = finder.findRequiredView(source, R.id.txt_rating_counter_new, "field 'fancyTextviewReviewCounts'");
    target.fancyTextviewReviewCounts = finder.castView(view, R.id.txt_rating_counter_new, "field 'fancyTextviewReviewCounts'");
    view = finder.findRequiredView(source, R.id.ratingbar_review, "field 'ratingBarReviews'");
    target.ratingBarReviews = finder.castView(view, R.id.ratingbar_review, "field 'ratingBarReviews'");
    view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    target.coordinatorlayout = finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    // layout_rating_content_new has no field on the activity, so only the listener is bound and
    // the unbinder holds the only reference to the view.
    view = finder.findRequiredView(source, R.id.layout_rating_content_new, "method 'onClick'");
    unbinder.ratingContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the rating layout: a click handler with no field, so only the unbinder keeps this
    // view.
    view = finder.findRequiredView(source, R.id.imageview_seller_details_write_review, "method 'onClick'");
    unbinder.writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder keeps a reference to target until unbind is called on it.
    return unbinder;
  }

  /**
   * Protected factory for the unbinder that bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the nine views that have click listeners, so that unbinding can both null
   * the target's fields and detach the listeners.
   */
  protected static class InnerUnbinder<T extends SellerDetailActivity> implements Unbinder {
    /**
     * Set in the constructor; unbind sets it to null, and that null is what marks the bindings as
     * already cleared.
     */
    private T target;

    /**
     * Each of these nine View fields is set in bind just before its listener is attached, and is
     * read only by unbindViews to remove that listener.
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
      // Guards against a second unbind, which would otherwise null the fields of a target that is
      // no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbindViews runs before target is cleared because it writes to the target's fields.
      unbindViews(target);
      target = null;
    }

    /**
     * Follows the same order as bind: for each clickable view the listener is removed, then the
     * field is nulled. The rating layout and write-review view have no field, so only their
     * listeners are cleared.
     */
    protected void unbindViews(T target) {
      target.mRecyclerview = null;
      target.imageView_banner_of_vendor = null;
      target.fancyTextviewName = null;
      target.fancyTextviewStateCountry = null;
      target.fancyTextviewShopAddress = null;
      target.fancyTextviewReviewsShopPhone = null;
      target.fancyTextviewReviewsShopEmail = null;
      target.fancyTextviewReviewsWebsite = null;
      target.fancyTextviewReviewsDescription = null;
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
      ratingContentView.setOnClickListener(null);
      writeReviewView.setOnClickListener(null);
    }
  }
}
