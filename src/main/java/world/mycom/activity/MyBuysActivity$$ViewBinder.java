/*
 * Binds the activity's no-record text view and its list view by resource id into the target's
 * fields, casting each view to its field type. It returns an unbinder that later clears both
 * fields. findRequiredView fails with the quoted field description when a view is absent.
 */
package world.mycom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class MyBuysActivity$$ViewBinder<T extends MyBuysActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = (FancyTextview) finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    view = finder.findRequiredView(source, R.id.recycler_view_my_movements_and_operations, "field 'mRv_myBuys'");
    target.mRv_myBuys = (RecyclerView) finder.castView(view, R.id.recycler_view_my_movements_and_operations, "field 'mRv_myBuys'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyBuysActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call sets target to null after clearing both view
     * fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Only the two fields filled in bind are cleared; the activity's other state is left as it
     * was.
     */
    protected void unbindFields(T target) {
      target.mTxtNoRecord = null;
      target.mRv_myBuys = null;
    }
  }
}
