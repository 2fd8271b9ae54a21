/*
 * Shows the detail page of one shop: onCreate inflates the layout into the base activity's
 * container, binds the views, prepares the map view and review list, binds the custom-tab service
 * and posts a form request for the shop detail. The response callback parses the shop bean, its
 * reviews, social links, characteristics with sub-categories and banner images into fields, then
 * setData fills the views and asks the map for its GoogleMap. onMapReady builds a Directions
 * request from the stored location to the shop, and DownloadDirectionTask followed by ParserTask
 * draws markers, the route and camera bounds. Taps go through onClick, which reads searchResult
 * and shopDetail, while favourite toggling calls add or delete endpoints and on an expired token
 * logs in again and retries the same call. The activity's lifecycle callbacks are forwarded to the
 * MapView.
 */
package world.mycom.food.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.custom.CustomMapView;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.ecommerce.activity.SellerDetailActivity;
import world.mycom.fragment.WriteReviewFragment;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.adapter.ShopDetailReviewAdapter;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;
import world.mycom.shop.shopmodel.ShopDetailBannerBean;
import world.mycom.shop.shopmodel.ShopDetailBean;
import world.mycom.shop.shopmodel.ShopDetailCharBean;
import world.mycom.shop.shopmodel.ShopDetailReviewBean;
import world.mycom.util.DirectionsJSONParser;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

/**
 * this class is use for showing detail of shop or mart screen
 */
public class FoodDetailsActivity extends FoodBaseActivity implements OnMapReadyCallback {

