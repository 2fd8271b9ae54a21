/*
 * Fills the fifteen view fields of a ShopNewListHolder from source and returns an InnerUnbinder
 * that later nulls them. The fields cover images, FancyTextview labels, a RatingBar, two
 * LinearLayouts and a CardView. Each one is found by id, cast to its declared type and assigned in
 * turn. A missing or mistyped view stops bind with an error naming the field, and the fields
 * assigned before it stay set. unbind works only once and clears every field that bind assigned.
 */
package world.mycom.shop.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopNewListHolder$$ViewBinder<T extends ShopNewListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the protected createUnbinder hook, so subclasses can swap in an unbinder
    // that releases more.
    ShopNewListHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so the layout behind source must include all fifteen ids.
    view = finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.imgProduct, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.txtShopTitle, "field 'txtShopTitle'");
    target.txtShopTitle = finder.castView(view, R.id.txtShopTitle, "field 'txtShopTitle'");
    view = finder.findRequiredView(source, R.id.txtShopDistance, "field 'txtShopDistance'");
    target.txtShopDistance = finder.castView(view, R.id.txtShopDistance, "field 'txtShopDistance'");
    // castView needs a RatingBar at this id.
    view = finder.findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.rbProdcutReview = finder.castView(view, R.id.rbProdcutReview, "field 'rbProdcutReview'");
    view = finder.findRequiredView(source, R.id.txtReview, "field 'txtReview'");
    target.txtReview = finder.castView(view, R.id.txtReview, "field 'txtReview'");
    view = finder.findRequiredView(source, R.id.txtShopAddress, "field 'txtShopAddress'");
    target.txtShopAddress = finder.castView(view, R.id.txtShopAddress, "field 'txtShopAddress'");
    view = finder.findRequiredView(source, R.id.txtShopStatus, "field 'txtShopStatus'");
    target.txtShopStatus = finder.castView(view, R.id.txtShopStatus, "field 'txtShopStatus'");
    view = finder.findRequiredView(source, R.id.txtShopCategory, "field 'txtShopCategory'");
    target.txtShopCategory = finder.castView(view, R.id.txtShopCategory, "field 'txtShopCategory'");
    view = finder.findRequiredView(source, R.id.imgAffiliate, "field 'imgAffiliate'");
    target.imgAffiliate = finder.castView(view, R.id.imgAffiliate, "field 'imgAffiliate'");
    // linParent and, further down, ll_cashback are cast to LinearLayout. Changing either layout
    // element to another container type breaks this cast.
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = finder.castView(view, R.id.linParent, "field 'linParent'");
    // The id is simply view while the field is mCardView, and the element must be a CardView.
    // Error messages name mCardView.
    view = finder.findRequiredView(source, R.id.view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.ll_cashback, "field 'll_cashback'");
    target.ll_cashback = finder.castView(view, R.id.ll_cashback, "field 'll_cashback'");
    // The id tv_cashback_percentage feeds a field with a different name,
    // tv_cashback_percentage_new. The error text uses the field name.
    view = finder.findRequiredView(source, R.id.tv_cashback_percentage, "field 'tv_cashback_percentage_new'");
    target.tv_cashback_percentage_new = finder.castView(view, R.id.tv_cashback_percentage, "field 'tv_cashback_percentage_new'");
    view = finder.findRequiredView(source, R.id.tv_earn, "field 'tv_earn'");
    target.tv_earn = finder.castView(view, R.id.tv_earn, "field 'tv_earn'");
    view = finder.findRequiredView(source, R.id.tv_cashback, "field 'tv_cashback'");
    target.tv_cashback = finder.castView(view, R.id.tv_cashback, "field 'tv_cashback'");
    return unbinder;
  }

  protected ShopNewListHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopNewListHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopNewListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Lists the same fifteen fields that bind assigns. Keep the two in step when a binding is
     * added or removed.
     */
    protected void releaseViews(T target) {
      target.imgProduct = null;
      target.txtShopTitle = null;
      target.txtShopDistance = null;
      target.rbProdcutReview = null;
      target.txtReview = null;
      target.txtShopAddress = null;
      target.txtShopStatus = null;
      target.txtShopCategory = null;
      target.imgAffiliate = null;
      target.linParent = null;
      target.mCardView = null;
      target.ll_cashback = null;
      target.tv_cashback_percentage_new = null;
      target.tv_earn = null;
      target.tv_cashback = null;
    }
  }
}
