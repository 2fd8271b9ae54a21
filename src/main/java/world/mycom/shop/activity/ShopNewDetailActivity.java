/*
 * Shows one shop's detail page. It posts the id of the search-result item from the starting intent
 * to the shop-detail endpoint, parses the reply into shopDetail, reviews, banners, characteristic
 * groups and social links, and fills the views through setData. setData also asks the MapView for
 * its map; onMapReady then downloads a driving route from the Google Directions service on one
 * AsyncTask, parses it on a second, draws the pins and route, and fits the camera to both ends.
 * Taps on the bound views arrive in onClick, which reads shopDetail and shopSearchResult. The
 * favourite toggle posts with the saved access token; on an expired-token reply it logs in again
 * with stored credentials and repeats the same toggle.
 */
package world.mycom.shop.activity;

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
import world.mycom.activity.ShopNewDirectScreenActivity;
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

public class ShopNewDetailActivity extends ShopBaseActivity implements OnMapReadyCallback {
    /**
     * Bundle key under which onSaveInstanceState stores the MapView's own state; onCreate reads it
     * back.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";
    /**
     * Characteristic groups from the detail reply, in reply order, including groups that have no
     * sub-items. The whole list is passed to the next screen.
     */
    ArrayList<ShopDetailCharBean> charGroups;

    /**
     * Sub-items keyed by group title. The LinkedHashMap keeps insertion order; a repeated title
     * replaces the earlier list but keeps its first position. Only groups with a non-empty
     * char_subTitle array get an entry.
     */
    Map<String, ArrayList<ShopCharSubCatBean>> subCategories;

    private boolean isMapChangeRequired;
    /**
     * Shared by the favourite and unfavourite calls; each call replaces it with a new request.
     */
    private HttpFormRequest mAuth;

    /**
     * Form body of the most recent favourite toggle.
     */
    private FormBody mReqBody;

    private ShopDetailReviewAdapter mAdapter;

    /**
     * Padding in pixels passed to newLatLngBounds, so both pins sit inside the map edge rather
     * than on it.
     */
    int mapPadding = 50;

    /**
     * Created afresh by each showShareDialog call; shareClickListener dismisses it after a share
     * tap.
     */
    Dialog shareDialog;
    /**
     * Set when the custom tabs service connects and cleared on disconnect.
     */
    CustomTabsClient customTabsClient;

    CustomTabsSession customTabsSession;

    CustomTabsServiceConnection customTabsConnection;

    /**
     * Built once in setCustomTab and reused by every shareLaunch.
     */
    CustomTabsIntent customTabsIntent;

    /**
     * Snapshot of the app-wide current location taken in onCreate and used by onMapReady as the
     * route start. callApiShopDetail reads the shared value directly instead.
     */
    LocationBean location;

    /**
     * Records which toggle was last requested, so getRefreshToken can repeat the same call once a
     * new token arrives.
     */
    private boolean isAddToFavouriteCalled;

    /**
     * Reset by each callApiShopDetail and filled from shop_reviews_list; setData hands it to a new
     * adapter.
     */
    ArrayList<ShopDetailReviewBean> reviews = new ArrayList<>();
    /**
     * Cover gallery items. Only the first two are shown, in the two banner image views.
     */
    ArrayList<ShopDetailBannerBean> banners = new ArrayList<>();
    /**
     * Null until the first successful detail reply; setData, onClick and the favourite calls read
     * it.
     */
    ShopDetailBean shopDetail;

    /**
     * The item passed under detail_data. Its id keys the detail request and is forwarded to the
     * media, schedule, events, catalogue and review screens.
     */
    ShopSeachResultBean shopSearchResult;

    /**
     * Package that setCustomTab binds the custom tabs service to.
     */
    String chromePackage = "com.android.chrome";
    /**
     * Default share targets. Each is replaced by the matching non-empty entry in the reply's
     * social object.
     */
    String twitterUrl = "https://twitter.com/";
    String instagramUrl = "https://www.instagram.com/?hl=en";
    String facebookUrl = "https://es-la.facebook.com/";
    String googlePlusUrl = "https://plus.google.com/";
    String youtubeUrl = "https://www.youtube.com/?gl=IN";

    /**
     * Set in onMapReady, which also starts the route tasks, so drawRoute always finds it assigned.
     */
    private GoogleMap mGoogleMap;

    /**
     * ShopNewDetailActivity$$ViewBinder fills these fields through ButterKnife.bind in onCreate,
     * so they must keep package access for it to assign them.
     */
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
    @BindView(R.id.img_banner_shop_detail)
    ImageView mImgBannerShopDetail;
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
     * Route ends, both set in onMapReady; (0,0) is used when the location or the shop detail is
     * missing.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * drawRoute fills builder with both ends and stores the result in bounds. bounds is a field so
     * the map-loaded callback can reuse it.
     */
    private LatLngBounds bounds;
    private LatLngBounds.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must already have set the base layout, or this container would not be
        // found.
        ViewGroup mainView = (ViewGroup) findViewById(R.id.frame_container_shop);
        // With attachToRoot true, inflate returns the container itself. ButterKnife therefore
        // searches the whole container, which now holds the detail layout.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_new_shop_detail, mainView, true));

