/*
 * Fills the seven view fields of a ShopDetailReviewHolder from source, and provides an
 * InnerUnbinder that later nulls the same seven fields. Each field is first found by id through
 * the Finder and then cast to its declared type: ImageView, FancyTextview or RatingBar. Any absent
 * or mistyped view stops bind with an error that names the field. The returned unbinder keeps
 * target until unbind is called once.
 */
package world.mycom.shop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopDetailReviewHolder$$ViewBinder<T extends ShopDetailReviewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the overridable createUnbinder hook before any field is assigned.
    ShopDetailReviewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order. If one fails, the fields before it are already set and the later
    // ones stay unset.
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    // The view at this id must be a RatingBar, or castView fails.
    view = finder.findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.rbProdcutReview = finder.castView(view, R.id.rbProdcutReview, "field 'rbProdcutReview'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    // The id is txtReviewTitle but the field is mTxtReviewTitle. The error text uses the field
    // name, so search by the field when tracing a failure.
    view = finder.findRequiredView(source, R.id.txtReviewTitle, "field 'mTxtReviewTitle'");
    target.mTxtReviewTitle = finder.castView(view, R.id.txtReviewTitle, "field 'mTxtReviewTitle'");
    view = finder.findRequiredView(source, R.id.txtReadMore, "field 'mTxtReadMore'");
    target.mTxtReadMore = finder.castView(view, R.id.txtReadMore, "field 'mTxtReadMore'");
    return unbinder;
  }

  protected ShopDetailReviewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopDetailReviewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopDetailReviewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Mirrors bind field for field. Any new binding needs a matching null here.
     */
    protected void releaseViews(T target) {
      target.imgPhoto = null;
      target.txtName = null;
      target.rbProdcutReview = null;
      target.txtDate = null;
      target.txtDescription = null;
      target.mTxtReviewTitle = null;
      target.mTxtReadMore = null;
    }
  }
}
