/*
 * Finds the tab strip, pager and tab container of a WholeSaleLandingActivity inside a source view
 * and stores them on its package-visible fields. The returned unbinder nulls them again and can be
 * used only once.
 */
package world.mycom.wholesale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WholeSaleLandingActivity$$ViewBinder<T extends world.mycom.wholesale.activity.WholeSaleLandingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The message strings name the Java fields, not the layout ids, so a failure reports
    // mRecyclerTabLayout or mPager even though the ids are recycler_tab_layout and pager1.
    view = finder.findRequiredView(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'");
    target.mRecyclerTabLayout = finder.castView(view, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'");
    view = finder.findRequiredView(source, R.id.pager1, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager1, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.relTab, "field 'relTab'");
    target.relTab = finder.castView(view, R.id.relTab, "field 'relTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.wholesale.activity.WholeSaleLandingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing the target after clearFields is what makes a repeated unbind throw at the null
      // check.
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerTabLayout = null;
      target.mPager = null;
      target.relTab = null;
    }
  }
}
