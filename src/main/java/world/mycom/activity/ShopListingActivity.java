/*
 * Shows a paged list of shops, in either a grid or a single-column list, with tabs for filtering,
 * sorting and shuffling the current results on the device. onCreate reads the location, category
 * list and distance from the intent bundle, builds the sort and filter option lists, and requests
 * page 1. callApi posts the current query fields, parses the reply into shopResults and calls
 * setAdapter, which redraws the RecyclerView and installs a scroll listener that asks for the next
 * page. The filter and sort dialogs report back through onApplyButtonClick, performSortingAction
 * and onClearSort, and each of these sets pageNumber to 1 and reloads. A second, view-based filter
 * panel keeps its checkbox selections in a map held by the application object.
 */
package world.mycom.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.adapter.ShopListAdapter;
import world.mycom.fragment.FilterDialogFragment;
import world.mycom.fragment.StoreFilterFragment;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.model.StoreFilterBean;
import world.mycom.model.StoreSortBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;

public class ShopListingActivity extends BaseActivity implements ShopListAdapter.OnItemClickListener {

    /**
     * Static, so these four values are shared by every instance of the activity and outlive it;
     * clearFilterData is where they are set back to empty.
     */
    static String savedFilterOne = "";
    static String savedFilterTwo = "";
    static String savedFilterThree = "";
    static String savedFilterFour = "";
    @BindView(R.id.imgType)
    ImageView mImgType;
    @BindView(R.id.linSortParent)
    LinearLayout mLinSortParent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.tv_filter_by)
    FancyTextview mTvFilterBy;
    @BindView(R.id.tv_filter_near)
    FancyTextview mTvFilterNear;
    @BindView(R.id.total_result_list)
    FancyTextview mTotalResultList;
    @BindView(R.id.ll_list_product)
    LinearLayout mLlListProduct;
    @BindView(R.id.filterlist)
    ViewStub filterlist;
    @BindView(R.id.tv_filter_sort)
    FancyTextview mTvFilterSort;
    @BindView(R.id.tv_filter_offer)
    FancyTextview mTvFilterOffer;
    @BindView(R.id.tv_filter_affi)
    FancyTextview mTvFilterAffi;
    /**
     * Selections made in the view-based filter panel, keyed by group code with a list of
     * "key#label" strings, for example "category" mapped to ["12#Food"]. listfilters takes this
     * map from the application object and stores it back, so the checkbox listeners edit the
     * shared map directly.
     */
    public LinkedHashMap<String, ArrayList<String>> main_filters;
    /**
     * Category list from the intent bundle. createFilterData and createFilterData1 loop over it,
     * so it has to be set before either of them runs.
     */
    ArrayList<ShopCategoryBean> categories;
    ArrayList<StoreSortBean> sortOptions;
    /**
     * Passed on to the detail screen; onCreate also copies its latitude, longitude and country
     * code into the query fields.
     */
    LocationBean location;
    LinearLayout filterTagsLayout;
    LinearLayout filterValuesLayout;
    ScrollView filterScrollView;
    TextView clearFilterButton;
    TextView applyFilterButton;
    LinearLayout applyClearLayout;
    FancyTextview clearFilterText;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    MyApplication app;
    /**
     * 0 selects linearLayoutManager and any other value selects the two-column grid. The value
     * starts at 1, so the grid is shown first.
     */
    int viewMode = 1;
    /**
     * These three are refreshed by the scroll listener on every scroll. setAdapter also reuses
     * pastVisibleItems to scroll the new adapter back to the first visible row.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisibleItems;
    /**
     * Last page requested, sent as the "offset" form field. Page 1 replaces shopResults, and any
     * higher page is appended to it.
     */
    int pageNumber = 1;
    /**
     * Backing list for every adapter that setAdapter creates. callApi replaces it on page 1 and
     * appends later pages, the near and affiliate tabs shuffle it in place, and onActivityResult
     * overwrites single rows.
     */
    ArrayList<ShopSeachResultBean> shopResults;
    String apiUrl = "https://www.shopdirectory.example/es/api/directoryapp/get-commerces?access_token=YOUR_ACCESS_TOKEN&country=es&lat=41.3980022&lng=2.151501000000001&maxdst=3&count=10&offset=%d12&taxonomyId=30";
    int unusedIndex = 0;
    /**
     * A new adapter is created on every setAdapter call; onActivityResult uses the current one to
     * refresh one row.
     */
    private ShopListAdapter mAdapter;
    /**
     * Created on the first setAdapter call and reused afterwards, so the spacing is added to the
     * RecyclerView once.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    private HttpFormRequest mAuthTask;
    /**
     * Guards the scroll listener against firing a second page request while one is already
     * pending. setAdapter, or a response that fails, sets it back to true, so the next page can
     * only be requested after the pending response has arrived.
     */
    private boolean loading = true;
    private boolean hasMore = true;
    /**
     * Total reported by the server in "count". The scroll listener asks for another page only
     * while shopResults holds fewer shops than this.
     */
    int totalCount = 0;
    /**
     * Category id chosen in the filter dialog. When it is set, callApi sends it as tipologyId in
     * place of the intent's taxonomyId and leaves out specialityId.
     */
    String tipologyId = "";
    String extraParam = "";
    String countryCode = "es";
    double latitude = 0;
    double longitude = 0;
    /**
     * Distance from the intent, or 5 when nothing overrides it. It is sent as maxdst only when
     * radius does not pass Utils.isNotNull.
     */
    int maxDistance = 5;
    /**
     * Sort order sent as "orderBy": "ASC", "DESC", or empty to leave the field out of the request.
     */
    String orderBy = "";
    /**
     * Status and rating chosen in the filter dialog, such as "open" or "4". Each is sent only when
     * set.
     */
    String shopStatus = "";
    String shopRating = "";
    String taxonomyId = "";
    String specialityId = "";
    private FilterDialogFragment mFilterBottomSheet;
    /**
     * One list per filter group, rebuilt unchecked by createFilterData and replaced with copies by
     * onApplyButtonClick. mSelectedFilterList holds the first checked item of each group after an
     * apply.
     */
    private ArrayList<StoreFilterBean> mRadiusFilterList;
    private ArrayList<StoreFilterBean> mSelectedFilterList;
    private ArrayList<StoreFilterBean> mRatingFilterList;
    private ArrayList<StoreFilterBean> mShopStatusFilterList;
    private ArrayList<StoreFilterBean> mCategoryFilterList;
    /**
     * Value sent as maxdst. onCreate seeds it from maxDistance, so a "maxdst" extra of 3 gives
     * "3". The filter, sort, near and affiliate tabs clear it, and callApi then falls back to
     * maxDistance.
     */
    String radius = "";

    /**
     * Each of these two flags records whether its tab's last tap shuffled the list, so the next
     * tap on that tab reloads page 1 instead. The two flags are independent.
     */
    boolean nearShuffled = false;
    boolean affiliateShuffled = false;
    /**
     * Holds objects of the form {"group":["key#label", ...]}. createFilterData1 appends them and
     * filterdata parses them in the order they were added.
     */
    JSONArray filterArray = new JSONArray();
    /**
     * Map being filled for the current group in filterdata. A new map is created for each group
     * key and stored in filterGroups under that key.
     */
    private LinkedHashMap<String, String> keyvalfilter = new LinkedHashMap<>();
    /**
     * Scratch state for filterdata: the characters of the entry being split, and the key and value
     * collected from it. filterdata empties the two strings after each entry.
     */
    char[] charBuffer = new char[10];
    String keyBuffer = "";
    String valueBuffer = "";
    /**
     * Group code mapped to (item key mapped to item label), in insertion order. listfilters builds
     * its tags and checkboxes from this map, so their order follows filterArray.
     */
    LinkedHashMap<String, LinkedHashMap<String, String>> filterGroups = new LinkedHashMap<>();
    /**
     * Inverse maps between a group code and its label, such as "shop_status" and "Shop Status".
     * The panel shows labels, and its listeners turn the label text back into a code through
     * labelToCode.
     */
    LinkedHashMap<String, String> labelToCode = new LinkedHashMap<>();
    LinkedHashMap<String, String> codeToLabel = new LinkedHashMap<>();
    boolean filterActive = true;
    boolean filterOpen = false;
    /**
     * These stay true until listfilters has built the value checkboxes of the first group, or of
     * the first tapped group. The close handler in setListener sets both back to true.
     */
    boolean firstFilterBuild = true;
    boolean firstSortBuild = true;
    JSONObject filterJson = new JSONObject();
    String appliedRadius = "";
    String appliedRating = "";
    boolean filterApplied = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout into the frame container
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container);
        // Inflating with attachToRoot true adds the layout to frame_container, and
        // ButterKnife.bind then resolves the @BindView fields inside it. That is why none of the
        // bound fields can be used before this point.
        View parentView = getLayoutInflater().inflate(R.layout.activity_shoplist, contentFrameLayout, true);
        ButterKnife.bind(this, parentView);
        updateTab(R.id.tab_home, true, R.color.dash_store);
        // Only the nested "bundle" extra is read. Without extras, location, categories and the ids
        // keep their field defaults.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            location = (LocationBean) bundle.getSerializable("locationBean");
            taxonomyId = bundle.getString("taxonomyId");
            specialityId = bundle.getString("specialityId");
            // Bundle.getInt returns 0 when "maxdst" is missing, which makes radius "0" in that
            // case.
            maxDistance = bundle.getInt("maxdst");
            radius = String.valueOf(maxDistance);
            categories = (ArrayList<ShopCategoryBean>) bundle.getSerializable("array");
            // Without a location, the request goes out with latitude and longitude 0 and country
            // "es".
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                countryCode = location.getCountryCode();
            }
        }
        sortOptions = new ArrayList<>();
        // The two sort options exist before any sort dialog can be opened.
        createSortFilterArray();
        // inflate() replaces the stub with its layout and can run only once. Later code toggles
        // visibility on the stub object, and ViewStub passes that on to the inflated view.
        filterlist.inflate();
        // Both layout managers are created once and reused. setAdapter picks one by viewMode, and
        // the scroll listener reads from the same one.
        gridLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager = new LinearLayoutManager(this);
        shopResults = new ArrayList<>();
        pageNumber = 1;
        // This call loops over categories, so it must come after the bundle has been read.
        createFilterData();
        callApi(pageNumber);
        filterTagsLayout = (LinearLayout) findViewById(R.id.filtertags);
        filterValuesLayout = (LinearLayout) findViewById(R.id.filtervalues);
        filterScrollView = (ScrollView) findViewById(R.id.filterscroll);
        applyClearLayout = (LinearLayout) findViewById(R.id.applyandclear);
        clearFilterButton = (TextView) findViewById(R.id.clearfilter);
        // Both panel buttons use the store colour for their text.
        clearFilterButton.setTextColor(getResources().getColor(R.color.dash_store));
        applyFilterButton = (TextView) findViewById(R.id.applyfilter);
        applyFilterButton.setTextColor(getResources().getColor(R.color.dash_store));
        clearFilterText = (FancyTextview) findViewById(R.id.tv_clearFilter);
        // listfilters, the apply handler and clearFilterData all read the shared filter map
        // through app.
        app = (MyApplication) getApplicationContext();
        // This comes last because setListener uses the button and text views looked up just above.
        setListener();
    }

    // Set up the toolbar with a back arrow
    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrow(getResources().getString(R.string.dash_store), true, R.color.dash_store, true);
    }


    /**
     * Builds two options whose apiParam is the orderBy value. onClearSort rebuilds the same pair
     * itself, so a change here has to be made there as well.
     */
    private void createSortFilterArray() {
        StoreSortBean bean = new StoreSortBean();
        bean.setName("Name : A to Z");
        bean.setApiParam("ASC");
        bean.setSelected(false);
        sortOptions.add(bean);
        bean = new StoreSortBean();
        bean.setName("Name : Z to A");
        bean.setApiParam("DESC");
        bean.setSelected(false);
        sortOptions.add(bean);
    }

    /**
     * Posts the current query fields to the shop endpoint and handles the reply in the callback.
     * page is sent as the offset, and it decides whether the reply replaces shopResults (page 1)
     * or is appended.
     */
    private void callApi(final int page) {
        // When offline, the method shows a toast and sends nothing; loading and pageNumber keep
        // their current values.
        if (Utils.isOnline(this)) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("country", countryCode);
            builder.add("lat", String.valueOf(latitude));
            builder.add("lng", String.valueOf(longitude));
            // For example, radius "3" sends maxdst=3, while an empty radius with maxDistance 5
            // sends maxdst=5.
            if (Utils.isNotNull(radius)) {
                builder.add("maxdst", radius);
            } else {
                builder.add("maxdst", String.valueOf(maxDistance));
            }
            // Ten shops per page. The scroll listener's comparison with totalCount depends on
            // pages growing shopResults by this amount.
            builder.add("count", "10");
            builder.add("offset", String.valueOf(page));
            // A category from the filter replaces the intent's taxonomy. With tipologyId "12" the
            // form has tipologyId=12 and no specialityId; with tipologyId empty it carries both
            // ids from the intent.
            if (Utils.isNotNull(tipologyId)) {
                builder.add("tipologyId", tipologyId);
            } else {
                builder.add("tipologyId", taxonomyId);
                builder.add("specialityId", specialityId);
            }

            if (Utils.isNotNull(orderBy)) {
                builder.add("orderBy", orderBy);
            }
            if (Utils.isNotNull(shopRating)) {
                builder.add("shopRating", shopRating);
            }
            if (Utils.isNotNull(shopStatus)) {
                builder.add("shopStatus", shopStatus);
            }
            // The member code is sent only when one is saved; onItemClick checks the same value.
            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                builder.add("member_code", MySharedPreference.getSavedMemderCode(this));
            }
            FormBody formBody = builder.build();
            String url = "https://shopdirectory.example/%s/api/directoryapp/get-shops";
            // String.replace, not String.format, puts the saved language code in place of %s, and
            // "en" is used when no language is saved.
            url = url.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(this, url, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    try {
                        if (result != null) {
                            JSONObject object = new JSONObject(result);
                            String status = object.getString("status");
                            // count is read before status is checked. A reply without "count"
                            // throws and goes to the catch even when the status is success, and
                            // the results header is updated for non-success replies too.
                            totalCount = object.getInt("count");
                            mTotalResultList.setText(totalCount + " Results");
                            if (status.equalsIgnoreCase("success")) {
                                // A reload after a filter or sort change therefore drops the old
                                // shops, while later pages add to the existing list.
                                if (page == 1) {
                                    shopResults = new ArrayList<>();
                                }
                                // When the count is zero, no shop is read, and the adapter
                                // shows the list as it is (empty for page 1).
                                if (totalCount > 0) {
                                    JSONArray array = object.getJSONArray("shop");
                                    if (array != null && array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            // Each field is read with a JSONObject getter that
                                            // throws when its key is missing or has the wrong
                                            // type, which sends the reply to the catch.
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            ShopSeachResultBean bean = new ShopSeachResultBean();
                                            bean.setId(jsonObject.getInt("id"));
                                            bean.setName(jsonObject.getString("name"));
                                            bean.setCategory(jsonObject.getString("category"));
                                            bean.setCategory_id(jsonObject.getString("category_id"));
                                            bean.setPhone(jsonObject.getString("phone"));
                                            bean.setAddress(jsonObject.getString("address"));
                                            bean.setPostalcode(jsonObject.getString("postalcode"));
                                            bean.setCity(jsonObject.getString("city"));
                                            JSONObject jsonCountry = jsonObject.getJSONObject("country");
                                            ShopSeachResultBean.Country country = new ShopSeachResultBean.Country();
                                            country.setName(jsonCountry.getString("name"));
                                            country.setCountry_code(jsonCountry.getString("country_code"));
                                            bean.setCountry(country);
                                            bean.setDistance(jsonObject.getString("distance"));
                                            bean.setLat(jsonObject.getDouble("lat"));
                                            bean.setLng(jsonObject.getDouble("lng"));
                                            bean.setIsFavourite(jsonObject.getBoolean("isFavourite"));
                                            bean.setImage(jsonObject.getString("image"));
                                            bean.setRating(jsonObject.getInt("rating"));
                                            bean.setReview(jsonObject.getInt("review"));
                                            bean.setReviewFeedback(jsonObject.getInt("reviewFeedback"));
                                            bean.setStoreStatus(jsonObject.getString("storeStatus"));
                                            bean.setStoreTime(jsonObject.getString("storeTime"));
                                            JSONObject jsonSocial = jsonObject.getJSONObject("social");
                                            bean.setFacebook(jsonSocial.getString("facebook"));
                                            bean.setTwitter(jsonSocial.getString("twitter"));
                                            bean.setInstagram(jsonSocial.getString("instagram"));
                                            shopResults.add(bean);
                                        }
                                    }
                                }
                                // Besides redrawing the list, setAdapter sets loading back to
                                // true, so the check below leaves pageNumber unchanged after a
                                // successful page.
                                setAdapter();
                            } else if (page == 1) {
                                mTxtNoRecord.setText(object.getString("message"));
                                mTxtNoRecord.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            // A null result only shows a toast; the list keeps what it had.
                            Utils.showToast(ShopListingActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ShopListingActivity.this, getString(R.string.msg_itSeems));
                    }
                    // A next page that failed is asked for again on the next scroll.
                    if (!loading && page == pageNumber) {
                        pageNumber--;
                    }
                    loading = true;
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Shows the list and installs a new adapter over shopResults in the current view mode. The
     * spacing decoration is added once, and each call replaces the scroll listener.
     */
    private void setAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        // The decoration is added only once, because adding it on every call would stack the
        // spacing again each time the adapter is replaced.
        if (mItemDecoration == null) {
            mItemDecoration = new GridSpacingItemDecoration(2, 0, true, 0);
            mRecyclerview.addItemDecoration(mItemDecoration);
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        if (viewMode == 0) {
            mRecyclerview.setLayoutManager(linearLayoutManager);
        } else {
            mRecyclerview.setLayoutManager(gridLayoutManager);
        }
        // A new adapter is made on every call, so a layout switch, a shuffle or a new page all
        // redraw the whole list from shopResults.
        mAdapter = new ShopListAdapter(shopResults, this, viewMode);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        // This puts the user back at the first row seen before the rebuild. After a new page is
        // appended, the list therefore stays where the user was instead of jumping to the top.
        mRecyclerview.scrollToPosition(pastVisibleItems);
        // Old listeners are removed before adding the new one, so only one listener can start page
        // requests.
        mRecyclerview.clearOnScrollListeners();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The metrics come from the manager that matches viewMode, which is the one set on
                // the RecyclerView above.
                if (viewMode == 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                } else {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                }
                if (loading) {
                    if (shopResults.size() < totalCount) {
                        // For example, with 10 shops loaded out of 25, 6 rows visible and the
                        // first visible at position 4, 6 + 4 >= 10 is true, so page 2 is
                        // requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + pastVisibleItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + totalCount);
                            // Clearing loading blocks any further request from later scroll events
                            // until the response handler in callApi sets it back.
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            pageNumber++;
                            callApi(pageNumber);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Opens the detail screen with the tapped shop, its position in shopResults and the location.
     * The position lets onActivityResult put the returned shop back in the same row.
     */
    @Override
    public void onItemClick(View v, int position) {
        Utils.ButtonClickEffect(v);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (ShopSeachResultBean) shopResults.get(position));
        bundle.putInt("position", position);
        bundle.putSerializable("locationBean", location);
        Intent i = new Intent(this, ShopDetailActivity.class);
        i.putExtra("bundle", bundle);
        // Only when a member code is saved is the detail screen started for a result, with request
        // code 111; otherwise no result comes back.
        if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
            startActivityForResult(i, 111);
        } else {
            startActivity(i);
        }
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode, not requestCode, against 111, so the detail screen must finish
        // with 111 as its result code. The list row is replaced in place, and the adapter is
        // notified here.
        if (resultCode == 111) {
            // Row replacement needs both extras: "bean" for the new shop and "position" for its
            // index in shopResults.
            if (data.getExtras() != null) {
                ShopSeachResultBean bean = (ShopSeachResultBean) data.getExtras().getSerializable("bean");
                int position = data.getExtras().getInt("position");
                shopResults.set(position, bean);
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Returns true when CALL_PHONE is already held. Otherwise it starts the permission request
     * with code 1 and returns false straight away, so the user's answer arrives only through
     * onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.error("TAG", "Permission is granted");
                return true;
            } else {
                Log.error("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.error("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Request code 1 matches isPermissionGranted. The answer is only logged here and is not passed
     * to any pending action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.error("System dialog_slide_out", "Permission granted");
                } else {
                    Log.error("System dialog_slide_out", "Permission denied");
                }
                break;
            }
        }
    }

    /**
     * One handler serves the filter, sort, near and affiliate tabs and the layout toggle. The
     * tapped tab is painted #f2f2f2 and the other three of these four are made transparent.
     */
    @OnClick({R.id.tv_filter_by, R.id.tv_filter_near, R.id.tv_filter_sort, R.id.tv_filter_offer, R.id.tv_filter_affi, R.id.imgType})
    public void onClick(View view) {
        switch (view.getId()) {
            // The sort order is cleared here, but no request is sent until the filter dialog
            // answers. The dialog receives the current lists, so earlier checks still show.
            case R.id.tv_filter_by:
                mTvFilterBy.setBackgroundColor(Color.parseColor("#f2f2f2"));
                mTvFilterNear.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterSort.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterAffi.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                Utils.ButtonClickEffect(view);
                orderBy = "";
                openFilterDailog();
                break;
            case R.id.tv_filter_sort:
                Utils.ButtonClickEffect(view);
                // The filter fields are cleared and the filter lists rebuilt unchecked, while
                // orderBy is kept because this tab changes only the sort.
                radius = "";
                shopRating = "";
                tipologyId = "";
                shopStatus = "";
                createFilterData();
                mTvFilterSort.setBackgroundColor(Color.parseColor("#f2f2f2"));
                mTvFilterNear.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterBy.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterAffi.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mFilterBottomSheet = new FilterDialogFragment();
                mFilterBottomSheet.show(getSupportFragmentManager(), "Dialog");
                // show() only commits a fragment transaction, which runs later, so the sort data
                // is handed over 500 ms afterwards, when the dialog has had time to be created.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFilterBottomSheet.setSortData(ShopListingActivity.this, sortOptions);
                    }
                }, 500);
                break;
            // Tapping "near" resets every filter and the sort order. The first tap shuffles the
            // loaded shops on the device with no request, and the second tap reloads page 1 from
            // the server.
            case R.id.tv_filter_near:
                radius = "";
                shopRating = "";
                tipologyId = "";
                shopStatus = "";
                orderBy = "";
                createFilterData();
                mTvFilterNear.setBackgroundColor(Color.parseColor("#f2f2f2"));
                mTvFilterBy.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterSort.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterAffi.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                if (!nearShuffled) {
                    nearShuffled = true;
                    // The list is shuffled in place. Pages loaded later by scrolling are appended
                    // after the shuffled part.
                    Collections.shuffle(shopResults);
                    setAdapter();
                } else {
                    // On the reload path the tab is set back to transparent, right after being
                    // painted grey above.
                    mTvFilterNear.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                    nearShuffled = false;
                    pageNumber = 1;
                    callApi(pageNumber);
                }

                break;
            // Works the same way as the near tab, with its own flag, so a shuffle state on one tab
            // does not affect the other.
            case R.id.tv_filter_affi:
                radius = "";
                shopRating = "";
                tipologyId = "";
                shopStatus = "";
                orderBy = "";
                createFilterData();
                mTvFilterAffi.setBackgroundColor(Color.parseColor("#f2f2f2"));
                mTvFilterNear.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterBy.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvFilterSort.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                if (!affiliateShuffled) {
                    affiliateShuffled = true;
                    Collections.shuffle(shopResults);
                    setAdapter();
                } else {
                    mTvFilterAffi.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                    affiliateShuffled = false;
                    pageNumber = 1;
                    callApi(pageNumber);
                }
                break;
            case R.id.imgType:
                Utils.ButtonClickEffect(view);
                // The tag must already hold an integer before the first tap. Tag 0 switches to the
                // grid (viewMode 1) and shows the listmode icon, and any other tag switches to the
                // list (viewMode 0) with the grid_mode icon, so the icon always shows the mode the
                // next tap will select.
                if (Integer.parseInt(view.getTag().toString()) == 0) {
                    view.setTag(1);
                    mImgType.setImageResource(R.drawable.listmode);
                    viewMode = 1;
                } else {
                    view.setTag(0);
                    mImgType.setImageResource(R.drawable.grid_mode);
                    viewMode = 0;
                }
                setAdapter();
                break;
        }
    }


    /**
     * Only the "Z to A" text matters. "Name : Z to A" gives orderBy "DESC", and any other name,
     * including an empty one, gives "ASC", which overwrites the first assignment.
     */
    public void performSortingAction(String orderTypeName, ArrayList<StoreSortBean> sortBeans) {
        orderBy = orderTypeName;
        if (orderTypeName.contains("Z to A")) {
            orderBy = "DESC";
        } else {
            orderBy = "ASC";
        }
        // sortOptions is replaced with a copy of the dialog's list, so the next sort dialog shows
        // the option that was just chosen.
        sortOptions = new ArrayList<>();
        sortOptions.addAll(sortBeans);
        Log.print("System dialog_slide_out", "OrderBY:" + orderBy);
        pageNumber = 1;
        callApi(pageNumber);
    }

    /**
     * When isClear is true, the method restores the two unselected sort options, drops the sort
     * order and reloads page 1. The log line runs either way.
     */
    public void onClearSort(boolean isClear) {
        if (isClear) {
            sortOptions = new ArrayList<>();
            StoreSortBean bean = new StoreSortBean();
            bean.setName("Name : A to Z");
            bean.setApiParam("ASC");
            bean.setSelected(false);
            sortOptions.add(bean);
            bean = new StoreSortBean();
            bean.setName("Name : Z to A");
            bean.setApiParam("DESC");
            bean.setSelected(false);
            sortOptions.add(bean);
            orderBy = "";
            mTvFilterSort.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
            pageNumber = 1;
            callApi(pageNumber);
        }
        Log.print("System dialog_slide_out", "OrderBY:" + orderBy);
    }

    /**
     * Builds the four groups as JSON arrays of "key#label" strings and appends them to
     * filterArray. It then fills filterGroups and the label maps through filterdata and
     * filterdatalabel.
     */
    private void createFilterData1() {
        try {
            JSONObject jsonObject = new JSONObject("{\"rating\":[\"1#1\",\"2#2\",\"3#3\",\"4#4\",\"5#5\"]}");
            JSONObject jsonObject1 = new JSONObject("{\"shop_status\":[\"open#open\",\"close#close\"]}");

            JSONObject jsonObject2 = new JSONObject("{\"radius\":[\"1#1\",\"2#2\",\"3#3\",\"4#4\",\"5#5\",\"6#6\",\"7#7\",\"8#8\",\"9#9\",\"10#10\","
                    + "\"11#11\",\"12#12\",\"13#13\",\"14#14\",\"15#15\",\"16#16\",\"17#17\",\"18#18\",\"19#19\",\"20#20\"]}");
            // The array is built by string concatenation, and only the first entry has no leading
            // comma. Ids 12 and 15 named Food and Shoes give {"category":["12#Food","15#Shoes"]}.
            String categoryname = "{\"category\":[";
            for (int i = 0; i < categories.size(); i++) {
                if (i==0){
                    categoryname = categoryname + "\""+categories.get(i).getCategoryId()+"#"+categories.get(i).getCategoryName()+"\"";
                }else {
                    categoryname = categoryname + ",\""+categories.get(i).getCategoryId()+"#"+categories.get(i).getCategoryName()+"\"";
                }
            }
            categoryname = categoryname + "]}";
            Log.print("System dialog_slide_out"+categoryname);
            // A category name that breaks the JSON text makes this constructor throw. Because the
            // puts come after it, nothing is appended to filterArray in that case.
            JSONObject jsonObject3 = new JSONObject(categoryname);

            // The put order (radius, rating, shop_status, category) becomes the order of
            // filterGroups, and so the order of the panel's tags.
            filterArray.put(jsonObject2);
            filterArray.put(jsonObject);
            filterArray.put(jsonObject1);
            filterArray.put(jsonObject3);
            Log.print("System dialog_slide_out: FilterArray:"+filterArray.toString());
            filterdata();
            filterdatalabel();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds every filter list with nothing checked and empties the selected list. It runs at
     * start-up, from the sort, near and affiliate tabs, and on a cleared apply, so any checks made
     * in the dialog are lost each time.
     */
    private void createFilterData() {
        mRadiusFilterList = new ArrayList<>();
        mSelectedFilterList = new ArrayList<>();
        mRatingFilterList = new ArrayList<>();
        mShopStatusFilterList = new ArrayList<>();
        mCategoryFilterList = new ArrayList<>();
        // Radius items 1 to 20, where both name and id are the number; the id of the checked item
        // becomes maxdst.
        for (int i = 1; i <= 20; i++) {
            StoreFilterBean bean = new StoreFilterBean();
            bean.setChecked(false);
            bean.setName(String.valueOf(i));
            bean.setId(String.valueOf(i));
            bean.setParent("Radius");
            mRadiusFilterList.add(bean);
        }

        // Rating items 1 to 5, built the same way; the id of the checked item becomes shopRating.
        for (int i = 1; i <= 5; i++) {
            StoreFilterBean bean = new StoreFilterBean();
            bean.setChecked(false);
            bean.setName(String.valueOf(i));
            bean.setId(String.valueOf(i));
            bean.setParent("Rating");
            mRatingFilterList.add(bean);
        }
        // The ids "open" and "close" are the values sent as shopStatus; the capitalised names are
        // only for display.
        StoreFilterBean bean = new StoreFilterBean();
        bean.setChecked(false);
        bean.setName("Open");
        bean.setId("open");
        bean.setParent("ShopStatus");
        mShopStatusFilterList.add(bean);
        bean = new StoreFilterBean();
        bean.setChecked(false);
        bean.setName("Close");
        bean.setId("close");
        bean.setParent("ShopStatus");
        mShopStatusFilterList.add(bean);

        // The category id, turned into a string, is what onApplyButtonClick sends as tipologyId;
        // the category name is only for display.
        for (int i = 0; i < categories.size(); i++) {
            bean = new StoreFilterBean();
            bean.setChecked(false);
            bean.setName(categories.get(i).getCategoryName());
            bean.setId(String.valueOf(categories.get(i).getCategoryId()));
            bean.setParent("Category");
            mCategoryFilterList.add(bean);
        }
        mSelectedFilterList = new ArrayList<>();

    }

    /**
     * The dialog is given the current lists, so checks from the last apply are shown.
     * onApplyButtonClick takes back lists of the same four kinds.
     */
    private void openFilterDailog() {
        FragmentManager ft = getSupportFragmentManager();
        StoreFilterFragment.newInstance(mSelectedFilterList, mRadiusFilterList, mRatingFilterList, mShopStatusFilterList, mCategoryFilterList).show(ft, "dialog");
    }

    // Splits each "key#value" entry of the filter array into per-group key/value maps
    public void filterdata() {
        try {
            for (int i = 0; i < filterArray.length(); i++) {
                JSONObject obj = filterArray.getJSONObject(i);
                // Each object holds one group, so names() gives its single key and toJSONArray
                // gives the matching value at the same index. For radius, the key is "radius" and
                // the value is its array of "n#n" strings.
                JSONArray keys = obj.names();
                JSONArray mixedarray = obj.toJSONArray(keys);

                for (int counter = 0; counter < mixedarray.length(); counter++) {
                    String key = keys.getString(counter);
                    String values = mixedarray.getString(counter);
                    String [] valuearray;
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<String>>() { }.getType();
                    // Gson reads the array text back into a list of strings, one "key#label" entry
                    // each.
                    List<String> list = gson.fromJson(values, type);
                    valuearray = list.toArray(new String[0]);
                    // A new map for each group key, so groups do not share entries;
                    // filterGroups.put below stores it under that key.
                    keyvalfilter = new LinkedHashMap<>();
                    for (int i1 = 0; i1 < valuearray.length; i1++) {
                        // An entry is split at its '#'. "12#Food" puts key "12" and value "Food",
                        // and "open#open" puts open and open. An entry with no '#' is not added.
                        charBuffer = valuearray[i1].toCharArray();
                        for (int j = 0; j < charBuffer.length; j++) {
                            if (charBuffer[j] == '#') {
                                for (int k = 0; k < j; k++) {
                                    keyBuffer += charBuffer[k];
                                }
                                for (int k = j + 1; k < charBuffer.length; k++) {
                                    valueBuffer += charBuffer[k];
                                }
                                keyvalfilter.put(keyBuffer, valueBuffer);
                                filterGroups.put(key, keyvalfilter);
                            }
                        }
                        // The buffers are emptied after each entry, otherwise the next key and
                        // value would carry the previous text.
                        keyBuffer = "";
                        valueBuffer = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills codeToLabel and labelToCode for the four groups. The panel shows the label and maps
     * the shown text back to the code through labelToCode, so each label has to be unique for that
     * lookup to work.
     */
    public void filterdatalabel() throws JSONException {
        JSONObject obj1 = null;
        JSONObject obj2 = null;
        JSONObject obj3 = null;
        JSONObject obj4 = null;
        try {
            obj1=new JSONObject();
            obj2=new JSONObject();
            obj3=new JSONObject();
            obj4=new JSONObject();
            obj1.put("att_code", "radius");
            obj1.put("att_label", "Radius");

            obj2.put("att_code", "rating");
            obj2.put("att_label", "Rating");

            obj3.put("att_code", "shop_status");
            obj3.put("att_label", "Shop Status");

            obj4.put("att_code", "category");
            obj4.put("att_label", "Category");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray facets = new JSONArray();
        facets.put(obj1);
        facets.put(obj2);
        facets.put(obj3);
        facets.put(obj4);
        for (int i = 0; i < facets.length(); i++) {
            JSONObject jObj = facets.getJSONObject(i);
            codeToLabel.put(jObj.getString("att_code"), jObj.getString("att_label"));
            labelToCode.put(jObj.getString("att_label"), jObj.getString("att_code"));
        }
        Log.debug("System dialog_slide_out", "folterLabel:" + codeToLabel.size());
    }

    /**
     * Builds the view-based filter panel. It shows one tag per group in filterTagsLayout and the
     * checkboxes of one group in filterValuesLayout, and it hides the shop list while the panel is
     * open.
     */
    private void listfilters() {
        filterValuesLayout.removeAllViews();
        filterTagsLayout.removeAllViews();
        mLlListProduct.setVisibility(View.GONE);
        filterlist.setVisibility(View.VISIBLE);
        // The map lives on the application object, so selections made in this panel outlive the
        // activity until clearFilterData empties them.
        if (app.getStoreMain_filters() != null) {
            main_filters = app.getStoreMain_filters();
        } else {
            main_filters = new LinkedHashMap<>();
        }
        // For each group, a vertical block is added with the label, a 2-pixel divider and a hidden
        // view holding the code. The tag click handler relies on the label being child 0.
        for (Map.Entry<String, LinkedHashMap<String, String>> filterGroup : filterGroups.entrySet()) {
            final String filterGroupKey = String.valueOf(filterGroup.getKey());
            final LinearLayout tagslayout = new LinearLayout(this);
            tagslayout.setOrientation(LinearLayout.VERTICAL);
            TextView linearContent = new TextView(this);
            final TextView filterGroupLabel = new TextView(this);
            filterGroupLabel.setGravity(Gravity.LEFT);
            int padding = (int) this.getResources().getDimension(R.dimen._12sdp);
            filterGroupLabel.setPadding(padding, padding, padding, padding);
            TextView filterGroupKeyView = new TextView(this);
            filterGroupKeyView.setVisibility(View.GONE);
            // Only the first group reaches this branch, because firstFilterBuild is cleared at its
            // end. The panel therefore opens with the first group's values, and the other groups
            // get the plain style in the else branch.
            if (firstFilterBuild) {
                if (main_filters.containsKey(filterGroupKey)) {
                    filterGroupLabel.setBackgroundResource(R.drawable.filter_selected_text);
                    filterGroupLabel.setTextColor(getResources().getColor(R.color.dash_store));
                } else {
                    filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                    filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                }
                LinearLayout summove = new LinearLayout(this);
                summove.requestFocus();
                summove.setOrientation(LinearLayout.VERTICAL);
                // Each row has the checkbox as child 0 and a hidden TextView with the item key as
                // child 1. The listeners rebuild "key#label" from those two children, so the order
                // has to stay the same.
                for (Map.Entry<String, String> filterItem : filterGroups.get(filterGroupKey).entrySet()) {
                    final String filterItemKey = String.valueOf(filterItem.getKey());

                    final String filterItemLabel = String.valueOf(filterItem.getValue());
                    LinearLayout sumMoves = new LinearLayout(this);
                    sumMoves.setOrientation(LinearLayout.HORIZONTAL);
                    final CheckBox label = new CheckBox(this);
                    label.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    Resources res = Resources.getSystem();
                    int id = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                    label.setButtonDrawable(0);
                    label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_store_custom, 0);
                    label.setCompoundDrawablePadding(16);
                    label.setText(filterItemLabel);
                    label.setPadding(8, 0, 8, 0);
                    // The initial state is set before the listener is attached, so restoring a
                    // saved check does not add it to main_filters a second time.
                    if (containskeyalready(filterItemLabel, filterGroupKey, filterItemKey)) {
                        label.setChecked(true);
                    } else {
                        label.setChecked(false);
                    }

                    TextView labelkey = new TextView(this);
                    labelkey.setText(filterItemKey);
                    labelkey.setVisibility(View.GONE);
                    sumMoves.addView(label, 0);
                    sumMoves.addView(labelkey, 1);
                    summove.addView(sumMoves);
                    // The group code is looked up from the label's text when the box is tapped.
                    // That text is set further down in the loop, so it is already there by the
                    // time a user can tap.
                    label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                // Checking a box adds "key#label" under the group code, creating
                                // the group's list when the map or the group is still empty.
                                if (main_filters.size() <= 0) {
                                    ArrayList<String> mainFilterValuesStart = new ArrayList<>();
                                    LinearLayout parent = (LinearLayout) label.getParent();
                                    TextView vCode = (TextView) parent.getChildAt(1);
                                    String body = vCode.getText().toString() + "#" + label.getText().toString();
                                    mainFilterValuesStart.add(body);
                                    main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), mainFilterValuesStart);
                                } else {
                                    if (main_filters.containsKey(labelToCode.get(filterGroupLabel.getText().toString()))) {
                                        LinearLayout parent = (LinearLayout) label.getParent();
                                        TextView vCode = (TextView) parent.getChildAt(1);
                                        ArrayList<String> getValue = main_filters.get(labelToCode.get(filterGroupLabel.getText().toString()));
                                        // The contains check keeps a value from being listed twice
                                        // in the same group.
                                        if (!getValue.contains(vCode.getText().toString() + "#" + label.getText().toString())) {
                                            getValue.add(vCode.getText().toString() + "#" + label.getText().toString());
                                            main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), getValue);
                                        }
                                    } else {
                                        ArrayList<String> mainFilterValuesStart = new ArrayList<>();
                                        LinearLayout parent = (LinearLayout) label.getParent();
                                        TextView vCode = (TextView) parent.getChildAt(1);
                                        String body = vCode.getText().toString() + "#" + label.getText().toString();
                                        mainFilterValuesStart.add(body);
                                        main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), mainFilterValuesStart);
                                    }
                                }
                            } else {
                                // Unchecking scans every row of the group for remaining checks,
                                // then removes this row's "key#label".
                                LinearLayout parent = (LinearLayout) label.getParent();
                                LinearLayout pGroup = (LinearLayout) parent.getParent();
                                int heights = pGroup.getChildCount();
                                boolean haschecks = false;
                                for (int i = 0; i <= heights - 1; i++) {
                                    LinearLayout checkparent = (LinearLayout) pGroup.getChildAt(i);
                                    CheckBox innercheck = (CheckBox) checkparent.getChildAt(0);
                                    if (innercheck.isChecked()) {
                                        haschecks = true;
                                    }
                                }
                                if (haschecks) {
                                    filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                    filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                } else {
                                    filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                    filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                }
                                if (main_filters.containsKey(labelToCode.get(filterGroupLabel.getText().toString()))) {
                                    ArrayList<String> getValue = main_filters.get(labelToCode.get(filterGroupLabel.getText().toString()));
                                    TextView vCode = (TextView) parent.getChildAt(1);
                                    getValue.remove(vCode.getText().toString() + "#" + label.getText().toString());
                                    main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), getValue);
                                    // A group whose list becomes empty is removed, so containsKey
                                    // on a group code means that group has at least one selection.
                                    // The tag styling depends on this.
                                    if (main_filters.get(labelToCode.get(filterGroupLabel.getText().toString())).size() <= 0) {
                                        main_filters.remove(labelToCode.get(filterGroupLabel.getText().toString()));
                                    }
                                }

                            }
                        }
                    });
                }
                filterValuesLayout.addView(summove);
                firstFilterBuild = false;
            } else {
                // Groups after the first are styled by whether they already have selections, and
                // their values are built only when their tag is tapped.
                if (main_filters.containsKey(filterGroupKey)) {
                    filterGroupLabel.setBackgroundResource(R.drawable.filter_selected_text);
                    filterGroupLabel.setTextColor(getResources().getColor(R.color.dash_product));
                } else {
                    filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.darker_gray));
                    filterGroupLabel.setTextColor(getResources().getColor(R.color.black));
                }
            }
            Log.print("System dialog_slide_out:" + filterGroupKey + "::" + codeToLabel.get(filterGroupKey));
            filterGroupKeyView.setText(filterGroupKey);
            // The label text is set here, after any listeners above were created; they read it at
            // tap time.
            filterGroupLabel.setText(codeToLabel.get(filterGroupKey));
            LinearLayout linearBreak = new LinearLayout(this);
            linearBreak.setBackgroundColor(getResources().getColor(R.color.border));
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            linearBreak.setLayoutParams(pa);
            tagslayout.addView(filterGroupLabel, 0);
            tagslayout.addView(linearBreak, 1);
            tagslayout.addView(filterGroupKeyView, 2);
            filterTagsLayout.addView(tagslayout);
            // The weight sum is set to the number of groups, for example 4 for radius, rating,
            // shop status and category.
            filterTagsLayout.setWeightSum(filterGroups.size());
            // Tapping a tag scrolls the values to the top, restyles the tags and rebuilds the
            // checkbox column for that group.
            filterGroupLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filterScrollView.scrollTo(0, 0);
                    String code = labelToCode.get(filterGroupLabel.getText().toString());
                    LinearLayout pTagsLayout = (LinearLayout) tagslayout.getParent();
                    int childrens = pTagsLayout.getChildCount();
                    for (int i = 0; i <= childrens - 1; i++) {
                        LinearLayout localLayout = (LinearLayout) pTagsLayout.getChildAt(i);
                        TextView filterLabel = (TextView) localLayout.getChildAt(0);
                        // Only tags of groups with no selection are restyled: the tapped one turns
                        // white and the others dark grey. Tags of groups with selections keep
                        // their look.
                        if (!main_filters.containsKey(labelToCode.get(filterLabel.getText().toString()))) {
                            if (code.equals(labelToCode.get(filterLabel.getText().toString()))) {
                                filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                            } else {
                                filterLabel.setTextColor(getResources().getColor(R.color.black));
                                filterLabel.setBackgroundColor(getResources().getColor(R.color.darker_gray));
                            }
                        }
                    }
                    // On the first tag tap, old rows are cleared only when there are any; later
                    // taps always clear them first. Both paths build the same kind of rows as the
                    // first-group builder above.
                    if (firstSortBuild) {
                        if (filterValuesLayout.getChildCount() > 0) {
                            filterValuesLayout.removeAllViewsInLayout();
                        }
                        LinearLayout summove = new LinearLayout(ShopListingActivity.this);
                        summove.requestFocus();
                        summove.setOrientation(LinearLayout.VERTICAL);
                        // filterGroups is looked up by the code behind the tapped label, so a
                        // label missing from labelToCode would make this lookup fail.
                        for (Map.Entry<String, String> filterItem : filterGroups.get(labelToCode.get(filterGroupLabel.getText().toString())).entrySet()) {
                            final String filterItemKey = String.valueOf(filterItem.getKey());

                            final String filterItemLabel = String.valueOf(filterItem.getValue());
                            final LinearLayout sumMoves = new LinearLayout(ShopListingActivity.this);
                            sumMoves.setOrientation(LinearLayout.HORIZONTAL);
                            final CheckBox label = new CheckBox(ShopListingActivity.this);
                            Resources res = Resources.getSystem();
                            int id = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                            label.setButtonDrawable(0);
                            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_store_custom, 0);
                            label.setCompoundDrawablePadding(16);
                            label.setText(filterItemLabel);
                            label.setPadding(8, 0, 0, 0);
                            if (containskeyalready(filterItemLabel, labelToCode.get(filterGroupLabel.getText().toString()), filterItemKey)) {
                                label.setChecked(true);
                            } else {
                                label.setChecked(false);
                            }

                            TextView labelkey = new TextView(ShopListingActivity.this);
                            labelkey.setText(filterItemKey);
                            labelkey.setVisibility(View.GONE);
                            sumMoves.addView(label, 0);
                            sumMoves.addView(labelkey, 1);
                            summove.addView(sumMoves);
                            label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                        filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        if (main_filters.size() <= 0) {
                                            ArrayList<String> mainFilterValuesStart = new ArrayList<>();
                                            LinearLayout parent = (LinearLayout) label.getParent();
                                            TextView vCode = (TextView) parent.getChildAt(1);
                                            String body = vCode.getText().toString() + "#" + label.getText().toString();
                                            mainFilterValuesStart.add(body);
                                            main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), mainFilterValuesStart);
                                        } else {
                                            if (main_filters.containsKey(labelToCode.get(filterGroupLabel.getText().toString()))) {
                                                LinearLayout parent = (LinearLayout) label.getParent();
                                                TextView vCode = (TextView) parent.getChildAt(1);
                                                ArrayList<String> getValue = main_filters.get(labelToCode.get(filterGroupLabel.getText().toString()));
                                                if (!getValue.contains(vCode.getText().toString() + "#" + label.getText().toString())) {
                                                    getValue.add(vCode.getText().toString() + "#" + label.getText().toString());
                                                    main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), getValue);
                                                }
                                            } else {
                                                ArrayList<String> mainFilterValuesStart = new ArrayList<>();
                                                LinearLayout parent = (LinearLayout) label.getParent();
                                                TextView vCode = (TextView) parent.getChildAt(1);
                                                String body = vCode.getText().toString() + "#" + label.getText().toString();
                                                mainFilterValuesStart.add(body);
                                                main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), mainFilterValuesStart);
                                            }
                                        }
                                    } else {
                                        LinearLayout parent = (LinearLayout) label.getParent();
                                        LinearLayout pGroup = (LinearLayout) parent.getParent();
                                        int heights = pGroup.getChildCount();
                                        boolean haschecks = false;
                                        for (int i = 0; i <= heights - 1; i++) {
                                            LinearLayout checkparent = (LinearLayout) pGroup.getChildAt(i);
                                            CheckBox innercheck = (CheckBox) checkparent.getChildAt(0);
                                            if (innercheck.isChecked()) {
                                                haschecks = true;
                                            }
                                        }
                                        if (haschecks) {
                                            filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        } else {
                                            filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        }
                                        if (main_filters.containsKey(labelToCode.get(filterGroupLabel.getText().toString()))) {
                                            ArrayList<String> getValue = main_filters.get(labelToCode.get(filterGroupLabel.getText().toString()));
                                            TextView vCode = (TextView) parent.getChildAt(1);
                                            getValue.remove(vCode.getText().toString() + "#" + label.getText().toString());
                                            main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), getValue);
                                            if (main_filters.get(labelToCode.get(filterGroupLabel.getText().toString())).size() <= 0) {
                                                main_filters.remove(labelToCode.get(filterGroupLabel.getText().toString()));
                                            }
                                        }

                                    }
                                }
                            });
                        }
                        filterValuesLayout.addView(summove);
                        firstSortBuild = false;
                    } else {
                        // Clears the previous group's rows before the tapped group's rows are
                        // added, so only one group's values are on screen at a time.
                        filterValuesLayout.removeAllViewsInLayout();
                        LinearLayout summove = new LinearLayout(ShopListingActivity.this);
                        summove.setOrientation(LinearLayout.VERTICAL);
                        for (Map.Entry<String, String> filterItem : filterGroups.get(labelToCode.get(filterGroupLabel.getText().toString())).entrySet()) {
                            final String filterItemKey = String.valueOf(filterItem.getKey());

                            final String filterItemLabel = String.valueOf(filterItem.getValue());
                            LinearLayout sumMoves = new LinearLayout(ShopListingActivity.this);
                            sumMoves.setOrientation(LinearLayout.HORIZONTAL);
                            final CheckBox label = new CheckBox(ShopListingActivity.this);
                            Resources res = Resources.getSystem();
                            int id = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                            label.setButtonDrawable(0);
                            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_store_custom, 0);
                            label.setCompoundDrawablePadding(16);
                            label.setPadding(8, 0, 0, 0);
                            label.setText(filterItemLabel);
                            if (containskeyalready(filterItemLabel, labelToCode.get(filterGroupLabel.getText().toString()), filterItemKey)) {
                                label.setChecked(true);
                            } else {
                                label.setChecked(false);
                            }
                            TextView labelkey = new TextView(ShopListingActivity.this);
                            labelkey.setText(filterItemKey);
                            labelkey.setVisibility(View.GONE);
                            sumMoves.addView(label, 0);
                            sumMoves.addView(labelkey, 1);
                            sumMoves.requestFocus();
                            summove.addView(sumMoves);
                            label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                        filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        if (main_filters.size() <= 0) {
                                            ArrayList<String> mainFilterValuesStart = new ArrayList<>();
                                            LinearLayout parent = (LinearLayout) label.getParent();
                                            TextView vCode = (TextView) parent.getChildAt(1);

                                            String body = vCode.getText().toString() + "#" + label.getText().toString();
                                            mainFilterValuesStart.add(body);
                                            main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), mainFilterValuesStart);
                                        } else {
                                            if (main_filters.containsKey(labelToCode.get(filterGroupLabel.getText().toString()))) {
                                                ArrayList<String> getValue = main_filters.get(labelToCode.get(filterGroupLabel.getText().toString()));
                                                LinearLayout parent = (LinearLayout) label.getParent();
                                                TextView vCode = (TextView) parent.getChildAt(1);
                                                String body = vCode.getText().toString() + "#" + label.getText().toString();

                                                getValue.add(body);
                                                main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), getValue);
                                            } else {
                                                ArrayList<String> mainFilterValuesStart = new ArrayList<>();
                                                LinearLayout parent = (LinearLayout) label.getParent();
                                                TextView vCode = (TextView) parent.getChildAt(1);
                                                String body = vCode.getText().toString() + "#" + label.getText().toString();
                                                mainFilterValuesStart.add(body);
                                                main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), mainFilterValuesStart);
                                            }
                                        }
                                    } else {
                                        LinearLayout parent = (LinearLayout) label.getParent();
                                        LinearLayout pGroup = (LinearLayout) parent.getParent();
                                        int heights = pGroup.getChildCount();
                                        boolean haschecks = false;

                                        for (int i = 0; i <= heights - 1; i++) {
                                            LinearLayout checkparent = (LinearLayout) pGroup.getChildAt(i);
                                            CheckBox innercheck = (CheckBox) checkparent.getChildAt(0);
                                            if (innercheck.isChecked()) {
                                                haschecks = true;
                                            }
                                        }
                                        if (haschecks) {
                                            filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        } else {
                                            filterGroupLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterGroupLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        }
                                        if (main_filters.containsKey(labelToCode.get(filterGroupLabel.getText().toString()))) {
                                            ArrayList<String> getValue = main_filters.get(labelToCode.get(filterGroupLabel.getText().toString()));
                                            LinearLayout parent1 = (LinearLayout) label.getParent();
                                            TextView vCode = (TextView) parent1.getChildAt(1);
                                            String body = vCode.getText().toString() + "#" + label.getText().toString();
                                            getValue.remove(body);
                                            main_filters.put(labelToCode.get(filterGroupLabel.getText().toString()), getValue);
                                            if (main_filters.get(labelToCode.get(filterGroupLabel.getText().toString())).size() <= 0) {
                                                main_filters.remove(labelToCode.get(filterGroupLabel.getText().toString()));
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        filterValuesLayout.addView(summove);
                    }
                }
            });
        }

        // Stores the map on the application object, so a new map created above also becomes the
        // shared one.
        app.setStoreMain_filters(main_filters);
    }

    /**
     * Checks whether main_filters lists "filterdata#key" under groupname, for example ("Food",
     * "category", "12") looks for "12#Food". The result is false when the map is empty or the
     * group has no list.
     */
    public boolean containskeyalready(String key, String groupname, String filterdata) {
        if (main_filters.size() > 0) {
            if (main_filters.containsKey(groupname)) {
                if (main_filters.get(groupname).contains(filterdata + "#" + key)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Wires the three controls of the filter panel. Both buttons get their own pressed-state
     * background from getDraw.
     */
    public void setListener() {
        applyFilterButton.setBackgroundDrawable(getDraw());
        // This button closes the panel without touching the selections. It resets the first-build
        // flags so the next listfilters starts again with the first group, shows the shop list and
        // the action bar, and hides the stub and the button row.
        clearFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterActive = true;
                filterOpen = false;
                firstFilterBuild = true;
                firstSortBuild = true;
                mLlListProduct.setVisibility(View.VISIBLE);
                filterlist.setVisibility(View.GONE);
                getSupportActionBar().show();
                applyClearLayout.setVisibility(View.GONE);
                filterOpen = false;
            }
        });
        // Empties the shared selections and the saved static values; the checkboxes on screen keep
        // their state until the panel is rebuilt.
        clearFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilterData();
                Utils.showToast(ShopListingActivity.this, "clear filter click");
            }
        });
        clearFilterButton.setBackgroundDrawable(getDraw());
        // Turns the shared selections into one JSON object per group. For example,
        // {"radius":["3#3"],"category":["12#Food"]} becomes
        // {"radius":{"3":"3"},"category":{"12":"Food"}}.
        applyFilterButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                appliedRadius = "";
                appliedRating = "";
                filterApplied = false;
                JSONObject reqObject = new JSONObject();
                // Re-reads the shared map so the output matches what the listeners last stored
                // there.
                if (app.getStoreMain_filters() != null) {
                    main_filters = app.getStoreMain_filters();
                } else {
                    main_filters = new LinkedHashMap<>();
                }
                for (Map.Entry<String, ArrayList<String>> filterGroup : main_filters.entrySet()) {
                    String key = String.valueOf(filterGroup.getKey());
                    ArrayList<String> values = filterGroup.getValue();
                    Iterator value = values.iterator();
                    JSONObject valueObject = new JSONObject();
                    String[] valueArray;
                    while (value.hasNext()) {
                        String valuesuffix = (String) value.next();
                        // Every entry the checkbox listeners build has the form key#label, which
                        // this split relies on to fill index 1.
                        valueArray = valuesuffix.split("#");
                        try {
                            valueObject.put(valueArray[0], valueArray[1]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        reqObject.put(key, valueObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Utils.showToast(ShopListingActivity.this, "Apply filter");
            }
        });


    }

    /**
     * Gives a background that shows buttonback only while pressed; no drawable matches in other
     * states. A new instance is built per call, so the two buttons do not share drawable state.
     */
    public Drawable getDraw() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.buttonback));
        return drawable;
    }

    /**
     * Clears the shared map in place, so main_filters is emptied too when it points to the same
     * map. When there is no shared map, only a new local map is made.
     */
    public void clearFilterData() {
        savedFilterOne = "";
        savedFilterTwo = "";
        savedFilterThree = "";
        savedFilterFour = "";
        if (app.getStoreMain_filters() != null) {
            app.getStoreMain_filters().clear();
        } else {
            main_filters = new LinkedHashMap<>();
        }
    }

    public void onClearButtonClick() {


    }

    /**
     * Takes the dialog's four lists, copies them, and turns the first checked item of each group
     * into its query field. With isClear, it rebuilds everything unchecked and clears the fields
     * instead. Both paths reload page 1, and orderBy is left as it is.
     */
    public void onApplyButtonClick(ArrayList<StoreFilterBean> mRadiusFilterList, ArrayList<StoreFilterBean> mRatingFilterList, ArrayList<StoreFilterBean> mShopStatusFilterList, ArrayList<StoreFilterBean> mCategoryFilterList, boolean isClear) {
        if (!isClear) {

            mSelectedFilterList = new ArrayList<>();
            this.mRadiusFilterList = new ArrayList<>();
            this.mRadiusFilterList.addAll(mRadiusFilterList);
            this.mRatingFilterList = new ArrayList<>();
            this.mRatingFilterList.addAll(mRatingFilterList);
            this.mShopStatusFilterList = new ArrayList<>();
            this.mShopStatusFilterList.addAll(mShopStatusFilterList);
            this.mCategoryFilterList = new ArrayList<>();
            this.mCategoryFilterList.addAll(mCategoryFilterList);

            // Only the first checked item counts: with radius 5 and 8 both checked, radius becomes
            // "5". A group with nothing checked ends up empty, because each unchecked item sets ""
            // before the next is tried. An empty list leaves the old value in place, since the
            // loop never runs.
            for (int i = 0; i < this.mRadiusFilterList.size(); i++) {
                if (this.mRadiusFilterList.get(i).isChecked()) {
                    mSelectedFilterList.add(this.mRadiusFilterList.get(i));
                    radius = this.mRadiusFilterList.get(i).getId();
                    break;
                } else {
                    radius = "";
                }
            }

            // The same first-checked rule applies, here to shopRating.
            for (int i = 0; i < this.mRatingFilterList.size(); i++) {
                if (this.mRatingFilterList.get(i).isChecked()) {
                    mSelectedFilterList.add(this.mRatingFilterList.get(i));
                    shopRating = this.mRatingFilterList.get(i).getId();

                    break;
                } else {
                    shopRating = "";
                }
            }

            // The same first-checked rule applies to shopStatus, whose ids are "open" or "close".
            for (int i = 0; i < this.mShopStatusFilterList.size(); i++) {
                if (this.mShopStatusFilterList.get(i).isChecked()) {
                    mSelectedFilterList.add(this.mShopStatusFilterList.get(i));
                    shopStatus = this.mShopStatusFilterList.get(i).getId();
                    break;
                } else {
                    shopStatus = "";
                }
            }

            // The same first-checked rule applies to tipologyId, which then replaces the intent's
            // taxonomy in callApi.
            for (int i = 0; i < this.mCategoryFilterList.size(); i++) {
                if (this.mCategoryFilterList.get(i).isChecked()) {
                    mSelectedFilterList.add(this.mCategoryFilterList.get(i));
                    tipologyId = this.mCategoryFilterList.get(i).getId();
                    break;
                } else {
                    tipologyId = "";
                }
            }
            Log.print("System dialog_slide_out::Radius:"+radius);
            Log.print("System dialog_slide_out::Rating:"+shopRating);
            Log.print("System dialog_slide_out::Category:"+tipologyId);
            Log.print("System dialog_slide_out::Shop Status:"+shopStatus);
        } else {
            // The lists are rebuilt unchecked and the filter tab loses its highlight before the
            // four fields are cleared.
            createFilterData();
            mTvFilterBy.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
            radius = "";
            shopRating = "";
            tipologyId = "";
            shopStatus = "";
            Log.print("System dialog_slide_out::::::");
            Log.print("System dialog_slide_out::Radius:"+radius);
            Log.print("System dialog_slide_out::Rating:"+shopRating);
            Log.print("System dialog_slide_out::Category:"+tipologyId);
            Log.print("System dialog_slide_out::Shop Status:"+shopStatus);
        }
        // Every apply, with or without clearing, starts again from page 1, so the reply replaces
        // shopResults.
        pageNumber = 1;
        callApi(pageNumber);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's back arrow closes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
