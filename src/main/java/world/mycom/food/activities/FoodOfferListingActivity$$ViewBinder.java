/*
 * Binds FoodOfferListingActivity's four annotated views by id, copying each found view into the
 * matching target field. The returned InnerUnbinder keeps the target and nulls those same fields
 * when unbind is called. A binder and its unbinder therefore pair one bind with at most one
 * successful unbind.
 */
package world.mycom.food.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodOfferListingActivity$$ViewBinder<T extends FoodOfferListingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source. The description string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'");
        target.mRecyclerviewList = finder.castView(view, R.id.recyclerviewList, "field 'mRecyclerviewList'");
        view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
        target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
        view = finder.findRequiredView(source, R.id.img_no_offer, "field 'mImgNoOffer'");
        target.mImgNoOffer = finder.castView(view, R.id.img_no_offer, "field 'mImgNoOffer'");
        view = finder.findRequiredView(source, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
        target.mTvTitleShopOfr = finder.castView(view, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override it to return an unbinder subclass that clears
     * further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FoodOfferListingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that are already cleared, so a second unbind throws
            // instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                // Dropping the target after clearing its fields lets the activity be released, and
                // it arms the check above.
                this.target = null;
            }
        }

        /**
         * Clears exactly the four fields set in bind. After this, any use of them on the activity
         * meets null.
         */
        protected void unbindViews(T target) {
            target.mRecyclerviewList = null;
            target.mTxtNoRecord = null;
            target.mImgNoOffer = null;
            target.mTvTitleShopOfr = null;
        }
    }
}
