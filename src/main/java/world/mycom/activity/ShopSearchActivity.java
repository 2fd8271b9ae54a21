/*
 * Searches shops by the typed term and lists the results, attaching the device's position when one
 * is known. Each keystroke or keyboard search action posts the term, optional lat/lng and saved
 * member code to a language-specific endpoint. The JSON reply is parsed into ShopSeachResultBean
 * objects in shopResults, which feeds the adapter and later item clicks. In parallel a
 * GoogleApiClient connects at creation, permissions and location settings are checked once it
 * connects, and a fix is reverse-geocoded into currentLocation and selectedLocation, which later
 * searches and the location and detail screens read. Results from those screens come back through
 * onActivityResult, keyed by request code.
 */
package world.mycom.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.DividerItemDecoration;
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

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.AutoCompleteAdapter;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class ShopSearchActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        ResultCallback<LocationSettingsResult>, AutoCompleteAdapter.OnItemClickListener {

    @BindView(R.id.edtSearch)
    FancyEditText edtSearch;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;

    @BindView(R.id.txtLocation)
    FancyTextview txtLocation;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    /**
     * Text shown in txtNoRecord when a search yields nothing; it holds the server's message from
     * the last reply that was not a success with a positive count, and otherwise stays empty.
     */
    String emptyMessage = "";
    final int defaultMode = 1;
    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    private Location mLastLocation;
    private String mStoreCode;
    /**
     * The search request in flight; each new search replaces it and its reply sets it back to
     * null, so a non-null value that is not FINISHED means a search is still running.
     */
    private HttpFormRequest mAuthTask;
    AutoCompleteAdapter resultAdapter;
    ArrayList<String> suggestions;
    /**
     * Request code given to startResolutionForResult; onActivityResult matches it to handle the
     * outcome of the location-settings dialog.
     */
    private final static int REQUEST_CHECK_SETTINGS = 1;
    private LocationSettingsRequest.Builder builder;
    private PendingResult<LocationSettingsResult> result;
    /**
     * Location picked on the change-location screen, or after a fix the same object as
     * currentLocation; preferred over currentLocation when another screen is opened.
     */
    LocationBean selectedLocation;
    /**
     * Last geocoded device position, or the one returned by the location screen; its coordinates
     * are what callSearchApi sends.
     */
    LocationBean currentLocation;
    /**
     * Results of the last search; the positions the adapter reports on click, and that the detail
     * screen sends back, index into this list.
     */
    ArrayList<ShopSeachResultBean> shopResults;
    HashMap<String,String> searchParams;
    String currentLocality = "";
    /**
     * Set when the permission request or the settings dialog succeeds; on API 23 and above
     * onResume starts updates only once this is true.
     */
    boolean locationPermissionGranted = false;
    /**
     * Request code for the runtime location permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    /**
     * Request code for the change-location screen, matched in onActivityResult.
     */
    private static final int START_LOCATION_ACTIVITY = 4;
    /**
     * Reloaded from saved preferences each time the search box becomes empty.
     */
    ArrayList<ShopSeachResultBean> recentResults;
    private boolean isItemFromRecent = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container);
        View parentView = getLayoutInflater().inflate(R.layout.activity_searchpage, contentFrameLayout, true);
        ButterKnife.bind(this, parentView);
        updateTab(R.id.tab_home, true, R.color.dash_store);
        // Opens preferences before any Pref read, such as the language lookup in callSearchApi.
        Pref.openPref(this);

        initGoogleAPIClient();

        searchParams = new HashMap<String, String>();
        suggestions = new ArrayList<>();

        edtSearch.setHint(getResources().getString(R.string.search) + " " + getResources().getString(R.string.dash_store));
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; any other action returns false so
                // default handling continues. The term is trimmed, so whitespace-only input sends
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    String term = edtSearch.getText().toString().trim();
                    if (term.length() >= 1) {
                        callSearchApi(term);
                    }
                }
                return handled;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Every change leaving at least one character fires a search, so typing "abc"
                // sends three requests and callSearchApi cancels each unfinished predecessor.
                // Unlike the editor-action path, the text is not trimmed here.
                if (s.length() >= 1) {

                    callSearchApi(s.toString());
                }

                // The clear button is shown only while the box holds text.
                if (s.length() > 0) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {

                    imgDelete.setVisibility(View.GONE);
                    recentResults = MySharedPreference.loadShopSearchResult(ShopSearchActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Utils.setStatusBarColor(this, R.color.dash_store);
        Utils.setupOutSideTouchHideKeyboard(linParent, this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects the client that onStop disconnected, when updates would restart and no
        // location is known yet, so a location picked on the change-location screen is kept.
        if (locationPermissionGranted && currentLocation == null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
        // Below API 23 permissions are granted at install, so only the connection is checked; on
        // 23 and above the permission flag must also be set.
        if (Build.VERSION.SDK_INT >= 23) {
            if (locationPermissionGranted && googleApiClient.isConnected()) {
                startLocationUpdates();
            }
        } else {
            if (googleApiClient.isConnected()) {
                startLocationUpdates();
            }

        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        if (googleApiClient.isConnected())
            stopLocationUpdates();
    }

    /**
     * Removes this activity as the fused-location listener; the returned status is ignored.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                googleApiClient, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects the client whenever the activity stops being visible.
        googleApiClient.disconnect();
    }

    /**
     * Registers this activity for both connection and failure callbacks. connect is asynchronous,
     * so createLocationReq finishes before onConnected arrives and showSettingDialog can read
     * locationRequest.
     */
    private void initGoogleAPIClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        googleApiClient.connect();
        createLocationReq();
    }

    /**
     * High accuracy, with interval and fastest interval both 30 * 1000 = 30000 ms, so updates
     * arrive no more often than every 30 seconds.
     */
    private void createLocationReq() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(30 * 1000);
    }

    private void callSearchApi(String term) {
        try {
            // Cancels an unfinished earlier search so its late reply cannot overwrite newer
            // results; any exception from the status check or cancel is ignored.
            if (mAuthTask != null && mAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
                mAuthTask.cancel(true);
            }
        } catch (Exception e) {
        }
        if (Utils.isOnline(this)) {


            // The form always carries key; lat and lng are added only once currentLocation is
            // known, and member_code only when a saved code passes Utils.isNotNull.
            FormBody.Builder postParams = new FormBody.Builder();
            postParams.add("key", term);
            if (currentLocation != null) {
                // Concatenating with an empty string turns the double into text, so 12.5 is sent
                // as "12.5".
                postParams.add("lat", currentLocation.getLatitude() + "");
                postParams.add("lng", currentLocation.getLongitude() + "");
            }
            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this)))
                postParams.add("member_code", MySharedPreference.getSavedMemderCode(this));

            FormBody requestBody = postParams.build();
            // The saved language code, "en" by default, replaces the %s placeholder in the path.
            String searchUrl = "https://api.example/%s/api/shopapp/get-shops".replace("%s", Pref.getValue(ShopSearchActivity.this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(this, searchUrl, "", requestBody, false, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String s) {
                    // Clearing the field first marks that no search is in flight any more.
                    mAuthTask = null;
                    try {
                        if (s != null) {

                            try {
                                // A fresh list for every reply; a JSONException part-way through
                                // skips the refresh below, leaving the previous results in
                                // place.
                                ArrayList<ShopSeachResultBean> parsedResults = new ArrayList<>();
                                JSONObject responseJson = new JSONObject(s);
                                String status = responseJson.getString("status");
                                int count = responseJson.getInt("count");

                                // Needs both status "success" and a positive count; any other
                                // reply takes the server's message field as the empty-state text.
                                if (status.equals("success") && count > 0) {
                                    JSONArray jsonArray = responseJson.getJSONArray("shop");
                                    if (jsonArray != null && jsonArray.length() > 0) {

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Every key is read with a throwing getter, so one
                                            // missing field in any shop aborts parsing of the
                                            // whole reply.
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            ShopSeachResultBean tempBean = new ShopSeachResultBean();
                                            tempBean.setId(object.getInt("id"));
                                            tempBean.setName(object.getString("name"));
                                            tempBean.setCategory(object.getString("category"));
                                            tempBean.setCategory_id(object.getString("category_id"));
                                            tempBean.setPhone(object.getString("phone"));
                                            tempBean.setAddress(object.getString("address"));
                                            tempBean.setPostalcode(object.getString("postalcode"));
                                            tempBean.setCity(object.getString("city"));
                                            JSONObject countryJson = object.getJSONObject("country");
                                            ShopSeachResultBean.Country country = new ShopSeachResultBean.Country();
                                            country.setName(countryJson.getString("name"));
                                            country.setCountry_code(countryJson.getString("country_code"));
                                            tempBean.setCountry(country);
                                            tempBean.setDistance(object.getString("distance"));
                                            tempBean.setLat(object.getDouble("lat"));
                                            tempBean.setLng(object.getDouble("lng"));

                                            tempBean.setIsFavourite(object.getBoolean("isFavourite"));
                                            tempBean.setImage(object.getString("image"));
                                            tempBean.setRating(object.getInt("rating"));
                                            tempBean.setReview(object.getInt("review"));
                                            tempBean.setReviewFeedback(object.getInt("reviewFeedback"));
                                            tempBean.setStoreStatus(object.getString("storeStatus"));
                                            tempBean.setStoreTime(object.getString("storeTime"));
                                            JSONObject socialJosn = object.getJSONObject("social");
                                            tempBean.setFacebook(socialJosn.getString("facebook"));
                                            tempBean.setTwitter(socialJosn.getString("twitter"));
                                            tempBean.setInstagram(socialJosn.getString("instagram"));
                                            parsedResults.add(tempBean);
                                        }
                                        isItemFromRecent = false;
                                    }
                                } else {
                                    String message = responseJson.getString("message");
                                    emptyMessage = message;
                                    shopResults = new ArrayList<>();
                                }

                                // Runs for both the result and the no-result paths, switching
                                // between the list and the empty message.
                                shopResults = parsedResults;
                                setRecyclerViewAdapter();
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            // A null reply means the request produced no body, so a generic error
                            // toast is shown instead of touching the list.
                            Utils.showToast(ShopSearchActivity.this, getString(R.string.msg_itSeems));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ShopSearchActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();


        } else {
            Utils.showToast(ShopSearchActivity.this, getString(R.string.msg_noInternet));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Sets the toolbar title and colour each time the activity becomes visible.
        setToolbarWithBackArrowForSecondaryTitle(getResources().getString(R.string.dash_store), true, R.color.dash_store);
    }

    @OnClick(R.id.txtLocation)
    public void onLocationClick(View view) {
        Utils.ButtonClickEffect(view);
        Intent intent = new Intent(ShopSearchActivity.this, ShopChangeLocationActivity.class);
        if (selectedLocation == null)
            intent.putExtra("currentLocationBean", currentLocation);
        else
            intent.putExtra("currentLocationBean", selectedLocation);
        startActivityForResult(intent, START_LOCATION_ACTIVITY);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }


    @OnClick(R.id.imgDelete)
    public void onDeleteButtonClick(View view) {
        Utils.ButtonClickEffect(view);
        // Clearing the text fires onTextChanged with length 0, which hides this button and reloads
        // recent results without sending a search.
        edtSearch.setText("");
    }

    /**
     * With results, a new adapter and layout manager are built on every call and this activity is
     * registered for row clicks; with none, the list is hidden and emptyMessage is shown.
     */
    private void setRecyclerViewAdapter() {

        if (shopResults.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            txtNoRecord.setVisibility(View.GONE);
            resultAdapter = new AutoCompleteAdapter(shopResults, ShopSearchActivity.this);
            LinearLayoutManager controller = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(controller);
            recyclerview.addItemDecoration(new DividerItemDecoration(ShopSearchActivity.this, LinearLayoutManager.VERTICAL));
            recyclerview.setHasFixedSize(true);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setAdapter(resultAdapter);
            resultAdapter.setOnItemClickListener(ShopSearchActivity.this);

        } else {
            recyclerview.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            txtNoRecord.setText(emptyMessage);
        }
    }

    @Override
    public void onItemClick(View v, final int position) {
        Utils.ButtonClickEffect(v);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", shopResults.get(position));
        if (selectedLocation != null)
            bundle.putSerializable("locationBean", selectedLocation);
        else
            bundle.putSerializable("locationBean", currentLocation);
        bundle.putInt("position", position);
        Intent shopDetailIntent = new Intent(ShopSearchActivity.this, ShopDetailActivity.class);
        shopDetailIntent.putExtra("bundle", bundle);
        if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this)))
            startActivityForResult(shopDetailIntent, 111);
        else
            startActivity(shopDetailIntent);

        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onArrowItemClick(View v, int position) {
        String item = shopResults.get(position).getName();
        edtSearch.setText(item);
        edtSearch.setSelection(item.length());
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        ACCESS_FINE_LOCATION_INTENT_ID);
            } else {
                showSettingDialog();
            }
        } else
            showSettingDialog();
    }

    /**
     * Asks whether device settings satisfy locationRequest. On SUCCESS the cached last fix, if
     * any, is geocoded at once; when resolution is required the system dialog is shown and its
     * outcome arrives in onActivityResult under REQUEST_CHECK_SETTINGS.
     */
    private void showSettingDialog() {
        builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                        builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates data = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

                        // getLastLocation can return null when no fix is cached; the label then
                        // stays unchanged.
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }

                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(ShopSearchActivity.this, REQUEST_CHECK_SETTINGS);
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

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied.
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    status.startResolutionForResult(this, 1);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The user accepted the settings dialog. If neither permission is held yet
                        // they are requested and the fix is read later through
                        // onRequestPermissionsResult and showSettingDialog.
                        locationPermissionGranted = true;
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION},
                                    ACCESS_FINE_LOCATION_INTENT_ID);
                            return;
                        }
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        return;
                    case Activity.RESULT_CANCELED:
                        // A declined settings dialog clears the flag, so onResume will not start
                        // updates on API 23 and above.
                        locationPermissionGranted = false;
                        return;
                }
                return;
            case START_LOCATION_ACTIVITY:
                // Prefers the returned selLocationBean and otherwise the returned
                // currentLocationBean; whichever is non-null becomes both fields and the label
                // text, address then locality joined by a space.
                Bundle bundle = data != null ? data.getExtras() : null;
                if (bundle != null) {
                    selectedLocation = (LocationBean) bundle.getSerializable("selLocationBean");
                    currentLocation = (LocationBean) bundle.getSerializable("currentLocationBean");
                    if (selectedLocation != null) {
                        txtLocation.setText(selectedLocation.getAddress() + " " + selectedLocation.getLocality());
                        currentLocation = selectedLocation;
                    } else if (currentLocation != null) {
                        txtLocation.setText(currentLocation.getAddress() + " " + currentLocation.getLocality());
                        selectedLocation = currentLocation;
                    }


                }
                break;
            case 111:
                // The detail screen sends back the possibly changed bean and its position, which
                // replaces the entry at that index in shopResults.
                if (data.getExtras() != null) {
                    ShopSeachResultBean bean = (ShopSeachResultBean) data.getExtras().getSerializable("bean");
                    int position = data.getExtras().getInt("position");
                    shopResults.set(position, bean);
                }
                break;
            default:
                return;
        }

    }

    /**
     * Registers this activity for updates using the 30-second request; only when the client exists
     * and is connected, and the returned status is ignored.
     */
    protected void startLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, locationRequest, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_FINE_LOCATION_INTENT_ID:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                    showSettingDialog();
                } else {
                    locationPermissionGranted = false;
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        parseLocation(mLastLocation);

    }

    private void parseLocation(Location mLastLocation) {
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null && Utils.isNotNull(address.getLocality())) {
            currentLocality = address.getLocality();
            txtLocation.setText(address.getAddressLine(0) + " " + currentLocality);
            currentLocation = new LocationBean();
            currentLocation.setAddress(Utils.isNotNull(address.getAddressLine(0)) ? address.getAddressLine(0) : "");
            currentLocation.setCountry(Utils.isNotNull(address.getCountryName()) ? address.getCountryName() : "");
            currentLocation.setLocality(Utils.isNotNull(address.getLocality()) ? address.getLocality() : "");
            currentLocation.setLatitude(mLastLocation.getLatitude());
            currentLocation.setLongitude(mLastLocation.getLongitude());
            currentLocation.setCountryCode(Utils.isNotNull(address.getCountryCode()) ? address.getCountryCode().toLowerCase() : "");
            // Saves the new bean under KEY_CURRENT_LOCATION_BEAN so it can be read back from
            // preferences.
            Pref.setBeanValue(this, PrefKey.KEY_CURRENT_LOCATION_BEAN, currentLocation);
            // A resolved location is enough; no further updates are needed.
            stopLocationUpdates();
            // A fresh fix also replaces any location picked earlier on the change-location screen.
            selectedLocation = currentLocation;

        }
    }
}
