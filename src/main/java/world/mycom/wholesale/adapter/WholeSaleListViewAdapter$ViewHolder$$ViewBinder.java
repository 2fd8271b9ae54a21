/*
 * Connects each view field of WholeSaleListViewAdapter.ViewHolder to the child view with the
 * matching id under a row, and returns an Unbinder that clears those fields again. bind looks up
 * each of the fifteen views through the Finder as a required view, casts it to the field's type
 * and assigns it. A row layout that lacks one of those ids therefore fails during binding rather
 * than on first use. The returned Unbinder keeps the holder until unbind is called, which may
 * happen only once.
 */
package world.mycom.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleListViewAdapter$ViewHolder$$ViewBinder<T extends WholeSaleListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained through createUnbinder before any lookup, so a subclass can return
    // its own InnerUnbinder around the same target whose fields are assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.imgProduct = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'"), R.id.imgProduct, "field 'imgProduct'");
    target.txtProductName = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductName, "field 'txtProductName'"), R.id.txtProductName, "field 'txtProductName'");
    target.rbProdcutReview = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'"), R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.txtReview = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtReview, "field 'txtReview'"), R.id.txtReview, "field 'txtReview'");
    target.txtProductMsrpLbl = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductMsrpLbl, "field 'txtProductMsrpLbl'"), R.id.txtProductMsrpLbl, "field 'txtProductMsrpLbl'");
    // Some field names differ from their ids: txtMsrp is found under txtProductMsrp, and
    // tv_Cashback under tv_cashback_detail. The quoted string names the field, for use in the
    // error message when the lookup or cast fails.
    target.txtMsrp = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductMsrp, "field 'txtMsrp'"), R.id.txtProductMsrp, "field 'txtMsrp'");
    target.txtMyPrice = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductMyPrice, "field 'txtMyPrice'"), R.id.txtProductMyPrice, "field 'txtMyPrice'");
    target.txtMyPriceLbl = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductMyPriceLbl, "field 'txtMyPriceLbl'"), R.id.txtProductMyPriceLbl, "field 'txtMyPriceLbl'");
    target.txtEarn = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductEarn, "field 'txtEarn'"), R.id.txtProductEarn, "field 'txtEarn'");
    target.txtSoldBy = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductSoldBy, "field 'txtSoldBy'"), R.id.txtProductSoldBy, "field 'txtSoldBy'");
    target.linParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.tv_Cashback = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cashback_detail, "field 'tv_Cashback'"), R.id.tv_cashback_detail, "field 'tv_Cashback'");
    target.rl_Cashback = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_cashback, "field 'rl_Cashback'"), R.id.rl_cashback, "field 'rl_Cashback'");
    target.txtPrice = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductPrice, "field 'txtPrice'"), R.id.txtProductPrice, "field 'txtPrice'");
    target.txtFav = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.txtFav, "field 'txtFav'"), R.id.txtFav, "field 'txtFav'");
    return unbinder;
  }

  /**
   * An overridable hook that wraps the target. A subclass that binds extra fields can return an
   * unbinder that also clears them.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder so that unbind can null its view fields and release the reference.
   */
  protected static class InnerUnbinder<T extends WholeSaleListViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target after clearing marks this unbinder as used and stops it from keeping
      // the holder reachable.
      this.target = null;
    }

    /**
     * Nulls the same fifteen fields that bind assigns. A field added to bind must also be cleared
     * here, or the holder keeps that view after unbind.
     */
    protected void clearFields(T target) {
      target.imgProduct = null;
      target.txtProductName = null;
      target.rbProdcutReview = null;
      target.txtReview = null;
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
      target.txtFav = null;
    }
  }
}
