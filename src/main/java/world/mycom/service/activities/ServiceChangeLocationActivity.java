/*
 * Builds a location picker around two paths that both end in a LocationBean returned to the
 * caller. Typing, or a start with a known address, sends Places autocomplete requests that refill
 * resultList and the list. Tapping a row sends a details request that fills mSelBean and only then
 * sets hasSelectedPlace, which the done button requires. The device-location path runs
 * GoogleApiClient connect, then onConnected, then a permission and settings check, then a
 * last-known fix or periodic updates, then parseLocation, which geocodes, caches the bean in Pref,
 * stops updates and searches that address. Every exit returns result code 4 with
 * currentLocationBean, and adds selLocationBean only from the done button.
 */
package world.mycom.service.activities;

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
 * Lets the user select an address, either from Google Places autocomplete suggestions
 * or from the device's current location obtained through the fused location provider.
 * <p>
 * GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>
 * are necessary when the current location feature is performed.
 * </p>
 */
public class ServiceChangeLocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<com.google.android.gms.location.LocationSettingsResult>, LocationListener {

    final int initialMode = 1;
    /**
     * Filled only in onCreate from the incoming bean, as "address locality"; when non-empty the
     * label shows it with the green marker, otherwise the gray marker.
     */
    String currentAddressText = "";
    /**
     * Description of the last tapped suggestion; still empty when onCreate checks it, so the done
     * button always starts hidden.
     */
    String selectedDescription = "";
    /**
     * Written by the permission result, the settings check and the settings-dialog result; on API 23 and above
     * onResume starts updates only while this is true.
     */
    boolean permissionGranted = false;
    /**
     * Gate for the done button: a row tap resets it to false and only a fully parsed details
     * response or a cached current location sets it true, so taps in between do nothing.
     */
    boolean hasSelectedPlace = false;


    // ============================== Global variable ===============================
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    /**
     * Joined to the Places base URL, these give paths such as ".../place/autocomplete/json" and
     * ".../place/details/json".
     */
    private static final String TYPE_DETAIL = "/details";
    private static final String OUT_JSON = "/json";
    private static final String LOG_TAG = "Autocomplete";


    // location permission request code
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    /**
     * Request code for the location-settings dialog, matched in onActivityResult; it differs from
     * the permission code 3, which goes to onRequestPermissionsResult instead.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;


    // Google API client variable
    protected GoogleApiClient apiClient;
    /**
     * Built by createLocationReq and used both for the settings check and for update requests; it
     * stays null unless initGoogleAPIClient ran.
     */
    protected LocationRequest locationRequest;


    // ============================== Instance variable ==============================

    private HttpJsonRequest mAuthTask;
    /**
     * Replaced whole by each autocomplete response; list positions index into it, and the footer
     * row sits at position size().
     */
    private ArrayList<PlaceBean> resultList;
    private Location mLastLocation;
    /**
     * The device or incoming location; it is always put into the result intent, whether or not a
     * place was chosen.
     */
    private LocationBean mCurrentLocationBean;
    /**
     * Either the cached current-location bean from onCurrentClick or the bean built from a details
     * response; sent back only through the done button.
     */
    private LocationBean mSelBean;
    private LocationSettingsRequest.Builder builder;
    /**
     * Pending answer of the latest settings check, replaced on every showSettingDialog call.
     */
    private PendingResult<LocationSettingsResult> result;


