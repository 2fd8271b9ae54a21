/*
 * Connects the views of an EcomCategorisesFragment to its fields and later clears them. bind looks
 * up seven view ids in the given source through the Finder, casts each result to its field's type
 * and assigns it. It then returns an InnerUnbinder that holds the fragment. Calling unbind on that
 * object sets the same seven fields back to null and drops its reference to the fragment.
 */
package world.mycom.ecommerce.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class EcomCategorisesFragment$$ViewBinder<T extends world.mycom.ecommerce.fragment.EcomCategorisesFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// createUnbinder is protected, so a subclass can return its own InnerUnbinder. Until
		// unbind runs, the unbinder only holds the target.
		InnerUnbinder<T> unbinder = createUnbinder(target);

		View view;
		// Each pair of lines looks up one id in source and then casts the view to the declared
		// field type. The quoted text names the field in any error the Finder reports for that id.
		view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView_items'");
		target.recyclerView_items = finder.castView(view, R.id.recycleview, "field 'recyclerView_items'");
		view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
		target.fancyTextview_no_records_found = finder.castView(view, R.id.txtNoRecord, "field 'fancyTextview_no_records_found'");
		view = finder.findRequiredView(source, R.id.txt_sub_category_title, "field 'mTxtSubCategoryTitle'");
		target.mTxtSubCategoryTitle = finder.castView(view, R.id.txt_sub_category_title, "field 'mTxtSubCategoryTitle'");
		view = finder.findRequiredView(source, R.id.img_no_notif, "field 'mImgNoNotif'");
		target.mImgNoNotif = finder.castView(view, R.id.img_no_notif, "field 'mImgNoNotif'");
		view = finder.findRequiredView(source, R.id.layout_rv_and_textview, "field 'mLayoutRvAndTextview'");
		target.mLayoutRvAndTextview = finder.castView(view, R.id.layout_rv_and_textview, "field 'mLayoutRvAndTextview'");
		view = finder.findRequiredView(source, R.id.ll_main_ecomlanding, "field 'mLlMainEcomlanding'");
		target.mLlMainEcomlanding = finder.castView(view, R.id.ll_main_ecomlanding, "field 'mLlMainEcomlanding'");
		view = finder.findRequiredView(source, R.id.imgBanner, "field 'mImgBanner'");
		target.mImgBanner = finder.castView(view, R.id.imgBanner, "field 'mImgBanner'");

		return unbinder;
	}

	/**
	 * The default wraps the target in a plain InnerUnbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends world.mycom.ecommerce.fragment.EcomCategorisesFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind finds target already null and throws, so each unbinder clears its
			// fields at most once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			this.target = null;
		}

		/**
		 * This must null exactly the fields that bind sets. A field added to bind but not here
		 * would keep its view referenced after unbind.
		 */
		protected void clearFields(T target) {
			target.recyclerView_items = null;
			target.fancyTextview_no_records_found = null;
			target.mTxtSubCategoryTitle = null;
			target.mImgNoNotif = null;
			target.mLayoutRvAndTextview = null;
			target.mLlMainEcomlanding = null;
			target.mImgBanner = null;

		}
	}
}
