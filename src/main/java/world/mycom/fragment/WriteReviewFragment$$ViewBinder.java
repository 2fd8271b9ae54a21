/*
 * Binds the review dialog's views from a root source into the fragment's fields and attaches
 * debounced click handlers for cancel, submit and back. Each view is looked up through the Finder,
 * cast, and stored on the target, in layout order. The returned unbinder keeps the three clickable
 * views so it can later detach their listeners and null the fields. It must be unbound at most
 * once, because a second call throws.
 */
package world.mycom.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WriteReviewFragment$$ViewBinder<T extends WriteReviewFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the id is absent from the source, and the quoted text
    // names the field in that error. This makes a missing or renamed layout id fail at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.linParent, "field 'mLinParent'");
    target.mLinParent = (RelativeLayout) finder.castView(view, R.id.linParent, "field 'mLinParent'");
    view = finder.findRequiredView(source, R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    target.mRbProdcutReview = (RatingBar) finder.castView(view, R.id.rbProdcutReview, "field 'mRbProdcutReview'");
    view = finder.findRequiredView(source, R.id.edtTitle, "field 'mEdtTitle'");
    target.mEdtTitle = (FancyEditText) finder.castView(view, R.id.edtTitle, "field 'mEdtTitle'");
    view = finder.findRequiredView(source, R.id.edtDescription, "field 'mEdtDescription'");
    target.mEdtDescription = (FancyEditText) finder.castView(view, R.id.edtDescription, "field 'mEdtDescription'");
    view = finder.findRequiredView(source, R.id.txtCancel, "field 'mTxtCancel' and method 'onCancelBackClick'");
    target.mTxtCancel = (FancyTextview) finder.castView(view, R.id.txtCancel, "field 'mTxtCancel'");
    // The view is kept on the unbinder because clearFields needs it to detach the listener even
    // though the matching target field is nulled there.
    unbinder.cancelView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSubmit, "field 'mTxtSubmit' and method 'onSubmitClick'");
    target.mTxtSubmit = (FancyTextview) finder.castView(view, R.id.txtSubmit, "field 'mTxtSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    // The back image is bound only for its click, with no field assigned, so clearFields only
    // removes its listener.
    view = finder.findRequiredView(source, R.id.imgBack, "method 'onCancelBackClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelBackClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WriteReviewFragment> implements Unbinder {
    private T target;

    View cancelView;

    View submitView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so any later call fails here instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mLinParent = null;
      target.mRbProdcutReview = null;
      target.mEdtTitle = null;
      target.mEdtDescription = null;
      // The listener is removed through the stored view, so it does not depend on the target field
      // that is nulled next.
      cancelView.setOnClickListener(null);
      target.mTxtCancel = null;
      submitView.setOnClickListener(null);
      target.mTxtSubmit = null;
      backView.setOnClickListener(null);
    }
  }
}
