/*
 * Looks up the title text, icon image and parent layout of one grid row by their ids and stores
 * them in the holder's fields, then returns an unbinder that nulls those same three fields. A view
 * missing from the row makes binding fail at once instead of leaving a null field. The unbinder
 * keeps the holder only until its first unbind.
 */
package world.mycom.food.foodadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodLandingGridAdapter$ViewHolder$$ViewBinder<T extends FoodLandingGridAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent, and the quoted field name is what that
        // error message reports.
        view = finder.findRequiredView(source, R.id.txtChildCatTitle, "field 'item'");
        target.item = finder.castView(view, R.id.txtChildCatTitle, "field 'item'");
        view = finder.findRequiredView(source, R.id.imgSubCategory, "field 'imgSubCategory'");
        target.imgSubCategory = finder.castView(view, R.id.imgSubCategory, "field 'imgSubCategory'");
        view = finder.findRequiredView(source, R.id.relGridParent, "field 'relGridParent'");
        target.relGridParent = finder.castView(view, R.id.relGridParent, "field 'relGridParent'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FoodLandingGridAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first call, so a second unbind throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind assigns, so adding a bound view means adding it in both
         * places.
         */
        protected void clearFields(T target) {
            target.item = null;
            target.imgSubCategory = null;
            target.relGridParent = null;
        }
    }
}
