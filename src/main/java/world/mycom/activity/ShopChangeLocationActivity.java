/*
 * Lets the user pick a location, either from Google Places autocomplete suggestions or from the
 * device's current position, and hands it back to the calling screen. Typing in the search field,
 * or pressing Done on the keyboard, sends an autocomplete request whose predictions fill the list.
 * Tapping a prediction fetches its place details into mSelBean, and the Done button becomes
 * effective once those details parse. When the launch intent carries no usable address, a
 * GoogleApiClient connects and permissions and location settings are checked. The last known or
 * next fused location is then reverse-geocoded into mCurrentLocationBean, stored in preferences
 * and used to seed the suggestions. Leaving always returns the current bean, and returns the
 * selection only through Done.
 */
package world.mycom.activity;

import android.app.Activity;
import android.content.Context;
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
 * Lets the user search for and pick a location
 */
public class ShopChangeLocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {
    /**
     * Request code passed to startResolutionForResult; onActivityResult matches on it to learn
     * whether the user accepted the location settings change.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code for the runtime location permission prompt, matched in
     * onRequestPermissionsResult.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;

    private static final String LOG_TAG = "Autocomplete";
    /**
     * These path pieces are joined onto the Places base URL, so TYPE_AUTOCOMPLETE plus OUT_JSON
     * gives place/autocomplete/json and TYPE_DETAIL plus OUT_JSON gives place/details/json.
     */
    private static final String OUT_JSON = "/json";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String TYPE_DETAIL = "/details";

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

    /**
     * The user's own location, filled from the launch intent, from preferences or by reverse
     * geocoding, and always put into the result intent.
     */
    private LocationBean mCurrentLocationBean;
    /**
     * Selection filled by the place details response or by the my-location button, returned only
     * when leaving through Done.
     */
    private LocationBean mSelBean;

    /**
     * Most recently started HTTP request, set back to null in each completion callback.
     */
    private HttpJsonRequest mAuthTask;

    final int startMode = 1;
    /**
     * currentAddress is the text shown in the my-location row at start; selectedDescription holds
     * the text of the last tapped prediction.
     */
    String currentAddress = "", selectedDescription = "";
    /**
     * Predictions from the latest autocomplete response; list positions index straight into it,
     * and every response replaces it.
     */
    private ArrayList<PlaceBean> resultList;

