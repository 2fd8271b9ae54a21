/*
 * Connects the views of a ShopCateGridAdapter row holder to its five fields and disconnects them
 * again. bind looks up each required view by id, casts it into the matching field and returns an
 * unbinder. Calling that unbinder's unbind nulls the same fields, and it may be called only once.
 */
package world.mycom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopCateGridAdapter$ViewHolder$$ViewBinder<T extends world.mycom.adapter.ShopCateGridAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the row layout. The quoted field name is
    // used in that error. Note that imgChar is stored in imgChar_if_not.
    view = finder.findRequiredView(source, R.id.txtChildCatTitle, "field 'item'");
    target.item = finder.castView(view, R.id.txtChildCatTitle, "field 'item'");
    view = finder.findRequiredView(source, R.id.imgSubCategory, "field 'imgSubCategory'");
    target.imgSubCategory = finder.castView(view, R.id.imgSubCategory, "field 'imgSubCategory'");
    view = finder.findRequiredView(source, R.id.relGridParent, "field 'relGridParent'");
    target.relGridParent = finder.castView(view, R.id.relGridParent, "field 'relGridParent'");
    view = finder.findRequiredView(source, R.id.textview_icon, "field 'textview_icon'");
    target.textview_icon = finder.castView(view, R.id.textview_icon, "field 'textview_icon'");
    view = finder.findRequiredView(source, R.id.imgChar, "field 'imgChar_if_not'");
    target.imgChar_if_not = finder.castView(view, R.id.imgChar, "field 'imgChar_if_not'");
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.adapter.ShopCateGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set.
     */
    protected void clearFields(T target) {
      target.item = null;
      target.imgSubCategory = null;
      target.relGridParent = null;
      target.textview_icon = null;
      target.imgChar_if_not = null;
    }
  }
}
