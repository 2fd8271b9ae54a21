/*
 * Runs the shared shell of the shop screens. It inflates a search box, a location address line and
 * a bottom tab bar into the parent's container, then posts the shop-listing request for the
 * landing and listing subclasses. Search text, filter values and latitude/longitude sit in fields,
 * and callListingApi turns them into a form request. The parsed shops go into one of two lists,
 * and passApiData hands them to the landing screen, the listing screen or the autocomplete
 * dropdown, chosen by currentFilter. Location comes from the beans on MyApplication or, once
 * initGoogleAPIClient has run, from permission prompts, a settings check and fused location
 * updates that end in parseLocation and a reload. The filter, sort and change-location screens
 * report back through onActivityResult.
 */
package world.mycom.shop.activity;

import android.Manifest;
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
import world.mycom.activity.ShopChangeLocationActivity;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.adapter.ShopAutocompleteAdapter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

/**
 * One instance receives every callback: location-client connection events, location settings
 * results, location updates and autocomplete row clicks. For that reason each listener
 * registration passes this.
 */
public class ShopBaseActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener,ShopAutocompleteAdapter.OnItemClickListener
{
    /**
     * Request code for the system location-settings resolution dialog, matched in
     * onActivityResult, where RESULT_OK marks permission as available.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code for the runtime location permission prompt, matched in
     * onRequestPermissionsResult.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    /**
     * Request code for the change-location screen, whose returned beans replace the coordinates
     * used by the listing request.
     */
    private static final int START_LOCATION_ACTIVITY = 4;
    private FrameLayout framecontainer;
    public FancyTextview txtMap;
    private ImageView mImgDelete;
    private AppCompatAutoCompleteTextView mEdtSearch;
    /**
     * Holds the shops from the latest search request. It is replaced at the start of each search
     * call and read by position in onItemClick.
     */
    ArrayList<ShopSeachResultBean> mAutoCompleteList;

