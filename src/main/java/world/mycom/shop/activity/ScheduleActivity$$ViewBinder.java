/*
 * Binds ScheduleActivity's two tab labels, days container, no-record text, main layout and
 * closed-days container by id, and clears them again through InnerUnbinder. Each tab label gets
 * its own debouncing listener that forwards to the activity's single onClick, which tells them
 * apart by id. findRequiredView fails the whole bind when any id is missing, naming the field
 * given in the description string. The unbinder holds the two tab views so their listeners can be
 * removed, and a second unbind throws IllegalStateException.
 */
package world.mycom.shop.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ScheduleActivity$$ViewBinder<T extends ScheduleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // For the tabs the description names both the field and the click method, so an error for a
    // missing view reports every use of it.
    view = (View) finder.findRequiredView(source, R.id.txt_first_schedule, "field 'txt_first_schedule' and method 'onClick'");
    target.txt_first_schedule = (FancyTextview) finder.castView(view, R.id.txt_first_schedule, "field 'txt_first_schedule'");
    // Stored on the unbinder because unbindViews nulls the activity field, yet the listener still
    // has to be removed from this view.
    unbinder.firstScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_second_schedule, "field 'txt_second_schedule' and method 'onClick'");
    target.txt_second_schedule = (FancyTextview) finder.castView(view, R.id.txt_second_schedule, "field 'txt_second_schedule'");
    unbinder.secondScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The containers and the no-record text carry no listeners, so they need only the cast and
    // field assignment, and the unbinder keeps nothing for them.
    target.linearLayout_days_container = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.layout_days_container, "field 'linearLayout_days_container'"), R.id.layout_days_container, "field 'linearLayout_days_container'");
    target.txt_no_record_found = (FancyTextview) finder.castView(
        (View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'txt_no_record_found'"), R.id.txtNoRecord, "field 'txt_no_record_found'");
    target.linearLayout_main_container = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.layout_main, "field 'linearLayout_main_container'"), R.id.layout_main, "field 'linearLayout_main_container'");
    target.mLlClosedDays = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_closed_days, "field 'mLlClosedDays'"), R.id.ll_closed_days, "field 'mLlClosedDays'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinding of all bound views
   */
  protected static class InnerUnbinder<T extends ScheduleActivity> implements Unbinder {
    private T target;

    View firstScheduleView;
    View secondScheduleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared last, so the null check makes each unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared."); unbindViews(target); target = null;
    }

    protected void unbindViews(T target) {
      // Each tab's listener is removed before its field is cleared, in the same order as in bind.
      firstScheduleView.setOnClickListener(null);
      target.txt_first_schedule = null;
      secondScheduleView.setOnClickListener(null);
      target.txt_second_schedule = null;
      target.linearLayout_days_container = null;
      target.txt_no_record_found = null;
      target.linearLayout_main_container = null;
      target.mLlClosedDays = null;
    }
  }
}