    /**
     * Key under which the MapView's own state Bundle is nested inside the activity state;
     * onSaveInstanceState writes it and onCreate reads it back.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";
    /**
     * Padding in pixels handed to CameraUpdateFactory.newLatLngBounds, so the start and end
     * markers sit 50 px inside the map edge rather than on it.
     */
    int boundsPadding = 50;
    /**
     * Read from the "detail_data" intent extra in onCreate; its id is sent with the detail request
     * and passed as a string to each child screen, so a missing extra makes those getId calls
     * fail.
     */
    ShopSeachResultBean searchResult;
    /**
     * Null until the detail response has been parsed; setData, onMapReady, callEvent and most
     * onClick branches read it.
     */
    ShopDetailBean shopDetail;
    /**
     * Replaced by a new list in callApiShopDetail before each request, filled from
     * shop_reviews_list in the callback, then handed to the review adapter in setData.
     */
    ArrayList<ShopDetailReviewBean> reviews = new ArrayList<>();
    /**
     * Filled from cover_galary; setData shows at most the first two entries, index 0 in the top
     * banner and index 1 in the second.
     */
    ArrayList<ShopDetailBannerBean> banners = new ArrayList<>();
    /**
     * One bean per characteristic, each with isCheck 0; passed whole to
     * FoodNewDirectScreenActivity as "group_data".
     */
    ArrayList<ShopDetailCharBean> characteristics;
    /**
     * Maps a characteristic title to its sub-category list; the LinkedHashMap keeps response
     * order, a repeated title replaces the earlier list, and titles without sub-categories get no
     * entry.
     */
    Map<String, ArrayList<ShopCharSubCatBean>> subCategories;
    @BindView(R.id.img_banner_shop_detail)
    ImageView mImgBannerShopDetail;
    @BindView(R.id.txtShopTitle)
    FancyTextview mTxtShopTitle;
    @BindView(R.id.txtShopCategory)
    FancyTextview mTxtShopCategory;
    @BindView(R.id.txtShopDistance)
    FancyTextview mTxtShopDistance;
    @BindView(R.id.btnOpen)
    FancyTextview mBtnOpen;
    @BindView(R.id.rbProdcutReview)
    RatingBar mRbProdcutReview;
    @BindView(R.id.txtReview)
    FancyTextview mTxtReview;
    @BindView(R.id.txtCall)
    FancyTextview mTxtCall;
    @BindView(R.id.imgNextScreen)
    FancyTextview mImgNextScreen;
    @BindView(R.id.txtShopAddress)
    FancyTextview mTxtShopAddress;
    @BindView(R.id.txtShopPhone)
    FancyTextview mTxtShopPhone;
    @BindView(R.id.txtShopTime)
    FancyTextview mTxtShopTime;
    @BindView(R.id.txtShopSite)
    FancyTextview mTxtShopSite;
    @BindView(R.id.txtShopDescFull)
    FancyTextview mTxtShopDescFull;
    @BindView(R.id.txtWriteReview)
    FancyTextview mTxtWriteReview;
    @BindView(R.id.txtAddToFav)
    FancyTextview mTxtAddToFav;
    @BindView(R.id.txtOffer)
    FancyTextview mTxtOffer;
    @BindView(R.id.txtShare)
    FancyTextview mTxtShare;
    @BindView(R.id.mapView)
    CustomMapView mMapView;
    @BindView(R.id.txtReviewTitle)
    FancyTextview mTxtReviewTitle;
    @BindView(R.id.fab_detail)
    ImageView mImgFabDetail;
    @BindView(R.id.tv_cashback_detail)
    FancyTextview mTvCashbackDetail;
    @BindView(R.id.rv_review_shop)
    RecyclerView mRvReviewShop;
    @BindView(R.id.view_line5)
    View mViewLine5;
    @BindView(R.id.img_affil)
    ImageView mImgAffil;
    @BindView(R.id.txtCatelog)
    FancyTextview mTxtCatelog;
    @BindView(R.id.img_email_detail)
    FancyTextview mImgEmailDetail;
    @BindView(R.id.scroll)
    NestedScrollView mScroll;
    @BindView(R.id.img_banner_shop_detail1)
    ImageView mImgBannerShopDetail1;
    @BindView(R.id.img_nextBnr)
    ImageView mImgNextBnr;
    @BindView(R.id.linDirection)
    FancyTextview mLinDirection;
    @BindView(R.id.txtShopEvent)
    FancyTextview mTxtShopEvent;
    @BindView(R.id.rl_ecommerce)
    RelativeLayout rl_ecommerce;
    @BindView(R.id.view_line2)
    View mViewLine2;
    /**
     * Rebuilt in every setData call with the current reviews list.
     */
    private ShopDetailReviewAdapter mAdapter;
    /**
     * Package whose custom-tabs service setCustomTab binds to.
     */
    String chromePackageName = "com.android.chrome";
    /**
     * Kept as a field so shareClickListener and the cancel button can dismiss the dialog that
     * showShareDialog last created.
     */
    Dialog shareDialog;
    CustomTabsClient customTabsClient;
    CustomTabsSession customTabsSession;
    CustomTabsServiceConnection customTabsConnection;
    CustomTabsIntent customTabsIntent;
    /**
     * Defaults opened by the share dialog; callApiShopDetail replaces any of these five with the
     * matching non-empty link from the response's social object.
     */
    String twitterUrl = "https://twitter.com/";
    String instagramUrl = "https://www.instagram.com/?hl=en";
    String facebookUrl = "https://es-la.facebook.com/";
    String googlePlusUrl = "https://plus.google.com/";
    String youtubeUrl = "https://www.youtube.com/?gl=IN";
    /**
     * Snapshot of the application-wide current location taken in onCreate; onMapReady uses it as
     * the route start, or (0,0) when it is null.
     */
    LocationBean location;
    /**
     * Kept as a field so the map-loaded callback in drawRoutes can reuse the bounds computed
     * before the map was ready.
     */
    private LatLngBounds bounds;
    /**
     * Recreated in each onMapReady and filled with the start and end points in drawRoutes.
     */
    private LatLngBounds.Builder builder;
    private GoogleMap     mGoogleMap;
    // This is the starting point of the route.
    private LatLng        startPoint;
    // This is the ending point of the route.
    private LatLng        endPoint;
    /**
     * Shared by the favourite and unfavourite calls; each builds a new body holding the shop id as
     * "commerce".
     */
    private FormBody      mReqBody;
    /**
     * Records which of the two favourite calls ran last, so getRefreshToken can retry the same one
     * after logging in again.
     */
    private boolean       isAddToFavouriteCalled;
    /**
     * The running detail request; callApiShopDetail cancels it if unfinished, and its callback
     * sets it back to null.
     */
    private HttpFormRequest mAuthTask;
    /**
     * Holds whichever favourite or unfavourite request was started last.
     */
    private HttpFormRequest mAuth;
    /**
     * Holds the login request started by getRefreshToken.
     */
    private HttpJsonRequest mAuthTask1;
    private boolean isMapChangeRequired;
    /**
     * onclick listener for sharing this shop
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The icon and the label of each network share one case target, so tapping either
            // opens the same link; an id not listed here launches nothing and only dismisses the
            // dialog.
            switch (view.getId()) {
                case R.id.imgFb:
                    shareLaunch(facebookUrl);
                    break;
                case R.id.tv_share_fb:
                    shareLaunch(facebookUrl);
                    break;
                case R.id.tv_share_twt:
                    shareLaunch(twitterUrl);
                    break;
                case R.id.imgTwt:
                    shareLaunch(twitterUrl);
                    break;
                case R.id.tv_share_insta:
                    shareLaunch(instagramUrl);
                    break;
                case R.id.imgInsta:
                    shareLaunch(instagramUrl);
                    break;
                case R.id.tv_share_google:
                    shareLaunch(googlePlusUrl);
                    break;
                case R.id.imgGoogle:
                    shareLaunch(googlePlusUrl);
                    break;
                case R.id.tv_share_Youtube:
                    shareLaunch(youtubeUrl);
                    break;
                case R.id.imgYoutube:
                    shareLaunch(youtubeUrl);
                    break;
            }
            // Runs after any tap, launched or not, so the dialog closes once the user has picked
            // an option.
            if (shareDialog != null && shareDialog.isShowing())
                shareDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The container is looked up after super.onCreate; inflating with attachToRoot true adds
        // the layout to it and returns the container itself, which ButterKnife then searches for
        // the bound ids.
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View parentView = getLayoutInflater().inflate(R.layout.activity_new_shop_detail, contentFrameLayout, true);
        ButterKnife.bind(this, parentView);

        // May be null when the extra is absent; the detail request and every child-screen launch
        // read its id.
        searchResult = (ShopSeachResultBean) getIntent().getSerializableExtra("detail_data");
        location = MyApplication.mCurrentLocationRoot;

        // The MapView's state lives in its own nested Bundle, which is null on a first launch.
        Bundle mapViewSaveState = (savedInstanceState != null) ? savedInstanceState.getBundle(KEY_MAP_SAVED_STATE) : null;
        // MapView.onCreate has to run before the other lifecycle calls forwarded in onResume,
        // onPause, onDestroy, onSaveInstanceState and onLowMemory.
        mMapView.onCreate(mapViewSaveState);

        // Scrolling is switched off on this layout manager so the review list does not scroll on
        // its own inside the NestedScrollView.
        MyCustomLayoutManager mylayoutManager = new MyCustomLayoutManager(this, LinearLayoutManager.VERTICAL, 20000);
        mylayoutManager.setScrollEnabled(false);
        mRvReviewShop.addItemDecoration(new GridSpacingItemDecoration(2, 1, true, 0));
        mRvReviewShop.setHasFixedSize(true);
        mRvReviewShop.setItemAnimator(new DefaultItemAnimator());
        mRvReviewShop.setLayoutManager(mylayoutManager);

        // Builds customTabsIntent before the detail request, since shareLaunch needs it once the
        // share dialog can be opened.
        setCustomTab();
        callApiShopDetail();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Done in onStart rather than onCreate, so toolbar and bottom layout are set again each
        // time the activity becomes visible.
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_new, false);


        bottomlayout.setVisibility(View.GONE);

              /* set icons on side of string */
        mTxtShopTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.food_arrow_right, 0);
        // Each of these rows gets the same right-arrow drawable at its end to mark it as leading
        // to another screen.
        mTxtShopSite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.food_arrow_right, 0);
        mImgNextScreen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.food_arrow_right, 0);
        mTxtShopEvent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.food_arrow_right, 0);
    }

    /**
     * click event of the bound views
     */
    @OnClick({R.id.img_nextBnr, R.id.txtCall, R.id.img_email_detail,R.id.txtShare,R.id.txtShopTime, R.id.txtShopSite, R.id.imgNextScreen,
            R.id.rl_ecommerce, R.id.txtOffer, R.id.txtAddToFav, R.id.txtWriteReview, R.id.txtShopEvent, R.id.linDirection,
            R.id.txtCatelog})
    public void onClick(View view) {
        // The click effect runs before the switch, for every bound view.
        Utils.ButtonClickEffect(view);

        switch (view.getId()) {
            case R.id.img_nextBnr:
                // Child screens receive the shop id as a string; searchResult.getId() + "" turns
                // the id into text, for example 42 into "42".
                Intent intent1 = new Intent(FoodDetailsActivity.this, FoodMediaActivity.class);
                intent1.putExtra("shopId", searchResult.getId() + "");
                startActivity(intent1);
                break;
            case R.id.txtCall:
                callEvent();

                break;

            case R.id.linDirection:

                // showMap returns at once until onMapReady has set both route ends.
                showMap();
                break;


            case R.id.img_email_detail:
                // Without an email address the tap does nothing; ACTION_SENDTO with a mailto Uri
                // limits the chooser to email apps.
                if (Utils.isNotNull(shopDetail.getShop_email())) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", shopDetail.getShop_email(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Body text here");
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }


                break;


            case R.id.txtShare:
                showShareDialog();
                break;


            case R.id.txtShopTime:

                Intent ii = new Intent(FoodDetailsActivity.this, FoodScheduleActivity.class);
                ii.putExtra("shopId", searchResult.getId() + "");
                startActivity(ii);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                break;


            case R.id.txtShopSite:

                // The website row only shows an alert and opens no page.
                Utils.showAlertDialog(this, getResources().getString(R.string.alert_shop_web));

                break;


            case R.id.imgNextScreen:
                Utils.ButtonClickEffect(view);

                // characteristics goes in as a Serializable ArrayList; the Map is cast to
                // Serializable because the Map interface is not, while the LinkedHashMap behind it
                // is.
                Intent intent = new Intent(FoodDetailsActivity.this, FoodNewDirectScreenActivity.class);
                intent.putExtra("group_data", characteristics);
                intent.putExtra("cat_data", (Serializable) subCategories);
                startActivity(intent);
                break;


            case R.id.txtShopEvent:
                Intent in = new Intent(FoodDetailsActivity.this, FoodEventsActivity.class);
                in.putExtra("shopId", searchResult.getId() + "");
                startActivity(in);
                break;


            case R.id.rl_ecommerce:

                // A blank vendor id shows an alert instead of opening the seller screen.
                if (Utils.isNotNullOrBlank(shopDetail.getVender_id())) {
                    Intent vIntent = new Intent(this, SellerDetailActivity.class);
                    vIntent.putExtra("vendor_id", shopDetail.getVender_id());
                    vIntent.putExtra("email", "");
                    startActivity(vIntent);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    Utils.showAlertDialog(this, getResources().getString(R.string.alert_shop_vendor));
                }
                break;


            case R.id.txtOffer:

                Intent i = new Intent(FoodDetailsActivity.this, FoodOfferListingActivity.class);
                i.putExtra("ShopId", searchResult.getId() + "");
                startActivity(i);

                break;


            case R.id.txtCatelog:
                Intent intent2 = new Intent(FoodDetailsActivity.this, FoodCatelogActivity.class);
                intent2.putExtra("shopId", searchResult.getId() + "");
                startActivity(intent2);
                break;


            case R.id.txtAddToFav:


                // A saved access token counts as logged in; isFavourite "false" in any case adds
                // the shop, any other value removes it, and the flag is set first so a token
                // refresh retries the same call.
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                    if (shopDetail.getIsFavourite().equalsIgnoreCase("false")) {
                        isAddToFavouriteCalled = true;
                        callFavouriteApi();
                    } else {
                        isAddToFavouriteCalled = false;
                        callUnFavouriteApi();
                    }
                } else {
                    Utility.showAlertDialogForLogin(this, getString(R.string.alert_login));
                }
                break;


            case R.id.txtWriteReview:
                // The review dialog is only offered to logged-in users and gets the module name
                // "food" with the shop id.
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                    FragmentManager fm = getSupportFragmentManager();
                    WriteReviewFragment.newInstance("food",searchResult.getId()).show(fm, "dialog");
                } else {
                    Utility.showAlertDialogForLogin(this, getString(R.string.alert_login));
                }
                break;

        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no CALL_PHONE permission; a
     * null phone becomes the text "tel:null".
     */
    private void callEvent() {
        Uri number = Uri.parse("tel:" + shopDetail.getPhone());
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    /**
     * On API 23 and above, returns the runtime permission state and, when it is not granted, asks
     * for it with request code 1 and returns false while the system dialog is pending; below 23
     * the install-time grant makes it return true.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.error("TAG", "Permission is granted");
                return true;
            } else {

                Log.error("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.error("TAG", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.error("System dialog_slide_out", "Permission granted");
                } else {
                    Log.error("System dialog_slide_out", "Permission denied");
                }
            }
        }
    }

    /**
     * called when the map is ready; requests the route from the user to the shop
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs after setData's getMapAsync, on the main thread, so shopDetail is normally set by
        // now.
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        builder = new LatLngBounds.Builder();

        if (location != null) {
            startPoint = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            startPoint = new LatLng(0, 0);
        }

        // parseDouble throws if lat or lng is not numeric, which ends onMapReady before the
        // directions download starts.
        if (shopDetail != null)
            endPoint = new LatLng(Double.parseDouble(shopDetail.getLat()), Double.parseDouble(shopDetail.getLng()));
        else
            endPoint = new LatLng(0, 0);

        // Getting URL to the Google Directions API
        String url = getDirectionsUrl(startPoint, endPoint);
        DownloadDirectionTask downloadTask = new DownloadDirectionTask();
        // Start downloading json data from Google Directions API
        downloadTask.execute(url);
    }

    /**
     * For start (12.5, 77.25) and end (12.75, 77.5) the query becomes
     * origin=12.5,77.25&destination=12.75,77.5&sensor=false&mode=driving, using Double.toString
     * for each number.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor enabled
        String sensor = "sensor=false";
        String mode = "mode=driving";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        return url;
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        // Stays empty when anything in the try block fails, so the caller receives "" rather than
        // an exception; ParserTask then cannot parse it and drawRoutes takes the markers-only
        // branch.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            Log.print("System dialog_slide_outURL:" + strUrl);
            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            // Lines are appended without their line breaks, which leaves JSON content intact.
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {
            android.util.Log.d("Exception", e.toString());
        } finally {
            // Closing happens in finally, so the stream and connection are released on failure as
            // well; an IOException from close propagates through the declared throws clause.
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    public void setData() {
        // Requests the map each time setData runs; onMapReady then starts the route download.
        mMapView.getMapAsync(this);
        // With one banner, banner 0 fills the top image and the second image falls back to the
        // logo; with no banners neither image is touched here.
        if (!banners.isEmpty()) {

            if (Utils.isNotNull(banners.get(0).getImageURL()))
                setBannerImages(banners.get(0).getImageURL(), mImgBannerShopDetail);
            else
                mImgBannerShopDetail.setImageResource(R.drawable.my_com_logos_stacked);

            if (banners.size() > 1 && Utils.isNotNull(banners.get(1).getImageURL()))
                setBannerImages(banners.get(1).getImageURL(), mImgBannerShopDetail1);
            else
                mImgBannerShopDetail1.setImageResource(R.drawable.my_com_logos_stacked);


        }

        if (Utils.isNotNull(shopDetail.getImage())) {
            Utils.loadImage(this, shopDetail.getImage(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, mImgFabDetail);
        } else {
            mImgFabDetail.setImageResource(R.drawable.my_com_logos_stacked);
        }
        // A null distance hides the field; when distance is present it stays visible.
        if (Utils.isNotNull(shopDetail.getDistance())) {
            mTxtShopDistance.setText(shopDetail.getDistance());
        } else {
            mTxtShopDistance.setVisibility(View.GONE);
        }
        mTxtShopTitle.setText(shopDetail.getName());

        mTxtShopCategory.setText(shopDetail.getCategory());
        float rating = 0;
        // A blank or null rating becomes 0; a non-numeric rating makes Float.valueOf throw, which
        // escapes the JSONException catch in the detail callback and ends in its outer catch with
        // a generic toast.
        rating = Utils.isNotNullOrBlank(shopDetail.getRating()) ? Float.valueOf(shopDetail.getRating()) : 0;
        mRbProdcutReview.setVisibility(View.VISIBLE);
        mRbProdcutReview.setRating(rating);
        Utility.setRatingBarColorForShop(mRbProdcutReview);
        String review = shopDetail.getTotal_reviews() + " Reviews";
        mTxtReview.setText(review);
        mTxtShopAddress.setText(shopDetail.getAddress());
        mTxtShopDistance.setText(shopDetail.getDistance());
        mBtnOpen.setVisibility(View.VISIBLE);

        // The status check ignores case, so "OPEN" also selects the dash_product colour; any other
        // status uses red, and getColor takes a theme argument on API 23 and above.
        if (shopDetail.getShop_status().equalsIgnoreCase("open")) {
            if (Build.VERSION.SDK_INT >= 23) {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.dash_product, null));
            } else {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.dash_product));
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.red, null));
            } else {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.red));
            }
        }

        mBtnOpen.setText(shopDetail.getShop_status());
        mTxtShopTime.setText(shopDetail.getStoreTime());
        mTxtShopPhone.setText(shopDetail.getPhone());
        if (Utils.isNotNullOrBlank(shopDetail.getShop_description())) {
            mTxtShopDescFull.setText(shopDetail.getShop_description());
        } else {

            mTxtShopDescFull.setText("");
            mViewLine2.setVisibility(View.INVISIBLE);
        }

        // Only "true", in any case, shows the affiliation badge; other values make it invisible
        // while keeping its space.
        if (shopDetail.getIsAffiliated().equalsIgnoreCase("true")) {
            mImgAffil.setVisibility(View.VISIBLE);
        } else {
            mImgAffil.setVisibility(View.INVISIBLE);
        }
        mTvCashbackDetail.setText(shopDetail.getEarn_cashback() + " " + getResources().getString(R.string.card_cashback));
        // Only the icon differs between the two states; text and colour are the same in both.
        if (shopDetail.getIsFavourite().equalsIgnoreCase("true")) {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fav_sel_shop), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        } else {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        }

        // The title reflects whether the response had any reviews before the adapter is set.
        if (reviews.isEmpty()) {
            mTxtReviewTitle.setText(getResources().getString(R.string.no_reviews));
        } else {
            mTxtReviewTitle.setText(getResources().getString(R.string.prod_review));
        }
        mAdapter = new ShopDetailReviewAdapter(reviews, this);
        mRvReviewShop.setAdapter(mAdapter);
    }

    /**
     * for calling add to favourite wishlist api
     */
    private void callFavouriteApi() {

        // The shop is identified by shopDetail's id as the "commerce" field, so this call needs
        // the detail to have loaded.
        mReqBody = new FormBody.Builder()
                .add("commerce", shopDetail.getId() + "")

                .build();


        // The saved language preference, "en" when unset, is substituted into the endpoint path.
        String url = "https://shop-portal.example/%s/api/shopapp/add-favorites".replace("%s", Pref.getValue(FoodDetailsActivity.this, PrefKey.KEY_LANGUAGE, "en"));

        // The saved access token goes with the request; the callback handles the reply.
        mAuth = new HttpFormRequest(FoodDetailsActivity.this, url, MySharedPreference.getSavedAccesToken(FoodDetailsActivity.this), mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {


            @Override
            public void asyncTaskComplted(String output) {
                try {
                    if (output != null) {
                        try {
                            JSONObject json = new JSONObject(output);
                            if (json.has("code")) {
                                String code = json.getString("code");
                                String msg = json.getString("message");
                                // Only a 401 code together with the AUTH_EXPIRED message triggers
                                // a fresh login, which then calls callFavouriteApi again; any
                                // other code goes on to read "status", and a reply without it
                                // throws into the catch that shows the generic toast.
                                if (code.equalsIgnoreCase("401") && msg.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    getRefreshToken("/api/shopapp/get-member-data", "");

                                } else {
                                    String status = json.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        Utils.showToast(FoodDetailsActivity.this, json.getString("message"));

                                        // Setting the flag to "true" makes the next tap on the
                                        // button call callUnFavouriteApi.
                                        shopDetail.setIsFavourite("true");
                                        mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fav_sel_shop), null, null);
                                        mTxtAddToFav.setTextColor(getResources().getColor(R.color.shop_toolbar));
                                    } else {
                                        Utils.showToast(FoodDetailsActivity.this, json.getString("message"));
                                    }

                                }
                            } else {
                                Utils.showToast(FoodDetailsActivity.this, json.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                        }
                    } else {
                        Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                }
            }

        });
        mAuth.execute();
    }

    /**
     * Posts the stored username and password as JSON to the login endpoint; on a token, it decodes
     * the payload, saves member code, token and role list, and repeats the favourite or
     * unfavourite call that hit the expired token.
     */
    public void getRefreshToken(String url, String sessionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_username", Pref.getValue(FoodDetailsActivity.this, "userName", ""));
            jsonObject.put("_password", Pref.getValue(FoodDetailsActivity.this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mAuthTask1 = new HttpJsonRequest(FoodDetailsActivity.this, "https://shop-portal.example/shopsystem/sso/login_check", "", jsonObject.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject object = new JSONObject(response);
                        if (object.has("token")) {
                            String token = object.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // The token is decoded by Utility.decoded and read as a JSON object; a
                            // null result skips every step below without a message.
                            String decoded = Utility.decoded(token);
                            if (Utils.isNotNull(decoded)) {
                                try {
                                    JSONObject jwtObj = new JSONObject(decoded);
                                    String memberCode = jwtObj.getString("memberCode");
                                    MySharedPreference.setSavedMemderCode(FoodDetailsActivity.this, memberCode);
                                    MySharedPreference.setSavedAccesToken(FoodDetailsActivity.this, token);
                                    JSONArray jsonArray = jwtObj.getJSONArray("roles");
                                    String[] strings = new String[jsonArray.length()];
                                    ArrayList<String> intList = new ArrayList<String>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        intList.add(jsonArray.getString(j));
                                    }
                                    Pref.setStringList(FoodDetailsActivity.this, intList, "role");
                                    String userName = Pref.getValue(FoodDetailsActivity.this, "userName", "");
                                    String pass = Pref.getValue(FoodDetailsActivity.this, "password", "");
                                    Pref.setValue(FoodDetailsActivity.this, "userName", userName);
                                    Pref.setValue(FoodDetailsActivity.this, "password", pass);
                                    // The flag was set in onClick before the first call, so the
                                    // retry matches the user's action.
                                    if (isAddToFavouriteCalled) {
                                        callFavouriteApi();
                                    } else {
                                        callUnFavouriteApi();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Unreadable claims in the decoded token clear all stored
                                    // preferences.
                                    Pref.clearAllData(FoodDetailsActivity.this);
                                }

                            }
                        } else {
                            // A reply without a token is shown to the user by its "message" field.
                            String msg = object.getString("message");
                            Utils.showToast(FoodDetailsActivity.this, msg);
                        }
                    } else {
                        Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                }
            }

        });
        mAuthTask1.execute();
    }

    private void callUnFavouriteApi() {
        // Same request shape as callFavouriteApi, sent to the delete endpoint.
        mReqBody = new FormBody.Builder()
                .add("commerce", shopDetail.getId() + "")
                .build();


        String url = "https://shop-portal.example/%s/api/shopapp/delete-favorites".replace("%s", Pref.getValue(FoodDetailsActivity.this, PrefKey.KEY_LANGUAGE, "en"));

        mAuth = new HttpFormRequest(FoodDetailsActivity.this, url, MySharedPreference.getSavedAccesToken(FoodDetailsActivity.this), mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {


            @Override
            public void asyncTaskComplted(String output) {
                try {
                    if (output != null) {
                        try {
                            JSONObject json = new JSONObject(output);
                            if (json.has("code")) {
                                String code = json.getString("code");
                                String msg = json.getString("message");
                                // An expired token leads to getRefreshToken, which retries this
                                // call because isAddToFavouriteCalled is false here.
                                if (code.equalsIgnoreCase("401") && msg.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    getRefreshToken("/api/shopapp/get-member-data", "");

                                } else {
                                    String status = json.getString("status");
                                    if (status.equalsIgnoreCase("success")) {

                                        Utils.showToast(FoodDetailsActivity.this, json.getString("message"));
                                        mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
                                        mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
                                        // Setting the flag to "false" makes the next tap call
                                        // callFavouriteApi.
                                        shopDetail.setIsFavourite("false");


                                    } else {
                                        Utils.showToast(FoodDetailsActivity.this, json.getString("message"));

                                    }

                                }
                            } else {
                                Utils.showToast(FoodDetailsActivity.this, json.getString("message"));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            shopDetail.setIsFavourite("false");
                            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
                            mTxtAddToFav.setText(R.string.add_to_favourites);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                        }
                    } else {
                        Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                }
            }

        });
        mAuth.execute();

    }

    /**
     * this method is use for showing share dialog for sharing through available mechanism
     */
    public void showShareDialog() {
        // The dialog cannot be cancelled by back or outside taps, so it closes only through the
        // cancel button or a share option.
        shareDialog = new Dialog(this, R.style.Theme_Transparent);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        shareDialog.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share, null);
        ImageView imgFb = (ImageView) view.findViewById(R.id.imgFb);
        ImageView imgTwt = (ImageView) view.findViewById(R.id.imgTwt);
        ImageView imgInsta = (ImageView) view.findViewById(R.id.imgInsta);
        ImageView imgGoogle = (ImageView) view.findViewById(R.id.imgGoogle);
        ImageView imgYoutube = (ImageView) view.findViewById(R.id.imgYoutube);

        FancyTextview tv_share_fb = (FancyTextview) view.findViewById(R.id.tv_share_fb);
        FancyTextview tv_share_twt = (FancyTextview) view.findViewById(R.id.tv_share_twt);
        FancyTextview tv_share_insta = (FancyTextview) view.findViewById(R.id.tv_share_insta);
        FancyTextview tv_share_google = (FancyTextview) view.findViewById(R.id.tv_share_google);
        FancyTextview tv_share_youtube = (FancyTextview) view.findViewById(R.id.tv_share_Youtube);

        // Icon and label of each network get the same listener, which picks the link by view id.
        tv_share_fb.setOnClickListener(shareClickListener);
        imgFb.setOnClickListener(shareClickListener);
        tv_share_twt.setOnClickListener(shareClickListener);
        imgTwt.setOnClickListener(shareClickListener);
        tv_share_insta.setOnClickListener(shareClickListener);
        imgInsta.setOnClickListener(shareClickListener);
        tv_share_google.setOnClickListener(shareClickListener);
        imgGoogle.setOnClickListener(shareClickListener);
        tv_share_youtube.setOnClickListener(shareClickListener);
        imgYoutube.setOnClickListener(shareClickListener);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_share);

        btnCancel.setBackgroundResource(R.drawable.food_submit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(view);

        Runtime.getRuntime().gc();
        System.gc();

        // A failure to show the dialog is printed and otherwise ignored.
        try {
            shareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opens the given url in a chrome custom tab
     */
    public void shareLaunch(String url) {
        // Relies on customTabsIntent from setCustomTab, which onCreate runs before any tap can
        // reach here.
        customTabsIntent.launchUrl(FoodDetailsActivity.this, Uri.parse(url));
    }

    /**
     * setting chrome custom tab
     */
    private void setCustomTab() {
        // The connection callbacks arrive asynchronously after binding; on connect the browser is
        // warmed up and a session is opened, and on disconnect the client reference is dropped.
        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                customTabsClient = client;
                customTabsClient.warmup(0L);

                customTabsSession = customTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                customTabsClient = null;
            }
        };

        // The result of the bind attempt is not checked.
        CustomTabsClient.bindCustomTabsService(this, chromePackageName, customTabsConnection);

        // The intent is built right away with the toolbar colour and page title shown.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
        customTabsIntent = builder
                .setToolbarColor(ContextCompat.getColor(this, R.color.dash_store))
                .setShowTitle(true)
                .build();
    }

    /**
     * showing map activity
     */
    public void showMap() {
        // Both ends are set in onMapReady; a tap before the map is ready opens nothing.
        if (startPoint == null || endPoint == null) {
            return;
        }
        // Locale.ENGLISH keeps a dot as decimal separator on any device locale, and %f gives six
        // decimals, so 12.5 becomes "12.500000".
        String fromLat = String.format(Locale.ENGLISH, "%f", startPoint.latitude);
        String fromLong = String.format(Locale.ENGLISH, "%f", startPoint.longitude);
        String fromPlace = fromLat + "," + fromLong;

        String toLat = String.format(Locale.ENGLISH, "%f", endPoint.latitude);
        String toLong = String.format(Locale.ENGLISH, "%f", endPoint.longitude);
        String toPlace = toLat + "," + toLong;

        // With the sample points this yields saddr=12.500000,77.250000&daddr=12.750000,77.500000
        // as the query.
        String url = "http://maps.google.com/maps?" + "saddr=" + fromPlace + "&daddr=" + toPlace;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
        // The intent names the Maps app's activity directly; startActivity throws
        // ActivityNotFoundException when that app is not installed.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

    }

    /**
     * for fetching detail of shop or mart
     */
    public void callApiShopDetail() {

        // Fresh collections before each request so a reload does not mix with earlier results.
        characteristics = new ArrayList<>();
        subCategories = new LinkedHashMap<>();
        reviews = new ArrayList<>();
        try {
            // An unfinished earlier request is cancelled so its callback cannot overwrite this
            // one's data; errors while cancelling are only printed.
            if (mAuthTask != null)
                if (mAuthTask.getStatus() != AsyncTask.Status.FINISHED)
                    mAuthTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isOnline(this)) {
            double longitude = 0, latitude = 0;
            // Coordinates are sent only when a location exists, location services are on and the
            // location has an address; a longitude of exactly 0 also leaves lat and lng out.
            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(this) && Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                latitude = MyApplication.mCurrentLocationRoot.getLatitude();
            }
            FormBody.Builder postParams = new FormBody.Builder();

            postParams.add("shopId", searchResult.getId() + "");
            // The distance value "20" is sent as a fixed string.
            postParams.add("maxdst", "20");

            if (longitude != 0) {
                postParams.add("lat", String.valueOf(latitude));
                postParams.add("lng", String.valueOf(longitude));
            }

            // The member code is added only when one is saved.
            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                postParams.add("member_code", MySharedPreference.getSavedMemderCode(this));
            }
            FormBody formBody = postParams.build();

            String url = "https://shop-portal.example/%s/api/shopapp/get-shops-detail".replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(this, url, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String output) {
                    // Cleared first so a later callApiShopDetail does not try to cancel a request
                    // that has already finished.
                    mAuthTask = null;
                    try {
                        if (output != null) {
                            try {
                                JSONObject response = new JSONObject(output);
                                // Unlike the favourite calls, this compares status
                                // case-sensitively, so only "success" is parsed.
                                if (response.getString("status").equals("success")) {
                                    JSONObject obj = response.getJSONObject("shop_detail");

                                    // JSONHandler maps the shop_detail object onto a
                                    // ShopDetailBean; shopDetail is set here, before reviews,
                                    // links and banners are read.
                                    shopDetail = (ShopDetailBean) new JSONHandler().parse(obj.toString(), ShopDetailBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                    if (obj.has("vender-id")) {
                                        // The hyphenated "vender-id" key is copied into the bean
                                        // by hand.
                                        shopDetail.setVender_id(obj.optString("vender-id"));
                                    }
                                    if (obj.has("shop_reviews_list")) {
                                        JSONArray nestedObjArray = obj.getJSONArray("shop_reviews_list");
                                        for (int i = 0; i < nestedObjArray.length(); i++) {
                                            JSONObject object = nestedObjArray.getJSONObject(i);
                                            ShopDetailReviewBean detail = (ShopDetailReviewBean) new JSONHandler()
                                                    .parse(object.toString(), ShopDetailReviewBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                            reviews.add(detail);
                                        }
                                    }

                                    if (obj.has("social")) {
                                        JSONObject socialObj = obj.getJSONObject("social");
                                        // optString yields "" for a missing key, so a missing or
                                        // empty link keeps its default.
                                        if (!socialObj.optString("facebook").equals("")) {
                                            facebookUrl = socialObj.optString("facebook");
                                        }
                                        if (!socialObj.optString("twitter").equals("")) {
                                            twitterUrl = socialObj.optString("twitter");
                                        }
                                        if (!socialObj.optString("instagram").equals("")) {
                                            instagramUrl = socialObj.optString("instagram");
                                        }
                                        if (!socialObj.optString("youtube").equals("")) {
                                            youtubeUrl = socialObj.optString("youtube");
                                        }
                                        if (!socialObj.optString("googleplus").equals("")) {
                                            googlePlusUrl = socialObj.optString("googleplus");
                                        }
                                    }
                                    if (obj.has("characteristics")) {
                                        JSONArray characteristicsArray = obj.getJSONArray("characteristics");

                                        for (int i = 0; i < characteristicsArray.length(); i++) {
                                            JSONObject jsonObject = characteristicsArray.getJSONObject(i);
                                            ShopDetailCharBean bean = new ShopDetailCharBean();
                                            bean.setChar_title(jsonObject.optString("char_title"));
                                            bean.setIsCheck(0);
                                            if (jsonObject.has("char_subTitle")) {
                                                JSONArray subTitleArray = jsonObject.getJSONArray("char_subTitle");

                                                // A characteristic without sub-titles is still added
                                                // to characteristics but gets no subCategories
                                                // entry.
                                                if (subTitleArray != null && subTitleArray.length() > 0) {
                                                    ArrayList<ShopCharSubCatBean> subCatArray = new ArrayList<>();

                                                    for (int j = 0; j < subTitleArray.length(); j++) {
                                                        JSONObject subCatObjects = subTitleArray.getJSONObject(j);
                                                        ShopCharSubCatBean subCatBean = (ShopCharSubCatBean) new JSONHandler()
                                                                .parse(subCatObjects.toString(), ShopCharSubCatBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                                        subCatArray.add(subCatBean);

                                                    }
                                                    // The same list object is stored in the bean and in
                                                    // subCategories.
                                                    bean.setChilds(subCatArray);
                                                    subCategories.put(bean.getChar_title(), subCatArray);
                                                }
                                            }
                                            characteristics.add(bean);
                                        }
                                    }

                                    if (obj.has("cover_galary")) {
                                        JSONArray nestedObjArray = obj.getJSONArray("cover_galary");
                                        for (int i = 0; i < nestedObjArray.length(); i++) {
                                            JSONObject object = nestedObjArray.getJSONObject(i);
                                            ShopDetailBannerBean detail = (ShopDetailBannerBean) new JSONHandler()
                                                    .parse(object.toString(), ShopDetailBannerBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                            banners.add(detail);
                                        }
                                    }

                                    // setData runs after every part of the response has been
                                    // parsed, so the views see complete lists.
                                    setData();

                                } else {
                                    // A non-success reply shows the server's message and leaves
                                    // the views unfilled.
                                    Utils.showToast(FoodDetailsActivity.this, response.getString("message"));
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(FoodDetailsActivity.this, FoodDetailsActivity.this.getString(R.string.msg_itSeems));
                    }
                    // The page shows only once the detail has been read; its taps act on it.
                    if (shopDetail != null) {
                        // shopDetail is assigned before the rest of the response is read, so this
                        // can run even when a later parse step threw.
                        mScroll.setVisibility(View.VISIBLE);
                    }

                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, this.getString(R.string.msg_noInternet));

        }
    }

    /**
     * setting images from banners
     */
    public void setBannerImages(String url, final ImageView imageView) {
        // Loads a banner as a bitmap with the logo as placeholder and error image; on failure the
        // view is set to CENTER so the logo is not stretched, and both listener methods return
        // false so Glide still applies its own error or result handling.
        Glide
                .with(this)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(final Exception e, final String model, final Target<Bitmap> target, final boolean isFirstResource) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String gild, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(imageView) {
                          @Override
                          protected void setResource(final Bitmap resource) {
                              // A loaded banner is stretched to fill the view with FIT_XY before
                              // the bitmap is set.
                              imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                              imageView.setImageBitmap(resource);
                          }
                      }
                );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded so the MapView can start, pause and release its
        // resources with the activity.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state is written into its own Bundle and nested under KEY_MAP_SAVED_STATE;
        // failures are printed and an empty Bundle is saved.
        Bundle mapViewSaveState = new Bundle();
        try {
            if (mMapView != null) mMapView.onSaveInstanceState(mapViewSaveState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        outState.putBundle(KEY_MAP_SAVED_STATE, mapViewSaveState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Parses the Google Directions response in JSON format and draws the route on the map
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            // Parsing runs on a background thread; the result is a list of routes, each a list of
            // points stored as "lat" and "lng" strings.
            return parseRoutes(jsonData);
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // Runs on the UI thread, where the GoogleMap may be changed.
            drawRoutes(result);
        }

        // Parses the JSON and extracts route coordinates
        protected List<List<HashMap<String, String>>> parseRoutes(String... routeJson) {

            JSONObject jsonObject = null;
            // Stays null when the JSON cannot be parsed, for example on the empty string
            // downloadUrl returns on failure, which sends drawRoutes to its markers-only branch.
            List<List<HashMap<String, String>>> routes = null;

            try {
                // Prepare a JSON object
                jsonObject = new JSONObject(routeJson[0]);

                // Extract routes information from the JSON
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return routes;
        }

        // Draws the routes on the GoogleMap
        protected void drawRoutes(List<List<HashMap<String, String>>> routes) {
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            // Each route's points are decoded into a fresh PolylineOptions, and the start and end
            // markers are added and included in the bounds on every pass.
            if (routes != null && routes.size() > 0) {
                int LINE_WIDTH = 5;
                int LINE_COLOR = Color.parseColor("#1170C9");
                // Traversing through all the routes
                for (int i = 0; i < routes.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();

                    // Getting the particular route sections
                    List<HashMap<String, String>> path = routes.get(i);

                    // Fetching all the coordinates after decoding the
                    // Polyline of the particular route section

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // DirectionsJSONParser gives each point as strings, so a point {lat
                        // "12.5", lng "77.25"} becomes LatLng(12.5, 77.25).
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    // Adding start and end markers and including them in the bounds
                    mGoogleMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));

                    mGoogleMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.food_arrow_right)));

                    markerOptions = new MarkerOptions().position(startPoint);
                    builder.include(markerOptions.getPosition());
                    markerOptions = new MarkerOptions().position(endPoint);
                    builder.include(markerOptions.getPosition());

                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points);
                    // Width 5 px, fixed blue colour, and geodesic segments that follow the Earth's
                    // curvature.
                    lineOptions.width(LINE_WIDTH);
                    lineOptions.color(LINE_COLOR);
                    lineOptions.geodesic(true);

                }

                // Drawing polyline in the Google Map for the last route

                if (lineOptions != null) {
                    mGoogleMap.addPolyline(lineOptions);
                }
            } else {

                // Without routes only the two markers are placed, and both points still go into
                // the bounds so the camera frames them.
                markerOptions = new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin));
                mGoogleMap.addMarker(markerOptions);

                mGoogleMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.food_arrow_right)));

                markerOptions = new MarkerOptions().position(startPoint);
                builder.include(markerOptions.getPosition());
                markerOptions = new MarkerOptions().position(endPoint);
                builder.include(markerOptions.getPosition());

            }


            // Both branches include the start and end points, so the builder holds at least one
            // point when build runs.
            bounds = builder.build();

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding);
            try {

                // Animating to bounds throws IllegalStateException when the map has not been laid
                // out yet; the catch retries once the map reports it has loaded.
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding));
            } catch (IllegalStateException e) {
                e.printStackTrace();


                mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding));
                    }
                });
            }
        }
    }

    /**
     * Google Directions
     * <p>
     * A class to download data from Google Directions URL
     */
    private class DownloadDirectionTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                android.util.Log.d("Background Task", e.toString());
            }


            // Returns "" when the download fails, and that empty text is still passed on for
            // parsing.
            return data;
        }

        // Executes in UI thread, after the execution of doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A new ParserTask is created for each result because an AsyncTask instance can be
            // executed only once.
            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }
    }

}
