/*
 * Binds the shop media screen's views into the activity's fields and wires the image and video tab
 * rows to its click handler. bind looks each view up by id through Finder as a required view, so a
 * missing id fails with a message naming the field, then casts it to the field's type. The two
 * clickable tab views are also recorded in the returned unbinder so their listeners can be
 * detached later. unbind may run once; a second call throws.
 */
package world.mycom.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopMediaActivity$$ViewBinder<T extends ShopMediaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored in it as they are found.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    target.mTxtImage = finder.castView(finder.findRequiredView(source, R.id.txtImage, "field 'mTxtImage'"), R.id.txtImage, "field 'mTxtImage'");
    target.mViewImgIndicator = finder.findRequiredView(source, R.id.viewImgIndicator, "field 'mViewImgIndicator'");
    View view;
    view = finder.findRequiredView(source, R.id.linImage, "field 'mLinImage' and method 'onViewClicked'");
    target.mLinImage = finder.castView(view, R.id.linImage, "field 'mLinImage'");
    // The raw view is kept here because clearViews must still reach it to remove the listener
    // after the activity's field has been nulled.
    unbinder.imageTabView = view;
    // Both tabs call the same onViewClicked, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTxtVideo = finder.castView(finder.findRequiredView(source, R.id.txtVideo, "field 'mTxtVideo'"), R.id.txtVideo, "field 'mTxtVideo'");
    target.mViewVideoIndicator = finder.findRequiredView(source, R.id.viewVideoIndicator, "field 'mViewVideoIndicator'");
    view = finder.findRequiredView(source, R.id.linVideo, "field 'mLinVideo' and method 'onViewClicked'");
    target.mLinVideo = finder.castView(view, R.id.linVideo, "field 'mLinVideo'");
    unbinder.videoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvImage = finder.castView(finder.findRequiredView(source, R.id.rvImage, "field 'mRvImage'"), R.id.rvImage, "field 'mRvImage'");
    target.mTxtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'"), R.id.txtNoRecord, "field 'mTxtNoRecord'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopMediaActivity> implements Unbinder {
    private T target;

    View imageTabView;

    View videoTabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mTxtImage = null;
      target.mViewImgIndicator = null;
      // Detaching the listener drops the anonymous class that holds the activity, not just the
      // field reference.
      imageTabView.setOnClickListener(null);
      target.mLinImage = null;
      target.mTxtVideo = null;
      target.mViewVideoIndicator = null;
      videoTabView.setOnClickListener(null);
      target.mLinVideo = null;
      target.mRvImage = null;
      target.mTxtNoRecord = null;
    }
  }
}