    AppCompatTextView tabHome;
    AppCompatTextView tabFilter;
    AppCompatTextView tabSort;
    AppCompatTextView tabOffers;
    AppCompatTextView tabNearby;
    public LinearLayout linAddressSearch;
    public LinearLayout bottomlayout,linParent;
    public FancyTextview txtLocationAddress;
    /**
     * Request code for the sort screen; its result reloads the landing or listing screen when the
     * sort screen reports a change.
     */
    private static final int START_SORTING_ACTIVITY=2323;
    /**
     * The request currently in flight. callListingApi cancels it if unfinished before starting
     * another, and the completion callback sets it back to null.
     */
    private HttpFormRequest mAuthTask;
    /**
     * The server's message from the last response that had no records. It is passed along with the
     * list so the screen can show it.
     */
    private String noRecordMsg;
    protected GoogleApiClient mGoogleApiClient;
    private LocationSettingsRequest.Builder builder;
    protected LocationRequest mLocationRequest;
    private Location mLastLocation;
    /**
     * Set true after the permission is granted or the settings dialog returns OK. onResume tests
     * it before touching mGoogleApiClient, so the client is not dereferenced while this is false.
     */
    public boolean isPermissionAvailable=false;
    /**
     * The total "count" reported by the last successful parse. It is public so subclasses can
     * compare it with the items loaded so far.
     */
    public int mTotalCount;
    /**
     * Results for the landing and listing screens, accumulated across pages. A page-1 non-search
     * call starts it afresh, and search calls never add to it.
     */
    private ArrayList<ShopSeachResultBean> mSearchList;
    private PendingResult<LocationSettingsResult> result;
    public boolean loading = true;
    public int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * When true, landing requests add the "affilated" parameter. It is set when the location
     * permission is refused and cleared once a usable location is known.
     */
    public boolean isLatlongPermissionDenied = false;//intially permission available
    /**
     * With a value of 1, any non-empty text counts as a search, both on keystrokes and on the
     * keyboard's search action.
     */
    int minSearchLength = 1;
    String defaultScreen = "Landing";
    /**
     * Decides where a response goes in passApiData and which subclass reacts to tab, sort and
     * location results. It holds a FIlterEnum title or the literal "search".
     */
    String currentFilter = "";//use for current filter
    FIlterEnum selectedFilter = null;//use for current selected fileter
    /**
     * The filter fields from here to extraValue are added to the request only when non-empty and
     * only for non-search calls, so an empty string means the filter is off.
     */
    String orderBy = "";
    String shopStatus = "";
    String shopRating = "";
    String extraParam = "";
    String specialityId = "";
    String maxDistance = "";
    String reviewDate = "";
    String cashback = "";
    String tipologyId = "";
    String extraValue = "";
    /**
     * Sent as the "country" form field. It is separate from the language preference that is placed
     * in the request URL.
     */
    String language = "es";
    String categoryId = "";
    /**
     * A latitude of 0.0 means no location is known, and callListingApi then omits the coordinate
     * fields.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    public boolean isNeedToDisplayCategory;
    /**
     * Sent as "maxdst" whenever maxDistance is empty, so a request always carries a distance.
     */
    int defaultDistance=20;
    /**
     * The location last built from a GPS fix or returned by the change-location screen; it is also
     * published to MyApplication.mCurrentLocationRoot.
     */
    private LocationBean mCurrentLocationBean=new LocationBean();
    /**
     * The location the user picked on the change-location screen; it is copied to
     * MyApplication.mSelLocationRoot.
     */
    private LocationBean mSelBean=new LocationBean();
    public boolean mIsFromDrawer=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the parent's container with attachToRoot true. When the
        // container is found, inflate returns the container itself, so later lookups search the
        // whole container.
        ViewGroup group = (ViewGroup) findViewById(R.id.frame_container);
        View viewGroup = getLayoutInflater().inflate(R.layout.activity_shop_base, group, true);
        // The parent's own bottom bar is hidden because this layout brings its own shop tab bar.
        hideBottombar();
        txtMap=(FancyTextview)viewGroup.findViewById(R.id.txtMap);
        mImgDelete = (ImageView) viewGroup.findViewById(R.id.imgDelete);
        // Tinting failures are only logged, so the delete icon keeps its default colour instead of
        // stopping onCreate.
        try {
            mImgDelete.setColorFilter(ContextCompat.getColor(this, R.color.shop_toolbar));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEdtSearch=(AppCompatAutoCompleteTextView)viewGroup.findViewById(R.id.edtSearch);

        linParent = (LinearLayout) viewGroup.findViewById(R.id.linParent);
        // findViewById checks a view's own id first. Because viewGroup already carries this id,
        // this lookup yields that same container whenever the group was found.
        framecontainer = (FrameLayout) viewGroup.findViewById(R.id.frame_container);
        txtLocationAddress = (FancyTextview) viewGroup.findViewById(R.id.txtLocationAddress);

        linAddressSearch = (LinearLayout) viewGroup.findViewById(R.id.linAddressSearch);
        bottomlayout = (LinearLayout)viewGroup.findViewById(R.id.bottomlayoutShop);

        // Each listener forwards to a public method, so subclasses can override tab and button
        // behaviour without touching the wiring.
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

        tabHome=(AppCompatTextView) viewGroup.findViewById(R.id.tab_home);
        tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHomeTabClick(view);
            }
        });

        tabFilter=(AppCompatTextView) viewGroup.findViewById(R.id.tab_filter);
        tabFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterTabClick(view);
            }
        });
        tabSort=(AppCompatTextView) viewGroup.findViewById(R.id.tab_sort);
        tabSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortTabClick(view);
            }
        });
        tabOffers=(AppCompatTextView) viewGroup.findViewById(R.id.tab_offers);
        tabOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOffersTabClick(view);
            }
        });
        tabNearby = (AppCompatTextView) viewGroup.findViewById(R.id.tab_nearby);
        tabNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNearTabClick(view);
            }
        });
        // The list must exist before initView, because a page-2 or later call, or a search, does
        // not create it.
        mSearchList=new ArrayList<>();
        initView();
    }

    private void initView() {
        // The keyboard's search action submits the trimmed text. Text shorter than
        // minSearchLength, for example whitespace only, puts the filter back to the screen default
        // instead.
        mEdtSearch.setHint(getResources().getString(R.string.search_shop));
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    String searchedText = mEdtSearch.getText().toString().trim();
                    if(searchedText.length() >= minSearchLength)
                    {
                        currentFilter = FIlterEnum.SEARCH.getTitle();//set current filter
                        // The old dropdown is closed before the request, and passApiData reopens
                        // it with a new adapter when results arrive.
                        mEdtSearch.dismissDropDown();
                        // Page 1 with no progress bar, so searching while typing does not block
                        // the screen.
                        callListingApi(searchedText,FIlterEnum.SEARCH.getTitle(), 1,false);
                    }
                    else
                    {
                        setRedirectVariable();
                    }
                }
                return handled;
            }
        });

        // Every keystroke that leaves at least minSearchLength characters starts a search. Because
        // callListingApi cancels any unfinished request, fast typing leaves only the newest
        // request running.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>=minSearchLength)
                {
                    mEdtSearch.dismissDropDown();
                    callListingApi(s.toString(),FIlterEnum.SEARCH.getTitle(),1,false);
                }
                // The delete icon is shown only while there is text. Clearing the box, including
                // via onMImgDeleteClicked's setText(""), hides it and restores the default filter.
                if(s.length()>0)
                {
                    mImgDelete.setVisibility(View.VISIBLE);
                    currentFilter = FIlterEnum.SEARCH.getTitle();//set current filter
                }
                else
                {
                    mImgDelete.setVisibility(View.GONE);
                    setRedirectVariable();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Utils.setStatusBarColor(ShopBaseActivity.this,R.color.shop_toolbar);
        // Touches outside the search field on the root layout hide the soft keyboard.
        Utils.setupOutSideTouchHideKeyboard(linParent, this);
        mAutoCompleteList = new ArrayList<>();

        // The "isNearBy" preference chooses the device's current location. If that is unavailable,
        // or the preference is off, the user-selected location is used. Coordinates are taken only
        // when location services are on and the address is non-empty; otherwise latitude stays 0.0
        // and the request carries no position.
        if (Pref.getValue(this, "isNearBy", false)) {
            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    // The line shows address then locality separated by a space; for example
                    // "Calle 1" and "Madrid" give "Calle 1 Madrid".
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() +" " + MyApplication.mCurrentLocationRoot.getLocality());
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            } else {
                if (MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)) {
                    if (Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                        txtLocationAddress.setVisibility(View.VISIBLE);
                        txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                        longitude = MyApplication.mSelLocationRoot.getLongitude();
                        latitude = MyApplication.mSelLocationRoot.getLatitude();
                        // A usable selected location means the landing request no longer needs the
                        // "affilated" parameter.
                        this.isLatlongPermissionDenied = false;
                    }
                }
            }
        }else {
            if (MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() +" " + MyApplication.mSelLocationRoot.getLocality());
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                    this.isLatlongPermissionDenied = false;
                }
            }
        }
    }
    /**
     * set default filter
     */
    private void setRedirectVariable() {
        if(this instanceof ShopNewLandingActivity) {
            currentFilter = FIlterEnum.LANDING.getTitle();//set current filter
        }
        else if(this instanceof  ShopNewListingActivity){
            currentFilter = FIlterEnum.LiSTING.getTitle();//set current filter
        }
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Repeats the location choice from initView each time the screen becomes visible, so a
        // location stored on MyApplication by another screen is picked up. Unlike initView, it
        // leaves isLatlongPermissionDenied unchanged.
        if (Pref.getValue(this, "isNearBy", false)) {
            if (MyApplication.mCurrentLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mCurrentLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " + MyApplication.mCurrentLocationRoot.getLocality());
                    longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                    latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                }
            } else {
                if (MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)) {
                    if (Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                        txtLocationAddress.setVisibility(View.VISIBLE);
                        txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                        longitude = MyApplication.mSelLocationRoot.getLongitude();
                        latitude = MyApplication.mSelLocationRoot.getLatitude();
                    }
                }
            }
        }else {
            if (MyApplication.mSelLocationRoot != null && Utils.isLocationEnabled(this)) {
                if (Utils.isNotNull(MyApplication.mSelLocationRoot.getAddress())) {
                    txtLocationAddress.setVisibility(View.VISIBLE);
                    txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                    longitude = MyApplication.mSelLocationRoot.getLongitude();
                    latitude = MyApplication.mSelLocationRoot.getLatitude();
                }
            }
        }

    }
    /**
     * Tints both the compound drawable and the text of one tab, using the selected or unselected
     * colour. Ids that match no case change nothing.
     */
    public void updateTab(int tabId, boolean tabSelectedflag)
    {
        int tabColor=tabSelectedflag?R.color.shop_toolbar:R.color.tab_unselect;
        switch (tabId)
        {
            case R.id.tab_home:
                Utility.setTextViewDrawableColor(this,tabHome,tabColor);
                // getColor(int, Theme) exists from API 23, so older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    tabHome.setTextColor(getResources().getColor(tabColor, null));
                }
                else
                {
                    tabHome.setTextColor(getResources().getColor(tabColor));
                }
                break;
            case R.id.tab_filter:
                Utility.setTextViewDrawableColor(this,tabFilter,tabColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    tabFilter.setTextColor(getResources().getColor(tabColor, null));
                }
                else
                {
                    tabFilter.setTextColor(getResources().getColor(tabColor));
                }
                break;
            case R.id.tab_sort:
                Utility.setTextViewDrawableColor(this,tabSort,tabColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    tabSort.setTextColor(getResources().getColor(tabColor, null));
                }
                else
                {
                    tabSort.setTextColor(getResources().getColor(tabColor));
                }
                break;
            case R.id.tab_nearby:
                Utility.setTextViewDrawableColor(this,tabNearby,tabColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    tabNearby.setTextColor(getResources().getColor(tabColor, null));
                }
                else
                {
                    tabNearby.setTextColor(getResources().getColor(tabColor));
                }
                break;
            case R.id.tab_offers:
                Utility.setTextViewDrawableColor(this,tabOffers,tabColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    tabOffers.setTextColor(getResources().getColor(tabColor, null));
                }
                else
                {
                    tabOffers.setTextColor(getResources().getColor(tabColor));
                }
                break;
        }
    }



    /**
     * Only the listing screen reacts: it opens the landing screen and finishes itself, so back
     * does not return to the listing. On the landing screen the tap does nothing.
     */
    public void onHomeTabClick(View view) {
        if(currentFilter.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
            startActivity(new Intent(ShopBaseActivity.this, ShopNewLandingActivity.class));
            finish();
        }
    }

    /**
     * currentFilter is overwritten here, which drops a "search" state, so the filter screen
     * receives the screen it was opened from. Landing uses request code 180 and listing 280; for
     * any other subclass currentFilter may match neither and no screen opens. Codes 180 and 280
     * are not among the cases in this class's onActivityResult switch, so a subclass override must
     * handle them.
     */
    public void onFilterTabClick(View view) {
        if(this instanceof ShopNewLandingActivity) {
            currentFilter = FIlterEnum.LANDING.getTitle();//set current filter
        }else if(this instanceof ShopNewListingActivity){
            currentFilter = FIlterEnum.LiSTING.getTitle();//set current filter
        }
        Intent mIntent = new Intent(this, ShopNewFilterActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("flag",isNeedToDisplayCategory);
        mBundle.putString("titleFromWhichScreen",currentFilter);
        mBundle.putString("categoryID",categoryId);
        mIntent.putExtras(mBundle);
        if (currentFilter.equals(FIlterEnum.LANDING.getTitle())) {
            startActivityForResult(mIntent, 180);
        } else if (currentFilter.equals(FIlterEnum.LiSTING.getTitle())) {
            startActivityForResult(mIntent, 280);
        }
    }

    /**
     * The sort screen gets the current filter, and its answer arrives under
     * START_SORTING_ACTIVITY.
     */
    public void onSortTabClick(View view) {
        Intent mIntent=new Intent(ShopBaseActivity.this,ShopSortActivity.class);
        // The landing screen keeps its own sort key, even after a text search.
        mIntent.putExtra("fromWhere",this instanceof ShopNewLandingActivity ? FIlterEnum.LANDING.getTitle() : currentFilter);
        startActivityForResult(mIntent,START_SORTING_ACTIVITY);

    }

    public void onOffersTabClick(View view) {

    }

    /**
     * The tab's tag works as a toggle: "0" means off and "1" means nearby. The view must carry a
     * tag, since getTag().toString() needs a non-null value. With location services off, the tap
     * only asks for permission or settings.
     */
    public void onNearTabClick(View view) {
        if (Utils.isLocationEnabled(this)) {
            if (view.getTag().toString().equalsIgnoreCase("0")) {
                // Switching on uses the device location from MyApplication.mCurrentLocationRoot;
                // while it is not yet set, the tap does nothing.
                if (MyApplication.mCurrentLocationRoot == null) return;
                latitude = MyApplication.mCurrentLocationRoot.getLatitude();
                longitude = MyApplication.mCurrentLocationRoot.getLongitude();
                view.setTag("1");
                // The page number is reset to 1 before reloading, so the active screen starts its
                // list again at the new position.
                if(currentFilter.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
                    ShopNewLandingActivity.getActivityInstance().pageNumber = 1;
                    ShopNewLandingActivity.getActivityInstance().callApiAfterNearByClick();
                }else if(currentFilter.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
                    ShopNewListingActivity.getActivityInstance().pageNumber = 1;
                    ShopNewListingActivity.getActivityInstance().callApiAfterNearByClick();
                }
                // The choice is persisted, so initView and onStart pick the same location source
                // next time.
                Pref.setValue(this, "isNearBy", true);
                txtLocationAddress.setText(MyApplication.mCurrentLocationRoot.getAddress() + " " + MyApplication.mCurrentLocationRoot.getLocality());
                updateTab(R.id.tab_nearby, true);
            } else {
                // Switching off returns to the user-selected location from
                // MyApplication.mSelLocationRoot; while none is set, the tap does nothing.
                if (MyApplication.mSelLocationRoot == null) return;
                latitude = MyApplication.mSelLocationRoot.getLatitude();
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                view.setTag("0");
                if(currentFilter.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
                    ShopNewLandingActivity.getActivityInstance().pageNumber = 1;
                    ShopNewLandingActivity.getActivityInstance().callApiAfterNearByClick();
                }else if(currentFilter.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
                    ShopNewListingActivity.getActivityInstance().pageNumber = 1;
                    ShopNewListingActivity.getActivityInstance().callApiAfterNearByClick();
                }
                Pref.setValue(this, "isNearBy", false);
                txtLocationAddress.setText(MyApplication.mSelLocationRoot.getAddress() + " " + MyApplication.mSelLocationRoot.getLocality());
                updateTab(R.id.tab_nearby, false);
            }
        }else{
            // From API 23 the runtime permission is requested when neither coarse nor fine is
            // granted. Otherwise the settings check runs; it needs mGoogleApiClient and
            // mLocationRequest, which exist only after initGoogleAPIClient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                } else {
                    showSettingDialog();
                }
            } else {
                showSettingDialog();
            }
        }
    }
    /**
     * The new-task and clear-task flags leave the home screen as the only activity, and finish()
     * ends this one as well.
     */
    public void   onMImgHomeClicked(View view) {
        Utils.ButtonClickEffect(view);
        Intent mIntent = new Intent(this, HomeActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
        finish();
    }

    public void onMImgSearchClicked() {
    }

    /**
     * setText("") also fires the TextWatcher, which hides the icon and resets the filter; the
     * explicit reset that follows repeats that last step.
     */
    public void onMImgDeleteClicked(View view) {
        Utils.ButtonClickEffect(view);
        mEdtSearch.setText("");
        setRedirectVariable();
    }

    /**
     * The change-location screen starts from the selected location if one exists, otherwise from
     * the current one. Its answer is handled under START_LOCATION_ACTIVITY.
     */
    public void onMTxtMapClicked(View view) {
        Utils.ButtonClickEffect(view);
        Intent mIntent = new Intent(this,ShopChangeLocationActivity.class);
        if(MyApplication.mSelLocationRoot == null)
            mIntent.putExtra("currentLocationBean", MyApplication.mCurrentLocationRoot);
        else
            mIntent.putExtra("currentLocationBean", MyApplication.mSelLocationRoot);
        startActivityForResult(mIntent, START_LOCATION_ACTIVITY);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
    /**
     * open shop detail screen
     */
    @Override
    public void onItemClick(View view, int position) {

        // The position indexes mAutoCompleteList, the same list passApiData gave to the dropdown
        // adapter. An empty list opens nothing.
        if(mAutoCompleteList != null && mAutoCompleteList.size()>0){
            Intent resultIntent=new Intent(this,ShopNewDetailActivity.class);
            resultIntent.putExtra("detail_data", mAutoCompleteList.get(position));
            startActivity(resultIntent);
        }
    }
    /**
     * shop listing api
     * @param searchKeyword
     * @param filter
     * @param pageNumber
     * @param isProgressBar
     */
    public void callListingApi(String searchKeyword, String filter, int pageNumber, boolean isProgressBar) {
        // Recording the filter first lets passApiData route this response to the right place when
        // it arrives.
        currentFilter = filter;
        // Page 1 of a landing or listing call discards earlier pages, while later pages append.
        // Search calls leave mSearchList alone, so listing results survive a search.
        if (pageNumber == 1) {
            if(!filter.equalsIgnoreCase(FIlterEnum.SEARCH.getTitle()))//for landing and listing clear every time but not on search
                mSearchList = new ArrayList<>();
        }
        // Each search reply fills a new autocomplete list, which replaces the shown one only once
        // the reply has parsed. The literal "search" is also what passApiData compares against.
        final ArrayList<ShopSeachResultBean> autoCompleteResults = new ArrayList<>();
        try {
            // An unfinished earlier request is cancelled so its response cannot overwrite this
            // one; any failure while cancelling is only logged.
            if (mAuthTask != null) {
                if (mAuthTask.getStatus() != AsyncTask.Status.FINISHED) {
                    mAuthTask.cancel(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When offline, only a toast is shown, and the lists stay as they were reset above.
        if (Utils.isOnline(this)) {

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("country", language);
            // Coordinates are sent only when a location is known, that is when latitude is not
            // 0.0.
            if(latitude!=0.0)
                builder.add("lat",String.valueOf(latitude));
            if(latitude!=0.0)
                builder.add("lng", String.valueOf(longitude));
            // An empty maxDistance falls back to defaultDistance, so "" is sent as maxdst "20".
            if (Utils.isNotNull(maxDistance)) {
                builder.add("maxdst", maxDistance);
            }else
            {
                builder.add("maxdst", String.valueOf(defaultDistance));
            }
            if(Utils.isNotNull(searchKeyword))
            {
                builder.add("key", searchKeyword);
            }
            // Ten items per request. The page number itself goes in "offset", so page 3 sends
            // offset "3", not 20.
            builder.add("count","10");//default
            builder.add("offset", String.valueOf(pageNumber));
            // A search request carries only location, distance, keyword, paging and member code;
            // the filter fields apply to landing and listing alone.
            if(!filter.equalsIgnoreCase(FIlterEnum.SEARCH.getTitle()))
            {
                if (Utils.isNotNull(tipologyId)) {
                    builder.add("tipologyId", tipologyId);
                }
                if (Utils.isNotNull(specialityId)) {
                    builder.add("specialityId", specialityId);
                }


                if (Utils.isNotNull(orderBy))
                {
                    builder.add("orderBy", orderBy);
                }

                try {
                    if (Utils.isNotNull(shopRating)) {
                        // The rating is rounded to a whole number: "3.6" sends 4, while "0.4"
                        // rounds to 0 and is left out. Text that is not a number is logged and
                        // skipped.
                        int rating = Math.round(Float.parseFloat(shopRating));

                        if (rating != 0)
                            builder.add("shopRating", String.valueOf(rating));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (Utils.isNotNull(shopStatus)) {
                    builder.add("shopStatus", shopStatus);
                }
                if(Utils.isNotNull(reviewDate)) {
                    builder.add("reviewdate", reviewDate);
                }
                // A cashback of "0" is treated as no cashback filter.
                if(Utils.isNotNull(cashback) && !cashback.equals("0")) {
                    builder.add("cashback", cashback);
                }
                // "affilated" is added only to landing requests, and only while the location
                // permission has been refused.
                if(filter.equals(FIlterEnum.LANDING.getTitle())){
                    if(this.isLatlongPermissionDenied){
                        builder.add("affilated","yes");
                    }
                }
            }

            // The saved member code is sent on every kind of request whenever one exists.
            if(Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                builder.add("member_code", MySharedPreference.getSavedMemderCode(this));
            }

            FormBody formBody = builder.build();
            // The language preference, "en" by default, replaces the %s placeholder in the request
            // path.
            String languageToLoad = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
            final String url = "https://shop.example/%s/api/shopapp/get-shops".replace("%s", languageToLoad);
            // isProgressBar is passed through so HttpFormRequest can show a progress indicator for
            // this call.
            mAuthTask = new HttpFormRequest(this, url, "", formBody, isProgressBar, new HttpFormRequest.AsyncTaskCompleteListener() {

                @Override
                public void asyncTaskComplted(String result) {
                    // Clearing the field marks that no request is running, so the next call skips
                    // cancellation.
                    mAuthTask = null;
                    try {

                        if (result != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.optString("status");
                                // getInt throws when "count" is absent. The JSONException catch
                                // below then skips passApiData, so the screen is not updated for
                                // that response.
                                mTotalCount = jsonObject.getInt("count");
                                // Items are parsed only when the status is "success" and count is
                                // above zero; any other answer takes the no-records branch.
                                if (status.equals("success") && mTotalCount > 0) {
                                    JSONArray mJsonArray = jsonObject.getJSONArray("shop");
                                    // If count is positive but the array is empty, nothing is
                                    // added, yet passApiData still runs with the lists as they
                                    // stand.
                                    if (mJsonArray != null && mJsonArray.length() > 0) {
                                        for (int i = 0; i < mJsonArray.length(); i++) {
                                            JSONObject jsonObject1 = mJsonArray.getJSONObject(i);
                                            ShopSeachResultBean searchResultBean = new ShopSeachResultBean();
                                            searchResultBean.setId(jsonObject1.optInt("id"));
                                            searchResultBean.setName(jsonObject1.optString("name"));
                                            searchResultBean.setCategory(jsonObject1.optString("category"));
                                            searchResultBean.setCategory_id(jsonObject1.optString("category_id"));
                                            searchResultBean.setPhone(jsonObject1.optString("phone"));
                                            searchResultBean.setAddress(jsonObject1.optString("address"));
                                            searchResultBean.setPostalcode(jsonObject1.optString("postalcode"));
                                            searchResultBean.setCity(jsonObject1.optString("city"));
                                            // getJSONObject and getBoolean (below) throw when the
                                            // key is missing. That ends parsing of the whole
                                            // response; items added before it stay in the list,
                                            // but passApiData is skipped.
                                            JSONObject countryObject=jsonObject1.getJSONObject("country");
                                            ShopSeachResultBean.Country mCountry=new ShopSeachResultBean.Country();
                                            mCountry.setName(countryObject.optString("name"));
                                            mCountry.setCountry_code(countryObject.optString("country_code"));
                                            searchResultBean.setCountry(mCountry);
                                            searchResultBean.setDistance(jsonObject1.optString("distance"));
                                            searchResultBean.setLat(jsonObject1.optDouble("lat"));
                                            searchResultBean.setLng(jsonObject1.optDouble("lng"));
                                            searchResultBean.setIsFavourite(jsonObject1.getBoolean("isFavourite"));
                                            searchResultBean.setImage(jsonObject1.optString("image"));
                                            searchResultBean.setImageThumb(jsonObject1.optString("imageThumb"));
                                            searchResultBean.setRating(jsonObject1.optInt("rating"));
                                            searchResultBean.setReview(jsonObject1.optInt("review"));
                                            searchResultBean.setReviewFeedback(jsonObject1.optInt("reviewFeedback"));
                                            searchResultBean.setStoreStatus(jsonObject1.optString("storeStatus"));
                                            searchResultBean.setEarnCashback(jsonObject1.optString("earn_cashback"));
                                            searchResultBean.setEarnCashback(jsonObject1.optString("earn_cashback"));
                                            searchResultBean.setMycomMember(jsonObject1.optBoolean("isMycomMember"));
                                            Log.print("earn_cashback:"+searchResultBean.getEarnCashback());
                                            Log.print("rating:"+searchResultBean.getRating());
                                            Log.print("category ID:"+searchResultBean.getCategory_id());
                                            // Optional fields are set only when present, so the
                                            // bean keeps its defaults for the rest.
                                            if(jsonObject1.has("storeTime"))
                                                searchResultBean.setStoreTime(jsonObject1.optString("storeTime"));
                                            if(jsonObject1.has("metaData"))
                                                searchResultBean.setMetaData(jsonObject1.optString("metaData"));
                                            if(jsonObject1.has("quickReferance"))
                                                searchResultBean.setQuickReferance(jsonObject1.optString("quickReferance"));
                                            if(jsonObject1.has("social")) {
                                                JSONObject socialObject=jsonObject1.getJSONObject("social");
                                                searchResultBean.setFacebook(socialObject.optString("facebook"));
                                                searchResultBean.setTwitter(socialObject.optString("twitter"));
                                                searchResultBean.setInstagram(socialObject.optString("instagram"));
                                            }
                                            // Beans are routed by the filter argument this call
                                            // captured, matching the list this call fills.
                                            if(filter.equalsIgnoreCase("search"))
                                                autoCompleteResults.add(searchResultBean);
                                            else
                                                mSearchList.add(searchResultBean);
                                        }
                                    }

                                }
                                else{
                                    //no records: keep the message and reset the lists
                                    String message = jsonObject.optString("message");
                                    // The listing list is replaced only for a page-1 landing or
                                    // listing call, so pages already shown are kept. The message
                                    // travels with the list to the screen.
                                    noRecordMsg =  message;
                                    if (pageNumber == 1 && !filter.equalsIgnoreCase("search"))
                                        mSearchList = new ArrayList<>();
                                    mAutoCompleteList = new ArrayList<>();
                                }
                                if(filter.equalsIgnoreCase("search"))
                                    mAutoCompleteList = autoCompleteResults;
                                passApiData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(ShopBaseActivity.this, getString(R.string.msg_itSeems));
                            }

                        } else {
                            // A null result, for example from a failed request, only shows a
                            // generic toast.
                            Utils.showToast(ShopBaseActivity.this, getString(R.string.msg_itSeems));
                        }

                    } catch (Exception e) {
                        // Any other error while handling the response is logged and shown as the
                        // same generic toast.
                        e.printStackTrace();
                        Utils.showToast(ShopBaseActivity.this, getString(R.string.msg_itSeems));
                    }

                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }
    /**
     * Routes results by currentFilter. Landing and listing go to the static instance of that
     * subclass; "search" builds a fresh dropdown adapter with threshold 1 and opens it. Any other
     * value delivers nothing.
     */
    private void passApiData() {

        if(currentFilter.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            ShopNewLandingActivity.getActivityInstance().setListResult(mSearchList, noRecordMsg);
        }
        else if(currentFilter.equalsIgnoreCase("search"))
        {
            ShopAutocompleteAdapter adapter = new ShopAutocompleteAdapter(mAutoCompleteList, this);
            adapter.setOnItemClickListener(this);
            mEdtSearch.setAdapter(adapter);
            mEdtSearch.setThreshold(1);
            mEdtSearch.showDropDown();

        }
        else if(currentFilter.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())) {
            ShopNewListingActivity.getActivityInstance().setListResult(mSearchList, noRecordMsg);
        }
    }

    /**
     * This must run before onResume reaches isConnected, and before any settings check, because
     * both dereference mGoogleApiClient. connect() is asynchronous and answers in onConnected,
     * which uses the request built just after it.
     */
    public void initGoogleAPIClient()
    {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                          .addOnConnectionFailedListener(this).build();
          mGoogleApiClient.connect();
        createLocationReq();
    }
    private void createLocationReq()
    {
        // High accuracy, with both interval and fastest interval at 30000 ms, so updates arrive no
        // more often than every 30 seconds.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(30000);
        mLocationRequest.setFastestInterval(30000);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Updates restart only when permission is flagged, the client is connected and the user
        // has not selected a location. Testing isPermissionAvailable first short-circuits before
        // the client is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionAvailable && mGoogleApiClient.isConnected() && MyApplication.mSelLocationRoot == null) {
                startLocationUpdates();
            }
        }
        else
        {
            if (isPermissionAvailable && mGoogleApiClient.isConnected() && MyApplication.mSelLocationRoot == null) {
                startLocationUpdates();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while the screen is not in the foreground, and onResume may restart them.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }

    }
    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Detaches this listener from fused updates; the status result is ignored.
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this).setResultCallback(new ResultCallback<Status>() {

                public void onResult(Status status)
                {

                }
            });
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The client is disconnected when the screen stops.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The same permission logic as the nearby tab: ask when neither coarse nor fine is
        // granted, otherwise check the location settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
            } else {
                showSettingDialog();
            }
        }
        else
        {
            showSettingDialog();
        }
    }
    /**
     * Checks whether the device settings satisfy mLocationRequest. When they do, the last known
     * location, if any, is parsed at once. When a resolution is needed, the system dialog opens
     * and its answer comes back as REQUEST_CHECK_SETTINGS. When settings cannot be changed,
     * nothing happens.
     */
    private void showSettingDialog() {
        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // getLastLocation can return null when no fix is cached. In that case
                        // nothing is parsed here, and a position has to come later from location
                        // updates.
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        if (mLastLocation != null) {
                            parseLocation(mLastLocation);
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(ShopBaseActivity.this, REQUEST_CHECK_SETTINGS);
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
     * Settings result callback from the ResultCallback interface: SUCCESS takes no action, and a
     * needed resolution opens the same system dialog as showSettingDialog.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(ShopBaseActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code of the finished screen or dialog. Only the settings
        // dialog, the change-location screen and the sort screen are handled in this switch.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        // Permission is checked again after the dialog because settings approval
                        // does not grant it; when already granted, the last known location is
                        // parsed right away.
                        isPermissionAvailable = true;
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
                        } else {
                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                            if (mLastLocation != null) {
                                parseLocation(mLastLocation);
                            }
                        }
                        break;
                    case RESULT_CANCELED:
                        // Cancelling the dialog clears the flag, so onResume does not start
                        // updates.
                        isPermissionAvailable = false;
                        break;
                    default:
                        break;
                }
                break;
            // The change-location screen returns "selLocationBean" and "currentLocationBean". A
            // selection wins; otherwise the current location is used if it has an address. If the
            // screen returns no data, data.getExtras() throws and the catch ends this case.
            case START_LOCATION_ACTIVITY:
                try {
                    final Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        mSelBean = (LocationBean) bundle.getSerializable("selLocationBean");
                        mCurrentLocationBean = (LocationBean) bundle.getSerializable("currentLocationBean");
                        if (mSelBean != null) {
                            txtLocationAddress.setVisibility(View.VISIBLE);
                            txtLocationAddress.setText(mSelBean.getAddress()+" "+mSelBean.getLocality());
                            // Both beans point at the chosen location, and it is published to
                            // MyApplication so onStart and other screens read it. Updates stop so
                            // a later GPS fix does not replace it.
                            mCurrentLocationBean = mSelBean;
                            latitude = mSelBean.getLatitude();
                            longitude = mSelBean.getLongitude();
                            MyApplication.mSelLocationRoot = mSelBean;
                            stopLocationUpdates();
                        } else if (mCurrentLocationBean != null) {
                            txtLocationAddress.setVisibility(View.VISIBLE);
                            if (Utils.isNotNull(mCurrentLocationBean.getAddress())) {
                                txtLocationAddress.setText(mCurrentLocationBean.getAddress()+" "+mCurrentLocationBean.getLocality());
                                mSelBean = mCurrentLocationBean;
                                latitude = mSelBean.getLatitude();
                                longitude = mSelBean.getLongitude();
                                MyApplication.mSelLocationRoot = mCurrentLocationBean;
                                stopLocationUpdates();
                            } else {
                                // A current location without an address blanks the line but keeps
                                // the previous coordinates.
                                txtLocationAddress.setText("");
                            }
                        }
                        // The active screen reloads with the new coordinates; other filter values,
                        // such as "search", trigger nothing.
                        if(currentFilter.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
                            ShopNewLandingActivity.getActivityInstance().callApiAfterLocationChange();
                        }else if(currentFilter.equalsIgnoreCase(FIlterEnum.LiSTING.getTitle())){
                            ShopNewListingActivity.getActivityInstance().callApiAfterLocationChange();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case START_SORTING_ACTIVITY:
                // Without a returned Intent with extras nothing reloads. A "call" of true means the
                // sort changed and the active screen must reload.
                boolean isNeedTocallApi=data!=null && data.getExtras()!=null && data.getExtras().getBoolean("call");
                if(isNeedTocallApi){
                    try {
                        // The landing screen reloads itself, even after a text search. Every other
                        // screen is treated as listing.
                        if(this instanceof ShopNewLandingActivity){
                            ShopNewLandingActivity.getActivityInstance().callApiAfterSortByClick();
                        }else {
                            ShopNewListingActivity.getActivityInstance().callApiAfterSortByClick();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Starts fused updates that arrive in onLocationChanged about every 30 seconds until
     * stopLocationUpdates is called. The status result is ignored.
     */
    protected void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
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

                // Only the first result is checked, which is the coarse permission because it is
                // requested first. A grant moves on to the settings check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    isPermissionAvailable = true;
                    showSettingDialog();

                } else {
                    // A refusal marks the permission as denied. On the landing screen it reloads
                    // page 1 with a progress bar, and that request now carries "affilated".
                    isPermissionAvailable=false;
                    this.isLatlongPermissionDenied = true;
                    if(currentFilter.equals(FIlterEnum.LANDING.getTitle())) {
                        ShopNewLandingActivity.getActivityInstance().pageNumber = 1;
                        callListingApi("", FIlterEnum.LANDING.getTitle(), ShopNewLandingActivity.getActivityInstance().pageNumber, true);
                    }

                }
                break;
            }

            default:
                break;
        }
    }
    /**
     * Each update is stored and parsed; parseLocation stops updates after the first fix that
     * yields a locality.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation=location;
        parseLocation(mLastLocation);
    }
    /**
     * Reverse-geocodes the fix and proceeds only when a locality is found. The bean gets empty
     * strings for missing parts and a lower-cased country code, so "ES" becomes "es". The location
     * becomes both the current and the selected one, further updates stop, and the landing screen
     * reloads.
     */
    private void parseLocation(Location location) {
        Address address = Utility.getAddressFromLocation(mLastLocation, getApplicationContext());
        if (address != null) {
            if (Utils.isNotNull(address.getLocality())) {
                mCurrentLocationBean = new LocationBean();
                mCurrentLocationBean.setAddress(Utils.isNotNull(address.getAddressLine(0)) ? address.getAddressLine(0):"");
                mCurrentLocationBean.setCountry(Utils.isNotNull(address.getCountryName()) ? address.getCountryName():"");
                mCurrentLocationBean.setLocality(Utils.isNotNull(address.getLocality()) ? address.getLocality():"");
                mCurrentLocationBean.setLatitude(location.getLatitude());
                mCurrentLocationBean.setLongitude(location.getLongitude());
                mCurrentLocationBean.setCountryCode(Utils.isNotNull(address.getCountryCode()) ? address.getCountryCode().toLowerCase():"");
                stopLocationUpdates();
                txtLocationAddress.setVisibility(View.VISIBLE);
                txtLocationAddress.setText(mCurrentLocationBean.getAddress()+" "+mCurrentLocationBean.getLocality());
                this.latitude = location.getLatitude();
                this.longitude = location.getLongitude();
                MyApplication.mCurrentLocationRoot = mCurrentLocationBean;
                MyApplication.mSelLocationRoot = mCurrentLocationBean;
                this.isLatlongPermissionDenied = false;
                callApiFromChildActivity();
            }
        }
    }
    /**
     * Only the landing screen reloads after a GPS fix; the listing screen is not asked to refresh
     * here.
     */
    private void callApiFromChildActivity() {
        if(currentFilter.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            ShopNewLandingActivity.getActivityInstance().callApiAfterLocationChange();
        }
    }
}
