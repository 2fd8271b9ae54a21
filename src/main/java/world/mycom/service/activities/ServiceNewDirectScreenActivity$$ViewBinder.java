/*
 * Connects a ServiceNewDirectScreenActivity's views to its fields and click handlers through
 * Butter Knife's Finder, and returns an unbinder that undoes that connection. bind looks up each
 * required view by id in the source and casts it to the field's type. For the two arrow images it
 * also keeps the raw view in the unbinder and attaches a click listener that forwards to the
 * activity's handler. The returned unbinder may be used once: it detaches those two listeners and
 * nulls every bound field.
 */
package world.mycom.service.activities;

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

public class ServiceNewDirectScreenActivity$$ViewBinder<T extends ServiceNewDirectScreenActivity> implements ViewBinder<T> {
  /**
   * The description strings name the field and method so that Butter Knife can report which
   * binding failed when an id is missing from source or a view has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'onPreviousImgClick'");
    target.imgPrevious = (ImageView) finder.castView(view, R.id.imgPrevious, "field 'imgPrevious'");
    // The raw view is kept so unbindViews can clear its listener even after the target field has
    // been set to null.
    unbinder.imgPreviousView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps
    // reach onPreviousImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPreviousImgClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onNextImgClick'");
    target.imgNext = (ImageView) finder.castView(view, R.id.imgNext, "field 'imgNext'");
    unbinder.imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextImgClick(p0);
      }
    });
    // These views get no listener, so the unbinder needs no saved reference for them.
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    target.expListView = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.expCatList, "field 'expListView'"), R.id.expCatList, "field 'expListView'");
    target.linParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.txtNoRecord = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtNoRecord, "field 'txtNoRecord'"), R.id.txtNoRecord, "field 'txtNoRecord'");
    target.relPager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relPager, "field 'relPager'"), R.id.relPager, "field 'relPager'");
    target.mImgNoChar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_no_char, "field 'mImgNoChar'"), R.id.img_no_char, "field 'mImgNoChar'");
    return unbinder;
  }

  /**
   * A separate factory method lets a subclass return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ServiceNewDirectScreenActivity> implements Unbinder {
    private T target;

    View imgPreviousView;

    View imgNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be collected and arms the check above.
      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are cleared through the saved views before the matching fields are nulled.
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
