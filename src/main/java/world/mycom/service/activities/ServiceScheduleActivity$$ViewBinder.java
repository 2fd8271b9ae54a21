/*
 * Connects ServiceScheduleActivity's view fields to views under a source and routes clicks on the
 * two schedule tabs to the activity's onClick. bind looks up, casts and assigns each field, and
 * records the two clickable views in the unbinder so their listeners can be removed later. unbind
 * clears those listeners, nulls every field that bind set, and can run only once.
 */
package world.mycom.service.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceScheduleActivity$$ViewBinder<T extends world.mycom.service.activities.ServiceScheduleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, since a missing view breaks both;
    // findRequiredView raises an error rather than returning null.
    view = finder.findRequiredView(source, R.id.txt_first_schedule, "field 'txt_first_schedule' and method 'onClick'");
    target.txt_first_schedule = finder.castView(view, R.id.txt_first_schedule, "field 'txt_first_schedule'");
    unbinder.firstScheduleView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // re-enable step queued by the last accepted click, so a double tap within one frame calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_second_schedule, "field 'txt_second_schedule' and method 'onClick'");
    target.txt_second_schedule = finder.castView(view, R.id.txt_second_schedule, "field 'txt_second_schedule'");
    unbinder.secondScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_days_container, "field 'linearLayout_days_container'");
    target.linearLayout_days_container = finder.castView(view, R.id.layout_days_container, "field 'linearLayout_days_container'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'txt_no_record_found'");
    target.txt_no_record_found = finder.castView(view, R.id.txtNoRecord, "field 'txt_no_record_found'");
    view = finder.findRequiredView(source, R.id.tx_schedule_opening_title, "field 'tx_schedule_opening_title'");
    target.tx_schedule_opening_title = finder.castView(view, R.id.tx_schedule_opening_title, "field 'tx_schedule_opening_title'");
    view = finder.findRequiredView(source, R.id.tx_schedule_closing_title, "field 'tx_schedule_closing_title'");
    target.tx_schedule_closing_title = finder.castView(view, R.id.tx_schedule_closing_title, "field 'tx_schedule_closing_title'");
    view = finder.findRequiredView(source, R.id.viewline_schedule_openclose_title, "field 'viewline_schedule_openclose_title'");
    // This field is a plain View, so no cast is needed.
    target.viewline_schedule_openclose_title = view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'linearLayout_main_container'");
    target.linearLayout_main_container = finder.castView(view, R.id.layout_main, "field 'linearLayout_main_container'");
    view = finder.findRequiredView(source, R.id.ll_closed_days, "field 'mLlClosedDays'");
    target.mLlClosedDays = finder.castView(view, R.id.ll_closed_days, "field 'mLlClosedDays'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.service.activities.ServiceScheduleActivity> implements Unbinder {
    private T target;

    /**
     * Kept so unbindViews can detach this view's click listener; it is the same view assigned to
     * txt_first_schedule.
     */
    View firstScheduleView;

    View secondScheduleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      // Removing the listener drops the anonymous listener's reference to the activity before the
      // fields are nulled.
      firstScheduleView.setOnClickListener(null);
      target.txt_first_schedule = null;
      secondScheduleView.setOnClickListener(null);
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
