/*
 * Binds the eight views FoodMediaActivity uses and wires its two tab rows to the activity's
 * onViewClicked. Each view is looked up by id in the source and stored on the target. The two
 * clickable rows are also kept on the unbinder, so unbind can detach their listeners before
 * nulling the fields. Unbinding is allowed once per bind.
 */
package world.mycom.food.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodMediaActivity$$ViewBinder<T extends FoodMediaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtImage, "field 'mTxtImage'");
    target.mTxtImage = finder.castView(view, R.id.txtImage, "field 'mTxtImage'");
    view = finder.findRequiredView(source, R.id.viewImgIndicator, "field 'mViewImgIndicator'");
    // The indicators are plain View fields, so the found view is assigned without a cast.
    target.mViewImgIndicator = view;
    view = finder.findRequiredView(source, R.id.linImage, "field 'mLinImage' and method 'onViewClicked'");
    target.mLinImage = finder.castView(view, R.id.linImage, "field 'mLinImage'");
    // The row is kept on the unbinder so clearFields can detach the click listener from this view.
    unbinder.linImageView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the view has
    // run, so rapid repeat taps on either tab reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtVideo, "field 'mTxtVideo'");
    target.mTxtVideo = finder.castView(view, R.id.txtVideo, "field 'mTxtVideo'");
    view = finder.findRequiredView(source, R.id.viewVideoIndicator, "field 'mViewVideoIndicator'");
    target.mViewVideoIndicator = view;
    view = finder.findRequiredView(source, R.id.linVideo, "field 'mLinVideo' and method 'onViewClicked'");
    target.mLinVideo = finder.castView(view, R.id.linVideo, "field 'mLinVideo'");
    unbinder.linVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rvImage, "field 'mRvImage'");
    target.mRvImage = finder.castView(view, R.id.rvImage, "field 'mRvImage'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodMediaActivity> implements Unbinder {
    private T target;

    View linImageView;

    View linVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind hits this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTxtImage = null;
      target.mViewImgIndicator = null;
      // Listeners are removed before the fields are cleared, leaving the rows with no listener
      // that calls back into the activity.
      linImageView.setOnClickListener(null);
      target.mLinImage = null;
      target.mTxtVideo = null;
      target.mViewVideoIndicator = null;
      linVideoView.setOnClickListener(null);
      target.mLinVideo = null;
      target.mRvImage = null;
      target.mTxtNoRecord = null;
    }
  }
}
