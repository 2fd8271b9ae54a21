/*
 * Shows a swipeable full-screen gallery of the photo list held by ShopSingleton, opening on the
 * page index passed in the launching Intent's "position" extra. onCreate inflates the layout into
 * the base activity's frame container, binds the views and installs the inner pager adapter. The
 * adapter builds one page per item and loads its image with Glide, using the thumbnail URL when
 * the full image URL is blank. The arrow clicks and the page-change callback keep the
 * previous/next arrows in step with the current page. Items of type "video" get a play button that
 * opens a full-screen dialog holding a WebView, which is kept in a field so that onPause and
 * onStop can pause and stop it.
 */
package world.mycom.food.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * Acts as its own page-change listener so that selecting a page updates the arrows; only
 * onPageSelected has a body.
 */
public class FullScreenImageGalleryFoodActivity extends ShopBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    String url = "";
    /**
     * Index of the page shown first, read from the Intent extra.
     */
    int position = 0;
    @BindView(R.id.imgClose)
    ImageView mImgClose;
    @BindView(R.id.imgPrevious)
    ImageView mImgPrevious;
    @BindView(R.id.imgNext)
    ImageView mImgNext;
    /**
     * Set by showItemDialogue and null until the first video is opened; onPause and stopWebView
     * read it.
     */
    WebView webView;
    /**
     * Shared with the adapter, which reads it on every getCount and instantiateItem call, so it
     * must be assigned before the adapter is set.
     */
    ArrayList<ShopImgMediaModel> photoList;
    ImageView closeButton;
    Dialog videoDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns fl rather than the gallery root, so ButterKnife
        // searches the whole container for the bound ids.
        ViewGroup fl = findViewById(R.id.frame_container_shop);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.activity_full_screen_image, fl, true);
        ButterKnife.bind(this, v);

        this.photoList = new ArrayList<>();

        // The launching Intent must carry extras; if the "position" key is absent, getInt yields
        // 0.
        position = getIntent().getExtras().getInt("position");

        // Replaces the empty list created just above, so the caller must store the photos in
        // ShopSingleton before starting this activity.
        this.photoList = ShopSingleton.Instance().getPhotoList();

        // Keeps one page alive on each side of the current one, so at most three pages and their
        // Glide loads exist at once.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPagerAdatper(this));
        // The listener is attached only at the end of onCreate, so this jump does not reach
        // onPageSelected; the lines below set both arrows by hand.
        viewPager.setCurrentItem(position);

        if (position == 0) {
            mImgPrevious.setVisibility(View.GONE);
        } else {

            mImgPrevious.setVisibility(View.VISIBLE);

        }
        mImgNext.setVisibility(position < viewPager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
        //set on page change listener
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new,false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    @OnClick({R.id.imgPrevious, R.id.imgNext, R.id.imgClose})
    public void onClick(View view) {
        // Each arrow moves one page and stays within 0 to size-1; the resulting page change calls
        // onPageSelected, which updates the arrows.
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {
            case R.id.imgPrevious:
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.imgNext:
                // With 5 photos, next works from pages 0 to 3 and does nothing on page 4.
                if (viewPager.getCurrentItem() < photoList.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.imgClose:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int pageposition, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The first page hides previous, the last page hides next, and any other page shows both. With
     * a single photo, position 0 takes the first branch, so next stays visible and the bounds
     * check in onClick makes it do nothing.
     */
    @Override
    public void onPageSelected(int position) {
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
     * Builds the pages from photoList. Each page's inflated root view is returned as the page
     * object, so the object and the view are the same instance.
     */
    private class MyPagerAdatper extends PagerAdapter {

        LayoutInflater inflater;
        Context context;

        public MyPagerAdatper(Context context) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return photoList == null ? 0 : photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == ((FrameLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View vv = inflater.inflate(R.layout.item_viewpager, container, false);

            // The play button shows only when Utils.isNotNull accepts the type and it equals
            // "video"; any other type hides it.
            ImageView imgPlay = vv.findViewById(R.id.imgPlay);
            ShopImgMediaModel model = photoList.get(position);
            String type = model.getType();
            if (Utils.isNotNull(type)) {
                if (type.equals("video")) {
                    imgPlay.setVisibility(View.VISIBLE);
                } else {
                    imgPlay.setVisibility(View.GONE);
                }
            } else {
                imgPlay.setVisibility(View.GONE);
            }
            // The model is carried on the button's tag so the click handler reads its own page's
            // item rather than a captured position.
            imgPlay.setTag(model);
            imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Errors in the click handler are printed rather than thrown.
                    try {
                        ShopImgMediaModel model = (ShopImgMediaModel) v.getTag();
                        String type = model.getType();
                        if (Utils.isNotNull(type) && type.equals("video")) {
                            showItemDialogue(model.getVideoURL());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            final ImageView touchImageView = vv.findViewById(R.id.touchImgView);
            try {
                // Prefers the full image URL. When Utils.isNotNullOrBlank rejects it, the
                // thumbnail URL is loaded instead with the same settings.
                if (Utils.isNotNullOrBlank(photoList.get(position).getImageURL())) {

                    // The image is decoded as a bitmap with disk and memory caching both off, so a
                    // page recreated after leaving the offscreen limit fetches its image again.
                    // The logo drawable serves as both placeholder and error image.
                    Glide.with(context).load(photoList.get(position).getImageURL()).asBitmap().
                            placeholder(R.drawable.my_com_logos_stacked).
                            diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).error(R.drawable.my_com_logos_stacked)
                            .listener(new RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    // On failure the view is centred over the placeholder colour.
                                    // Returning false leaves Glide to show the error drawable as
                                    // usual.
                                    if (e != null) {
                                        try {
                                            touchImageView.setScaleType(ImageView.ScaleType.CENTER);
                                            touchImageView.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                                            e.printStackTrace();
                                            Log.print("onException:: " + e.getMessage());
                                        } catch (Resources.NotFoundException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Returning false lets Glide deliver the bitmap to setResource
                                    // below.
                                    return false;
                                }


                            })
                            .into(new BitmapImageViewTarget(touchImageView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // CENTER shows the bitmap at its own size, centred and
                                    // unscaled.
                                    touchImageView.setScaleType(ImageView.ScaleType.CENTER);
                                    touchImageView.setImageBitmap(resource);
                                }
                            });
                } else {
                    // Same request as above but for the thumbnail URL; the listener and target
                    // behave identically.
                    Glide.with(context).load(photoList.get(position).getThumbimageURL()).asBitmap().
                            placeholder(R.drawable.my_com_logos_stacked).
                            diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).error(R.drawable.my_com_logos_stacked)
                            .listener(new RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    if (e != null) {
                                        try {
                                            touchImageView.setScaleType(ImageView.ScaleType.CENTER);
                                            touchImageView.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                                            e.printStackTrace();
                                            Log.print("onException:: " + e.getMessage());
                                        } catch (Resources.NotFoundException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    return false;
                                }


                            })
                            .into(new BitmapImageViewTarget(touchImageView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    touchImageView.setScaleType(ImageView.ScaleType.CENTER);
                                    touchImageView.setImageBitmap(resource);
                                }
                            });
                }
            } catch (Exception e) {
                // If starting a load fails, the error is printed and the page is still added,
                // showing the layout's default content.
                e.printStackTrace();
            }

            // The adapter must add the page to the container itself; ViewPager only keeps the
            // returned object.
            container.addView(vv);
            return vv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((FrameLayout) object);
        }
    }

    /**
     * Builds a new full-screen dialog on each call and overwrites the webView and closeButton
     * fields, so onPause and onStop only reach the WebView of the latest dialog.
     */
    private void showItemDialogue(final String videoUrl) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        videoDialog = dialog;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_full_screen_video, null);
        webView = (WebView) view.findViewById(R.id.webview);
        closeButton = (ImageView) view.findViewById(R.id.imgClose);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false, so the WebView loads it, only when the URL matches videoUrl
                // ignoring case. Any other URL is sent to an ACTION_VIEW activity and true is
                // returned, so the WebView does not load it.
                boolean check = true;
                if (!url.equalsIgnoreCase(videoUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    check = false;
                }
                return check;
            }
        });
        // Clearing the cache and history before loading means each dialog starts without earlier
        // pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Overview mode with a wide viewport zooms out so the page fits the dialog width.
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
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Transparent;
        //set the DialogueBox Properties (MATCH PARENT or WRAP CONTENT)
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Any exception from show() is printed rather than thrown.
        if (dialog != null) {
            try {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops loading, pauses the WebView and clears its form data. It does nothing if no video
     * dialog has been opened.
     */
    private void stopWebView() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.onPause();
                webView.clearFormData();
                // also pause the WebView through reflection, ignoring any failure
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
        // Runs after super.onStop so that the dialog's WebView is stopped whenever the activity is
        // no longer visible, in addition to the pause done in onPause.
        stopWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until a video dialog has been opened.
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
