/*
 * Finds the three views of a StoreFilterHolder inside a source view and stores them on the
 * holder's public fields. It returns an unbinder that later sets those same fields back to null.
 * bind must come before unbind, and each unbinder can clear its holder only once.
 */
package world.mycom.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class StoreFilterHolder$$ViewBinder<T extends world.mycom.viewholder.StoreFilterHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so a layout
    // lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.txtLable, "field 'txtLable'");
    target.txtLable = finder.castView(view, R.id.txtLable, "field 'txtLable'");
    view = finder.findRequiredView(source, R.id.linFilterParent, "field 'linFilterParent'");
    target.linFilterParent = finder.castView(view, R.id.linFilterParent, "field 'linFilterParent'");
    view = finder.findRequiredView(source, R.id.viewCheck, "field 'viewCheck'");
    // viewCheck is declared as a plain View, so the found view is assigned without a cast.
    target.viewCheck = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.viewholder.StoreFilterHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.txtLable = null;
      target.linFilterParent = null;
      target.viewCheck = null;
    }
  }
}
