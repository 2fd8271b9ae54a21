/*
 * Shows one shop's detail screen. onCreate inflates the detail layout into the base activity's
 * container, binds the views, prepares a browser tab and posts a form request for the shop detail.
 * The reply is parsed into shopDetail, reviews, characteristics, banners and social links; setData
 * then fills the views and asks the map view for its map, whose readiness starts a directions
 * download, a background parse, and the drawing of markers, route and camera bounds. Every tap
 * goes through onClick, which opens other screens, dial or email intents, the share dialog, or
 * favourite requests that renew the login token on an expired reply and then repeat.
 */
package world.mycom.service.activities;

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
 * Implements OnMapReadyCallback so setData can pass itself to getMapAsync. The embedded map's
 * lifecycle is forwarded by hand from onCreate, onResume, onPause, onDestroy, onSaveInstanceState
 * and onLowMemory.
 */
public class ServiceDetailsActivity extends ServiceBaseActivity implements OnMapReadyCallback {

    /**
     * Views assigned by the binder when ButterKnife.bind runs in onCreate; they are null before
     * that call.
     */
    @BindView(R.id.rv_review_shop)
    RecyclerView mRvReviewShop;
    @BindView(R.id.mapView)
    CustomMapView mMapView;
    @BindView(R.id.txtReview)
    FancyTextview mTxtReview;
    @BindView(R.id.linDirection)
    FancyTextview mLinDirection;
    @BindView(R.id.txtShopSite)
    FancyTextview mTxtShopSite;
    @BindView(R.id.txtShopTitle)
    FancyTextview mTxtShopTitle;
    @BindView(R.id.txtShopCategory)
    FancyTextview mTxtShopCategory;
    @BindView(R.id.txtShopDistance)
    FancyTextview mTxtShopDistance;
    @BindView(R.id.txtCatelog)
    FancyTextview mTxtCatelog;
    @BindView(R.id.img_email_detail)
    FancyTextview mImgEmailDetail;
    @BindView(R.id.btnOpen)
    FancyTextview mBtnOpen;
    @BindView(R.id.rbProdcutReview)
    RatingBar mRbProdcutReview;
    @BindView(R.id.txtCall)
    FancyTextview mTxtCall;
    @BindView(R.id.img_affil)
    ImageView mImgAffil;
    @BindView(R.id.imgNextScreen)
    FancyTextview mImgNextScreen;
    @BindView(R.id.txtShopAddress)
    FancyTextview mTxtShopAddress;
    @BindView(R.id.txtShopPhone)
    FancyTextview mTxtShopPhone;
    @BindView(R.id.txtShopTime)
    FancyTextview mTxtShopTime;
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
    @BindView(R.id.txtReviewTitle)
    FancyTextview mTxtReviewTitle;
    @BindView(R.id.fab_detail)
    ImageView mImgFabDetail;
    @BindView(R.id.img_banner_shop_detail)
    ImageView mImgBannerShopDetail;
    @BindView(R.id.tv_cashback_detail)
    FancyTextview mTvCashbackDetail;
    @BindView(R.id.view_line5)
    View mViewLine5;
    @BindView(R.id.scroll)
    NestedScrollView mScroll;
    @BindView(R.id.img_banner_shop_detail1)
    ImageView mImgBannerShopDetail1;
    @BindView(R.id.img_nextBnr)
    ImageView mImgNextBnr;
    @BindView(R.id.txtShopEvent)
    FancyTextview mTxtShopEvent;
    @BindView(R.id.rl_ecommerce)
    RelativeLayout rl_ecommerce;
    @BindView(R.id.view_line2)
    View mViewLine2;

    /**
     * Read from the intent extra detail_data; only its id is used, to request the detail and to
     * pass on to the related screens.
     */
    ShopSeachResultBean shopSearchResult;
    /**
     * Null until the detail reply is parsed. setData, the favourite calls, the call, email and
     * vendor taps all read it.
     */
    ShopDetailBean shopDetail;
    /**
     * Taken once in onCreate from the application's current location; onMapReady falls back to 0,0
     * when it is null.
     */
    LocationBean userLocation;
    /**
     * Rebuilt by each callApiShopDetail and handed whole to the direct-screen activity.
     */
    ArrayList<ShopDetailCharBean> characteristics;
    /**
     * LinkedHashMap keeps the characteristics in reply order. Keys are char_title, so two
     * characteristics with the same title leave one map entry holding the later sub list, while
     * the characteristics list keeps both beans.
     */
    Map<String, ArrayList<ShopCharSubCatBean>> charSubCategories;
    /**
     * Replaced by each showShareDialog; shareClickListener dismisses whichever dialog is current.
     */
    Dialog shareDialog;
    private GoogleMap mGoogleMap;
    /**
     * The client and session are filled in later by the service connection made in setCustomTab;
     * customTabsIntent is built in that method right after the bind call.
     */
    CustomTabsClient customTabsClient;
    CustomTabsSession customTabsSession;
    CustomTabsServiceConnection customTabsConnection;
    CustomTabsIntent customTabsIntent;
    /**
     * Route ends, both set in onMapReady and read by ParserTask and showMap.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Created fresh in onMapReady and fed both ends in ParserTask.onPostExecute before bounds is
     * built from it.
     */
    private LatLngBounds.Builder builder;
    private LatLngBounds bounds;
    /**
     * Padding in pixels left around the bounds when the camera is fitted to the route ends.
     */
    int mapPadding = 50;
    private ShopDetailReviewAdapter mAdapter;
    /**
     * reviews is replaced on each detail request; banners is created once with the activity and
     * only appended to.
     */
    ArrayList<ShopDetailReviewBean> reviews = new ArrayList<>();
    ArrayList<ShopDetailBannerBean> banners=new ArrayList<>();
    /*********
     * Custom tabs browser package and default social media links
     */
    String chromePackage = "com.android.chrome";
    /**
     * Default site links, each replaced by a non-empty link from the social node of the detail
     * reply.
     */
    String twitterUrl = "https://twitter.com/";
    String instagramUrl = "https://www.instagram.com/?hl=en";
    String facebookUrl = "https://es-la.facebook.com/";
    String googlePlusUrl = "https://plus.google.com/";
    String youtubeUrl="https://www.youtube.com/?gl=IN";