        Intent intent = getIntent();
        // Callers must supply a ShopSeachResultBean under detail_data, because callApiShopDetail
        // reads its id straight away.
        shopSearchResult = (ShopSeachResultBean) intent.getSerializableExtra("detail_data");
        location = MyApplication.mCurrentLocationRoot;

        // MapView gets its own saved bundle rather than the activity's. Its onCreate must be
        // forwarded before any other MapView lifecycle call.
        Bundle mapViewSavedInstanceState = savedInstanceState != null ? savedInstanceState.getBundle(KEY_MAP_SAVED_STATE) : null;
        mMapView.onCreate(mapViewSavedInstanceState);

        final MyCustomLayoutManager mLayoutManager = new MyCustomLayoutManager(ShopNewDetailActivity.this, LinearLayoutManager.VERTICAL, 20000);
        mLayoutManager.setScrollEnabled(false);
        mRvReviewShop.addItemDecoration(new GridSpacingItemDecoration(2, 1, true, 0));
        mRvReviewShop.setHasFixedSize(true);
        mRvReviewShop.setItemAnimator(new DefaultItemAnimator());
        mRvReviewShop.setLayoutManager(mLayoutManager);

        // Run before the detail request, so the share intent exists before any share tap can reach
        // shareLaunch.
        setCustomTab();

