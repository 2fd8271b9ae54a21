/*
 * Sets FullScreenVideoActivity's web view and close image fields in bind, and clears them again
 * through InnerUnbinder. bind finds each view by id through findRequiredView, which fails the bind
 * when a view is missing. Clicks on the close image go to onViewClicked through a debouncing
 * listener. The unbinder keeps the close view so unbind can remove its listener and null the
 * activity's fields, and a second unbind throws IllegalStateException.
 */
package world.mycom.shop.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.videowebview.VideoEnabledWebView;

import world.mycom.R;

public class FullScreenVideoActivity$$ViewBinder<T extends FullScreenVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.webview = (VideoEnabledWebView) finder.castView(
        (View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    View view;
    // The description names both the field and the method, so an error for a missing imgClose view
    // reports both uses.
    view = (View) finder.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = (ImageView) finder.castView(view, R.id.imgClose, "field 'mImgClose'");
    // Kept on the unbinder so its listener can still be removed after the activity's field has
    // been nulled.
    unbinder.imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinding of all bound views
   */
  protected static class InnerUnbinder<T extends FullScreenVideoActivity> implements Unbinder {
    private T target;

    View imgCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared last, so the null check makes each unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared."); unbindViews(target); target = null;
    }

    protected void unbindViews(T target) {
      target.webview = null;

      imgCloseView.setOnClickListener(null);
      target.mImgClose = null;
    }
  }
}
