/*
 * Binds eight view fields of the shop activity by resource id and attaches debounced click
 * handlers to the previous and next arrow views. bind looks up each view with findRequiredView,
 * casts it into the target's field, and also keeps the two clickable views on the returned
 * unbinder. The unbinder later clears those two listeners and nulls every bound field, then drops
 * its target, so it works only once.
 */
package world.mycom.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopNewDirectScreenActivity$$ViewBinder<T extends world.mycom.activity.ShopNewDirectScreenActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler, so a lookup failure for this id
    // identifies every binding that depended on it.
    view = finder.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'onPreviousImgClick'");
    target.imgPrevious = finder.castView(view, R.id.imgPrevious, "field 'imgPrevious'");
    // Kept here because unbind nulls target.imgPrevious, and this reference is then the only way
    // to reach the view and clear its listener.
    unbinder.imgPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousImgClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onNextImgClick'");
    target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'");
    unbinder.imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextImgClick(clicked);
      }
    });
    // Views from here on have no click handler, so only the field is assigned and nothing is
    // stored on the unbinder.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.expCatList, "field 'expListView'");
    target.expListView = finder.castView(view, R.id.expCatList, "field 'expListView'");
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = finder.castView(view, R.id.linParent, "field 'linParent'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'");
    target.txtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'txtNoRecord'");
    view = finder.findRequiredView(source, R.id.relPager, "field 'relPager'");
    target.relPager = finder.castView(view, R.id.relPager, "field 'relPager'");
    view = finder.findRequiredView(source, R.id.img_no_char, "field 'mImgNoChar'");
    target.mImgNoChar = finder.castView(view, R.id.img_no_char, "field 'mImgNoChar'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subtype from bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.activity.ShopNewDirectScreenActivity> implements Unbinder {
    private T target;

    View imgPreviousView;

    View imgNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call stops here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are removed through the stored views rather than the target fields, which are
      // nulled in the same pass.
      imgPreviousView.setOnClickListener(null);
      target.imgPrevious = null;
      imgNextView.setOnClickListener(null);
      target.imgNext = null;
      target.mViewPager = null;
      target.expListView = null;
      target.linParent = null;
      target.txtNoRecord = null;
      target.relPager = null;
      target.mImgNoChar = null;
    }
  }
}
