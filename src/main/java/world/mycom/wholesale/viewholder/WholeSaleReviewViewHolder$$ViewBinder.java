/*
 * Binds the six review-row views of a WholeSaleReviewViewHolder by id and later clears them. bind
 * looks up each required view in the source through the Finder, casts it to the field's type and
 * stores it on the target, then returns an Unbinder holding that target. Calling unbind nulls all
 * six fields and drops the target, and a second call throws IllegalStateException.
 */
package world.mycom.wholesale.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleReviewViewHolder$$ViewBinder<T extends WholeSaleReviewViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing,
        // findRequiredView fails and bind returns nothing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted field name is used only in the message when the view is missing or has the
        // wrong type.
        target.ratingBar_reviews = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_review,
                "field 'ratingBar_reviews'"), R.id.ratingbar_review, "field 'ratingBar_reviews'");
        target.imageView_profile_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_profile,
                "field 'imageView_profile_pic'"), R.id.img_profile, "field 'imageView_profile_pic'");
        target.fancyTextview_nmae = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.review_name,
                "field 'fancyTextview_nmae'"), R.id.review_name, "field 'fancyTextview_nmae'");
        target.posted_on = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.posted_on,
                "field 'posted_on'"), R.id.posted_on, "field 'posted_on'");
        target.review_title = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.review_title,
                "field 'review_title'"), R.id.review_title, "field 'review_title'");
        target.review_description = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.review_description,
                "field 'review_description'"), R.id.review_description, "field 'review_description'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WholeSaleReviewViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            // Dropping the reference lets the holder be freed and marks this unbinder as used.
            target = null;
        }

        /**
         * Nulls exactly the six fields that bind assigned.
         */
        protected void clearViews(T target) {
            target.ratingBar_reviews = null;
            target.imageView_profile_pic = null;
            target.fancyTextview_nmae = null;
            target.posted_on = null;
            target.review_title = null;
            target.review_description = null;
        }
    }
}
