/*
 * Binds the review list activity's three views from a layout source, looking each up by id and
 * casting it into the matching target field, and routes taps on the add-review button through a
 * debouncing listener to the activity's handler. The returned unbinder keeps the target and the
 * button, so unbind can detach the listener and null the fields; it works only once, because the
 * target is cleared after the first call.
 */
package world.mycom.ecommerce.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ProductReviewListActivity$$ViewBinder<T extends ProductReviewListActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    // The lookup message names both the field and the handler because this one view backs both; a
    // missing view fails here, during binding.
    view = finder.findRequiredView(source, R.id.btnAddReview, "field 'btnAddReview' and method 'setBtnAddReview'");
    target.btnAddReview = finder.castView(view, R.id.btnAddReview, "field 'btnAddReview'");
    // Kept on the unbinder so unbindViews can remove the click listener directly, since the target
    // field is nulled at the same time.
    unbinder.addReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.setBtnAddReview(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'");
    target.txtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'txtNoRecord'");
    return unbinder;
  }

  /** Creates a unbinder for the specific instance of the target in {@link #bind}. */
  protected InnerUnbinder<T>
  createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Simplifies the view unbinding process for custom view binders. */
  protected static class InnerUnbinder<T extends ProductReviewListActivity> implements Unbinder {
    private T target;

    View addReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After a first unbind the target is null, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerview = null;

      addReviewView.setOnClickListener(null);
      target.btnAddReview = null;
      target.txtNoRecord = null;
    }
  }
}
