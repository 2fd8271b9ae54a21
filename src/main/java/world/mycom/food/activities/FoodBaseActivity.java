/*
 * Runs the food section's shop search and listing: it inflates a shared layout (a search box, an
 * address line and five footer tabs) into the parent's frame and sends shop-list requests whose
 * results the landing and listing subclasses display. Typed text and the filter fields held here
 * feed callListingApi, which posts a form to the shops endpoint, parses the reply and hands it to
 * passApiData, which routes it by screenTitle to the landing screen, the listing screen or the
 * autocomplete dropdown. Location comes from the application-wide roots in MyApplication, or from
 * Play services: initGoogleAPIClient connects, onConnected checks permission, showSettingDialog
 * checks device settings, and parseLocation stores the position and triggers a reload. screenTitle
 * is the shared state that decides where results and tab actions go, so every handler reads it and
 * several rewrite it.
 */
package world.mycom.food.activities;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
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

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.activity.HomeActivity;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.adapter.ShopAutocompleteAdapter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

/**
 * Implements the Play services connection, settings and location callbacks so it can act as its
 * own location listener, and the autocomplete adapter's click listener so a tapped suggestion
 * opens that shop's details.
 */
public class FoodBaseActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>,
        LocationListener, ShopAutocompleteAdapter.OnItemClickListener {

    /************************************
     * location permission variable
     ************************************/
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code 3 tags the runtime location permission request, answered in
     * onRequestPermissionsResult; code 4 tags the change-location screen, answered in
     * onActivityResult.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    private static final int START_LOCATION_ACTIVITY = 4;
    /**
     * Set true when permission is granted or the settings dialog returns OK, and false on refusal
     * or cancel; onResume starts live updates only while it is true.
     */
    public boolean isPermissionAvailable = false;
    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    private LocationSettingsRequest.Builder builder;
    private PendingResult<LocationSettingsResult> result;
    /**
     * Most recent position, from getLastLocation or onLocationChanged; parseLocation reads this
     * field for reverse geocoding, so it must be set before that call.
     */
    private Location mLastLocation;
    /**
     * Request code for the sort screen; its "call" answer is handled in onActivityResult.
     */
    private static final int START_SORTING_ACTIVITY = 2323;

    private FrameLayout framecontainer;
    private ImageView mImgDelete;
    private AppCompatAutoCompleteTextView mEdtSearch;
    public LinearLayout bottomlayout;

    /**
     * The one shops request in flight; a new callListingApi call cancels an unfinished one, and
     * the completion listener clears it.
     */
    private HttpFormRequest mAuthTask;
    public FancyTextview txtMap, txtLocationAddress;
    public LinearLayout linAddressSearch;
    public LinearLayout linParent;
    /*******
     * Footer variables
     ***********/
    AppCompatTextView tabHome, tabFilter, tabSort, tabNearby, tabOffers;
    /**
     * Results accumulated across pages for the landing or listing screen; page 1 of a non-search
     * request starts it over, later pages append to it.
     */
    private ArrayList<ShopSeachResultBean> mSearchList;

    /************************************
     * pagination variables
     ************************************/
    public int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * isNeedToDisplayCategory is passed to the filter screen under the key "flag".
     */
    public boolean loading = true, isNeedToDisplayCategory;
    /**
     * Total shop count from the last reply's "count" field; zero sends the reply down the
     * no-record branch even when the status is "success".
     */
    public int mTotalCount;

    /**
     * Server message from the last reply that carried no shops; passApiData hands it to the screen
     * together with the list.
     */
    private String noRecordMsg;
    /************************************
     * location common variable
     ************************************/
    public boolean isLatlongPermissionDenied = false;
    public boolean mIsFromDrawer = false;
    /**
     * Suggestions behind the autocomplete dropdown; onItemClick indexes into this list, so it must
     * match the adapter currently set.
     */
    ArrayList<ShopSeachResultBean> shopSearchResults;
    /**
     * Fewest characters that start a search: the trimmed text on the keyboard search action, the
     * raw text while typing. With 1, any single character does.
     */
    int minSearchLength = 1;
    /**
     * Names the screen that results and tab actions belong to, compared against FIlterEnum titles;
     * callListingApi overwrites it with its title argument, so a search switches it to the search
     * title until reset.
     */
    String landingTitle = "Landing", screenTitle = "";
    FIlterEnum filterEnum = null;

    /**
     * Filter values for listing requests; each is added to the form only when Utils.isNotNull
     * accepts it, and none are sent for a search. country is sent as-is, and categoryId goes to
     * the filter screen.
     */
    String orderBy = "", shopStatus = "", shopRating = "", categoryFilter = "", specialityId = "", maxDistance = "", reviewDate = "", cashback = "", tipologyId = "", extraFilter = "", country = "es", categoryId = "";
    /**
     * Coordinates sent with requests; a latitude of 0.0 counts as unknown, and then neither lat
     * nor lng is sent.
     */
    double latitude = 0.0, longitude = 0.0;
    /**
     * Radius in the form when maxDistance is empty; 20 is sent as the string "20".
     */
    int defaultMaxDistance=20;
    /**
     * The device position and the user-chosen location, filled by parseLocation or by the
     * change-location screen's answer.
     */
    private LocationBean mCurrentLocationBean = new LocationBean(),mSelBean = new LocationBean();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent layout supplies frame_container; the shop base layout is attached inside it,
        // so the views below are looked up on the inflated view rather than on the activity.
        ViewGroup view = (ViewGroup) findViewById(R.id.frame_container);
        LayoutInflater inflater = getLayoutInflater();
        View addedView = inflater.inflate(R.layout.activity_shop_base, view, true);

        hideBottombar();
        txtMap = (FancyTextview) addedView.findViewById(R.id.txtMap);
        mImgDelete = (ImageView) addedView.findViewById(R.id.imgDelete);
      // Tinting is wrapped so a failure here is logged and does not stop the rest of the screen
      // from being set up.
      try {
          mImgDelete.setColorFilter(ContextCompat.getColor(this, R.color.food_toolbar));
      }catch (Exception e){
          e.printStackTrace();
      }
        mEdtSearch = (AppCompatAutoCompleteTextView) addedView.findViewById(R.id.edtSearch);
        linParent = (LinearLayout) addedView.findViewById(R.id.linParent);
        framecontainer = (FrameLayout) addedView.findViewById(R.id.frame_container);
        txtLocationAddress = (FancyTextview)addedView.findViewById(R.id.txtLocationAddress);
        linAddressSearch = (LinearLayout)addedView.findViewById(R.id.linAddressSearch);

        bottomlayout=(LinearLayout)addedView.findViewById(R.id.bottomlayoutShop);
        // Each click handler forwards to a public method, so a subclass can override what a tap
        // does without rewiring the listener.
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMImgDeleteClicked(v);
            }
        });
        txtMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTxtMapClicked(v);
            }
        });

        /*************** Footer *******************/
        tabHome = (AppCompatTextView) addedView.findViewById(R.id.tab_home);
        tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeTabClick(v);
            }
        });
        tabFilter = (AppCompatTextView) addedView.findViewById(R.id.tab_filter);
        tabFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterTabClick(v);
            }
        });
        tabSort = (AppCompatTextView) addedView.findViewById(R.id.tab_sort);
        tabSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortTabClick(v);
            }
        });
        tabOffers = (AppCompatTextView) addedView.findViewById(R.id.tab_offers);
        tabOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOffersTabClick(v);
            }
        });
        tabNearby = (AppCompatTextView) addedView.findViewById(R.id.tab_nearby);
        tabNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNearTabClick(v);
            }
        });

        // Starts empty so the first listing page has a list to fill; initView then wires the
        // search box and restores the shown location.
        mSearchList = new ArrayList<>();
        initView();
    }

    /**
     * Wires the search box, then sets the address line and the request coordinates from the shared
     * location roots: the device position when the isNearBy preference is on, the picked location
     * otherwise.
     */
    private void initView() {

        mEdtSearch.setHint(getResources().getString(R.string.search_shop));
        // The keyboard search action fetches page 1 of results for the trimmed text and closes the
        // old dropdown; text shorter than minSearchLength only resets the title to this screen's
        // own. The action counts as handled either way, and other actions fall through to default
        // handling.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = mEdtSearch.getText().toString().trim();
                    if (search.length() >= minSearchLength) {
                        screenTitle = FIlterEnum.SEARCH.getTitle();
                        mEdtSearch.dismissDropDown();
                        callListingApi(search, FIlterEnum.SEARCH.getTitle(), 1, false);
                    } else {
                        setRedirectVariable();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        // Every edit of at least minSearchLength characters sends a new search; callListingApi
        // cancels the previous unfinished one. Clearing the box hides the delete icon and restores
        // the screen's own title.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "p" then "pi" sends two requests, and the first is cancelled
                // if it has not finished.
                if (s.length() >= minSearchLength) {
                    mEdtSearch.dismissDropDown();
                    callListingApi(s.toString(), FIlterEnum.SEARCH.getTitle(), 1, false);
                }
                if (s.length() > 0) {
                    mImgDelete.setVisibility(View.VISIBLE);
                    screenTitle = FIlterEnum.SEARCH.getTitle();
                } else {
                    mImgDelete.setVisibility(View.GONE);
                    setRedirectVariable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        Utils.setStatusBarColor(this, R.color.food_toolbar);
        Utils.setupOutSideTouchHideKeyboard(linParent, this);
        shopSearchResults = new ArrayList<>();

        // Near-by mode uses the device position when one exists and location is on; only when that
        // check fails does it fall back to the picked location. A device position without an
        // address leaves the address line and coordinates unchanged.
        if (Pref.getValue(this, "isNearBy", false)) {
            if (MyApplication.mCurrentLocationRoot != null
                    && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " +
                            MyApplication.mCurrentLocationRoot.getLocality());
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            } else {
                if (MyApplication.mSelLocationRoot != null
                        && Utils.isLocationEnabled(this)
                        && Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " +
                            MyApplication.mSelLocationRoot.getLocality());
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                    // A picked location counts as known, so a later landing request will not add
                    // the affiliated flag.
                    isLatlongPermissionDenied = false;
                }
            }

        } else {
            if (MyApplication.mSelLocationRoot != null
                    && Utils.isLocationEnabled(this)
                    && Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                txtLocationAddress.setVisibility(View.VISIBLE);
                txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " +
                        MyApplication.mSelLocationRoot.getLocality());
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();
                isLatlongPermissionDenied = false;
            }
        }
    }

    /**
     * Each known subclass maps to its own title here. Any other subclass keeps its current
     * title.
     */
    private void setRedirectVariable() {
        if (this instanceof FoodNewLandingActivity) {
            screenTitle = FIlterEnum.LANDING.getTitle();
        } else if (this instanceof FoodNewListingActivity) {
            screenTitle = FIlterEnum.LiSTING.getTitle();
        }
    }


    /**
     * Repeats initView's location choice each time the screen becomes visible, so a location
     * chosen on another screen shows here too; unlike initView it leaves isLatlongPermissionDenied
     * unchanged.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (Pref.getValue(this,"isNearBy",false)){
            if(	MyApplication.mCurrentLocationRoot != null
                    && Utils.isLocationEnabled(this)){
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())){
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress()+" "+
                            MyApplication.mCurrentLocationRoot.getLocality());
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            }else{
                if (MyApplication.mSelLocationRoot != null
                        && Utils.isLocationEnabled(this)
                        && Utils.isNotNull( MyApplication.mSelLocationRoot.getAddress())){
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress()+" "+
                            MyApplication.mSelLocationRoot.getLocality());
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                }
            }

        }else{
            if (MyApplication.mSelLocationRoot != null
                    && Utils.isLocationEnabled(this)
                    && Utils.isNotNull( MyApplication.mSelLocationRoot.getAddress())){
                txtLocationAddress.setVisibility(View.VISIBLE);
                txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress()+" "+
                        MyApplication.mSelLocationRoot.getLocality());
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();
            }
        }

    }

    /**
     * Colours one footer tab's icon and text: the food toolbar colour when selected, the
     * unselected tab colour otherwise. An id that is not one of the five tabs changes nothing.
     */
    public void updateTab(int res, boolean isSelected) {
        int colorId;
        if (isSelected) {
            colorId=R.color.food_toolbar;
        }else{
            colorId=R.color.tab_unselect;
        }
        switch (res) {
            case R.id.tab_home:
                Utility.setTextViewDrawableColor(this, tabHome, colorId);
                // The getColor overload with a theme argument exists from API 23; older versions
                // use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabHome.setTextColor(getResources().getColor(colorId, null));
                } else {
                    tabHome.setTextColor(getResources().getColor(colorId));
                }
                break;
            case R.id.tab_filter:
                Utility.setTextViewDrawableColor(this, tabFilter, colorId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabFilter.setTextColor(getResources().getColor(colorId, null));
                } else {
                    tabFilter.setTextColor(getResources().getColor(colorId));
                }
                break;
            case R.id.tab_sort:
                Utility.setTextViewDrawableColor(this, tabSort, colorId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabSort.setTextColor(getResources().getColor(colorId, null));
                } else {
                    tabSort.setTextColor(getResources().getColor(colorId));
                }

                break;
            case R.id.tab_nearby:
                Utility.setTextViewDrawableColor(this, tabNearby, colorId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabNearby.setTextColor(getResources().getColor(colorId, null));
                } else {
                    tabNearby.setTextColor(getResources().getColor(colorId));
                }

                break;
            case R.id.tab_offers:
                Utility.setTextViewDrawableColor(this, tabOffers, colorId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabOffers.setTextColor(getResources().getColor(colorId, null));
                } else {
                    tabOffers.setTextColor(getResources().getColor(colorId));
                }

                break;
        }
    }

    /**
     * Only the listing screen reacts: it opens a fresh landing screen and finishes itself. On any
     * other title, including search, the tap does nothing.
     */
    public void onHomeTabClick(View v) {

        if (screenTitle.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
            startActivity(new Intent(this, FoodNewLandingActivity.class));
            finish();
        }

    }

    /**
     * Resets screenTitle to this screen's own title, then opens the filter screen with the
     * category flag and id. Request code 180 marks the landing screen and 280 the listing screen;
     * for any other subclass no screen starts.
     */
    public void onFilterTabClick(View v) {

        if (this instanceof FoodNewLandingActivity) {
            screenTitle = FIlterEnum.LANDING.getTitle();
        } else if (this instanceof FoodNewListingActivity) {
            screenTitle = FIlterEnum.LiSTING.getTitle();
        }
        Intent intent = new Intent(this, FoodFilterActivity.class);
        Bundle bundle = new Bundle();
       bundle.putBoolean("flag",isNeedToDisplayCategory);
        bundle.putString("titleFromWhichScreen", screenTitle);
        bundle.putString("categoryID", categoryId);
        intent.putExtras(bundle);
        if (screenTitle.equals( FIlterEnum.LANDING.getTitle())) {
            startActivityForResult(intent, 180);
        } else if (screenTitle.equals(FIlterEnum.LiSTING.getTitle())) {
            startActivityForResult(intent, 280);
        }

    }

    /**
     * Opens the sort screen; its answer returns under START_SORTING_ACTIVITY.
     */
    public void onSortTabClick(View v) {
        Intent intent = new Intent(this, FoodSortActivity.class);
        // The landing screen keeps its own sort key, even after a text search.
        intent.putExtra("fromWhere", this instanceof FoodNewLandingActivity ? FIlterEnum.LANDING.getTitle() : screenTitle);
        startActivityForResult(intent, START_SORTING_ACTIVITY);
    }

    public void onOffersTabClick(View v) {
    }

    /**
     * Toggles between the device position and the picked location, using the tapped view's tag as
     * the state: "0" switches to near-by and sets "1", any other tag switches back and sets "0".
     * With location off it asks for permission or settings instead.
     */
    public void onNearTabClick(View v) {

        if (Utils.isLocationEnabled(FoodBaseActivity.this)) {
            if (v.getTag().toString().equalsIgnoreCase("0")) {
                    // Without a device position there is nothing to switch to, so the tap is
                    // ignored and the tag stays as it was.
                    if (MyApplication.mCurrentLocationRoot == null)
                        return;
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    v.setTag("1");
                    // The visible screen restarts from page 1 with the new coordinates; a search
                    // title reloads neither screen, though the coordinates and preference still
                    // change.
                    if (screenTitle.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
                        FoodNewLandingActivity.getActivityInstance().pageNumber = 1;
                        FoodNewLandingActivity.getActivityInstance().callApiAfterNearByClick();
                    } else if (screenTitle.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
                        FoodNewListingActivity.getActivityInstance().pageNumber = 1;
                        FoodNewListingActivity.getActivityInstance().callApiAfterNearByClick();
                    }
                    // The preference makes later onStart and initView calls keep near-by mode.
                    Pref.setValue(this, "isNearBy", true);
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " +
                            MyApplication.mCurrentLocationRoot.getLocality());
                    updateTab(R.id.tab_nearby, true);
            }
            else {
                    if (MyApplication.mSelLocationRoot == null)
                        return;
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    v.setTag("0");
                    if (screenTitle.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
                        FoodNewLandingActivity.getActivityInstance().pageNumber = 1;
                        FoodNewLandingActivity.getActivityInstance().callApiAfterNearByClick();
                    } else if (screenTitle.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
                        FoodNewListingActivity.getActivityInstance().pageNumber = 1;
                        FoodNewListingActivity.getActivityInstance().callApiAfterNearByClick();
                    }
                    Pref.setValue(this, "isNearBy", false);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " +
                            MyApplication.mSelLocationRoot.getLocality());
                    updateTab(R.id.tab_nearby, false);
            }
        } else {
            // With location off, permission is asked for first when neither location permission is
            // held; otherwise the settings dialog is shown so location can be turned on. Before
            // API 23 permissions are granted at install, so it goes straight to the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(FoodBaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(FoodBaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(FoodBaseActivity.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            ACCESS_FINE_LOCATION_INTENT_ID);
                } else {
                    showSettingDialog();
                }
            } else {
                showSettingDialog();
            }

        }

    }



    /**
     * Clears the whole task before starting the home screen, so back does not return to the food
     * screens.
     */
    public void onMImgHomeClicked(View v) {
        Utils.ButtonClickEffect(v);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void onMImgSearchClicked() {
    }

    /**
     * Clearing the text also runs the text watcher with an empty string, which hides this icon and
     * resets the title as well.
     */
    public void onMImgDeleteClicked(View v) {
        Utils.ButtonClickEffect(v);
        mEdtSearch.setText("");
        setRedirectVariable();
    }

    /**
     * Hands the change-location screen the picked location, or the device position when none is
     * picked; its answer is handled under START_LOCATION_ACTIVITY.
     */
    public void onMTxtMapClicked(View v) {
        Utils.ButtonClickEffect(v);
        Intent intent = new Intent(this, FoodChangeLocationActivity.class);
        if (MyApplication.mSelLocationRoot == null) {
            intent.putExtra("currentLocationBean", MyApplication.mCurrentLocationRoot);
        } else {
            intent.putExtra("currentLocationBean", MyApplication.mSelLocationRoot);
        }
        startActivityForResult(intent, START_LOCATION_ACTIVITY);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

    }

    /**
     * Opens details for the tapped suggestion; position indexes shopSearchResults, the list the
     * dropdown adapter was built from, and nothing happens while that list is empty.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (shopSearchResults != null && shopSearchResults.size() > 0) {
            Intent intent = new Intent(this, FoodDetailsActivity.class);
            intent.putExtra("detail_data", shopSearchResults.get(position));
            startActivity(intent);
        }
    }

    /**
     * Posts one page of shops and routes the parsed reply through passApiData. The title sets
     * screenTitle and picks the mode: a search sends location, radius, key, paging and member code
     * and fills the suggestion list, while other titles add the stored filters and append to
     * mSearchList. Offline, only a toast is shown.
     */
    public void callListingApi(String searchKey, String titile, int pageNumber, boolean isNeedToShowDialog) {
        screenTitle = titile;
        // Page 1 of a landing or listing request starts a fresh list; later pages append to it. A
        // search never touches this list.
        if (pageNumber == 1 && !titile.equalsIgnoreCase(FIlterEnum.SEARCH.getTitle()))
            mSearchList = new ArrayList<>();
        // Autocomplete results are always rebuilt from scratch, and replace the shown ones only
        // once the reply has parsed. Only one page of suggestions is kept.
        final ArrayList<ShopSeachResultBean> searchReplyResults = new ArrayList<>();

        try {
            // Only one request runs at a time; quick typing cancels the one before. A failure
            // while cancelling is logged and ignored.
            if (mAuthTask != null && mAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
                mAuthTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isOnline(this)) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("country", country);
            // Coordinates are sent only when latitude is non-zero; lng follows the same latitude
            // test, so both go or neither does.
            if (latitude != 0)
                builder.add("lat", String.valueOf(latitude));
            if (latitude != 0)
                builder.add("lng", String.valueOf(longitude));

            // For example, with maxDistance empty the form carries maxdst=20.
            if (Utils.isNotNull(maxDistance))
                builder.add("maxdst", maxDistance);
            else{
                builder.add("maxdst",String.valueOf(defaultMaxDistance));
            }

            if (Utils.isNotNull(searchKey))
                builder.add("key", searchKey);

            // Ten shops per page; offset carries the page number itself, for example 3 for the
            // third page, not a count of items to skip.
            builder.add("count", "10");

            builder.add("offset", String.valueOf(pageNumber));

            if(!titile.equalsIgnoreCase(FIlterEnum.SEARCH.getTitle())) {
                if (Utils.isNotNull(tipologyId))
                    builder.add("tipologyId", tipologyId);
                if (Utils.isNotNull(specialityId))
                    builder.add("specialityId", specialityId);
                if (Utils.isNotNull(orderBy))
                    builder.add("orderBy", orderBy);
                try{
                    // The stored rating is rounded to a whole number: "3.6" is sent as 4, while
                    // "0.4" rounds to 0 and is left out. Text that is not a number is logged and
                    // skipped.
                    if (Utils.isNotNull(shopRating)){
                        int ratingVal = Math.round(Float.parseFloat(shopRating));
                        if (ratingVal != 0){
                            builder.add("shopRating", String.valueOf(ratingVal));
                        }
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

                if (Utils.isNotNull(shopStatus))
                    builder.add("shopStatus", shopStatus);
                if (Utils.isNotNull(reviewDate))
                    builder.add("reviewdate", reviewDate);
                // A cashback of "0" means no filter and is not sent.
                if (Utils.isNotNull(cashback)&& !cashback.equals("0"))
                    builder.add("cashback", cashback);
                // On the landing screen, when location permission was refused, the request asks
                // for affiliated shops instead of nearby ones.
                if (titile.equals(FIlterEnum.LANDING.getTitle()) && isLatlongPermissionDenied)
                    builder.add("affilated", "yes");
            }
            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this)))
                builder.add("member_code", MySharedPreference.getSavedMemderCode(this));
            FormBody body = builder.build();
            // The path carries the saved language code, "en" when none is saved.
            String url = "https://api.example/%s/api/oneapp/get-shops"
                    .replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));


            // isNeedToShowDialog is passed to the request so page loads can show a progress dialog
            // while searches stay silent; the listener gets the raw reply text, and a null reply
            // shows the generic error toast.
            mAuthTask = new HttpFormRequest(FoodBaseActivity.this, url, "", body, isNeedToShowDialog, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    // Cleared first so the next call does not try to cancel a finished task.
                    mAuthTask = null;
                    try {
                        if (result != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                String success_code = jsonObj.optString("status");
                                // getInt throws when "count" is missing or not a number, which
                                // ends in the error toast; only a "success" status with a positive
                                // count is parsed into shops.
                                mTotalCount = jsonObj.getInt("count");
                                if (success_code.equals("success") && mTotalCount > 0) {
                                    JSONArray jsonArray = jsonObj.getJSONArray("shop");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            ShopSeachResultBean shopResultBean = new ShopSeachResultBean();
                                            shopResultBean.setId(jsonObject.optInt("id"));
                                            shopResultBean.setName(jsonObject.optString("name"));
                                            shopResultBean.setCategory(jsonObject.optString("category"));
                                            shopResultBean.setCategory_id(jsonObject.optString("category_id"));
                                            shopResultBean.setPhone(jsonObject.optString("phone"));
                                            shopResultBean.setAddress(jsonObject.optString("address"));
                                            shopResultBean.setPostalcode(jsonObject.optString("postalcode"));
                                            shopResultBean.setCity(jsonObject.optString("city"));
                                            // getJSONObject and getBoolean throw when "country" or
                                            // "isFavourite" is missing, which stops the whole
                                            // reply and shows the error toast instead of passing
                                            // any results.
                                            JSONObject jsonCountry = jsonObject.getJSONObject("country");
                                            ShopSeachResultBean.Country country = new ShopSeachResultBean.Country();
                                            country.setName(jsonCountry.optString("name"));
                                            country.setCountry_code(jsonCountry.optString("country_code"));
                                            shopResultBean.setCountry(country);
                                            shopResultBean.setDistance(jsonObject.optString("distance"));
                                            shopResultBean.setLat(jsonObject.optDouble("lat"));
                                            shopResultBean.setLng(jsonObject.optDouble("lng"));
                                            shopResultBean.setIsFavourite(jsonObject.getBoolean("isFavourite"));
                                            shopResultBean.setImage(jsonObject.optString("image"));
                                            shopResultBean.setImageThumb(jsonObject.optString("imageThumb"));
                                            shopResultBean.setRating(jsonObject.optInt("rating"));
                                            shopResultBean.setReview(jsonObject.optInt("review"));
                                            shopResultBean.setReviewFeedback(jsonObject.optInt("reviewFeedback"));
                                            shopResultBean.setStoreStatus(jsonObject.optString("storeStatus"));

                                            shopResultBean.setEarnCashback(jsonObject.optString("earn_cashback"));
                                            shopResultBean.setEarnCashback(jsonObject.optString("earn_cashback"));
                                            shopResultBean.setMycomMember(jsonObject.optBoolean("isMycomMember"));

                                            Log.print("earn_cashback:"+shopResultBean.getEarnCashback());
                                            Log.print("rating:"+shopResultBean.getRating());
                                            Log.print("category ID:"+shopResultBean.getCategory_id());

                                            // These fields are read only when present, so a
                                            // missing key leaves the bean's default value.
                                            if (jsonObject.has("storeTime")) {
                                                shopResultBean.setStoreTime(jsonObject.optString("storeTime"));
                                            }
                                            if (jsonObject.has("metaData")) {
                                                shopResultBean.setMetaData(jsonObject.optString("metaData"));
                                            }
                                            if (jsonObject.has("quickReferance")) {
                                                shopResultBean.setQuickReferance(jsonObject.optString("quickReferance"));
                                            }
                                            if (jsonObject.has("social")) {
                                                JSONObject object = jsonObject.getJSONObject("social");
                                                shopResultBean.setFacebook(object.optString("facebook"));
                                                shopResultBean.setTwitter(object.optString("twitter"));
                                                shopResultBean.setInstagram(object.optString("instagram"));
                                            }

                                            // Search replies collect in the per-call list; landing
                                            // and listing replies append to the shared list.
                                            if (titile.equalsIgnoreCase("search")) {
                                                searchReplyResults.add(shopResultBean);
                                            } else {
                                                mSearchList.add(shopResultBean);
                                            }
                                        }
                                    }

                                } else {
                                    // With no shops, the server's message is kept for the screen,
                                    // page 1 of a listing starts empty, and the suggestion list is
                                    // emptied.
                                    String message = jsonObj.optString("message");

                                    noRecordMsg = message;
                                    if (pageNumber == 1 && !titile.equalsIgnoreCase("search"))
                                        mSearchList = new ArrayList<>();
                                    shopSearchResults = new ArrayList<>();
                                }
                                // A search reply replaces the suggestions only now, after every
                                // shop has parsed; passApiData then shows whichever list
                                // screenTitle names.
                                if (titile.equalsIgnoreCase("search"))
                                    shopSearchResults = searchReplyResults;
                                passApiData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(FoodBaseActivity.this, getString(R.string.msg_itSeems));
                            }
                        } else {
                            Utils.showToast(FoodBaseActivity.this, getString(R.string.msg_itSeems));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(FoodBaseActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Sends results to the screen screenTitle names: landing and listing get the accumulated list
     * with the no-record message, and a search rebuilds the dropdown adapter. Any other title
     * drops the results.
     */
    private void passApiData() {
        if (screenTitle.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            FoodNewLandingActivity.getActivityInstance().setListResult(mSearchList, noRecordMsg);
        } else if (screenTitle.equalsIgnoreCase("search")) {
            ShopAutocompleteAdapter adapter = new ShopAutocompleteAdapter(shopSearchResults, FoodBaseActivity.this);
            adapter.setOnItemClickListener(FoodBaseActivity.this);
            mEdtSearch.setAdapter(adapter);
            // Threshold 1 and the explicit showDropDown make the new suggestions appear at once
            // for the current text.
            mEdtSearch.setThreshold(1);
            mEdtSearch.showDropDown();
        } else if (screenTitle.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
            FoodNewListingActivity.getActivityInstance().setListResult(mSearchList, noRecordMsg);
        }
    }

    /************************************
     * location related method
     ************************************/
    public void initGoogleAPIClient() {
        // The connection result arrives through onConnected, which goes on to showSettingDialog
        // and needs locationRequest; the request is built right after connect, and
        // showSettingDialog needs both the client and the request, so this must run before it.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient.connect();
        createLocationReq();
    }

    private void createLocationReq() {
        // High accuracy, one update every 30 seconds (30 * 1000 ms), and never faster than that.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(30 * 1000);
    }

    /**
     * Resumes live updates only when permission is known, the client is connected and no location
     * is picked; once a location is picked, updates are not restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionAvailable
                    && googleApiClient.isConnected()) {
                if (MyApplication.mSelLocationRoot == null)
                    startLocationUpdates();
            }
        } else {
            if (isPermissionAvailable
                    && googleApiClient.isConnected()) {
                if (MyApplication.mSelLocationRoot == null)
                    startLocationUpdates();
            }
        }
    }

    /**
     * Updates stop whenever the screen leaves the foreground, and onResume restarts them when its
     * conditions hold.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    /**
     * Removal is requested only on a connected client; its result status is not inspected.
     */
    protected void stopLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.removeLocationUpdates(
                    googleApiClient, this);
            pendingResult.setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {

                }
            });
        }
    }

    /**
     * Disconnects the client from initGoogleAPIClient; afterwards isConnected is false, so
     * onResume will not restart updates until the client connects again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Once connected, asks for location permission when neither permission is held; otherwise, or
     * before API 23, checks the device settings.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(FoodBaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(FoodBaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(FoodBaseActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        ACCESS_FINE_LOCATION_INTENT_ID);
            } else {
                showSettingDialog();
            }
        } else {
            showSettingDialog();
        }
    }

    /**
     * Asks Play services whether device settings meet locationRequest. If they do, the last known
     * position, when there is one, is parsed at once; if the user can change them, the system
     * dialog opens and its answer returns under REQUEST_CHECK_SETTINGS. Other status codes are
     * ignored.
     */
    private void showSettingDialog() {
        builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        result = LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                final LocationSettingsStates lsStates = locationSettingsResult.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize
                        // location requests here.
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(FoodBaseActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int anInt) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Handles settings results the same way as showSettingDialog's inner callback, except that
     * success reads no position.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied. The client can
                // initialize location requests here.

                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be
                // fixed by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    status.startResolutionForResult(FoodBaseActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
        }
    }

    /**
     * Handles answers from the settings dialog, the change-location screen and the sort screen;
     * the filter request codes 180 and 280 are not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        try {
                            // Location was turned on; a position is read now when permission is
                            // held, otherwise permission is asked for first.
                            isPermissionAvailable = true;
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {

                                ActivityCompat.requestPermissions(FoodBaseActivity.this,
                                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.ACCESS_FINE_LOCATION},
                                        ACCESS_FINE_LOCATION_INTENT_ID);
                            } else {
                                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                if (mLastLocation != null) {
                                    parseLocation(mLastLocation);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // All required changes were successfully made
                        break;
                    case Activity.RESULT_CANCELED:
                        try {
                            // Declining the dialog marks location unavailable, which keeps
                            // onResume from starting updates.
                            isPermissionAvailable = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The user was asked to change settings, but chose not to
                        break;
                    default:
                        break;
                }
                break;
            case START_LOCATION_ACTIVITY:
                try {
                    // data is null when the screen closes without a result; the exception that
                    // follows is caught below and nothing changes.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The screen returns a picked location and the device's; a picked one
                        // wins, becomes the shared selection and stops live updates.
                        mSelBean = (LocationBean) bundle.getSerializable("selLocationBean");
                        mCurrentLocationBean = (LocationBean) bundle.getSerializable("currentLocationBean");
                        if (mSelBean != null) {
                            txtLocationAddress.setVisibility(View.VISIBLE);
                            txtLocationAddress.setText(mSelBean.getAddress() + " " + mSelBean.getLocality());
                            mCurrentLocationBean = mSelBean;
                            latitude = mCurrentLocationBean.getLatitude();
                            longitude = mCurrentLocationBean.getLongitude();
                            MyApplication.mSelLocationRoot = mSelBean;
                            stopLocationUpdates();
                        } else {
                            // With nothing picked, the device location becomes the selection only
                            // when it has an address; otherwise the address line is cleared and
                            // the coordinates stay as they were.
                            if (mCurrentLocationBean != null) {
                                txtLocationAddress.setVisibility(View.VISIBLE);
                                if (Utils.isNotNull(mCurrentLocationBean.getAddress())) {
                                    txtLocationAddress.setText(mCurrentLocationBean.getAddress() + " "
                                            + mCurrentLocationBean.getLocality());
                                    mSelBean = mCurrentLocationBean;
                                    latitude = mSelBean.getLatitude();
                                    longitude = mSelBean.getLongitude();
                                    MyApplication.mSelLocationRoot = mCurrentLocationBean;
                                    stopLocationUpdates();
                                } else {
                                    txtLocationAddress.setText("");
                                }
                            }
                        }

                        // Both outcomes reload the visible screen for the current coordinates; on
                        // a search title neither screen reloads.
                        if (screenTitle.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
                            FoodNewLandingActivity.getActivityInstance().callApiAfterLocationChange();
                        } else if (screenTitle.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
                            FoodNewListingActivity.getActivityInstance().callApiAfterLocationChange();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
                // The sort screen returns "call" = true to request a refetch. The landing screen
                // reloads itself, even after a text search; every other screen is treated as listing.
                case START_SORTING_ACTIVITY:
                try {
                    Bundle bundle = data.getExtras();
                    // bundle is null when the sort screen sends no extras; the outer catch absorbs
                    // that and nothing reloads.
                    if (bundle.getBoolean("call")) {
                        try {
                            if (this instanceof FoodNewLandingActivity) {
                                FoodNewLandingActivity.getActivityInstance().callApiAfterSortByClick();
                            } else {
                                FoodNewListingActivity.getActivityInstance().callApiAfterSortByClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends positions to onLocationChanged every 30 seconds until stopLocationUpdates runs; the
     * client must be connected, which onResume checks before calling.
     */
    protected void startLocationUpdates() {
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiClient, locationRequest, this);
        pendingResult.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {

            }
        });
    }

    /**
     * Only grantResults[0] is checked, the coarse permission since it is requested first. A grant
     * leads to the settings check; a refusal marks permission denied and, on the landing screen,
     * loads page 1 with a progress dialog and the affiliated flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_FINE_LOCATION_INTENT_ID: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    isPermissionAvailable = true;
                    showSettingDialog();
                } else {
                    isPermissionAvailable = false;
                    isLatlongPermissionDenied = true;
                    if (screenTitle.equals(FIlterEnum.LANDING.getTitle())) {
                        FoodNewLandingActivity.getActivityInstance().pageNumber = 1;
                        callListingApi("", FIlterEnum.LANDING.getTitle(), FoodNewLandingActivity.getActivityInstance()
                                .pageNumber, true);
                    }
                }
            }
        }
    }

    /**
     * Each new position is reverse-geocoded; parseLocation stops updates after the first usable
     * one.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        parseLocation(mLastLocation);
    }

    /**
     * Turns a position into the shared LocationBean when geocoding yields a locality; a position
     * without one is ignored and updates keep running. It geocodes mLastLocation and takes
     * coordinates from the argument, which are the same object for every caller here.
     */
    private void parseLocation(Location location) {
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null
                && Utils.isNotNull(address.getLocality())) {
            mCurrentLocationBean = new LocationBean();
            mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0))
                    ? address.getAddressLine(0) : "");
            mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName())
                    ? address.getCountryName() : "");
            mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality())
                    ? address.getLocality() : "");
            mCurrentLocationBean.setLatitude(location.getLatitude());
            mCurrentLocationBean.setLongitude(location.getLongitude());
            // The country code is stored in lower case, so "ES" becomes "es".
            mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode())
                    ? address.getCountryCode().toLowerCase() : "");
            // One usable position is enough, so live updates stop here.
            stopLocationUpdates();
            txtLocationAddress.setVisibility(View.VISIBLE);
            txtLocationAddress.setText(mCurrentLocationBean.getAddress() + " " + mCurrentLocationBean.getLocality());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            //Set current access location in global variable
            MyApplication.mCurrentLocationRoot = mCurrentLocationBean;
            // The position also becomes the picked location, so onResume will not restart updates
            // and later screens show this address.
            MyApplication.mSelLocationRoot = mCurrentLocationBean;
            // Location is known, so permission is no longer treated as denied
            isLatlongPermissionDenied = false;
            callApiFromChildActivity();
        }
    }

    /**
     * Only the landing screen reloads on a new position; the listing screen keeps its results.
     */
    private void callApiFromChildActivity() {
        if (screenTitle.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            FoodNewLandingActivity.getActivityInstance().callApiAfterLocationChange();
        }
    }

}
