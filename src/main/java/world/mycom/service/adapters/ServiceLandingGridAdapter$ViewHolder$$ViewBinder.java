/*
 * Binds the three views of a landing grid row holder by id: the title text, the image and the
 * parent layout. No listeners are attached here. The returned unbinder nulls those fields once and
 * throws if unbind is called again.
 */
package world.mycom.service.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ServiceLandingGridAdapter$ViewHolder$$ViewBinder<T extends ServiceLandingGridAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field named item is bound to the txtChildCatTitle view; a missing id is reported using
    // the given description.
    view = finder.findRequiredView(source, R.id.txtChildCatTitle, "field 'item'");
    target.item = finder.castView(view, R.id.txtChildCatTitle, "field 'item'");
    view = finder.findRequiredView(source, R.id.imgSubCategory, "field 'imgSubCategory'");
    target.imgSubCategory = finder.castView(view, R.id.imgSubCategory, "field 'imgSubCategory'");
    view = finder.findRequiredView(source, R.id.relGridParent, "field 'relGridParent'");
    target.relGridParent = finder.castView(view, R.id.relGridParent, "field 'relGridParent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceLandingGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a repeat call fails rather than
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.item = null;
      target.imgSubCategory = null;
      target.relGridParent = null;
    }
  }
}
