/*
 * Wires the three language buttons of a LanguageSelectActivity to its click handlers and returns
 * an unbinder that can later detach them. bind looks up each button in the source, keeps it on the
 * InnerUnbinder, and installs a debouncing listener that forwards the click, with the clicked
 * view, to the matching handler. unbind then clears all three listeners once, drops the target,
 * and throws on any later call.
 */
package world.mycom.account_settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class LanguageSelectActivity$$ViewBinder<T extends LanguageSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, so every view
    // stored here is non-null by the time unbindViews runs.
    view = finder.findRequiredView(source, R.id.btnEnglish, "method 'onEnglishSelected'");
    unbinder.englishView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnglishSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSpanish, "method 'onSpanishSelected'");
    unbinder.spanishView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpanishSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnItalian, "method 'onItalianSelected'");
    unbinder.italianView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItalianSelected(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LanguageSelectActivity> implements Unbinder {
    private T target;

    View italianView;

    View englishView;

    View spanishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is nulled after the first unbind, so a second
      // call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      englishView.setOnClickListener(null);
      spanishView.setOnClickListener(null);
      italianView.setOnClickListener(null);
    }
  }
}
