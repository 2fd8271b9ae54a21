/*
 * Binds eight required views of the media screen to the activity's fields. It also gives the image
 * and video tab rows click listeners that both call target.onViewClicked. The unbinder keeps its
 * own references to those two rows so releaseViews can remove their listeners, and it then nulls
 * every bound field. unbind can run only once, because a second call throws.
 */
package world.mycom.service.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceMediaActivity$$ViewBinder<T extends ServiceMediaActivity> implements ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners below capture it.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        ServiceMediaActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.txtImage, "field 'mTxtImage'");
        target.mTxtImage = finder.castView(view, R.id.txtImage, "field 'mTxtImage'");
        view = finder.findRequiredView(source, R.id.viewImgIndicator, "field 'mViewImgIndicator'");
        // A plain View field needs no cast, so the found view is assigned directly.
        target.mViewImgIndicator = view;
        // The description names both the field and onViewClicked, so a missing row reports that
        // both bindings failed.
        view = finder.findRequiredView(source, R.id.linImage, "field 'mLinImage' and method 'onViewClicked'");
        target.mLinImage = finder.castView(view, R.id.linImage, "field 'mLinImage'");
        // Kept on the unbinder so the listener can be removed during release without going through
        // the activity's field.
        unbinder.linImageView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.txtVideo, "field 'mTxtVideo'");
        target.mTxtVideo = finder.castView(view, R.id.txtVideo, "field 'mTxtVideo'");
        view = finder.findRequiredView(source, R.id.viewVideoIndicator, "field 'mViewVideoIndicator'");
        target.mViewVideoIndicator = view;
        view = finder.findRequiredView(source, R.id.linVideo, "field 'mLinVideo' and method 'onViewClicked'");
        target.mLinVideo = finder.castView(view, R.id.linVideo, "field 'mLinVideo'");
        unbinder.linVideoView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rvImage, "field 'mRvImage'");
        target.mRvImage = finder.castView(view, R.id.rvImage, "field 'mRvImage'");
        view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
        target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceMediaActivity> implements Unbinder {
        View linImageView;
        View linVideoView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Views are released in the order they were bound.
         */
        protected void releaseViews(T target) {
            target.mTxtImage = null;
            target.mViewImgIndicator = null;
            // Clearing the listener through the stored reference stops the row from calling back
            // into an activity whose bindings are gone.
            linImageView.setOnClickListener(null);
            target.mLinImage = null;
            target.mTxtVideo = null;
            target.mViewVideoIndicator = null;
            linVideoView.setOnClickListener(null);
            target.mLinVideo = null;
            target.mRvImage = null;
            target.mTxtNoRecord = null;
        }
    }
}
