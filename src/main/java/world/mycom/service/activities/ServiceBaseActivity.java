/*
 * Drives the shared shop-search screen for service subclasses: it inflates a search box, a
 * location line and a tab bar into the parent's frame, then turns typing, tab taps and location
 * changes into listing requests. callListingApi builds a form from the filter fields, coordinates
 * and page number, parses the reply into beans and calls passApiData, which gives the list to the
 * landing or listing instance through its static getActivityInstance, or fills the autocomplete
 * drop-down. The string fromScreen is shared state: it decides where replies, nearby toggles,
 * location picks and filter launches go. Location comes from MyApplication's current and selected
 * LocationBean roots, from a picker screen, or from Play services once initGoogleAPIClient has set
 * apiClient and locationRequest, which showSettingDialog and the update methods rely on.
 */
package world.mycom.service.activities;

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
 * Implements the Play services connection, settings-result and location-listener callbacks, plus
 * the autocomplete adapter's item click, so this one object receives every async event that the
 * screen reacts to.
 */
public class ServiceBaseActivity extends BaseActivity implements GoogleApiClient
        .ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener,
        ShopAutocompleteAdapter.OnItemClickListener {
    /**
     * Request code for the runtime location-permission prompt; onRequestPermissionsResult acts
     * only on this value.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    /**
     * Request code passed to startResolutionForResult, so the location-settings dialog's answer
     * comes back through onActivityResult under this case.
     */
    private static final int REQUEST_CHECK_SETTINGS = 0x1;
    /**
     * Set true when the settings dialog returns OK or the permission is granted, false on cancel
     * or denial; onResume starts location updates only while it is true.
     */
    public boolean isPermissionAvailable = false;
    private FrameLayout framecontainer;
    private AppCompatAutoCompleteTextView mEdtSearch;
    private ImageView mImgDelete;
    public FancyTextview txtMap;
    public LinearLayout linParent;
    public LinearLayout linAddressSearch;
    public FancyTextview txtLocationAddress;
    public LinearLayout bottomlayout;
    /**
     * Holds the "count" field of the latest listing reply; a success status with count 0 is
     * handled like a failure, leaving no shops parsed.
     */
    public int mTotalCount;
    /**
     * Last position read from the fused provider or pushed to onLocationChanged, passed straight
     * on to parseLocation.
     */
    private Location mLastLocation;
    public boolean isNeedToDisplayCategory;


    /**
     * Both stay null until initGoogleAPIClient runs; showSettingDialog, startLocationUpdates and
     * onConnected all use them.
     */
    protected GoogleApiClient apiClient;
    protected LocationRequest locationRequest;


    /**
     * Rebuilt by each showSettingDialog call; they keep only the most recent settings check.
     */
    private LocationSettingsRequest.Builder builder;
    private PendingResult<LocationSettingsResult> result;


    /**
     * The listing request in flight, if any; callListingApi cancels it before sending another, and
     * the reply handler sets it back to null.
     */
    private HttpFormRequest mAuthTask;

    /**
     * Beans built by parseLocation or returned by the location picker; both copy into
     * MyApplication roots when they change.
     */
    private LocationBean mCurrentLocationBean = new LocationBean();
    private LocationBean mSelBean = new LocationBean();

    /**
     * Accumulates shops across pages for landing and listing requests; page 1 starts a fresh list,
     * search replies never touch it.
     */
    private ArrayList<ShopSeachResultBean> mSearchList;

    /**
     * Request codes for the sort and location-picker screens, matched in onActivityResult.
     */
    private static final int START_SORTING_ACTIVITY = 2323;
    private static final int START_LOCATION_ACTIVITY = 4;
   /**
    * Set when the location permission is refused; a landing request then adds affilated=yes. It is
    * cleared whenever a usable position or selected location is applied.
    */
   public boolean isLatlongPermissionDenied = false;
/**
 * Message from the last reply that had no shops, passed with the list so the receiving screen can
 * show it.
 */
private String noRecordMsg;
    AppCompatTextView homeTab2,filterTab, sortTab, offersTab, nearbyTab;
public  boolean mIsFromDrawer =false;
    /**
     * Minimum query length for a search request; with 1, any non-empty text sends one.
     */
    int minQueryLength = 1;

    String defaultScreen="Landing";

    /**
     * Starts empty, so until a search, filter tap or listing call sets it, replies, nearby toggles
     * and location changes are routed nowhere.
     */
    String fromScreen="";

    FIlterEnum filter = null;

    /**
     * Shops backing the autocomplete drop-down; onItemClick indexes into it by position.
     */
    ArrayList<ShopSeachResultBean> searchResults;

    public int pastVisiblesItems = 0, totalItemCount,
            visibleItemCount;
    // Paging variables
    public boolean loading = true;

    /**
     * Filter values sent with landing and listing requests; an empty string means the parameter is
     * left out. country is always sent, "es" unless changed.
     */
    String orderBy = "", shopStatus = "",shopRating = "",categoryName = "",specialityId = "",
            maxDistance = "",reviewDate = "",cashback="",tipologyId = "",subCategoryId = "",country = "es",categoryId="";

    /**
     * Distance sent as maxdst when maxDistance is empty, so an unset filter becomes "20".
     */
    int defaultDistance = 20;

    /**
     * 0.0 is treated as no position known: callListingApi leaves out lat and lng while latitude is
     * 0.0.
     */
    double latitude = 0.0,longitude = 0.0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so R.id.frame_container exists; the layout is inflated
        // with attachToRoot true, so the returned view is that parent and the lookups below search
        // inside it.
        super.onCreate(savedInstanceState);

        ViewGroup frameParent = (ViewGroup) findViewById(R.id.frame_container);
        View view = getLayoutInflater().inflate(R.layout.activity_shop_base, frameParent, true);

        hideBottombar();

        txtMap=(FancyTextview) view.findViewById(R.id.txtMap);
        mImgDelete=(ImageView) view.findViewById(R.id.imgDelete);
        // A failure to tint the delete icon is only logged, leaving its default color.
        try {
            mImgDelete.setColorFilter(ContextCompat.getColor(this,R.color.service_toolbar));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEdtSearch=(AppCompatAutoCompleteTextView) view.findViewById(R.id.edtSearch);
        linParent=(LinearLayout) view.findViewById(R.id.linParent);
        framecontainer=(FrameLayout) view.findViewById(R.id.frame_container);
        txtLocationAddress=(FancyTextview) view.findViewById(R.id.txtLocationAddress);
        linAddressSearch=(LinearLayout) view.findViewById(R.id.linAddressSearch);
        bottomlayout=(LinearLayout) view.findViewById(R.id.bottomlayoutShop);

        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMImgDeleteClicked(view);
            }
        });

        txtMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMTxtMapClicked(view);
            }
        });

        homeTab2 = (AppCompatTextView) view.findViewById(R.id.tab_home);
        homeTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHomeTabClick(view);
            }
        });

        filterTab = (AppCompatTextView) view.findViewById(R.id.tab_filter);
        filterTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterTabClick(view);
            }
        });

        sortTab = (AppCompatTextView) view.findViewById(R.id.tab_sort);
        sortTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortTabClick(view);
            }
        });

        offersTab = (AppCompatTextView) view.findViewById(R.id.tab_offers);
        offersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOffersTabClick(view);
            }
        });

        nearbyTab = (AppCompatTextView) view.findViewById(R.id.tab_nearby);
        nearbyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNearTabClick(view);
            }
        });

        // Created before initView so the list exists before any search or listing reply can use
        // it.
        mSearchList=new ArrayList<>();

        initView();

    }

    /**
     * Wires the search box, applies status-bar and keyboard behavior, and restores the shown
     * address and coordinates from MyApplication's location roots.
     */
    private void initView() {

        mEdtSearch.setHint(getResources().getString(R.string.search_shop));
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String query = mEdtSearch.getText().toString().trim();
                    // The text is trimmed first, so a query of only spaces becomes "" and restores
                    // the subclass screen through setRedirectVariable instead of searching.
                    if(query.length()>=minQueryLength){
                        fromScreen = FIlterEnum.SEARCH.getTitle();
                        mEdtSearch.dismissDropDown();
                        // Page 1 with no progress dialog; dismissing the drop-down first hides
                        // stale hits until passApiData shows the new ones.
                        callListingApi(query, FIlterEnum.SEARCH.getTitle(), 1, false);
                    }else{
                        setRedirectVariable();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke with untrimmed text; typing "ab" sends a search for "a",
                // then one for "ab", and callListingApi cancels the first if it has not finished.
                if(charSequence.length()>=minQueryLength){
                    mEdtSearch.dismissDropDown();
                    callListingApi(charSequence.toString(), FIlterEnum.SEARCH.getTitle(), 1, false);
                }
                // Clearing the box hides the delete icon and puts fromScreen back to the
                // subclass's screen, so later replies go to the list again.
                if(charSequence.length() >0){
                    mImgDelete.setVisibility(View.VISIBLE);
                    fromScreen = FIlterEnum.SEARCH.getTitle();
                }else {
                    mImgDelete.setVisibility(View.GONE);
                    setRedirectVariable();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Utils.setStatusBarColor(this, R.color.service_toolbar);

        Utils.setupOutSideTouchHideKeyboard(linParent,this);

        searchResults=new ArrayList<>();

        // With nearby on, the current-location root is preferred and the selected root is the
        // fallback; with it off only the selected root is used. Each needs location enabled and a
        // non-empty address, otherwise coordinates stay 0.0 and the address line keeps its layout
        // visibility.
        if(Pref.getValue(this,"isNearBy",false)) {
            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " + MyApplication.mCurrentLocationRoot.getLocality());
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            }else if(MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)){
                if(Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                    // The denied flag is cleared only when a selected location is applied, not
                    // when the current one is.
                    isLatlongPermissionDenied = false;
                }
            }
        }else if(MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)){
            if(Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                txtLocationAddress.setVisibility(View.VISIBLE);
                txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();
                isLatlongPermissionDenied = false;
            }
        }
    }

    /**
     * Each known subclass maps to its own screen value here, restored after a cleared search.
     */
    private void setRedirectVariable() {
        // For any other subclass fromScreen is left as it was.
        if(this instanceof  ServiceNewLandingActivity){
            fromScreen = FIlterEnum.LANDING.getTitle();
        }else if(this instanceof  ServiceNewListingActivity){
            fromScreen = FIlterEnum.LiSTING.getTitle();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats initView's restore on every start, so a location chosen or found on another
        // screen shows here on return; unlike initView it never clears isLatlongPermissionDenied.
        if (Pref.getValue(this, "isNearBy", false)) {
            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " + MyApplication.mCurrentLocationRoot.getLocality());
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            } else if (MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                }
            }
        } else if (MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)) {
            if (Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                txtLocationAddress.setVisibility(View.VISIBLE);
                txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();
            }
        }
    }

    /* Update tab text and drawable color */
    public void updateTab(int tabId, boolean isSelected) {
        // Picks the toolbar color when selected and the unselected tab color otherwise, then tints
        // both the text and its drawable; an id not matched below changes nothing.
        int color = isSelected ? R.color.service_toolbar : R.color.tab_unselect;

        switch (tabId) {
            case R.id.tab_home:
                Utility.setTextViewDrawableColor(this, homeTab2, color);
                // API 23 added the theme-aware getColor overload; older versions use the one
                // without a theme.
                if (Build.VERSION.SDK_INT >= 23) {
                    homeTab2.setTextColor(getResources().getColor(color, null));
                } else {
                    homeTab2.setTextColor(getResources().getColor(color));
                }
                break;

            case R.id.tab_filter:
                Utility.setTextViewDrawableColor(this, filterTab, color);
                if (Build.VERSION.SDK_INT >= 23) {
                    filterTab.setTextColor(getResources().getColor(color, null));
                } else {
                    filterTab.setTextColor(getResources().getColor(color));
                }
                break;

            case R.id.tab_sort:
                Utility.setTextViewDrawableColor(this, sortTab, color);
                if (Build.VERSION.SDK_INT >= 23) {
                    sortTab.setTextColor(getResources().getColor(color, null));
                } else {
                    sortTab.setTextColor(getResources().getColor(color));
                }
                break;

            case R.id.tab_nearby:
                Utility.setTextViewDrawableColor(this, nearbyTab, color);
                if (Build.VERSION.SDK_INT >= 23) {
                    nearbyTab.setTextColor(getResources().getColor(color, null));
                } else {
                    nearbyTab.setTextColor(getResources().getColor(color));
                }
                break;

            case R.id.tab_offers:
                Utility.setTextViewDrawableColor(this, offersTab, color);
                if (Build.VERSION.SDK_INT >= 23) {
                    offersTab.setTextColor(getResources().getColor(color, null));
                } else {
                    offersTab.setTextColor(getResources().getColor(color));
                }
                break;
        }
    }

    /* Home menu clicked */
    public void onHomeTabClick(View view) {

        // Only a listing screen goes back to landing and finishes itself; on landing or after a
        // search the tap does nothing.
        if(fromScreen.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
            startActivity(new Intent(this, ServiceNewLandingActivity.class));
            finish();
        }
    }

    /* Filter menu clicked */
    public void onFilterTabClick(View view) {
        // fromScreen is reset to the subclass's own screen, dropping a "search" value, so the
        // filter screen is told which list it filters.
        if (this instanceof ServiceNewLandingActivity) {
            fromScreen = FIlterEnum.LANDING.getTitle();
        } else if (this instanceof ServiceNewListingActivity) {
            fromScreen = FIlterEnum.LiSTING.getTitle();
        }
        Intent intent = new Intent(this, ServiceNewFilterActivity.class);
        Bundle bundle = new Bundle();
        // The filter screen gets the category flag, the calling screen's title and the current
        // category id.
        bundle.putBoolean("flag", isNeedToDisplayCategory);
        bundle.putString("titleFromWhichScreen",fromScreen);
        bundle.putString("categoryID", categoryId);

        intent.putExtras(bundle);

        // Landing uses request code 180 and listing 280; a subclass that is neither starts no
        // filter screen.
        if (fromScreen.equals(FIlterEnum.LANDING.getTitle())) {
            startActivityForResult(intent, 180);
        }else if(fromScreen.equals(FIlterEnum.LiSTING.getTitle())){
            startActivityForResult(intent, 280);
        }
    }

    /* Sort menu clicked */
    public void onSortTabClick(View view) {

        Intent intent = new Intent(this, ServiceSortActivity.class);
        // The landing screen keeps its own sort key, even after a text search.
        intent.putExtra("fromWhere", this instanceof ServiceNewLandingActivity ? FIlterEnum.LANDING.getTitle() : fromScreen);
        // The sort result comes back under START_SORTING_ACTIVITY.
        startActivityForResult(intent, START_SORTING_ACTIVITY);
    }

    /* Offers menu clicked */
    public void onOffersTabClick(View view) {

    }

    /* Nearby menu clicked */
    public void onNearTabClick(View view) {

        // With location enabled, the tab's tag works as a toggle: "0" switches to the current
        // position and sets "1", any other value switches back to the selected location and sets
        // "0". The tag must be set on the tab, since getTag() is read without a null check.
        if (Utils.isLocationEnabled(this)) {

            if (view.getTag().toString().equalsIgnoreCase("0")) {
                // Location services being on does not ensure that a position fix has been stored,
                // so the tap does nothing until mCurrentLocationRoot is set. The else branch
                // likewise does nothing while mSelLocationRoot is not set.
                if (MyApplication.mCurrentLocationRoot == null) {
                    return;
                }
                latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                view.setTag("1");

                if (fromScreen.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
                    // The page number on the subclass instance is reset to 1 before reloading, so
                    // the nearby list starts from the top.
                    ServiceNewLandingActivity.getActivityInstance().pageNumber = 1;
                    ServiceNewLandingActivity.getActivityInstance().callApiAfterNearByClick();
                }else if(fromScreen.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
                    ServiceNewListingActivity.getActivityInstance().pageNumber = 1;
                    ServiceNewListingActivity.getActivityInstance().callApiAfterNearByClick();
                }

                // Persists the mode that initView and onStart read to decide which location root
                // to restore.
                Pref.setValue(this, "isNearBy", true);
                txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " + MyApplication.mCurrentLocationRoot.getLocality());

                updateTab(R.id.tab_nearby, true);
            } else {
                if (MyApplication.mSelLocationRoot == null) {
                    return;
                }
                latitude = MyApplication.mSelLocationRoot.getLatitude();
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                view.setTag("0");

                if (fromScreen.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
                    ServiceNewLandingActivity.getActivityInstance().pageNumber = 1;
                    ServiceNewLandingActivity.getActivityInstance().callApiAfterNearByClick();
                }else if(fromScreen.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
                    ServiceNewListingActivity.getActivityInstance().pageNumber = 1;
                    ServiceNewListingActivity.getActivityInstance().callApiAfterNearByClick();
                }

                Pref.setValue(this, "isNearBy", false);
                txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());

                updateTab(R.id.tab_nearby, false);
            }

        } else {

            // With location disabled, the user is asked for permission if neither fine nor coarse
            // is granted, otherwise shown the settings dialog; before API 23 permissions come with
            // install, so it goes straight to the dialog.
            if (Build.VERSION.SDK_INT >= 23) {

                if (ActivityCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                        .PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                        .PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION},
                            ACCESS_FINE_LOCATION_INTENT_ID);

                } else {
                    showSettingDialog();
                }

            } else {
                showSettingDialog();
            }
        }
    }

    /* On Home Click */
    public void onMImgHomeClicked(View view) {
        Utils.ButtonClickEffect(view);
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK makes HomeActivity the only activity in a fresh task; finish()
        // then closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /* On Search Click */
    public void onMImgSearchClicked() {

    }

    /* On Delete Click */
    public void onMImgDeleteClicked(View view) {
        Utils.ButtonClickEffect(view);
        // Setting empty text also fires onTextChanged with length 0, which hides the icon and
        // restores fromScreen; the call below does that reset once more directly.
        mEdtSearch.setText("");
      setRedirectVariable();
    }

    /* On Map Click */
    public void onMTxtMapClicked(View view) {
        Utils.ButtonClickEffect(view);
        Intent intent = new Intent(this, ServiceChangeLocationActivity.class);

        // The picker gets the selected location when one exists, otherwise the current one, which
        // can itself be null.
        if (MyApplication.mSelLocationRoot == null)
            intent.putExtra("currentLocationBean", MyApplication.mCurrentLocationRoot);
        else
            intent.putExtra("currentLocationBean", MyApplication.mSelLocationRoot);
        // The picker's answer comes back under START_LOCATION_ACTIVITY.
        startActivityForResult(intent, START_LOCATION_ACTIVITY);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /*On Item Click of Shop*/
    @Override
    public void onItemClick(View view, int position) {
        // position indexes searchResults, the same list that passApiData gave the adapter, so a
        // tap opens that shop's details; an empty list ignores the tap.
        if (searchResults != null && searchResults.size() > 0) {
            Intent intent = new Intent(this, ServiceDetailsActivity.class);
            intent.putExtra("detail_data", searchResults.get(position));
            startActivity(intent);
        }
    }

    /* Listing Api Call */
    public void callListingApi(String query,String from,int offset,boolean isProgressVisible){

        // fromScreen is set before sending, but passApiData reads the field when the reply
        // arrives, so a later call can change where an earlier reply goes.
        fromScreen = from;
        // offset is a 1-based page number, as onRequestPermissionsResult passes pageNumber; page 1
        // of a non-search request starts a new list, later pages append to it.
        if(offset == 1&&!from.equalsIgnoreCase(FIlterEnum.SEARCH.getTitle())){
            mSearchList=new ArrayList<>();
        }
        // Search hits replace the shown ones only once the reply has parsed.
        final ArrayList<ShopSeachResultBean> searchReplyResults = new ArrayList<>();
        try {
            // Cancels the previous request if it has not finished; any error while checking is
            // only logged.
            if (mAuthTask != null) {
                if (mAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
                    mAuthTask.cancel(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Offline, nothing is sent and only a toast is shown; the lists stay as they were.
        if (Utils.isOnline(this)) {

            FormBody formBody;
            FormBody.Builder builder = new FormBody.Builder();

            // country is always sent; coordinates only once a position is known.
            builder.add("country", country);
            if (latitude != 0.0) {
                builder.add("lat", String.valueOf(latitude));
            }
            if (latitude != 0.0) {
                builder.add("lng", String.valueOf(longitude));
            }
            // An empty maxDistance falls back to defaultDistance, so maxdst is always present.
            if (Utils.isNotNull(maxDistance)) {
                builder.add("maxdst", maxDistance);
            }else{
                builder.add("maxdst", String.valueOf(defaultDistance));
            }

            if (Utils.isNotNull(query)) {
                builder.add("key", query);
            }
            // Ten shops per page.
            builder.add("count", "10");
            builder.add("offset", String.valueOf(offset));

            // Search requests carry only the key, location, paging and member code; every filter
            // field below is left out.
            if (!from.equalsIgnoreCase(FIlterEnum.SEARCH.getTitle())) {

                if (Utils.isNotNull(tipologyId)) {
                    builder.add("tipologyId", tipologyId);
                }
                if (Utils.isNotNull(specialityId)) {
                    builder.add("specialityId", specialityId);
                }
                if (Utils.isNotNull(orderBy)) {
                    builder.add("orderBy", orderBy);
                }
                try {
                    // The rating filter is rounded to a whole number: "3.6" sends 4, "0.4" rounds
                    // to 0 and is left out, and text that is not a number is only logged and left
                    // out.
                    if (Utils.isNotNull(shopRating)) {
                        int rating =
                                Math.round(Float.parseFloat(shopRating));
                        if(rating!=0)
                            builder.add("shopRating",String.valueOf(rating));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (Utils.isNotNull(shopStatus)) {
                    builder.add("shopStatus",shopStatus);
                }
                if (Utils.isNotNull(reviewDate)) {
                    builder.add("reviewdate",reviewDate);
                }
                if (Utils.isNotNull(cashback)) {
                    // A cashback value of "0" is treated as no filter and left out.
                    if(!cashback.equals("0"))
                        builder.add("cashback",cashback);
                }

                // affilated=yes is added only to landing requests made after the location
                // permission was refused.
                if (from.equals(FIlterEnum.LANDING.getTitle()) && isLatlongPermissionDenied) {
                    builder.add("affilated", "yes");
                }
            }

            // A saved member code is sent with every kind of request, search included.
            if(Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))){
                builder.add("member_code",MySharedPreference.getSavedMemderCode(this));
            }



            formBody = builder.build();


            String url = "https://service.example/%s/api/app/get-shops";
            // The language saved in preferences, default "en", replaces the %s placeholder in the
            // path.
            url = url.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));


            // The callback runs when the request completes; isProgressVisible decides whether a
            // progress indicator is shown meanwhile.
            mAuthTask = new HttpFormRequest(ServiceBaseActivity.this, url, "", formBody, isProgressVisible,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String result) {

                            // Cleared first, so the next callListingApi does not try to cancel a
                            // finished task.
                            mAuthTask=null;
                            try {
                                if (result != null) {

                                    try {
                                        JSONObject jsonObject=new JSONObject(result);

                                        String status = jsonObject.optString("status");

                                        // getInt throws when "count" is missing; the JSONException
                                        // handler then shows a toast and no list is updated.
                                        mTotalCount = jsonObject.getInt("count");

                                        // Shops are parsed only for a success status with a
                                        // positive count; anything else takes the no-record
                                        // branch.
                                        if(status.equals("success")&&mTotalCount>0){
                                            JSONArray jArray=jsonObject.getJSONArray("shop");
                                            if(jArray!=null&&jArray.length()>0){
                                                for(int j=0;j<jArray.length();j++){
                                                    JSONObject object=jArray.getJSONObject(j);
                                                    ShopSeachResultBean bean=new ShopSeachResultBean();
                                                    bean.setId(object.optInt("id"));
                                                    bean.setName(object.optString("name"));
                                                    bean.setCategory(object.optString("category"));
                                                    bean.setCategory_id(object.optString("category_id"));
                                                    bean.setPhone(object.optString("phone"));
                                                    bean.setAddress(object.optString("address"));
                                                    bean.setPostalcode(object.optString("postalcode"));
                                                    bean.setCity(object.optString("city"));

                                                    // "country" and "isFavourite" are read with throwing
                                                    // getters, so one shop missing either aborts the
                                                    // whole reply into the error toast; the other fields
                                                    // fall back to opt defaults.
                                                    JSONObject jCountry=object.getJSONObject("country");
                                                    ShopSeachResultBean.Country rCountry=new ShopSeachResultBean.Country();
                                                    rCountry.setName(jCountry.optString("name"));
                                                    rCountry.setCountry_code(jCountry.optString("country_code"));
                                                    bean.setCountry(rCountry);

                                                    bean.setDistance(object.optString("distance"));
                                                    bean.setLat(object.optDouble("lat"));
                                                    bean.setLng(object.optDouble("lng"));

                                                    bean.setIsFavourite(object.getBoolean("isFavourite"));
                                                    bean.setImage(object.optString("image"));
                                                    bean.setImageThumb(object.optString("imageThumb"));
                                                    bean.setRating(object.optInt("rating"));
                                                    bean.setReview(object.optInt("review"));
                                                    bean.setReviewFeedback(object.optInt("reviewFeedback"));
                                                    bean.setStoreStatus(object.optString("storeStatus"));
                                                    bean.setEarnCashback(object.optString("earn_cashback"));
                                                    bean.setEarnCashback(object.optString("earn_cashback"));
                                                    bean.setMycomMember(object.optBoolean("isMycomMember"));
                                                    Log.print("earn_cashback:"+bean.getEarnCashback());
                                                    Log.print("rating:"+bean.getRating());
                                                    Log.print("category ID:"+bean.getCategory_id());
                                                    // These optional fields are set only when present,
                                                    // so absent ones keep the bean's own defaults.
                                                    if(object.has("storeTime")){
                                                        bean.setStoreTime(object.optString("storeTime"));
                                                    }

                                                    if(object.has("metaData")){
                                                        bean.setMetaData(object.optString("metaData"));
                                                    }

                                                    if(object.has("quickReferance")){
                                                        bean.setQuickReferance(object.optString("quickReferance"));
                                                    }

                                                    if(object.has("social")){
                                                        JSONObject jsonSocial=object.getJSONObject("social");
                                                        bean.setFacebook(jsonSocial.optString("facebook"));
                                                        bean.setTwitter(jsonSocial.optString("twitter"));
                                                        bean.setInstagram(jsonSocial.optString("instagram"));
                                                    }
                                                    // Search hits go to a separate list so the drop-down
                                                    // is replaced only after parsing succeeds; landing
                                                    // and listing hits append to the paged list.
                                                    if (from.equalsIgnoreCase("search")) {
                                                        searchReplyResults.add(bean);
                                                    }else {
                                                        mSearchList.add(bean);
                                                    }
                                                }
                                            }

                                        }else {
                                            // The message is kept for the screen; page 1 of a
                                            // non-search request empties the list, and the
                                            // drop-down list is always cleared.
                                            String message = jsonObject.optString("message");
                                            noRecordMsg = message;

                                            if (offset == 1 && !from.equalsIgnoreCase("search"))
                                                mSearchList = new ArrayList<>();
                                            searchResults = new ArrayList<>();
                                        }
                                        // For search this replaces the cleared list with the
                                        // parsed hits, which are empty on failure.
                                        if (from.equalsIgnoreCase("search")) {
                                            searchResults = searchReplyResults;
                                        }

                                        // Runs for both outcomes, so the screen always gets either
                                        // shops or the no-record message.
                                        passApiData();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Utils.showToast(ServiceBaseActivity.this, getString(R.string
                                                .msg_itSeems));
                                    }
                                } else {
                                    Utils.showToast(ServiceBaseActivity.this, getString(R.string
                                            .msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(ServiceBaseActivity.this, getString(R.string
                                        .msg_itSeems));
                            }
                        }

                    });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /* passApi Data */
    private void passApiData() {

        // Routes by fromScreen at reply time: landing and listing get the paged list and message
        // through their static instance; search builds a new adapter over searchResults each time
        // and shows it at once; any other value drops the result.
        if(fromScreen.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            ServiceNewLandingActivity.getActivityInstance().setListResult(mSearchList,noRecordMsg);
        }else if(fromScreen.equalsIgnoreCase("search")){

            ShopAutocompleteAdapter shopAutocompleteAdapter = new ShopAutocompleteAdapter(searchResults,this);
            shopAutocompleteAdapter.setOnItemClickListener(this);
            mEdtSearch.setAdapter(shopAutocompleteAdapter);
            // A threshold of 1 lets the drop-down appear once the box holds one character.
            mEdtSearch.setThreshold(1);
            mEdtSearch.showDropDown();

        }else if(fromScreen.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
            ServiceNewListingActivity.getActivityInstance().setListResult(mSearchList,noRecordMsg);
        }
    }


    /* Google Api Client */
    public void initGoogleAPIClient() {

        // connect() returns at once and onConnected runs later, so the location request built
        // right after is ready when onConnected uses it.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        apiClient.connect();


        createLocationReq();

    }

    private void createLocationReq() {
        locationRequest = LocationRequest.create();
        // High accuracy, with both the normal and fastest update intervals set to 30 seconds.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationRequest.setInterval(30 * 1000);    // 30 seconds, in milliseconds
        locationRequest.setFastestInterval(30 * 1000);  // 30 seconds, in milliseconds
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both branches behave the same: updates start only when permission is known, the client
        // is connected and no location has been selected yet; after a picker choice sets
        // mSelLocationRoot, returning here starts no updates.
        if (Build.VERSION.SDK_INT >= 23) {

            if (isPermissionAvailable && apiClient.isConnected()
                    && MyApplication.mSelLocationRoot == null) {
                startLocationUpdates();
            }
        } else {
            if (isPermissionAvailable && apiClient.isConnected()
                    && MyApplication.mSelLocationRoot == null) {
                startLocationUpdates();
            }
        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        // Updates stop whenever the screen leaves the foreground; onResume may start them again.
        if (apiClient != null && apiClient.isConnected()) {
            stopLocationUpdates();
        }

    }

    protected void stopLocationUpdates() {

        if (apiClient != null && apiClient.isConnected()) {
            // The removal result is not checked; the request is only made while connected.
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    apiClient, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {

                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Disconnecting here means later calls must find the client connected again; onStart in
        // this class does not reconnect it.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }

    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // Once connected, the same permission step as the nearby tab runs: prompt if neither
        // permission is granted, otherwise check settings.
        if (Build.VERSION.SDK_INT >= 23) {

            if (ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                        ACCESS_FINE_LOCATION_INTENT_ID);

            } else {
                showSettingDialog();
            }

        } else {
            showSettingDialog();
        }
    }

    private void showSettingDialog() {

        // The check uses locationRequest, so createLocationReq must have run; the answer arrives
        // asynchronously in the callback below.
        builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();
                result.getLocationSettingsStates();

                switch (status.getStatusCode()) {

                    // With settings satisfied, the last known position is read; null, when no fix
                    // exists yet, leaves everything unchanged.
                    case LocationSettingsStatusCodes.SUCCESS:

                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        break;

                    // The system dialog's outcome returns to onActivityResult under
                    // REQUEST_CHECK_SETTINGS; if it cannot be launched the error is ignored, and
                    // status codes other than these two are ignored too.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            status.startResolutionForResult(ServiceBaseActivity.this, REQUEST_CHECK_SETTINGS);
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
        // Only RESOLUTION_REQUIRED is acted on, by showing the same system settings dialog as
        // showSettingDialog; other status codes change nothing.
        final Status status = locationSettingsResult.getStatus();

        switch (status.getStatusCode()) {

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                try {
                    status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {

                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // The outer try swallows any error from the cases below, so a bad result only logs and
            // leaves the screen as it was.
            switch (requestCode) {

                case REQUEST_CHECK_SETTINGS:

                    switch (resultCode) {

                        case Activity.RESULT_OK:
                            try {

                                // Settings were accepted; permission is still checked again
                                // because the dialog does not grant it, and if missing the prompt
                                // is shown and the location read skipped.
                                isPermissionAvailable = true;

                                if (ActivityCompat.checkSelfPermission(this,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                        && ActivityCompat.checkSelfPermission(this,
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(this,
                                            new String[]{
                                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    android.Manifest.permission.ACCESS_FINE_LOCATION},
                                            ACCESS_FINE_LOCATION_INTENT_ID);

                                    return;
                                }

                                // Reads the last known fix directly; a null result leaves the
                                // address line unchanged.
                                mLastLocation = LocationServices.FusedLocationApi
                                        .getLastLocation(apiClient);

                                if (mLastLocation != null) {
                                    parseLocation(mLastLocation);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;


                        case Activity.RESULT_CANCELED:
                            try {
                                // The user refused to change settings, so onResume will not start
                                // location updates.
                                isPermissionAvailable = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;

                case START_LOCATION_ACTIVITY:
                    try {
                        // data is null when the picker closes without a result; the resulting
                        // exception is caught below and nothing changes.
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            mSelBean = (LocationBean) bundle.getSerializable("selLocationBean");
                            mCurrentLocationBean = (LocationBean) bundle
                                    .getSerializable("currentLocationBean");

                            // A picked location wins over the current one; either becomes the
                            // global selected root, sets the coordinates used by the next request,
                            // and stops updates so a later fix does not override the choice.
                            if (mSelBean != null) {
                                txtLocationAddress.setVisibility(View.VISIBLE);
                                txtLocationAddress.setText(mSelBean.getAddress() + " " + mSelBean
                                        .getLocality());
                                mCurrentLocationBean = mSelBean;


                                latitude = mSelBean.getLatitude();
                                longitude = mSelBean.getLongitude();
                                MyApplication.mSelLocationRoot = mSelBean;
                                stopLocationUpdates();

                            } else if (mCurrentLocationBean != null) {
                                txtLocationAddress.setVisibility(View.VISIBLE);
                                if (Utils.isNotNull(mCurrentLocationBean.getAddress())) {
                                    txtLocationAddress.setText(mCurrentLocationBean.getAddress() +
                                            " " + mCurrentLocationBean.getLocality());
                                    mSelBean = mCurrentLocationBean;


                                    latitude = mSelBean.getLatitude();
                                    longitude = mSelBean.getLongitude();
                                    MyApplication.mSelLocationRoot = mCurrentLocationBean;
                                    stopLocationUpdates();
                                } else {
                                    // A current location without an address clears the line and
                                    // keeps the previous coordinates and roots.
                                    txtLocationAddress.setText("");
                                }

                            }

                            // The subclass reloads for the new place; during a search nothing is
                            // reloaded.
                            if(fromScreen.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
                                ServiceNewLandingActivity.getActivityInstance().callApiAfterLocationChange();
                            }else if(fromScreen.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
                                ServiceNewListingActivity.getActivityInstance().callApiAfterLocationChange();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case START_SORTING_ACTIVITY:
                    try {
                        // The sort screen returns "call" = true when the list must be reloaded.
                        // The landing screen reloads itself, even after a text search. Every other
                        // screen is treated as listing.
                        boolean isCalled = data.getExtras().getBoolean("call");
                        if (isCalled) {

                            try {
                                if (this instanceof ServiceNewLandingActivity) {
                                    ServiceNewLandingActivity.getActivityInstance().callApiAfterSortByClick();
                                }else{
                                    ServiceNewListingActivity.getActivityInstance().callApiAfterSortByClick();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startLocationUpdates() {
        // Needs a connected client and granted permission; onResume, its only caller here, checks
        // the connection and isPermissionAvailable first.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                apiClient, locationRequest, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case ACCESS_FINE_LOCATION_INTENT_ID: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    isPermissionAvailable = true;

                    // With permission granted, the settings check decides whether a position can
                    // be read.
                    showSettingDialog();

                } else {
                    isPermissionAvailable = false;
                    // Without location, the landing list still loads from page 1 with a progress
                    // indicator, and the denied flag adds affilated=yes to that request.
                    isLatlongPermissionDenied = true;
                    if(fromScreen.equals(FIlterEnum.LANDING.getTitle())){
                        ServiceNewLandingActivity.getActivityInstance().pageNumber = 1;
                        callListingApi("", FIlterEnum.LANDING.getTitle(),
                                ServiceNewLandingActivity.getActivityInstance().pageNumber, true);
                    }
                }
            }
            break;

        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // Each new fix goes to parseLocation; updates stop there once a fix geocodes to an address
        // with a locality.
        mLastLocation = location;

        parseLocation(mLastLocation);
    }

    private void parseLocation(Location mLastLocation) {

        // The fix is turned into an address; one with no locality is ignored and updates keep
        // running until a later fix gives one.
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null && Utils.isNotNull(address.getLocality())) {
            mCurrentLocationBean = new LocationBean();
            mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0)) ? address
                    .getAddressLine(0) : "");
            mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName()) ? address
                    .getCountryName() : "");
            mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality()) ? address
                    .getLocality() : "");
            mCurrentLocationBean.setLatitude(mLastLocation.getLatitude());
            mCurrentLocationBean.setLongitude(mLastLocation.getLongitude());
            // The country code is stored lower-case, so "ES" becomes "es"; missing parts are
            // stored as empty strings.
            mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode()) ?
                    address.getCountryCode().toLowerCase() : "");
            stopLocationUpdates();
            txtLocationAddress.setVisibility(View.VISIBLE);
            txtLocationAddress.setText(mCurrentLocationBean.getAddress() + " " +
                    mCurrentLocationBean.getLocality());

            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();

            // The same bean becomes both the current and the selected root, so the nearby toggle
            // and the restore in onStart see this position either way.
            MyApplication.mCurrentLocationRoot = mCurrentLocationBean;
            MyApplication.mSelLocationRoot = mCurrentLocationBean;
           isLatlongPermissionDenied = false;
            callApiFromChildActivity();

        }
    }

    private void callApiFromChildActivity() {
        // Only the landing screen reloads after a new position; a listing or search screen keeps
        // its data.
        if(fromScreen.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            ServiceNewLandingActivity.getActivityInstance().callApiAfterLocationChange();
        }
    }
}
