/*
 * Fills LanguageHolder's logo image, title text, check view and parent layout by finding each
 * required id under the source view. A missing id makes findRequiredView throw. The returned
 * unbinder keeps the holder until unbind nulls all four fields; a second unbind throws
 * IllegalStateException.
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
public class LanguageHolder$$ViewBinder<T extends LanguageHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgCountryLogo, "field 'imgCountryLogo'");
    target.imgCountryLogo = finder.castView(view, R.id.imgCountryLogo, "field 'imgCountryLogo'");
    view = finder.findRequiredView(source, R.id.txtCountryTitle, "field 'txtCountryTitle'");
    target.txtCountryTitle = finder.castView(view, R.id.txtCountryTitle, "field 'txtCountryTitle'");
    view = finder.findRequiredView(source, R.id.viewChck, "field 'viewChck'");
    // No cast is needed because the field is declared as a plain View, so any view type at this id
    // is accepted.
    target.viewChck = view;
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = finder.castView(view, R.id.linParent, "field 'linParent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LanguageHolder> implements Unbinder {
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
      target.imgCountryLogo = null;
      target.txtCountryTitle = null;
      target.viewChck = null;
      target.linParent = null;
    }
  }
}
