/*
 * Binds FoodScheduleActivity's nine annotated views by id onto target fields. The two schedule tab
 * views also get click listeners that forward to target.onClick. Those two views are stored on the
 * InnerUnbinder as well, because unbindViews must detach their listeners before nulling the
 * fields. Unbinding is one-shot: the target is cleared afterwards and a second call throws.
 */
package world.mycom.food.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodScheduleActivity$$ViewBinder<T extends FoodScheduleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description mentions both the field and onClick, so a missing view's error names
        // everything that depends on it.
        view = finder.findRequiredView(source, R.id.txt_first_schedule, "field 'txt_first_schedule' and method 'onClick'");
        target.txt_first_schedule = finder.castView(view, R.id.txt_first_schedule, "field 'txt_first_schedule'");
        // Kept on the unbinder so the listener can be removed from this exact view during unbind.
        unbinder.firstScheduleView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous class captures the target parameter. It keeps calling that
                // activity until unbindViews removes this listener.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_second_schedule, "field 'txt_second_schedule' and method 'onClick'");
        target.txt_second_schedule = finder.castView(view, R.id.txt_second_schedule, "field 'txt_second_schedule'");
        unbinder.secondScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_days_container, "field 'linearLayout_days_container'");
        target.linearLayout_days_container = finder.castView(view, R.id.layout_days_container, "field 'linearLayout_days_container'");
        // The view id txtNoRecord feeds the field txt_no_record_found. The description string uses
        // the field name.
        view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'txt_no_record_found'");
        target.txt_no_record_found = finder.castView(view, R.id.txtNoRecord, "field 'txt_no_record_found'");
        view = finder.findRequiredView(source, R.id.tx_schedule_opening_title, "field 'tx_schedule_opening_title'");
        target.tx_schedule_opening_title = finder.castView(view, R.id.tx_schedule_opening_title, "field 'tx_schedule_opening_title'");
        view = finder.findRequiredView(source, R.id.tx_schedule_closing_title, "field 'tx_schedule_closing_title'");
        target.tx_schedule_closing_title = finder.castView(view, R.id.tx_schedule_closing_title, "field 'tx_schedule_closing_title'");
        // The field is typed as a plain View, so the found view is assigned directly without
        // castView.
        target.viewline_schedule_openclose_title = finder.findRequiredView(source, R.id.viewline_schedule_openclose_title, "field 'viewline_schedule_openclose_title'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'linearLayout_main_container'");
        target.linearLayout_main_container = finder.castView(view, R.id.layout_main, "field 'linearLayout_main_container'");
        view = finder.findRequiredView(source, R.id.ll_closed_days, "field 'mLlClosedDays'");
        target.mLlClosedDays = finder.castView(view, R.id.ll_closed_days, "field 'mLlClosedDays'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FoodScheduleActivity> implements Unbinder {
        private T target;

        View firstScheduleView;

        View secondScheduleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran. Repeating it throws instead of clearing
            // twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Listeners are detached through the stored views, and then every field set in bind is
         * nulled, covering all nine.
         */
        protected void unbindViews(T target) {
            this.firstScheduleView.setOnClickListener(null);
            target.txt_first_schedule = null;
            this.secondScheduleView.setOnClickListener(null);
            target.txt_second_schedule = null;
            target.linearLayout_days_container = null;
            target.txt_no_record_found = null;
            target.tx_schedule_opening_title = null;
            target.tx_schedule_closing_title = null;
            target.viewline_schedule_openclose_title = null;
            target.linearLayout_main_container = null;
            target.mLlClosedDays = null;
        }
    }
}
