/*
 * Shows a paged grid or list of store products for one category and subcategory, with filter, sort
 * and shuffle controls. onCreate reads the layout mode and the filter and sort choices passed in
 * the starting Intent, then callApi posts a form request. parseData appends the returned products
 * to mProductList, rebuilds the adapter through setAdapter, and refreshes the filter groups,
 * attribute labels and sort options that later feed the filter panel and sort sheet. A scroll
 * listener asks for the next page when the user reaches the end while fewer products are loaded
 * than the server's count. Filter choices live in main_filters, a map shared with the application
 * object, and applying or clearing them restarts this activity with new extras rather than
 * filtering in place.
 */
package world.mycom.ecommerce.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.custom.CustomBottomSheetDialogFragment;
import world.mycom.ecommerce.adapters.ProductListAdapter;
import world.mycom.ecommerce.model.ProductListBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

/**
 * Also receives item clicks from ProductListAdapter and opens the clicked product's detail screen.
 */
public class ProductListingActivity extends BaseActivity implements ProductListAdapter.OnItemClickListener {

    /**
     * Static, so the chosen sort order and direction are shared by every instance. applyFilterView
     * forwards them as extras when order is non-empty, and clearSort and clearFilter reset them.
     */
    public static String dir = "";
    public static String order = "";

