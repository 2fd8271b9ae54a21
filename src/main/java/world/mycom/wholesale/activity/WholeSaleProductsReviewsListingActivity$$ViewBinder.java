/*
 * Connects WholeSaleProductsReviewsListingActivity's list, write-review layout and no-record text
 * to the inflated views, and sends taps on the write-review layout to setBtnAddReview. bind
 * returns an InnerUnbinder that holds that layout view. unbind can then remove its click listener
 * before nulling each field that bind assigned.
 */
package world.mycom.wholesale.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleProductsReviewsListingActivity$$ViewBinder<T extends WholeSaleProductsReviewsListingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that the write-review view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerview = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    // The layout is both a bound field and a click source, so the text names both.
    // findRequiredView throws with this text if the id is absent.
    View view = finder.findRequiredView(source, R.id.layout_write_review, "field 'linearLayout_write_review' and method 'setBtnAddReview'");
    target.linearLayout_write_review = (LinearLayout) finder.castView(view, R.id.layout_write_review, "field 'linearLayout_write_review'");
    unbinder.layoutWriteReviewView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
    // write-review screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnAddReview(v);
      }
    });
    target.txtNoRecord = (FancyTextview) finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'"), R.id.txtNoRecord, "field 'txtNoRecord'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WholeSaleProductsReviewsListingActivity> implements Unbinder {
    private T target;

    View layoutWriteReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerview = null;

      // The listener is removed first so the view no longer references the target through it.
      layoutWriteReviewView.setOnClickListener(null);
      target.linearLayout_write_review = null;
      target.txtNoRecord = null;
    }
  }
}
