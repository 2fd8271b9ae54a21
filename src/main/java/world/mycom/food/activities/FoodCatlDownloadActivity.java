/*
 * Shows a catalogue file in an embedded web view inside the food section's shared frame. onCreate
 * inflates the layout, binds the WebView and reads the file URL from the extras that
 * FoodCatelogActivity sends. It then calls setData, which configures the WebView and loads the
 * file through an online document viewer.
 */
package world.mycom.food.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import world.mycom.R;

public class FoodCatlDownloadActivity extends FoodBaseActivity {


    /**
     * Used when the activity is started with no extras or without the key.
     */
    String downloadUrl = "www.google.com";
    @BindView(R.id.webview_load)
    WebView webView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        ViewGroup frameLayout = findViewById(R.id.frame_container_shop);
        View view = inflater.inflate(R.layout.activity_download, frameLayout, true);

        // Binding must come before setData, because webView stays null until this call fills it.
        ButterKnife.bind(this, view);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns the fallback when the key is missing or is mapped
            // to null.
            downloadUrl = bundle.getString("download_url", downloadUrl);
        }
        setData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the shared toolbar and base views are set up for this screen
        // again.
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }

    /**
     * Must run after binding. Uri.encode escapes the file URL so that its own ? and & characters
     * stay inside the viewer's url parameter instead of starting new ones.
     */
    public void setData() {

        WebSettings webSettings = webView.getSettings();
        // Script and DOM storage are switched on so the viewer page can run inside the WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView; returning true reports the URL as
                // handled, so no other app is asked to open it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {


            }
        });


        // The catalogue file is shown through the Google Drive document viewer
        webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(downloadUrl));
    }
}
