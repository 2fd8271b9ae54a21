/*
 * Connects the home search screen's views to its fields and gives the delete icon its click
 * handler. bind looks up six required views in the source and casts each one to its field's type.
 * Only imgDelete gets a listener, which forwards taps to onDeleteButtonClick. The returned
 * InnerUnbinder keeps that one clickable view, so unbind can detach its listener and null all six
 * fields.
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

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ViewBinder<T> {
  /**
   * The source passed in is the inflated search layout. The ids edtSearch, imgDelete,
   * recyclerview, txtNoRecord, linParent and linSearchParent must all be inside it, or binding
   * fails.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.edtSearch = finder.castView(finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'"), R.id.edtSearch, "field 'edtSearch'");
    View view;
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onDeleteButtonClick'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    // Kept so releaseViews can still reach the delete icon after target.imgDelete has been
    // cleared.
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteButtonClick(p0);
      }
    });
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.txtNoRecord = finder.castView(finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'"), R.id.txtNoRecord, "field 'txtNoRecord'");
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.linSearchParent = finder.castView(finder.findRequiredView(source, R.id.linSearchParent, "field 'linSearchParent'"), R.id.linSearchParent, "field 'linSearchParent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeSearchActivity> implements Unbinder {
    private T target;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because target is set to null once the first one has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Every field is nulled, but only the delete icon had a listener to detach.
     */
    protected void releaseViews(T target) {
      target.edtSearch = null;
      deleteView.setOnClickListener(null);
      target.imgDelete = null;
      target.recyclerview = null;
      target.txtNoRecord = null;
      target.linParent = null;
      target.linSearchParent = null;
    }
  }
}