    /**
     * mAuth and mReqBody serve both favourite calls, so starting one replaces the references held
     * for the other.
     */
    private HttpFormRequest mAuth;
    private FormBody mReqBody;
    /**
     * Records which favourite call was started last, so getRefreshToken knows which one to repeat
     * after renewing the token.
     */
    private boolean isAddToFavouriteCalled;
    /**
     * Detail request in flight; its own callback nulls it, and a later callApiShopDetail cancels
     * it if it has not finished.
     */
    private HttpFormRequest mAuthTask;
    private HttpJsonRequest mAuthTask1;
    /**
     * Key under which the map view's own state bundle is nested inside the activity's saved state.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";

    /**
     * Order matters: the layout must be attached and bound before the map and list are set up, and
     * the custom tab is prepared before the detail request starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // frame_container_shop comes from the base activity's layout; this screen's layout is
        // attached inside it, so binding is done against the inflated view.
        ViewGroup frame = (ViewGroup) findViewById(world.mycom.R.id.frame_container_shop);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_new_shop_detail, frame, true);
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this, view);


        shopSearchResult = (ShopSeachResultBean) getIntent().getSerializableExtra("detail_data");
        userLocation = MyApplication.mCurrentLocationRoot;
        // Only the nested map bundle is handed to the map view; on a first launch it is null.
        Bundle mapState = savedInstanceState != null ? savedInstanceState.getBundle(KEY_MAP_SAVED_STATE) : null;
        // The map view needs onCreate before getMapAsync, which setData calls once the detail has
        // arrived.
        mMapView.onCreate(mapState);

        MyCustomLayoutManager mLayoutManager = new MyCustomLayoutManager(ServiceDetailsActivity.this,
                LinearLayoutManager.VERTICAL, 20000);
        mLayoutManager.setScrollEnabled(false);
        // Spacing decoration configured with two columns, one pixel of spacing, edges included and
        // no header offset, applied to the review list.
        mRvReviewShop.addItemDecoration(new
                GridSpacingItemDecoration(2, 1, true, 0));
        mRvReviewShop.setHasFixedSize(true);
        mRvReviewShop.setItemAnimator(new DefaultItemAnimator());
        mRvReviewShop.setLayoutManager(mLayoutManager);

        // customTabsIntent must exist before any share tap; it is built synchronously inside this
        // call.
        setCustomTab();
        // The reply arrives later on the request callback; until then shopDetail stays null and
        // the page stays hidden.
        callApiShopDetail();
    }


    /**
     * Runs on every return to the screen, so the toolbar and the right arrow icons are set again
     * each time; bottomlayout belongs to the base activity and is hidden here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        bottomlayout.setVisibility(View.GONE);
        mTxtShopTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_right_arrow, 0);
        mTxtShopSite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_right_arrow, 0);
        mImgNextScreen.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_right_arrow, 0);
        mTxtShopEvent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_right_arrow, 0);
    }


    /**
     * Single handler for every clickable bound view, bound through the binder's debouncing
     * listeners; each case branches on the tapped view's id.
     */
    @OnClick({R.id.imgNextScreen, R.id.txtCall, R.id.txtWriteReview, R.id.txtAddToFav, R.id.txtOffer,
            R.id.linDirection, R.id.rl_ecommerce, R.id.txtShare, R.id.txtCatelog, R.id.txtShopSite,
            R.id.txtShopEvent, R.id.txtShopTime, R.id.img_email_detail,  R.id.img_nextBnr})
    public void onClick(View v) {
        // Applied to every tapped view; the imgNextScreen case applies it a second time.
        Utils.ButtonClickEffect(v);
        switch (v.getId()) {
            case R.id.img_nextBnr:
                Intent intentBannerRight = new Intent(ServiceDetailsActivity.this, ServiceMediaActivity.class);
                // Ids are sent as strings by concatenating with an empty string; the extra key is
                // shopId here and for schedule, events and catalog, but ShopId for offers.
                intentBannerRight.putExtra("shopId", ""+shopSearchResult.getId());
                startActivity(intentBannerRight);
                break;
            case R.id.txtCall:
                callEvent();
                break;
            case R.id.linDirection:
                showMap();
                break;
            case R.id.img_email_detail:
                // With no shop email the tap does nothing.
                if (Utils.isNotNull(shopDetail.getShop_email())) {
                    // A mailto URI makes only email apps answer ACTION_SENDTO; the chooser lets
                    // the user pick one when several are installed.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", shopDetail.getShop_email(), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here");
                    intent.putExtra(Intent.EXTRA_TEXT, "Body text here");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                }
                break;

            case R.id.txtShare:
                showShareDialog();
                break;
            case R.id.txtShopTime:
                Intent iSchedule=new Intent(ServiceDetailsActivity.this,ServiceScheduleActivity.class);
                iSchedule.putExtra("shopId", ""+shopSearchResult.getId());
                startActivity(iSchedule);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;

            case R.id.txtShopSite:
                // A website tap only shows an alert; no page is opened.
                Utils.showAlertDialog(ServiceDetailsActivity.this, getResources().getString(R.string.alert_shop_web));
                break;

            case R.id.imgNextScreen:
                Utils.ButtonClickEffect(v);
                Intent intent = new Intent(ServiceDetailsActivity.this, ServiceNewDirectScreenActivity.class);
                // characteristics is an ArrayList and goes as Serializable directly; the map is
                // declared as Map, so it needs an explicit cast to pick the Serializable overload.
                intent.putExtra("group_data", characteristics);
                intent.putExtra("cat_data", (Serializable) charSubCategories);
                startActivity(intent);
                break;
            case R.id.txtShopEvent:
                Intent iEvent=new Intent(ServiceDetailsActivity.this,ServiceEventsActivity.class);
                iEvent.putExtra("shopId",""+shopSearchResult.getId());
                startActivity(iEvent);
                break;
            case R.id.rl_ecommerce:
                // The vendor screen opens only when the detail carried a non-blank vendor id,
                // copied from the vender-id key in callApiShopDetail; otherwise an alert is shown.
                if (Utils.isNotNullOrBlank(shopDetail.getVender_id())) {
                    Intent vendor = new Intent(ServiceDetailsActivity.this, SellerDetailActivity.class);
                    vendor.putExtra("vendor_id", shopDetail.getVender_id());
                    vendor.putExtra("email", "");
                    startActivity(vendor);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    Utils.showAlertDialog(ServiceDetailsActivity.this, getResources().getString(R.string.alert_shop_vendor));
                }
                break;
            case R.id.txtOffer:
                Intent iInf=new Intent(ServiceDetailsActivity.this,ServiceOfferListingActivity.class);
                iInf.putExtra("ShopId",""+shopSearchResult.getId());
                startActivity(iInf);
                break;
            case R.id.txtCatelog:
                Intent iCat=new Intent(ServiceDetailsActivity.this,ServiceCatelogActivity.class);
                iCat.putExtra("shopId",""+shopSearchResult.getId());
                startActivity(iCat);
                break;
            case R.id.txtAddToFav:
                // Favourite and review both require a saved access token; without one the login
                // alert is shown instead.
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(ServiceDetailsActivity.this))) {
                    // isFavourite is a string, and any value other than false, ignoring case,
                    // leads to removal; e.g. true or TRUE calls callUnFavouriteApi.
                    if (shopDetail.getIsFavourite().equalsIgnoreCase("false")) {
                        // Set before the call so that a token renewal repeats the same action.
                        isAddToFavouriteCalled = true;
                        callFavouriteApi();
                    } else {
                        isAddToFavouriteCalled = false;
                        callUnFavouriteApi();
                    }
                } else {
                    Utility.showAlertDialogForLogin(ServiceDetailsActivity.this, getString(R.string.alert_login));
                }
                break;
            case R.id.txtWriteReview:
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(ServiceDetailsActivity.this))) {
                    FragmentManager manager = getSupportFragmentManager();
                    // The review dialog is told it is for a service and given the shop id, and
                    // shown with the tag dialog.
                    WriteReviewFragment createReview = WriteReviewFragment.newInstance("service", shopSearchResult.getId());
                    createReview.show(manager, "dialog");
                } else {
                    Utility.showAlertDialogForLogin(ServiceDetailsActivity.this, getString(R.string.alert_login));
                }
                break;
        }
    }

    /**
     * Opens the dialer prefilled with the shop's phone; ACTION_DIAL needs no call permission,
     * unlike placing the call directly.
     */
    private void callEvent() {
        Uri iCall = Uri.parse("tel:" + shopDetail.getPhone());
        startActivity(new Intent(Intent.ACTION_DIAL, iCall));
    }


    /**
     * Returns true at once below API 23, where install-time grant applies, or when CALL_PHONE is
     * held. Otherwise it asks for the permission with request code 1 and returns false, leaving
     * the answer to onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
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

    /**
     * Handles only request code 1 from isPermissionGranted; it logs the outcome and changes
     * nothing else.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.error("System dialog_slide_out", "Permission granted");
                } else {
                    Log.error("System dialog_slide_out", "Permission denied");
                }
                break;
        }
    }


    /**
     * Called once the map requested by setData is available. Fixes both route ends, using 0,0 for
     * either one that is unknown, and starts the directions download; markers and camera follow
     * later in ParserTask.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

        // A new builder for each map, so the bounds cover only this map's two ends.
        builder = new LatLngBounds.Builder();
        if (userLocation != null) {
            startPoint = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        } else {
            startPoint = new LatLng(0, 0);
        }
        if (shopDetail != null) {
            // The shop coordinates arrive as strings and are parsed to doubles here.
            endPoint = new LatLng(Double.parseDouble(shopDetail.getLat()), Double.parseDouble(shopDetail.getLng()));
        } else {
            endPoint = new LatLng(0, 0);
        }


        String url = getDirectionsUrl(startPoint, endPoint);
        DownloadDirectionTask downloadTask = new DownloadDirectionTask();
        // Network work runs on an AsyncTask; the chain continues in
        // DownloadDirectionTask.onPostExecute on the main thread.
        downloadTask.execute(url);
    }

    /**
     * Builds a directions request for driving between two points with JSON output. Example: origin
     * 12.5,77.25 and dest 13.0,77.5 give the query
     * origin=12.5,77.25&destination=13.0,77.5&sensor=false&mode=driving.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + "sensor=false" + "&" + "mode=" +
                "driving";
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        return url;
    }


    // Downloads the response body of the given URL
    private String downloadUrl(String strUrl) throws IOException {
        // Returns the whole body with its line breaks dropped, since readLine strips them and only
        // the text is appended. Any failure while connecting or reading is logged and leaves the
        // result empty, because data is assigned only after the loop completes.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            Log.print("System dialog_slide_outURL:" + strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            // Decodes with the platform default charset.
            BufferedReader br = new BufferedReader((new InputStreamReader(iStream)));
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
            // Runs whether reading succeeded or not; an IOException from close propagates to the
            // caller, which is why the method declares it.
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * First stage: fetches the directions body off the main thread and passes it, possibly empty,
     * to a new ParserTask.
     */
    private class DownloadDirectionTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                // Only the first URL passed to execute is used; a failure yields the empty string.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                android.util.Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A new parser per download, since an AsyncTask instance can be executed only once.
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
        }
    }

    /**
     * Second stage: turns the JSON text into routes, each a list of points stored as lat and lng
     * string maps, then draws on the map from the main thread.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                // An empty body from a failed download fails here; the exception is printed and
                // null returned, which onPostExecute treats like a reply with no routes.
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            // With routes, each one's points become a polyline options object; without routes only
            // the two end markers are placed and the camera still fits them.
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);

                    // Each point's lat and lng strings are parsed into a LatLng, keeping the
                    // route's order.
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }


                    // Markers are added inside the loop, so each route adds another pair at the
                    // same two positions.
                    mGoogleMap.addMarker(new MarkerOptions().position(startPoint).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));

                    mGoogleMap.addMarker(new MarkerOptions().position(endPoint).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_right_arrow)));

                    // Marker options used only to feed both ends into the bounds builder;
                    // including the same points again for later routes leaves the bounds
                    // unchanged.
                    MarkerOptions markers = new MarkerOptions().position(startPoint);
                    builder.include(markers.getPosition());
                    MarkerOptions markers1 = new MarkerOptions().position(endPoint);
                    builder.include(markers1.getPosition());
                    lineOptions.addAll(points);
                    lineOptions.width(5);
                    lineOptions.color(Color.parseColor("#1170C9"));
                    lineOptions.geodesic(true);
                }

                // lineOptions holds the options of the last route only, so that route's line is
                // the one drawn.
                if (lineOptions != null) {
                    mGoogleMap.addPolyline(lineOptions);
                }

            } else {
                mGoogleMap.addMarker(new MarkerOptions().position(startPoint).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));

                mGoogleMap.addMarker(new MarkerOptions().position(endPoint).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.service_right_arrow)));
                MarkerOptions markers = new MarkerOptions().position(startPoint);
                builder.include(markers.getPosition());

                MarkerOptions markers1 = new MarkerOptions().position(endPoint);
                builder.include(markers1.getPosition());


            }

            // The bounds come from the two ends alone; the route's own points are not included.
            bounds = builder.build();
            CameraUpdateFactory.newLatLngBounds(bounds, mapPadding);
            // Fitting to bounds throws IllegalStateException when the map has no layout size yet;
            // in that case the same camera move is retried once the map reports it has loaded.
            try {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        bounds, mapPadding));
            } catch (final IllegalStateException e) {
                e.printStackTrace();
                mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding));
                    }
                });
            }
        }
    }


    /************
     * Set Data
     ******/

    public void setData() {
        // Fills the screen from shopDetail, reviews and banners after a successful parse. The map
        // is requested first, so onMapReady will see the parsed shop coordinates.
        mMapView.getMapAsync(this);


        // The first banner goes to the main image and the second to the other one; a missing URL,
        // or a single banner for the second image, shows the logo. With no banners both images
        // keep what the layout gave them.
        if(!banners.isEmpty()){
            if (Utils.isNotNull(banners.get(0).getImageURL()))
            setBannerImages(banners.get(0).getImageURL(),mImgBannerShopDetail);
            else
                mImgBannerShopDetail.setImageResource(R.drawable.my_com_logos_stacked);

            if (banners.size() > 1 && Utils.isNotNull(banners.get(1).getImageURL()))
                setBannerImages(banners.get(1).getImageURL(),mImgBannerShopDetail1);
            else
                mImgBannerShopDetail1.setImageResource(R.drawable.my_com_logos_stacked);

        }




        // The shop image falls back to the logo both when the shop has none and, through the
        // placeholder and error arguments, while loading or on failure.
        if (Utils.isNotNull(shopDetail.getImage())) {
            Utils.loadImage(ServiceDetailsActivity.this, shopDetail.getImage(), R.drawable.my_com_logos_stacked,
                    R.drawable.my_com_logos_stacked, mImgFabDetail);
        } else {
            mImgFabDetail.setImageResource(R.drawable.my_com_logos_stacked);
        }
        // A missing distance hides its view; the text is set a second time further down with the
        // same value.
        if (Utils.isNotNull(shopDetail.getDistance())) {
            mTxtShopDistance.setText(shopDetail.getDistance());
        } else {
            mTxtShopDistance.setVisibility(View.GONE);
        }
        mTxtShopTitle.setText(shopDetail.getName());
        mTxtShopCategory.setText(shopDetail.getCategory());


        // The rating string becomes a float, 0 when blank; e.g. a rating of 3.5 gives
        // setRating(3.5f).
        float shopRating = 0.0f;
        if (Utils.isNotNullOrBlank(shopDetail.getRating())) {
            shopRating = Float.valueOf(shopDetail.getRating());
        }
        mRbProdcutReview.setVisibility(View.VISIBLE);
        mRbProdcutReview.setRating(shopRating);
        Utility.setRatingBarColorForShop(mRbProdcutReview);

        // e.g. a total of 12 shows 12 Reviews; the suffix is fixed text.
        String review = shopDetail.getTotal_reviews() + " Reviews";
        mTxtReview.setText(review);
        mTxtShopAddress.setText(shopDetail.getAddress());
        mTxtShopDistance.setText(shopDetail.getDistance());
        mBtnOpen.setVisibility(View.VISIBLE);
        // A status of open, ignoring case, gives the product colour and any other status red; from
        // API 23 the getColor overload that takes a theme is used.
        if (shopDetail.getShop_status().equalsIgnoreCase("open")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.dash_product, null));
            } else {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.dash_product));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.red, null));
            } else {
                mBtnOpen.setBackgroundColor(getResources().getColor(R.color.red));
            }

        }

        mBtnOpen.setText(shopDetail.getShop_status());
        mTxtShopTime.setText(shopDetail.getStoreTime());
        mTxtShopPhone.setText(shopDetail.getPhone());
        // A blank description clears the text and hides the separator line; INVISIBLE keeps its
        // space in the layout.
        if (Utils.isNotNullOrBlank(shopDetail.getShop_description())) {
            mTxtShopDescFull.setText(shopDetail.getShop_description());
        } else {
            mTxtShopDescFull.setText("");
            mViewLine2.setVisibility(View.INVISIBLE);
        }

        // The affiliation badge shows only for true, ignoring case; INVISIBLE keeps its space
        // otherwise.
        if (shopDetail.getIsAffiliated().equalsIgnoreCase("true")) {
            mImgAffil.setVisibility(View.VISIBLE);
        } else {
            mImgAffil.setVisibility(View.INVISIBLE);
        }

        // e.g. an earn_cashback of 5 gives 5 followed by a space and the cashback label.
        mTvCashbackDetail.setText(shopDetail.getEarn_cashback() + " " + getResources().getString(R.string.card_cashback));
        // Only the top icon differs between favourite and not; the text and colour are the same in
        // both branches.
        if (shopDetail.getIsFavourite().equalsIgnoreCase("true")) {

            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds
                    (null, getResources().getDrawable(R.drawable.fav_sel_shop), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        } else {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds
                    (null, getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        }
        // The title depends only on whether any review was parsed.
        if (reviews.isEmpty()) {
            mTxtReviewTitle.setText(getResources().getString(R.string.no_reviews));
        } else {
            mTxtReviewTitle.setText(getResources().getString(R.string.prod_review));
        }
        // A new adapter over the current reviews list on each call.
        mAdapter = new ShopDetailReviewAdapter(reviews, ServiceDetailsActivity.this);
        mRvReviewShop.setAdapter(mAdapter);
    }

    /**
     * Posts the shop id to the add-favourite endpoint with the saved access token. The status is
     * checked only when the reply has a code field: an expired 401 starts a token renewal that
     * repeats this call, a success status marks the shop favourite and highlights the button, and
     * anything else toasts the server message. A reply without a code field only toasts its
     * message.
     */
    private void callFavouriteApi() {
        mReqBody = new FormBody.Builder()
                .add("commerce", "" + shopDetail.getId())
                .build();
        String url = "https://service.example/%s/api/app/add-favorites";
        String language = Pref.getValue(ServiceDetailsActivity.this,
                PrefKey.KEY_LANGUAGE, "en");
        // The language preference, defaulting to en, fills the path; e.g. fr gives a path starting
        // with fr/api/app/add-favorites.
        url = url.replace("%s", language);
        mAuth = new HttpFormRequest(ServiceDetailsActivity.this, url,
                MySharedPreference.getSavedAccesToken(ServiceDetailsActivity.this), mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String s) {
                try {
                    if (s != null) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(s);

                            if (obj.has("code")) {
                                String errorCode = obj.getString("code");
                                String message = obj.getString("message");
                                if (errorCode.equalsIgnoreCase("401") &&
                                        message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    getRefreshToken("/api/app/get-member-data", "");
                                } else if (obj.getString("status").equalsIgnoreCase("success")) {
                                    Utils.showToast(ServiceDetailsActivity.this, obj.getString("message"));
                                    shopDetail.setIsFavourite("true");
                                    mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds
                                            (null, getResources().getDrawable(R.drawable.fav_sel_shop), null, null);
                                    mTxtAddToFav.setTextColor(getResources().getColor(R.color.shop_toolbar));
                                } else {
                                    Utils.showToast(ServiceDetailsActivity.this, obj.getString("message"));
                                }
                            } else {
                                Utils.showToast(ServiceDetailsActivity.this, obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // An unparsable reply or a missing field prints the trace and shows
                            // the generic message.
                            e.printStackTrace();
                            Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                        }

                    } else {
                        Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuth.execute();
    }


    /**
     * Logs in again with the stored userName and password. When the reply has a token, it is
     * decoded and the member code, the token itself and the roles are stored, and then the
     * favourite call named by isAddToFavouriteCalled runs again. A reply without a token toasts
     * its message.
     */
    public void getRefreshToken(final String shopUrl, final String pageName) {
        JSONObject object = new JSONObject();
        try {
            object.put("_username", Pref.getValue(ServiceDetailsActivity.this, "userName", ""));
            object.put("_password", Pref.getValue(ServiceDetailsActivity.this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTask1 = new HttpJsonRequest(ServiceDetailsActivity.this,
                "https://service.example/sso/login_check", "",
                object.toString(), true,
                new HttpJsonRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String s) {
                        try {
                            if (s != null) {
                                JSONObject obj = new JSONObject(s);
                                if (obj.has("token")) {
                                    String refreshToken = obj.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    // The decoded token is expected to be JSON carrying memberCode
                                    // and roles; if decoding yields nothing, nothing is stored and
                                    // nothing is repeated.
                                    String jsonString = Utility.decoded(refreshToken);
                                    if (Utils.isNotNull(jsonString)) {
                                        JSONObject obj1 = null;
                                        try {
                                            obj1 = new JSONObject(jsonString);
                                            MySharedPreference.setSavedMemderCode(ServiceDetailsActivity.this, obj1.getString("memberCode"));
                                            MySharedPreference.setSavedAccesToken(ServiceDetailsActivity.this, refreshToken);
                                            JSONArray rolesJSON = obj1.getJSONArray("roles");
                                            String[] stringArray = new String[rolesJSON.length()];
                                            ArrayList<String> rolesList = new ArrayList<String>();
                                            for (int i = 0; i < rolesJSON.length(); i++) {
                                                rolesList.add(rolesJSON.getString(i));
                                            }
                                            // Roles are saved as a list under the role key, in the
                                            // order the token gave them.
                                            Pref.setStringList(ServiceDetailsActivity.this, rolesList, "role");
                                            Pref.setValue(ServiceDetailsActivity.this,
                                                    "userName",
                                                    Pref.getValue(ServiceDetailsActivity.this, "userName", ""));
                                            Pref.setValue(ServiceDetailsActivity.this,
                                                    "password",
                                                    Pref.getValue(ServiceDetailsActivity.this, "password", ""));

                                            // Repeats the favourite action that led to the
                                            // renewal, now with the new token.
                                            if (isAddToFavouriteCalled) {
                                                callFavouriteApi();
                                            } else {
                                                callUnFavouriteApi();
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // Pref.clearAllData is called when the decoded token
                                            // lacks one of the expected fields.
                                            Pref.clearAllData(ServiceDetailsActivity.this);
                                        }
                                    }
                                } else {
                                    String message = obj.getString("message");
                                    Utils.showToast(ServiceDetailsActivity.this, message);
                                }
                            } else {
                                Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
        mAuthTask1.execute();
    }

    /**
     * Same request shape as callFavouriteApi against the delete-favorites endpoint, with the same
     * expired-token handling. After the reply has been checked, any non-null reply sets
     * isFavourite to false and resets the icon and label, whatever the reply said.
     */
    private void callUnFavouriteApi() {
        mReqBody = new FormBody.Builder()
                .add("commerce", "" + shopDetail.getId())
                .build();

        String url = "https://service.example/%s/api/app/delete-favorites";
        String language = Pref.getValue(ServiceDetailsActivity.this,
                PrefKey.KEY_LANGUAGE, "en");
        url = url.replace("%s", language);
        mAuth = new HttpFormRequest(ServiceDetailsActivity.this, url,
                MySharedPreference.getSavedAccesToken(ServiceDetailsActivity.this), mReqBody,
                true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String s) {
                try {
                    if (s != null) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(s);

                            if (obj.has("code")) {
                                String errorCode = obj.getString("code");
                                String message = obj.getString("message");
                                if (errorCode.equalsIgnoreCase("401") &&
                                        message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    getRefreshToken("/api/app/get-member-data", "");
                                } else if (obj.getString("status").equalsIgnoreCase("success")) {
                                    Utils.showToast(ServiceDetailsActivity.this,
                                            obj.getString("message"));
                                    mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null,
                                            getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
                                    mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
                                    shopDetail.setIsFavourite("false");
                                } else {
                                    Utils.showToast(ServiceDetailsActivity.this, obj.getString("message"));
                                }
                            } else {
                                Utils.showToast(ServiceDetailsActivity.this, obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // Errors here are only printed; the reset below still runs.
                            e.printStackTrace();
                        }
                        shopDetail.setIsFavourite("false");
                        mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null,
                                getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
                        mTxtAddToFav.setText(R.string.add_to_favourites);
                    } else {
                        Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuth.execute();
    }


    /**
     * Builds a new transparent, non-cancelable dialog from dialog_share on each call. The five
     * icons and their five labels share shareClickListener; only the cancel button or a share tap
     * closes it, since back presses are ignored.
     */
    public void showShareDialog() {
        shareDialog = new Dialog(ServiceDetailsActivity.this, R.style.Theme_Transparent);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        shareDialog.setCancelable(false);
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View transferView = inflate.inflate(R.layout.dialog_share, null);


        ImageView imgFb = transferView.findViewById(R.id.imgFb);
        ImageView imgTwt = transferView.findViewById(R.id.imgTwt);
        ImageView imgInsta = transferView.findViewById(R.id.imgInsta);
        ImageView imgGoogle = transferView.findViewById(R.id.imgGoogle);
        ImageView imgYoutube = transferView.findViewById(R.id.imgYoutube);


        FancyTextview tv_FaceBook = transferView.findViewById(R.id.tv_share_fb);
        FancyTextview tv_Twt = transferView.findViewById(R.id.tv_share_twt);
        FancyTextview tv_Insta = transferView.findViewById(R.id.tv_share_insta);
        FancyTextview tv_Google = transferView.findViewById(R.id.tv_share_google);
        FancyTextview tv_You_tube = transferView.findViewById(R.id.tv_share_Youtube);

        tv_FaceBook.setOnClickListener(shareClickListener);
        imgFb.setOnClickListener(shareClickListener);
        tv_Twt.setOnClickListener(shareClickListener);
        imgTwt.setOnClickListener(shareClickListener);
        tv_Insta.setOnClickListener(shareClickListener);
        imgInsta.setOnClickListener(shareClickListener);
        tv_Google.setOnClickListener(shareClickListener);
        imgGoogle.setOnClickListener(shareClickListener);
        tv_You_tube.setOnClickListener(shareClickListener);
        imgYoutube.setOnClickListener(shareClickListener);

        Button btnCancel = transferView.findViewById(R.id.btn_cancel_share);

        btnCancel.setBackgroundResource(R.drawable.service_submit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        shareDialog.setContentView(transferView);
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // A failure to show is printed rather than thrown.
            shareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps each icon and its label to the same site link, as possibly replaced from the detail
     * reply, opens it in the browser tab, and then closes the share dialog if it is still showing.
     * Taps on any other id skip the launch but still close the dialog.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgFb:
                    shareLaunch(facebookUrl);
                    break;
                case R.id.imgInsta:
                    shareLaunch(instagramUrl);
                    break;
                case R.id.tv_share_fb:
                    shareLaunch(facebookUrl);
                    break;
                case R.id.imgTwt:
                    shareLaunch(twitterUrl);
                    break;
                case R.id.tv_share_twt:
                    shareLaunch(twitterUrl);
                    break;
                case R.id.tv_share_insta:
                    shareLaunch(instagramUrl);
                    break;
                case R.id.imgGoogle:
                    shareLaunch(googlePlusUrl);
                    break;
                case R.id.tv_share_google:
                    shareLaunch(googlePlusUrl);
                    break;
                case R.id.imgYoutube:
                    shareLaunch(youtubeUrl);
                    break;
                case R.id.tv_share_Youtube:
                    shareLaunch(youtubeUrl);
                    break;
            }
            if (shareDialog != null) {
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }

        }
    };

    /**
     * Relies on customTabsIntent built in setCustomTab during onCreate.
     */
    public void shareLaunch(String url) {
        customTabsIntent.launchUrl(ServiceDetailsActivity.this, Uri.parse(url));
    }

    /**
     * Binds to the custom tabs service of the browser in chromePackage; on connection the client
     * is stored, the browser is warmed up and a session is opened. The intent is built right after
     * the bind call with the session value held at that moment, a toolbar in dash_store colour and
     * the page title shown.
     */
    private void setCustomTab() {

        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {

                ServiceDetailsActivity.this.customTabsClient = customTabsClient;
                // warmup is called with no flags.
                ServiceDetailsActivity.this.customTabsClient.warmup(0L);
                customTabsSession = ServiceDetailsActivity.this.customTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared on disconnect; the session and intent are kept.
                ServiceDetailsActivity.this.customTabsClient = null;
            }
        };

        CustomTabsClient.bindCustomTabsService(ServiceDetailsActivity.this, chromePackage,
                customTabsConnection);


        customTabsIntent = new CustomTabsIntent.Builder(customTabsSession)
                .setToolbarColor(ContextCompat.getColor(ServiceDetailsActivity.this, R.color.dash_store))
                .setShowTitle(true)
                .build();

    }

    /**
     * Opens the maps app with a route from startPoint to endPoint. Locale.ENGLISH keeps a dot as
     * the decimal mark; e.g. 12.5,77.25 to 13,77.5 gives
     * saddr=12.500000,77.250000&daddr=13.000000,77.500000. Because the intent names a fixed
     * component, startActivity throws ActivityNotFoundException when that component is not
     * present.
     */
    public void showMap() {
        //showing Map Activity
        // Both ends are set in onMapReady; a tap before the map is ready opens nothing.
        if (startPoint == null || endPoint == null) {
            return;
        }
        String saddr = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude);
        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                Uri.parse(saddr));
        intent1.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");
        startActivity(intent1);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

    }


    /**
     * Clears characteristics, the sub-category map and reviews, cancels an earlier request that
     * has not finished, then posts the shop id, a maxdst of 20, an optional location and an
     * optional member code to the detail endpoint. When offline it only shows a toast.
     */
    public void callApiShopDetail() {

        characteristics = new ArrayList<>();
        charSubCategories = new LinkedHashMap<>();
        reviews = new ArrayList<>();

        // Cancel any previous request that is still running
        try {
            if (mAuthTask != null) {
                if (mAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
                    mAuthTask.cancel(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (Utils.isOnline(ServiceDetailsActivity.this)) {
            double lat = 0.0;
            double lng = 0.0;
            // Location is sent only when the app has one with an address and location services are
            // on; otherwise lat and lng stay 0.
            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(ServiceDetailsActivity.this) && Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                lng = MyApplication.mCurrentLocationRoot.getLongitude();
                lat = MyApplication.mCurrentLocationRoot.getLatitude();
            }
            FormBody.Builder reqBodyBuilder = new FormBody.Builder();


            reqBodyBuilder.add("shopId",""+shopSearchResult.getId());
            reqBodyBuilder.add("maxdst","20");



            // Presence is judged by longitude alone; e.g. lat 12.9 and lng 77.6 add both fields,
            // while a longitude of exactly 0 sends neither.
            if (lng != 0) {
                reqBodyBuilder.add("lat", String.valueOf(lat));
                reqBodyBuilder.add("lng", String.valueOf(lng));
            }

            // The member code is sent only for a signed-in member, which is how the reply can
            // report whether this shop is a favourite.
            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(ServiceDetailsActivity.this))) {
                reqBodyBuilder.add("member_code", MySharedPreference.getSavedMemderCode(ServiceDetailsActivity.this));
            }
            FormBody reqbody = reqBodyBuilder.build();


            String url = "https://service.example/%s/api/app/get-shops-detail";
            String language = Pref.getValue(ServiceDetailsActivity.this,
                    PrefKey.KEY_LANGUAGE, "en");
            url = url.replace("%s", language);


            mAuthTask = new HttpFormRequest(ServiceDetailsActivity.this, url, "",
                    reqbody, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String s) {
                            // Cleared first so that a later call does not try to cancel a task
                            // that has finished.
                            mAuthTask = null;
                            try {
                                if (s != null) {
                                    try {
                                        JSONObject jObj = new JSONObject(s);

                                        // The status must equal success exactly, case included,
                                        // unlike the favourite replies, which ignore case.
                                        if (jObj.getString("status").equals("success")) {

                                            JSONObject details = jObj.getJSONObject("shop_detail");
                                            JSONHandler handler1 = new JSONHandler();
                                            shopDetail = (ShopDetailBean) handler1.parse(details.toString(),
                                                    ShopDetailBean.class,
                                                    "iaonemycom.onemycom.shop.shopmodel");

                                            // vender-id is read separately and copied onto the
                                            // bean after the generic parse.
                                            if (details.has("vender-id")) {
                                                shopDetail.setVender_id(details.optString("vender-id"));
                                            }

                                            // Reviews are appended in reply order to the list
                                            // cleared at the start of this call.
                                            if (details.has("shop_reviews_list")) {
                                                JSONArray reviewsJson = details.getJSONArray("shop_reviews_list");
                                                for (int i = 0; i < reviewsJson.length(); i++) {
                                                    JSONObject reviewJson = reviewsJson.getJSONObject(i);
                                                    JSONHandler handler2 = new JSONHandler();
                                                    ShopDetailReviewBean reviewBean = (ShopDetailReviewBean) handler2.parse(reviewJson.toString(),
                                                            ShopDetailReviewBean.class,
                                                            "iaonemycom.onemycom.shop.shopmodel");
                                                    reviews.add(reviewBean);
                                                }
                                            }

                                            //social node parse section
                                            if (details.has("social")) {
                                                JSONObject social = details.getJSONObject("social");
                                                // optString yields an empty string for a missing
                                                // key, so absent or empty links keep their current
                                                // values.
                                                if (!social.optString("facebook").equals("")) {
                                                    facebookUrl = social.optString("facebook");
                                                }
                                                if (!social.optString("twitter").equals("")) {
                                                    twitterUrl = social.optString("twitter");
                                                }
                                                if (!social.optString("instagram").equals("")) {
                                                    instagramUrl = social.optString("instagram");
                                                }
                                                if (!social.optString("youtube").equals("")) {
                                                    youtubeUrl = social.optString("youtube");
                                                }

                                                if (!social.optString("googleplus").equals("")) {
                                                    googlePlusUrl = social.optString("googleplus");
                                                }
                                            }


                                            if (details.has("characteristics")) {
                                                JSONArray characArray = details.getJSONArray("characteristics");
                                                for (int i = 0; i < characArray.length(); i++) {

                                                    JSONObject gObj = characArray.getJSONObject(i);
                                                    ShopDetailCharBean bean = new ShopDetailCharBean();
                                                    bean.setChar_title(gObj.optString("char_title"));
                                                    // Every characteristic starts unchecked, as 0.
                                                    bean.setIsCheck(0);
                                                    if (gObj.has("char_subTitle")) {

                                                        JSONArray array1 = gObj.getJSONArray("char_subTitle");
                                                        // Only characteristics with at least one sub item
                                                        // get children and a map entry; every characteristic
                                                        // is added to the list.
                                                        if (array1 != null && array1.length() > 0) {
                                                            ArrayList<ShopCharSubCatBean> beanArrayList = new ArrayList<>();
                                                            for (int j = 0; j < array1.length(); j++) {
                                                                JSONHandler handler2 = new JSONHandler();
                                                                ShopCharSubCatBean subCatBean = (ShopCharSubCatBean) handler2.parse(array1.getJSONObject(j).toString(),
                                                                        ShopCharSubCatBean.class,
                                                                        "iaonemycom.onemycom.shop.shopmodel");

                                                                beanArrayList.add(subCatBean);


                                                            }
                                                            bean.setChilds(beanArrayList);
                                                            charSubCategories.put(bean.getChar_title(), beanArrayList);
                                                        }
                                                    }
                                                    characteristics.add(bean);
                                                }


                                            }

                                            //parsing Shop Baneer gallery Information

                                            if (details.has("cover_galary")){
                                                JSONArray arrBanners = details.getJSONArray("cover_galary");
                                                for (int i = 0; i < arrBanners.length(); i++) {
                                                    JSONObject objects = arrBanners.getJSONObject(i);
                                                    JSONHandler handler2 = new JSONHandler();
                                                    ShopDetailBannerBean bean = (ShopDetailBannerBean) handler2.parse(objects.toString(),
                                                            ShopDetailBannerBean.class,
                                                            "iaonemycom.onemycom.shop.shopmodel");

                                                    // Appended to the banners already held, since that
                                                    // list is not cleared here.
                                                    banners.add(bean);
                                                }
                                            }

                                            // Runs only after every section has parsed; a
                                            // JSONException in any section skips setData, and only
                                            // its trace is printed.
                                            setData();

                                        } else {
                                            String message = jObj.getString("message");
                                            Utils.showToast(ServiceDetailsActivity.this, message);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_itSeems));
                            }
                            // The page shows only once the detail has been read; its taps act on it.
                            if (shopDetail != null) {
                                mScroll.setVisibility(View.VISIBLE);
                            }
                        }
                    });


            mAuthTask.execute();
        } else {
            Utils.showToast(ServiceDetailsActivity.this, getString(R.string.msg_noInternet));
        }


    }


    /**
     * Loads the URL as a bitmap with the logo as placeholder and error image. On failure the view
     * switches to CENTER so the logo is not stretched; on success the bitmap is shown with FIT_XY.
     * Both listener methods return false, so Glide still shows the error image or delivers the
     * bitmap itself.
     */
    public void setBannerImages(String url, final ImageView imageView) {

        // loading banner image from url using Glide library
        Glide.with(this).load(url).asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(resource);

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs each lifecycle call forwarded from its host; this one and the ones
        // below pass them on after the activity's own.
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

    /**
     * The map's state is saved in its own bundle under KEY_MAP_SAVED_STATE, which onCreate reads
     * back; if saving fails, an empty bundle is still stored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapState = new Bundle();
        try {
            if (mMapView != null) {
                mMapView.onSaveInstanceState(mapState);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        outState.putBundle(KEY_MAP_SAVED_STATE, mapState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets the map release what it can when the system is low on memory.
        mMapView.onLowMemory();
    }
}
