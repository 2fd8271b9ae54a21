/*
 * Runs a store search screen. The user picks a category and a sub-category from drop-down popups,
 * sets a radius with a seek bar and fixes a location, then the shop list opens with those choices.
 * On creation it inflates its layout into the base frame, binds views, connects a location client
 * and requests the category tree, which parseData turns into the category and sub-category lists
 * that the popups read. Location comes either from fused updates, resolved to an address by
 * parseLocation after permission and settings checks, or from the change-location screen through
 * onActivityResult, which stops the updates. submitEvent needs nonzero category and sub-category
 * ids and packs ids, radius, location and categories into a bundle.
 */
package world.mycom.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyAppCompactButton;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.JSONHandler;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.SpecialityAdapter;
import world.mycom.adapter.TaxonomyAdapter;
import world.mycom.constants.Constants;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

/**
 * Serves as its own callback for connection events, settings results and location updates, so the
 * location client calls the interface methods below.
 */
public class StoreLandingScreenActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {
    /**
     * Request code for the change-location screen; onActivityResult tells it apart from
     * REQUEST_CHECK_SETTINGS (1) by value.
     */
    private static final int START_LOCATION_ACTIVITY = 4;
    @BindView(R.id.txtAddress)
    FancyTextview mTxtAddress;
    @BindView(R.id.txtCategory)
    FancyTextview mTxtCategory;
    @BindView(R.id.txtSubCategory)
    FancyTextview mTxtSubCategory;
    @BindView(R.id.txtRadius)
    FancyTextview mTxtRadius;
    @BindView(R.id.txtRadiusProgress)
    FancyTextview mTxtRadiusProgress;
    @BindView(R.id.seekBarRadius)
    SeekBar mSeekBarRadius;
    @BindView(R.id.btnAroundMe)
    FancyAppCompactButton btnAroundMe;
    @BindView(R.id.btnAffilitedStore)
    FancyAppCompactButton btnAffilitedStore;
    @BindView(R.id.activity_store_landing1)
    LinearLayout mActivityStoreLanding1;
    private PopupWindow popupWindow;
    /**
     * Width of the category field, captured on layout and used as the width of both popups; it is
     * 0 until the first layout pass.
     */
    int dropdownWidth = 0;
    private HttpFormRequest mAuthTask;
    private HttpJsonRequest mAuthTaskJSON;
    protected GoogleApiClient googleApiClient;
    /**
     * Ids of the chosen category and sub-category; 0 means nothing is chosen, which submitEvent
     * rejects.
     */
    int selectedTaxonomyId, selectedSpecialityId;
    /**
     * Filled by parseData, keyed by category name, only for categories whose child list is
     * non-empty.
     */
    Map<String, ArrayList<ShopSubCategoryBean>> subCategoriesByCategory;
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    private LocationSettingsRequest.Builder builder;
    private PendingResult<LocationSettingsResult> result;
    protected LocationRequest locationRequest;
    /**
     * Set once the permission or settings dialog is accepted and cleared on refusal; onResume
     * reads it to decide on reconnecting and, on API 23 and later, on restarting updates.
     */
    boolean locationEnabled = false;
    /**
     * Replaced as a whole by parseData; the category popup and the bundle built in submitEvent
     * both read it.
     */
    ArrayList<ShopCategoryBean> categories = new ArrayList<>();
    /**
     * Children of the chosen category, swapped in by the category popup's item click.
     */
    ArrayList<ShopSubCategoryBean> subCategories = new ArrayList<>();
    /**
     * Empty until a category is picked; a click on the sub-category field checks it to require a
     * category first.
     */
    String selectedCategoryName = "", selectedSubCategoryName = "";
    /**
     * Radius in km sent as maxdst; it starts at 3 and follows the seek bar's progress.
     */
    int radiusKm = 3;
    private Location mLastLocation;
    /**
     * Device location resolved by parseLocation, or the location returned from the change-location
     * screen.
     */
    private LocationBean mCurrentLocationBean;
    /**
     * Location chosen on the change-location screen; when set it wins over the device location,
     * both for the next change-location launch and in submitEvent.
     */
    private LocationBean mSelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached inside the base activity's frame_container, so ButterKnife binds
        // against that inflated content.
        ViewGroup view = (ViewGroup) findViewById(R.id.frame_container);
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.activity_store_landing, view, true);
        ButterKnife.bind(this, contentView);
        updateTab(R.id.tab_home, true, R.color.dash_store);
        // initView reads bound views and must follow bind; the location client and the taxonomy
        // request then start independently of each other.
        initView();
        initGoogleAPIClient();
        callTaxonomyApi();
        Utils.setStatusBarColor(this, R.color.dash_store);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrow(getResources().getString(R.string.dash_store), true, R.color.dash_store, true);
    }

    private void initView() {
        // Width is read after layout because getWidth is 0 before measuring; the listener stays
        // registered and refreshes the value on every layout pass.
        mTxtCategory.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        dropdownWidth = mTxtCategory.getWidth();
                        System.out.print(dropdownWidth);
                    }
                });
        // radiusKm follows every progress change, but the label is refreshed only when the drag
        // ends; dragging to 7 shows "7 Km" on release, and submitEvent would already send 7 before
        // that.
        mSeekBarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radiusKm = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTxtRadiusProgress.setText(String.valueOf(radiusKm) + " Km");
            }
        });
    }

    @OnClick({R.id.txtAddress, R.id.txtCategory, R.id.txtSubCategory, R.id.btnAroundMe, R.id.btnAffilitedStore})
    public void onViewClicked(View view) {
        // One handler for all five bound clicks, chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.txtAddress:
                Utils.ButtonClickEffect(view);
                Intent intent = new Intent(StoreLandingScreenActivity.this, ShopChangeLocationActivity.class);
                // Seeds the change-location screen with the chosen location if there is one, else
                // with the device location, which may still be null.
                if (mSelBean == null) {
                    intent.putExtra("currentLocationBean", mCurrentLocationBean);
                } else {
                    intent.putExtra("currentLocationBean", mSelBean);
                }
                this.startActivityForResult(intent, START_LOCATION_ACTIVITY);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.txtCategory:
                popUpDialogForTaxonomy(categories, mTxtCategory);
                break;
            case R.id.txtSubCategory:
                // Opens the sub-category popup only when a category was picked and its list has
                // entries; with no category a toast asks for one.
                if (Utils.isNotNull(selectedCategoryName)) {
                    if (subCategories.size() > 0) {
                        popUpDialogForSpeciality(subCategories, mTxtSubCategory);
                    }
                } else
                    Utils.showToast(this, getResources().getString(R.string.please) + getResources().getString(R.string.select_a_typology));
                break;
            // Both buttons run the same submission; nothing here tells them apart.
            case R.id.btnAroundMe:
                Utils.ButtonClickEffect(view);
                submitEvent();
                break;
            case R.id.btnAffilitedStore:
                Utils.ButtonClickEffect(view);
                submitEvent();
                break;
        }
    }

    private void submitEvent() {
        // Validates the category before the sub-category, and each missing choice shows its own
        // toast and stops the submission.
        if (selectedTaxonomyId == 0) {
            Utils.showToast(StoreLandingScreenActivity.this, getResources().getString(R.string.please) + getResources().getString(R.string.select_a_typology));
        } else if (selectedSpecialityId == 0) {
            Utils.showToast(StoreLandingScreenActivity.this, getResources().getString(R.string.please) + getResources().getString(R.string.select_a_speciality));
        } else {
            Bundle b = new Bundle();
            b.putString("taxonomyId", String.valueOf(selectedTaxonomyId));
            b.putString("specialityId", String.valueOf(selectedSpecialityId));
            // The radius goes in as an int, while both ids are sent as strings.
            b.putInt("maxdst", radiusKm);
            try {
                // Prefers the chosen location and falls back to the one parseLocation saved; a
                // failed read is only logged, and the bundle then has no locationBean.
                LocationBean locationBean = mSelBean != null ? mSelBean
                        : (LocationBean) Pref.getBeanValue(StoreLandingScreenActivity.this, PrefKey.KEY_CURRENT_LOCATION_BEAN);
                if (locationBean != null) {
                    b.putSerializable("locationBean", locationBean);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            b.putSerializable("array", categories);
            Intent intent1 = new Intent(StoreLandingScreenActivity.this, ShopListingActivity.class);
            intent1.putExtra("bundle", b);
            startActivity(intent1);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    /**
     * Calling Webservice to get the shop taxonomy
     */
    private void callTaxonomyApi() {
        // The stored language preference, "en" by default, fills the %s segment of the path.
        String url = "https://api.example/%s/api/app/get-taxonomy"
                .replace("%s", Pref.getValue(StoreLandingScreenActivity.this, PrefKey.KEY_LANGUAGE, "en"));
        mAuthTask = new HttpFormRequest(this, url, "", null, true,
                new HttpFormRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            if (result != null) {
                                JSONObject jObj = new JSONObject(result);
                                // A response with a "code" key is treated as an error. A 401 with
                                // the expired-auth message starts a token refresh that later
                                // requests the taxonomy again; any other code sends the user to
                                // login on a fresh task stack.
                                if (jObj.has("code")) {
                                    String code = jObj.getString("code");
                                    String msg = jObj.getString("message");
                                    if (code.equalsIgnoreCase("401") && msg.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                        Utils.showToast(StoreLandingScreenActivity.this, msg);
                                        getRefreshToken("", "");
                                    } else {
                                        Pref.setValue(StoreLandingScreenActivity.this, "isFromTour", false);
                                        Intent gotoLogin = new Intent(StoreLandingScreenActivity.this, LoginActivity.class);
                                        gotoLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(gotoLogin);
                                        finish();
                                    }
                                } else {
                                    // A response without "code" counts as success and is parsed.
                                    parseData(jObj);
                                }
                            } else {
                                Utils.showToast(StoreLandingScreenActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(StoreLandingScreenActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
        mAuthTask.execute(new Void[0]);
    }

    /**
     * Parse the taxonomy data into categories and their sub categories
     */
    private void parseData(JSONObject jObj) {
        try {
            // If data.categories is missing, the exception comes before the lists are reset, so
            // earlier categories stay; a failure later leaves only the categories added so far.
            JSONArray taxonomyArr = jObj.getJSONObject("data").getJSONArray("categories");
            categories = new ArrayList<>();
            subCategoriesByCategory = new LinkedHashMap<>();
            if (taxonomyArr != null && taxonomyArr.length() > 0) {
                for (int i = 0; i < taxonomyArr.length(); i++) {
                    JSONObject jo = taxonomyArr.getJSONObject(i);
                    ShopCategoryBean businessCategoryBean = new ShopCategoryBean();
                    businessCategoryBean.setCategoryId(jo.getInt("category_id"));
                    businessCategoryBean.setCategoryName(jo.getString("category_name"));
                    businessCategoryBean.setCategoryIconS(jo.getString("category_icon_s"));
                    businessCategoryBean.setCategoryIconUs(jo.getString("category_icon_us"));
                    businessCategoryBean.setCategoryName(jo.getString("category_name"));
                    businessCategoryBean.setProductCount(jo.getInt("product_count"));
                    businessCategoryBean.setHasChild(jo.getString("has_child"));
                    businessCategoryBean.setIsCheck(0);
                    // Children are parsed only when has_child is "yes" in any case and childs is
                    // non-empty; each child object is mapped to a ShopSubCategoryBean through
                    // JSONHandler.
                    if(businessCategoryBean.getHasChild().equalsIgnoreCase("yes")) {
                        JSONArray child = jo.getJSONArray("childs");
                        if(child != null && child.length() > 0){
                            ArrayList<ShopSubCategoryBean> subCat = new ArrayList<>();
                            for(int j = 0; j < child.length(); j++){
                                subCat.add((ShopSubCategoryBean) new JSONHandler().parse(child.getJSONObject(j).toString(), ShopSubCategoryBean.class, "iaonemycom.onemycom.model"));
                            }
                            businessCategoryBean.setChilds(subCat);
                            // Keyed by name, so when two categories share a name only the later
                            // list stays in the map, while both remain in categories.
                            subCategoriesByCategory.put(businessCategoryBean.getCategoryName(), subCat);
                        }
                    }
                    // Every category is added, whether or not it has children.
                    categories.add(businessCategoryBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling Web service for Refresh token
     */
    public void getRefreshToken(String emailId, String password) {
        // Sends the stored userName and password as _username and _password in a JSON body.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("_username", Pref.getValue(StoreLandingScreenActivity.this, "userName", ""));
            jsonObj.put("_password", Pref.getValue(StoreLandingScreenActivity.this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTaskJSON = new HttpJsonRequest(StoreLandingScreenActivity.this, "https://api.example/system/sso/login_check", "", jsonObj.toString(), true,
                new HttpJsonRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            if (result != null) {
                                JSONObject jsonObject = new JSONObject(result);
                                // A token means success. Its decoded payload must be JSON with
                                // memberCode and roles; memberCode, the raw token and the roles
                                // list are saved, and then the taxonomy request runs again.
                                if (jsonObject.has("token")) {
                                    String acessToken = jsonObject.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    String myToken = Utility.decoded(acessToken);

                                    // An empty decoded payload skips both the saving and the
                                    // retried request.
                                    if (Utils.isNotNull(myToken)) {
                                        try {
                                            JSONObject jb = new JSONObject(myToken);
                                            MySharedPreference.setSavedMemderCode(StoreLandingScreenActivity.this,
                                                    jb.getString("memberCode"));
                                            MySharedPreference.setSavedAccesToken(StoreLandingScreenActivity.this, acessToken);
                                            JSONArray rolesArr = jb.getJSONArray("roles");
                                            String[] role = new String[rolesArr.length()];
                                            ArrayList<String> roles = new ArrayList<>();
                                            for (int m = 0; m < rolesArr.length(); m++) {
                                                roles.add(rolesArr.getString(m));
                                            }
                                            Pref.setStringList(StoreLandingScreenActivity.this, roles, "role");
                                            Pref.setValue(StoreLandingScreenActivity.this, "userName", Pref.getValue(StoreLandingScreenActivity.this, "userName", ""));
                                            Pref.setValue(StoreLandingScreenActivity.this, "password", Pref.getValue(StoreLandingScreenActivity.this, "password", ""));
                                            callTaxonomyApi();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A payload without memberCode or roles wipes all
                                            // stored preferences.
                                            Pref.clearAllData(StoreLandingScreenActivity.this);
                                        }
                                    }

                                } else {
                                    // With no token the response's message is shown; if message is
                                    // absent too, the outer catch shows the generic toast.
                                    String message = jsonObject.getString("message");
                                    Utils.showToast(StoreLandingScreenActivity.this, message);
                                }
                            } else {
                                Utils.showToast(StoreLandingScreenActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(StoreLandingScreenActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
        mAuthTaskJSON.execute(new Void[0]);
    }

    /**
     * Shows the category list as a drop-down under the anchor, as wide as the category field.
     */
    private void popUpDialogForTaxonomy(final ArrayList<ShopCategoryBean> categoryList, final TextView anchorView) {
        final ListView listView = new ListView(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 0, 16, 0);
        listView.setLayoutParams(layoutParams);
        listView.setSmoothScrollbarEnabled(true);
        if (Build.VERSION.SDK_INT > 16)
            listView.setScrollBarSize(5);
        TaxonomyAdapter arrayAdapter = new TaxonomyAdapter(categoryList, this);
        listView.setAdapter(arrayAdapter);
        // popupWindow is replaced on each open, and the item click dismisses the window created
        // last.
        popupWindow = new PopupWindow(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A pick first resets the sub-category selection (id 0, empty name and text), so
                // an id from the previous category cannot go out with the new one.
                subCategories = new ArrayList<>();
                selectedSpecialityId = 0;
                selectedSubCategoryName = "";
                mTxtSubCategory.setText("");
                selectedCategoryName = categoryList.get(position).getCategoryName();
                selectedTaxonomyId = categoryList.get(position).getCategoryId();
                anchorView.setText(selectedCategoryName);
                subCategories = (ArrayList<ShopSubCategoryBean>) categoryList.get(position).getChilds();
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setWidth(dropdownWidth);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_landing_txtbg));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Same drop-down as the category popup, but a pick only records the sub-category's name and
     * id.
     */
    private void popUpDialogForSpeciality(final ArrayList<ShopSubCategoryBean> subCategoryList, final TextView anchorView) {
        final ListView listView = new ListView(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 0, 16, 0);
        listView.setLayoutParams(layoutParams);
        listView.setSmoothScrollbarEnabled(true);
        if (Build.VERSION.SDK_INT > 16)
            listView.setScrollBarSize(5);
        final SpecialityAdapter arrayAdapter = new SpecialityAdapter(subCategoryList, StoreLandingScreenActivity.this);
        listView.setAdapter(arrayAdapter);
        popupWindow = new PopupWindow(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                selectedSubCategoryName = subCategoryList.get(position).getSub_category_name();
                selectedSpecialityId = subCategoryList.get(position).getSub_category_id();
                anchorView.setText(selectedSubCategoryName);
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setWidth(dropdownWidth);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shop_landing_txtbg));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects the client that onStop disconnected, when updates would restart and no
        // location is known yet, so a location picked on the change-location screen is kept.
        if (locationEnabled && googleApiClient != null && !googleApiClient.isConnected() && mCurrentLocationBean == null) {
            googleApiClient.connect();
        }
        // On API 23 and later updates restart only after location was enabled through the
        // permission or settings flow; below 23 a connected client is enough.
        if (Build.VERSION.SDK_INT >= 23) {
            if (locationEnabled && googleApiClient.isConnected()) {
                startLocationUpdates();
            }
        } else {
            if (googleApiClient != null && googleApiClient.isConnected()) {
                startLocationUpdates();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while the screen is in the background and restart in onResume.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    /**
     * Stopping location updates
     */
    protected void stopLocationUpdates() {
        // Removal needs a connected client; the empty callback ignores the outcome.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This disconnect is why onResume may need to reconnect the client.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Builds and connects the Google API client for location services
     */
    private void initGoogleAPIClient() {
        // connect returns before the connection is made; onConnected runs later, by which time
        // createLocationReq has set locationRequest for the settings check.
        googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        googleApiClient.connect();
        createLocationReq();
    }

    private void createLocationReq() {
        // Asks for high accuracy every 30 000 ms, and because the fastest interval is also 30 000
        // ms, updates come no more often than every 30 s.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(30 * 1000);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // On API 23 and later, permission is requested when neither fine nor coarse location is
        // granted, and the answer goes to onRequestPermissionsResult; with either one granted, or
        // on older versions, the settings check runs at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                    .checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android
                        .Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
            } else {
                showSettingDialog();
            }
        } else {
            showSettingDialog();
        }
    }

    /**
     * Show GPS setting dialog
     */
    private void showSettingDialog() {
        // Checks device settings against locationRequest. On success the last known location is
        // resolved if one exists; when the user can fix the settings, the dialog's answer comes
        // back to onActivityResult under REQUEST_CHECK_SETTINGS.
        builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result1) {
                final Status status = result1.getStatus();
                final LocationSettingsStates state = result1.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            status.startResolutionForResult(StoreLandingScreenActivity.this, REQUEST_CHECK_SETTINGS);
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

    /**
     * Left empty: a suspended connection simply yields no further location.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Left empty: a failed connection leaves the address field unset until a location is chosen by
     * hand.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Acts only on RESOLUTION_REQUIRED; every other status code is ignored.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(StoreLandingScreenActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    //failed to show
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
                        // Accepting the settings dialog marks location as enabled; if permission
                        // is still missing, it is requested and reading the location waits for
                        // that answer.
                        locationEnabled = true;
                        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                                .checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android
                                    .Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                            return;
                        }
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // Declining keeps onResume from restarting updates on API 23 and later.
                        locationEnabled = false;
                        break;
                }
                break;
            case START_LOCATION_ACTIVITY:
                // A change-location result with no data changes nothing. Otherwise a selected
                // location wins over the returned current one; either becomes both mSelBean and
                // mCurrentLocationBean, and updates stop so that parseLocation cannot overwrite
                // the chosen address.
                Bundle extras = data != null ? data.getExtras() : null;
                if (extras != null) {
                    mSelBean = (LocationBean) extras.getSerializable("selLocationBean");
                    mCurrentLocationBean = (LocationBean) extras.getSerializable("currentLocationBean");
                    if (mSelBean != null) {
                        mTxtAddress.setText(mSelBean.getAddress() + " " + mSelBean.getLocality());
                        mCurrentLocationBean = mSelBean;
                        stopLocationUpdates();
                    } else if (mCurrentLocationBean != null) {
                        mTxtAddress.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
                        mSelBean = mCurrentLocationBean;
                        stopLocationUpdates();
                    }
                }
                break;
        }
    }

    /**
     * Starting the location updates
     */
    protected void startLocationUpdates() {
        // Updates are delivered to onLocationChanged because this activity is the listener; the
        // outcome of the request is ignored.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiClient, locationRequest, this).setResultCallback(new ResultCallback<Status>() {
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
                    locationEnabled = true;
                    showSettingDialog();
                } else {
                    // Permission denied.
                    locationEnabled = false;
                }
                return;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update resolves the address again until parseLocation finds a locality and stops
        // updates.
        mLastLocation = location;
        parseLocation(mLastLocation);
    }

    /**
     * Resolves the address of the location and stores it as the current location
     */
    private void parseLocation(Location mLastLocation) {
        // Geocodes the point; results with no locality are dropped, and updates keep running.
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null && Utils.isNotNull(address.getLocality())) {
            mCurrentLocationBean = new LocationBean();
            // Missing address parts become empty strings, and the country code is lower-cased, so
            // "IT" becomes "it".
            mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0)) ?
                    address.getAddressLine(0) : "");
            mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName()) ?
                    address.getCountryName() : "");
            mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality()) ?
                    address.getLocality() : "");
            mCurrentLocationBean.setLatitude(mLastLocation.getLatitude());
            mCurrentLocationBean.setLongitude(mLastLocation.getLongitude());
            mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode()) ?
                    address.getCountryCode().toLowerCase() : "");
            // Saved to preferences so that submitEvent can fall back to it when no location was
            // chosen.
            Pref.setBeanValue(this, PrefKey.KEY_CURRENT_LOCATION_BEAN, mCurrentLocationBean);
            // Stopping after the first usable fix keeps the shown address from changing while the
            // user fills in the form.
            stopLocationUpdates();
            mTxtAddress.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
        }
    }
}
