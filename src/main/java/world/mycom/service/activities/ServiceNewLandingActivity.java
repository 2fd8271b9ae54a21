/*
 * Shows service categories above a paged list of nearby services. onCreate binds the layout and
 * fills categories either from the taxonomy API, when the home-screen flag is set, or from the
 * Gson JSON cached in preferences. setAdapter draws the categories according to
 * categoryExpandState, which onViewAllClick toggles. Listing results arrive in setListResult. The
 * scroll listener from setRecyclerViewAdapter then requests further pages through callListingApi
 * until mTotalCount items are loaded. An expired token on the taxonomy call triggers a fresh login
 * and a retry; any other error code sends the user to the login screen.
 */
package world.mycom.service.activities;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.activity.LoginActivity;
import world.mycom.constants.Constants;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.service.adapters.ServiceLandingGridAdapter;
import world.mycom.service.adapters.ServiceNewListAdapter;
import world.mycom.service.serviceutil.ServiceFilterUtil;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.OnSubmitFilterData;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

/**
 * Services landing: a strip (or 4-column grid) of service categories from the taxonomy, and the
 * paged list of services near the chosen location, fetched through the base class's listing call.
 */
public class ServiceNewLandingActivity extends ServiceBaseActivity implements ServiceNewListAdapter.OnItemClickListener, OnSubmitFilterData {

