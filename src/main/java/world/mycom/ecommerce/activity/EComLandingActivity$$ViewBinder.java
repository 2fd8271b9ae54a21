/*
 * Binds the landing activity's seven annotated view fields by looking each required id up in the
 * source and casting the found view to the field's type, then returns an unbinder holding the
 * target. Calling unbind on that unbinder nulls the same seven fields and drops its target
 * reference, so a second call fails. The unbinder comes from an overridable factory method, so a
 * subclass can supply one whose clearViews resets more fields.
 */
package world.mycom.ecommerce.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import world.mycom.R;

public class EComLandingActivity$$ViewBinder<T extends EComLandingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and is returned only if every lookup below succeeds.
    EComLandingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, and castView fails when the found view has the wrong type, so a layout mismatch
    // surfaces here at bind time.
    target.mRecyclerTabLayout = (RecyclerTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'"), R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'") ;
    target.mRecyclerTabLayoutImg = (RecyclerTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycler_tab_layout_img, "field 'mRecyclerTabLayoutImg'"), R.id.recycler_tab_layout_img, "field 'mRecyclerTabLayoutImg'") ;
    target.mPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager1, "field 'mPager'"), R.id.pager1, "field 'mPager'") ;
    target.relTab = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relTab, "field 'relTab'"), R.id.relTab, "field 'relTab'") ;
    target.mClMainLanding = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_main_landing, "field 'mClMainLanding'"), R.id.cl_main_landing, "field 'mClMainLanding'") ;
    target.mImgPrevious = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgPrevious, "field 'mImgPrevious'"), R.id.imgPrevious, "field 'mImgPrevious'") ;
    target.mImgNext = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgNext, "field 'mImgNext'"), R.id.imgNext, "field 'mImgNext'") ;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EComLandingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a repeated unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a new binding above needs its matching clear
     * here.
     */
    protected void clearViews(T target) {
      target.mRecyclerTabLayout = null;
      target.mRecyclerTabLayoutImg = null;
      target.mPager = null;
      target.relTab = null;
      target.mClMainLanding = null;
      target.mImgPrevious = null;
      target.mImgNext = null;
    }
  }
}
