/*
 * Connects the activity's annotated view fields and click methods to its layout and clears them
 * again. bind looks up each id with findRequiredView, which fails if the view is missing, casts it
 * into the target field, and gives imgDone and imgMyLocation debouncing click listeners that call
 * onDoneButtonClick and onCurrentClick. Those two views are kept in the InnerUnbinder so unbind
 * can remove their listeners before nulling every field.
 */
package world.mycom.food.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodChangeLocationActivity$$ViewBinder<T extends world.mycom.food.activities.FoodChangeLocationActivity> implements ViewBinder<T> {
  /**
   * The description strings name the field and method in the error raised when a view is missing
   * or of the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'");
    target.mTxtToolbarTitle = (FancyTextview) finder.castView(view, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.imgDone, "field 'mImgDone' and method 'onDoneButtonClick'");
    target.mImgDone = (ImageView) finder.castView(view, R.id.imgDone, "field 'mImgDone'");
    unbinder.mDoneView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'mEdtSearch'");
    target.mEdtSearch = (FancyEditText) finder.castView(view, R.id.edtSearch, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.imgMyLocation, "field 'mImgMyLocation' and method 'onCurrentClick'");
    target.mImgMyLocation = (ImageView) finder.castView(view, R.id.imgMyLocation, "field 'mImgMyLocation'");
    unbinder.mMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMyLocation, "field 'mTxtMyLocation'");
    target.mTxtMyLocation = (FancyTextview) finder.castView(view, R.id.txtMyLocation, "field 'mTxtMyLocation'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = (LinearLayout) finder.castView(view, R.id.linParent, "field 'linParent'");
    view = finder.findRequiredView(source, R.id.imgMyLocationHightLigh, "field 'imgMyLocationHightLigh'");
    target.imgMyLocationHightLigh = (ImageView) finder.castView(view, R.id.imgMyLocationHightLigh, "field 'imgMyLocationHightLigh'");
    return unbinder;
  }

  /**
   * Overridable hook that returns the object holding what unbind must undo.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.food.activities.FoodChangeLocationActivity> implements Unbinder {
    private T target;

    View mDoneView;

    View mMyLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTxtToolbarTitle = null;
      // Listeners are removed from the held views so they no longer call into the activity after
      // unbinding.
      mDoneView.setOnClickListener(null);
      target.mImgDone = null;
      target.mToolbar = null;
      target.mEdtSearch = null;
      mMyLocationView.setOnClickListener(null);
      target.mImgMyLocation = null;
      target.mTxtMyLocation = null;
      target.mListview = null;
      target.linParent = null;
      target.imgMyLocationHightLigh = null;
    }
  }
}
