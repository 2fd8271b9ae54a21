/*
 * Binds the activity's annotated fields and click handlers: each required view is looked up by id
 * in source and cast into its field, and the done and my-location views get listeners that call
 * onDoneButtonClick and onCurrentClick. It returns an unbinder that keeps those two views so it
 * can later detach their listeners and null every bound field; unbinding twice throws.
 */
package world.mycom.service.activities;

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

public class ServiceChangeLocationActivity$$ViewBinder<T extends ServiceChangeLocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded in it as they are found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.mTxtToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'"), R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'");
    // The description names both the field and the method, and appears in the error raised when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.imgDone, "field 'mImgDone' and method 'onDoneButtonClick'");
    target.mImgDone = finder.castView(view, R.id.imgDone, "field 'mImgDone'");
    unbinder.doneView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap calls
    // onDoneButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick(p0);
      }
    });
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mEdtSearch = finder.castView(finder.findRequiredView(source, R.id.edtSearch, "field 'mEdtSearch'"), R.id.edtSearch, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.imgMyLocation, "field 'mImgMyLocation' and method 'onCurrentClick'");
    target.mImgMyLocation = finder.castView(view, R.id.imgMyLocation, "field 'mImgMyLocation'");
    unbinder.myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClick(p0);
      }
    });
    target.mTxtMyLocation = finder.castView(finder.findRequiredView(source, R.id.txtMyLocation, "field 'mTxtMyLocation'"), R.id.txtMyLocation, "field 'mTxtMyLocation'");
    target.mListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.imgMyLocationHightLigh = finder.castView(finder.findRequiredView(source, R.id.imgMyLocationHightLigh, "field 'imgMyLocationHightLigh'"), R.id.imgMyLocationHightLigh, "field 'imgMyLocationHightLigh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServiceChangeLocationActivity> implements Unbinder {
    private T target;

    View doneView;

    View myLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTxtToolbarTitle = null;
      // Listeners are removed from the stored views so they stop calling into the activity after
      // unbinding.
      doneView.setOnClickListener(null);
      target.mImgDone = null;
      target.mToolbar = null;
      target.mEdtSearch = null;
      myLocationView.setOnClickListener(null);
      target.mImgMyLocation = null;
      target.mTxtMyLocation = null;
      target.mListview = null;
      target.linParent = null;
      target.imgMyLocationHightLigh = null;
    }
  }
}
