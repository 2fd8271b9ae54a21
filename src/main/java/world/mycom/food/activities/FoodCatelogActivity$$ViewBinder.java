/*
 * Fills FoodCatelogActivity's list, empty-state text, empty-state image and title views from a
 * source view, and returns an unbinder that nulls the same four fields. Each lookup is required,
 * so a missing id, or a view of the wrong type, makes bind fail with an exception naming the
 * field.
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

public class FoodCatelogActivity$$ViewBinder<T extends FoodCatelogActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The source is the view the activity passes to ButterKnife.bind, which is the container its
    // layout was inflated into, so all four ids are searched there.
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoodCatelogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only the first unbind clears the fields; later calls throw because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * After unbinding, any later access from the activity sees null rather than a detached view.
     */
    protected void clearFields(T target) {
      target.mRecyclerviewList = null;
      target.mTxtNoRecord = null;
      target.mImgNoOffer = null;
      target.mTvTitleShopOfr = null;
    }
  }
}
