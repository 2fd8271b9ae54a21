/*
 * Binds ShopSearchActivity's annotated fields to views looked up by id in the given source, and
 * wires the imgDelete and txtLocation clicks to onDeleteButtonClick and onLocationClick through
 * debouncing listeners. The returned unbinder keeps those two views so unbind can drop their
 * listeners and null every field; it may be called only once.
 */
package world.mycom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopSearchActivity$$ViewBinder<T extends world.mycom.activity.ShopSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView converts the found view to the field's type.
    target.edtSearch = finder.castView(view = (View) finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'"), R.id.edtSearch, "field 'edtSearch'");
    target.imgDelete = finder.castView(view = (View) finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onDeleteButtonClick'"), R.id.imgDelete, "field 'imgDelete'");
    // The shared view variable is saved right after each lookup, before it is reused, so unbind
    // can later remove this listener.
    unbinder.imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClick(p0);
      }
    });
    target.recyclerview = finder.castView(view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.txtNoRecord = finder.castView(view = (View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'"), R.id.txtNoRecord, "field 'txtNoRecord'");
    target.txtLocation = finder.castView(view = (View) finder.findRequiredView(source, R.id.txtLocation, "field 'txtLocation' and method 'onLocationClick'"), R.id.txtLocation, "field 'txtLocation'");
    unbinder.txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    target.linParent = finder.castView(view = (View) finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.activity.ShopSearchActivity> implements Unbinder {
    private T target;

    View imgDeleteView;

    View txtLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls every bound field on the activity and detaches both click listeners; createUnbinder
     * can be overridden to supply a subclass that extends this.
     */
    protected void unbindViews(T target) {
      target.edtSearch = null;
      target.imgDelete = null;
      imgDeleteView.setOnClickListener(null);
      target.recyclerview = null;
      target.txtNoRecord = null;
      target.txtLocation = null;
      txtLocationView.setOnClickListener(null);
      target.linParent = null;
    }
  }
}
