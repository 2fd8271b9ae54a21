/*
 * Binds the store landing screen's views into the activity's fields, routes their clicks to the
 * activity's single click handler, and undoes all of this on unbind. bind looks up each required
 * view by id through the Finder and casts it into the matching field. For each of the five
 * clickable views it also records the view in the InnerUnbinder and attaches a debouncing listener
 * that calls onViewClicked. The returned InnerUnbinder holds the target and those five views. Its
 * unbind clears their listeners, nulls every bound field, and may run only once.
 */
package world.mycom.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyAppCompactButton;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * Typed to any subclass of the activity, so the same binder fills the fields on a subclass
 * instance.
 */
public class StoreLandingScreenActivity$$ViewBinder<T extends StoreLandingScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and its error message is built
    // from this description of the field and method.
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'mTxtAddress' and method 'onViewClicked'");
    target.mTxtAddress = finder.castView(view, R.id.txtAddress, "field 'mTxtAddress'");
    // The raw view is kept because unbindViews must remove this listener later, and the activity
    // field is nulled by then.
    unbinder.addressView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCategory, "field 'mTxtCategory' and method 'onViewClicked'");
    target.mTxtCategory = finder.castView(view, R.id.txtCategory, "field 'mTxtCategory'");
    unbinder.categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSubCategory, "field 'mTxtSubCategory' and method 'onViewClicked'");
    target.mTxtSubCategory = finder.castView(view, R.id.txtSubCategory, "field 'mTxtSubCategory'");
    unbinder.subCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radius text, progress label and seek bar get no listener here, so the unbinder keeps no view
    // for them and only nulls their fields.
    view = finder.findRequiredView(source, R.id.txtRadius, "field 'mTxtRadius'");
    target.mTxtRadius = finder.castView(view, R.id.txtRadius, "field 'mTxtRadius'");
    view = finder.findRequiredView(source, R.id.txtRadiusProgress, "field 'mTxtRadiusProgress'");
    target.mTxtRadiusProgress = finder.castView(view, R.id.txtRadiusProgress, "field 'mTxtRadiusProgress'");
    view = finder.findRequiredView(source, R.id.seekBarRadius, "field 'mSeekBarRadius'");
    target.mSeekBarRadius = finder.castView(view, R.id.seekBarRadius, "field 'mSeekBarRadius'");
    view = finder.findRequiredView(source, R.id.btnAroundMe, "field 'btnAroundMe' and method 'onViewClicked'");
    target.btnAroundMe = finder.castView(view, R.id.btnAroundMe, "field 'btnAroundMe'");
    unbinder.aroundMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAffilitedStore, "field 'btnAffilitedStore' and method 'onViewClicked'");
    target.btnAffilitedStore = finder.castView(view, R.id.btnAffilitedStore, "field 'btnAffilitedStore'");
    unbinder.affiliatedStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_store_landing1, "field 'mActivityStoreLanding1'");
    target.mActivityStoreLanding1 = finder.castView(view, R.id.activity_store_landing1, "field 'mActivityStoreLanding1'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbind must undo: the target, plus each view that received a click listener in
   * bind.
   */
  protected static class InnerUnbinder<T extends StoreLandingScreenActivity> implements Unbinder {
    private T target;

    View addressView;

    View categoryView;

    View subCategoryView;

    View aroundMeView;

    View affiliatedStoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The stored views are non-null here only because bind assigned all five before returning the
     * unbinder.
     */
    protected void unbindViews(T target) {
      addressView.setOnClickListener(null);
      target.mTxtAddress = null;

      categoryView.setOnClickListener(null);
      target.mTxtCategory = null;

      subCategoryView.setOnClickListener(null);
      target.mTxtSubCategory = null;
      target.mTxtRadius = null;
      target.mTxtRadiusProgress = null;
      target.mSeekBarRadius = null;
      aroundMeView.setOnClickListener(null);
      target.btnAroundMe = null;

      affiliatedStoreView.setOnClickListener(null);
      target.btnAffilitedStore = null;
      target.mActivityStoreLanding1 = null;
    }
  }
}
