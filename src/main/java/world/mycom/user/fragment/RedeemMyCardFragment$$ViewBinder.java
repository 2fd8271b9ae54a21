/*
 * Binds the three clickable views of RedeemMyCardFragment to its fields and click handlers, and
 * removes those bindings on request. bind looks up each view by id in the source, casts it into
 * the fragment's field, keeps the view in the unbinder and attaches a debouncing listener that
 * forwards the tap to the matching handler. The InnerUnbinder it returns holds the target and
 * those three views until unbind clears the listeners and fields. unbind works once; a second call
 * finds the target already null and throws.
 */
package world.mycom.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class RedeemMyCardFragment$$ViewBinder<T extends RedeemMyCardFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each view can be stored in it as soon as it
        // is bound; subclasses can supply another one through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error that includes this description if the id is not in
        // the layout, so all three views must exist in it.
        view = finder.findRequiredView(source, R.id.imgVwCancel, "field 'mImgVwCancel' and method 'onCancelClick'");
        //noinspection unchecked
        target.mImgVwCancel = finder.castView(view, R.id.imgVwCancel, "field 'mImgVwCancel'");
        // Kept so clearFields can remove this view's listener later without looking it up again.
        unbinder.cancelView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
        // thread, so a fast double tap calls onCancelClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {

                        target.onCancelClick(p0);

                    }
                });
        // Same steps as above: look up, cast into the field, keep the view, then route taps to
        // onScanQRCodeClick.
        view = finder.findRequiredView(source, R.id.frame_layout_take_image, "field 'mFrmLayTakeImage' and method 'onScanQRCodeClick'");
        //noinspection unchecked
        target.mFrmLayTakeImage = finder.castView(view, R.id.frame_layout_take_image, "field 'mFrmLayTakeImage'");
        unbinder.takeImageView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {

                        target.onScanQRCodeClick(p0);

                    }
                });
        // Same steps again for the next button, whose taps go to onNext.
        view = finder.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onNext'");
        //noinspection unchecked
        target.mBtnNext = finder.castView(view, R.id.btnNext, "field 'mBtnNext'");
        unbinder.nextView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {

                        target.onNext(p0);

                    }
                });
        return unbinder;
    }

    /**
     * Creates the unbinder to the target. Override to plug in alternative unbinder implementations.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinding class that can be subclassed and have each View be cleaned up individually.
     */
    protected static class InnerUnbinder<T extends RedeemMyCardFragment> implements Unbinder {
        /**
         * Becomes null in unbind, and that null is what marks the bindings as already cleared.
         */
        private T target;

        View cancelView;
        View takeImageView;
        View nextView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Relies on all three views having been stored by bind. For each view it removes the
         * listener first, then nulls the fragment's field.
         */
        protected void clearFields(T target) {
            cancelView.setOnClickListener(null);
            target.mImgVwCancel = null;
            takeImageView.setOnClickListener(null);
            target.mFrmLayTakeImage = null;
            nextView.setOnClickListener(null);
            target.mBtnNext = null;
        }
    }
}
