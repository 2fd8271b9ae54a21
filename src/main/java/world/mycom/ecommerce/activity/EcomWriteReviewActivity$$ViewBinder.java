/*
 * Connects the activity's annotated fields and click handlers to views found in the bound
 * hierarchy. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target, then attaches debounced click listeners that call onSubmitClick and onCancelClick.
 * The returned InnerUnbinder keeps the two clickable views, so that unbind can detach their
 * listeners and set every bound field to null; unbind works only once.
 */
package world.mycom.ecommerce.activity;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class EcomWriteReviewActivity$$ViewBinder<T extends EcomWriteReviewActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails, using the given description, when an id is missing from the source, so
   * every listed id must exist in the hierarchy passed to ButterKnife.bind.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.ratingBar_1 = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar_1, "field 'ratingBar_1'"), R.id.ratingBar_1, "field 'ratingBar_1'");
    target.ratingBar_2 = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingBar_2, "field 'ratingBar_2'"), R.id.ratingBar_2, "field 'ratingBar_2'");
    // The field ratingBar_3 is bound to the id rating_bar_3, unlike the other two bars, which
    // share their field names.
    target.ratingBar_3 = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar_3, "field 'ratingBar_3'"), R.id.rating_bar_3, "field 'ratingBar_3'");
    target.fancyTextview_lable_1 = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txt_lable_1, "field 'fancyTextview_lable_1'"), R.id.txt_lable_1, "field 'fancyTextview_lable_1'");
    target.fancyTextview_lable_2 = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txt_lable_2, "field 'fancyTextview_lable_2'"), R.id.txt_lable_2, "field 'fancyTextview_lable_2'");
    target.fancyTextview_lable_3 = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txt_lable_3, "field 'fancyTextview_lable_3'"), R.id.txt_lable_3, "field 'fancyTextview_lable_3'");
    target.textview_how_do_you_rate_this = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.textview_how_do_you_rate_this, "field 'textview_how_do_you_rate_this'"), R.id.textview_how_do_you_rate_this, "field 'textview_how_do_you_rate_this'");
    target.edtTitle = (FancyEditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_title, "field 'edtTitle'"), R.id.edt_title, "field 'edtTitle'");
    target.edt_thoughts = (FancyEditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_thoughts, "field 'edt_thoughts'"), R.id.edt_thoughts, "field 'edt_thoughts'");
    // A single lookup serves both the field and the click handler. The view is also kept in the
    // unbinder so its listener can be removed later.
    view = (View) finder.findRequiredView(source, R.id.submit_review, "field 'mSubmitReview' and method 'onSubmitClick'");
    target.mSubmitReview = (FancyButton) finder.castView(view, R.id.submit_review, "field 'mSubmitReview'");
    unbinder.submitReviewView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so one
    // fast double tap calls onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onSubmitClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel_review, "field 'mCancelReview' and method 'onCancelClick'");
    target.mCancelReview = (FancyButton) finder.castView(view, R.id.cancel_review, "field 'mCancelReview'");
    unbinder.cancelReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onCancelClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EcomWriteReviewActivity> implements Unbinder {
    private T target;

    View submitReviewView;

    View cancelReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after its bindings are cleared, so a second call to unbind fails at
      // this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Listeners are removed through the views kept in the unbinder before their fields are nulled,
     * so that the clicks no longer reach the activity.
     */
    protected void clearBindings(T target) {
      target.ratingBar_1 = null;
      target.ratingBar_2 = null;
      target.ratingBar_3 = null;
      target.fancyTextview_lable_1 = null;
      target.fancyTextview_lable_2 = null;
      target.fancyTextview_lable_3 = null;
      target.textview_how_do_you_rate_this = null;
      target.edtTitle = null;
      target.edt_thoughts = null;
      submitReviewView.setOnClickListener(null);
      target.mSubmitReview = null;
      cancelReviewView.setOnClickListener(null);
      target.mCancelReview = null;
    }
  }
}
