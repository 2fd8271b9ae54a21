/*
 * Looks up the direct screen's views by resource id, stores them in the activity's package-visible
 * fields, and attaches click listeners to the previous and next arrows that call the activity's
 * handlers. bind returns an unbinder that keeps the two clickable views, so that unbind can later
 * detach their listeners and null every field bind set. unbind may run only once; a second call
 * throws.
 */
package world.mycom.food.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodNewDirectScreenActivity$$ViewBinder<T extends FoodNewDirectScreenActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound.
        final InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView throws if the id is absent from source; the description names both the
        // field and the handler method, so the error points at both bindings.
        view = finder.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'onPreviousImgClick'");
        target.imgPrevious = finder.castView(view, R.id.imgPrevious, "field 'imgPrevious'");
        // Stored so unbindViews can remove this listener later.
        unbinder.previousView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousImgClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onNextImgClick'");
        target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'");
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextImgClick(p0);
            }
        });
        // The remaining views have no handlers, so each is only looked up and cast to its field's
        // type.
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
        target.expListView = finder.castView(finder.findRequiredView(source, R.id.expCatList, "field 'expListView'"), R.id.expCatList, "field 'expListView'");
        target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
        target.txtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'"), R.id.txtNoRecord, "field 'txtNoRecord'");
        target.relPager = finder.castView(finder.findRequiredView(source, R.id.relPager, "field 'relPager'"), R.id.relPager, "field 'relPager'");
        target.mImgNoChar = finder.castView(finder.findRequiredView(source, R.id.img_no_char, "field 'mImgNoChar'"), R.id.img_no_char, "field 'mImgNoChar'");
        return unbinder;
    }

    /** Creates a unbinder bound to the views in {@code target}. Override to extend {@link Unbinder}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /** Unbinder that clears the click listeners and bound views of the target. */
    @SuppressWarnings("unchecked") // Covariant self type.
    protected static class InnerUnbinder<T extends FoodNewDirectScreenActivity> implements Unbinder {

        /**
         * Non-null until unbind runs; null marks the bindings as already cleared.
         */
        private T target;

        View previousView;

        View nextView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind fails here instead of touching a released target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Cleared only after unbindViews, so a repeated call is caught by the check above.
            target = null;
        }

        protected void unbindViews(T target) {
            // Requires bind to have filled previousView and nextView before unbind is called.
            this.previousView.setOnClickListener(null);
            target.imgPrevious = null;
            this.nextView.setOnClickListener(null);
            target.imgNext = null;
            target.mViewPager = null;
            target.expListView = null;
            target.linParent = null;
            target.txtNoRecord = null;
            target.relPager = null;
            target.mImgNoChar = null;
        }
    }
}