    protected GoogleApiClient apiClient;
    /**
     * settingsResolved records whether the settings check, dialog or permission prompt succeeded
     * and gates updates in onResume on API 23+; hasSelectedLocation turns true after a place
     * details response parses or the stored current location is chosen, and Done checks it.
     */
    boolean settingsResolved = false, hasSelectedLocation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_change_location);
        ButterKnife.bind(this);
        setToolbar();

        // Opens the preferences later used to read and store the current location bean.
        Pref.openPref(ShopChangeLocationActivity.this);


        if (getIntent().getExtras() != null) {
            mCurrentLocationBean = (LocationBean) getIntent().getExtras().getSerializable("currentLocationBean");
            // With an address in the passed bean, address plus locality is shown and suggestions
            // are fetched at once; the empty search text makes callPlaceApi search by that bean's
            // address and coordinates.
            if (mCurrentLocationBean != null && Utils.isNotNull(mCurrentLocationBean.getAddress())) {
                currentAddress = mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality();
                callPlaceApi("");
            } else {
                //Call current location function
                initGoogleAPIClient();
            }
        } else {
            // Without extras an empty bean is used and no location lookup starts, so apiClient
            // stays null.
            mCurrentLocationBean = new LocationBean();
        }
        mTxtToolbarTitle.setText(getResources().getString(R.string.select_location));

        // Keyboard Done repeats the search with the trimmed text, or the current-location search
        // when it is blank; returning true consumes the action so the keyboard does not handle it
        // further.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String strText = mEdtSearch.getText().toString().trim();
                    if (strText.length() >= 1) {
                        callPlaceApi(strText);
                    } else {
                        callPlaceApi("");
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // Every change starts a new autocomplete request and an emptied field falls back to the
        // current-location search; each response replaces resultList and the adapter, so the last
        // one to arrive decides what is shown.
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

        // selectedDescription is still empty during creation, so the Done button starts hidden
        // until a prediction is tapped.
        if (Utils.isNotNull(selectedDescription)) {
            mImgDone.setVisibility(View.VISIBLE);
        } else {
            mImgDone.setVisibility(View.GONE);
        }

        // A known address gets the green marker; otherwise the row shows the select-location
        // prompt with the gray marker.
        if (Utils.isNotNull(currentAddress)) {
            mTxtMyLocation.setText(currentAddress);
            imgMyLocationHightLigh.setImageResource(R.drawable.green_cicle);
        } else {
            mTxtMyLocation.setText(getResources().getString(R.string.select_location));
            imgMyLocationHightLigh.setImageResource(R.drawable.gray_cicle);
        }

        Utils.setStatusBarColor(ShopChangeLocationActivity.this, R.color.shop_toolbar);

        // Touching outside the search field hides the keyboard.
        Utils.setupOutSideTouchHideKeyboard(linParent, ShopChangeLocationActivity.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer shows a logo below the predictions and takes the list position after the last
        // prediction.
        View mFotterLayout = inflater.inflate(R.layout.item_google_logo, null, false);
        mListview.addFooterView(mFotterLayout);


        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer logo is not a place entry
                if (resultList == null || position >= resultList.size()) {
                    return;
                }

                selectedDescription = resultList.get(position).getDescription();

                mImgDone.setVisibility(View.VISIBLE);
                // Done stays inert until the details request for this place parses and sets the
                // flag again, so an earlier selection is not returned in its place.
                hasSelectedLocation = false;
                mTxtMyLocation.setText(selectedDescription);
                callPlaceApiWithPlaceID(resultList.get(position).getPlaceID());

            }
        });
    }

    /**
     * Manage toolbar
     */
    public void setToolbar() {
        // Shop toolbar colour with a custom back arrow and no title; the arrow's click arrives in
        // onOptionsItemSelected as android.R.id.home.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.shop_toolbar));
        setSupportActionBar(mToolbar);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    //Manage ON DONE button click
    @OnClick(R.id.imgDone)
    public void onDoneButtonClick(View view) {
        // Taps are ignored until place details or the stored current location are in mSelBean.
        if (hasSelectedLocation) {
            Utils.ButtonClickEffect(view);
            onFinishActivity(true);
        }
    }

    //Manage CURRENT button click
    @OnClick(R.id.imgMyLocation)
    public void onCurrentClick(View view) {
        Utils.ButtonClickEffect(view);
        // Starts from a fresh bean; with location enabled the previous bean is kept unless
        // parseLocation stored one in preferences.
        LocationBean knownBean = mCurrentLocationBean;
        mCurrentLocationBean = new LocationBean();

        if (Utils.isLocationEnabled(ShopChangeLocationActivity.this)) {
            mCurrentLocationBean = knownBean;
            try {
                // The read and cast are inside the try, so a failure is only logged and the row is
                // left unchanged.
                LocationBean cachedBean = (LocationBean) Pref.getBeanValue(ShopChangeLocationActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN);

                if (cachedBean != null) {
                    mCurrentLocationBean = cachedBean;
                    mTxtMyLocation.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
                    // Makes the stored current location the selection and refreshes suggestions
                    // for its address.
                    mSelBean = mCurrentLocationBean;
                    mImgDone.setVisibility(View.VISIBLE);
                    hasSelectedLocation = true;
                    callPlaceApi(mCurrentLocationBean.getAddress());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiClient == null) {
            // No client yet; once connected, onConnected runs the permission and settings checks.
            initGoogleAPIClient();
        } else {
            // With location disabled, API 23+ first asks for permission when neither fine nor
            // coarse is granted; otherwise, and on older versions, the settings check runs
            // directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(ShopChangeLocationActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(ShopChangeLocationActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(
                            ShopChangeLocationActivity.this,
                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION},
                            ACCESS_FINE_LOCATION_INTENT_ID
                    );

                } else {
                    showSettingDialog();
                }
            } else {
                showSettingDialog();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow leaves the same way as Back, without a selection.
        switch (item.getItemId()) {
            case android.R.id.home:
                onFinishActivity(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Call google Api for place prediction
     *
     * @param strSearch text to search for; empty to search around the current location
     */
    private void callPlaceApi(String strSearch) {
        // Builds the autocomplete URL, runs it asynchronously and refills the list from the
        // predictions; when offline only a toast is shown.
        // With no text and no current address there is nothing to search for.
        if (!Utils.isNotNull(strSearch) && (mCurrentLocationBean == null || !Utils.isNotNull(mCurrentLocationBean.getAddress()))) {
            return;
        }
        if (Utils.isOnline(ShopChangeLocationActivity.this)) {

            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?key=YOUR_GOOGLE_API_KEY");
            // Restricts predictions to addresses.
            sb.append("&type=address");
            try {
                // Typed text becomes the input; otherwise the current bean's address is the input,
                // biased to its coordinates, so latitude 12.5 and longitude 77.1 append
                // location=12.5,77.1 followed by radius=Constants.PLACE_RADIUS_METER.
                if (Utils.isNotNull(strSearch)) {
                    sb.append("&input=" + URLEncoder.encode(strSearch, "utf8"));
                } else {
                    sb.append("&input=" + URLEncoder.encode(mCurrentLocationBean.getAddress(), "utf8"));
                    sb.append("&location=" + mCurrentLocationBean.getLatitude() + "," + mCurrentLocationBean.getLongitude() + "&radius=" + Constants.PLACE_RADIUS_METER);
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The callback receives the raw response text or null; each prediction keeps only its
            // description and place_id.
            mAuthTask = new HttpJsonRequest(ShopChangeLocationActivity.this, sb.toString(), "", "", false, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    {
                        if (result != null) {
                            try {
                                JSONObject json_main = new JSONObject(result);
                                JSONArray json_predictions = json_main.getJSONArray("predictions");
                                // A new list is built for every response rather than appended to.
                                resultList = new ArrayList<PlaceBean>();
                                for (int i = 0; i < json_predictions.length(); i++) {
                                    Log.print(json_predictions.getJSONObject(i).getString("description"));
                                    Log.print("============================================================");
                                    PlaceBean bean = new PlaceBean();
                                    bean.setDescription(json_predictions.getJSONObject(i).getString("description"));
                                    bean.setPlaceID(json_predictions.getJSONObject(i).getString("place_id"));
                                    resultList.add(bean);
                                }

                                setAdapter();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Cleared whether parsing succeeded or not.
                    mAuthTask = null;
                }
            });
            mAuthTask.execute(new Void[0]);

        } else {
            Utils.showToast(ShopChangeLocationActivity.this, getResources().getString(R.string.msg_noInternet));
        }
    }

    @Override
    public void onBackPressed() {

        // Back returns the current location only.
        onFinishActivity(false);
    }


    /**
     * @param isForward - TRUE to also return the selected location
     */
    private void onFinishActivity(boolean isForward) {
        // The current bean is always returned; the selection is added only when isForward is true,
        // and the result code is 4 either way.
        Intent intent = new Intent();
        intent.putExtra("currentLocationBean", mCurrentLocationBean);
        if (isForward)
            intent.putExtra("selLocationBean", mSelBean);
        setResult(4, intent);
        finish();
        // Called after finish so the exit uses the slide animations.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }

    /**
     * Auto complete address adapter
     */
    private void setAdapter() {

        // A new adapter is built for every response, so zero predictions clear the old rows.
        if (resultList != null) {
            GooglePlacesAutocompleteAdapter adapter = new GooglePlacesAutocompleteAdapter(resultList, ShopChangeLocationActivity.this);
            mListview.setAdapter(adapter);

        }
    }

    // Get place detail by using PLACE-ID
    private void callPlaceApiWithPlaceID(String strPlaceID) {
        // Requests details for one place ID and builds mSelBean from its formatted address,
        // coordinates and country component; offline only a toast is shown.
        if (Utils.isOnline(ShopChangeLocationActivity.this)) {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + TYPE_DETAIL + OUT_JSON);
            final String requestedDescription = selectedDescription;
            sb.append("?key=YOUR_GOOGLE_API_KEY");


            try {
                sb.append("&placeid=" + URLEncoder.encode(strPlaceID, "utf8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            mAuthTask = new HttpJsonRequest(ShopChangeLocationActivity.this, sb.toString(), "", "", false, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    {
                        // A response for an earlier tap is ignored, so the shown place is returned.
                        if (result != null && requestedDescription.equals(selectedDescription)) {
                            try {
                                JSONObject json_main = new JSONObject(result);
                                JSONObject json_result = json_main.getJSONObject("result");

                                // A fresh bean per response; locality is set empty, and the
                                // country fields stay unset when no component has the country
                                // type.
                                mSelBean = new LocationBean();
                                mSelBean.setAddress(Utils.isNotNull(json_result.getString("formatted_address")) ? json_result.getString("formatted_address") : "");
                                JSONObject json_geometry = json_result.getJSONObject("geometry");
                                JSONObject json_location = json_geometry.getJSONObject("location");
                                mSelBean.setLatitude(json_location.getDouble("lat"));
                                mSelBean.setLongitude(json_location.getDouble("lng"));
                                mSelBean.setLocality("");

                                // Scans each component's types; on a type equal to country,
                                // long_name becomes the country and short_name is lowercased, so
                                // FR becomes fr.
                                JSONArray json_address_components = json_result.getJSONArray("address_components");
                                if (json_address_components.length() > 0) {
                                    for (int i = 0; i < json_address_components.length(); i++) {
                                        JSONObject component = json_address_components.getJSONObject(i);


                                        JSONArray json_componentsTypes = component.getJSONArray("types");
                                        String[] componentTypes = new String[json_componentsTypes.length()];
                                        for (int j = 0; j < json_componentsTypes.length(); j++) {
                                            componentTypes[j] = json_componentsTypes.getString(j);
                                            if (json_componentsTypes.getString(j).equalsIgnoreCase("country")) {
                                                android.util.Log.e("System dialog_slide_out", "Country:" + json_componentsTypes.getString(j));

                                                mSelBean.setCountry(Utils.isNotNull(component.getString("long_name")) ? component.getString("long_name") : "");
                                                mSelBean.setCountryCode(Utils.isNotNull(component.getString("short_name")) ? component.getString("short_name").toLowerCase() : "");
                                                // The break leaves only the inner types loop; the
                                                // remaining components are still scanned.
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Reached only when every required key parsed; an exception above
                                // skips it, so Done stays inert for that response.
                                hasSelectedLocation = true;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mAuthTask = null;
                }
            });
            mAuthTask.execute(new Void[0]);

        } else {
            Utils.showToast(ShopChangeLocationActivity.this, getResources().getString(R.string.msg_noInternet));
        }
    }


    /*
        Get current location auto detect and get address
         */
    protected LocationRequest locationRequest;
    /**
     * Settings request builder and pending result from the latest showSettingDialog call.
     */
    private LocationSettingsRequest.Builder builder;
    /**
     * Latest fix, from getLastLocation or onLocationChanged.
     */
    private Location mLastLocation;
    private PendingResult<LocationSettingsResult> result;

    @Override
    protected void onResume() {
        super.onResume();

        // On API 23+ updates resume only after the settings or permission flow succeeded; on older
        // versions they resume whenever the client is connected.
        if (Build.VERSION.SDK_INT >= 23) {
            if (settingsResolved && apiClient != null && apiClient.isConnected()) {
                startLocationUpdates();
            }
        } else {
            if (apiClient != null) {
                if (apiClient.isConnected()) {
                    startLocationUpdates();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while paused; apiClient is null when the launch intent already carried an
        // address, hence the null check.
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                stopLocationUpdates();
            }
        }
    }

    /**
     * To stop/cancel Locatation lister service.
     */
    protected void stopLocationUpdates() {
        // Removes this activity as the fused location listener; the empty callback ignores the
        // outcome.
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reconnects, as onResume restarts updates, only after the permission or settings flow
        // succeeded and while no location has been found, so a found one is not looked up again.
        if (apiClient != null && settingsResolved && (mCurrentLocationBean == null || !Utils.isNotNull(mCurrentLocationBean.getAddress()))) {
            apiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                // Disconnects on stop; onStart connects it again while it is still needed.
                apiClient.disconnect();
            }
        }
    }

    private void initGoogleAPIClient() {
        // Connecting is asynchronous and onConnected is delivered later, by which time
        // createLocationReq below has built the locationRequest that the settings check needs.
        apiClient = new GoogleApiClient.Builder(ShopChangeLocationActivity.this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();


        apiClient.connect();

        createLocationReq();
    }

    private void createLocationReq() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 30 * 1000 ms for both the normal and the fastest interval, so high-accuracy fixes arrive
        // no more than every 30 seconds.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(30 * 1000);

    }

    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        // On API 23+ permission is requested when neither fine nor coarse location is granted;
        // otherwise the settings check starts straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(ShopChangeLocationActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(ShopChangeLocationActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(
                        ShopChangeLocationActivity.this,
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                        ACCESS_FINE_LOCATION_INTENT_ID
                );

            } else {
                showSettingDialog();

            }
        } else {
            showSettingDialog();
        }
    }

    private void showSettingDialog() {

        // Asks whether device settings satisfy locationRequest, using the connected apiClient and
        // the request built in createLocationReq.
        builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());


        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    // Settings already fine, so the last known location is parsed at once; when
                    // none is cached, updates are requested.
                    case LocationSettingsStatusCodes.SUCCESS:

                        settingsResolved = true;
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        } else {
                            startLocationUpdates();
                        }
                        break;

                    // Shows the system settings dialog; the user's answer comes back to
                    // onActivityResult with REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(
                                    ShopChangeLocationActivity.this,
                                    REQUEST_CHECK_SETTINGS
                            );
                        } catch (IntentSender.SendIntentException e) {

                        }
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

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        // Same resolution handling as the callback in showSettingDialog, for settings results
        // delivered to the activity itself.
        final Status status = locationSettingsResult.getStatus();

        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        settingsResolved = true;
                        // After settings are accepted, permission is requested again if still
                        // missing; otherwise the last known location is parsed.
                        if (ActivityCompat.checkSelfPermission(ShopChangeLocationActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(ShopChangeLocationActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                    ShopChangeLocationActivity.this,
                                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                            android.Manifest.permission.ACCESS_FINE_LOCATION},
                                    ACCESS_FINE_LOCATION_INTENT_ID
                            );
                        } else {
                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                            if (mLastLocation != null) {
                                parseLocation(mLastLocation);
                            }
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // A declined settings dialog keeps location updates from resuming in
                        // onResume on API 23+.
                        settingsResolved = false;
                        break;
                }
                break;
        }
    }

    protected void startLocationUpdates() {

        // Registers this activity for fused updates at locationRequest's interval; each fix
        // arrives in onLocationChanged and the empty callback ignores the outcome.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ACCESS_FINE_LOCATION_INTENT_ID:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    settingsResolved = true;
                    // Permission granted, so the settings check runs and then reads the last
                    // location.
                    showSettingDialog();
                } else {
                    settingsResolved = false;
                }
                break;

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is reverse-geocoded; parseLocation stops the updates once a fix yields a
        // locality.
        mLastLocation = location;
        parseLocation(mLastLocation);
    }


    private void parseLocation(Location mLastLocation) {

        // Fixes whose address is null or has no locality are ignored, and updates keep running.
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());

        if (address != null && Utils.isNotNull(address.getLocality())) {
            mCurrentLocationBean = new LocationBean();
            // Missing address fields become empty strings; the country code is lowercased to match
            // the place details parsing.
            mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0)) ? address.getAddressLine(0) : "");
            mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName()) ? address.getCountryName() : "");
            mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality()) ? address.getLocality() : "");
            mCurrentLocationBean.setLatitude(mLastLocation.getLatitude());
            mCurrentLocationBean.setLongitude(mLastLocation.getLongitude());
            mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode()) ? address.getCountryCode().toLowerCase() : "");
            // Stored so onCurrentClick can later reuse this bean.
            Pref.setBeanValue(ShopChangeLocationActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN, mCurrentLocationBean);
            // One good fix is enough, so updates stop here.
            stopLocationUpdates();
            mTxtMyLocation.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
            imgMyLocationHightLigh.setImageResource(R.drawable.green_cicle);
            // Refreshes the suggestions for the detected address.
            callPlaceApi(mCurrentLocationBean.getAddress());
        }
    }

}
