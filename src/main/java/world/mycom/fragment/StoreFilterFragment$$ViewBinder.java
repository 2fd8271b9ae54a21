/*
 * Connects the filter dialog's layout to its fields. bind looks up each required view by id and
 * casts it into the matching field of the target fragment. For the seven text buttons it also
 * attaches a click listener that forwards to the target's onViewClicked. The returned
 * InnerUnbinder keeps its own reference to each clickable view, so unbind can later detach those
 * listeners and null every bound field, once per unbinder.
 */
package world.mycom.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

// Generated code from Butter Knife. Do not modify!
public class StoreFilterFragment$$ViewBinder<T extends StoreFilterFragment> implements ViewBinder<T> {
  /**
   * Every view is fetched with findRequiredView, so a layout lacking any of these eight ids throws
   * an IllegalStateException naming the quoted field instead of leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.clearfilter, "field 'mClearfilter' and method 'onViewClicked'");
    target.mClearfilter = finder.castView(view, R.id.clearfilter, "field 'mClearfilter'");
    // Kept in the unbinder so unbindViews removes the listener from this exact view object,
    // whatever the target field points to by then.
    unbinder.clearFilterView = view;
    // All seven listeners call the one onViewClicked, which tells the buttons apart by view id;
    // the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.applyfilter, "field 'mApplyfilter' and method 'onViewClicked'");
    target.mApplyfilter = finder.castView(view, R.id.applyfilter, "field 'mApplyfilter'");
    unbinder.applyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtRadius, "field 'mTxtRadius' and method 'onViewClicked'");
    target.mTxtRadius = finder.castView(view, R.id.txtRadius, "field 'mTxtRadius'");
    unbinder.radiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtRating, "field 'mTxtRating' and method 'onViewClicked'");
    target.mTxtRating = finder.castView(view, R.id.txtRating, "field 'mTxtRating'");
    unbinder.ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShopStatus, "field 'mTxtShopStatus' and method 'onViewClicked'");
    target.mTxtShopStatus = finder.castView(view, R.id.txtShopStatus, "field 'mTxtShopStatus'");
    unbinder.shopStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCategory, "field 'mTxtCategory' and method 'onViewClicked'");
    target.mTxtCategory = finder.castView(view, R.id.txtCategory, "field 'mTxtCategory'");
    unbinder.categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtClearAll, "field 'mTxtClearAll' and method 'onViewClicked'");
    target.mTxtClearAll = finder.castView(view, R.id.txtClearAll, "field 'mTxtClearAll'");
    unbinder.clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view only gets a field and no click handler, so the unbinder keeps no view for it
    // and unbind just nulls the field.
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind plus one View per clickable id, so listeners can be removed from
   * the same views they were set on.
   */
  protected static class InnerUnbinder<T extends StoreFilterFragment> implements Unbinder {
    private T target;

    View clearFilterView;

    View applyFilterView;

    View radiusView;

    View ratingView;

    View shopStatusView;

    View categoryView;

    View clearAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: the first call clears the views and nulls target, and any later call finds
     * target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each clickable view loses its listener before the matching target field is nulled; the
     * recycler view field comes last since it had no listener.
     */
    protected void unbindViews(T target) {
      clearFilterView.setOnClickListener(null);
      target.mClearfilter = null;

      applyFilterView.setOnClickListener(null);
      target.mApplyfilter = null;

      radiusView.setOnClickListener(null);
      target.mTxtRadius = null;

      ratingView.setOnClickListener(null);
      target.mTxtRating = null;

      shopStatusView.setOnClickListener(null);
      target.mTxtShopStatus = null;

      categoryView.setOnClickListener(null);
      target.mTxtCategory = null;

      clearAllView.setOnClickListener(null);
      target.mTxtClearAll = null;

      target.mRecyclerview = null;
    }
  }
}
