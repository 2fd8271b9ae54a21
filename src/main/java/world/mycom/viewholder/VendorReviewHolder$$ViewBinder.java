/*
 * Looks up the seven text views of a VendorReviewHolder in a source view, assigns each to its
 * matching public field, and returns an unbinder that nulls them again. Every lookup is required,
 * so one missing id stops binding with an exception that names the field.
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
public class VendorReviewHolder$$ViewBinder<T extends world.mycom.viewholder.VendorReviewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return an unbinder that clears more
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.review_tittle, "field 'review_tittle'");
    // castView converts the found view to the field's FancyTextview type and fails with the
    // field's name in the message if the view has another type.
    target.review_tittle = finder.castView(view, R.id.review_tittle, "field 'review_tittle'");
    view = finder.findRequiredView(source, R.id.review_by, "field 'review_by'");
    target.review_by = finder.castView(view, R.id.review_by, "field 'review_by'");
    view = finder.findRequiredView(source, R.id.reviewcounttag, "field 'reviewcounttag'");
    target.reviewcounttag = finder.castView(view, R.id.reviewcounttag, "field 'reviewcounttag'");
    view = finder.findRequiredView(source, R.id.posted_ontag, "field 'posted_ontag'");
    target.posted_ontag = finder.castView(view, R.id.posted_ontag, "field 'posted_ontag'");
    view = finder.findRequiredView(source, R.id.averagerating, "field 'averagerating'");
    target.averagerating = finder.castView(view, R.id.averagerating, "field 'averagerating'");
    view = finder.findRequiredView(source, R.id.review_description, "field 'review_description'");
    target.review_description = finder.castView(view, R.id.review_description, "field 'review_description'");
    view = finder.findRequiredView(source, R.id.posted_on, "field 'posted_on'");
    target.posted_on = finder.castView(view, R.id.posted_on, "field 'posted_on'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends world.mycom.viewholder.VendorReviewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared unbinder keeps a null target, so a second unbind throws rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Lists the same seven fields that bind assigns, so that unbind leaves no view reachable from
     * the holder through these fields.
     */
    protected void clearFields(T target) {
      target.review_tittle = null;
      target.review_by = null;
      target.reviewcounttag = null;
      target.posted_ontag = null;
      target.averagerating = null;
      target.review_description = null;
      target.posted_on = null;
    }
  }
}
