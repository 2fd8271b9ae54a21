/*
 * Binds the four views FoodEventsActivity uses by looking each one up by id in the source, casting
 * it to the field's type and storing it on the target. It then returns an unbinder that later
 * nulls those same fields. bind must run before the activity touches the fields, and unbind may
 * run only once per bind.
 */
package world.mycom.food.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class FoodEventsActivity$$ViewBinder<T extends FoodEventsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error, so a layout lacking any of these ids fails at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.recyclerviewList, "field 'mRecyclerviewList'");
    target.mRecyclerviewList = finder.castView(view, R.id.recyclerviewList, "field 'mRecyclerviewList'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    view = finder.findRequiredView(source, R.id.img_no_offer, "field 'mImgNoOffer'");
    target.mImgNoOffer = finder.castView(view, R.id.img_no_offer, "field 'mImgNoOffer'");
    view = finder.findRequiredView(source, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
    target.mTvTitleShopOfr = finder.castView(view, R.id.tv_title_shop_ofr, "field 'mTvTitleShopOfr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodEventsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after clearing, so a second unbind reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
      target.mImgNoOffer = null;
      target.mTvTitleShopOfr = null;
    }
  }
}
