/*
 * Binds the web view, cancel image and two radio buttons of TermsDialogFragment to its fields, and
 * routes cancel taps to onCencelClick. Only the cancel view gets a listener, so it is the only
 * view kept in the unbinder. unbind nulls all four fields, removes that listener, and throws if it
 * is called a second time.
 */
package world.mycom.user.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class TermsDialogFragment$$ViewBinder<T extends TermsDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The web view and both radio buttons are bound as fields only; the fragment sets up their
        // behaviour itself.
        view = finder.findRequiredView(source, R.id.webView_terms, "field 'mWebView'");
        //noinspection unchecked
        target.mWebView = finder.castView(view, R.id.webView_terms, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCencelClick'");
        //noinspection unchecked
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        // Kept so clearFields can remove the cancel listener without a new lookup.
        unbinder.cancelView = view;
        // A debouncing listener, so a quick double tap on cancel calls onCencelClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {

                        target.onCencelClick(p0);

                    }
                });
        // Each of these lookups is required and fails with an error naming the field if the id is
        // not in the layout.
        view = finder.findRequiredView(source, R.id.viewCheck, "field 'viewCheck'");
        //noinspection unchecked
        target.viewCheck = finder.castView(view, R.id.viewCheck, "field 'viewCheck'");
        view = finder.findRequiredView(source, R.id.viewCheck2, "field 'viewCheck2'");
        //noinspection unchecked
        target.viewCheck2 = finder.castView(view, R.id.viewCheck2, "field 'viewCheck2'");
        return unbinder;
    }

    /**
     * Creates the unbinder to the target. Override to plug in alternative unbinder implementations.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinding class that can be subclassed and have each View be cleaned up individually.
     */
    protected static class InnerUnbinder<T extends TermsDialogFragment> implements Unbinder {
        private T target;

        /**
         * The one view whose listener has to be removed on unbind.
         */
        View cancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Nulls every bound field so the fragment no longer refers to its views after unbind.
         */
        protected void clearFields(T target) {
            target.mWebView = null;
            cancelView.setOnClickListener(null);
            target.cancel = null;
            target.viewCheck = null;
            target.viewCheck2 = null;
        }
    }
}
