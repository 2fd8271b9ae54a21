/*
 * Shows the food landing screen: a category area above a paged list of results, inflated into the
 * base activity's container. Categories come from the taxonomy endpoint when
 * MyApplication.fromHomeScreen is 1, otherwise from JSON cached by an earlier taxonomy load.
 * parseData builds the beans, caches them and calls setAdapter. An error response with code 401
 * and the expired-auth message runs getRefreshToken, which stores the new token, member code and
 * roles and then repeats the taxonomy call; any other error code sends the user to login. The list
 * is filled through setListResult and pages further through callListingApi as the user scrolls.
 */
package world.mycom.food.activities;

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
import world.mycom.food.foodadapter.FoodLandingGridAdapter;
import world.mycom.food.foodadapter.FoodNewListAdapter;
import world.mycom.food.foodutils.FoodFilterUtil;
import world.mycom.model.LocationBean;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.OnSubmitFilterData;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class FoodNewLandingActivity extends FoodBaseActivity implements FoodNewListAdapter.OnItemClickListener , OnSubmitFilterData{

    /**
     * Static handle to this screen for other classes, set in onCreate and onResume and cleared in
     * onDestroy.
     */
    static FoodNewLandingActivity instance;
    /**
     * Filled only by parseData, mapping a category name to its sub-categories in server order. It
     * stays null when categories come from the cache.
     */
    Map<String, ArrayList<ShopSubCategoryBean>> subCategoriesByName;
    private String noRecordMsg;
    /**
     * Page every fresh query restarts from; the scroll listener counts up from it.
     */
    final int defaultPage = 1;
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
    /**
     * Null until onCreate or parseData sets it; setAdapter treats null and empty the same way.
     */
    ArrayList<ShopCategoryBean> categories;
    ArrayList<ShopSeachResultBean> searchResults;
    @BindView(R.id.linCategory)
    LinearLayout mLinCategory;
    @BindView(R.id.linList)
    LinearLayout mLinList;
    @BindView(R.id.linParent)
    LinearLayout mLinParent;
    String errorMessage = "";
    /**
     * "0" means the category strip is shown with the list below it, and "1" means the category
     * grid is expanded. It is passed to setAdapter and FoodLandingGridAdapter.
     */
    String categoryExpandState = "0";
    /**
     * Last page requested from the listing; the scroll listener increments it before each
     * next-page call.
     */
    int pageNumber = 1;
    private HttpFormRequest mAuth;
    private HttpJsonRequest mAuthTaskJSON;
    private LinearLayoutManager mLinearLayoutManager;
    private MyCustomLayoutManager mGridLayoutManager;
    private LocationBean mCurrentLocationBean;
    private boolean hasMore =true;
    private FoodLandingGridAdapter foodLandingGridAdapter;
    private FoodNewListAdapter foodNewListAdapter;
    private RecyclerView.ItemDecoration mListItemDecoration;
    private RecyclerView.OnScrollListener mListScrollListener;

    public static FoodNewLandingActivity getActivityInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate with attachToRoot true returns the container itself, so binding against it finds
        // the views of the layout just added inside.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View parentView = getLayoutInflater().inflate(R.layout.activity_new_shop_landing, contentFrameLayout, true);
        ButterKnife.bind(this, parentView);
        mIsFromDrawer = getIntent().getBooleanExtra("mIsFromDrawer", false);
        initGoogleAPIClient();
        screenTitle = FIlterEnum.LANDING.getTitle();
        filterEnum = null;
        // Resets the stored listing sort to empty each time this screen is created.
        Pref.setValue(FoodNewLandingActivity.this, PrefKey.KEY_LISTING_SORT, "");
        instance = this;
        isNeedToDisplayCategory = true;
        updateTab(R.id.tab_home, true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        // The flag is consumed here: resetting it to 0 makes a later creation read the cached
        // categories instead of calling the server again.
        if (MyApplication.fromHomeScreen == 1) {
            callTaxonomyApi();
            MyApplication.fromHomeScreen = 0;
        } else {
            categories = new ArrayList<>();
            Gson gson   = new Gson();
            Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
            }.getType();
            // No cached string leaves categories as an empty list, so setAdapter shows the
            // no-category message.
            if(MySharedPreference.getALLCategoriesData(this) != null) {
                categories = gson.fromJson(MySharedPreference.getALLCategoriesData(this), type);
            }
            setAdapter(categoryExpandState);
        }
        pageNumber = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opened from the drawer the toolbar gets the menu icon; from anywhere else it gets a back
        // arrow.
        if (mIsFromDrawer) {
            setToolbarWithMenuWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        } else {
            setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        }
    }

    private void callTaxonomyApi() {
        String url = "https://api.example/%s/api/app/get-taxonomy";
        String strLanguge = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
        // The language stored in preferences, "en" by default, is substituted for the %s
        // placeholder in the path.
        url = url.replace("%s", strLanguge);
        mAuth = new HttpFormRequest(FoodNewLandingActivity.this, url, "", null, false, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any response containing "code" is handled as an error; only a body
                        // without it reaches parseData.
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // Both the code "401" and a message matching Constants.AUTH_EXPIRED,
                            // compared case-insensitively, are needed to try a token refresh;
                            // every other error forces a new login.
                            if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                Utils.showToast(FoodNewLandingActivity.this, message);
                                getRefreshToken("", "");
                            } else {
                                Pref.setValue(FoodNewLandingActivity.this, "isFromTour", false);
                                Intent loginIntent = new Intent(FoodNewLandingActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back from login cannot return here. finish ends this instance as
                                // well.
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            }
                        } else {
                            parseData(jsonObject);
                        }
                    } else {
                        Utils.showToast(FoodNewLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(FoodNewLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuth.execute();
    }

    private void parseData(JSONObject jsonObject) {
        try {
            // If "data" or "categories" is missing, the exception comes before categories is
            // replaced, so the handler below keeps the old list, or an empty one if it was null.
            JSONObject object = jsonObject.getJSONObject("data");
            JSONArray categoriesArray = object.getJSONArray("categories");
            categories = new ArrayList<>();
            subCategoriesByName = new LinkedHashMap<>();
            // For an empty array nothing is cached and the previous cache stays. categories is
            // left empty, so setAdapter shows the no-category message.
            if (categoriesArray != null && categoriesArray.length() > 0) {
                for (int i = 0; i < categoriesArray.length(); i++) {
                    JSONObject catObject = categoriesArray.getJSONObject(i);
                    ShopCategoryBean categoryBean = new ShopCategoryBean();
                    categoryBean.setCategoryId(catObject.getInt("category_id"));
                    categoryBean.setCategoryName(catObject.getString("category_name"));
                    categoryBean.setCategoryIconS(catObject.getString("category_icon_s"));
                    categoryBean.setCategoryIconUs(catObject.getString("category_icon_us"));
                    categoryBean.setCategoryName(catObject.getString("category_name"));
                    categoryBean.setProductCount(catObject.getInt("product_count"));
                    categoryBean.setHasChild(catObject.getString("has_child"));
                    categoryBean.setIsCheck(0);
                    // has_child is compared case-insensitively with "yes"; any other value skips
                    // the childs array entirely.
                    if (categoryBean.getHasChild().equalsIgnoreCase("yes")) {
                        JSONArray subCatArray = catObject.getJSONArray("childs");
                        if (subCatArray != null && subCatArray.length() > 0) {
                            ArrayList<ShopSubCategoryBean> subCategories = new ArrayList<>();
                            for (int j = 0; j < subCatArray.length(); j++) {
                                ShopSubCategoryBean model = (ShopSubCategoryBean) new JSONHandler().parse(subCatArray.getJSONObject(j).toString(), ShopSubCategoryBean.class, "iaonemycom.onemycom.model");
                                subCategories.add(model);
                            }
                            categoryBean.setChilds(subCategories);
                            // A category with an empty childs array gets no map entry and no
                            // children set.
                            subCategoriesByName.put(categoryBean.getCategoryName(), subCategories);
                        }
                    }
                    categories.add(categoryBean);
                }
                Gson gson   = new Gson();
                Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
                }.getType();
                // Serialised with the same TypeToken that onCreate uses to read it back, so the
                // cached string restores the same list type.
                MySharedPreference.setALLCategoriesData(FoodNewLandingActivity.this, gson.toJson(categories, type));
            }
            setAdapter(categoryExpandState);
        } catch (JSONException e) {
            // A field missing partway through the loop leaves the categories parsed so far. Those
            // are shown, but they are not cached.
            e.printStackTrace();
            Utils.showToast(FoodNewLandingActivity.this, getString(R.string.msg_itSeems));
            if (categories == null) {
                categories = new ArrayList<>();
            }
            setAdapter(categoryExpandState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getRefreshToken(String userName, String password) {
        JSONObject jsonParams = new JSONObject();
        try {
            // Credentials are read from the stored preferences.
            jsonParams.put("_username", Pref.getValue(this, "userName", ""));
            jsonParams.put("_password", Pref.getValue(this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTaskJSON = new HttpJsonRequest(FoodNewLandingActivity.this, "https://api.example/system/sso/login_check", "", jsonParams.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A "token" field marks success; otherwise the server's message is shown.
                        if (jsonObject.has("token")) {
                            String mSavedToken = jsonObject.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // The decoded token is parsed as a JSON object, and memberCode and
                            // roles are read from it.
                            String decoded = Utility.decoded(mSavedToken);
                            if (Utils.isNotNull(decoded)) {
                                try {
                                    JSONObject object = new JSONObject(decoded);
                                    // getString throws before the token is saved, so a payload
                                    // without memberCode stores nothing. A payload without roles
                                    // stores the member code and token and then reaches the
                                    // handler, which clears all preferences.
                                    MySharedPreference.setSavedMemderCode(FoodNewLandingActivity.this, object.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(FoodNewLandingActivity.this, mSavedToken);
                                    JSONArray jArray = object.getJSONArray("roles");
                                    String[] role = new String[jArray.length()];
                                    ArrayList<String> list = new ArrayList<>();
                                    for (int i = 0; i < jArray.length(); i++) {
                                        list.add(jArray.getString(i));
                                    }
                                    Pref.setStringList(FoodNewLandingActivity.this, list, "role");
                                    Pref.setValue(FoodNewLandingActivity.this, "userName", Pref.getValue(FoodNewLandingActivity.this, "userName", ""));
                                    Pref.setValue(FoodNewLandingActivity.this, "password", Pref.getValue(FoodNewLandingActivity.this, "password", ""));
                                    // The taxonomy request is repeated only after the token,
                                    // member code and roles are all stored.
                                    callTaxonomyApi();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Pref.clearAllData(FoodNewLandingActivity.this);
                                }
                            }
                        } else {
                            errorMessage = jsonObject.getString("message");
                            Utils.showToast(FoodNewLandingActivity.this, errorMessage);
                        }
                    } else {
                        Utils.showToast(FoodNewLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(FoodNewLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuthTaskJSON.execute();
    }

    @OnClick(R.id.imgViewMore)
    public void onViewAllClick(View view) {
        Utils.ButtonClickEffect(view);
        // The tag records the toggle state, "0" for collapsed and "1" for expanded. It is flipped
        // together with categoryExpandState on every click.
        if (view.getTag().toString().equalsIgnoreCase("0")) {
            // Expanding gives the category area weight 1 and the list weight 0 with zero height,
            // so the categories take the whole parent. The list is made invisible rather than
            // gone.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            mLinCategory.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.0f);
            mLinList.setLayoutParams(params1);
            mLinList.setVisibility(View.INVISIBLE);
            categoryExpandState = "1";
            view.setTag("1");
            imgViewMore.setImageResource(R.drawable.less);
            bottomlayout.setVisibility(View.GONE);
        } else {
            mLinList.setVisibility(View.VISIBLE);
            mLinCategory.setVisibility(View.VISIBLE);
            // Collapsing restores the 0.3/0.7 split. For example, a 1000 px parent holding just
            // these two gives about 300 px to categories and 700 px to the list.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.3f);
            mLinCategory.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);
            mLinList.setLayoutParams(params1);
            categoryExpandState = "0";
            view.setTag("0");
            imgViewMore.setImageResource(R.drawable.more);
            bottomlayout.setVisibility(View.VISIBLE);
        }
        // The category adapter is rebuilt so its layout manager and item layout match the new
        // state.
        setAdapter(categoryExpandState);
    }

    private void setAdapter(String categoryExpandState) {
        // With no categories, the whole category block is hidden and the "no category found" text
        // is shown instead.
        if (categories != null && categories.size() > 0) {
            mRecyclerviewCategory.setVisibility(View.VISIBLE);
            mLinCategory.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.GONE);
            mTxtNoRecordCategory.setVisibility(View.GONE);
            imgViewMore.setVisibility(View.VISIBLE);
            mRecyclerviewCategory.setHasFixedSize(true);
            mRecyclerviewCategory.setItemAnimator(new DefaultItemAnimator());
            // State "0" builds a single-row horizontal strip; any other state builds a four-span
            // vertical grid.
            if (categoryExpandState.equalsIgnoreCase("0")) {
                mGridLayoutManager = new MyCustomLayoutManager(FoodNewLandingActivity.this, 1, 20000, LinearLayoutManager.HORIZONTAL, false);
            } else {
                mGridLayoutManager = new MyCustomLayoutManager(FoodNewLandingActivity.this, 4, 20000, LinearLayoutManager.VERTICAL, false);
            }
            mGridLayoutManager.setScrollEnabled(true);
            mRecyclerviewCategory.setLayoutManager(mGridLayoutManager);
            // A new manager and adapter are created on each call, so the old child views are
            // dropped and the grid is rebuilt from categories.
            mRecyclerviewCategory.removeAllViews();
            foodLandingGridAdapter = new FoodLandingGridAdapter(categories, FoodNewLandingActivity.this, categoryExpandState);
            mRecyclerviewCategory.setAdapter(foodLandingGridAdapter);
        } else {
            mLinCategory.setVisibility(View.GONE);
            mTxtNoRecordCategory.setVisibility(View.VISIBLE);
            mTxtNoRecordCategory.setText(getResources().getString(R.string.no_category_found));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front is the one the base class reaches, also after a newer landing
        // opened from the listing's home tab has been closed.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Only clears the handle while it still points here, so destroying an older landing does
        // not wipe the handle of a newer one in front.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void setRecyclerViewAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        imgViewMore.setVisibility(View.VISIBLE);
        // Added only once across calls; adding it on every rebuild would stack the spacing.
        if (mListItemDecoration == null) {
            mListItemDecoration = new GridSpacingItemDecoration(2, 0, true, 0);
            mRecyclerviewList.addItemDecoration(mListItemDecoration);
        }
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener reads positions from this same manager, so the list must use
        // mLinearLayoutManager and not a fresh one.
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        foodNewListAdapter = new FoodNewListAdapter(searchResults, FoodNewLandingActivity.this, 0);
        mRecyclerviewList.setAdapter(foodNewListAdapter);
        foodNewListAdapter.setOnItemClickListener(this);
        // Re-arms paging. The listener sets loading to false when it fires, so only one next-page
        // request runs until results are set again.
        loading = true;
        // pastVisiblesItems keeps the last first-visible position, so a rebuild after loading a
        // page keeps the user near where they were instead of at the top.
        mRecyclerviewList.scrollToPosition(pastVisiblesItems);
        // The previous listener is removed first; otherwise each rebuild would add one more
        // listener issuing page requests.
        if (mListScrollListener != null) {
            mRecyclerviewList.removeOnScrollListener(mListScrollListener);
        }
        mListScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    if (searchResults.size() < mTotalCount) {
                        // Fires when the last item comes into view. For example, with 10 items, 4
                        // visible and the first visible at 6, 6 + 4 >= 10, so page 2 is requested
                        // if fewer than mTotalCount results are held.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + pastVisiblesItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + mTotalCount);
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            // The page number is incremented before the call, so the request asks
                            // for the following page.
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
        };
        mRecyclerviewList.addOnScrollListener(mListScrollListener);
    }

    public void setListResult(ArrayList<ShopSeachResultBean> mCurrentSearchResults, String emptyMessage) {
        // Replaces the held list rather than appending to it. The list must not be null, since
        // size() is called on it.
        this.searchResults = mCurrentSearchResults;
        if (searchResults.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(emptyMessage);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    public void callApiAfterLocationChange() {
        // The page number is reset before querying again, so paging restarts from the first page
        // with the new location.
        pageNumber = defaultPage;
        callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    public void callApiAfterNearByClick() {
        // Restarts from page 1 in the same way after the nearby tab is pressed.
        pageNumber = defaultPage;
        callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    public void callApiAfterSortByClick() {
        pageNumber = defaultPage;
        // A non-empty stored landing sort highlights the sort tab and tags it "1"; an empty one
        // clears both. Page 1 is then reloaded with that order.
        orderBy = Pref.getValue(FoodNewLandingActivity.this, PrefKey.KEY_LANDING_SORT, "");
        if (Utils.isNotNull(orderBy)) {
            updateTab(R.id.tab_sort, true);
            tabSort.setTag("1");
        } else {
            updateTab(R.id.tab_sort, false);
            tabSort.setTag("0");
        }
        callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    @Override
    public void submitFilterData(SubmitFilterBean data) {
        // Only logs the submitted filter; reloading after a filter change happens in
        // onActivityResult for request 180.
        android.util.Log.d("Data",data.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole body is guarded, so a null result intent or a non-numeric distance is printed.
        // In that case the screen is not reloaded.
        try {
            // Request 1234 takes the coordinates from MyApplication.mSelLocationRoot, turns the
            // nearby tab off and reloads page 1.
            if (requestCode == 1234) {
                pageNumber = defaultPage;
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();
                updateTab(R.id.tab_nearby, false);
                tabNearby.setTag("0");
                screenTitle = FIlterEnum.LANDING.getTitle();
                callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
            } else if (requestCode == 180) {
                boolean isRecall = data.getExtras().getBoolean("call");
                // A result without "call" set to true changes nothing.
                if (isRecall) {
                    screenTitle = FIlterEnum.LANDING.getTitle();
                    SubmitFilterBean saveFilterBean = FoodFilterUtil.getSaveFilterBeanByTitle(FoodNewLandingActivity.this, FIlterEnum.LANDING.getTitle());
                    // The filter tab is highlighted only when the saved filter is not the default
                    // and something has changed; every other case turns it off.
                    if (saveFilterBean.isDefaultFilterEnable()) {
                        updateTab(R.id.tab_filter, false);
                    } else if (saveFilterBean.isAnythingChanged()) {
                        updateTab(R.id.tab_filter, true);
                    } else {
                        updateTab(R.id.tab_filter, false);
                    }
                    // The clear-flag branch copies the values, resets the flag and stores the
                    // filter before reloading. The changed-only branch copies the same values but
                    // stores nothing.
                    if (saveFilterBean.isClearFlagHandler()) {
                        shopRating = String.valueOf(saveFilterBean.getStarsRatingValue());
                        // For example, a distance of "5" gives 5. A non-numeric value throws here
                        // after shopRating has already been updated.
                        defaultMaxDistance = Integer.parseInt(saveFilterBean.getDistance());
                        tipologyId = saveFilterBean.getMainCategoryID();
                        specialityId = saveFilterBean.getSubCategoryID();
                        cashback = saveFilterBean.getCashback();
                        reviewDate = saveFilterBean.getDateReviewed();
                        if (saveFilterBean.isClearFlagHandler()) {
                            saveFilterBean.setClearFlagHandler(false);
                        }
                        FoodFilterUtil.storeFilterDataifNotExist(FoodNewLandingActivity.this, FIlterEnum.LANDING.getTitle(), saveFilterBean, isNeedToDisplayCategory);
                        // isOpenNow 0 maps to "close", 1 to "open", and any other value to an
                        // empty status.
                        if (saveFilterBean.getIsOpenNow() == 0) {
                            shopStatus = "close";
                        } else if (saveFilterBean.getIsOpenNow() == 1) {
                            shopStatus = "open";
                        } else {
                            shopStatus = "";
                        }
                        pageNumber = defaultPage;
                        callListingApi("", screenTitle, pageNumber, true);
                    } else if (saveFilterBean.isAnythingChanged()) {
                        shopRating = String.valueOf(saveFilterBean.getStarsRatingValue());
                        defaultMaxDistance = Integer.parseInt(saveFilterBean.getDistance());
                        tipologyId = saveFilterBean.getMainCategoryID();
                        specialityId = saveFilterBean.getSubCategoryID();
                        cashback = saveFilterBean.getCashback();
                        reviewDate = saveFilterBean.getDateReviewed();
                        if (saveFilterBean.getIsOpenNow() == 0) {
                            shopStatus = "close";
                        } else if (saveFilterBean.getIsOpenNow() == 1) {
                            shopStatus = "open";
                        } else {
                            shopStatus = "";
                        }
                        pageNumber = defaultPage;
                        callListingApi("", screenTitle, pageNumber, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickList(View view, int position) {
        Intent intent= new Intent(FoodNewLandingActivity.this,FoodDetailsActivity.class);
        // position indexes the same searchResults list the adapter was built from, so it selects
        // the tapped bean, which is passed as "detail_data".
        ShopSeachResultBean shopSearchResultBean=searchResults.get(position);
        intent.putExtra("detail_data", shopSearchResultBean);
        startActivity(intent);
    }
}
