/*
 * Shows a document in a WebView placed inside the base activity's content frame. onCreate inflates
 * and binds the layout, reads the URL from the "download_url" extra, and calls setData, which sets
 * up the WebView and loads that URL inside a viewer address. onStart hides the base activity's
 * search, address and bottom views.
 */
package world.mycom.service.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import world.mycom.R;

public class ServiceCatlDownloadActivity extends ServiceBaseActivity {

    @BindView(R.id.webview_load)
    WebView webView;
    /**
     * Used when the intent has no extras or the bundle lacks the key.
     */
    String downloadUrl = "www.google.com";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View parentView = getLayoutInflater().inflate(R.layout.activity_download, contentFrameLayout, true);
        // Binding has to come before setData, which reads webView straight away.
        ButterKnife.bind(this, parentView);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // With a default given, getString returns the current value both when the key is
            // absent and when it maps to null, so downloadUrl stays non-null.
            downloadUrl = data.getString("download_url", downloadUrl);
        }

        setData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }

    public void setData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Keep every followed link inside this WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL in this view marks the navigation as
                // handled here, so the link does not leave the WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // The document is shown through Google Drive's embedded viewer
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(downloadUrl));
    }
}
