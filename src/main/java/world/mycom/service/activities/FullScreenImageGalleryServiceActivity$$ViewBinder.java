/*
 * Connects the gallery activity's fields to views in the inflated layout and routes clicks on the
 * close, previous and next icons to its onClick. bind looks up each required view, casts it and
 * stores it on the target. It also keeps the clickable views in the unbinder, so unbind can detach
 * their listeners and null the fields. Unbinding is allowed once only.
 */
package world.mycom.service.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class FullScreenImageGalleryServiceActivity$$ViewBinder<T extends FullScreenImageGalleryServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    View view;
    view = finder.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = finder.castView(view, R.id.imgClose, "field 'mImgClose'");
    unbinder.closeView=view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPrevious, "field 'mImgPrevious' and method 'onClick'");
    target.mImgPrevious = finder.castView(view, R.id.imgPrevious, "field 'mImgPrevious'");
    unbinder.previousView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNext, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = finder.castView(view, R.id.imgNext, "field 'mImgNext'");
    unbinder.nextView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FullScreenImageGalleryServiceActivity> implements Unbinder {
    private T target;

  View closeView;

  View previousView;

  View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views alongside nulling the activity's fields.
     */
    protected void unbindFields(T target) {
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
