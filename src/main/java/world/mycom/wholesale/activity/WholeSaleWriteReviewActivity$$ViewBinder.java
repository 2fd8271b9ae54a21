/*
 * Connects the review screen's views to the activity's fields and hooks its submit and cancel
 * buttons to the activity's click handlers. bind looks up each view by id, casts it to the field's
 * type and stores it on the target. It keeps the two clickable views in an unbinder. That
 * unbinder's unbind later nulls every field and detaches both listeners, and it may run only once.
 */
package world.mycom.wholesale.activity;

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

public class WholeSaleWriteReviewActivity$$ViewBinder<T extends WholeSaleWriteReviewActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder is created first so the submit and cancel views can be recorded on it as
		// they are bound.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails if the id is absent from source, and the quoted text names the
		// field in that error.
		view = finder.findRequiredView(source, R.id.ratingBar_1, "field 'ratingBar_1'");
		target.ratingBar_1 = finder.castView(view, R.id.ratingBar_1, "field 'ratingBar_1'");
		view = finder.findRequiredView(source, R.id.ratingBar_2, "field 'ratingBar_2'");
		target.ratingBar_2 = finder.castView(view, R.id.ratingBar_2, "field 'ratingBar_2'");
		// The layout id here is rating_bar_3 while the field is ratingBar_3, so a rename must keep
		// both sides matched.
		view = finder.findRequiredView(source, R.id.rating_bar_3, "field 'ratingBar_3'");
		target.ratingBar_3 = finder.castView(view, R.id.rating_bar_3, "field 'ratingBar_3'");
		view = finder.findRequiredView(source, R.id.txt_lable_1, "field 'fancyTextview_lable_1'");
		target.fancyTextview_lable_1 = finder.castView(view, R.id.txt_lable_1, "field 'fancyTextview_lable_1'");
		view = finder.findRequiredView(source, R.id.txt_lable_2, "field 'fancyTextview_lable_2'");
		target.fancyTextview_lable_2 = finder.castView(view, R.id.txt_lable_2, "field 'fancyTextview_lable_2'");
		view = finder.findRequiredView(source, R.id.txt_lable_3, "field 'fancyTextview_lable_3'");
		target.fancyTextview_lable_3 = finder.castView(view, R.id.txt_lable_3, "field 'fancyTextview_lable_3'");
		view = finder.findRequiredView(source, R.id.textview_how_do_you_rate_this, "field 'textview_how_do_you_rate_this'");
		target.textview_how_do_you_rate_this = finder.castView(view, R.id.textview_how_do_you_rate_this, "field 'textview_how_do_you_rate_this'");
		view = finder.findRequiredView(source, R.id.edt_title, "field 'edtTitle'");
		target.edtTitle = finder.castView(view, R.id.edt_title, "field 'edtTitle'");
		view = finder.findRequiredView(source, R.id.edt_thoughts, "field 'edt_thoughts'");
		target.edt_thoughts = finder.castView(view, R.id.edt_thoughts, "field 'edt_thoughts'");
		// The description names both the field and the handler because this one view backs both.
		view = finder.findRequiredView(source, R.id.submit_review, "field 'mSubmitReview' and method 'onSubmitClick'");
		target.mSubmitReview = finder.castView(view, R.id.submit_review, "field 'mSubmitReview'");
		// The view is kept on the unbinder so its listener can be removed even after the
		// activity's field has been nulled.
		unbinder.submitView = view;
		// The debouncing listener filters rapid repeat clicks, so a double tap does not call
		// onSubmitClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onSubmitClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.cancel_review, "field 'mCancelReview' and method 'onCancelClick'");
		target.mCancelReview = finder.castView(view, R.id.cancel_review, "field 'mCancelReview'");
		unbinder.cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onCancelClick(p0);
			}
		});
		return unbinder;
	}

	/**
	 * A protected hook, so a subclass can return its own InnerUnbinder that clears extra bindings.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target only until unbind, then drops it so the activity is no longer referenced.
	 */
	protected static class InnerUnbinder<T extends WholeSaleWriteReviewActivity> implements Unbinder {
		private T target;

		View submitView;

		View cancelView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A null target means unbind already ran, so a second call throws instead of clearing
			// twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);
			target = null;
		}

		protected void unbindViews(T target) {
			target.ratingBar_1 = null;
			target.ratingBar_2 = null;
			target.ratingBar_3 = null;
			target.fancyTextview_lable_1 = null;
			target.fancyTextview_lable_2 = null;
			target.fancyTextview_lable_3 = null;
			target.textview_how_do_you_rate_this = null;
			target.edtTitle = null;
			target.edt_thoughts = null;
			// The listeners are cleared through the stored views, not the target's fields.
			submitView.setOnClickListener(null);
			target.mSubmitReview = null;
			cancelView.setOnClickListener(null);
			target.mCancelReview = null;
		}
	}
}
