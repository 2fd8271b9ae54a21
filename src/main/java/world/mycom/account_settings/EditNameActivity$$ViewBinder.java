/*
 * Binds the name-editing screen's views for ButterKnife. bind finds each required view in the
 * source by resource id, casts it into the matching target field, and attaches debounced click
 * listeners that forward to onSaveClick and onBackArrowClick. The returned InnerUnbinder keeps
 * both clickable views so that unbind can detach their listeners and null the target's fields.
 */
package world.mycom.account_settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the quoted description, when the id is not in the layout, so
    // every field bound here must exist in the inflated view.
    target.edtName = finder.castView(finder.findRequiredView(source, R.id.edtName, "field 'edtName'"), R.id.edtName, "field 'edtName'");
    target.edtLastName = finder.castView(finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'"), R.id.edtLastName, "field 'edtLastName'");
    View view;
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    unbinder.saveButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's re-enable has
    // run, which filters out near-simultaneous taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    target.linParent = finder.castView(finder.findRequiredView(source, R.id.linParent, "field 'linParent'"), R.id.linParent, "field 'linParent'");
    target.txtToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'"), R.id.txtToolbarTitle, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackArrowClick'");
    // imageBack is bound only for its click and has no field on the target, so this reference is
    // the only way releaseViews can reach it.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder bound to the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditNameActivity> implements Unbinder {
    private T target;

    View saveButtonView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, because target is set to null after the first release and a second
      // call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.edtName = null;
      target.edtLastName = null;
      saveButtonView.setOnClickListener(null);
      target.btnSave = null;
      target.linParent = null;
      target.txtToolbarTitle = null;
      backButtonView.setOnClickListener(null);
    }
  }
}
