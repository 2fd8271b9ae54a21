/*
 * Binds ten fields of a ShopListHolder to views in a shop row and returns an Unbinder that clears
 * them. bind resolves each id in source, casts it and stores it. unbind nulls the same fields and
 * may run only once per unbinder.
 */
package world.mycom.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ShopListHolder$$ViewBinder<T extends ShopListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Uses the ids R.id.imgProduct, R.id.txtProductName, R.id.rbProdcutReview, R.id.txtReview and
    // R.id.linParent, which ProductListHolder$$ViewBinder also looks up.
    target.imgProduct = finder.castView(finder.<View>findRequiredView(source, R.id.imgProduct, "field 'imgProduct'"), R.id.imgProduct, "field 'imgProduct'");
    target.txtProductName = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductName, "field 'txtProductName'"), R.id.txtProductName, "field 'txtProductName'");
    target.txtShopCategory = finder.castView(finder.<View>findRequiredView(source, R.id.txtShopCategory, "field 'txtShopCategory'"), R.id.txtShopCategory, "field 'txtShopCategory'");
    target.rbProdcutReview = finder.castView(finder.<View>findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'"), R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.txtReview = finder.castView(finder.<View>findRequiredView(source, R.id.txtReview, "field 'txtReview'"), R.id.txtReview, "field 'txtReview'");
    target.txtProductAddress = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductAddress, "field 'txtProductAddress'"), R.id.txtProductAddress, "field 'txtProductAddress'");
    target.txtDistance = finder.castView(finder.<View>findRequiredView(source, R.id.txtDistance, "field 'txtDistance'"), R.id.txtDistance, "field 'txtDistance'");
    target.imgPhone = finder.castView(finder.<View>findRequiredView(source, R.id.imgPhone, "field 'imgPhone'"), R.id.imgPhone, "field 'imgPhone'");
    target.linParent = finder.castView(finder.<View>findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    // mCardView is filled from R.id.view and cast to CardView, the same id ReviewHolder binds to
    // its view field.
    target.mCardView = finder.castView(finder.<View>findRequiredView(source, R.id.view, "field 'mCardView'"), R.id.view, "field 'mCardView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws when target is already null, which happens after a previous unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls all ten fields bind sets, in the same order.
     */
    protected void clearFields(T target) {
      target.imgProduct = null;
      target.txtProductName = null;
      target.txtShopCategory = null;
      target.rbProdcutReview = null;
      target.txtReview = null;
      target.txtProductAddress = null;
      target.txtDistance = null;
      target.imgPhone = null;
      target.linParent = null;
      target.mCardView = null;
    }
  }
}
