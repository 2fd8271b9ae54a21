/*
 * Shows one page, whose address arrives as the "url" intent extra, in a video-capable web view and
 * lets its embedded videos go full screen. onCreate binds the views, reads the extra and calls
 * initView. initView links a VideoEnabledWebChromeClient to the normal layout container, the video
 * container and a loading view, then starts the load. The client's fullscreen callback switches
 * window flags, and the close image finishes the activity. onPause and onDestroy pass the
 * lifecycle on to the web view and tear it down.
 */
package world.mycom.shop.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.util.Utils;
import com.bv.commonlibrary.videowebview.VideoEnabledWebChromeClient;
import com.bv.commonlibrary.videowebview.VideoEnabledWebView;

import java.lang.reflect.InvocationTargetException;

import world.mycom.R;

public class FullScreenVideoActivity extends Activity {

    RelativeLayout nonVideoContainer; // Holds the web view while no video is shown full screen.
    private VideoEnabledWebChromeClient webChromeClient;
    @BindView(R.id.webview)
    VideoEnabledWebView webview; // The web view itself.

    /**
     * Starts empty and is replaced in onCreate by the "url" extra; links clicked inside the page
     * load into the same view through InsideWebViewClient.
     */
    String url = "";

    @BindView(R.id.imgClose)
    ImageView mImgClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_full_screen_video);

        // Binding must come before initView, because initView hands the bound webview to the
        // chrome client and loads the page into it.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so callers must always supply
        // a "url" extra here.
        url = bundle.getString("url");

        initView();
    }

    @OnClick(R.id.imgClose)
    public void onViewClicked(View view) {
        // Runs the shared click effect on the close image before the activity finishes.
        Utils.ButtonClickEffect(view);
        finish();
    }

    private void initView() {

        nonVideoContainer = findViewById(R.id.nonVideoLayout);
        ViewGroup videoContainer = findViewById(R.id.videoLayout);
        // Inflated with no parent; the chrome client receives it as the view to show while a video
        // is loading.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.view_loading_video, null);
        // The empty onProgressChanged override means load progress is not shown anywhere.
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoContainer, videoContainer, loadingView, webview)
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
            }
        };
        // Fires whenever the chrome client enters or leaves full-screen video; leaving clears the
        // two flags with a bitwise AND of their complement, so every other window flag keeps its
        // value.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                // Hide the status bar and keep the screen on while a video is full screen.
                if (fullscreen)
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    // The attributes object is changed in place and must be written back with
                    // setAttributes before the new flags take effect.
                    getWindow().setAttributes(attrs);
                    // SYSTEM_UI_FLAG_LOW_PROFILE exists from API level 14, so older devices skip
                    // this call.
                    if (Build.VERSION.SDK_INT >= 14)
                    {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                }
                else
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= 14)
                    {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });
        // Both clients are set before loadUrl so the very first page load already goes through
        // them.
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(new InsideWebViewClient());
        webview.loadUrl(url);
    }

    /**
     * Loading the URL itself and returning true keeps every navigation inside this web view
     * instead of handing it to another app.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    // Pause the web view together with the activity.
    @Override
    public void onPause()
    {
        super.onPause();
        webview.onPause();
    }

    // Stop loading and release the web view.
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            webview.stopLoading();
            webview.clearFormData();
            // The chrome client's onBackPressed is asked first; only when it returns false does
            // the web view step back in its own history before stopWebView runs.
            if (!webChromeClient.onBackPressed())
            {
                if (webview.canGoBack())
                {
                    webview.goBack();
                }
            }
            stopWebView();
        }
        catch (Exception e)
        {
            // Any exception from the teardown is printed and swallowed, so the activity's
            // destruction still completes.
            e.printStackTrace();
        }

    }

    private void stopWebView()
    {
        try
        {
            // The field is cleared after destroy, so a later call skips this whole block.
            if (webview != null)
            {
                webview.stopLoading();
                webview.onPause();
                webview.clearFormData();
                webview.destroy();
                nonVideoContainer.removeView(webview);
                webview = null;
                try
                {
                    // The four reflective exceptions are ignored here; any other exception reaches
                    // the outer catch and is printed.
                    Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webview, (Object[]) null);
                }
                catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException cnfe)
                {
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