        // The reply arrives asynchronously; the views are filled only in the request's callback,
        // through setData.
        callApiShopDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Toolbar and the inherited bottomlayout are set on every start, so this page's chrome
        // comes back when returning from another screen.
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
        bottomlayout.setVisibility(View.GONE);
    }

    /**
     * In the share dialog each network has both an icon and a label. Both ids open the same URL
     * field, which the detail reply's social links may have replaced.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgTwt:
                    shareLaunch(twitterUrl);
                    break;
                case R.id.tv_share_twt:
                    shareLaunch(twitterUrl);
                    break;
                case R.id.imgFb:
                    shareLaunch(facebookUrl);
                    break;
                case R.id.tv_share_fb:
                    shareLaunch(facebookUrl);
                    break;
                case R.id.imgInsta:
                    shareLaunch(instagramUrl);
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

            // The dialog closes after any tap that reaches this listener, including ids not listed
            // above.
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * The ids listed here match the fourteen click views wired by the binder. Cases that read
     * shopDetail rely on the page staying hidden until the detail reply has set it.
     */
    @OnClick({R.id.txtCall, R.id.imgNextScreen, R.id.txtOffer, R.id.txtShare, R.id.txtWriteReview, R.id.img_nextBnr,
            R.id.txtAddToFav, R.id.txtShopSite, R.id.img_email_detail, R.id.txtShopTime, R.id.txtCatelog, R.id.linDirection,
            R.id.txtShopEvent, R.id.rl_ecommerce})
    public void onClick(View viewId) {
        Utils.ButtonClickEffect(viewId);
        Intent intent;
        int vid = viewId.getId();
        switch (vid) {
            case R.id.img_nextBnr:
                intent = new Intent(this, ShopMediaActivity.class);
                // Ids are sent to the next screens as strings; an id of 42 is sent as "42".
                intent.putExtra("shopId", "" + shopSearchResult.getId());
                startActivity(intent);
                break;
            case R.id.txtCall:
                callEvent();
                break;
            case R.id.linDirection:
                showMap();
                break;
            case R.id.img_email_detail:
                // Mail is offered only when the shop has an address. The mailto URI carries it as
                // the recipient, and the chooser lets the user pick an app.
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
                intent = new Intent(this, ScheduleActivity.class);
                intent.putExtra("shopId", "" + shopSearchResult.getId());
                startActivity(intent);
                // Slide animation: the new screen enters from the right and this one leaves to the
                // left.
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.txtShopSite:
                Utils.showAlertDialog(ShopNewDetailActivity.this, getResources().getString(R.string.alert_shop_web));
                break;
            case R.id.imgNextScreen:
                Utils.ButtonClickEffect(viewId);
                intent = new Intent(this, ShopNewDirectScreenActivity.class);
                // charGroups is an ArrayList and subCategories a LinkedHashMap, so both are
                // Serializable and can travel as extras. The cast only selects the Serializable
                // overload of putExtra.
                intent.putExtra("group_data", charGroups);
                intent.putExtra("cat_data", (Serializable) subCategories);
                startActivity(intent);
                break;
            case R.id.txtShopEvent:
                intent = new Intent(this, ShopEventsActivity.class);
                intent.putExtra("shopId", "" + shopSearchResult.getId());
                startActivity(intent);
                break;
            case R.id.rl_ecommerce:
                // Without a vendor id, no seller screen is opened and an alert is shown instead.
                if (Utils.isNotNullOrBlank(shopDetail.getVender_id())) {
                    intent = new Intent(this, SellerDetailActivity.class);
                    intent.putExtra("vendor_id", shopDetail.getVender_id());
                    intent.putExtra("email", "");
                    startActivity(intent);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    Utils.showAlertDialog(ShopNewDetailActivity.this, getResources().getString(R.string.alert_shop_vendor));
                }

                break;
            case R.id.txtCatelog:
                intent = new Intent(this, ShopCatelogActivity.class);
                intent.putExtra("shopId", "" + shopSearchResult.getId());
                startActivity(intent);
                break;
            case R.id.txtAddToFav:
                // A saved access token counts as being logged in. Without one, the login alert is
                // shown and no request is sent.
                boolean isLoginFlag = Utils.isNotNull(MySharedPreference.getSavedAccesToken(ShopNewDetailActivity.this));
                if (isLoginFlag) {
                    // The current favourite state picks the toggle: "false" in any case adds the
                    // favourite, and any other value removes it. The flag records the choice so a
                    // token-refresh retry repeats it.
                    if (shopDetail.getIsFavourite().equalsIgnoreCase("false")) {
                        isAddToFavouriteCalled = true;
                        callFavouriteApi();
                    } else {
                        isAddToFavouriteCalled = false;
                        callUnFavouriteApi();
                    }
                } else {
                    Utility.showAlertDialogForLogin(ShopNewDetailActivity.this, getString(R.string.alert_login));
                }
                break;
            case R.id.txtWriteReview:
                boolean isLoginFlag1 = Utils.isNotNull(MySharedPreference.getSavedAccesToken(ShopNewDetailActivity.this));
                if (isLoginFlag1) {
                    // The review dialog receives the store label and the shop id.
                    FragmentManager fm = getSupportFragmentManager();
                    WriteReviewFragment.
                            newInstance(getResources().getString(R.string.dash_store), shopSearchResult.getId())
                            .show(fm, "dialog");
                } else {
                    Utility.showAlertDialogForLogin(ShopNewDetailActivity.this, getString(R.string.alert_login));
                }
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialler with the shop's number filled in, for example "tel:5551234".
     * It places no call, so no CALL_PHONE permission is needed.
     */
    private void callEvent() {
        Uri number = Uri.parse("tel:" + shopDetail.getPhone());
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    /**
     * From API 23, CALL_PHONE is checked at runtime. If it is missing, this starts the system
     * request with code 1 and returns false at once, before the user answers. Below 23,
     * permissions are granted at install, so it returns true.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.error("TAG", "Permission is granted");
                return true;
            } else {

                Log.error("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else {
            Log.error("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Request code 1 matches the CALL_PHONE request above. The outcome is only logged; a grant
     * does not retry any action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.error("System dialog_slide_out", "Permission granted");
                } else {
                    Log.error("System dialog_slide_out", "Permission denied");
                }
                break;
        }
    }

    /**
     * Called once the map requested by getMapAsync in setData is ready, so shopDetail is normally
     * set by then. getLat and getLng must hold decimal strings such as "12.97", or parseDouble
     * throws. A fresh bounds builder is made here for drawRoute to fill. The route download starts
     * here so the map exists when drawRoute uses it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Zoom buttons are hidden; the camera is positioned by drawRoute instead.
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        builder = new LatLngBounds.Builder();
        if(location != null) {
            startPoint = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            startPoint = new LatLng(0.0,0.0);
        }

        if(shopDetail != null) {
            endPoint = new LatLng(Double.parseDouble(shopDetail.getLat()), Double.parseDouble(shopDetail.getLng()));
        } else {
            endPoint= new LatLng(0.0,0.0);
        }

        String url = getDirectionsUrl(startPoint, endPoint);

        DownloadDirectionTask downloadTask = new DownloadDirectionTask();

        // Start downloading json data from Google Directions API
        downloadTask.execute(new String[]{url});
    }

    /**
     * Coordinates are joined using plain double-to-string conversion. Origin (1.5, 2.0) and
     * destination (3.0, 4.25) give the query
     * origin=1.5,2.0&destination=3.0,4.25&sensor=false&mode=driving, appended to the JSON
     * directions endpoint.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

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
     * Reads the whole response body line by line and joins the lines without separators, which the
     * JSON parser accepts. Any failure while connecting or reading is logged, and the method
     * returns the empty string. Only an IOException from closing the stream in finally escapes.
     */
    private String downloadUrl(String strUrl) throws IOException {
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
     * Raw AsyncTask. onMapReady passes a String[] to execute, and that array itself becomes the
     * varargs Object[], so the cast in doInBackground succeeds. Passing a lone String would wrap
     * it in an Object[] and the cast would fail.
     */
    private class DownloadDirectionTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread, so the blocking network read is allowed here.
            return fetchDirections((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // onPostExecute runs on the main thread, where the next AsyncTask has to be started.
            handleResult((String) o);
        }

        protected String fetchDirections(String... url) {
            String data = "";
            try {
                // On failure the empty string still goes on to the parser, which cannot build JSON
                // from it and returns null.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                android.util.Log.d("Background Task", e.toString());
            }
            return data;
        }

        protected void handleResult(String result) {
            super.onPostExecute(result);
            // Parsing runs as a second background step; its result comes back to the main thread
            // for drawing.
            ParserTask parserTask = new ParserTask();
            parserTask.execute(new String[]{result});
        }
    }

    /**
     * Parses the directions JSON off the main thread and draws the result on it.
     */
    private class ParserTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return parseRoutes((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            drawRoute((List) o);
        }

        /**
         * Returns null when the text is not valid JSON, such as the empty string from a failed
         * download. Otherwise DirectionsJSONParser gives a list of routes, each a list of maps
         * holding lat and lng strings.
         */
        protected List<List<HashMap<String, String>>> parseRoutes(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        /**
         * With no routes, only the user pin at startPoint and the shop pin at endPoint are placed.
         * Otherwise each route's points become LatLng values for a blue geodesic polyline 5 pixels
         * wide. Both ends go into the bounds builder in either branch, so the camera frames at
         * least the two pins.
         */
        protected void drawRoute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            if(result == null || result.size() <= 0) {
                mGoogleMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));
                mGoogleMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_pin)));
                MarkerOptions options1 = new MarkerOptions().position(startPoint);
                builder.include(options1.getPosition());
                MarkerOptions options2 = new MarkerOptions().position(endPoint);
                builder.include(options2.getPosition());
            } else {
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        // Each point map must carry lat and lng as decimal strings; a missing key
                        // makes parseDouble throw on null.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    mGoogleMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));
                    mGoogleMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_pin)));
                    MarkerOptions options1 = new MarkerOptions().position(startPoint);
                    builder.include(options1.getPosition());
                    MarkerOptions options2 = new MarkerOptions().position(endPoint);
                    builder.include(options2.getPosition());
                    lineOptions.addAll(points);
                    lineOptions.width(5);
                    lineOptions.color(Color.parseColor("#1170C9"));
                    lineOptions.geodesic(true);
                }
                if (lineOptions != null) {
                    mGoogleMap.addPolyline(lineOptions);
                }
            }
            // build throws when nothing was included, but both branches above add the two ends, so
            // it always has those points.
            bounds = builder.build();
            CameraUpdateFactory.newLatLngBounds(bounds, mapPadding);
            try {
                // newLatLngBounds with padding throws IllegalStateException while the map has not
                // been laid out yet. The fallback waits for the map-loaded callback and animates
                // then.
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding));
            } catch (IllegalStateException e) {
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

    /**
     * Fills the views from shopDetail, banners and reviews. It must run on the main thread after a
     * successful detail reply, because it reads shopDetail without a null check. It also requests
     * the map, which leads to onMapReady and the route download.
     */
    public void setData() {
        mMapView.getMapAsync(this);
        // Banner slot one uses the first gallery image and slot two the second; a missing URL
        // shows the stacked logo. With no gallery items, both slots keep their layout contents.
        if(!banners.isEmpty()) {
            if (Utils.isNotNull(banners.get(0).getImageURL())) {
                setBannerImages(banners.get(0).getImageURL(), mImgBannerShopDetail);
            } else {
                mImgBannerShopDetail.setImageResource(R.drawable.my_com_logos_stacked);
            }
            if(banners.size() > 1 && Utils.isNotNull(banners.get(1).getImageURL())) {
                setBannerImages(banners.get(1).getImageURL(), mImgBannerShopDetail1);
            } else {
                mImgBannerShopDetail1.setImageResource(R.drawable.my_com_logos_stacked);
            }
        }
        // The shop's own image goes to mImgFabDetail, with the stacked logo as both placeholder
        // and error image.
        if(Utils.isNotNull(shopDetail.getImage())) {
            Utils.loadImage(ShopNewDetailActivity.this, shopDetail.getImage(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, mImgFabDetail);
        } else {
            mImgFabDetail.setImageResource(R.drawable.my_com_logos_stacked);
        }
        if(Utils.isNotNull(shopDetail.getDistance())) {
            mTxtShopDistance.setText(shopDetail.getDistance());
        } else {
            mTxtShopDistance.setVisibility(View.GONE);
        }

        mTxtShopTitle.setText(shopDetail.getName());
        mTxtShopCategory.setText(shopDetail.getCategory());
        // A blank or missing rating shows 0 stars; "4.5" shows four and a half.
        float rating = Utils.isNotNullOrBlank(shopDetail.getRating()) ? Float.valueOf(shopDetail.getRating()) : 0;
        mRbProdcutReview.setVisibility(View.VISIBLE);
        mRbProdcutReview.setRating(rating);
        Utility.setRatingBarColorForShop(mRbProdcutReview);
        // For example, 12 total reviews reads "12 Reviews".
        String revewText = shopDetail.getTotal_reviews() + " Reviews";
        mTxtReview.setText(revewText);
        mTxtShopAddress.setText(shopDetail.getAddress());
        // Sets the distance text again without changing visibility, so a view hidden above stays
        // hidden.
        mTxtShopDistance.setText(shopDetail.getDistance());
        mBtnOpen.setVisibility(View.VISIBLE);
        // Status "open" in any case gets the dash_product colour, and every other status gets red;
        // the status text itself is shown unchanged. The two-argument getColor exists only from
        // API 23, hence the version split.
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

        // An empty description also makes mViewLine2 INVISIBLE, which keeps its space in the
        // layout.
        if (Utils.isNotNullOrBlank(shopDetail.getShop_description())) {
            mTxtShopDescFull.setText(shopDetail.getShop_description());
        } else {
            mTxtShopDescFull.setText("");
            mViewLine2.setVisibility(View.INVISIBLE);
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (shopDetail.getIsAffiliated().equalsIgnoreCase("true")) {
            mImgAffil.setVisibility(View.VISIBLE);
        } else {
            mImgAffil.setVisibility(View.INVISIBLE);
        }
        // The earn_cashback value is followed by a space and the card_cashback string.
        mTvCashbackDetail.setText(shopDetail.getEarn_cashback() + " " + getResources().getString(R.string.card_cashback));

        // Only the icon differs between the favourite and non-favourite states; text and grey
        // colour are the same in both.
        if (shopDetail.getIsFavourite().equalsIgnoreCase("true")) {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fav_sel_shop), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        } else {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        }

        if(reviews.isEmpty()) {
            mTxtReviewTitle.setText(getResources().getString(R.string.no_reviews));
        } else {
            mTxtReviewTitle.setText(getResources().getString(R.string.prod_review));
        }
        // A new adapter is made each time setData runs, over the reviews list rebuilt by
        // callApiShopDetail.
        mAdapter = new ShopDetailReviewAdapter(reviews, this);
        mRvReviewShop.setAdapter(mAdapter);
    }

    /**
     * Posts the shop id as commerce, with the saved access token. The language preference fills
     * the %s path segment and defaults to en, so a saved "fr" targets the fr path. A 401 whose
     * message equals Constants.AUTH_EXPIRED triggers getRefreshToken, which repeats this call if
     * the login succeeds. Any other reply with a code is judged by its status field; success marks
     * the shop a favourite and recolours the button.
     */
    private void callFavouriteApi() {
        mReqBody = new FormBody.Builder()
                .add("commerce", shopDetail.getId() + "")
                .build();
        String shopFav = "https://api.example/%s/api/shopapp/add-favorites";
        shopFav = shopFav.replace("%s", Pref.getValue(ShopNewDetailActivity.this, PrefKey.KEY_LANGUAGE, "en"));
        mAuth = new HttpFormRequest(ShopNewDetailActivity.this, shopFav,
                MySharedPreference.getSavedAccesToken(ShopNewDetailActivity.this),
                mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {

            @Override
            public void asyncTaskComplted(String result) {
                try {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);

                            if (object.has("code")) {
                                String resultCode = object.getString("code");
                                String message = object.getString("message");

                                // Both the code and the message must match; a 401 with any other
                                // message falls through to the status check.
                                if (resultCode.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED))
                                    getRefreshToken("/api/shopapp/get-member-data", "");
                                else {
                                    String status = object.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        Utils.showToast(ShopNewDetailActivity.this, object.getString("message"));
                                        // Updating shopDetail here means the next tap on the
                                        // button takes the unfavourite branch.
                                        shopDetail.setIsFavourite("true");
                                        mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fav_sel_shop), null, null);
                                        mTxtAddToFav.setTextColor(getResources().getColor(R.color.shop_toolbar));
                                    } else {
                                        Utils.showToast(ShopNewDetailActivity.this, object.getString("message"));
                                    }
                                }
                            } else {
                                // A reply without a code field is only shown as a toast; status is
                                // not read for it.
                                Utils.showToast(ShopNewDetailActivity.this, object.getString("message"));
                            }
                        } catch (Exception e) {
                            // Missing keys such as status or message throw JSONException and end
                            // up here with the generic message.
                            e.printStackTrace();
                            Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    } else {
                        Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                }

            }
        });

        mAuth.execute();
    }

    /**
     * Logs in again with the stored user name and password. On a token reply it decodes the token
     * to store the member code, token and roles, then repeats whichever favourite toggle
     * isAddToFavouriteCalled records. A reply without a token is shown as its message. A token
     * that decodes but lacks memberCode or roles clears all saved preferences.
     */
    public void getRefreshToken(String api, String lang) {

        String url = "https://api.example/authsystem/sso/login_check";

        JSONObject object = new JSONObject();
        try {
            object.put("_username", Pref.getValue(this, "userName", ""));
            object.put("_password", Pref.getValue(this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTask1 = new HttpJsonRequest(ShopNewDetailActivity.this, url, "", object.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String result) {
                try {
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        if (object.has("token")) {
                            String token = object.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // Utility.decoded turns the token into JSON text. If the result fails
                            // the isNotNull check, nothing is stored and no retry happens.
                            String decoded = Utility.decoded(token);
                            if (Utils.isNotNull(decoded)) {
                                try {
                                    JSONObject decodedData = new JSONObject(decoded);

                                    String memberCode = decodedData.getString("memberCode");
                                    MySharedPreference.setSavedMemderCode(ShopNewDetailActivity.this, memberCode);
                                    // The new token is saved before the retry below, which reads
                                    // it through getSavedAccesToken.
                                    MySharedPreference.setSavedAccesToken(ShopNewDetailActivity.this, token);
                                    final JSONArray role = decodedData.getJSONArray("roles");
                                    final String[] roles = new String[role.length()];
                                    ArrayList<String> arr = new ArrayList<>();
                                    for (int i = 0; i < role.length(); i++) {
                                        arr.add(role.getString(i));
                                    }
                                    // Roles are saved as a string list under role, in token order.
                                    Pref.setStringList(ShopNewDetailActivity.this, arr, "role");
                                    Pref.setValue(ShopNewDetailActivity.this, "userName", Pref.getValue(ShopNewDetailActivity.this, "userName", ""));
                                    Pref.setValue(ShopNewDetailActivity.this, "password", Pref.getValue(ShopNewDetailActivity.this, "password", ""));
                                    // The retry uses the same flag that onClick set, so an add
                                    // stays an add and a removal stays a removal.
                                    if (isAddToFavouriteCalled) {
                                        callFavouriteApi();
                                    } else {
                                        callUnFavouriteApi();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A decode result without the expected keys wipes every saved
                                    // preference, including the credentials read above.
                                    Pref.clearAllData(ShopNewDetailActivity.this);
                                }
                            }
                        } else {
                            String message = object.getString("message");
                            Utils.showToast(ShopNewDetailActivity.this, message);
                        }
                    } else {
                        Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });

        mAuthTask1.execute();
    }

    /**
     * Mirror of callFavouriteApi against the delete-favorites path, with the same body, token,
     * language rule and expired-token retry. On success the button returns to the plain icon and
     * grey text, and shopDetail is marked "false", so the next tap adds the favourite again.
     */
    private void callUnFavouriteApi() {
        mReqBody = new FormBody.Builder()
                .add("commerce", shopDetail.getId() + "")
                .build();
        String shopFav = "https://api.example/%s/api/shopapp/delete-favorites";
        shopFav = shopFav.replace("%s", Pref.getValue(ShopNewDetailActivity.this, PrefKey.KEY_LANGUAGE, "en"));
        mAuth = new HttpFormRequest(ShopNewDetailActivity.this, shopFav,
                MySharedPreference.getSavedAccesToken(ShopNewDetailActivity.this),
                mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {

            @Override
            public void asyncTaskComplted(String result) {
                try {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);

                            if (object.has("code")) {
                                String resultCode = object.getString("code");
                                String message = object.getString("message");

                                if (resultCode.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED))
                                    getRefreshToken("/api/shopapp/get-member-data", "");
                                else {
                                    String status = object.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        Utils.showToast(ShopNewDetailActivity.this, object.getString("message"));
                                        mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_detail_fav), null, null);
                                        mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
                                        mTxtAddToFav.setText(R.string.add_to_favourites);
                                        // The state changes only after a success reply; a failure
                                        // leaves the button and shopDetail as they were.
                                        shopDetail.setIsFavourite("false");
                                    } else {
                                        Utils.showToast(ShopNewDetailActivity.this, object.getString("message"));
                                    }
                                }
                            } else {
                                Utils.showToast(ShopNewDetailActivity.this, object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    } else {
                        Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });

        mAuth.execute();
    }


    /**
     * Builds a new full-screen transparent dialog on every call and stores it in shareDialog, so
     * the share listener can dismiss it. The dialog is not cancelable, so the back key does not
     * close it; only the cancel button or a share tap does.
     */
    public void showShareDialog() {
        shareDialog = new Dialog(this, R.style.Theme_Transparent);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        shareDialog.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because setContentView below attaches it to the dialog.
        View dialogView = inflater.inflate(R.layout.dialog_share, null);

        ImageView imgFb = (ImageView) dialogView.findViewById(R.id.imgFb);
        ImageView imgTwt = (ImageView) dialogView.findViewById(R.id.imgTwt);
        ImageView imageInsta = (ImageView) dialogView.findViewById(R.id.imgInsta);
        ImageView imageGoogle = (ImageView) dialogView.findViewById(R.id.imgGoogle);
        ImageView imageYoutube = (ImageView) dialogView.findViewById(R.id.imgYoutube);

        FancyTextview tvShareFb = (FancyTextview) dialogView.findViewById(R.id.tv_share_fb);
        FancyTextview tvShareTwt = (FancyTextview) dialogView.findViewById(R.id.tv_share_twt);
        FancyTextview tvShareInsta = (FancyTextview) dialogView.findViewById(R.id.tv_share_insta);
        FancyTextview tvShareGoogle = (FancyTextview) dialogView.findViewById(R.id.tv_share_google);
        FancyTextview tvShareYoutube = (FancyTextview) dialogView.findViewById(R.id.tv_share_Youtube);

        // Each network's icon and label share one listener, which maps both ids to the same URL.
        tvShareFb.setOnClickListener(shareClickListener);
        imgFb.setOnClickListener(shareClickListener);
        tvShareTwt.setOnClickListener(shareClickListener);
        imgTwt.setOnClickListener(shareClickListener);
        tvShareInsta.setOnClickListener(shareClickListener);
        imageInsta.setOnClickListener(shareClickListener);
        tvShareGoogle.setOnClickListener(shareClickListener);
        imageGoogle.setOnClickListener(shareClickListener);
        tvShareYoutube.setOnClickListener(shareClickListener);
        imageYoutube.setOnClickListener(shareClickListener);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel_share);
        // The cancel button gets the shop's submit background.
        btnCancel.setBackgroundResource(R.drawable.shop_submit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        shareDialog.setContentView(dialogView);
        Runtime.getRuntime().gc();
        System.gc();
        // Any exception from show is printed rather than thrown.
        try {
            shareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * appPackage holds one of the share URL fields. It is parsed as a URI and opened in a custom
     * tab, using the intent built in setCustomTab.
     */
    public void shareLaunch(String appPackage) {
        customTabsIntent.launchUrl(ShopNewDetailActivity.this, Uri.parse(appPackage));
    }

    /**
     * Binds to the custom tabs service in chromePackage. The connection arrives later; it then
     * warms the service up and opens a session. The intent is built right away, with the
     * dash_store toolbar colour and the page title shown.
     */
    private void setCustomTab() {
        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
                customTabsClient = client;
                //Pre-warming
                customTabsClient.warmup(0L);
                // A null callback means navigation events from the tab are not reported back.
                customTabsSession = customTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared; the session and the intent keep the values they had.
                customTabsClient = null;
            }
        };

        // Binding is asynchronous; the connection callbacks above run once the service answers.
        CustomTabsClient.bindCustomTabsService(this, chromePackage, customTabsConnection);
        customTabsIntent = new CustomTabsIntent.Builder(customTabsSession)
                .setToolbarColor(ContextCompat.getColor(ShopNewDetailActivity.this, R.color.dash_store))
                .setShowTitle(true)
                .build();
    }

    public void showMap() {
        // Both ends are set in onMapReady; a tap before the map is ready opens nothing.
        if (startPoint == null || endPoint == null) {
            return;
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. %f
        // prints six decimals, so (12.5, 77.25) becomes 12.500000,77.250000.
        String mapUrl = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f", startPoint.latitude, startPoint.longitude,
                endPoint.latitude, endPoint.longitude);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        // Names the maps app's activity directly, so the link opens there rather than in a
        // chooser.
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(mapIntent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * mAuthTask is the detail request in flight and becomes null once its callback starts;
     * mAuthTask1 is the login request made by getRefreshToken.
     */
    private HttpFormRequest mAuthTask;
    private HttpJsonRequest mAuthTask1;

    /**
     * Fetches the shop detail and rebuilds charGroups, subCategories and reviews from it. Any
     * earlier detail request still running is cancelled first, so only one callback fills the
     * lists. When offline, it only shows the no-internet message.
     */
    public void callApiShopDetail() {
        charGroups = new ArrayList<>();
        subCategories = new LinkedHashMap<>();
        reviews = new ArrayList<>();
        try {
            if (mAuthTask != null) {
                if (mAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
                    mAuthTask.cancel(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isOnline(this)) {
            // Coordinates are sent only when a current location exists, location services are on
            // and that location has an address. A longitude of exactly 0 counts as no location:
            // lat and lng are then left out, and the server gets only shopId, maxdst and any
            // member code.
            double pickUlat = 0.0;
            double pickUlng = 0.0;

            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                    pickUlng = MyApplication.mCurrentLocationRoot.getLongitude();
                    pickUlat = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            }

            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("shopId", "" + shopSearchResult.getId());
            formBuilder.add("maxdst", "20");
            if (pickUlng != 0) {
                formBuilder.add("lat", String.valueOf(pickUlat));
                formBuilder.add("lng", String.valueOf(pickUlng));
            }

            // The member code is added only when one has been saved, for example by
            // getRefreshToken.
            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                formBuilder.add("member_code", MySharedPreference.getSavedMemderCode(this));
            }

            FormBody mBody = formBuilder.build();

            String path = "https://api.example/%s/api/shopapp/get-shops-detail";
            path = path.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));

            // Passes an empty string where the favourite calls pass the access token.
            mAuthTask = new HttpFormRequest(this, path, "", mBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    // Cleared first, so a later call does not try to cancel a task that has
                    // finished.
                    mAuthTask = null;
                    try {
                        if (result != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                // Unlike the favourite replies, the status match here is
                                // case-sensitive.
                                if (status.equals("success")) {

                                    JSONObject detail = jsonObject.getJSONObject("shop_detail");
                                    // JSONHandler maps the shop_detail object onto ShopDetailBean.
                                    // When vender-id is present, it is then copied in by hand and
                                    // overrides whatever the mapping set.
                                    shopDetail = (ShopDetailBean) new JSONHandler().parse(detail.toString(), ShopDetailBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                    if(detail.has("vender-id")) {
                                        shopDetail.setVender_id(detail.optString("vender-id"));
                                    }
                                    // Each review object is mapped separately and appended in
                                    // reply order.
                                    if (detail.has("shop_reviews_list")) {
                                        JSONArray arrayReview = detail.getJSONArray("shop_reviews_list");
                                        for (int i = 0; i < arrayReview.length(); i++) {
                                            reviews.add((ShopDetailReviewBean) new JSONHandler().parse(arrayReview.getJSONObject(i).toString(), ShopDetailReviewBean.class, "iaonemycom.onemycom.shop.shopmodel"));
                                        }
                                    }

                                    // A social link overrides its default only when present and
                                    // non-empty; optString returns "" for a missing key, so absent
                                    // entries keep the defaults.
                                    if (detail.has("social")) {
                                        JSONObject jsonObject1 = detail.getJSONObject("social");
                                        if (!jsonObject1.optString("facebook").equals("")) {
                                            facebookUrl = jsonObject1.optString("facebook");
                                        }
                                        if (!jsonObject1.optString("twitter").equals("")) {
                                            twitterUrl = jsonObject1.optString("twitter");
                                        }
                                        if (!jsonObject1.optString("instagram").equals("")) {
                                            instagramUrl = jsonObject1.optString("instagram");
                                        }
                                        if (!jsonObject1.optString("youtube").equals("")) {
                                            youtubeUrl = jsonObject1.optString("youtube");
                                        }
                                        if (!jsonObject1.optString("googleplus").equals("")) {
                                            googlePlusUrl = jsonObject1.optString("googleplus");
                                        }
                                    }
                                    // Every characteristic becomes a group with isCheck 0. Its
                                    // children are attached, and recorded in subCategories, only
                                    // when char_subTitle is a non-empty array.
                                    if (detail.has("characteristics")) {
                                        JSONArray gp = detail.getJSONArray("characteristics");
                                        for (int i = 0; i < gp.length(); i++) {
                                            JSONObject obj = gp.getJSONObject(i);
                                            ShopDetailCharBean group = new ShopDetailCharBean();
                                            group.setChar_title(obj.optString("char_title"));
                                            group.setIsCheck(0);
                                            if (obj.has("char_subTitle")) {
                                                JSONArray ch = obj.getJSONArray("char_subTitle");
                                                if (ch != null && ch.length() > 0) {
                                                    ArrayList<ShopCharSubCatBean> list = new ArrayList<>();
                                                    for (int k = 0; k < ch.length(); k++) {
                                                        JSONObject ob = ch.getJSONObject(k);
                                                        list.add((ShopCharSubCatBean) new JSONHandler().parse(ob.toString(), ShopCharSubCatBean.class, "iaonemycom.onemycom.shop.shopmodel"));
                                                    }
                                                    group.setChilds(list);
                                                    subCategories.put(group.getChar_title(), list);
                                                }
                                            }
                                            // A group is added even when it has no children, so
                                            // charGroups can be longer than subCategories.
                                            charGroups.add(group);

                                        }
                                    }
                                    // cover_galary items feed the two banner slots in setData.
                                    if(detail.has("cover_galary")) {
                                        JSONArray array = detail.getJSONArray("cover_galary");
                                        for(int i=0; i<array.length(); i++) {
                                            banners.add((ShopDetailBannerBean) new JSONHandler().parse(array.getJSONObject(i).toString(), ShopDetailBannerBean.class, "iaonemycom.onemycom.shop.shopmodel"));
                                        }
                                    }
                                    // Runs only on a success reply. Exceptions thrown from it land
                                    // in the outer catch and show the generic message.
                                    setData();

                                } else {
                                    String message = jsonObject.getString("message");
                                    Utils.showToast(ShopNewDetailActivity.this, message);
                                }

                            } catch (JSONException e) {
                                // A malformed reply is only printed; no message is shown.
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ShopNewDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                    // The page shows only once the detail has been read; its taps act on it.
                    if (shopDetail != null) {
                        mScroll.setVisibility(View.VISIBLE);
                    }

                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Loads a banner URL as a bitmap, with the stacked logo as placeholder and error image. On
     * failure the view is set to CENTER so the logo keeps its size, and the listener returns false
     * so Glide still shows the error image. On success the custom target switches to FIT_XY and
     * sets the bitmap, filling the view.
     */
    public void setBannerImages(String storeImage, final ImageView imageView) {
        Glide.with(this)
                .load(storeImage)
                .asBitmap()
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
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean
                            isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets the target below handle the bitmap.
                        return false;
                    }

                }).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The scale type is set just before the bitmap, so the failure path's CENTER does
                // not carry over to a later successful load.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * MapView needs each activity lifecycle call forwarded: resume and pause here, then destroy,
     * save and low memory below.
     */
    @Override
    public void onResume() {
        super.onResume();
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
        // Forwarded so the map releases its resources together with the activity.
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into its own bundle, so onCreate can hand exactly that bundle back to
        // MapView.onCreate. If saving fails, an empty bundle is stored.
        Bundle mapViewBundle = new Bundle();
        try {
            if (mMapView != null)
                mMapView.onSaveInstanceState(mapViewBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        outState.putBundle(KEY_MAP_SAVED_STATE, mapViewBundle);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded so the map can trim its caches when the system is short of memory.
        mMapView.onLowMemory();
    }
}
