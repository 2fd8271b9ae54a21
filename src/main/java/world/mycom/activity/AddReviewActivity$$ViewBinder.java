/*
 * Binds the add-review screen's views into an AddReviewActivity, wires the submit button's click
 * to onSubmitClick, and can undo all of it later. bind looks up each required view by id in the
 * source, casts it, and stores it in the target's field, so a missing or wrong-typed view fails at
 * bind time. The InnerUnbinder it returns keeps the target and the submit view, so unbind can
 * detach the listener and null every bound field.
 */
package world.mycom.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * The type parameter lets a subclass of AddReviewActivity reuse the same bindings.
 */
public class AddReviewActivity$$ViewBinder<T extends AddReviewActivity> implements ViewBinder<T> {
  /**
   * Each view is found and then cast under a label naming the target field, so any failure names
   * the field that could not be bound; the returned unbinder must be kept to release the bindings.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.reviewed_prod, "field 'mReviewedProd'");
    target.mReviewedProd = (FancyTextview) finder.castView(view, R.id.reviewed_prod, "field 'mReviewedProd'");
    view = finder.findRequiredView(source, R.id.price_rating, "field 'mPriceRating'");
    target.mPriceRating = (RatingBar) finder.castView(view, R.id.price_rating, "field 'mPriceRating'");
    view = finder.findRequiredView(source, R.id.value_ratings, "field 'mValueRatings'");
    target.mValueRatings = (RatingBar) finder.castView(view, R.id.value_ratings, "field 'mValueRatings'");
    view = finder.findRequiredView(source, R.id.quantity_review, "field 'mQuantityReview'");
    target.mQuantityReview = (RatingBar) finder.castView(view, R.id.quantity_review, "field 'mQuantityReview'");
    view = finder.findRequiredView(source, R.id.thoughts, "field 'mThoughts'");
    target.mThoughts = (FancyEditText) finder.castView(view, R.id.thoughts, "field 'mThoughts'");
    view = finder.findRequiredView(source, R.id.summary, "field 'mSummary'");
    target.mSummary = (FancyEditText) finder.castView(view, R.id.summary, "field 'mSummary'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (FancyEditText) finder.castView(view, R.id.nickname, "field 'mNickname'");
    // The submit view is bound twice: once into mSubmitReview and once as the click source, which
    // is why its label names both the field and the method.
    view = finder.findRequiredView(source, R.id.submit_review, "field 'mSubmitReview' and method 'onSubmitClick'");
    target.mSubmitReview = (FancyButton) finder.castView(view, R.id.submit_review, "field 'mSubmitReview'");
    // Kept on the unbinder because the target field is nulled on unbind, but the listener still
    // has to be removed from this view.
    unbinder.submitView = view;
    // The debouncing listener drops a repeat tap that lands right after a handled one, so a double
    // tap does not call onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onSubmitClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dynamic_layout_linear, "field 'dynamic_layout_linear'");
    target.dynamic_layout_linear = (LinearLayout) finder.castView(view, R.id.dynamic_layout_linear, "field 'dynamic_layout_linear'");
    view = finder.findRequiredView(source, R.id.relParent, "field 'relParent'");
    target.relParent = (RelativeLayout) finder.castView(view, R.id.relParent, "field 'relParent'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, so the activity's views can be released exactly once.
   */
  protected static class InnerUnbinder<T extends AddReviewActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can fill it in after the unbinder has been built.
     */
    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target was set to null on the first, so bindings can be cleared
     * only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mReviewedProd = null;
      target.mPriceRating = null;
      target.mValueRatings = null;
      target.mQuantityReview = null;
      target.mThoughts = null;
      target.mSummary = null;
      target.mNickname = null;
      // The listener is cleared before the field is nulled; otherwise the button would still hold
      // a listener that calls back into the activity.
      submitView.setOnClickListener(null);
      target.mSubmitReview = null;
      target.dynamic_layout_linear = null;
      target.relParent = null;
    }
  }
}
