/*
 * Binds the shop landing screen's views to the fields of a ShopNewLandingActivity and routes taps
 * on the view-more image to its onViewAllClick. bind looks up each view by id in the given source,
 * casts it and stores it on the target. It returns an InnerUnbinder that holds both the target and
 * the clicked view. Calling unbind once clears those fields and detaches the click listener; a
 * second call throws.
 */
package world.mycom.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * The type bound on T lets subclasses of the activity reuse the same bindings.
 */
public class ShopNewLandingActivity$$ViewBinder<T extends ShopNewLandingActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecyclerviewCategory = finder.castView(finder.findRequiredView(source, R.id.recyclerviewCategory, "field 'mRecyclerviewCategory'"), R.id.recyclerviewCategory, "field 'mRecyclerviewCategory'");
        target.mRecyclerviewList = finder.castView(finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'"), R.id.recyclerviewList, "field 'mRecyclerviewList'");
        target.mLinListParent = finder.castView(finder.findRequiredView(source, R.id.linListParent, "field 'mLinListParent'"), R.id.linListParent, "field 'mLinListParent'");
        target.mTxtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
        target.mTxtNoRecordCategory = finder.castView(finder.findRequiredView(source, R.id.txtNoRecordCategory, "field 'mTxtNoRecordCategory'"), R.id.txtNoRecordCategory, "field 'mTxtNoRecordCategory'");
        // This view is found once, kept as a plain View and used twice: it is cast into the field
        // and it gets the click listener.
        View imgViewMoreView = finder.findRequiredView(source, R.id.imgViewMore, "field 'imgViewMore' and method 'onViewAllClick'");
        target.imgViewMore = finder.castView(imgViewMoreView, R.id.imgViewMore, "field 'imgViewMore'");
        // The unbinder keeps its own reference because unbindViews must detach the listener after
        // the target's field has been nulled.
        unbinder.moreView = imgViewMoreView;
        // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double
        // tap reaches onViewAllClick once.
        imgViewMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewAllClick(clickedView);
            }
        });
        target.mLinCategory = finder.castView(finder.findRequiredView(source, R.id.linCategory, "field 'mLinCategory'"), R.id.linCategory, "field 'mLinCategory'");
        target.mLinList = finder.castView(finder.findRequiredView(source, R.id.linList, "field 'mLinList'"), R.id.linList, "field 'mLinList'");
        target.mLinParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'mLinParent'"), R.id.linParent, "field 'mLinParent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind runs; the null target afterwards marks the bindings as
     * cleared.
     */
    protected static class InnerUnbinder<T extends ShopNewLandingActivity> implements Unbinder {
        private T target;

        View moreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the guard against a second unbind and the clearing of the target always run
         * around unbindViews.
         */
        @Override public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbindViews(this.target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.mRecyclerviewCategory = null;
            target.mRecyclerviewList = null;
            target.mLinListParent = null;
            target.mTxtNoRecord = null;
            target.mTxtNoRecordCategory = null;
            // Removing the listener stops a tap after unbinding from reaching a target whose view
            // fields are already null.
            this.moreView.setOnClickListener(null);
            target.imgViewMore = null;
            target.mLinCategory = null;
            target.mLinList = null;
            target.mLinParent = null;
        }
    }
}
