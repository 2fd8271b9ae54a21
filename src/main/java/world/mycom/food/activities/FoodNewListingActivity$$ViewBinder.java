/*
 * Binds the listing screen's recycler view and no-record text into the activity's fields by
 * resource id, with no click handlers. The returned unbinder nulls both fields once and throws if
 * unbind is called again.
 */
package world.mycom.food.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodNewListingActivity$$ViewBinder<T extends FoodNewListingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        final InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws if the id is missing from source, naming the field in the
        // message.
        target.mRecyclerviewList = finder.castView(finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'"), R.id.recyclerviewList, "field 'mRecyclerviewList'");
        target.mTxtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
        return unbinder;
    }

    /** Creates a unbinder bound to the views in {@code target}. Override to extend {@link Unbinder}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /** Unbinder that clears the bound views of the target. */
    @SuppressWarnings("unchecked") // Covariant self type.
    protected static class InnerUnbinder<T extends FoodNewListingActivity> implements Unbinder {

        /**
         * Non-null until unbind; null means the bindings were already cleared.
         */
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Rejects a repeated unbind before any field is touched.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.mRecyclerviewList = null;
            target.mTxtNoRecord = null;
        }
    }
}
