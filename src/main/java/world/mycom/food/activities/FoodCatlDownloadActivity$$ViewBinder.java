/*
 * Fills FoodCatlDownloadActivity's WebView field from a source view and returns an unbinder that
 * clears it. The lookup is required, so a layout without the id, or a view under that id that is
 * not a WebView, makes bind fail with an exception naming the field.
 */
package world.mycom.food.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class FoodCatlDownloadActivity$$ViewBinder<T extends FoodCatlDownloadActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview_load, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_load, "field 'webView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoodCatlDownloadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call to unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // After this, any later use of the activity's webView sees null.
      target.webView = null;
    }
  }
}
