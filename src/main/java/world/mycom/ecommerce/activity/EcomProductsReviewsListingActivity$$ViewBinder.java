/*
 * Binds the review-listing activity's views with ButterKnife. bind looks up the recycler view, the
 * write-review layout and the no-record text by id, casts them into the activity's fields, and
 * routes debounced clicks on the write-review layout to setBtnAddReview. It returns an
 * InnerUnbinder that keeps the clicked view, so unbind can detach that listener and null the
 * fields.
 */
package world.mycom.ecommerce.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class EcomProductsReviewsListingActivity$$ViewBinder<T extends EcomProductsReviewsListingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    View view;
    // The description string names both the field and the click method, so a missing id reports
    // both.
    view = finder.findRequiredView(source, R.id.layout_write_review, "field 'linearLayout_write_review' and method 'setBtnAddReview'");
    target.linearLayout_write_review = finder.castView(view, R.id.layout_write_review, "field 'linearLayout_write_review'");
    // The raw view is kept because unbind must clear its listener separately from nulling the
    // field.
    unbinder.writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtnAddReview(clickedView
        );
      }
    });
    target.txtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'"), R.id.txtNoRecord, "field 'txtNoRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EcomProductsReviewsListingActivity> implements Unbinder {
    private T target;

    View writeReviewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mRecyclerview = null;

      writeReviewView.setOnClickListener(null);
      target.linearLayout_write_review = null;
      target.txtNoRecord = null;
    }
  }
}
