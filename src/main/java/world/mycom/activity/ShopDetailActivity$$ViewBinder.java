/*
 * Puts the views of ShopDetailActivity's layout into the activity's fields and sends clicks on
 * eight views to the activity's single onClick method. The returned unbinder undoes both. bind
 * asks the Finder for each id inside source and casts the view to the field's type. For each
 * clickable view it also keeps the view in InnerUnbinder, so its listener can be removed later.
 * bind must come before unbind, and unbind may run only once; a second call throws.
 */
package world.mycom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.CustomMapView;
import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * Binder for ShopDetailActivity or a subclass of it. The type bound lets the same code assign that
 * activity's package-visible view fields.
 */
public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // in that error, and castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.imgShop, "field 'mImgShop'");
    target.mImgShop = finder.castView(view, R.id.imgShop, "field 'mImgShop'");
    view = finder.findRequiredView(source, R.id.txtShopTitle, "field 'mTxtShopTitle'");
    target.mTxtShopTitle = finder.castView(view, R.id.txtShopTitle, "field 'mTxtShopTitle'");
    view = finder.findRequiredView(source, R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    target.mRbProdcutReview = finder.castView(view, R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    view = finder.findRequiredView(source, R.id.txtFeedback, "field 'mTxtFeedback'");
    target.mTxtFeedback = finder.castView(view, R.id.txtFeedback, "field 'mTxtFeedback'");
    view = finder.findRequiredView(source, R.id.txtReview, "field 'mTxtReview'");
    target.mTxtReview = finder.castView(view, R.id.txtReview, "field 'mTxtReview'");
    view = finder.findRequiredView(source, R.id.txtShopTime, "field 'mTxtShopTime'");
    target.mTxtShopTime = finder.castView(view, R.id.txtShopTime, "field 'mTxtShopTime'");
    // txtCall is both a field and a click target. The same view is stored in the field, kept as
    // callView and given a listener.
    view = finder.findRequiredView(source, R.id.txtCall, "field 'mTxtCall' and method 'onClick'");
    target.mTxtCall = finder.castView(view, R.id.txtCall, "field 'mTxtCall'");
    unbinder.callView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, and the activity tells the views apart by
        // their id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddToFav, "field 'mTxtAddToFav' and method 'onClick'");
    target.mTxtAddToFav = finder.castView(view, R.id.txtAddToFav, "field 'mTxtAddToFav'");
    unbinder.addToFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtWriteReview, "field 'mTxtWriteReview' and method 'onClick'");
    target.mTxtWriteReview = finder.castView(view, R.id.txtWriteReview, "field 'mTxtWriteReview'");
    unbinder.writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linShopAction, "field 'mLinShopAction'");
    target.mLinShopAction = finder.castView(view, R.id.linShopAction, "field 'mLinShopAction'");
    view = finder.findRequiredView(source, R.id.txtShopAddress, "field 'mTxtShopAddress'");
    target.mTxtShopAddress = finder.castView(view, R.id.txtShopAddress, "field 'mTxtShopAddress'");
    view = finder.findRequiredView(source, R.id.imgMap, "field 'mImgMap'");
    target.mImgMap = finder.castView(view, R.id.imgMap, "field 'mImgMap'");
    view = finder.findRequiredView(source, R.id.txtShopDistance, "field 'mTxtShopDistance'");
    target.mTxtShopDistance = finder.castView(view, R.id.txtShopDistance, "field 'mTxtShopDistance'");
    view = finder.findRequiredView(source, R.id.txtGetDirection, "field 'mTxtGetDirection'");
    target.mTxtGetDirection = finder.castView(view, R.id.txtGetDirection, "field 'mTxtGetDirection'");
    view = finder.findRequiredView(source, R.id.linDirection, "field 'mLinDirection' and method 'onClick'");
    target.mLinDirection = finder.castView(view, R.id.linDirection, "field 'mLinDirection'");
    unbinder.directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linShopAddress, "field 'mLinShopAddress'");
    target.mLinShopAddress = finder.castView(view, R.id.linShopAddress, "field 'mLinShopAddress'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
    view = finder.findRequiredView(source, R.id.txtShopCategory, "field 'txtShopCategory'");
    target.txtShopCategory = finder.castView(view, R.id.txtShopCategory, "field 'txtShopCategory'");
    // imgNextScreen, imgInsta, imgFb and imgTwitter have no activity field. Only the unbinder
    // holds them, so their listeners can still be removed.
    view = finder.findRequiredView(source, R.id.imgNextScreen, "method 'onClick'");
    unbinder.nextScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgInsta, "method 'onClick'");
    unbinder.instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFb, "method 'onClick'");
    unbinder.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgTwitter, "method 'onClick'");
    unbinder.twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this unbinder. Without it the field references and listeners set above
    // cannot be released.
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subtype, which can clear
   * extra fields in releaseViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus each view that received a listener. Those views
   * are needed because the activity has fields for only some of them.
   */
  protected static class InnerUnbinder<T extends ShopDetailActivity> implements Unbinder {
    private T target;

    View callView;
    View addToFavView;
    View writeReviewView;
    View directionView;
    View nextScreenView;
    View instaView;
    View facebookView;
    View twitterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows that unbind has already run. A second call throws rather than touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target after release drops this unbinder's own reference to the activity.
      target = null;
    }

    /**
     * Nulls every field bind assigned and removes every listener bind installed. Each listener
     * captures target, so a listener left on a view would keep the activity reachable through that
     * view.
     */
    protected void releaseViews(T target) {
      target.mImgShop = null;
      target.mTxtShopTitle = null;
      target.mRbProdcutReview = null;
      target.mTxtFeedback = null;
      target.mTxtReview = null;
      target.mTxtShopTime = null;
      callView.setOnClickListener(null);
      target.mTxtCall = null;
      addToFavView.setOnClickListener(null);
      target.mTxtAddToFav = null;
      writeReviewView.setOnClickListener(null);
      target.mTxtWriteReview = null;
      target.mLinShopAction = null;
      target.mTxtShopAddress = null;
      target.mImgMap = null;
      target.mTxtShopDistance = null;
      target.mTxtGetDirection = null;
      directionView.setOnClickListener(null);
      target.mLinDirection = null;
      target.mLinShopAddress = null;
      target.mMapView = null;
      target.btnOpen = null;
      target.txtShopCategory = null;
      nextScreenView.setOnClickListener(null);
      instaView.setOnClickListener(null);
      facebookView.setOnClickListener(null);
      twitterView.setOnClickListener(null);
    }
  }
}
