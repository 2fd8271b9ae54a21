/*
 * Fills the six view fields of an EcomReviewViewHolder from a source view, and returns an unbinder
 * that clears those fields again. bind looks up each id through the Finder, casts the view to the
 * field's type and assigns it, in a fixed order. The ids match the @BindView annotations on the
 * holder's fields. The unbinder nulls the same six fields, and it can do so only once.
 */
package world.mycom.ecommerce.viewsholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class EcomReviewViewHolder$$ViewBinder<T extends EcomReviewViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent. A layout
    // missing one of these ids therefore stops binding part way through, and the fields assigned
    // before it stay set.
    view = finder.findRequiredView(source, R.id.ratingbar_review, "field 'ratingBar_reviews'");
    // castView fails with an exception if the view found under the id is not of the field's type,
    // for example a text view where a RatingBar is declared.
    target.ratingBar_reviews = finder.castView(view, R.id.ratingbar_review, "field 'ratingBar_reviews'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imageView_profile_pic'");
    target.imageView_profile_pic = finder.castView(view, R.id.img_profile, "field 'imageView_profile_pic'");
    view = finder.findRequiredView(source, R.id.review_name, "field 'fancyTextview_nmae'");
    target.fancyTextview_nmae = finder.castView(view, R.id.review_name, "field 'fancyTextview_nmae'");
    view = finder.findRequiredView(source, R.id.posted_on, "field 'posted_on'");
    target.posted_on = finder.castView(view, R.id.posted_on, "field 'posted_on'");
    view = finder.findRequiredView(source, R.id.review_title, "field 'review_title'");
    target.review_title = finder.castView(view, R.id.review_title, "field 'review_title'");
    view = finder.findRequiredView(source, R.id.review_description, "field 'review_description'");
    target.review_description = finder.castView(view, R.id.review_description, "field 'review_description'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EcomReviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call to unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the holder and marks this unbinder as already used.
      target = null;
    }

    protected void clearFields(T target) {
      target.ratingBar_reviews = null;
      target.imageView_profile_pic = null;
      target.fancyTextview_nmae = null;
      target.posted_on = null;
      target.review_title = null;
      target.review_description = null;
    }
  }
}
