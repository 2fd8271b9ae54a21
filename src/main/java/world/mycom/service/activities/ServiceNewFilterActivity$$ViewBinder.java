/*
 * Binds the views of ServiceNewFilterActivity for Butter Knife and undoes that binding later. bind
 * looks up each required view by id in source, casts it into the matching field of target, and for
 * seven clickable views also installs a debouncing click listener that forwards to target.onClick.
 * Those seven views are recorded in an InnerUnbinder, which bind returns. Calling unbind on it
 * detaches the listeners and nulls every bound field, and calling it a second time throws.
 */
package world.mycom.service.activities;

import android.view.View;

import butterknife.Unbinder;

/**
 * T may be ServiceNewFilterActivity or any subclass, so a subclass can be bound through this same
 * code.
 */
public class ServiceNewFilterActivity$$ViewBinder<T extends world.mycom.service.activities.ServiceNewFilterActivity> implements butterknife.internal.ViewBinder<T> {
	@Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
		// The unbinder is created first so each clickable view can be stored in it as soon as its
		// listener is attached.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView throws when no view with this id exists under source, and the quoted
		// description ends up in that error; castView then converts the view to the field's
		// declared type.
		target.seekBar_cashback = finder.castView(finder.findRequiredView(source, world.mycom.R.id.seekbarPrice, "field 'seekBar_cashback'"), world.mycom.R.id.seekbarPrice, "field 'seekBar_cashback'");
		// One local is reused for every clickable view, because each one must be both cast into a
		// field and kept for listener removal.
		View view;
		view = finder.findRequiredView(source, world.mycom.R.id.txt_close_dialog, "field 'txt_close_dialog' and method 'onClick'");
		target.txt_close_dialog = finder.castView(view, world.mycom.R.id.txt_close_dialog, "field 'txt_close_dialog'");
		// The field on target only holds the cast view, so the unbinder needs its own reference to
		// remove the listener later.
		unbinder.closeDialogView = view;
		// The debouncing listener filters out rapid repeated clicks before it calls doClick.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All seven clickable views go to the same target.onClick, which tells them apart
				// by view id.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, world.mycom.R.id.txt_reset_data, "field 'txt_reset_data' and method 'onClick'");
		target.txt_reset_data = finder.castView(view, world.mycom.R.id.txt_reset_data, "field 'txt_reset_data'");
		unbinder.resetDataView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTxtCashBackValue = finder.castView(finder.findRequiredView(source, world.mycom.R.id.txt_filter_cashback_value, "field 'mTxtCashBackValue'"), world.mycom.R.id.txt_filter_cashback_value, "field 'mTxtCashBackValue'");
		target.seekBar_distance = finder.castView(finder.findRequiredView(source, world.mycom.R.id.seekbarDistance, "field 'seekBar_distance'"), world.mycom.R.id.seekbarDistance, "field 'seekBar_distance'");
		target.mTxtDistanceValue = finder.castView(finder.findRequiredView(source, world.mycom.R.id.txt_filter_distance_value, "field 'mTxtDistanceValue'"), world.mycom.R.id.txt_filter_distance_value, "field 'mTxtDistanceValue'");
		target.recycler_view_main_category = finder.castView(finder.findRequiredView(source, world.mycom.R.id.recycler_view_main_category, "field 'recycler_view_main_category'"), world.mycom.R.id.recycler_view_main_category, "field 'recycler_view_main_category'");
		target.mTxNoSubCategoryFound = finder.castView(finder.findRequiredView(source, world.mycom.R.id.txtNoRecord, "field 'mTxNoSubCategoryFound'"), world.mycom.R.id.txtNoRecord, "field 'mTxNoSubCategoryFound'");
		target.linearLayout_main_category = finder.castView(finder.findRequiredView(source, world.mycom.R.id.layout_main_category, "field 'linearLayout_main_category'"), world.mycom.R.id.layout_main_category, "field 'linearLayout_main_category'");
		target.linearLayout_sub_category = finder.castView(finder.findRequiredView(source, world.mycom.R.id.layout_sub_category, "field 'linearLayout_sub_category'"), world.mycom.R.id.layout_sub_category, "field 'linearLayout_sub_category'");
		target.recyclerView_sub_category = finder.castView(finder.findRequiredView(source, world.mycom.R.id.recycler_view_sub_category, "field 'recyclerView_sub_category'"), world.mycom.R.id.recycler_view_sub_category, "field 'recyclerView_sub_category'");
		target.recyclerView_view_stars = finder.castView(finder.findRequiredView(source, world.mycom.R.id.recycler_view_stars, "field 'recyclerView_view_stars'"), world.mycom.R.id.recycler_view_stars, "field 'recyclerView_view_stars'");
		target.recyclerView_date_reviewed = finder.castView(finder.findRequiredView(source, world.mycom.R.id.recycler_view_date_reviewed_new, "field 'recyclerView_date_reviewed'"), world.mycom.R.id.recycler_view_date_reviewed_new, "field 'recyclerView_date_reviewed'");
		// The two member toggles and the two open-now toggles below are wired in exactly the same
		// way as the close and reset views.
		view = finder.findRequiredView(source, world.mycom.R.id.txt_mycommember_yes, "field 'mTxtMycomMemberYes' and method 'onClick'");
		target.mTxtMycomMemberYes = finder.castView(view, world.mycom.R.id.txt_mycommember_yes, "field 'mTxtMycomMemberYes'");
		unbinder.myComMemberYesView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, world.mycom.R.id.txt_mycommember_no, "field 'mTxtMycomMemberNO' and method 'onClick'");
		target.mTxtMycomMemberNO = finder.castView(view, world.mycom.R.id.txt_mycommember_no, "field 'mTxtMycomMemberNO'");
		unbinder.myComMemberNoView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, world.mycom.R.id.txt_open_now_yes, "field 'mTxtOpenNowYes' and method 'onClick'");
		target.mTxtOpenNowYes = finder.castView(view, world.mycom.R.id.txt_open_now_yes, "field 'mTxtOpenNowYes'");
		unbinder.openNowYesView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, world.mycom.R.id.txt_open_now_no, "field 'mTxtOpenNowNO' and method 'onClick'");
		target.mTxtOpenNowNO = finder.castView(view, world.mycom.R.id.txt_open_now_no, "field 'mTxtOpenNowNO'");
		unbinder.openNowNoView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The done view is the last clickable one, and the seventh view stored in the unbinder.
		view = finder.findRequiredView(source, world.mycom.R.id.txt_shop_filter_done, "field 'txtDone' and method 'onClick'");
		target.txtDone = finder.castView(view, world.mycom.R.id.txt_shop_filter_done, "field 'txtDone'");
		unbinder.doneView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The scroll view gets no listener, so only its field needs clearing later.
		target.nestedScrollView = finder.castView(finder.findRequiredView(source, world.mycom.R.id.nextedscrollview_filter, "field 'nestedScrollView'"), world.mycom.R.id.nextedscrollview_filter, "field 'nestedScrollView'");
		// The returned unbinder is the only handle that can undo this binding.
		return unbinder;
	}

	/**
	 * Protected, so a binder for a subclass can return an unbinder that clears additional fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target until unbind runs, plus the seven views whose click listeners must be
	 * removed.
	 */
	protected static class InnerUnbinder<T extends world.mycom.service.activities.ServiceNewFilterActivity> implements Unbinder {
		/**
		 * Non-null from construction until unbind; null afterwards marks the bindings as already
		 * cleared.
		 */
		private T target;

		/**
		 * Each of these view fields is set by bind right after its listener is attached, and is
		 * read only by clearFields.
		 */
		View closeDialogView;

		View resetDataView;

		View myComMemberYesView;

		View myComMemberNoView;

		View openNowYesView;

		View openNowNoView;

		View doneView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second call to unbind fails here instead of trying to clear fields on a target it
			// no longer holds.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			// The fields are cleared first, and only then is the reference to the target dropped.
			clearFields(target);
			target = null;
		}

		/**
		 * For each clickable view, the listener is removed before the target's field is nulled;
		 * views without listeners only have their field nulled.
		 */
		protected void clearFields(T target) {
			target.seekBar_cashback = null;
			
			closeDialogView.setOnClickListener(null);
			target.txt_close_dialog = null;
			
			resetDataView.setOnClickListener(null);
			target.txt_reset_data = null;
			
			target.mTxtCashBackValue = null;
			target.seekBar_distance = null;
			target.mTxtDistanceValue = null;
			target.recycler_view_main_category = null;
			target.mTxNoSubCategoryFound = null;
			target.linearLayout_main_category = null;
			target.linearLayout_sub_category = null;
			target.recyclerView_sub_category = null;
			target.recyclerView_view_stars = null;
			target.recyclerView_date_reviewed = null;
			
			myComMemberYesView.setOnClickListener(null);
			target.mTxtMycomMemberYes = null;
			
			myComMemberNoView.setOnClickListener(null);
			target.mTxtMycomMemberNO = null;
			
			openNowYesView.setOnClickListener(null);
			target.mTxtOpenNowYes = null;
			
			openNowNoView.setOnClickListener(null);
			target.mTxtOpenNowNO = null;
			
			doneView.setOnClickListener(null);
			target.txtDone = null;
			
			target.nestedScrollView = null;
		}
	}
}
