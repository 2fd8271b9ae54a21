/*
 * Connects the fields of StarsAndDateReviewedAdapter.ViewHolder to views found by id. bind looks
 * up the title text, the selection image and the rating bar as required views, casts each one to
 * its field's type, and returns an Unbinder. Calling unbind sets the three fields to null and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package world.mycom.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class StarsAndDateReviewedAdapter$ViewHolder$$ViewBinder<T extends world.mycom.shop.adapter.StarsAndDateReviewedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target for the later unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field's name alongside the id, and the same pair is given to
    // castView.
    view = finder.findRequiredView(source, R.id.txt_stars_rating_title, "field 'txt_rating_title'");
    target.txt_rating_title = (FancyTextview) finder.castView(view, R.id.txt_stars_rating_title, "field 'txt_rating_title'");
    view = finder.findRequiredView(source, R.id.imageview_stars_selected, "field 'imageview_stars_selected'");
    target.imageview_stars_selected = (ImageView) finder.castView(view, R.id.imageview_stars_selected, "field 'imageview_stars_selected'");
    view = finder.findRequiredView(source, R.id.ratingbar_filter_dialog, "field 'ratingbar_filter_dialog'");
    target.ratingbar_filter_dialog = (RatingBar) finder.castView(view, R.id.ratingbar_filter_dialog, "field 'ratingbar_filter_dialog'");
    return unbinder;
  }

  /**
   * The method is protected, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.shop.adapter.StarsAndDateReviewedAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, which is why unbind works only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls each field that bind set, so the holder no longer points at its views.
     */
    protected void clearFields(T target) {
      target.txt_rating_title = null;
      target.imageview_stars_selected = null;
      target.ratingbar_filter_dialog = null;
    }
  }
}
