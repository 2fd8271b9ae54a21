/*
 * Looks up four required views by id in the given source and assigns them to the activity's list,
 * empty-text, empty-image and title fields. It returns an unbinder that sets all four back to
 * null. A missing id stops binding at that view, and unbind works only once because it drops its
 * target and throws on a second call.
 */
package world.mycom.service.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceEventsActivity$$ViewBinder<T extends ServiceEventsActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ServiceEventsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each findRequiredView and castView pair reports the quoted field name if the view is
        // absent or cannot be cast to the field's type.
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

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceEventsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Setting target to null after the release is what makes a repeat call throw instead of
         * clearing the fields twice.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.mRecyclerviewList = null;
            target.mTxtNoRecord = null;
            target.mImgNoOffer = null;
            target.mTvTitleShopOfr = null;
        }
    }
}