    /**
     * The most recently created or started landing, exposed through getActivityInstance; onDestroy
     * clears it only when it still points at the instance being destroyed.
     */
    static ServiceNewLandingActivity instance;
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
     * Filled by parseData or by the cached-JSON restore in onCreate, and read by setAdapter; it is
     * null until one of those runs.
     */
    ArrayList<ShopCategoryBean> categories;
    /**
     * Replaced wholesale by setListResult. The scroll listener and onItemClickList read it, so
     * list adapter positions index into this same list.
     */
    ArrayList<ShopSeachResultBean> shopResults;
    @BindView(R.id.linCategory)
    LinearLayout mLinCategory;
    @BindView(R.id.linList)
    LinearLayout mLinList;
    @BindView(R.id.linParent)
    LinearLayout mLinParent;
    /**
     * "0" means a collapsed strip and "1" an expanded grid; onViewAllClick keeps it equal to
     * imgViewMore's tag.
     */
    String categoryExpandState = "0";
    /**
     * The page last requested. Every path that restarts the list resets it to defaultPage, and the
     * scroll listener increments it.
     */
    public int pageNumber = 1;
    private HttpFormRequest mAuth;
    private HttpJsonRequest mAuthTaskJSON;
    /**
     * Created once in onCreate and reused by every setRecyclerViewAdapter call, so the scroll
     * listener always measures the manager the list actually uses.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private MyCustomLayoutManager mGridLayoutManager;
    private ServiceLandingGridAdapter serviceLandingGridAdapter;
    private ServiceNewListAdapter serviceNewListAdapter;

    public static ServiceNewLandingActivity getActivityInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        // The layout is inflated into the inherited frame_container_shop and attached there.
        // Butter Knife then binds against that inflated view, so every bound id must exist in
        // activity_new_shop_landing.
        View parentView = getLayoutInflater().inflate(R.layout.activity_new_shop_landing, contentFrameLayout, true);
        ButterKnife.bind(this, parentView);
        mIsFromDrawer = getIntent().getBooleanExtra("mIsFromDrawer", false);
        initGoogleAPIClient();
        fromScreen = FIlterEnum.LANDING.getTitle();
        // Clears the inherited filter and the saved listing sort, so a newly created landing
        // starts without either.
        filter = null;
        Pref.setValue(ServiceNewLandingActivity.this, PrefKey.KEY_LISTING_SORT, "");
        instance = this;
        isNeedToDisplayCategory = true;
        updateTab(R.id.tab_home, true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        // A value of 1 forces a fresh taxonomy fetch. The flag is reset to 0, so later landings
        // restore the cached categories instead.
        if (MyApplication.fromHomeScreen == 1) {
            callTaxonomyApi();
            MyApplication.fromHomeScreen = 0;
        } else {
            categories = new ArrayList<>();
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
            }.getType();
            // When nothing is cached, categories stays an empty list and setAdapter shows the
            // no-category message.
            if (MySharedPreference.getALLCategoriesData(this) != null) {
                categories = gson.fromJson(MySharedPreference.getALLCategoriesData(this), type);
            }
            setAdapter(categoryExpandState);
        }
        pageNumber = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A landing that comes back to the front, for example after a second landing opened from
        // a listing's home tab was closed, is again the one the base class reaches.
        instance = this;
        // mIsFromDrawer, read from the intent in onCreate, chooses between the menu toolbar and
        // the back-arrow toolbar each time the screen starts.
        if (mIsFromDrawer) {
            setToolbarWithMenuWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        } else {
            setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Checking identity keeps a newer landing's reference from being wiped when an older
        // landing is destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void callTaxonomyApi() {
        String url = "https://service.example/%s/api/app/get-taxonomy";
        // String.replace swaps every "%s" for the saved language, which defaults to "en". For
        // example, "en" gives .../en/api/app/get-taxonomy.
        url = url.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));
        mAuth = new HttpFormRequest(ServiceNewLandingActivity.this, url, "", null, false, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A "code" key marks an error reply. Only 401 with the AUTH_EXPIRED
                        // message refreshes the token, and a successful refresh calls this method
                        // again. Any other coded reply resets isFromTour and starts LoginActivity
                        // in a cleared task, then finishes this screen.
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                Utils.showToast(ServiceNewLandingActivity.this, message);
                                getRefreshToken();
                            } else {
                                Pref.setValue(ServiceNewLandingActivity.this, "isFromTour", false);
                                Intent loginIntent = new Intent(ServiceNewLandingActivity.this, LoginActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            }
                        } else {
                            parseData(jsonObject);
                        }
                    } else {
                        Utils.showToast(ServiceNewLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ServiceNewLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuth.execute();
    }

    /**
     * Builds a fresh category list from data.categories and caches it in preferences as Gson JSON
     * for onCreate's restore path, then redraws the categories.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            JSONObject object = jsonObject.getJSONObject("data");
            // If "data" or "categories" is missing, the exception comes before the reset below, so
            // categories keeps its earlier value and the catch redraws that.
            JSONArray categoriesArray = object.getJSONArray("categories");
            categories = new ArrayList<>();
            // An empty array leaves categories empty and skips the cache write, so the previously
            // cached JSON stays in preferences.
            if (categoriesArray != null && categoriesArray.length() > 0) {
                for (int i = 0; i < categoriesArray.length(); i++) {
                    JSONObject catObject = categoriesArray.getJSONObject(i);
                    ShopCategoryBean categoryBean = new ShopCategoryBean();
                    categoryBean.setCategoryId(catObject.getInt("category_id"));
                    categoryBean.setCategoryName(catObject.getString("category_name"));
                    categoryBean.setCategoryIconS(catObject.getString("category_icon_s"));
                    categoryBean.setCategoryIconUs(catObject.getString("category_icon_us"));
                    categoryBean.setProductCount(catObject.getInt("product_count"));
                    categoryBean.setHasChild(catObject.getString("has_child"));
                    categoryBean.setIsCheck(0);
                    // Children are read only when has_child equals "yes" in any letter case and
                    // the childs array is non-empty; otherwise setChilds is never called.
                    if (categoryBean.getHasChild().equalsIgnoreCase("yes")) {
                        JSONArray subCatArray = catObject.getJSONArray("childs");
                        if (subCatArray != null && subCatArray.length() > 0) {
                            ArrayList<ShopSubCategoryBean> subCategories = new ArrayList<>();
                            for (int j = 0; j < subCatArray.length(); j++) {
                                ShopSubCategoryBean model = (ShopSubCategoryBean) new JSONHandler().parse(subCatArray.getJSONObject(j).toString(), ShopSubCategoryBean.class, "iaonemycom.onemycom.model");
                                subCategories.add(model);
                            }
                            categoryBean.setChilds(subCategories);
                        }
                    }
                    categories.add(categoryBean);
                }
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
                }.getType();
                MySharedPreference.setALLCategoriesData(ServiceNewLandingActivity.this, gson.toJson(categories, type));
            }
            setAdapter(categoryExpandState);
        } catch (JSONException e) {
            e.printStackTrace();
            setAdapter(categoryExpandState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in again with the user name and password saved in preferences. On success it stores the
     * token, member code and roles, then repeats callTaxonomyApi.
     */
    public void getRefreshToken() {
        JSONObject jsonParams = new JSONObject();
        try {
            // A failed put is only logged, so the request still goes out with whichever fields
            // were added.
            jsonParams.put("_username", Pref.getValue(this, "userName", ""));
            jsonParams.put("_password", Pref.getValue(this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTaskJSON = new HttpJsonRequest(ServiceNewLandingActivity.this, "https://service.example/sso/login_check", "", jsonParams.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("token")) {
                            String mSavedToken = jsonObject.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // The token is turned into text by Utility.decoded and then parsed as
                            // JSON. If Utils.isNotNull rejects the result, nothing is stored, no
                            // retry happens and no message is shown.
                            String decoded = Utility.decoded(mSavedToken);
                            if (Utils.isNotNull(decoded)) {
                                try {
                                    JSONObject object = new JSONObject(decoded);
                                    // The member code is saved before the token and roles, so a
                                    // later failure can leave it partly written before the catch
                                    // clears all preferences.
                                    MySharedPreference.setSavedMemderCode(ServiceNewLandingActivity.this, object.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(ServiceNewLandingActivity.this, mSavedToken);
                                    JSONArray jArray = object.getJSONArray("roles");
                                    ArrayList<String> list = new ArrayList<>();
                                    for (int i = 0; i < jArray.length(); i++) {
                                        list.add(jArray.getString(i));
                                    }
                                    Pref.setStringList(ServiceNewLandingActivity.this, list, "role");
                                    callTaxonomyApi();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Everything in Pref is wiped; neither a retry nor a message
                                    // follows.
                                    Pref.clearAllData(ServiceNewLandingActivity.this);
                                }
                            }
                        } else {
                            // A reply without a token shows its own message; if "message" is
                            // missing too, the outer catch shows the generic toast.
                            Utils.showToast(ServiceNewLandingActivity.this, jsonObject.getString("message"));
                        }
                    } else {
                        Utils.showToast(ServiceNewLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(ServiceNewLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuthTaskJSON.execute();
    }

    /**
     * Toggles the category area based on the clicked view's tag, which must be "0" or "1"; a null
     * tag throws NullPointerException at toString().
     */
    @OnClick(R.id.imgViewMore)
    public void onViewAllClick(View view) {
        Utils.ButtonClickEffect(view);
        if (view.getTag().toString().equalsIgnoreCase("0")) {
            // Expanded: categories get weight 1 at zero height and the list gets weight 0, so the
            // categories take the space the weights share. The list is also made INVISIBLE and the
            // bottom bar is hidden.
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
            // Collapsed: the shared height splits by weight 0.3 to 0.7. For example, 1000 px of
            // weighted space gives about 300 px of categories and 700 px of list.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.3f);
            mLinCategory.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);
            mLinList.setLayoutParams(params1);
            categoryExpandState = "0";
            view.setTag("0");
            imgViewMore.setImageResource(R.drawable.more);
            bottomlayout.setVisibility(View.VISIBLE);
        }
        // The category adapter is rebuilt so its items follow the new state.
        setAdapter(categoryExpandState);
    }

    /**
     * The parameter shadows the field of the same name; every call shown passes the field itself.
     */
    private void setAdapter(String categoryExpandState) {
        if (categories != null && categories.size() > 0) {
            mRecyclerviewCategory.setVisibility(View.VISIBLE);
            mLinCategory.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.GONE);
            mTxtNoRecordCategory.setVisibility(View.GONE);
            imgViewMore.setVisibility(View.VISIBLE);
            mRecyclerviewCategory.setHasFixedSize(true);
            mRecyclerviewCategory.setItemAnimator(new DefaultItemAnimator());
            if (categoryExpandState.equalsIgnoreCase("0")) {
                // Collapsed uses a single-span horizontal strip; expanded uses four columns
                // scrolling vertically.
                mGridLayoutManager = new MyCustomLayoutManager(ServiceNewLandingActivity.this, 1, 20000, LinearLayoutManager.HORIZONTAL, false);
            } else {
                mGridLayoutManager = new MyCustomLayoutManager(ServiceNewLandingActivity.this, 4, 20000, LinearLayoutManager.VERTICAL, false);
            }
            mGridLayoutManager.setScrollEnabled(true);
            mRecyclerviewCategory.setLayoutManager(mGridLayoutManager);
            // A new layout manager and adapter are created on every call, so the category list is
            // laid out afresh after each toggle.
            mRecyclerviewCategory.removeAllViews();
            serviceLandingGridAdapter = new ServiceLandingGridAdapter(categories, ServiceNewLandingActivity.this, categoryExpandState);
            mRecyclerviewCategory.setAdapter(serviceLandingGridAdapter);
        } else {
            // With no categories, the category container is hidden and the no-category text is
            // shown instead.
            mLinCategory.setVisibility(View.GONE);
            mTxtNoRecordCategory.setVisibility(View.VISIBLE);
            mTxtNoRecordCategory.setText(getResources().getString(R.string.no_category_found));
        }
    }

    /**
     * Reached from setListResult with a non-empty list. Each call builds a new
     * ServiceNewListAdapter over shopResults and returns to the first visible position the
     * listener recorded.
     */
    private void setRecyclerViewAdapter() {
        // The decoration and the scroll listener are added only on the first call.
        boolean firstSetup = serviceNewListAdapter == null;
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        imgViewMore.setVisibility(View.VISIBLE);
        // Item decorations accumulate on a RecyclerView, so adding one on every page load would
        // repeat its spacing.
        if (firstSetup) mRecyclerviewList.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        serviceNewListAdapter = new ServiceNewListAdapter(shopResults, ServiceNewLandingActivity.this, 0);
        mRecyclerviewList.setAdapter(serviceNewListAdapter);
        serviceNewListAdapter.setOnItemClickListener(this);
        // Re-arms the scroll listener now that the new page is on screen.
        loading = true;
        // Without this jump, the fresh adapter would show the list from the top after each page
        // load.
        mRecyclerviewList.scrollToPosition(pastVisiblesItems);
        // A single listener is enough because it reads fields rather than captured values; a
        // second listener would send duplicate page requests.
        if (firstSetup) mRecyclerviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                // For example, with 10 items loaded, mTotalCount at 25, first visible item 6 and 4
                // items visible: 4 + 6 >= 10, so loading turns false and page 2 is requested.
                // Nothing more is requested until setRecyclerViewAdapter sets loading back to
                // true.
                if (loading) {
                    if (shopResults.size() < mTotalCount) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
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
     * Takes the given list as shopResults without copying it. A non-empty list rebuilds the list
     * adapter; an empty list hides the list and shows emptyMessage. A null list throws at size().
     */
    public void setListResult(ArrayList<ShopSeachResultBean> mCurrentSearchResults, String emptyMessage) {
        this.shopResults = mCurrentSearchResults;
        if (shopResults.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(emptyMessage);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    /**
     * A new location starts the list again from page 1.
     */
    public void callApiAfterLocationChange() {
        pageNumber = defaultPage;
        callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    /**
     * Restarts the list from page 1, exactly as a location change does.
     */
    public void callApiAfterNearByClick() {
        pageNumber = defaultPage;
        callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    /**
     * Loads the saved landing sort into orderBy and marks the sort tab on with tag "1" when a sort
     * is set, or off with tag "0" otherwise. It then reloads page 1.
     */
    public void callApiAfterSortByClick() {
        pageNumber = defaultPage;
        orderBy = Pref.getValue(ServiceNewLandingActivity.this, PrefKey.KEY_LANDING_SORT, "");
        if (Utils.isNotNull(orderBy)) {
            updateTab(R.id.tab_sort, true);
            sortTab.setTag("1");
        } else {
            updateTab(R.id.tab_sort, false);
            sortTab.setTag("0");
        }
        callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
    }

    @Override
    public void submitFilterData(SubmitFilterBean data) {
        // Only logs the bean. The filter results this class applies arrive through
        // onActivityResult with request code 180.
        android.util.Log.d("Data", data.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole body sits in one try, so a failure (a null data Intent for request 180, for
        // example) is only logged and nothing reloads.
        try {
            // Request 1234 means a location was picked. The coordinates come from
            // MyApplication.mSelLocationRoot, not from data, and the nearby tab is switched off
            // before page 1 reloads.
            if (requestCode == 1234) {
                pageNumber = defaultPage;
                longitude = MyApplication.mSelLocationRoot.getLongitude();
                latitude = MyApplication.mSelLocationRoot.getLatitude();
                updateTab(R.id.tab_nearby, false);
                nearbyTab.setTag("0");
                fromScreen = FIlterEnum.LANDING.getTitle();
                callListingApi("", FIlterEnum.LANDING.getTitle(), pageNumber, true);
            } else if (requestCode == 180) {
                // The filter screen returns a "call" extra, and the saved landing filter is
                // applied only when it is true.
                boolean isRecall = data.getExtras().getBoolean("call");
                if (isRecall) {
                    fromScreen = FIlterEnum.LANDING.getTitle();
                    SubmitFilterBean saveFilterBean = ServiceFilterUtil.getSaveFilterBeanByTitle(ServiceNewLandingActivity.this, FIlterEnum.LANDING.getTitle());
                    // The filter tab is highlighted only when the default filter is off and
                    // something has changed.
                    if (saveFilterBean.isDefaultFilterEnable()) {
                        updateTab(R.id.tab_filter, false);
                    } else if (saveFilterBean.isAnythingChanged()) {
                        updateTab(R.id.tab_filter, true);
                    } else {
                        updateTab(R.id.tab_filter, false);
                    }
                    // Both branches copy the same filter values into the inherited fields. This
                    // branch also resets the clear flag and stores the bean back through
                    // ServiceFilterUtil before reloading.
                    if (saveFilterBean.isClearFlagHandler()) {
                        shopRating = String.valueOf(saveFilterBean.getStarsRatingValue());
                        // Integer.parseInt throws NumberFormatException for a null or non-numeric
                        // distance; the outer catch swallows it and the reload is skipped.
                        defaultDistance = Integer.parseInt(saveFilterBean.getDistance());
                        tipologyId = saveFilterBean.getMainCategoryID();
                        specialityId = saveFilterBean.getSubCategoryID();
                        cashback = saveFilterBean.getCashback();
                        reviewDate = saveFilterBean.getDateReviewed();
                        saveFilterBean.setClearFlagHandler(false);
                        ServiceFilterUtil.storeFilterDataifNotExist(ServiceNewLandingActivity.this, FIlterEnum.LANDING.getTitle(), saveFilterBean, isNeedToDisplayCategory);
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
                        callListingApi("", fromScreen, pageNumber, true);
                    } else if (saveFilterBean.isAnythingChanged()) {
                        shopRating = String.valueOf(saveFilterBean.getStarsRatingValue());
                        defaultDistance = Integer.parseInt(saveFilterBean.getDistance());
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
                        callListingApi("", fromScreen, pageNumber, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickList(View view, int position) {
        Intent intent = new Intent(ServiceNewLandingActivity.this, ServiceDetailsActivity.class);
        // The position comes from the adapter built over shopResults, so it indexes that same
        // list. The bean travels as a Serializable extra together with its Country.
        intent.putExtra("detail_data", shopResults.get(position));
        startActivity(intent);
    }
}
