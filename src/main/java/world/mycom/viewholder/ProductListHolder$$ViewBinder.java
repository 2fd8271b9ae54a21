/*
 * Binds fifteen widget fields of a ProductListHolder to views found in a product row, and returns
 * an Unbinder that nulls all fifteen. bind resolves each resource id inside source and casts it to
 * the field's type. Several fields get their views from ids with different names, so the
 * field-to-id pairing is fixed here, not inferred from names. The first id that is missing or of
 * the wrong type stops binding with an error. The unbinder clears the fields once and refuses a
 * second call.
 */
package world.mycom.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ProductListHolder$$ViewBinder<T extends ProductListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and returned last. If any lookup in between throws, no unbinder exists for the
    // partly bound holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.imgProduct = finder.castView(finder.<View>findRequiredView(source, R.id.imgProduct, "field 'imgProduct'"), R.id.imgProduct, "field 'imgProduct'");
    target.txtProductName = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductName, "field 'txtProductName'"), R.id.txtProductName, "field 'txtProductName'");
    target.rbProdcutReview = finder.castView(finder.<View>findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'"), R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.txtReview = finder.castView(finder.<View>findRequiredView(source, R.id.txtReview, "field 'txtReview'"), R.id.txtReview, "field 'txtReview'");
    // txtFav is cast to ImageView, matching its field type, even though its name starts with txt.
    target.txtFav = finder.castView(finder.<View>findRequiredView(source, R.id.txtFav, "field 'txtFav'"), R.id.txtFav, "field 'txtFav'");
    target.txtProductMsrpLbl = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductMsrpLbl, "field 'txtProductMsrpLbl'"), R.id.txtProductMsrpLbl, "field 'txtProductMsrpLbl'");
    // These fields draw their views from differently named ids: txtMsrp from R.id.txtProductMsrp,
    // txtMyPrice from R.id.txtProductMyPrice, txtMyPriceLbl from R.id.txtProductMyPriceLbl,
    // txtEarn from R.id.txtProductEarn and txtSoldBy from R.id.txtProductSoldBy.
    target.txtMsrp = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductMsrp, "field 'txtMsrp'"), R.id.txtProductMsrp, "field 'txtMsrp'");
    target.txtMyPrice = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductMyPrice, "field 'txtMyPrice'"), R.id.txtProductMyPrice, "field 'txtMyPrice'");
    target.txtMyPriceLbl = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductMyPriceLbl, "field 'txtMyPriceLbl'"), R.id.txtProductMyPriceLbl, "field 'txtMyPriceLbl'");
    target.txtEarn = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductEarn, "field 'txtEarn'"), R.id.txtProductEarn, "field 'txtEarn'");
    target.txtSoldBy = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductSoldBy, "field 'txtSoldBy'"), R.id.txtProductSoldBy, "field 'txtSoldBy'");
    target.linParent = finder.castView(finder.<View>findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    // tv_Cashback comes from R.id.tv_cashback_detail and is cast to a plain TextView, while
    // rl_Cashback below comes from R.id.rl_cashback as a RelativeLayout.
    target.tv_Cashback = finder.castView(finder.<View>findRequiredView(source, R.id.tv_cashback_detail, "field 'tv_Cashback'"), R.id.tv_cashback_detail, "field 'tv_Cashback'");
    target.rl_Cashback = finder.castView(finder.<View>findRequiredView(source, R.id.rl_cashback, "field 'rl_Cashback'"), R.id.rl_cashback, "field 'rl_Cashback'");
    // txtPrice is filled from R.id.txtProductPrice. Adding a field to the holder means adding a
    // line here and a matching null in clearFields.
    target.txtPrice = finder.castView(finder.<View>findRequiredView(source, R.id.txtProductPrice, "field 'txtPrice'"), R.id.txtProductPrice, "field 'txtPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so the call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the same fifteen fields that bind sets, so the holder stops holding views after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.imgProduct = null;
      target.txtProductName = null;
      target.rbProdcutReview = null;
      target.txtReview = null;
      target.txtFav = null;
      target.txtProductMsrpLbl = null;
      target.txtMsrp = null;
      target.txtMyPrice = null;
      target.txtMyPriceLbl = null;
      target.txtEarn = null;
      target.txtSoldBy = null;
      target.linParent = null;
      target.tv_Cashback = null;
      target.rl_Cashback = null;
      target.txtPrice = null;
    }
  }
}
