/*
 * Fills CherryHomeHolder's image, name text and parent layout fields by finding each required id
 * under the source view and casting it to the field type. A missing id makes findRequiredView
 * throw. The returned unbinder keeps the holder until unbind nulls those three fields; a second
 * unbind throws IllegalStateException.
 */
package world.mycom.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

// Generated code from Butter Knife. Do not modify!
public class CherryHomeHolder$$ViewBinder<T extends CherryHomeHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.imgProduct, "field 'imgProduct'");
    // The id and field keep the "Prodcut" spelling, and they must match the layout and holder
    // exactly.
    view = finder.findRequiredView(source, R.id.txtProdcutName, "field 'txtProdcutName'");
    target.txtProdcutName = finder.castView(view, R.id.txtProdcutName, "field 'txtProdcutName'");
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = finder.castView(view, R.id.linParent, "field 'linParent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CherryHomeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.imgProduct = null;
      target.txtProdcutName = null;
      target.linParent = null;
    }
  }
}
