/*
 * Wires the fragment's three layout views into its fields and returns an Unbinder that can clear
 * them later. bind looks up each view by its ID in the source, casts it to the field's type and
 * assigns it. The Unbinder keeps the fragment until unbind nulls the same three fields.
 */
package world.mycom.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class MyOperationCompletedOrNotCompletedFragment$$ViewBinder<T extends MyOperationCompletedOrNotCompletedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first and holds the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTxtNoRecord = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mImgNoNotif = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_no_notif, "field 'mImgNoNotif'"), R.id.img_no_notif, "field 'mImgNoNotif'");
    target.mRv_my_operation_listing = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_my_movements_and_operations, "field 'mRv_my_operation_listing'"), R.id.recycler_view_my_movements_and_operations, "field 'mRv_my_operation_listing'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOperationCompletedOrNotCompletedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so a binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);

      // Dropping the reference is what makes any later unbind call fail at the check above.
      target = null;
    }

    protected void clearViews(T target) {
      target.mTxtNoRecord = null;
      target.mImgNoNotif = null;
      target.mRv_my_operation_listing = null;
    }
  }
}
