/*
 * Fills the imgView and imgPlay fields of a ShopVideoMediaHolder from source, casting both to
 * ImageView. It returns an InnerUnbinder that later nulls both fields. unbind may be called only
 * once.
 */
package world.mycom.shop.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ShopVideoMediaHolder$$ViewBinder<T extends ShopVideoMediaHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopVideoMediaHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
    // If this second lookup fails, imgView is already assigned while imgPlay stays unset.
    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'");
    return unbinder;
  }

  protected ShopVideoMediaHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopVideoMediaHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopVideoMediaHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against repeat calls, because target is cleared after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears both fields that bind assigned.
     */
    protected void releaseViews(T target) {
      target.imgView = null;
      target.imgPlay = null;
    }
  }
}
