/*
 * Displays the document behind a download link inside a WebView. onCreate inflates the screen into
 * the base activity's shop frame, binds the WebView, takes the link from the "download_url" extra
 * and calls setData. setData enables scripting and DOM storage, keeps link taps inside the view
 * and loads an embedded viewer page with the link as its url parameter. onStart sets up the base
 * toolbar and hides the base address, location and bottom bars.
 */
package world.mycom.shop.activity;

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

public class ShopCatlDownloadActivity extends ShopBaseActivity {

    @BindView(R.id.webview_load)
    WebView webView;

    /**
     * Used when the intent has no extras or the bundle lacks the key.
     */
    String downloadUrl = "www.google.com";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frameLayout = findViewById(R.id.frame_container_shop);
        View contentView = getLayoutInflater().inflate(R.layout.activity_download, frameLayout, true);
        ButterKnife.bind(this, contentView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The two-argument getString returns the current field value when the key is absent,
            // so the default survives.
            downloadUrl = extras.getString("download_url", downloadUrl);
        }
        // Must follow ButterKnife.bind because setData dereferences webView.
        setData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);


    }


    public void setData() {
        WebSettings webSettings = webView.getSettings();
        // The viewer page needs scripts and DOM storage to render the document.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Scrollbars are drawn over the content instead of taking width from it.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Keep link navigation inside this WebView
        webView.setWebViewClient(new WebViewClient() {

            // Returning true after loadUrl tells the WebView the tap is handled, so the link loads
            // here instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Left empty, as is onReceivedError below: page completion and load errors cause no
            // visible change.
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        //Load the url into webview
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(downloadUrl));
    }
}
