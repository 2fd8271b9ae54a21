/*
 * Lets the user choose a location, either from Google Places autocomplete suggestions or from the
 * device's current position, and hands the choice back to the calling activity. Text in the search
 * box goes to the Places autocomplete endpoint and fills the list. Tapping a row calls the details
 * endpoint, which builds mSelBean with address, coordinates and country. The current-position path
 * connects a GoogleApiClient, asks for runtime permission and a location settings check, then
 * reverse-geocodes the fix into mCurrentLocationBean, saves it to preferences and searches around
 * it. Every exit goes through onFinishActivity, and Done returns a selection only after a details
 * response or the stored current location has set mHasSelectedPlace.
 */
package world.mycom.food.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.GooglePlacesAutocompleteAdapter;
import world.mycom.constants.Constants;
import world.mycom.model.LocationBean;
import world.mycom.model.PlaceBean;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

/**
 * Acts as its own Play services connection listener, settings result callback and fused location
 * listener, so all of those callbacks land on this activity's methods below.
 */
public class FoodChangeLocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {

    /**
     * One request code shared by all three runtime permission requests; onRequestPermissionsResult
     * matches on it.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;

    /**
     * Appended as the key parameter to both the autocomplete and the details URL.
     */
    private static final String API_KEY = "YOUR_GOOGLE_PLACES_API_KEY";
    @BindView(R.id.txtToolbarTitle)
    FancyTextview mTxtToolbarTitle;
    @BindView(R.id.imgDone)
    ImageView mImgDone;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edtSearch)
    FancyEditText mEdtSearch;
    @BindView(R.id.imgMyLocation)
    ImageView mImgMyLocation;
    @BindView(R.id.txtMyLocation)
    FancyTextview mTxtMyLocation;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.imgMyLocationHightLigh)
    ImageView imgMyLocationHightLigh;
    final int mStartValue = 1;
    /**
     * Address text shown in mTxtMyLocation at startup; set only from the intent's bean in
     * onCreate, and when empty the label falls back to the select-location string with the gray
     * marker.
     */
    String mCurrentAddress = "";
    /**
     * Description of the tapped suggestion; onCreate checks it before any tap can happen, so Done
     * always starts hidden.
     */
    String mSelectedPlaceName = "";
    /**
     * Set true after a permission grant, a satisfied settings check or an OK from the settings
     * dialog, false on denial or cancel; on M and later onResume restarts location updates only
     * while it is true.
     */
    boolean mLocationEnabled = false;
    /**
     * Cleared when a row is tapped and set only after that row's details response is fully parsed,
     * or when the stored current location is chosen, so Done does nothing while mSelBean is still
     * being built.
     */
    boolean mHasSelectedPlace = false;
    protected LocationRequest mLocationRequest;
    protected GoogleApiClient mApiClient;
    private Location mLastLocation;
    private static final String LOG_TAG = "Autocomplete";
    /**
     * Latest autocomplete predictions, replaced as a whole on each response; list row positions
     * index straight into it.
     */
    private ArrayList<PlaceBean> resultList;
    private static final String OUT_JSON = "/json";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String TYPE_DETAIL = "/details";
    private HttpJsonRequest mAuthTask;
    /**
     * place_id of the most recently tapped row; details responses for any other id are ignored.
     */
    private String mPendingPlaceId;
    /**
     * Returned as selLocationBean on Done; built by the details callback, or set to the stored
     * current-location bean by onCurrentClick.
     */
    private LocationBean mSelBean;
    /**
     * Always returned as currentLocationBean; its address and coordinates also feed the empty-term
     * search in callPlaceApi.
     */
    private LocationBean mCurrentLocationBean;
    private LocationSettingsRequest.Builder builder;
    private PendingResult<LocationSettingsResult> result;
    /**
     * Request code for the settings resolution dialog, matched again in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_change_location);
        ButterKnife.bind(this);
        setToolbar();
        Pref.openPref(this);
        // Three startup cases: a bean with an address is shown and searched around without
        // touching location services; a bean without one starts the GoogleApiClient to find the
        // position; no extras leaves an empty bean and nothing is searched until the user types.
        if (getIntent().getExtras() != null) {
            mCurrentLocationBean = (LocationBean) getIntent().getExtras().getSerializable("currentLocationBean");
            if (mCurrentLocationBean != null && Utils.isNotNull(mCurrentLocationBean.getAddress())) {
                mCurrentAddress = mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality();
                // An empty term makes callPlaceApi search by the bean's address, biased to its
                // coordinates.
                callPlaceApi("");
            } else {
                initGoogleAPIClient();
            }
        } else {
            mCurrentLocationBean = new LocationBean();
        }
        mTxtToolbarTitle.setText(getResources().getString(R.string.select_location));
        // The keyboard's Done action repeats the search with trimmed text, so input of only spaces
        // falls back to the current-location search.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String inputText = mEdtSearch.getText().toString().trim();
                    if (inputText.length() >= 1) {
                        callPlaceApi(inputText);
                    } else {
                        callPlaceApi("");
                    }
                    return true;
                }
                return false;
            }
        });
        // Every keystroke sends a new request with the untrimmed text; clearing the box restarts
        // the current-location search.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 1) {
                    callPlaceApi(s.toString());
                } else {
                    callPlaceApi("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (Utils.isNotNull(mSelectedPlaceName)) {
            mImgDone.setVisibility(View.VISIBLE);
        } else {
            mImgDone.setVisibility(View.GONE);
        }
        if (Utils.isNotNull(mCurrentAddress)) {
            mTxtMyLocation.setText(mCurrentAddress);
            imgMyLocationHightLigh.setImageResource(R.drawable.green_cicle);
        } else {
            mTxtMyLocation.setText(getResources().getString(R.string.select_location));
            imgMyLocationHightLigh.setImageResource(R.drawable.gray_cicle);
        }
        Utils.setStatusBarColor(this, R.color.food_toolbar);
        Utils.setupOutSideTouchHideKeyboard(linParent, this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The footer row sits after all suggestion rows, so suggestion rows keep positions 0 to
        // n-1.
        View footerView = inflater.inflate(R.layout.item_google_logo, null, false);

        mListview.addFooterView(footerView);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row comes after every item and selects nothing.
                if (resultList == null || position >= resultList.size()) {
                    return;
                }
                mSelectedPlaceName = resultList.get(position).getDescription();
                mImgDone.setVisibility(View.VISIBLE);
                // Reset until the details call for this place succeeds, so Done cannot return the
                // previous selection's bean.
                mHasSelectedPlace = false;
                mTxtMyLocation.setText(mSelectedPlaceName);
                callPlaceApiWithPlaceID(resultList.get(position).getPlaceID());
            }
        });
    }

    /**
     * Colours the toolbar, makes it the action bar and replaces the title with the back drawable
     * as the up arrow.
     */
    public void setToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.food_toolbar));
        setSupportActionBar(mToolbar);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Taps before a details response has been parsed are silently ignored.
     */
    @OnClick(R.id.imgDone)
    public void onDoneButtonClick(View v) {
        if (mHasSelectedPlace) {
            Utils.ButtonClickEffect(v);
            onFinishActivity(true);
        }
    }

    /**
     * With system location on, reuses the bean parseLocation saved in preferences instead of
     * asking for a new fix; otherwise starts the permission or settings flow that leads to
     * parseLocation.
     */
    @OnClick(R.id.imgMyLocation)
    public void onCurrentClick(View v) {
        Utils.ButtonClickEffect(v);
        LocationBean knownBean = mCurrentLocationBean;
        mCurrentLocationBean = new LocationBean();
        if (Utils.isLocationEnabled(this)) {
            mCurrentLocationBean = knownBean;
            try {
                // Replaces the previous bean with whatever the preferences hold, when they hold
                // one.
                LocationBean cachedBean = (LocationBean) Pref.getBeanValue(FoodChangeLocationActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN);
                if (cachedBean != null) {
                    mCurrentLocationBean = cachedBean;
                    mTxtMyLocation.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
                    // The stored current location is the selection, which Done returns.
                    mSelBean = mCurrentLocationBean;
                    mImgDone.setVisibility(View.VISIBLE);
                    mHasSelectedPlace = true;
                    callPlaceApi(mCurrentLocationBean.getAddress());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            // Before M, permissions are granted at install time, so the flow goes straight to the
            // settings check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showSettingDialog();
            } else {
                int hasFineLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                int hasCoarseLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // A request is made only when neither fine nor coarse permission is held; either
                // one lets the settings check go ahead.
                if (hasFineLocation != PackageManager.PERMISSION_GRANTED && hasCoarseLocation != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(FoodChangeLocationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                } else {
                    showSettingDialog();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();
        switch (item.getItemId()) {
            // The toolbar up arrow leaves exactly like back, returning no selection.
            case android.R.id.home:
                onFinishActivity(false);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Builds an autocomplete URL limited to addresses; a non-empty term is sent as input, and an
     * empty one sends the current bean's address plus a bias, e.g. lat 12.9 and lng 77.6 give
     * "&location=12.9,77.6&radius=" followed by PLACE_RADIUS_METER.
     */
    private void callPlaceApi(String searchTerm) {
        if (Utils.isOnline(this)) {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete" + OUT_JSON);
            sb.append("?key=" + API_KEY);
            sb.append("&type=address");
            // An exception here, such as encoding a null address, only drops the remaining
            // parameters; the request is still sent.
            try {
                if (Utils.isNotNull(searchTerm)) {
                    sb.append("&input=" + URLEncoder.encode(searchTerm, "utf8"));
                } else {
                    sb.append("&input=" + URLEncoder.encode(mCurrentLocationBean.getAddress(), "utf8"));
                    sb.append("&location=" + mCurrentLocationBean.getLatitude() + "," + mCurrentLocationBean.getLongitude() + "&radius=" + Constants.PLACE_RADIUS_METER);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mAuthTask = new HttpJsonRequest(this, sb.toString(), "", "", false, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    // A null response leaves the current list untouched.
                    if (response != null) {
                        try {

                            JSONArray predsJsonArray = new JSONObject(response).getJSONArray("predictions");
                            resultList = new ArrayList<PlaceBean>();
                            for (int i = 0; i < predsJsonArray.length(); i++) {

                                Log.print(predsJsonArray.getJSONObject(i).getString("description"));
                                Log.print("============================================================");
                                PlaceBean bean = new PlaceBean();
                                // Only description (the shown text) and place_id (needed for the
                                // details call) are kept from each prediction.
                                bean.setDescription((predsJsonArray.getJSONObject(i).getString("description")));
                                bean.setPlaceID((predsJsonArray.getJSONObject(i).getString("place_id")));
                                resultList.add(bean);
                            }
                            setAdapter();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Cleared whether parsing succeeded or not.
                    mAuthTask = null;
                }
            });
            mAuthTask.execute();
        } else {
            // Offline: a toast and no request; the list keeps its old rows.
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns a selection, only the current-location bean.
        onFinishActivity(false);
    }

    /**
     * The current bean is always returned, while selLocationBean is added only on Done. The result
     * code is 4 on every path, so the caller can tell the two apart only by that extra.
     */
    private void onFinishActivity(boolean isFromDone) {
        Intent intent = new Intent();
        intent.putExtra("currentLocationBean", mCurrentLocationBean);
        if (isFromDone) {
            intent.putExtra("selLocationBean", mSelBean);
        }
        setResult(4, intent);
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * A new adapter is built per response, so a response with no predictions clears the old rows.
     */
    private void setAdapter() {
        if (resultList != null) {
            GooglePlacesAutocompleteAdapter adapter = new GooglePlacesAutocompleteAdapter(resultList, this);
            mListview.setAdapter(adapter);
        }

    }

    /**
     * Fetches the place's details by its place_id and turns formatted_address, geometry.location
     * and the country entry of address_components into a new mSelBean.
     */
    private void callPlaceApiWithPlaceID(String placeId) {
        mPendingPlaceId = placeId;
        final String requestedPlaceId = placeId;
        if (Utils.isOnline(this)) {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place/details" + OUT_JSON);
            sb.append("?key=" + API_KEY);
            try {
                sb.append("&placeid=" + URLEncoder.encode(placeId, "utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            mAuthTask = new HttpJsonRequest(this, sb.toString(), "", "", false, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    if (response != null && requestedPlaceId.equals(mPendingPlaceId)) {
                        try {
                            JSONObject resultJson = new JSONObject(response).getJSONObject("result");
                            // The new bean replaces the previous selection before parsing, so a
                            // failure below leaves a partly filled bean with mHasSelectedPlace
                            // still false.
                            mSelBean = new LocationBean();
                            mSelBean.setAddress(Utils.isNotNull(resultJson.getString("formatted_address")) ? resultJson.getString("formatted_address") : "");
                            JSONObject geometryJSONObject = resultJson.getJSONObject("geometry");
                            JSONObject locationJSONObject = geometryJSONObject.getJSONObject("location");
                            mSelBean.setLatitude(locationJSONObject.getDouble("lat"));
                            mSelBean.setLongitude(locationJSONObject.getDouble("lng"));
                            // Locality is always empty for a picked place; only the country fields
                            // come from address_components.
                            mSelBean.setLocality("");
                            JSONArray jsonArray = resultJson.getJSONArray("address_components");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject componentObject = jsonArray.getJSONObject(i);
                                    // Reset for each component; the inner loop stops at the first
                                    // "country" type.
                                    boolean isFoundCountry = false;
                                    JSONArray componentJSONArray = componentObject.getJSONArray("types");
                                    String[] types = new String[componentJSONArray.length()];
                                    for (int k = 0; k < componentJSONArray.length(); k++) {
                                        types[k] = componentJSONArray.getString(k);
                                        if (componentJSONArray.getString(k).equalsIgnoreCase("country")) {
                                            isFoundCountry = true;
                                            android.util.Log.e("System dialog_slide_out", "Country:" + componentJSONArray.getString(k));
                                            break;
                                        }
                                    }
                                    if (isFoundCountry) {
                                        mSelBean.setCountry(Utils.isNotNull(componentObject.getString("long_name")) ? componentObject.getString("long_name") : "");
                                        // Country code is lower-cased, e.g. short_name "IN"
                                        // becomes "in", matching how parseLocation stores it.
                                        mSelBean.setCountryCode(Utils.isNotNull(componentObject.getString("short_name")) ? componentObject.getString("short_name").toLowerCase() : "");
                                    }
                                }
                            }
                            // Reached only when every required key above was present; any missing
                            // key throws first and keeps Done inactive.
                            mHasSelectedPlace = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    mAuthTask = null;
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Before M only a connected client is needed; on M and later mLocationEnabled must also be
        // true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (mApiClient != null && mApiClient.isConnected()) {
                startLocationUpdates();
            }
        } else {
            if (mLocationEnabled && mApiClient != null && mApiClient.isConnected()) {
                startLocationUpdates();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop whenever the activity is not in front; onResume starts them again.
        if (mApiClient != null && mApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    protected void stopLocationUpdates() {
        // The status callback is empty, so the outcome of removal is not checked.
        LocationServices.FusedLocationApi.removeLocationUpdates(mApiClient, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mApiClient != null && !mApiClient.isConnected() && !mApiClient.isConnecting() && mLocationEnabled
                && (mCurrentLocationBean == null || !Utils.isNotNull(mCurrentLocationBean.getAddress()))) {
            mApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mApiClient != null && mApiClient.isConnected()) {
            // Disconnects the client when the activity is no longer visible.
            mApiClient.disconnect();
        }
    }

    /**
     * connect() is asynchronous and onConnected runs later on the main thread, so
     * createLocationReq has built the request that showSettingDialog needs by then.
     */
    private void initGoogleAPIClient() {
        mApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mApiClient.connect();
        createLocationReq();
    }

    private void createLocationReq() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // High accuracy, with both intervals at 30000 ms, so fixes arrive at most once every 30
        // seconds.
        mLocationRequest.setInterval(30000L);
        mLocationRequest.setFastestInterval(30000L);
    }

    /**
     * Once connected, the same permission check as onCurrentClick decides between asking for
     * permission and checking settings.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showSettingDialog();
        } else {
            int hasFineLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int hasCoarseLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasFineLocation != PackageManager.PERMISSION_GRANTED && hasCoarseLocation != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(FoodChangeLocationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
            } else {
                showSettingDialog();
            }
        }
    }

    /**
     * Checks whether system settings satisfy mLocationRequest. On success the last known fix is
     * parsed, and a null fix starts location updates. If a resolution is needed, the system
     * dialog opens and its outcome comes back through onActivityResult with
     * REQUEST_CHECK_SETTINGS.
     */
    private void showSettingDialog() {
        if (mApiClient == null) {
            // onConnected comes back here once the new client is connected.
            initGoogleAPIClient();
            return;
        }
        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        result = LocationServices.SettingsApi.checkLocationSettings(mApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        mLocationEnabled = true;
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        } else {
                            startLocationUpdates();
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(FoodChangeLocationActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Same status handling as the inline callback in showSettingDialog, except that SUCCESS reads
     * no location here.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied. The client can initialize
                // location requests here.
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    status.startResolutionForResult(FoodChangeLocationActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the settings so we won't show the dialog.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for the integer request code originally supplied to startResolutionForResult().

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        mLocationEnabled = true;
                        // A dialog OK only changes settings, so permission is checked again; if it
                        // is missing, the request goes out and a grant leads back to
                        // showSettingDialog.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(FoodChangeLocationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                            return;
                        }
                        // Uses the cached fix; a null result leaves the screen unchanged.
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        break;

                    case Activity.RESULT_CANCELED:
                        // Keeps onResume from restarting updates on M and later.
                        mLocationEnabled = false;

                        break;
                }
                break;
        }
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */

    protected void startLocationUpdates() {
        // Fixes are delivered to onLocationChanged; the empty status callback leaves a failed
        // request unnoticed.
        LocationServices.FusedLocationApi.requestLocationUpdates(mApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_FINE_LOCATION_INTENT_ID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    mLocationEnabled = true;
                    showSettingDialog();
                } else {
                    mLocationEnabled = false;
                    // permission denied
                }
                break;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates keep arriving until parseLocation obtains an address with a locality and stops
        // them.
        this.mLastLocation = location;
        parseLocation(this.mLastLocation);
    }

    /**
     * Reverse-geocodes mLastLocation, which every caller shown sets to the same fix it passes in.
     * Only an address with a non-empty locality is accepted; otherwise nothing changes and updates
     * keep running.
     */
    private void parseLocation(Location location) {
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null && Utils.isNotNull(address.getLocality())) {
            mCurrentLocationBean = new LocationBean();
            mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0)) ? address.getAddressLine(0) : "");
            mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName()) ? address.getCountryName() : "");
            mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality()) ? address.getLocality() : "");
            mCurrentLocationBean.setLatitude(location.getLatitude());
            mCurrentLocationBean.setLongitude(location.getLongitude());
            mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode()) ? address.getCountryCode().toLowerCase() : "");
            // Saved so that onCurrentClick can reuse this bean later without a new fix.
            Pref.setBeanValue(FoodChangeLocationActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN, mCurrentLocationBean);
            stopLocationUpdates();
            mTxtMyLocation.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
            imgMyLocationHightLigh.setImageResource(R.drawable.green_cicle);
            // Searches with the address line as input text, refreshing the suggestions around the
            // new position.
            callPlaceApi(mCurrentLocationBean.getAddress());
        }
    }
}
