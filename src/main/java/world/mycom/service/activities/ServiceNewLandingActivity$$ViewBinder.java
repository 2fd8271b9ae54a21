/*
 * Connects ServiceNewLandingActivity's view fields to an inflated layout. bind looks up each id in
 * source through the Finder, casts it to the field's type and writes it into target;
 * findRequiredView fails with a message naming the field if a view is missing. imgViewMore also
 * gets a debouncing click listener that forwards to onViewAllClick. Its view is kept on the
 * returned InnerUnbinder, so unbind can remove that listener while nulling every bound field.
 * unbind can run only once per bind.
 */
package world.mycom.service.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceNewLandingActivity$$ViewBinder<T extends ServiceNewLandingActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click-bearing view can be stored on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.mRecyclerviewCategory = finder
        .castView(finder.<View>findRequiredView(source, R.id.recyclerviewCategory, "field 'mRecyclerviewCategory'"), R.id.recyclerviewCategory, "field 'mRecyclerviewCategory'");
    target.mRecyclerviewList = finder
        .castView(finder.<View>findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'"), R.id.recyclerviewList, "field 'mRecyclerviewList'");
    target.mLinListParent = finder
        .castView(finder.<View>findRequiredView(source, R.id.linListParent, "field 'mLinListParent'"), R.id.linListParent, "field 'mLinListParent'");
    target.mTxtNoRecord = finder
        .castView(finder.<View>findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecordCategory = finder
        .castView(finder.<View>findRequiredView(source, R.id.txtNoRecordCategory, "field 'mTxtNoRecordCategory'"), R.id.txtNoRecordCategory, "field 'mTxtNoRecordCategory'");
    View view;
    // Kept in a local because the same view is used three times: for the field, for the unbinder
    // and for the listener.
    view = finder.<View>findRequiredView(source, R.id.imgViewMore, "field 'imgViewMore' and method 'onViewAllClick'");
    target.imgViewMore = finder
        .castView(view, R.id.imgViewMore, "field 'imgViewMore'");
    unbinder.imgViewMoreView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
    // onViewAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewAllClick(clickedView);
      }
    });
    target.mLinCategory = finder
        .castView(finder.<View>findRequiredView(source, R.id.linCategory, "field 'mLinCategory'"), R.id.linCategory, "field 'mLinCategory'");
    target.mLinList = finder
        .castView(finder.<View>findRequiredView(source, R.id.linList, "field 'mLinList'"), R.id.linList, "field 'mLinList'");
    target.mLinParent = finder
        .castView(finder.<View>findRequiredView(source, R.id.linParent, "field 'mLinParent'"), R.id.linParent, "field 'mLinParent'");

    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceNewLandingActivity> implements Unbinder {
    private T target;

    View imgViewMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call fails fast instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerviewCategory = null;
      target.mRecyclerviewList = null;
      target.mLinListParent = null;
      target.mTxtNoRecord = null;
      target.mTxtNoRecordCategory = null;
      // The listener is removed through the stored view because target.imgViewMore is nulled on
      // the next line.
      imgViewMoreView.setOnClickListener(null);
      target.imgViewMore = null;
      target.mLinCategory = null;
      target.mLinList = null;
      target.mLinParent = null;
    }
  }
}