    // ================================= bind View ==================================
    @BindView(R.id.linParent)
    LinearLayout linParent;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txtToolbarTitle)
    FancyTextview mTxtToolbarTitle;

    @OnClick(R.id.imgDone)
    public void onDoneButtonClick(View view) {
        // The click effect and finish happen only after a details response was parsed or the
        // cached current location was chosen; earlier taps are ignored without feedback.
        if (hasSelectedPlace) {
            Utils.ButtonClickEffect(view);
            onFinishActivity(true);
        }
    }

    @BindView(R.id.imgDone)
    ImageView mImgDone;

    @BindView(R.id.edtSearch)
    FancyEditText mEdtSearch;

    @BindView(R.id.imgMyLocationHightLigh)
    ImageView imgMyLocationHightLigh;

    @BindView(R.id.imgMyLocation)
    ImageView mImgMyLocation;

    @OnClick(R.id.imgMyLocation)
    public void onCurrentClick(View view) {
        Utils.ButtonClickEffect(view);
        // This empty bean is replaced at once by the cached or the previous bean when location is
        // on, so it only matters on the location-off branch.
        LocationBean knownBean = mCurrentLocationBean;
        mCurrentLocationBean = new LocationBean();
        if (Utils.isLocationEnabled(this)) {
            mCurrentLocationBean = knownBean;
            try {
                // Reads the bean that parseLocation saved under KEY_CURRENT_LOCATION_BEAN; it is
                // null until a fix has been geocoded at least once.
                LocationBean cachedBean = ((LocationBean) Pref.getBeanValue(ServiceChangeLocationActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN));

                if (cachedBean != null) {
                    mCurrentLocationBean = cachedBean;
                    mTxtMyLocation.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
                    mSelBean = mCurrentLocationBean;
                    mImgDone.setVisibility(View.VISIBLE);
                    hasSelectedPlace = true;

                    // Searches with the cached address text so the list shows suggestions matching
                    // the current location.
                    callPlaceApi(mCurrentLocationBean.getAddress());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiClient == null) {
            // No client was built yet; onConnected runs the same permission and settings check.
            initGoogleAPIClient();
        } else {
            // With location off, API 23 and above first asks for coarse and fine permission if
            // neither is granted; otherwise, and on older versions, it goes straight to the
            // settings check whose dialog can switch location on.
            if (Build.VERSION.SDK_INT >= 23) {
                // For Android M
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                } else {
                    showSettingDialog();
                }
            } else {
                // for pre android M
                showSettingDialog();
            }
        }
    }

    @BindView(R.id.txtMyLocation)
    FancyTextview mTxtMyLocation;

    @BindView(R.id.listview)
    ListView mListview;


    //    ==========================   initMethod   ==========================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_change_location);


        ButterKnife.bind(this);

        setToolbar();

        // Must run before any Pref read or write, such as the cached bean in onCurrentClick and
        // parseLocation.
        Pref.openPref(this);

        // An incoming bean with an address is shown and searched with empty input, which biases
        // results to its coordinates; without an address the device location is looked up instead;
        // with no extras at all no client is built.
        if (getIntent().getExtras() != null) {
            mCurrentLocationBean = ((LocationBean) getIntent().getExtras().getSerializable("currentLocationBean"));
            if (mCurrentLocationBean != null && Utils.isNotNull(mCurrentLocationBean.getAddress())) {
                currentAddressText = mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality();
                // Empty input makes callPlaceApi use the bean's own address plus a location and
                // radius bias.
                callPlaceApi("");
            } else {
                initGoogleAPIClient();
            }
        } else {
            mCurrentLocationBean = new LocationBean();
        }

        mTxtToolbarTitle.setText(getResources().getString(R.string.select_location));
        // The keyboard's done key repeats the search with the trimmed text, or the location-biased
        // search when only spaces were typed.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String edtText = mEdtSearch.getText().toString().trim();
                    if (edtText.length() >= 1) {
                        callPlaceApi(edtText);
                    } else {
                        callPlaceApi("");
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // Every keystroke sends a new request; clearing the field falls back to the
        // location-biased search.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edtText = s.toString();

                if (edtText.length() >= 1) {
                    callPlaceApi(edtText);
                } else {
                    callPlaceApi("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (Utils.isNotNull(selectedDescription)) {
            mImgDone.setVisibility(View.VISIBLE);
        } else {
            mImgDone.setVisibility(View.GONE);
        }

        // Green marker means an address is already known; gray plus the prompt text means none.
        if (Utils.isNotNull(currentAddressText)) {
            mTxtMyLocation.setText(currentAddressText);
            imgMyLocationHightLigh.setImageResource(R.drawable.green_cicle);
        } else {
            mTxtMyLocation.setText(getResources().getString(R.string.select_location));
            imgMyLocationHightLigh.setImageResource(R.drawable.gray_cicle);
        }

        Utils.setStatusBarColor(this, R.color.service_toolbar);

        Utils.setupOutSideTouchHideKeyboard(linParent, this); // for hide keyboard when any layout clicked

        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The Google logo row is a list footer, so it takes the position just after the last
        // result, which is why the click listener checks the index.
        View footerView = layoutInflater.inflate(R.layout.item_google_logo, null, false);
        mListview.addFooterView(footerView);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer view or a stale row has no matching place
                if (resultList == null || position >= resultList.size()) {
                    return;
                }
                selectedDescription = resultList.get(position).getDescription();
                mImgDone.setVisibility(View.VISIBLE);
                // Cleared until the details response for this row arrives, so done cannot return
                // the previous place's bean.
                hasSelectedPlace = false;
                mTxtMyLocation.setText(selectedDescription);
                // Fetches coordinates and country for the tapped place; mSelBean is replaced only
                // when that response parses.
                callPlaceApiWithPlaceID(resultList.get(position).getPlaceID());
            }
        });

    }

    //    ========================   ToolbarSet   =========================
    public void setToolbar() {
        // Colors the toolbar, installs it as the action bar, swaps the up arrow for
        // R.drawable.back and hides the default title, since the layout has its own title view.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.service_toolbar));
        setSupportActionBar(mToolbar);
        Drawable back = ContextCompat.getDrawable(this, R.drawable.back);
        getSupportActionBar().setHomeAsUpIndicator(back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    // menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // The up arrow behaves like back: it returns only the current bean, never a
                // selection.
                onFinishActivity(false);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the autocomplete URL and parses predictions into PlaceBeans; offline it shows a toast
     * and leaves the list unchanged.
     */
    private void callPlaceApi(String addresss) {
        if (Utils.isOnline(this)) {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?key=YOUR_PLACES_API_KEY");
            sb.append("&type=address");
            try {
                if (Utils.isNotNull(addresss)) {
                    // Input is URL-encoded, so for example "12 Main St" is sent as "12+Main+St".
                    sb.append("&input=" + URLEncoder.encode(addresss, "utf8"));
                } else {
                    sb.append("&input=" + URLEncoder.encode(Utils.isNotNull(mCurrentLocationBean.getAddress()) ? mCurrentLocationBean.getAddress() : "", "utf8"));
                    // Empty input uses the current bean's address as the query and adds
                    // location=lat,lng with Constants.PLACE_RADIUS_METER as the radius.
                    sb.append("&location=" + mCurrentLocationBean.getLatitude() + "," + mCurrentLocationBean.getLongitude() + "&radius=" + Constants.PLACE_RADIUS_METER);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            mAuthTask = new HttpJsonRequest(ServiceChangeLocationActivity.this, sb.toString(), "", "", false, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    // A null response leaves resultList and the list as they were.
                    if (result != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

                            // Extract the Place descriptions from the results
                            resultList = new ArrayList<PlaceBean>();
                            for (int i = 0; i < predsJsonArray.length(); i++) {

                                Log.print(predsJsonArray.getJSONObject(i).getString("description"));
                                Log.print("============================================================");
                                PlaceBean placeBean = new PlaceBean();
                                placeBean.setDescription(predsJsonArray.getJSONObject(i).getString("description"));
                                placeBean.setPlaceID(predsJsonArray.getJSONObject(i).getString("place_id"));
                                resultList.add(placeBean);
                            }

                            // Zero predictions leave an empty list with only the footer row.
                            setAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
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
    public void onBackPressed() {
        onFinishActivity(false);
    }

    private void onFinishActivity(boolean isBeansend) {

        Intent intent = new Intent();
        // Always included, so the caller gets the latest current location even on back or up.
        intent.putExtra("currentLocationBean", mCurrentLocationBean);
        if (isBeansend)
            intent.putExtra("selLocationBean", mSelBean);
        // The same result code 4 is used on every exit; callers tell a selection apart by whether
        // "selLocationBean" is present.
        setResult(4, intent);
        finish();
        // Called after finish() to replace the default closing animation.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    private void setAdapter() {
        // A new adapter is built for every response, so zero predictions clear the old rows.
        if (resultList != null) {
            GooglePlacesAutocompleteAdapter placeAdapter = new GooglePlacesAutocompleteAdapter(resultList, this);
            mListview.setAdapter(placeAdapter);
        }
    }


    /**
     * Requests place details by id and turns them into a new mSelBean with address, coordinates
     * and country; locality is always set to empty.
     */
    private void callPlaceApiWithPlaceID(String placeId) {
        if (Utils.isOnline(this)) {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + TYPE_DETAIL + OUT_JSON);
            final String requestedDescription = selectedDescription;
            sb.append("?key=YOUR_PLACES_API_KEY");
            try {
                sb.append("&placeid=" + URLEncoder.encode(placeId, "utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            mAuthTask = new HttpJsonRequest(ServiceChangeLocationActivity.this, sb.toString(), "", "", false, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    // A response for an earlier tap is ignored, so the shown place is returned.
                    if (result != null && requestedDescription.equals(selectedDescription)) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            JSONObject resultObj = jsonObj.getJSONObject("result");
                            mSelBean = new LocationBean();
                            // getString throws when a key is missing, so any absent field aborts
                            // the whole parse in the catch and hasSelectedPlace stays false.
                            mSelBean.setAddress(Utils.isNotNull(resultObj.getString("formatted_address")) ? resultObj.getString("formatted_address") : "");
                            JSONObject resultGem = resultObj.getJSONObject("geometry");
                            JSONObject resultLoc = resultGem.getJSONObject("location");
                            mSelBean.setLatitude(resultLoc.getDouble("lat"));
                            mSelBean.setLongitude(resultLoc.getDouble("lng"));
                            mSelBean.setLocality("");

                            // Get country and country code details
                            JSONArray jsonArray = resultObj.getJSONArray("address_components");
                            // Each component's types are scanned; the first "country" type sets
                            // the country and a lower-cased code, for example short_name "IN"
                            // becomes "in".
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject resultObjAdd = jsonArray.getJSONObject(i);
                                    JSONArray jsonArrayTypes = resultObjAdd.getJSONArray("types");
                                    String[] types = new String[jsonArrayTypes.length()];
                                    for (int j = 0; j < jsonArrayTypes.length(); j++) {
                                        types[j] = jsonArrayTypes.getString(j);
                                        if (jsonArrayTypes.getString(j).equalsIgnoreCase("country")) {
                                            android.util.Log.e("System dialog_slide_out", "Country:" + jsonArrayTypes.getString(j));
                                            mSelBean.setCountry(Utils.isNotNull(resultObjAdd.getString("long_name")) ? resultObjAdd.getString("long_name") : "");
                                            mSelBean.setCountryCode(Utils.isNotNull(resultObjAdd.getString("short_name")) ? resultObjAdd.getString("short_name").toLowerCase() : "");
                                            // This break leaves only the types loop, so the outer
                                            // loop goes on and a later component typed country
                                            // would overwrite the values.
                                            break;
                                        }
                                    }
                                }
                            }

                            // Reached only when every step above succeeded, which is what lets the
                            // done button return mSelBean.
                            hasSelectedPlace = true;
                        } catch (Exception e) {
                            e.printStackTrace();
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
        // Within {@code onPause()}, we pause location updates, but leave the
        // connection to GoogleApiClient intact.  Here, we resume receiving
        // location updates if the user has requested them.

        super.onResume();
        // Returning from the settings dialog passes through here, because Android delivers
        // onActivityResult before onResume, so the permissionGranted set there starts the updates.
        if (Build.VERSION.SDK_INT >= 23) {
            // For Android M
            // check can access permission
            if (permissionGranted) {
                if (apiClient != null && apiClient.isConnected()) {
                    startLocationUpdates();
                }
            }
        } else {
            // for pre android M
            if (apiClient != null && apiClient.isConnected()) {
                startLocationUpdates();
            }
        }


    }


    @Override
    protected void onPause() {
        super.onPause();

        // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
        if (apiClient != null && apiClient.isConnected()) {
            // Updates stop while paused and are asked for again in onResume; the connection itself
            // is kept.
            stopLocationUpdates();
        }

    }

    protected void stopLocationUpdates() {

        // Unregisters this activity as listener; the returned status is ignored.
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this).setResultCallback(new ResultCallback<Status>() {

            @Override
            public void onResult(Status status) {

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Disconnect the client.
        if (apiClient != null && apiClient.isConnected()) {
            // onStart connects again while no location is found, and onConnected then repeats the
            // settings check.
            apiClient.disconnect();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (apiClient != null && !apiClient.isConnected() && !apiClient.isConnecting() && permissionGranted
                && (mCurrentLocationBean == null || !Utils.isNotNull(mCurrentLocationBean.getAddress()))) {
            apiClient.connect();
        }
    }

    private void initGoogleAPIClient() {

        // Registers this activity for connection callbacks; connect() returns at once and
        // onConnected arrives later.
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        apiClient.connect();

        // Runs after connect() returns but before onConnected can be delivered, so locationRequest
        // is set by the time showSettingDialog reads it.
        createLocationReq();
    }


    /**
     * Builds the high-accuracy LocationRequest used for the settings check and
     * for the location updates, with a 30 second interval.
     */
    private void createLocationReq() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        // Fastest interval equal to the interval, so fixes come no more often than every 30
        // seconds even if other apps request faster ones.
        locationRequest.setFastestInterval(30 * 1000);

    }

    /**
     * Same permission branching as onCurrentClick: permission request first if none is granted,
     * otherwise the settings check.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // 23 is the Android M
        if (Build.VERSION.SDK_INT >= 23) {
            // For Android M
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
            } else {
                showSettingDialog();
            }
        } else {// for pre android M
            showSettingDialog();
        }
    }

    private void showSettingDialog() {

        // The check covers the high-accuracy request built in createLocationReq.
        builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());

        // call back
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                // SUCCESS reads the last known fix, which is null when the provider has none
                // cached, and then updates are requested; RESOLUTION_REQUIRED
                // opens the system dialog, answered in onActivityResult;
                // SETTINGS_CHANGE_UNAVAILABLE does nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize all requests now.
                        permissionGranted = true;
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        } else {
                            startLocationUpdates();
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            // Ask to turn on GPS automatically
                            status.startResolutionForResult(ServiceChangeLocationActivity.this, REQUEST_CHECK_SETTINGS);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are inadequate, and cannot be fixed here. Dialog not created.
                        break;
                }
            }
        });
    }


    /**
     * Left empty: a suspended connection is not retried here.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Left empty: a failed connection shows nothing and the current-location path stops.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Handles the same status codes as the callback in showSettingDialog, except that SUCCESS here
     * reads no location.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied. The client can initialize location requests here.
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                    status.startResolutionForResult(ServiceChangeLocationActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        permissionGranted = true;

                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                        } else {
                            // Only a cached fix is read here; a null result is left for the
                            // updates that onResume starts.
                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                            if (mLastLocation != null) {
                                parseLocation(mLastLocation);
                            }
                        }


                        break;
                    case Activity.RESULT_CANCELED:
                        // Cancelling keeps onResume from requesting updates on API 23 and above.
                        permissionGranted = false;
                        // The user was asked to change settings,
                        break;
                }
                break;
        }
    }

    // Trigger new location updates at interval
    protected void startLocationUpdates() {
        // The final argument to {@code requestLocationUpdates()} is a LocationListener
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this).setResultCallback(new ResultCallback<Status>() {
            // The status of the update request is ignored, so a failed request gives no feedback.
            @Override
            public void onResult(Status status) {
            }
        });

    }

    // when the user allows this permission for the application that detects the access to the location service of that application

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_FINE_LOCATION_INTENT_ID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                    showSettingDialog();
                } else {
                    permissionGranted = false;
                }
                break;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is geocoded; parseLocation stops updates once it finds an address with a
        // locality, so updates keep coming only while geocoding fails.
        mLastLocation = location;
        parseLocation(mLastLocation);
    }


    // ================ get location details ==================

    private void parseLocation(Location location) {


        // Every caller passes mLastLocation, so the geocoded field and the location parameter hold
        // the same fix; an address without a locality is ignored entirely.
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null && Utils.isNotNull(address.getLocality())) {
            mCurrentLocationBean = new LocationBean();
            mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0)) ? address.getAddressLine(0) : "");
            mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName()) ? address.getCountryName() : "");
            mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality()) ? address.getLocality() : "");
            mCurrentLocationBean.setLatitude(location.getLatitude());
            mCurrentLocationBean.setLongitude(location.getLongitude());
            mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode()) ? address.getCountryCode().toLowerCase() : "");

            // Cached so a later tap on the my-location icon can reuse it without waiting for a new
            // fix.
            Pref.setBeanValue(ServiceChangeLocationActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN, mCurrentLocationBean);
            stopLocationUpdates();
            mTxtMyLocation.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
            imgMyLocationHightLigh.setImageResource(R.drawable.green_cicle);

            // Ends like the manual path: the found address becomes the autocomplete query.
            callPlaceApi(mCurrentLocationBean.getAddress());
        }

    }


}
