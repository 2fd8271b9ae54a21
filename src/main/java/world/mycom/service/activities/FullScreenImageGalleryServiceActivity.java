/*
 * Shows a full-screen, swipeable gallery of the media list held by ShopSingleton, starting at the
 * index given in the launching Intent's "position" extra. onCreate inflates the layout into the
 * base activity's frame container, binds the views and attaches MyPagerAdatper. After that, page
 * changes and the close, previous and next icons move the pager and switch the arrows on and off.
 * Each page loads its image through Glide with caching off. Pages whose type is "video" show a
 * play icon that opens a full-screen dialog WebView on the item's video URL. That WebView is kept
 * in a field so onPause and onStop can pause and stop it.
 */
package world.mycom.service.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.activity.ShopBaseActivity;
import world.mycom.shop.shopmodel.ShopImgMediaModel;
import world.mycom.shop.shoputil.ShopSingleton;

/**
 * Registers itself as the pager's page-change listener, so onPageSelected can keep the previous
 * and next arrows in step with the current page.
 */
public class FullScreenImageGalleryServiceActivity extends ShopBaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.imgClose)
    ImageView mImgClose;

    @BindView(R.id.imgPrevious)
    ImageView mImgPrevious;

    @BindView(R.id.imgNext)
    ImageView mImgNext;

    /**
     * Media items shown as pages. The adapter, the next button and onPageSelected all read its
     * size, so it must be set before the adapter is attached.
     */
    ArrayList<ShopImgMediaModel> photoList;

    String videoUrl = "";

    /**
     * Index of the first page to show. It is read from the Intent and otherwise only used to set
     * the previous arrow at start.
     */
    int currentPosition = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater activityInflater = getLayoutInflater();
        // findViewById finds this container only because super.onCreate has already set a content
        // view that holds it.
        ViewGroup contentView = (ViewGroup) findViewById(R.id.frame_container_shop);
        View view = activityInflater.inflate(R.layout.activity_full_screen_image, contentView, true);
        // Binding against the inflated view resolves the @BindView ids and the @OnClick handler
        // inside activity_full_screen_image.
        ButterKnife.bind(this, view);
        photoList = new ArrayList<>();

        // getExtras() is not null-checked, so the launching Intent must carry extras; a missing
        // "position" key yields 0.
        currentPosition = getIntent().getExtras().getInt("position");
        photoList = ShopSingleton.Instance().getPhotoList();


        // Keeps one page alive on each side of the current one, so at most three pages exist and
        // destroyItem removes the others as the user swipes.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPagerAdatper(this));
        viewPager.setCurrentItem(currentPosition);

        // The listener is attached only afterwards, so the opening arrow state is set here for
        // both arrows.
        if (currentPosition == 0) {
            mImgPrevious.setVisibility(View.GONE);
        } else {
            mImgPrevious.setVisibility(View.VISIBLE);
        }
        mImgNext.setVisibility(currentPosition < viewPager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);

        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is applied in onStart, so it is set again each time the activity returns to
        // the foreground. The inherited address search, bottom bar and location text are hidden.
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    /**
     * Previous and next move only while a neighbouring page exists. For example, with 4 photos on
     * page 3 the test 3 < 3 fails and nothing happens. Arrow visibility then follows through
     * onPageSelected.
     */
    @OnClick({R.id.imgClose, R.id.imgNext, R.id.imgPrevious})
    public void onClick(View view) {
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {

            case R.id.imgPrevious:
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.imgNext:
                if (viewPager.getCurrentItem() < photoList.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.imgClose:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // With a single photo, position 0 matches both tests and the first branch wins, hiding
        // previous and showing next.
        if (position == 0) {

            mImgPrevious.setVisibility(View.GONE);
            mImgNext.setVisibility(View.VISIBLE);
        } else if (position == photoList.size() - 1) {

            mImgPrevious.setVisibility(View.VISIBLE);
            mImgNext.setVisibility(View.GONE);
        } else {

            mImgPrevious.setVisibility(View.VISIBLE);
            mImgNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds each page from photoList on demand: a play icon for video items plus a Glide-loaded
     * image. The page's root view doubles as its key object.
     */
    private class MyPagerAdatper extends PagerAdapter {

        Context context;

        LayoutInflater inflater;

        public MyPagerAdatper(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return photoList == null ? 0 : photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view as the key, so an identity test is
            // enough. The cast requires item_viewpager's root to be a FrameLayout.
            return view == ((FrameLayout) object);
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching; the view is added to the container once it is set up, at
            // the end of this method.
            View itemView = inflater.inflate(R.layout.item_viewpager, container, false);
            final ImageView mImageView = (ImageView) itemView.findViewById(R.id.imgPlay);

            final ShopImgMediaModel mediaModel = photoList.get(position);
            String type = mediaModel.getType();
            // The play icon shows only when type passes Utils.isNotNull and equals "video"; any
            // other value hides it.
            if (Utils.isNotNull(type)) {
                if (type.equals("video")) {
                    mImageView.setVisibility(View.VISIBLE);
                } else {
                    mImageView.setVisibility(View.GONE);
                }
            } else mImageView.setVisibility(View.GONE);

            // The click handler reads the item back from this tag and checks the type again before
            // opening the video dialog.
            itemView.findViewById(R.id.imgPlay).setTag(mediaModel);
            itemView.findViewById(R.id.imgPlay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any failure while opening the video is only printed, and the page stays as
                    // it is.
                    try {
                        ShopImgMediaModel model = (ShopImgMediaModel) v.getTag();
                        String type = model.getType();
                        if (Utils.isNotNull(type) && type.equals("video"))
                            showItemDialogue(model.getVideoURL());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            final ImageView touchImage = (ImageView) itemView.findViewById(R.id.touchImgView);
            try {

                // The full image URL is preferred. When it fails Utils.isNotNullOrBlank, the
                // thumbnail URL is loaded with the same settings.
                if (Utils.isNotNullOrBlank(photoList.get(position).getImageURL())) {

                    // Disk and memory caching are both off, so every page creation fetches the
                    // image again. The stacked-logo drawable serves as both placeholder and error
                    // image.
                    Glide.with(this.context).load(photoList.get(position).getImageURL())
                            .asBitmap()
                            .placeholder(R.drawable.my_com_logos_stacked)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .error(R.drawable.my_com_logos_stacked)
                            .listener(new RequestListener<String, Bitmap>() {

                                @Override
                                public boolean onException(Exception arg0, String arg1, Target<Bitmap> arg2,
                                                           boolean arg3) {

                                    // On a failure the view is centred on the placeHolder colour.
                                    // Returning false lets Glide still apply the error drawable.
                                    if (arg0 != null) {


                                        try {
                                            touchImage.setScaleType(ImageView.ScaleType.CENTER);
                                            // getColor(int) is the deprecated form, hence the
                                            // @SuppressWarnings on this method.
                                            touchImage.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));


                                            arg0.printStackTrace();
                                            Log.print("onException:: " + arg0.getMessage());
                                        } catch (Resources.NotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap arg0, String arg1, Target<Bitmap> arg2, boolean arg3,
                                                               boolean arg4) {
                                    // Returning false lets Glide hand the bitmap to the target's
                                    // setResource below.
                                    return false;
                                }
                            }).into(new BitmapImageViewTarget(touchImage) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // Overridden so the bitmap is drawn centred and unscaled, whatever
                            // scale type the layout sets.
                            touchImage.setScaleType(ImageView.ScaleType.CENTER);
                            touchImage.setImageBitmap(bitmap);
                        }
                    });

                } else {
                    // Same request and listeners as the full-image branch; only the source URL
                    // differs.
                    Glide.with(this.context).load(photoList.get(position).getThumbimageURL())
                            .asBitmap()
                            .placeholder(R.drawable.my_com_logos_stacked)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .error(R.drawable.my_com_logos_stacked)
                            .listener(new RequestListener<String, Bitmap>() {

                                @Override
                                public boolean onException(Exception arg0, String arg1, Target<Bitmap> arg2,
                                                           boolean arg3) {

                                    if (arg0 != null) {


                                        try {
                                            touchImage.setScaleType(ImageView.ScaleType.CENTER);
                                            touchImage.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));


                                            arg0.printStackTrace();
                                            Log.print("onException:: " + arg0.getMessage());
                                        } catch (Resources.NotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap arg0, String arg1, Target<Bitmap> arg2, boolean arg3,
                                                               boolean arg4) {
                                    return false;
                                }
                            }).into(new BitmapImageViewTarget(touchImage) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            touchImage.setScaleType(ImageView.ScaleType.CENTER);
                            touchImage.setImageBitmap(bitmap);
                        }
                    });

                }
            } catch (Exception ex) {
                // A failure while starting the request is only printed; the page is still added,
                // so the pager's count stays valid.
                ex.printStackTrace();
            }
            // The pager needs the view inside the container before it is returned as the key.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when a page falls outside the offscreen limit. The cast matches the one in
            // isViewFromObject.
            container.removeView((FrameLayout) object);
        }

    }


    /**
     * Reassigned each time a video dialog is built, so it holds the close icon of the latest
     * dialog.
     */
    ImageView closeButton;
    Dialog videoDialog;

    /**
     * Builds a new full-screen dialog on every call and loads the video URL in its WebView. That
     * WebView is stored in the webView field so the lifecycle callbacks can reach it.
     */
    private void showItemDialogue(final String videoUrl) {

        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        videoDialog = dialog;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootLayout = inflater.inflate(R.layout.fragment_full_screen_video, null);

        webView = (WebView) rootLayout.findViewById(R.id.webview);
        closeButton = (ImageView) rootLayout.findViewById(R.id.imgClose);


        webView.setWebChromeClient(new WebChromeClient());
        // URLs other than the video URL are handed to an ACTION_VIEW intent and return true, so
        // the WebView does not load them. The video URL itself returns false and loads here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.equalsIgnoreCase(videoUrl)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                }
                return false;
            }
        });

        // Cache and history are cleared before loading. JavaScript and automatic window opening
        // are enabled for the video page, and overview mode with a wide viewport fits it to the
        // screen.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(videoUrl);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                dialog.dismiss();
            }
        });

        dialog.setContentView(rootLayout);

        final WebView dialogWebView = webView;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (webView == dialogWebView) {
                    webView = null;
                }
                dialogWebView.destroy();
            }
        });

        dialog.setCancelable(true);
        // The fullscreen flag and a match-parent layout make the dialog cover the whole screen.
        // The window animation is taken from Theme_Transparent.
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Transparent;
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (dialog != null)
            try {
                // Shown only when not already visible; an exception from show() is printed and the
                // dialog is not shown.
                if (!dialog.isShowing())
                    dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * The open video dialog's WebView, or null while no video dialog is open. stopWebView and
     * onPause act on it.
     */
    WebView webView;

    /**
     * Stops loading, pauses the WebView and clears its form data. Errors are printed rather than
     * thrown, so onStop always completes.
     */
    private void stopWebView() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.onPause();
                webView.clearFormData();
                // Reflective pause is best effort; failures are ignored
                try {
                    Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
                } catch (ClassNotFoundException cnfe) {

                } catch (NoSuchMethodException nsme) {

                } catch (InvocationTargetException ite) {

                } catch (IllegalAccessException iae) {

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs after super.onStop, so the WebView stops whenever the activity leaves the screen,
        // even with the dialog still open.
        stopWebView();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Pauses the dialog's WebView along with the activity; the field is null while no video
        // is open.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoDialog != null && videoDialog.isShowing()) {
            videoDialog.dismiss();
        }
        super.onDestroy();
    }


}
