/*
 * Fills the five widget fields of a ProdcutDetailReviewHolder from a view hierarchy and returns an
 * Unbinder that sets them back to null. bind looks up each id inside source, casts the view to the
 * field's declared type and stores it on the target. The returned InnerUnbinder keeps the target
 * until unbind clears those fields, and it can do that only once.
 */
package world.mycom.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ProdcutDetailReviewHolder$$ViewBinder<T extends ProdcutDetailReviewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a later lookup throws, the fields assigned so
    // far keep their views and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not the field's type. The quoted field name is the label that appears in those error
    // messages.
    target.imgPhoto = finder.castView(finder.<View>findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'"), R.id.imgPhoto, "field 'imgPhoto'");
    target.txtName = finder.castView(finder.<View>findRequiredView(source, R.id.txtName, "field 'txtName'"), R.id.txtName, "field 'txtName'");
    target.rbProdcutReview = finder.castView(finder.<View>findRequiredView(source, R.id.rbProdcutReview, "field 'rbProdcutReview'"), R.id.rbProdcutReview, "field 'rbProdcutReview'");
    target.txtDate = finder.castView(finder.<View>findRequiredView(source, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'");
    target.txtDescription = finder.castView(finder.<View>findRequiredView(source, R.id.txtDescription, "field 'txtDescription'"), R.id.txtDescription, "field 'txtDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProdcutDetailReviewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second unbind on the same instance throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Protected so a subclass can clear more fields. Every field assigned in bind has to be nulled
     * here, or the holder keeps holding views after unbinding.
     */
    protected void clearFields(T target) {
      target.imgPhoto = null;
      target.txtName = null;
      target.rbProdcutReview = null;
      target.txtDate = null;
      target.txtDescription = null;
    }
  }
}
