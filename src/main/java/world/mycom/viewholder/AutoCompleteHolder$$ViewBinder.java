/*
 * Fills AutoCompleteHolder's four view fields by finding each required id under the source view
 * and casting it to the field's type. findRequiredView throws if an id is missing, so the row
 * layout must contain all four. The returned unbinder keeps the holder until unbind, which nulls
 * the same four fields; calling unbind twice throws IllegalStateException.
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
public class AutoCompleteHolder$$ViewBinder<T extends AutoCompleteHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only in the error message when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.txtSearchTitle, "field 'txtSearchTitle'");
    target.txtSearchTitle = finder.castView(view, R.id.txtSearchTitle, "field 'txtSearchTitle'");
    view = finder.findRequiredView(source, R.id.txtSearchCategory, "field 'txtSearchCategory'");
    target.txtSearchCategory = finder.castView(view, R.id.txtSearchCategory, "field 'txtSearchCategory'");
    view = finder.findRequiredView(source, R.id.imgMouseArrow, "field 'imgMouseArrow'");
    target.imgMouseArrow = finder.castView(view, R.id.imgMouseArrow, "field 'imgMouseArrow'");
    view = finder.findRequiredView(source, R.id.linAutoCompleteParent, "field 'linAutoCompleteParent'");
    target.linAutoCompleteParent = finder.castView(view, R.id.linAutoCompleteParent, "field 'linAutoCompleteParent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AutoCompleteHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the holder be collected and marks the bindings as cleared for
      // the check above.
      target = null;
    }

    protected void clearFields(T target) {
      target.txtSearchTitle = null;
      target.txtSearchCategory = null;
      target.imgMouseArrow = null;
      target.linAutoCompleteParent = null;
    }
  }
}
