/*
 * Connects the activity's annotated fields and click handler to views found in the given source.
 * It binds the pager and the three image buttons, and gives each button a
 * DebouncingOnClickListener that forwards to target.onClick. The returned unbinder keeps the three
 * clickable views so that unbind can remove their listeners and null the fields. unbind may run
 * only once.
 */
package world.mycom.shop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class FullScreenImageGalleryActivity$$ViewBinder<T extends FullScreenImageGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is missing; the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = finder.castView(view, R.id.imgClose, "field 'mImgClose'");
    unbinder.closeView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPrevious, "field 'mImgPrevious' and method 'onClick'");
    target.mImgPrevious = finder.castView(view, R.id.imgPrevious, "field 'mImgPrevious'");
    unbinder.previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNext, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = finder.castView(view, R.id.imgNext, "field 'mImgNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @SuppressWarnings("unchecked")
  protected static class InnerUnbinder<T extends FullScreenImageGalleryActivity> implements Unbinder {
    private T target;

    View closeView;

    View previousView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears listeners through the stored views, because the matching target fields are nulled in
     * the same pass.
     */
    protected void releaseViews(T target) {
      target.viewPager = null;
      closeView.setOnClickListener(null);
      target.mImgClose = null;
      previousView.setOnClickListener(null);
      target.mImgPrevious = null;
      nextView.setOnClickListener(null);
      target.mImgNext = null;
    }
  }
}