    /**
     * Reset together by clearFilterData and clearFilter. Being static, the reset reaches every
     * instance.
     */
    static String filterCacheU = "";
    static String filterCacheV = "";
    static String filterCacheW = "";
    static String filterCacheX = "";
    MediaType mediaType = MediaType.parse("application/json" + "rset=utf-8");
    /**
     * Written by the scroll listener when scrolling stops. setAdapter scrolls back to firstVisibleItem,
     * so the position is kept when a new page arrives and the adapter is rebuilt.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Layout mode mirrored from the "ViewTag" preference: 0 is single column, 1 is two columns, 2
     * is list. It picks the layout manager in setAdapter and is passed to the adapter.
     */
    int viewType = 1;
    /**
     * Built once in onCreate and reused each time setAdapter swaps layouts, so the scroll listener
     * can read positions from the manager matching viewType.
     */
    MyCustomLayoutManager singleColumnLayout, doubleColumnLayout, listLayout;
    /**
     * Last page requested. The scroll listener increments it before calling callApi, and
     * restorePaging steps it back when that page fails.
     */
    int pageNumber = 1;
    MyApplication app;
    LinearLayout filterValuesContainer, filterTagsContainer;
    /**
     * Panel state flags. firstFilterOpen makes the next "filter by" tap rebuild the panel,
     * firstGroupPending makes listfilters build value rows for the first group it visits, and
     * firstValueGroupPending marks the first label tap. The "near", "affiliate" and clear-filter
     * handlers set them back to true.
     */
    boolean firstFilterOpen = true;
    boolean filterShown = false;
    boolean firstGroupPending = true;
    boolean firstValueGroupPending = true;
    /**
     * Toggles for the "near" and "affiliate" taps: false means the next tap shuffles the loaded
     * rows, and true means it reloads from page 1.
     */
    boolean nearShuffled = false;
    boolean affiliateShuffled = false;
    ScrollView filterScrollView;
    TextView clearFilterView, applyFilterView;
    LinearLayout applyClearContainer;
    FancyTextview clearFilterButton;
    /**
     * Selected filters keyed by attribute code, each holding "valueKey#valueName" strings.
     * listfilters makes it the same map the application object holds, so the choices survive the
     * activity restart.
     */
    public HashMap<String, ArrayList<String>> main_filters;
    /**
     * The sort sheet shown last; the delayed runnable in onClick reads this field when it fires.
     */
    CustomBottomSheetDialogFragment sortSheet;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_list_product)
    LinearLayout mLlListProduct;
    @BindView(R.id.imgType)
    ImageView mImgType;

    @BindView(R.id.tv_filter_near)
    FancyTextview mTvFilterNear;
    @BindView(R.id.tv_filter_by)
    FancyTextview mTvFilterBy;
    @BindView(R.id.tv_filter_sort)
    FancyTextview mTvFilterSort;
    @BindView(R.id.tv_filter_offer)
    FancyTextview mTvFilterOffer;
    @BindView(R.id.tv_filter_affi)
    FancyTextview mTvFilterAffi;
    @BindView(R.id.total_result_list)
    FancyTextview mTotalResultList;
    @BindView(R.id.filterlist)
    ViewStub filterlist;
    private ProductListAdapter mAdapter;
    /**
     * The request in flight; cleared as soon as its result arrives.
     */
    private HttpFormRequest mAuthTask;
    private String mStoreCode;
    /**
     * Server's product_count. The scroll listener asks for more pages only while mProductList is
     * smaller than this.
     */
    private int mTotalCount;
    /**
     * Paging latch: setAdapter sets loading to true, and the scroll listener sets it to false just
     * before asking for a page, so one scroll cannot request two pages at once.
     */
    private boolean loading = true, hasMore = true;
    /**
     * Grows across pages, because parseData appends and only the reload paths clear it. The
     * adapter and onItemClick both index into this list.
     */
    private ArrayList<ProductListBean> mProductList = new ArrayList<>();

    /**
     * Two-way maps between attribute code and display label, filled by filterdatalabel. The panel
     * shows labels and converts them back to codes when it reads a click.
     */
    HashMap<String, String> attLabelToCode = new HashMap<>();
    HashMap<String, String> attCodeToLabel = new HashMap<>();
    /**
     * Maps each filter group name to a map of value key to value name. filterdata fills it and
     * setFiterData resets it.
     */
    HashMap<String, HashMap<String, String>> filterGroups = new HashMap<>();
    JSONArray filterArray = null;
    JSONArray sortArray = null;
    /**
     * Scratch state for filterdata's parsing loop, overwritten for every group and entry.
     */
    HashMap<String, String> filterValueMap = new HashMap<>();
    char[] charBuffer = new char[10];
    String keyBuffer = "", valueBuffer = "";
    private String ID = "";
    boolean sortCleared=true;


    String unusedText = "";
    /**
     * Sent as multi_filter when it has at least one key; an empty object means no filter is sent.
     */
    JSONObject multiFilterJson = new JSONObject();
    String sortOrder = "";
    String sortDirection = "";
    /**
     * Sort choices as single-entry maps of group to option, in server order, handed to the sort
     * sheet.
     */
    ArrayList<HashMap<String,String>> sortOptions = new ArrayList<>();

    /**
     * Read from the launching Intent's extras; getInt yields 0 when a key is missing. Both ids are
     * sent to the server as id and subcatid and forwarded on every restart.
     */
    int categoryId = 0;
    int subCategoryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = findViewById(R.id.frame_container);
        // The screen's layout is added inside frame_container, and views are bound from that
        // inflated tree.
        View view = getLayoutInflater().inflate(R.layout.activity_productlist, contentView, true);
        ButterKnife.bind(this, view);
        updateTab(R.id.tab_home, true, R.color.dash_product);
        app = ((MyApplication) getApplicationContext());

        // The stub is inflated before the filter panel views below are looked up by id. After
        // inflation, filterlist.setVisibility calls act on the inflated panel.
        filterlist.inflate();
        if (getIntent().getExtras() != null) {
            categoryId = getIntent().getExtras().getInt("categoryId");
            subCategoryId = getIntent().getExtras().getInt("subCategoryId");
        }

        filterTagsContainer = ((LinearLayout) findViewById(R.id.filtertags));
        filterValuesContainer = ((LinearLayout) findViewById(R.id.filtervalues));
        filterScrollView = ((ScrollView) findViewById(R.id.filterscroll));
        applyClearContainer = ((LinearLayout) findViewById(R.id.applyandclear));
        clearFilterView = ((TextView) findViewById(R.id.clearfilter));

        applyFilterView = (TextView) findViewById(R.id.applyfilter);
        clearFilterButton = (FancyTextview) findViewById(R.id.tv_clearFilter);

        // The preference defaults to 1, so a first launch opens in two-column mode. Any stored
        // value other than 0 or 1 is rewritten as 2.
        if (Pref.getValue(this, "ViewTag", 1) == 0) {
            Pref.setValue(this, "ViewTag", 0);
            mImgType.setImageResource(R.drawable.grid_mode);
            viewType = 0;

        } else if (Pref.getValue(this, "ViewTag", 1) == 1) {
            Pref.setValue(this, "ViewTag", 1);
            mImgType.setImageResource(R.drawable.group_list);
            viewType = 1;

        } else {
            Pref.setValue(this, "ViewTag", 2);
            mImgType.setImageResource(R.drawable.listmode);
            viewType = 2;

        }

        singleColumnLayout = new MyCustomLayoutManager(this, 1, 20000, 1, false);
        singleColumnLayout.setScrollEnabled(true);

        doubleColumnLayout = new MyCustomLayoutManager(this, 2, 20000, 1, false);
        doubleColumnLayout.setScrollEnabled(true);

        listLayout = new MyCustomLayoutManager(this, 1, 20000, 1, false);
        listLayout.setScrollEnabled(true);
        // The spacing decoration is added once here with the span count of the starting mode;
        // setAdapter does not touch decorations when the mode changes later.
        if (viewType == 0) {
            mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(1, 4, true, 0));
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        } else if (viewType == 1) {
            mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 4, true, 0));
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        } else {
            mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(1, 4, true, 0));
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        }

        // setListener needs the panel views looked up above. setFiterData must run before callApi
        // because it sets multiFilterJson, sortOrder and sortDirection, which the first request
        // sends.
        setListener();
        setFiterData();

        pageNumber=1;
       // The first page is requested with the loading flag set to true.
       callApi(pageNumber, true);

    }

    /**
     * Reads the filter and sort choice from the Intent extras. "MULTIURL" marks a restart from
     * applying filters and "SORTURL" a restart from the sort sheet; with neither, the shared
     * filters and every sort field are cleared. For example, a restart with MULTIURL and a
     * multifilter of {"color":{"12":"Red"}} loads that JSON into multiFilterJson and highlights
     * the "filter by" tab.
     */
    public void setFiterData(){
        Bundle extras = getIntent().getExtras();
        try {
            if (extras.getString("MULTIURL") != null) {
                multiFilterJson = new JSONObject(extras.getString("multifilter"));
                if (extras.getString("order") != null) {
                    this.sortOrder = extras.getString("order");
                    this.sortDirection = extras.getString("dir");
                }
                setFilterSelected(true);
            } else {
                this.clearFilterData();
            }
            if (extras.getString("SORTURL") != null) {
                this.sortOrder = extras.getString("order");
                this.sortDirection = extras.getString("dir");
                if (extras.getString("multifilter") != null) {
                    multiFilterJson = new JSONObject(extras.getString("multifilter"));
                }
                // The shared selections are cleared in the sort path too, but multiFilterJson
                // keeps any multifilter passed in, so the request still sends it.
                this.clearFilterData();
                setSortSelected(true);
            } else if (extras.getString("MULTIURL") == null) {
                setSortSelected(false);
                this.clearSort();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Emptied so filterdata starts from an empty group map for this screen.
        filterGroups = new HashMap<>();
    }

    public void setListener(){
        // Both panel buttons get the StateListDrawable from getDraw as their background.
        this.applyFilterView.setBackgroundDrawable(getDraw());
        // Closing the panel: the flags go back to true so the next "filter by" tap rebuilds it,
        // the product list and action bar return, and the tab is greyed out. Selections in
        // main_filters are kept.
        this.clearFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstFilterOpen = true;
                filterShown = false;
                firstGroupPending = true;
                firstValueGroupPending = true;
                mLlListProduct.setVisibility(View.VISIBLE);
                filterlist.setVisibility(View.GONE);
                getSupportActionBar().show();
                applyClearContainer.setVisibility(View.GONE);
                filterShown = false;
                setFilterSelected(false);
            }
        });
        // Clears the shared selections and restarts this screen with only the ID and category
        // extras. With neither MULTIURL nor SORTURL present, setFiterData in the new screen then
        // clears the sort as well.
        this.clearFilterButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View param1View)
            {
                clearFilterData();
                setFilterSelected(false);

                Intent intent = new Intent(ProductListingActivity.this, ProductListingActivity.class);
                intent.putExtra("ID",ID);
                intent.putExtra("categoryId",categoryId);
                intent.putExtra("subCategoryId",subCategoryId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                ProductListingActivity.this.overridePendingTransition(R.anim.slide_in,
                        R.anim.slide_out);
            }
        });
        this.clearFilterView.setBackgroundDrawable(getDraw());
        // Turns main_filters into the multifilter JSON and restarts the screen with it. For
        // example, {"color":["12#Red","13#Blue"]} becomes {"color":{"12":"Red","13":"Blue"}}. The
        // instance sort fields are cleared, but the static order and dir are forwarded whenever
        // order is set.
        this.applyFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "";
                sortDirection = "";
                sortCleared = false;
                JSONObject test = new JSONObject();
                if (app.getMain_filters()!=null) {
                    main_filters = app.getMain_filters();
                } else {
                    main_filters = new HashMap<>();
                }
                for (Map.Entry<String, ArrayList<String>> entry : main_filters.entrySet()) {

                    String key = String.valueOf(entry.getKey());
                    Iterator ii = entry.getValue().iterator();
                    JSONObject temp = new JSONObject();

                    while (ii.hasNext()) {
                        String Combo = ii.next().toString();
                        // Each entry is split at '#' into value key and value name, the same
                        // "valueKey#valueName" form the checkbox handlers store.
                        String[] seperated = Combo.split("#");
                        try {
                            temp.put(seperated[0], seperated[1]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    try {
                        test.put(key, temp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Intent intent = new Intent(ProductListingActivity.this, ProductListingActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("subCategoryId", subCategoryId);
                if (order.isEmpty()) {
                    intent.putExtra("multifilter", test.toString());
                    intent.putExtra("ID",ID);
                } else {
                    intent.putExtra("multifilter", test.toString());
                    intent.putExtra("ID",ID);
                    intent.putExtra("order", order);
                    intent.putExtra("dir", dir);
                }
                // MULTIURL tells setFiterData in the new instance to read multifilter and
                // highlight the filter tab.
                intent.putExtra("MULTIURL","FILTER");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                ProductListingActivity.this.overridePendingTransition(R.anim.slide_in,
                        R.anim.slide_out);
            }
        });
    }

    /**
     * Empties the static caches and the application's filter map. Clearing that map in place also
     * empties main_filters when both are the same object. When the application has no map, only
     * this activity's field is replaced.
     */
    public void clearFilterData()
    {
        this.filterCacheU = "";
        this.filterCacheV = "";
        this.filterCacheW = "";
        this.filterCacheX = "";
        if (app.getMain_filters()!=null){
            app.getMain_filters().clear();
        } else{
            main_filters = new HashMap();
        }
    }

    /**
     * Returns a drawable that shows buttonback only in the single listed state and draws nothing
     * in every other state.
     */
    public Drawable getDraw()
    {
        StateListDrawable localStateListDrawable = new StateListDrawable();
        localStateListDrawable.addState(new int[] { 16842919 }, getResources().getDrawable(R.drawable.buttonback));
        return localStateListDrawable;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set up on each start, after BaseActivity's onStart.
        setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
    }

    /**
     * Requests one page of products. The store code comes from the saved language: "pt" and "es"
     * have their own stores, and anything else uses English. Filter, sort and token are sent only
     * when present. When offline, only a toast is shown, and a failed later page is requested
     * again on the next scroll.
     */
    private void callApi(int page, boolean isLoading) {

        if (Utils.isOnline(this)) {
            String LANGUAGE_CODE = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");

            if (LANGUAGE_CODE.equalsIgnoreCase("pt")) {
                mStoreCode = StoreCodeEnum.STORE_PORTUGUESE.getValue();
            } else if (LANGUAGE_CODE.equalsIgnoreCase("es")) {
                mStoreCode = StoreCodeEnum.STORE_SPAIN.getValue();
            } else {
                mStoreCode = StoreCodeEnum.STORE_ENGLISH.getValue();
            }
            // Category, subcategory, store, page and member code are always sent, and
            // curcountry_code is always sent empty.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("id", categoryId + "");
            builder.add("subcatid", subCategoryId + "");
            builder.add("store_code", mStoreCode);
            builder.add("is_api", "1");
            builder.add("page", page + "");
            builder.add("curcountry_code", "");
            builder.add("member_code", MySharedPreference.getSavedMemderCode(this));
            // The token is added only when the saved one is non-blank.
            if (Utils.isNotNullOrBlank(MySharedPreference.getSavedAccesToken(this))) {
                builder.add("token", MySharedPreference.getSavedAccesToken(this));
            }
            if (multiFilterJson.length() != 0) {
                builder.add("multi_filter", multiFilterJson.toString());
            }
            if (Utils.isNotNullOrBlank(this.sortOrder)) {
                builder.add("order", this.sortOrder);
            }
            if (Utils.isNotNullOrBlank(this.sortDirection)) {
                builder.add("dir", this.sortDirection);
            }
            FormBody formBody = builder.build();
            // The listener runs with the response body or null. mAuthTask is cleared first so the
            // reference is dropped once the request ends.
            mAuthTask = new HttpFormRequest(this, "https://store.example/mobiconnect/category/categoryProducts", "", formBody, isLoading, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    mAuthTask = null;
                    // A null result shows nothing; a failed later page is requested again on the
                    // next scroll.
                    if (result != null) {
                        try {
                            JSONObject jObj = new JSONObject(result);
                            String status = jObj.getString("status");
                            // A "header" of "false" is checked before the status. It shows an
                            // empty result, clears filters through clearFilter, and shows a toast.
                            // clearFilter sends a fresh page-1 request only when filters were
                            // selected, and by then main_filters is empty, so a second "false"
                            // answer does not request again.
                            if (jObj.has("header") && jObj.getString("header").equals("false")){
                                mRecyclerview.setVisibility(View.GONE);
                                mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                clearFilter();
                                Utils.showToast(ProductListingActivity.this,getString(R.string.msg_itSeems));
                            } else if (status.equalsIgnoreCase("success")) {
                                parseData(jObj);
                            } else {
                                // Any status other than "success" counts as a failure: a later
                                // page steps back through restorePaging, and page 1 shows zero
                                // results.
                                restorePaging(page);
                                if (page==1){
                                    mRecyclerview.setVisibility(View.GONE);
                                    mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                    clearFilter();
                                }
                            }
                        } catch (Exception e) {
                            // Parsing errors, including a missing "status", take the same failure
                            // path and also show a toast.
                            e.printStackTrace();
                            restorePaging(page);
                            if (page==1){
                                mRecyclerview.setVisibility(View.GONE);
                                mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                clearFilter();
                            }
                            Utils.showToast(ProductListingActivity.this,getString(R.string.msg_itSeems));
                        }
                    } else {
                        restorePaging(page);
                    }
                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
            // For page 1 this changes nothing; a later page steps back so it is asked for again.
            restorePaging(page);
        }
    }

    // A failed later page steps back and reopens the latch, so the next scroll asks for it again.
    private void restorePaging(int page) {
        // Only the page that is still current is rolled back, so a late answer for an older page
        // cannot rewind paging. For example, if the scroll listener raised pageNumber to 3 and
        // page 3 failed, pageNumber becomes 2 and loading becomes true, so the next idle scroll at
        // the end asks for page 3 again. Page 1 is never rolled back.
        if (page > 1 && page == pageNumber) {
            pageNumber = page - 1;
            loading = true;
        }
    }

    /**
     * Appends every product in data.products to mProductList, takes product_count as the total (0
     * when absent, through optInt), rebuilds the adapter, and then refreshes filter groups, labels
     * and sort options from the same response. Errors are only logged; a missing "data" or
     * "products" stops before setAdapter.
     */
    private void parseData(JSONObject jObj) {
        try {
            JSONArray array = jObj.getJSONObject("data").getJSONArray("products");
            // An empty page adds no rows but still updates the count and rebuilds the adapter.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Each product object is serialised again and mapped to a ProductListBean
                    // through JSONHandler.
                    ProductListBean productBean = (ProductListBean) new JSONHandler().parse(array.getJSONObject(i).toString(), ProductListBean.class, "iaonemycom.onemycom.model");
                    mProductList.add(productBean);
                }
            }

            mTotalCount = jObj.getJSONObject("data").optInt("product_count");
            setAdapter();

                    // Runs on every page, so later pages store groups with the same names again,
                    // replacing their value maps.
                    filterdata(jObj);

                    try {
                        filterdatalabel(jObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    sortdata(jObj);


        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads data.filter, an array of objects whose keys are group names and whose values are
     * arrays of "key#value" strings, into filterGroups. For example,
     * {"Color":["12#Red","13#Blue"]} stores "Color" mapped to {"12":"Red","13":"Blue"}.
     * filterGroups is not cleared here, so groups from earlier pages stay unless replaced.
     */
    public void filterdata(JSONObject result)
    {
        try {
            filterArray = result.optJSONObject("data").optJSONArray("filter");
            if ((filterArray != null) && (filterArray.length() > 0)) {
                int i = 0;
                for (i = 0; i < filterArray.length(); i++) {
                    JSONObject object = filterArray.getJSONObject(i);
                    JSONArray groupnameArray = object.names();
                    // names() and toJSONArray(names) give aligned arrays, so index j pairs each
                    // group name with its value array.
                    JSONArray group = object.toJSONArray(groupnameArray);
                    int j;
                    for (j = 0; j < group.length(); j++) {
                        String groupName = groupnameArray.getString(j);
                        String valueArray = group.getString(j);
                        Gson gson = new Gson();
                        // Gson parses the value array's JSON text into a list of strings.
                        List<String> list = (List<String>) gson.fromJson(valueArray, new TypeToken<List<String>>() {}.getType());
                        String[] arrayLogs = list.toArray(new String[]{});
                        int e = 0;
                        // A fresh value map for each group, so groups do not share entries.
                        filterValueMap = new HashMap<>();
                        for (e = 0; e < arrayLogs.length; e++) {
                            charBuffer = arrayLogs[e].toCharArray();
                            // Split each "key#value" entry at the '#' separator
                            for (int a = 0; a < charBuffer.length; a++) {
                                // Every '#' in an entry yields a pair split at that position:
                                // "a#b#c" stores "a" to "b#c" and "a#b" to "c". Entries without
                                // '#' store nothing, and a group with no such entry is left out of
                                // filterGroups.
                                if (charBuffer[a] == '#') {
                                    keyBuffer = "";
                                    valueBuffer = "";
                                    for (int al = 0; al < a; al++) {
                                        keyBuffer += charBuffer[al];
                                    }
                                    for (int bl = a + 1; bl < charBuffer.length; bl++) {
                                        valueBuffer += charBuffer[bl];
                                    }
                                    filterValueMap.put(keyBuffer, valueBuffer);
                                    filterGroups.put(groupName, filterValueMap);
                                }
                            }
                            keyBuffer = "";
                            valueBuffer = "";
                        }
                    }
                }
            }

        }catch (Exception e){
            // Any failure, including a missing "data" or a different shape, is logged and leaves
            // filterGroups as filled so far.
            e.printStackTrace();
        }

    }

    /**
     * Fills both directions of the code and label maps from data.filter_label. When two codes
     * share a label, the later one wins in attLabelToCode. A missing att_code or att_label becomes
     * "" through optString.
     */
    public void filterdatalabel(JSONObject result) throws JSONException {
        JSONArray filtern_label = result.optJSONObject("data").optJSONArray("filter_label");
        if ((filtern_label != null) && (filtern_label.length() > 0)) {

            for (int k = 0; k < filtern_label.length(); k++) {
                JSONObject label = filtern_label.getJSONObject(k);
                attCodeToLabel.put(label.optString("att_code"), label.optString("att_label"));
                attLabelToCode.put(label.optString("att_label"), label.optString("att_code"));
            }

        }
    }

    /**
     * Flattens "sort" into single-entry maps of group to option, in server order. sortOptions is
     * emptied once "sort" is found, so each page replaces the options instead of adding them again.
     */
    private void sortdata(JSONObject result) {
        try {
            // getJSONArray throws when "sort" is missing, before the clear runs, so the options
            // from an earlier page stay in place.
            sortArray = result.getJSONObject("data").getJSONArray("sort");
            sortOptions.clear();
            for (int i = 0; i < sortArray.length(); i++) {
                JSONObject object = sortArray.getJSONObject(i);
                JSONArray groupnameArray = object.names();
                JSONArray group = object.toJSONArray(groupnameArray);
                int j;
                for (j = 0; j < group.length(); j++) {
                    String groupName = groupnameArray.getString(j);
                    String valueArray = group.getString(j);
                    Gson gson = new Gson();
                    List<String> list = (List<String>) gson.fromJson(valueArray, new TypeToken<List<String>>() {
                    }.getType());
                    String[] arrayLogs = list.toArray(new String[]{});

                    int e = 0;
                    // For example, {"price":["asc","desc"]} adds {price:asc} and then
                    // {price:desc}.
                    for (e = 0; e < arrayLogs.length; e++) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put(groupName, arrayLogs[e]);
                        sortOptions.add(data);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter over the shared product list each time, then restores the saved scroll
     * position. It also clears the paging guard and replaces the scroll listener on each call.
     */
    private void setAdapter() {
        // The layout manager follows viewType, so onClickListType can switch modes by changing
        // viewType and calling this method again.
        if (viewType == 0) {
            mRecyclerview.setLayoutManager(singleColumnLayout);
        } else if (viewType == 1) {
            mRecyclerview.setLayoutManager(doubleColumnLayout);
        } else {
            mRecyclerview.setLayoutManager(listLayout);
        }
        mTotalResultList.setText(mTotalCount + " " + getResources().getString(R.string.totla_result));
        mRecyclerview.setVisibility(View.VISIBLE);
        // The adapter wraps mProductList itself, so the positions onItemClick receives match list
        // indexes.
        mAdapter = new ProductListAdapter(mProductList, this, viewType);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        mRecyclerview.scrollToPosition(firstVisibleItem);

        // Old listeners are removed first so only one stays active, because this runs after every
        // page and every mode switch.
        mRecyclerview.clearOnScrollListeners();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked once scrolling comes to rest, so the position read is the final one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (viewType == 0) {
                        visibleItemCount = singleColumnLayout.getChildCount();
                        totalItemCount = singleColumnLayout.getItemCount();
                        firstVisibleItem = singleColumnLayout.findFirstVisibleItemPosition();
                    } else if (viewType == 1) {
                        visibleItemCount = doubleColumnLayout.getChildCount();
                        totalItemCount = doubleColumnLayout.getItemCount();
                        firstVisibleItem = doubleColumnLayout.findFirstVisibleItemPosition();
                    } else {
                        visibleItemCount = listLayout.getChildCount();
                        totalItemCount = listLayout.getItemCount();
                        firstVisibleItem = listLayout.findFirstVisibleItemPosition();
                    }
                    // Load the next page once the end of the list is reached
                    if (loading && mProductList.size() < mTotalCount) {
                        // Fires when the last visible row reaches the end of the list. For
                        // example, 6 visible rows starting at item 14 out of 20 gives 20 >= 20,
                        // and the next page is requested when 20 is less than mTotalCount.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + firstVisibleItem + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + mTotalCount);
                            if (Utils.isOnline(ProductListingActivity.this)) {
                                // The latch closes before the request, so further idle events
                                // wait; setAdapter or restorePaging opens it again.
                                loading = false;
                                Log.print("...", "Last Item Wow !");
                                pageNumber++;
                                callApi(pageNumber, true);
                            } else {
                                // When offline, neither the latch nor pageNumber changes, so the
                                // next idle event at the end tries again.
                                Utils.showToast(ProductListingActivity.this, getString(R.string.msg_noInternet));
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Builds the filter panel from filterGroups: one label per group in filterTagsContainer and,
     * for the first group visited, one checkbox row per value in filterValuesContainer. Tapping a
     * label rebuilds the value pane for that group. Checkbox changes edit main_filters, which is
     * stored back on the application object at the end.
     */
    private void listfilters() {
        // Both containers are emptied first so a rebuild does not duplicate rows.
        filterValuesContainer.removeAllViews();
        filterTagsContainer.removeAllViews();
        mLlListProduct.setVisibility(View.GONE);
        filterlist.setVisibility(View.VISIBLE);
        // When the application already holds a map, main_filters becomes that same object, so
        // edits made here show through app.getMain_filters without another set call.
        if (app.getMain_filters()!=null) {
            main_filters = app.getMain_filters();
        } else {
            main_filters = new HashMap<>();
        }
        // HashMap iteration order decides the label order and which group counts as first.
        for (Map.Entry<String, HashMap<String, String>> entry : filterGroups.entrySet()) {
            final String key = String.valueOf(entry.getKey());
            final LinearLayout filterLayout = new LinearLayout(this);
            filterLayout.setOrientation(LinearLayout.VERTICAL);
            View lineView = new TextView(this);
            final TextView filterLabel = new TextView(this);
            filterLabel.setGravity(Gravity.LEFT);
            int padding_in_dp = (int) getResources().getDimension(R.dimen._12sdp);
            filterLabel.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
            TextView keyView = new TextView(this);
            keyView.setVisibility(View.GONE);
            // Only the first group visited gets its value rows now. Later groups get a label only
            // and build their rows when tapped.
            if (firstGroupPending) {
                if (main_filters.containsKey(key)) {
                    filterLabel.setBackgroundResource(R.drawable.filter_selected_text);
                    filterLabel.setTextColor(getResources().getColor(R.color.dash_product));
                } else {
                    filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                    filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                }
                LinearLayout noLayout = new LinearLayout(this);
                noLayout.requestFocus();
                noLayout.setOrientation(LinearLayout.VERTICAL);



                // Each value becomes a horizontal row: the checkbox at index 0 and a hidden
                // TextView at index 1 holding the value key, which the handlers read back from the
                // row.
                for (Map.Entry<String, String> entry2 : filterGroups.get(key).entrySet()) {
                    final String valueKey = String.valueOf(entry2.getKey());
                    String valueName = String.valueOf(entry2.getValue());

                    LinearLayout filterValueLayout = new LinearLayout(this);
                    filterValueLayout.setOrientation(LinearLayout.HORIZONTAL);
                    final CheckBox checkboxview = new CheckBox(this);
                    checkboxview.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    Resources res = Resources.getSystem();
                    final int resid = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                    // The default button drawable is removed, and checkbox_custom is drawn to the
                    // right of the text instead.
                    checkboxview.setButtonDrawable(0);
                    checkboxview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_custom, 0);
                    checkboxview.setCompoundDrawablePadding(16);
                    checkboxview.setText(valueName);
                    checkboxview.setPadding(8, 0, 8, 0);
                    // Checked when main_filters already holds this code's "valueKey#valueName"
                    // pair, so earlier choices show again. setChecked runs before the listener is
                    // attached, so it does not edit main_filters.
                    if (containskeyalready(valueName, key, valueKey)) {
                        checkboxview.setChecked(true);
                    } else {
                        checkboxview.setChecked(false);
                    }
                    TextView valueKeyView = new TextView(this);
                    valueKeyView.setText(valueKey);
                    valueKeyView.setVisibility(View.GONE);

                    filterValueLayout.addView(checkboxview, 0);
                    filterValueLayout.addView(valueKeyView, 1);
                    noLayout.addView(filterValueLayout);

                    checkboxview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // On check, the "valueKey#valueName" string is added under the code
                            // found by mapping the label text through attLabelToCode. A new list
                            // is made when that code has none yet.
                            if (b) {
                                filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                if (main_filters.size() <= 0) {
                                    ArrayList<String> tempfilter = new ArrayList<>();
                                    LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                    TextView tv = (TextView) parent.getChildAt(1);
                                    tempfilter.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                    // The label's text is set further down in this loop and read
                                    // here only when a box is clicked, so the lookup maps the
                                    // group's label back to its code.
                                    main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), tempfilter);
                                } else {
                                    if (main_filters.containsKey(attLabelToCode.get(filterLabel.getText().toString()))) {
                                        LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                        TextView tv = (TextView) parent.getChildAt(1);
                                        ArrayList<String> a = main_filters.get(attLabelToCode.get(filterLabel.getText().toString()));
                                        // An existing pair is not added twice, so a repeated check
                                        // leaves the list unchanged.
                                        if (!a.contains(tv.getText().toString() + "#" + checkboxview.getText().toString())) {
                                            a.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                            main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), a);
                                        }
                                    } else {
                                        ArrayList<String> tempfilter = new ArrayList<>();
                                        LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                        TextView tv = (TextView) parent.getChildAt(1);
                                        tempfilter.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                        main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), tempfilter);
                                    }
                                }
                            } else {
                                // Walks up from the checkbox to the pane holding all rows, to see
                                // whether any box in this group is still checked.
                                LinearLayout noLayout = (LinearLayout) ((LinearLayout) checkboxview.getParent()).getParent();
                                int count = noLayout.getChildCount();
                                boolean flag_any_checked = false;
                                for (int i = 0; i <= count - 1; i++) {
                                    LinearLayout parentView = (LinearLayout) noLayout.getChildAt(i);
                                    CheckBox ch = (CheckBox) parentView.getChildAt(0);
                                    if (ch.isChecked()) {
                                        flag_any_checked = true;
                                    }
                                }
                                if (flag_any_checked) {
                                    filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                    filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                } else {
                                    filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                    filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                }
                                // On uncheck, the pair is removed, and the code itself is dropped
                                // once its list is empty, so applying sends no empty group.
                                if (main_filters.containsKey(attLabelToCode.get(filterLabel.getText().toString()))) {
                                    ArrayList<String> a = main_filters.get(attLabelToCode.get(filterLabel.getText().toString()));
                                    LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                    TextView tv = (TextView) parent.getChildAt(1);
                                    a.remove(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                    main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), a);
                                    if (main_filters.get(attLabelToCode.get(filterLabel.getText().toString())).size() <= 0) {
                                        main_filters.remove(attLabelToCode.get(filterLabel.getText().toString()));
                                    }
                                }
                            }
                        }
                    });
                }
                filterValuesContainer.addView(noLayout);
                firstGroupPending = false;

            } else {
                if (main_filters.containsKey(key)) {
                    filterLabel.setBackgroundResource(R.drawable.filter_selected_text);
                    filterLabel.setTextColor(getResources().getColor(R.color.dash_product));
                } else {
                    filterLabel.setBackgroundColor(getResources().getColor(R.color.darker_gray));
                    filterLabel.setTextColor(getResources().getColor(R.color.black));
                }
            }
            keyView.setText(key);

            // The label shows attCodeToLabel's text for the group key, and the handlers map that
            // same text back through attLabelToCode.
            filterLabel.setText(attCodeToLabel.get(key));
            lineView = new LinearLayout(this);
            lineView.setBackgroundColor(getResources().getColor(R.color.border));
            lineView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    2));
            filterLayout.addView(filterLabel, 0);
            filterLayout.addView(lineView, 1);
            filterLayout.addView(keyView, 2);
            filterTagsContainer.addView(filterLayout);
            // The weight sum equals the number of groups.
            filterTagsContainer.setWeightSum(filterGroups.size());
            // Tapping a label scrolls the panel to the top, recolours the labels, and rebuilds the
            // value pane for that group.
            filterLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filterScrollView.scrollTo(0, 0);
                    String currentKey = attLabelToCode.get(filterLabel.getText().toString());
                    LinearLayout parentContainer = (LinearLayout) filterLabel.getParent();
                    LinearLayout tagsLayout = (LinearLayout) parentContainer.getParent();
                    int count = tagsLayout.getChildCount();
                    for (int i = 0; i <= count - 1; i++) {
                        LinearLayout parentavlView = (LinearLayout) tagsLayout.getChildAt(i);
                        TextView tv = (TextView) parentavlView.getChildAt(0);
                        // Labels whose group already has selections keep their styling. Among the
                        // rest, the tapped one turns white and the others grey.
                        if (!main_filters.containsKey(attLabelToCode.get(tv.getText().toString()))) {
                            if (currentKey.equals(attLabelToCode.get(tv.getText().toString()))) {
                                tv.setBackgroundColor(getResources().getColor(R.color.white));
                                tv.setTextColor(getResources().getColor(R.color.gray_dark));
                            } else {
                                tv.setTextColor(getResources().getColor(R.color.black));
                                tv.setBackgroundColor(getResources().getColor(R.color.darker_gray));
                            }

                        }

                    }

                    // Both branches empty the value pane and build rows for the tapped group in
                    // the same way; the first tap also clears firstValueGroupPending.
                    if (firstValueGroupPending) {
                        if (filterValuesContainer.getChildCount() > 0) {
                            filterValuesContainer.removeAllViewsInLayout();
                        }
                        LinearLayout noLayout = new LinearLayout(ProductListingActivity.this);
                        noLayout.requestFocus();
                        noLayout.setOrientation(LinearLayout.VERTICAL);
                        for (Map.Entry<String, String> entry2 : filterGroups.get(attLabelToCode.get(filterLabel.getText().toString())).entrySet()) {
                            final String valueKey = String.valueOf(entry2.getKey());
                            String valueName = String.valueOf(entry2.getValue());

                            LinearLayout filterValueLayout = new LinearLayout(ProductListingActivity.this);
                            filterValueLayout.setOrientation(LinearLayout.HORIZONTAL);
                            final CheckBox checkboxview = new CheckBox(ProductListingActivity.this);
                            checkboxview.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            Resources res = Resources.getSystem();
                            final int resid = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                            checkboxview.setButtonDrawable(0);
                            checkboxview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_custom, 0);
                            checkboxview.setCompoundDrawablePadding(16);
                            checkboxview.setText(valueName);
                            checkboxview.setPadding(8, 0, 8, 0);
                            if (containskeyalready(valueName, attLabelToCode.get(filterLabel.getText().toString()), valueKey)) {
                                checkboxview.setChecked(true);
                            } else {
                                checkboxview.setChecked(false);
                            }
                            TextView valueKeyView = new TextView(ProductListingActivity.this);
                            valueKeyView.setText(valueKey);
                            valueKeyView.setVisibility(View.GONE);

                            filterValueLayout.addView(checkboxview, 0);
                            filterValueLayout.addView(valueKeyView, 1);
                            noLayout.addView(filterValueLayout);
                            // Same add and remove rules as the handlers built for the first group.
                            checkboxview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                                    if (b) {
                                        filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                        filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        if (main_filters.size() <= 0) {
                                            ArrayList<String> tempfilter = new ArrayList<>();
                                            LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                            TextView tv = (TextView) parent.getChildAt(1);
                                            tempfilter.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                            main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), tempfilter);
                                        } else {
                                            if (main_filters.containsKey(attLabelToCode.get(filterLabel.getText().toString()))) {
                                                LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                                TextView tv = (TextView) parent.getChildAt(1);
                                                ArrayList<String> a = main_filters.get(attLabelToCode.get(filterLabel.getText().toString()));
                                                if (!a.contains(tv.getText().toString() + "#" + checkboxview.getText().toString())) {
                                                    a.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                                    main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), a);
                                                }
                                            } else {
                                                ArrayList<String> tempfilter = new ArrayList<>();
                                                LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                                TextView tv = (TextView) parent.getChildAt(1);
                                                tempfilter.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                                main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), tempfilter);
                                            }
                                        }
                                    } else {
                                        LinearLayout noLayout = (LinearLayout) ((LinearLayout) checkboxview.getParent()).getParent();
                                        int count = noLayout.getChildCount();
                                        boolean flag_any_checked = false;
                                        for (int i = 0; i <= count - 1; i++) {
                                            LinearLayout parentView = (LinearLayout) noLayout.getChildAt(i);
                                            CheckBox ch = (CheckBox) parentView.getChildAt(0);
                                            if (ch.isChecked()) {
                                                flag_any_checked = true;
                                            }
                                        }
                                        if (flag_any_checked) {
                                            filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        } else {
                                            filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        }
                                        if (main_filters.containsKey(attLabelToCode.get(filterLabel.getText().toString()))) {
                                            ArrayList<String> a = main_filters.get(attLabelToCode.get(filterLabel.getText().toString()));
                                            LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                            TextView tv = (TextView) parent.getChildAt(1);
                                            a.remove(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                            main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), a);
                                            if (main_filters.get(attLabelToCode.get(filterLabel.getText().toString())).size() <= 0) {
                                                main_filters.remove(attLabelToCode.get(filterLabel.getText().toString()));
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        filterValuesContainer.addView(noLayout);
                        firstValueGroupPending = false;

                    } else {
                        filterValuesContainer.removeAllViewsInLayout();
                        LinearLayout noLayout = new LinearLayout(ProductListingActivity.this);
                        noLayout.setOrientation(LinearLayout.VERTICAL);
                        for (Map.Entry<String, String> entry2 : filterGroups.get(attLabelToCode.get(filterLabel.getText().toString())).entrySet()) {
                            final String valueKey = String.valueOf(entry2.getKey());
                            String valueName = String.valueOf(entry2.getValue());

                            LinearLayout filterValueLayout = new LinearLayout(ProductListingActivity.this);
                            filterValueLayout.setOrientation(LinearLayout.HORIZONTAL);
                            final CheckBox checkboxview = new CheckBox(ProductListingActivity.this);
                            checkboxview.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            Resources res = Resources.getSystem();
                            final int resid = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                            checkboxview.setButtonDrawable(0);
                            checkboxview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_custom, 0);
                            checkboxview.setCompoundDrawablePadding(16);
                            checkboxview.setPadding(8, 0, 8, 0);
                            checkboxview.setText(valueName);
                            if (containskeyalready(valueName, attLabelToCode.get(filterLabel.getText().toString()), valueKey)) {
                                checkboxview.setChecked(true);
                            } else {
                                checkboxview.setChecked(false);
                            }
                            TextView valueKeyView = new TextView(ProductListingActivity.this);
                            valueKeyView.setText(valueKey);
                            valueKeyView.setVisibility(View.GONE);

                            filterValueLayout.addView(checkboxview, 0);
                            filterValueLayout.addView(valueKeyView, 1);
                            filterValueLayout.requestFocus();
                            noLayout.addView(filterValueLayout);
                            // Same rules again for taps after the first, reading the group code
                            // from the label text at click time.
                            checkboxview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (b) {
                                        filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                        filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        if (main_filters.size() <= 0) {
                                            ArrayList<String> tempfilter = new ArrayList<>();
                                            LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                            TextView tv = (TextView) parent.getChildAt(1);
                                            tempfilter.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                            main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), tempfilter);
                                        } else {
                                            if (main_filters.containsKey(attLabelToCode.get(filterLabel.getText().toString()))) {
                                                ArrayList<String> a = main_filters.get(attLabelToCode.get(filterLabel.getText().toString()));
                                                LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                                TextView tv = (TextView) parent.getChildAt(1);
                                                a.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                                main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), a);
                                            } else {
                                                ArrayList<String> tempfilter = new ArrayList<>();
                                                LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                                TextView tv = (TextView) parent.getChildAt(1);
                                                tempfilter.add(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                                main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), tempfilter);
                                            }
                                        }
                                    } else {
                                        LinearLayout noLayout = (LinearLayout) ((LinearLayout) checkboxview.getParent()).getParent();
                                        int count = noLayout.getChildCount();
                                        boolean flag_any_checked = false;
                                        for (int i = 0; i <= count - 1; i++) {
                                            LinearLayout parentView = (LinearLayout) noLayout.getChildAt(i);
                                            CheckBox ch = (CheckBox) parentView.getChildAt(0);
                                            if (ch.isChecked()) {
                                                flag_any_checked = true;
                                            }
                                        }
                                        if (flag_any_checked) {
                                            filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        } else {
                                            filterLabel.setBackgroundColor(getResources().getColor(R.color.white));
                                            filterLabel.setTextColor(getResources().getColor(R.color.gray_dark));
                                        }

                                        if (main_filters.containsKey(attLabelToCode.get(filterLabel.getText().toString()))) {

                                            ArrayList<String> a = main_filters.get(attLabelToCode.get(filterLabel.getText().toString()));
                                            LinearLayout parent = (LinearLayout) checkboxview.getParent();
                                            TextView tv = (TextView) parent.getChildAt(1);
                                            a.remove(tv.getText().toString() + "#" + checkboxview.getText().toString());
                                            main_filters.put(attLabelToCode.get(filterLabel.getText().toString()), a);
                                            if (main_filters.get(attLabelToCode.get(filterLabel.getText().toString())).size() <= 0) {
                                                main_filters.remove(attLabelToCode.get(filterLabel.getText().toString()));
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        filterValuesContainer.addView(noLayout);
                    }
                }
            });
        }
        // Stores the map back, which covers the case where main_filters was newly created above.
        app.setMain_filters(main_filters);

    }

    /**
     * Builds "idd#ky" and looks for it in main_filters' list for currkey. For example, ky "Red",
     * currkey "color" and idd "12" check for "12#Red" under "color". Returns false when the map is
     * empty or has no entry for currkey.
     */
    public boolean containskeyalready(String ky, String currkey, String idd) {
        boolean containsalready = false;
        if (main_filters.size() > 0) {
            if (main_filters.containsKey(currkey)) {
                String combo = idd + "#" + ky;
                ArrayList<String> temp = main_filters.get(currkey);
                if (temp.contains(combo)) {
                    containsalready = true;
                }
            }
        }
        return containsalready;
    }

    /**
     * Resets every filter and sort field, both instance and static, plus the application's
     * selected order and direction. When selections existed, it also empties the product list and
     * reloads page 1 with the loading flag false; when none existed, nothing is reloaded.
     */
    public void clearFilter() {
        if (app.getMain_filters()!=null){
            main_filters = app.getMain_filters();
        } else {
            main_filters = new HashMap<>();
        }
        if (main_filters.size() > 0) {
            this.filterCacheU = "";
            this.filterCacheV = "";
            this.filterCacheW = "";
            filterCacheX = "";
            order = "";
            dir = "";
            app.setSelecteddir("");
            app.setSelectedorder("");
            main_filters.clear();
            multiFilterJson=new JSONObject();
            mProductList.clear();
            pageNumber = 1;
            callApi(pageNumber,false);
        } else {
            this.filterCacheU = "";
            this.filterCacheV = "";
            this.filterCacheW = "";
            filterCacheX = "";
            order = "";
            dir = "";
            app.setSelecteddir("");
            app.setSelectedorder("");
            main_filters.clear();
            multiFilterJson=new JSONObject();
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent in = new Intent(ProductListingActivity.this, ProductDetailActivity.class);
        // The position indexes mProductList, the list the adapter shows; its product_id goes to
        // the detail screen as "prod_id".
        in.putExtra("prod_id", mProductList.get(position).getProduct_id());
        startActivity(in);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * tv_filter_offer and total_result_list also reach this method but match no case, so their
     * taps do nothing.
     */
    @OnClick({R.id.tv_filter_near, R.id.tv_filter_by, R.id.tv_filter_sort, R.id.tv_filter_offer, R.id.tv_filter_affi, R.id.total_result_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_near:
                // The panel flags are reset so the next "filter by" tap rebuilds the panel, and
                // the filter and sort choices are cleared, so a reload sends neither.
                firstFilterOpen = true;
                filterShown = false;
                firstGroupPending = true;
                firstValueGroupPending = true;
                this.clearFilterData();
                this.clearSort();
                Utility.setTextViewDrawableColor(this, mTvFilterNear, R.color.dash_product);
                // getColor with a Theme argument exists from API 23; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    mTvFilterNear.setTextColor(getResources().getColor(R.color.dash_product, null));
                } else {
                    mTvFilterNear.setTextColor(getResources().getColor(R.color.dash_product));
                }


                Utility.setTextViewDrawableColor(this, mTvFilterBy, R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this, mTvFilterSort, R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this, mTvFilterAffi, R.color.filter_unsel);

                mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterAffi.setTextColor(Color.parseColor("#8a8a8b"));
                // The first tap shuffles the loaded rows locally. The second tap reloads page 1
                // from the server in place of the loaded rows.
                if (!nearShuffled) {
                    nearShuffled = true;
                    // Shuffling reorders mProductList itself, and setAdapter wraps that same list,
                    // so the new order shows at once.
                    Collections.shuffle(mProductList);
                    setAdapter();
                } else {
                    nearShuffled = false;
                    multiFilterJson = new JSONObject();
                    pageNumber = 1;
                    mProductList.clear();
                    callApi(pageNumber, true);
                }
                break;
            case R.id.tv_filter_by:
                // Hides the action bar and shows the panel's apply and clear buttons. listfilters
                // builds the panel only on the first tap after a reset.
                getSupportActionBar().hide();
                Utils.ButtonClickEffect(view);
                applyClearContainer.setVisibility(View.VISIBLE);
                filterShown = true;
                if (firstFilterOpen) {
                    listfilters();
                    firstFilterOpen = false;
                }
                break;

            case R.id.tv_filter_sort:
                Utils.ButtonClickEffect(view);
                MyApplication._screenEnum = 0;
                sortSheet = new CustomBottomSheetDialogFragment();
                sortSheet.show(getSupportFragmentManager(), "Dialog");
                // show commits the fragment asynchronously, so the options are passed 500 ms
                // later. The runnable reads sortSheet when it fires, so a second tap within that
                // time hands the data only to the newer sheet.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        sortSheet.setSortData(ProductListingActivity.this,sortOptions,categoryId);
                    }
                }, 500);
                break;

            case R.id.tv_filter_affi:
                firstFilterOpen = true;
                filterShown = false;
                firstGroupPending = true;
                firstValueGroupPending = true;
                this.clearFilterData();
                this.clearSort();

                Utility.setTextViewDrawableColor(this, mTvFilterAffi, R.color.dash_product);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    mTvFilterAffi.setTextColor(getResources().getColor(R.color.dash_product, null));
                } else {
                    mTvFilterAffi.setTextColor(getResources().getColor(R.color.dash_product));
                }

                Utility.setTextViewDrawableColor(this, mTvFilterNear, R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this, mTvFilterBy, R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this, mTvFilterSort, R.color.filter_unsel);

                mTvFilterNear.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
                // The same two-step toggle as "near", with its own flag.
                if (!affiliateShuffled) {
                    affiliateShuffled = true;
                    Collections.shuffle(mProductList);
                    setAdapter();
                } else {
                    affiliateShuffled = false;
                    multiFilterJson = new JSONObject();
                    pageNumber = 1;
                    mProductList.clear();
                    callApi(pageNumber, true);
                }
                break;
        }

    }

    @OnClick(R.id.imgType)
    public void onClickListType(View view) {
        Utils.ButtonClickEffect(view);
        updateView();
        setAdapter();
    }

    /**
     * Advances the stored mode in the order 0, 1, 2, then back to 0, and updates the icon and
     * viewType to match. A stored value outside 0 to 2 goes to 0.
     */
    public void updateView() {

        if (Pref.getValue(this, "ViewTag", 1) == 0) {
            Pref.setValue(this, "ViewTag", 1);
            mImgType.setImageResource(R.drawable.group_list);
            viewType = 1;

        } else if (Pref.getValue(this, "ViewTag", 1) == 1) {
            Pref.setValue(this, "ViewTag", 2);
            mImgType.setImageResource(R.drawable.listmode);
            viewType = 2;

        } else {
            Pref.setValue(this, "ViewTag", 0);
            mImgType.setImageResource(R.drawable.grid_mode);
            viewType = 0;
        }
    }

    /**
     * Clears the instance and static sort fields and the application's selected order and
     * direction, so the next request and any restart carry no sort.
     */
    public void clearSort() {
        sortOrder = "";
        sortDirection = "";
        sortCleared = false;
        order = "";
        dir = "";
        app.setSelecteddir("");
        app.setSelectedorder("");
    }
    /**
     * Highlights the "filter by" tab when flag is true and greys it out when false; near, sort and
     * affiliate are greyed out either way.
     */
    public void setFilterSelected(boolean flag) {
        if (flag) {
            Utility.setTextViewDrawableColor(this, mTvFilterBy, R.color.dash_product);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                mTvFilterBy.setTextColor(getResources().getColor(R.color.dash_product, null));
            } else {
                mTvFilterBy.setTextColor(getResources().getColor(R.color.dash_product));
            }
        } else {
            Utility.setTextViewDrawableColor(this, mTvFilterBy, R.color.filter_unsel);
            mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
        }

        Utility.setTextViewDrawableColor(this, mTvFilterNear, R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this, mTvFilterSort, R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this, mTvFilterAffi, R.color.filter_unsel);

        mTvFilterNear.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterAffi.setTextColor(Color.parseColor("#8a8a8b"));

    }
    /**
     * Highlights "sort" when flag is true and greys it out when false; near, by and affiliate
     * are greyed out either way.
     */
    public void setSortSelected(boolean flag) {
        if (flag) {
            Utility.setTextViewDrawableColor(this, mTvFilterSort, R.color.dash_product);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                mTvFilterSort.setTextColor(getResources().getColor(R.color.dash_product, null));
            } else {
                mTvFilterSort.setTextColor(getResources().getColor(R.color.dash_product));
            }
        } else {
            Utility.setTextViewDrawableColor(this, mTvFilterSort, R.color.filter_unsel);
            mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
        }

        Utility.setTextViewDrawableColor(this, mTvFilterNear, R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this, mTvFilterBy, R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this, mTvFilterAffi, R.color.filter_unsel);

        mTvFilterNear.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterAffi.setTextColor(Color.parseColor("#8a8a8b"));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.print("System out:::on saved instance");
    }
}
