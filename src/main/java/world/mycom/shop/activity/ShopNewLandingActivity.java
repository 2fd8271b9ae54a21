/*
 * Shows the shop landing screen, with shop categories in the upper panel and a paged list of
 * search results below. Categories come from the taxonomy endpoint when the app arrives from its
 * home screen; otherwise they come from the JSON copy cached in shared preferences by an earlier
 * fetch. If that fetch reports an expired session, the activity logs in again with the stored
 * credentials and then repeats the fetch. A result list is pushed in through setListResult.
 * Scrolling near its end, location, sort and filter changes all call callListingApi, with
 * pageNumber tracking the page to request. onViewAllClick switches the category panel between a
 * single horizontal row and a four-column grid by changing the layout weights and rebuilding the
 * adapter.
 */
package world.mycom.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.activity.LoginActivity;
import world.mycom.constants.Constants;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.shop.adapter.ShopLandingGridAdapter;
import world.mycom.shop.adapter.ShopNewListAdapter;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.OnSubmitFilterData;
import world.mycom.shop.shoputil.ShopFilterUtil;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class ShopNewLandingActivity extends ShopBaseActivity implements ShopNewListAdapter.OnItemClickListener, OnSubmitFilterData {

    /**
     * Static handle that other code reads through getActivityInstance. It is set in onCreate and
     * onResume and cleared in onDestroy, so it can be null between screens.
     */
    static ShopNewLandingActivity activeInstance;

    public static ShopNewLandingActivity getActivityInstance() {
        return activeInstance;
    }

    @BindView(R.id.recyclerviewCategory)
    RecyclerView mRecyclerviewCategory;

    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;

    @BindView(R.id.linListParent)
    LinearLayout mLinListParent;

    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;

    @BindView(R.id.txtNoRecordCategory)
    FancyTextview mTxtNoRecordCategory;

    @BindView(R.id.imgViewMore)
    ImageView imgViewMore;

    @BindView(R.id.linCategory)
    LinearLayout mLinCategory;

    @BindView(R.id.linList)
    LinearLayout mLinList;

    @BindView(R.id.linParent)
    LinearLayout mLinParent;

    /**
     * Replaced on every setAdapter call, because the row and grid modes need different span counts
     * and orientations.
     */
    private MyCustomLayoutManager mGridLayoutManager;

    private LinearLayoutManager mLinearLayoutManager;

    private ShopNewListAdapter mAdapter;

    ArrayList<ShopCategoryBean> categories;

    /**
     * Keyed by category name in server order. Only categories that report children and have a
     * non-empty childs array get an entry, and a repeated name overwrites the earlier entry.
     */
    Map<String, ArrayList<ShopSubCategoryBean>> subCategoriesByCategory;

    ArrayList<ShopSeachResultBean> searchResults;

    private ShopLandingGridAdapter mShopAdapter;

    private HttpFormRequest mAuth;

    private LocationBean mCurrentLocationBean;

    private HttpJsonRequest mAuthTaskJSON;

    final int firstPage = 1;

    String errorMessage = "";

    /**
     * Assigned nowhere shown here; setListResult takes its message as a parameter instead.
     */
    private String noRecordMsg;

    // "0" shows the categories in a single row, "1" expands them into a grid
    String viewMode = "0";

    int pageNumber = 1;

    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The landing layout is inflated into the base activity's frame_container_shop rather than
        // set as the content view. ButterKnife is bound to that inflated subtree, so every
        // @BindView id must exist inside activity_new_shop_landing.
        super.onCreate(savedInstanceState);

        ViewGroup body = (ViewGroup) findViewById(R.id.frame_container_shop);
        View view = getLayoutInflater().inflate(R.layout.activity_new_shop_landing,
                body, true);
        ButterKnife.bind(this, view);

        mIsFromDrawer = getIntent().getBooleanExtra("mIsFromDrawer", false);
        initGoogleAPIClient();
        currentFilter = FIlterEnum.LANDING.getTitle();
        selectedFilter = null;
        // Clearing the stored listing sort means each new landing screen starts without a
        // carried-over sort order.
        Pref.setValue(this, PrefKey.KEY_LISTING_SORT, "");
        activeInstance = this;
        ShopNewLandingActivity.this.isNeedToDisplayCategory = true;
        updateTab(R.id.tab_home, true);
        mLinearLayoutManager = new LinearLayoutManager(this);

        // The home-screen flag is reset right after use, so only the first creation after leaving
        // the home screen hits the network. Later creations read the cached categories. If nothing
        // is cached, categories stays an empty list and setAdapter shows the no-category message.
        if (MyApplication.fromHomeScreen == 1) {
            callTaxonomyApi();
            MyApplication.fromHomeScreen = 0;
        } else {
            categories = new ArrayList<>();
            Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
            }.getType();
            Gson gson = new Gson();
            if (MySharedPreference.getALLCategoriesData(this) != null) {
                categories = gson.fromJson(MySharedPreference.getALLCategoriesData(this), type);
            }
            setAdapter(viewMode);
        }
        pageNumber = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is chosen in onStart from the intent extra read in onCreate: a menu toolbar
        // when opened from the drawer, a back-arrow toolbar otherwise.
        if (mIsFromDrawer)
            setToolbarWithMenuWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
        else
            setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
    }

    private void callTaxonomyApi() {
        // The language stored in preferences, defaulting to "en", is placed into the request path,
        // so category names come back in the user's language.
        final String Request = "https://shop.example/%s/api/shopapp/get-taxonomy".replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));
        mAuth = new HttpFormRequest(this, Request, "", null, false, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject jObject = new JSONObject(response);

                        // A "code" key marks an error response. Only a 401 whose message equals
                        // Constants.AUTH_EXPIRED triggers a re-login; any other code sends the
                        // user to LoginActivity. The NEW_TASK and CLEAR_TASK flags remove this
                        // screen and any others in the task.
                        if (jObject.has("code")) {
                            String errorCode = jObject.getString("code");
                            String error_message = jObject.getString("message");

                            if (errorCode.equalsIgnoreCase("401") && error_message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                Utils.showToast(ShopNewLandingActivity.this, error_message);

                                getRefreshToken("", "");
                            } else {
                                Pref.setValue(ShopNewLandingActivity.this, "isFromTour", false);
                                Intent logoutintent = new Intent(ShopNewLandingActivity.this, LoginActivity.class);
                                logoutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(logoutintent);
                                finish();
                            }

                        } else {
                            // A response without "code" is treated as success and must contain
                            // data.categories, otherwise parseData takes its exception path.
                            parseData(jObject);
                        }

                    } else {
                        Utils.showToast(ShopNewLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopNewLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuth.execute();
    }

    /**
     * Parses the taxonomy response into categories and subCategoriesByCategory, caches the list
     * and refreshes the category panel.
     */
    private void parseData(JSONObject data) {

        try {

            JSONObject objectJSONData = data.getJSONObject("data");

            JSONArray categoriesArray = objectJSONData.getJSONArray("categories");
            // Both collections are reset before the loop, so a category removed on the server
            // disappears locally too. A failure partway through leaves the categories parsed so
            // far.
            categories = new ArrayList<>();
            subCategoriesByCategory = new LinkedHashMap<>();
            if (categoriesArray != null && categoriesArray.length() > 0) {
                for (int k = 0; k < categoriesArray.length(); k++) {
                    JSONObject categoryJSONObject = categoriesArray.getJSONObject(k);
                    ShopCategoryBean shopCategoryBean = new ShopCategoryBean();
                    shopCategoryBean.setCategoryId(categoryJSONObject.getInt("category_id"));
                    shopCategoryBean.setCategoryName(categoryJSONObject.getString("category_name"));
                    shopCategoryBean.setCategoryIconS(categoryJSONObject.getString("category_icon_s"));
                    shopCategoryBean.setCategoryIconUs(categoryJSONObject.getString("category_icon_us"));
                    shopCategoryBean.setCategoryName(categoryJSONObject.getString("category_name"));
                    shopCategoryBean.setProductCount(categoryJSONObject.getInt("product_count"));
                    shopCategoryBean.setHasChild(categoryJSONObject.getString("has_child"));
                    // Every freshly parsed category starts unchecked (0).
                    shopCategoryBean.setIsCheck(0);

                    // Children are read only when has_child equals "yes", ignoring case. Any other
                    // value leaves the category without childs and without a map entry.
                    if (shopCategoryBean.getHasChild().equalsIgnoreCase("yes")) {
                        JSONArray subCategoryJSONbject = categoryJSONObject.getJSONArray("childs");
                        if (subCategoryJSONbject != null && subCategoryJSONbject.length() > 0) {
                            ArrayList<ShopSubCategoryBean> subCategoryList = new ArrayList<>();
                            for (int m = 0; m < subCategoryJSONbject.length(); m++) {
                                JSONObject subCategoryJSON = subCategoryJSONbject.getJSONObject(m);
                                subCategoryList.add((ShopSubCategoryBean) new JSONHandler().parse(subCategoryJSON.toString(), ShopSubCategoryBean.class, "iaonemycom.onemycom.model"));
                            }
                            shopCategoryBean.setChilds(subCategoryList);
                            subCategoriesByCategory.put(shopCategoryBean.getCategoryName(), subCategoryList);
                        }
                    }
                    categories.add(shopCategoryBean);
                }


                // The cache is written only when the server returned at least one category, so an
                // empty response keeps the previously cached list for the offline path in
                // onCreate.
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
                }.getType();
                MySharedPreference.setALLCategoriesData(this, gson.toJson(categories, type));
            }
            setAdapter(viewMode);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the panel is still refreshed with whatever categories hold. Other
            // exceptions skip the refresh entirely.
            setAdapter(viewMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in again with the username and password kept in preferences, stores the returned token,
     * member code and roles, and then repeats callTaxonomyApi. The two parameters are not read.
     */
    public void getRefreshToken(String ParamVal, String action) {
        JSONObject jsonobject = new JSONObject();
        try {

            jsonobject.put("_username", Pref.getValue(this, "userName", ""));
            jsonobject.put("_password", Pref.getValue(this, "password", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTaskJSON = new HttpJsonRequest(this, "https://shop.example/system/sso/login_check", "", jsonobject.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {

                    if (response != null) {
                        JSONObject jObject = new JSONObject(response);
                        // A response with "token" is a successful login; without it, the server's
                        // "message" is shown as a toast.
                        if (jObject.has("token")) {

                            String token = jObject.getString("token");
                            Log.error("System dialog_slide_out", "Token received");

                            // Utility.decoded turns the token into a JSON string from which
                            // memberCode and the roles array are read. The token is stored only
                            // after memberCode has been read, so a payload without memberCode
                            // stores nothing.
                            String decoded = Utility.decoded(token);
                            if (Utils.isNotNull(decoded)) {

                                try {
                                    JSONObject jsonObject = new JSONObject(decoded);
                                    MySharedPreference.setSavedMemderCode(ShopNewLandingActivity.this, jsonObject.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(ShopNewLandingActivity.this, token);
                                    JSONArray jsonArray = jsonObject.getJSONArray("roles");
                                    String[] permission = new String[jsonArray.length()];
                                    ArrayList<String> listdata = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        listdata.add(jsonArray.getString(i));
                                    }
                                    // Roles are saved as a string list under the "role" key, in
                                    // the order the payload lists them.
                                    Pref.setStringList(ShopNewLandingActivity.this, listdata, "role");
                                    Pref.setValue(ShopNewLandingActivity.this, "userName", Pref.getValue(ShopNewLandingActivity.this, "userName", ""));
                                    Pref.setValue(ShopNewLandingActivity.this, "password", Pref.getValue(ShopNewLandingActivity.this, "password", ""));
                                    // The taxonomy request is repeated only after the new token is
                                    // saved, so the retry uses the fresh session.
                                    callTaxonomyApi();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // If the decoded payload cannot be parsed, all stored
                                    // preferences are wiped, including the saved credentials.
                                    Pref.clearAllData(ShopNewLandingActivity.this);
                                }
                            }
                        } else {
                            errorMessage = jObject.getString("message");
                            Utils.showToast(ShopNewLandingActivity.this, errorMessage);
                        }
                    } else {
                        Utils.showToast(ShopNewLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ShopNewLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuthTaskJSON.execute();
    }

    /**
     * Toggles the category panel between the collapsed row and the expanded grid. The view's tag
     * carries the current state: "0" means collapsed, and any other tag is treated as expanded.
     */
    @OnClick(R.id.imgViewMore)
    public void onViewAllClick(View v) {
        Utils.ButtonClickEffect(v);
        if (v.getTag().toString().equalsIgnoreCase("0")) {
            // Collapsed to expanded: the category panel takes weight 1 and the list weight 0, so
            // the categories fill the space. The list is also made invisible and the bottom layout
            // is hidden.
            LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
            mLinCategory.setLayoutParams(para1);
            para1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.0f);
            mLinList.setLayoutParams(para1);

            mLinList.setVisibility(View.INVISIBLE);
            // viewMode is updated together with the tag so that setAdapter below picks the
            // four-column vertical grid.
            this.viewMode = "1";
            v.setTag("1");
            imgViewMore.setImageResource(R.drawable.less);
            this.bottomlayout.setVisibility(View.GONE);
        } else {
            mLinList.setVisibility(View.VISIBLE);
            mLinCategory.setVisibility(View.VISIBLE);
            // Expanded to collapsed: the weights 0.30 and 0.70 give the categories 30% of the
            // height and the list 70%.
            LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.30f);
            mLinCategory.setLayoutParams(para1);
            para1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.70f);
            mLinList.setLayoutParams(para1);
            this.viewMode = "0";
            v.setTag("0");
            imgViewMore.setImageResource(R.drawable.more);
            this.bottomlayout.setVisibility(View.VISIBLE);
        }
        // The adapter and layout manager are rebuilt in both directions, because
        // ShopLandingGridAdapter receives the mode when it is created.
        setAdapter(viewMode);
    }

    /**
     * Builds a new layout manager and a new ShopLandingGridAdapter for the category list, based on
     * vMode. "0" gives one horizontal row and any other value gives a four-span vertical grid.
     * With no categories, the panel is hidden and the no-category message is shown instead.
     */
    private void setAdapter(String vMode) {
        if (categories != null && categories.size() > 0) {
            mRecyclerviewCategory.setVisibility(View.VISIBLE);
            mLinCategory.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.GONE);
            mTxtNoRecordCategory.setVisibility(View.GONE);
            imgViewMore.setVisibility(View.VISIBLE);
            mRecyclerviewCategory.setHasFixedSize(true);
            mRecyclerviewCategory.setItemAnimator(new DefaultItemAnimator());
            if (vMode.equalsIgnoreCase("0")) {
                mGridLayoutManager = new MyCustomLayoutManager(this, 1, 20000, LinearLayoutManager.HORIZONTAL, false);
            } else {
                mGridLayoutManager = new MyCustomLayoutManager(this, 4, 20000, LinearLayoutManager.VERTICAL, false);
            }

            mGridLayoutManager.setScrollEnabled(true);
            mRecyclerviewCategory.setLayoutManager(mGridLayoutManager);
            // Old child views are removed before the new adapter is set, so rows from the previous
            // mode do not linger.
            mRecyclerviewCategory.removeAllViews();
            mShopAdapter = new ShopLandingGridAdapter(categories, this, vMode);
            mRecyclerviewCategory.setAdapter(mShopAdapter);
        } else {
            mLinCategory.setVisibility(View.GONE);
            mTxtNoRecordCategory.setVisibility(View.VISIBLE);
            mTxtNoRecordCategory.setText(getResources().getString(R.string.no_category_found));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reclaims the static handle when this instance returns to the foreground, for example
        // after another instance had replaced it.
        activeInstance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so destroying an older instance does not null
        // the handle of a newer one.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Shows searchResults in the list with a new ShopNewListAdapter and restores the scroll
     * position. Setting loading to true re-arms paging once a page has arrived.
     */
    private void setRecyclerViewAdapter() {
        // The decoration and the scroll listener are added only on the first call.
        boolean firstSetup = mAdapter == null;
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        imgViewMore.setVisibility(View.VISIBLE);

        if (firstSetup) mRecyclerviewList.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);

        // A new adapter is built on every call, and each call receives the whole searchResults
        // list. Paging therefore relies on the caller passing in the accumulated results.
        mAdapter = new ShopNewListAdapter(searchResults, this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        loading = true;

        // A new adapter starts at the top, so the list jumps back to the first visible position
        // recorded by the scroll listener.
        mRecyclerviewList.scrollToPosition(pastVisiblesItems);

        if (firstSetup) mRecyclerviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = mLinearLayoutManager.getChildCount();

                totalItemCount = mLinearLayoutManager.getItemCount();

                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                // Paging requires both an open request slot (loading) and fewer results held than
                // mTotalCount reports.
                if (loading && searchResults.size() < mTotalCount) {
                    // Fires when the last visible row reaches the end of the list. Example: 5
                    // visible rows with the first at position 15 gives 20, and 20 >= 20 items, so
                    // page 2 is requested.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount +
                                "\npastVisiblesItems::: " + pastVisiblesItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + mTotalCount);

                        {
                            // loading is cleared before the request so that further scroll events
                            // do not request the same page again. setRecyclerViewAdapter sets it
                            // back when results arrive.
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            pageNumber = pageNumber + 1;
                            callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);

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
     * The list must not be null. A non-empty list replaces the shown results; an empty one hides
     * the list and shows noRecordMessage.
     */
    public void setListResult(ArrayList<ShopSeachResultBean> searchResults, String noRecordMessage) {
        this.searchResults = searchResults;
        if (this.searchResults.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(noRecordMessage);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    /**
     * Each of these reloads starts again from page 1, because the earlier pages no longer match
     * the new location, distance or sort.
     */
    public void callApiAfterLocationChange() {
        pageNumber = 1;
        callListingApi("",FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    public void callApiAfterNearByClick() {
        pageNumber = 1;
        callListingApi("",FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    public void callApiAfterSortByClick() {
        pageNumber = 1;
        // The sort tab is highlighted and tagged "1" only when a sort value is stored. An empty
        // value clears the highlight and tags the tab "0".
        orderBy = Pref.getValue(this, PrefKey.KEY_LANDING_SORT, "");
        if (Utils.isNotNull(orderBy)){
            updateTab(R.id.tab_sort, true);
            tabSort.setTag("1");
        }
        else {
            updateTab(R.id.tab_sort, false);
            tabSort.setTag("0");
        }
        callListingApi("",FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    @Override
    public void submitFilterData(SubmitFilterBean submitFilterBean) {
        android.util.Log.d("Data", submitFilterBean.toString());
    }

    /**
     * Handles two results: request 1234 from the location picker and request 180 from the filter
     * screen. Any exception is printed and the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 1234) {

                pageNumber = 1;
                // The new coordinates come from the application-wide selected location rather than
                // from the result intent.
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();

                updateTab(R.id.tab_nearby, false);
                tabNearby.setTag("0");

                currentFilter = FIlterEnum.LANDING.getTitle();
                callListingApi("",FIlterEnum.LANDING.getTitle(), pageNumber, true);

            } else if (requestCode == 180) {
                // For request 180 the result intent must carry a "call" boolean extra; a false
                // value leaves the list unchanged.
                boolean isCall = data.getExtras().getBoolean("call");
                if (isCall) {
                    currentFilter = FIlterEnum.LANDING.getTitle();
                    SubmitFilterBean submitFilterBean = ShopFilterUtil.getSaveFilterBeanByTitle(this, FIlterEnum.LANDING.getTitle());
                    // The filter tab is highlighted only when the default filter is off and
                    // something has changed. Both the default case and the unchanged case clear
                    // the highlight.
                    if (submitFilterBean.isDefaultFilterEnable()) {
                        updateTab(R.id.tab_filter, false);
                    } else if (submitFilterBean.isAnythingChanged()) {
                        updateTab(R.id.tab_filter, true);
                    } else {
                        updateTab(R.id.tab_filter, false);
                    }

                    // When the clear flag is set, the filter values are applied, the flag is reset
                    // and the filter is saved before reloading. A changed filter without the flag
                    // is applied without being saved. If neither holds, the list is not reloaded.
                    if (submitFilterBean.isClearFlagHandler()) {

                        shopRating = String.valueOf(submitFilterBean.getStarsRatingValue());
                        // The distance is stored as text; text that is not a number throws
                        // NumberFormatException, and the catch below skips the reload.
                        defaultDistance = Integer.parseInt(submitFilterBean.getDistance());
                        tipologyId = submitFilterBean.getMainCategoryID();
                        specialityId = submitFilterBean.getSubCategoryID();
                        cashback = submitFilterBean.getCashback();
                        reviewDate = submitFilterBean.getDateReviewed();
                        if (submitFilterBean.isClearFlagHandler()) {
                            submitFilterBean.setClearFlagHandler(false);
                        }

                        ShopFilterUtil.storeFilterDataifNotExist(this, FIlterEnum.LANDING.getTitle(), submitFilterBean, ShopNewLandingActivity.this.isNeedToDisplayCategory);

                        // isOpenNow maps 0 to "close" and 1 to "open"; any other value clears the
                        // status filter.
                        if (submitFilterBean.getIsOpenNow() == 0) {
                            shopStatus = "close";
                        } else if (submitFilterBean.getIsOpenNow() == 1) {
                            shopStatus = "open";
                        } else {
                            shopStatus = "";
                        }
                        pageNumber = 1;
                        callListingApi("", currentFilter, pageNumber, true);
                    } else if (submitFilterBean.isAnythingChanged()) {
                        shopRating = String.valueOf(submitFilterBean.getStarsRatingValue());
                        defaultDistance = Integer.parseInt(submitFilterBean.getDistance());
                        tipologyId = submitFilterBean.getMainCategoryID();
                        specialityId = submitFilterBean.getSubCategoryID();
                        cashback = submitFilterBean.getCashback();
                        reviewDate = submitFilterBean.getDateReviewed();
                        if (submitFilterBean.getIsOpenNow() == 0) {
                            shopStatus = "close";
                        } else if (submitFilterBean.getIsOpenNow() == 1) {
                            shopStatus = "open";
                        } else {
                            shopStatus = "";
                        }
                        pageNumber = 1;
                        callListingApi("", currentFilter, pageNumber, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen for the tapped row. The position indexes searchResults, the same
     * list the adapter was built from.
     */
    @Override
    public void onItemClickList(View v, int position) {
        Intent intent = new Intent(this, ShopNewDetailActivity.class);
        intent.putExtra("detail_data", searchResults.get(position));
        startActivity(intent);
    }

}
