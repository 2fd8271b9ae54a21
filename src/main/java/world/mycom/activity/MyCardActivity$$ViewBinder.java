/*
 * Binds MyCardActivity's ten annotated view fields from a source view and returns an Unbinder that
 * clears them again. bind looks up each id with findRequiredView, which fails with the given field
 * description if the view is absent, then casts the view to the field's type. The unbinder keeps
 * the activity until unbind, which nulls every field and may run only once.
 */
package world.mycom.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

/**
 * The bound on T guarantees that the target has the package-visible fields assigned below.
 */
public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that the returned unbinder refers to the same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the failure message when the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.rv_card, "field 'mRvCard'");
    target.mRvCard = finder.<RecyclerView>castView(view, R.id.rv_card, "field 'mRvCard'");
    view = finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'mViewPagerCountDots'");
    target.mViewPagerCountDots = finder.<LinearLayout>castView(view, R.id.viewPagerCountDots, "field 'mViewPagerCountDots'");
    view = finder.findRequiredView(source, R.id.sv_balance, "field 'mSvBalance'");
    target.mSvBalance = finder.<ScrollView>castView(view, R.id.sv_balance, "field 'mSvBalance'");
    view = finder.findRequiredView(source, R.id.switchBalance, "field 'mSwitchBalance'");
    target.mSwitchBalance = finder.<SwitchCompat>castView(view, R.id.switchBalance, "field 'mSwitchBalance'");
    view = finder.findRequiredView(source, R.id.tv_bal_com, "field 'mTvBalCom'");
    target.mTvBalCom = finder.<TextView>castView(view, R.id.tv_bal_com, "field 'mTvBalCom'");
    view = finder.findRequiredView(source, R.id.tv_bal_amount, "field 'mTvBalAmount'");
    target.mTvBalAmount = finder.<TextView>castView(view, R.id.tv_bal_amount, "field 'mTvBalAmount'");
    view = finder.findRequiredView(source, R.id.tv__caseback_com, "field 'mTvCashCom'");
    target.mTvCashCom = finder.<TextView>castView(view, R.id.tv__caseback_com, "field 'mTvCashCom'");
    view = finder.findRequiredView(source, R.id.tv_caseback_amount, "field 'mTvCashAmnt'");
    target.mTvCashAmnt = finder.<TextView>castView(view, R.id.tv_caseback_amount, "field 'mTvCashAmnt'");
    view = finder.findRequiredView(source, R.id.tv_dis_com, "field 'mTvDisCom'");
    target.mTvDisCom = finder.<TextView>castView(view, R.id.tv_dis_com, "field 'mTvDisCom'");
    view = finder.findRequiredView(source, R.id.tv_dis_amount, "field 'mTvDisAmnt'");
    target.mTvDisAmnt = finder.<TextView>castView(view, R.id.tv_dis_amount, "field 'mTvDisAmnt'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference stops the unbinder from holding the activity.
      target = null;
    }

    /**
     * Must cover every field that bind assigns; a field left out keeps its view after unbind.
     */
    protected void clearViews(T target) {
      target.mRvCard = null;
      target.mViewPagerCountDots = null;
      target.mSvBalance = null;
      target.mSwitchBalance = null;
      target.mTvBalCom = null;
      target.mTvBalAmount = null;
      target.mTvCashCom = null;
      target.mTvCashAmnt = null;
      target.mTvDisCom = null;
      target.mTvDisAmnt = null;
    }
  }
}
