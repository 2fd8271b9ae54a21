/*
 * Shows one shop handed over through the launching intent. The user can call it, mark or unmark it
 * as a favourite, write a review, open its social links in a custom tab and see a driving route
 * from their own location on an embedded map. onCreate reads the shop and location, fills the
 * views, starts the map and binds the custom-tabs service. When the map is ready, onMapReady
 * builds a directions URL; DownloadDirectionTask fetches it in the background and ParserTask
 * parses it and draws markers, the route and the camera bounds. Both favourite calls share
 * isAddToFavouriteCalled with getRefreshToken, which logs in again after an expired-token reply
 * and repeats the same call. Leaving with a saved token returns the possibly changed shop and its
 * list position.
 */
package world.mycom.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.CustomMapView;
import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.fragment.WriteReviewFragment;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.util.DirectionsJSONParser;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class ShopDetailActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Read from the intent extras in onCreate. setAPIData and the click handlers use it without a
     * null check, so the activity relies on the extra being present.
     */
    ShopSeachResultBean shop;

    @BindView(R.id.imgShop)
    ImageView mImgShop;

    @BindView(R.id.txtShopTitle)
    FancyTextview mTxtShopTitle;

    @BindView(R.id.rbProdcutReview)
    RatingBar mRbProdcutReview;

    @BindView(R.id.txtFeedback)
    FancyTextview mTxtFeedback;

    @BindView(R.id.txtReview)
    FancyTextview mTxtReview;

    @BindView(R.id.txtShopTime)
    FancyTextview mTxtShopTime;

    @BindView(R.id.txtCall)
    FancyTextview mTxtCall;

    @BindView(R.id.txtAddToFav)
    FancyTextview mTxtAddToFav;

    @BindView(R.id.txtWriteReview)
    FancyTextview mTxtWriteReview;

    @BindView(R.id.linShopAction)
    LinearLayout mLinShopAction;

    @BindView(R.id.txtShopAddress)
    FancyTextview mTxtShopAddress;

    @BindView(R.id.imgMap)
    ImageView mImgMap;

    @BindView(R.id.txtShopDistance)
    FancyTextview mTxtShopDistance;

    @BindView(R.id.txtGetDirection)
    FancyTextview mTxtGetDirection;

    @BindView(R.id.linDirection)
    LinearLayout mLinDirection;

    @BindView(R.id.linShopAddress)
    LinearLayout mLinShopAddress;

    @BindView(R.id.mapView)
    CustomMapView mMapView;


    @BindView(R.id.btnOpen)
    FancyButton btnOpen;

    /**
     * Assigned in onMapReady and null before that. The Directions click checks it before
     * animating.
     */
    private GoogleMap mGoogleMap;

    private boolean isMapChangeRequired;

    /**
     * Hold the latest login request and favourite request; each new call replaces the previous
     * object.
     */
    private HttpJsonRequest mAuthTask1;
    private HttpFormRequest mAuth;

    /**
     * Form body of the latest favourite or unfavourite request. It is rebuilt on every call with
     * the shop id as the commerce field.
     */
    private FormBody mReqBody;

    /**
     * Records which favourite call ran last, so getRefreshToken can repeat that same call after a
     * fresh login.
     */
    private boolean isAddToFavouriteCalled;
    @BindView(R.id.txtShopCategory)
    FancyTextview txtShopCategory;

    /**
     * Custom tab related object
     *
     */
    CustomTabsClient customTabsClient;
    /**
     * The client and session are set only when the service connection callback in setCustomTab
     * runs. customTabsIntent is built right after the bind request.
     */
    CustomTabsSession customTabsSession;
    CustomTabsIntent customTabsIntent;
    CustomTabsServiceConnection customTabsConnection;
    /**
     * Package whose custom-tabs service setCustomTab binds to.
     */
    final String chromePackage = "com.android.chrome";

    /**
     * Social ID's
     */
    final String twitterUrl = "https://twitter.com/exampleshop";
    final String instagramUrl = "https://www.instagram.com/?hl=en";
    final String facebookUrl = "https://es-la.facebook.com/exampleshop/";
    /**
     * Collects the user and shop points in drawRoutes. bounds is built from it there and reused
     * later by the Directions click.
     */
    private LatLngBounds.Builder builder;
    private LatLngBounds bounds;
    /**
     * User position from the intent. If it is absent, the route request starts at 0,0.
     */
    LocationBean userLocation;
    /**
     * Padding in pixels left around bounds when the camera is fitted to it.
     */
    int boundsPadding = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns frame_container itself, so ButterKnife looks up
        // the bound views inside that container.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_shop_detail, viewGroup, true));
        updateTab(R.id.tab_home, true, R.color.dash_store);

        // Shop, user location and list position come in a nested Bundle under the key "bundle".
        // The position is sent back unchanged on exit.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            shop = (ShopSeachResultBean) bundle.getSerializable("bean");
            userLocation = (LocationBean) bundle.getSerializable("locationBean");
            position = bundle.getInt("position");

        }

        // Gets the MapView from the XML layout and creates it
        mMapView.onCreate(savedInstanceState);
        // The MapView needs its lifecycle forwarded: onCreate here is matched by the onResume,
        // onPause, onDestroy, onSaveInstanceState and onLowMemory overrides below. getMapAsync
        // later calls onMapReady.
        mMapView.getMapAsync(this);

        Utility.setRatingBarColor(mRbProdcutReview);
        // setAPIData reads shop, so it must run after the extras have been read.
        setAPIData();
        setCustomTab();

    }

    /**
     * Binds the custom-tabs service and builds the intent that opens social links. When the
     * connection arrives, the callback warms up the browser and opens a session. The intent is
     * built straight after the bind request, using whatever value the session field has at that
     * moment.
     */
    private void setCustomTab() {
        customTabsConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient mCustomTabsClient) {
                //Pre-warming
                customTabsClient = mCustomTabsClient;
                // warmup asks the browser to start its process early so the first link opens
                // faster; 0L is the flags argument.
                customTabsClient.warmup(0L);
                customTabsSession = customTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared on disconnect; the session and the already built
                // intent remain.
                customTabsClient = null;
            }
        };

        // Binding is asynchronous, and onCustomTabsServiceConnected runs later if it succeeds.
        // onDestroy unbinds this connection.
        CustomTabsClient.bindCustomTabsService(this, chromePackage, customTabsConnection);

        customTabsIntent = new CustomTabsIntent.Builder(customTabsSession)
                .setToolbarColor(ContextCompat.getColor(this, R.color.dash_store))
                .setShowTitle(true)
                .build();
    }

    @OnClick({R.id.txtCall, R.id.txtAddToFav, R.id.txtWriteReview, R.id.linDirection, R.id.imgNextScreen, R.id.imgInsta, R.id.imgFb, R.id.imgTwitter})
    public void onClick(View view) {
        // Every bound click ends up here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.txtCall:
                callEvent();
                break;
            case R.id.linDirection:
                // Until the map is ready and drawRoutes has built bounds, a tap on Directions does
                // nothing.
                if (mGoogleMap == null || bounds == null) {
                    break;
                }
                try {
                    // newLatLngBounds with padding only throws IllegalStateException if the map
                    // has not been laid out yet. In that case the same animation runs once the map
                    // has loaded.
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
                break;

            case R.id.imgNextScreen:
                Utils.ButtonClickEffect(view);
                // Opens the next screen with an empty group list and an empty category map as
                // extras.
                startActivity(new Intent(this, ShopNewDirectScreenActivity.class)
                        .putExtra("group_data", new ArrayList<>()).putExtra("cat_data", new HashMap<>()));
                break;
            case R.id.txtAddToFav:

                // Favourite actions need a saved access token; without one the user sees a login
                // prompt instead.
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {

                    // The shop's current flag decides between adding and removing.
                    // isAddToFavouriteCalled remembers the choice so that a retry after token
                    // refresh repeats it.
                    if (!shop.getIsFavourite()) {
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
                FragmentManager fm = getSupportFragmentManager();
                // The review dialog receives the store section title and the shop id.
                WriteReviewFragment dialogFragment = WriteReviewFragment.newInstance(getResources().getString(R.string.dash_store), shop.getId());
                dialogFragment.show(fm, "dialog");
                break;
            case R.id.imgFb:
                // Each social icon opens the matching URL stored on the shop, using the custom tab
                // built in setCustomTab.
                customTabsIntent.launchUrl(this, Uri.parse(shop.getFacebook()));
                break;
            case R.id.imgInsta:
                customTabsIntent.launchUrl(this, Uri.parse(shop.getInstagram()));
                break;
            case R.id.imgTwitter:
                customTabsIntent.launchUrl(this, Uri.parse(shop.getTwitter()));
                break;
        }

    }


    /**
     * Api call favourite
     */

    private void callFavouriteApi() {

        // Sends the shop id as the form field commerce. For example, shop id 42 posts commerce=42.
        mReqBody = new FormBody.Builder()
                .add("commerce", "" + shop.getId())
                .build();

        // The saved language code, "en" if none is saved, replaces %s in the path. For example, a
        // saved es puts es as the first path segment.
        String url = "https://shop.example/%s/api/shopapp/add-favorites".replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));

        // The request carries the saved access token. The listener receives the raw reply body, or
        // null when there is none.
        mAuth = new HttpFormRequest(this, url, MySharedPreference.getSavedAccesToken
                (this), mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {

                try {
                    if (response != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A reply with code is either the expired-token case or a result
                            // carrying status. A reply without code is shown to the user through
                            // its message.
                            if (jsonObject.has("code")) {

                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                // A 401 with the expired-auth message starts a fresh login.
                                // getRefreshToken then calls callFavouriteApi again, because
                                // isAddToFavouriteCalled is still true.
                                if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(ShopDetailActivity.this, message);
                                    getRefreshToken("/api/shopapp/get-member-data", "");
                                } else if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    Utils.showToast(ShopDetailActivity.this, jsonObject.getString("message"));
                                    // The flag and the button change only after a success reply,
                                    // so the button always matches what the server accepted.
                                    shop.setIsFavourite(true);
                                    mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_like), null, null);
                                    mTxtAddToFav.setText(R.string.added_to_favourite);
                                    mTxtAddToFav.setTextColor(ShopDetailActivity.this.getResources().getColor(R.color.dash_store));
                                } else {
                                    Utils.showToast(ShopDetailActivity.this, jsonObject.getString("message"));
                                }
                            } else {
                                Utils.showToast(ShopDetailActivity.this, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // A missing key or malformed JSON ends here and shows the generic
                            // error message.
                            e.printStackTrace();
                            Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                        }

                    } else {
                        Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                }

            }

        });
        // Starts the request; its outcome arrives in the listener above.
        mAuth.execute();

    }

    /**
     * Api call: logs in again with the saved credentials, stores the new token and
     * member data, then repeats the pending favourite or unfavourite call.
     */
    public void getRefreshToken(final String extraUrl, final String extraData) {

        JSONObject json = new JSONObject();

        try {

            // The credentials saved earlier are read back from Pref under userName and password
            // and sent as _username and _password.
            json.put("_username", Pref.getValue(this, "userName", ""));
            json.put("_password", Pref.getValue(this, "password", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON credentials to the login endpoint. The empty third argument is the token
        // slot, since no valid token exists yet.
        mAuthTask1 = new HttpJsonRequest(this, "https://shop.example/shopsystem/sso/login_check", "", json.toString(),
                true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {

                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);

                        // A reply containing token means the login succeeded. Any other reply has
                        // its message shown, and no retry happens.
                        if (jsonObject.has("token")) {
                            String token = jsonObject.getString("token");
                            Log.error("System dialog_slide_out", "Token received");


                            // Utility.decoded turns the token into a JSON string holding
                            // memberCode and roles. If Utils.isNotNull rejects the result, nothing
                            // is stored and no retry follows.
                            String json = Utility.decoded(token);


                            if (Utils.isNotNull(json)) {

                                try {
                                    JSONObject jsonObject1 = new JSONObject(json);

                                    // The member code and new token are stored before the retry,
                                    // so the repeated favourite call sends the new token.
                                    MySharedPreference.setSavedMemderCode(ShopDetailActivity.this, jsonObject1.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(ShopDetailActivity.this, token);
                                    // Each role string is copied into a list, which is stored
                                    // under the key role.
                                    JSONArray jsonArray = jsonObject1.getJSONArray("roles");
                                    String[] strArray = new String[jsonArray.length()];
                                    ArrayList<String> roles = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        roles.add(jsonArray.getString(i));

                                    }
                                    Pref.setStringList(ShopDetailActivity.this, roles, "role");
                                    Pref.setValue(ShopDetailActivity.this, "userName", Pref.getValue(ShopDetailActivity.this,
                                            "userName", ""));
                                    Pref.setValue(ShopDetailActivity.this, "password", Pref.getValue(ShopDetailActivity.this,
                                            "password", ""));

                                    // Repeats whichever call met the expired token: adding if
                                    // isAddToFavouriteCalled is true, removing otherwise.
                                    if (isAddToFavouriteCalled) {
                                        callFavouriteApi();
                                    } else {
                                        callUnFavouriteApi();
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // If the decoded payload lacks memberCode or roles, the stored
                                    // preferences are cleared through Pref.clearAllData and no
                                    // retry happens.
                                    Pref.clearAllData(ShopDetailActivity.this);
                                }

                            }
                        } else {
                            String error = jsonObject.getString("message");
                            Utils.showToast(ShopDetailActivity.this, error);
                        }
                    } else {
                        Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                }

            }
        }

        );
        mAuthTask1.execute();

    }

    /**
     * Api call unfavourite
     */
    private void callUnFavouriteApi() {

        // Same flow as callFavouriteApi, but against delete-favorites. On success the button
        // returns to the not-favourite look and the flag is cleared.
        mReqBody = new FormBody.Builder()
                .add("commerce", "" + shop.getId())
                .build();

        String url = "https://shop.example/%s/api/shopapp/delete-favorites".replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));

        mAuth = new HttpFormRequest(this, url, MySharedPreference.getSavedAccesToken
                (this), mReqBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {

                try {
                    if (response != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.has("code")) {

                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(ShopDetailActivity.this, message);
                                    // After an expired token, getRefreshToken repeats this
                                    // removal, because isAddToFavouriteCalled was set to false
                                    // before the call.
                                    getRefreshToken("/api/shopapp/get-member-data", "");
                                } else if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    Utils.showToast(ShopDetailActivity.this, jsonObject.getString("message"));


                                    // Uses the same icon, text and grey as the not-favourite
                                    // branch of setAPIData, so both places show one look.
                                    mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unlike), null, null);
                                    mTxtAddToFav.setText(R.string.add_to_favourites);
                                    mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
                                    shop.setIsFavourite(false);
                                } else {
                                    Utils.showToast(ShopDetailActivity.this, jsonObject.getString("message"));
                                }
                            } else {
                                Utils.showToast(ShopDetailActivity.this, jsonObject.getString("message"));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                        }

                    } else {
                        Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopDetailActivity.this, getString(R.string.msg_itSeems));
                }

            }

        });
        mAuth.execute();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the toolbar title and colour are applied again each time the activity
        // becomes visible.
        setToolbarWithBackArrow(getResources().getString(R.string.dash_store), false, R.color.dash_store, false);
    }

    private void callEvent() {
        // An empty phone number shows a toast instead of dialing. ACTION_DIAL only opens the
        // dialer with the number filled in, so it needs no CALL_PHONE permission.
        if (shop.getPhone().isEmpty()) {
            Toast.makeText(getApplicationContext(), "This Vendor haven't provided any support number", Toast.LENGTH_LONG).show();
        } else {
            Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getPhone()));
            startActivity(in);
        }
    }

    /**
     * Set in onMapReady and read by drawRoutes for the markers and bounds.
     */
    private LatLng startPoint, endPoint;
    /**
     * List position of the shop from the intent. It is returned with result code 111 so the caller
     * can update that row.
     */
    int position = 0;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

        // A fresh builder for each map callback. drawRoutes adds the user and shop points to it.
        builder = new LatLngBounds.Builder();

        // A missing location or shop falls back to 0,0, so a directions URL can still be built.
        if (this.userLocation != null) {
            startPoint = new LatLng(this.userLocation.getLatitude(), this.userLocation.getLongitude());
        } else {
            startPoint = new LatLng(0, 0);
        }
        if (shop != null) {
            endPoint = new LatLng(shop.getLat(), shop.getLng());

        } else {
            endPoint = new LatLng(0, 0);
        }


        String url = getDirectionsUrl(startPoint, endPoint);
        DownloadDirectionTask downloadTask = new DownloadDirectionTask();
        // The download runs in the background. DownloadDirectionTask then starts ParserTask, whose
        // onPostExecute draws on this map.
        downloadTask.execute(url);


    }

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
        mMapView.onDestroy();
        // Releases the custom-tabs connection bound in setCustomTab. The null check covers an
        // activity destroyed before setCustomTab ran.
        if (customTabsConnection != null) {
            unbindService(customTabsConnection);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Lets the map view save its state; onCreate hands savedInstanceState back to
            // mMapView.onCreate.
            if (mMapView != null) {
                mMapView.onSaveInstanceState(outState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    private void setAPIData() {

        // With no image, the logo is shown directly. Otherwise loadImage gets the logo as both its
        // placeholder and its error image.
        if (Utils.isNotNull(shop.getImage())) {
            Utils.loadImage(this, shop.getImage(), R.drawable.my_com_logos_stacked,
                    R.drawable.my_com_logos_stacked, mImgShop);
        } else {
            mImgShop.setImageResource(R.drawable.my_com_logos_stacked);
        }
        mTxtShopTitle.setText(shop.getName());
        txtShopCategory.setText(shop.getCategory());
        // The rating is truncated to a whole number before display. For example, 4.7 becomes 4
        // stars.
        mRbProdcutReview.setRating(shop.getRating().intValue());
        Utility.setRatingBarColor(mRbProdcutReview);
        // For example, feedback 92 shows "92 % Positive Feedback", and 15 reviews show "(15
        // Reviews)".
        mTxtFeedback.setText(shop.getReviewFeedback() + " % Positive Feedback");
        String reviews = "(" + shop.getReview() + " Reviews)";
        mTxtReview.setText(reviews);
        mTxtShopAddress.setText(shop.getAddress());
        mTxtShopDistance.setText(shop.getDistance());
        btnOpen.setText(shop.getStoreStatus());
        mTxtShopTime.setText(shop.getStoreTime());

        // The starting favourite look follows the shop flag. The two favourite API calls later
        // switch between these same two looks.
        if (shop.getIsFavourite()) {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shop_like), null, null);
            mTxtAddToFav.setText(R.string.added_to_favourite);
            mTxtAddToFav.setTextColor(getResources().getColor(R.color.dash_store));
        } else {
            mTxtAddToFav.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unlike), null, null);
            mTxtAddToFav.setText(R.string.add_to_favourites);
            mTxtAddToFav.setTextColor(Color.parseColor("#606060"));
        }


    }


    /**
     * Downloads the driving route between the user and the shop, then hands it to the parser
     */
    private class DownloadDirectionTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            // If the download throws, data keeps its initial value and is still passed on.
            // ParserTask then fails to parse it and leaves routes null, and drawRoutes shows only
            // the two markers.
            String data = "";
            try {
                data = downloadUrl(urls[0]);
            } catch (Exception e) {
                android.util.Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The parser is started from onPostExecute, on the main thread, where AsyncTask
            // instances are meant to be executed.
            ParserTask parserTask = new ParserTask();

            parserTask.execute(result);
        }


    }

    /**
     * Builds a Directions web-service JSON request for driving, with each point written as
     * "lat,lng". For example, an origin of 10.5, -3.2 gives origin=10.5,-3.2.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";
        String mode = "mode=driving";
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode;
        String output = "json";
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }

    /**
     * Reads the whole reply into one string, dropping line breaks, which JSON parsing does not
     * need. Errors inside the try are logged and whatever was read is returned; only the close
     * calls in finally can throw IOException.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            Log.print("System dialog_slide_outURL:" + strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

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
            // The stream and the connection are released in finally, on both the success path and
            // the failure path.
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
     * Parses the directions reply in the background into routes. Each route is a list of points,
     * and each point is a map holding lat and lng as strings. The result is then drawn on the main
     * thread.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            // Stays null on any parse error, which drawRoutes treats the same as having no route.
            List<List<HashMap<String, String>>> routes = null;

            try {
                JSONObject jObject;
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
            drawRoutes(result);
        }

        /**
         * Places the user and shop markers, collects both points into builder, and draws the route
         * line if there is one, then fits the camera to bounds. With several routes, lineOptions
         * is replaced on each pass, and the single polyline added after the loop is the one built
         * for the last route.
         */
        protected void drawRoutes(List<List<HashMap<String, String>>> result) {
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();

            // With no routes, only the two pins are placed and both points go into builder, so
            // bounds still frames the user and the shop.
            if (result == null || result.size() <= 0) {
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(startPoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));

                mGoogleMap.addMarker(new MarkerOptions()
                        .position(endPoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_pin)));

                MarkerOptions options = new MarkerOptions()
                        .position(startPoint);
                builder.include(options.getPosition());

                options = new MarkerOptions()
                        .position(endPoint);
                builder.include(options.getPosition());
            } else {
                for (int i = 0; i < result.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // Each point map holds lat and lng as decimal strings parsed here. A
                        // missing key makes parseDouble throw.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(startPoint)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin)));

                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(endPoint)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_pin)));

                    MarkerOptions options = new MarkerOptions()
                            .position(startPoint);
                    // Only the start and end points go into builder, not the route points, so
                    // bounds frames the two pins.
                    builder.include(options.getPosition());

                    options = new MarkerOptions()
                            .position(endPoint);
                    builder.include(options.getPosition());


                    lineOptions.addAll(points);
                    // Line width is in pixels. geodesic draws each segment along the earth's
                    // curve.
                    lineOptions.width(5);
                    lineOptions.color(Color.parseColor("#1170C9"));
                    lineOptions.geodesic(true);

                }

                if (lineOptions != null) {
                    mGoogleMap.addPolyline(lineOptions);
                }
            }
            // Kept in the field so a later Directions tap can fit the camera to the same area.
            bounds = builder.build();


            CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding);

            try {
                // Same fallback as the Directions click: if the map is not laid out yet, the
                // camera moves once loading finishes.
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
     * check if permisison is granted
     */
    public boolean isPermissionGranted() {
        // On API 23 and above, checks CALL_PHONE at runtime. If it is missing, the method asks for
        // it with request code 1 and returns false at once; the user's answer arrives later in
        // onRequestPermissionsResult.
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.error("TAG", "Permission is granted");
                flag = true;
            } else {

                Log.error("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                flag = false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.error("TAG", "Permission is granted");
            flag = true;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 1 matches the one used in isPermissionGranted. The answer is only
            // logged here.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.error("System dialog_slide_out", "Permission granted");
                } else {
                    Log.error("System dialog_slide_out", "Permission denied");
                }
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:

                // Toolbar home acts like back. With a saved token, the shop and its position go
                // back under result code 111, carrying any favourite change; otherwise the
                // activity just finishes with no result set.
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", shop);
                    intent.putExtra("position", position);
                    setResult(111, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Same result as toolbar home. finish ends the activity, so super.onBackPressed is not
        // needed.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {

            Intent intent = new Intent();
            intent.putExtra("bean", shop);
            intent.putExtra("position", position);
            setResult(111, intent);
            finish();
        } else {
            finish();
        }


    }
}
