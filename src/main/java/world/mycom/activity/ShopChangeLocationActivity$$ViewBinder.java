/*
 * Connects ShopChangeLocationActivity to its layout: bind looks up each required view by id, casts
 * it into the matching field and attaches debounced click listeners that call onDoneButtonClick
 * and onCurrentClick. The returned InnerUnbinder keeps the two clickable views so that unbind can
 * detach their listeners and clear every bound field; it can be used only once.
 */
package world.mycom.activity;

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

public class ShopChangeLocationActivity$$ViewBinder<T extends world.mycom.activity.ShopChangeLocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded in it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method where there is one, in the error
    // raised when a required view is missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'");
    target.mTxtToolbarTitle = (FancyTextview) finder.castView(view, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.imgDone, "field 'mImgDone' and method 'onDoneButtonClick'");
    target.mImgDone = (ImageView) finder.castView(view, R.id.imgDone, "field 'mImgDone'");
    unbinder.doneView = view;
    // DebouncingOnClickListener forwards the click to the activity's handler and drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.edtSearch, "field 'mEdtSearch'");
    target.mEdtSearch = (FancyEditText) finder.castView(view, R.id.edtSearch, "field 'mEdtSearch'");
    view = (View) finder.findRequiredView(source, R.id.imgMyLocation, "field 'mImgMyLocation' and method 'onCurrentClick'");
    target.mImgMyLocation = (ImageView) finder.castView(view, R.id.imgMyLocation, "field 'mImgMyLocation'");
    unbinder.currentLocationView = view;
    // Same debounced forwarding, to onCurrentClick for the my-location button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtMyLocation, "field 'mTxtMyLocation'");
    target.mTxtMyLocation = (FancyTextview) finder.castView(view, R.id.txtMyLocation, "field 'mTxtMyLocation'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.listview, "field 'mListview'");
    view = (View) finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = (LinearLayout) finder.castView(view, R.id.linParent, "field 'linParent'");
    view = (View) finder.findRequiredView(source, R.id.imgMyLocationHightLigh, "field 'imgMyLocationHightLigh'");
    target.imgMyLocationHightLigh = (ImageView) finder.castView(view, R.id.imgMyLocationHightLigh, "field 'imgMyLocationHightLigh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.activity.ShopChangeLocationActivity> implements Unbinder {
    private T target;

    View doneView;

    View currentLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTxtToolbarTitle = null;
      // Listeners are removed along with the fields so the views keep no callbacks into the
      // activity.
      doneView.setOnClickListener(null);
      target.mImgDone = null;
      target.mToolbar = null;
      target.mEdtSearch = null;
      currentLocationView.setOnClickListener(null);
      target.mImgMyLocation = null;
      target.mTxtMyLocation = null;
      target.mListview = null;
      target.linParent = null;
      target.imgMyLocationHightLigh = null;
    }
  }
}
