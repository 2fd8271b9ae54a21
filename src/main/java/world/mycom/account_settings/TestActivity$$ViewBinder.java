/*
 * Binds linParent on a TestActivity and routes taps on the save button and the back arrow to
 * onSaveClick and onBackArrowClick. It returns an unbinder that reverses this. Only the unbinder
 * holds the two clickable views, so their listeners can be cleared later. unbind nulls linParent,
 * clears both listeners, and refuses a second call.
 */
package world.mycom.account_settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linParent, "field 'linParent'");
    target.linParent = (LinearLayout) finder.castView(view, R.id.linParent, "field 'linParent'");
    // The description string names the handler, so a layout without btnSave fails with an error
    // that points at onSaveClick.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
    unbinder.saveView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBack, "method 'onBackArrowClick'");
    unbinder.backView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    View saveView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Runs before unbind drops its target, so the field is still reachable through the argument.
     */
    protected void unbindViews(T target) {
      target.linParent = null;
      saveView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
