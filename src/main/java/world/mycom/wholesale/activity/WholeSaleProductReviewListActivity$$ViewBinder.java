/*
 * Connects WholeSaleProductReviewListActivity's list, add-review button and no-record text to the
 * inflated layout, and sends taps on the button to setBtnAddReview. bind fills each field and
 * returns an InnerUnbinder that keeps the button view. A later unbind can then detach the click
 * listener and null every field that bind set.
 */
package world.mycom.wholesale.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleProductReviewListActivity$$ViewBinder<T extends WholeSaleProductReviewListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the button view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerview = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field and method in that error message.
    View view = finder.findRequiredView(source, R.id.btnAddReview, "field 'btnAddReview' and method 'setBtnAddReview'");
    target.btnAddReview = (FancyButton) finder.castView(view, R.id.btnAddReview, "field 'btnAddReview'");
    unbinder.addReviewView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not start the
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
   * Protected so that a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WholeSaleProductReviewListActivity> implements Unbinder {
    private T target;

    View addReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerview = null;

      // Removing the listener drops the anonymous listener's reference to the target before the
      // fields are nulled.
      addReviewView.setOnClickListener(null);
      target.btnAddReview = null;
      target.txtNoRecord = null;
    }
  }
}
