/*
 * Fills the single imgView field of a ShopImgMediaHolder from the view with id imgView, and
 * returns an InnerUnbinder. Calling unbind on that unbinder once sets the field back to null and
 * drops the reference to the holder.
 */
package world.mycom.shop.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ShopImgMediaHolder$$ViewBinder<T extends ShopImgMediaHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopImgMediaHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Throws if source has no imgView, or if the view there is not an ImageView.
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    return unbinder;
  }

  protected ShopImgMediaHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopImgMediaHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopImgMediaHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * The one field that bind set.
     */
    protected void releaseViews(T target) {
      target.imgView = null;
    }
  }
}
