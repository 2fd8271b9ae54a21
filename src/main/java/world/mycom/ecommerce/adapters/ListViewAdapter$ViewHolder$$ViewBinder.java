/*
 * Fills and clears the ButterKnife-bound fields of ListViewAdapter.ViewHolder. bind looks up each
 * required view in the row by id, casts it to the field's type, assigns it, and returns an
 * unbinder tied to that holder. unbind later sets each of those fields back to null and can run
 * only once per bind.
 */
package world.mycom.ecommerce.adapters;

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

public class ListViewAdapter$ViewHolder$$ViewBinder<T extends ListViewAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the row, and castView fails if the view is of
   * another type; the quoted field text is used in those error messages.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.imgProduct = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'"), R.id.imgProduct, "field 'imgProduct'");
    target.txtProductName = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductName, "field 'txtProductName'"), R.id.txtProductName, "field 'txtProductName'");
    target.rbProdcutReview = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'"), R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.txtReview = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtReview, "field 'txtReview'"), R.id.txtReview, "field 'txtReview'");
    target.txtProductMsrpLbl = (FancyTextview) finder.castView((View) finder.findRequiredView(source, R.id.txtProductMsrpLbl, "field 'txtProductMsrpLbl'"), R.id.txtProductMsrpLbl, "field 'txtProductMsrpLbl'");
    // Field names and ids differ here and in the next four lines: txtMsrp is bound to
    // txtProductMsrp. Renaming an id in the layout needs the same change in the matching line.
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
   * It is protected, so a subclass binder can return its own unbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListViewAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call to unbind throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference stops the unbinder from keeping the holder reachable.
      target = null;
    }

    /**
     * Nulls the same fifteen fields that bind assigns, so after unbind none of them points at a
     * view.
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
