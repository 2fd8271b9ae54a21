/*
 * Binds the step-one registration fragment to its layout. bind finds each required view by id,
 * casts it and stores it in the fragment's fields, and wraps three click handlers in
 * DebouncingOnClickListener. The clickable views are kept in the unbinder so that unbind can
 * detach their listeners and null the fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package world.mycom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;

import world.mycom.R;

public class RegistrationStep1Fragment$$ViewBinder<T extends RegistrationStep1Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field for that failure.
    view = finder.findRequiredView(source, R.id.relParent, "field 'relParent'");
    target.relParent = (RelativeLayout) finder.castView(view, R.id.relParent, "field 'relParent'");
    view = finder.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onProfileImageClick'");
    target.imgProfile = (ImageView) finder.castView(view, R.id.imgProfile, "field 'imgProfile'");
    // The image view is also kept as view1 so clearFields can remove its listener after
    // target.imgProfile has been set to null.
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'");
    target.edtFirstName = (FancyEditText) finder.castView(view, R.id.edtFirstName, "field 'edtFirstName'");
    view = finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'");
    target.edtLastName = (FancyEditText) finder.castView(view, R.id.edtLastName, "field 'edtLastName'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = (FancyEditText) finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = (FancyEditText) finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    target.edtConfirmPassword = (FancyEditText) finder.castView(view, R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    // The back button has a click method but no field on the fragment, so the unbinder's view2 is
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackClick'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onNextClick'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistrationStep1Fragment> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings already cleared, so only the first unbind call proceeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference stops the unbinder from keeping the fragment reachable.
      target = null;
    }

    protected void clearFields(T target) {
      target.relParent = null;
      // Listeners are removed through view1, view2 and view3 because the back and next buttons
      // have no fields on the target.
      view1.setOnClickListener(null);
      target.imgProfile = null;
      target.edtFirstName = null;
      target.edtLastName = null;
      target.edtEmail = null;
      target.edtPassword = null;
      target.edtConfirmPassword = null;
      view2.setOnClickListener(null);
      view3.setOnClickListener(null);
    }
  }
}
