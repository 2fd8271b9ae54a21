/*
 * Stores three views from a row hierarchy on a ProductDetailHolder and returns an Unbinder that
 * nulls them again. bind looks up each id in source and assigns the result. unbind may run once
 * per returned unbinder, after which the holder's fields are null.
 */
package world.mycom.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ProductDetailHolder$$ViewBinder<T extends ProductDetailHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field label is filled from the id R.id.txtLable, so the field name and the id name do
    // not match.
    target.label = finder.castView(finder.<View>findRequiredView(source, R.id.txtLable, "field 'label'"), R.id.txtLable, "field 'label'");
    // Has no castView step, because the viewCheck field is declared as a plain View.
    target.viewCheck = finder.<View>findRequiredView(source, R.id.viewCheck, "field 'viewCheck'");
    target.linFilterParent = finder.castView(finder.<View>findRequiredView(source, R.id.linFilterParent, "field 'linFilterParent'"), R.id.linFilterParent, "field 'linFilterParent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductDetailHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag, so a repeated unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.label = null;
      target.viewCheck = null;
      target.linFilterParent = null;
    }
  }
}
