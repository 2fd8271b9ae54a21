/*
 * Fills MyCherryBannerHolder's banner image and its parent layout by finding each required id
 * under the source view and casting it. A missing id makes findRequiredView throw. The returned
 * unbinder keeps the holder until unbind nulls both fields; calling unbind again throws
 * IllegalStateException.
 */
package world.mycom.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

// Generated code from Butter Knife. Do not modify!
public class MyCherryBannerHolder$$ViewBinder<T extends MyCherryBannerHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
    target.imgBanner = finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.linImgParent, "field 'linImgParent'");
    target.linImgParent = finder.castView(view, R.id.linImgParent, "field 'linImgParent'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can clear additional fields on unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCherryBannerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.imgBanner = null;
      target.linImgParent = null;
    }
  }
}
