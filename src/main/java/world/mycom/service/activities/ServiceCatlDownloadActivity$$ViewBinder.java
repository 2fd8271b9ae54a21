/*
 * Binds the activity's WebView field to the view found by id in the given source and returns an
 * unbinder that later clears that field. bind has to run before the field is read, and the
 * unbinder can be used once, because a second unbind throws.
 */
package world.mycom.service.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ServiceCatlDownloadActivity$$ViewBinder<T extends ServiceCatlDownloadActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ServiceCatlDownloadActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so binding stops here.
        view = finder.findRequiredView(source, R.id.webview_load, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview_load, "field 'webView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServiceCatlDownloadActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.webView = null;
        }
    }
}
