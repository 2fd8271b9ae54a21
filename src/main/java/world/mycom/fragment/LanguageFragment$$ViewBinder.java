/*
 * Wires the language dialog's views to a LanguageFragment. bind looks up three required views in
 * the source by id, casts them into the fragment's fields and attaches debounced click listeners
 * that forward to the fragment's onClick, onCancelClick and onApplyClick. The returned
 * InnerUnbinder keeps the clickable views so it can remove their listeners later, and unbind
 * reverses bind once.
 */
package world.mycom.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyEditText;

import world.mycom.R;

public class LanguageFragment$$ViewBinder<T extends LanguageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rvLanguage, "field 'mRecyclerView'"), R.id.rvLanguage, "field 'mRecyclerView'");
    // The close icon is both a bound field and a click target, so the same view is also stored in
    // the unbinder for clearing its listener.
    view = finder.findRequiredView(source, R.id.cancel_lang, "field 'mCancelLang' and method 'onClick'");
    target.mCancelLang = finder.castView(view, R.id.cancel_lang, "field 'mCancelLang'");
    unbinder.cancelLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtSearchLang = finder.castView(finder.findRequiredView(source, R.id.etSearch_lang, "field 'mEtSearchLang'"), R.id.etSearch_lang, "field 'mEtSearchLang'");
    // txtCancel and txtApply are click targets only, with no field on the fragment, so the
    // unbinder holds the only reference needed to remove their listeners.
    view = finder.findRequiredView(source, R.id.txtCancel, "method 'onCancelClick'");
    unbinder.txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtApply, "method 'onApplyClick'");
    unbinder.txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApplyClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LanguageFragment> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private T target;

    View cancelLangView;

    View txtCancelView;

    View txtApplyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;

      // Each view that got a listener in bind has it removed here, and each field set in bind is
      // nulled.
      cancelLangView.setOnClickListener(null);
      target.mCancelLang = null;
      target.mEtSearchLang = null;

      txtCancelView.setOnClickListener(null);
      txtApplyView.setOnClickListener(null);
    }
  }
}
