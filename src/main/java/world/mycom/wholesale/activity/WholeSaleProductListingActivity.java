/*
 * Shows a paged product list for one wholesale category in one of three view modes, with a filter
 * panel, a sort sheet and two tabs that reshuffle or reload. onCreate restores the view mode,
 * turns the launching intent into filter and sort state through setFiterData, then requests page 1
 * through callApi. Each successful page goes to parseData, which appends products, rebuilds the
 * adapter through setAdapter and refreshes the filter, label and sort metadata. Scrolling to the
 * end while the loading latch is open requests the next page, and restorePaging rolls back a page
 * that failed. Selected options are kept in main_filters as "code#label" strings, and applying or
 * clearing them restarts this activity with new extras instead of fetching in place.
 */
package world.mycom.wholesale.activity;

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
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;
import world.mycom.wholesale.adapter.WholeSaleProductListAdapter;
import world.mycom.wholesale.model.WholeSaleProductListBean;

/**
 * Receives product taps from WholeSaleProductListAdapter through onItemClick, because setAdapter
 * registers this activity as the listener of each new adapter.
 */
public class WholeSaleProductListingActivity extends BaseActivity implements WholeSaleProductListAdapter.OnItemClickListener {

    /**
     * Tapping this icon cycles the view mode through onClickListType, and the icon reflects the
     * current mode.
     */
    @BindView(R.id.imgType)
    ImageView mImgType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Filter panel stub, inflated once in onCreate. listfilters and the panel's clear button
     * switch its visibility to swap between the panel and the product list.
     */
    @BindView(R.id.filterlist)
    ViewStub filterlist;
    /**
     * These are found inside the inflated filter panel and are not bound by ButterKnife, so they
     * exist only after filterlist.inflate() runs in onCreate.
     */
    TextView clearFilterButton, applyFilterButton;
    @BindView(R.id.ll_list_product)
    LinearLayout mLlListProduct;
    /**
     * filtertags receives one row per attribute, and filtervalues receives the checkbox list of
     * the attribute currently shown.
     */
    LinearLayout filtervalues, filtertags, applyandclear;//containers for filter
    ScrollView filterscroll;
    /**
     * One layout manager per view mode, created once in onCreate. setAdapter attaches the one that
     * matches viewType, and the scroll listener reads positions from that same one.
     */
    MyCustomLayoutManager singleColumnLayoutManager;
    MyCustomLayoutManager doubleColumnLayoutManager;
    MyCustomLayoutManager listLayoutManager;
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
    /**
     * Static, so they are shared by every instance of this activity. The shown code only ever
     * resets them to empty, in clearFilterData and clearFilter.
     */
    static String filterStateU = "";
    static String filterStateV = "";
    static String filterStateW = "";
    static String filterStateX = "";
    /**
     * Set when the panel must be built again on the next Filter by tap, and cleared once
     * listfilters has run.
     */
    boolean filterListPending;
    boolean filterOpen;
    /**
     * outerFilterPending lets the next listfilters call render the options of the first attribute
     * it iterates. innerFilterPending picks which branch the next tag tap takes.
     */
    boolean outerFilterPending;
    boolean innerFilterPending;
    /**
     * Two-tap toggles for the near and affiliate tabs: the first tap reshuffles the loaded items,
     * and the second tap reloads page 1.
     */
    boolean nearSorted;
    boolean affiliateSorted;
    /**
     * Accumulates every page loaded since the last reset. setAdapter hands this same list to each
     * new adapter, and onItemClick indexes into it.
     */
    private ArrayList<WholeSaleProductListBean> mProductList;
    private WholeSaleProductListAdapter mAdapter;


    /**
     * Product count reported by the server on the last page. Paging stops once mProductList
     * reaches it, and a count of 0 stops paging at once.
     */
    private int mTotalCount;
    /**
     * Paging latch: true lets the scroll listener request the next page. It closes when a request
     * starts and reopens in setAdapter or restorePaging.
     */
    private boolean loading;
    /**
     * 0 is a single column, 1 is two columns and 2 is list mode. It mirrors the ViewTag
     * preference.
     */
    int viewType;
    /**
     * The last page requested. restorePaging compares a failed response's page against it.
     */
    int pageNumber;
    /**
     * Written by the scroll listener each time scrolling stops. setAdapter also uses
     * firstVisiblePosition to return to the same place after a rebuild.
     */
    int visibleItemCount, totalItemCount, firstVisiblePosition;
    /**
     * These two maps link attribute codes and display labels in both directions, filled from
     * filter_label. Tags show labels, and the checkbox listeners turn a tag's label back into its
     * code.
     */
    HashMap<String, String> filterCodeByLabel;
    HashMap<String, String> filterLabelByCode;
    /**
     * Maps an attribute code to a map of option code to option label. filterdata builds it and
     * listfilters reads it.
     */
    HashMap<String, HashMap<String, String>> filterOptionsByAttribute;

    private String mStoreCode;
    /**
     * The request in flight, cleared to null as soon as its callback runs.
     */
    private HttpFormRequest mAuthTask;
    JSONArray filterArray, sortArray;
    HashMap<String, String> filterOptionValues;
    /**
     * Scratch buffers that filterdata reuses while it splits each option string at '#'.
     */
    char[] charBuffer;
    String keyBuffer, valueBuffer;
    private String ID = "";
    private boolean hasMore;
    boolean sortCleared;
    String sortKey;
    /**
     * The active filter, sent as multi_filter and taken from the intent's multifilter extra. An
     * empty object means no filter, and the field is then left out of the request.
     */
    JSONObject multiFilterJson;
    /**
     * Sent by callApi as order and dir whenever they are not blank.
     */
    String sortOrderField;
    String sortDirection;
    /**
     * One single-entry map per sort choice, rebuilt on each page and handed to the sort sheet.
     */
    ArrayList<HashMap<String, String>> sortOptions;
    /**
     * Static, so shared across instances. The apply button forwards them with the filter when
     * order is not empty, and clearFilter and clearSort reset them.
     */
    public static String order = "", dir = "";
    CustomBottomSheetDialogFragment sortDialog;
    /**
     * The application object, which holds the shared filter map and the selected sort order and
     * direction.
     */
    MyApplication app;
    /**
     * Maps a filter code to a list of "optionCode#label" strings for the checked options. It is
     * usually the same map object as app.getMain_filters(), so edits made here are visible through
     * MyApplication after the activity restarts.
     */
    public HashMap<String, ArrayList<String>> main_filters;
    /**
     * Taken from the intent extras and left at 0 when they are absent. They are sent as id and
     * subcatid and passed along on every restart.
     */
    int categoryId, subCategoryId;
    MediaType jsonMediaType;
    int productOffset;
    FancyTextview tv_clearFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into the base activity's frame_container and bound against that
        // container, so ButterKnife looks for views only inside it.
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container);
        getLayoutInflater().inflate(R.layout.activity_wholesale_productlist, frameLayout, true);
        ButterKnife.bind(this, frameLayout);

        updateTab(R.id.tab_home, true, R.color.dash_b2b);

        mProductList = new ArrayList<>();
        filterCodeByLabel = new HashMap<String, String>();
        filterLabelByCode = new HashMap<String, String>();
        jsonMediaType = MediaType.parse("application/json" + "rset=utf-8");
        viewType = 1;
        pageNumber = 1;
        filterListPending = true;
        filterOpen = false;
        outerFilterPending = true;
        innerFilterPending = true;
        nearSorted = false;
        affiliateSorted = false;
        productOffset = 0;
        filterOptionsByAttribute = new HashMap<String, HashMap<String, String>>();
        filterArray = null;
        sortArray = null;
        filterOptionValues = new HashMap<String, String>();
        charBuffer = new char[10];
        keyBuffer = "";
        valueBuffer = "";
        loading = true;
        hasMore = true;
        ID = "";
        sortCleared = true;
        sortKey = "";
        multiFilterJson = new JSONObject();
        sortOrderField = "";
        sortDirection = "";
        sortOptions = new ArrayList<HashMap<String, String>>();
        app = (MyApplication) getApplicationContext();
        categoryId = 0;
        subCategoryId = 0;

        // Inflating the stub here makes the panel's views available to the findViewById calls
        // below; before this they could not be found.
        filterlist.inflate();
        // Without extras, both ids stay at 0 and are sent as 0.
        if (getIntent().getExtras() != null) {
            categoryId = getIntent().getExtras().getInt("categoryId");
            subCategoryId = getIntent().getExtras().getInt("subCategoryId");
        }

        filtertags = (LinearLayout) findViewById(R.id.filtertags);
        filtervalues = (LinearLayout) findViewById(R.id.filtervalues);
        filterscroll = (ScrollView) findViewById(R.id.filterscroll);

        applyandclear = (LinearLayout) findViewById(R.id.applyandclear);
        clearFilterButton = (TextView) findViewById(R.id.clearfilter);
        clearFilterButton.setTextColor(getResources().getColor(R.color.dash_b2b));
        applyFilterButton = (TextView) findViewById(R.id.applyfilter);
        applyFilterButton.setTextColor(getResources().getColor(R.color.dash_b2b));
        tv_clearFilter = (FancyTextview) findViewById(R.id.tv_clearFilter);
        tv_clearFilter.setTextColor(getResources().getColor(R.color.dash_b2b));

        // Restores the view mode from the ViewTag preference, which defaults to 1. A stored 0
        // gives a single column, 1 gives two columns, and any other value is set to 2 and written
        // back.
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

        // The three managers differ only in the span count passed second: 1 or 2 columns.
        singleColumnLayoutManager = new MyCustomLayoutManager(this, 1, 20000, 1, false);
        singleColumnLayoutManager.setScrollEnabled(true);
        doubleColumnLayoutManager = new MyCustomLayoutManager(this, 2, 20000, 1, false);
        doubleColumnLayoutManager.setScrollEnabled(true);
        listLayoutManager = new MyCustomLayoutManager(this, 1, 20000, 1, false);
        listLayoutManager.setScrollEnabled(true);

        // The item decoration is added once here for the starting mode, and a later mode change
        // through updateView does not replace it.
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
        // Listeners need the panel buttons found above. setFiterData must run before callApi
        // because it sets multiFilterJson and the sort fields that the request sends.
        setListener();
        setFiterData();
        pageNumber = 1;
        callApi(pageNumber, true);
    }



    /**
     * Turns the launching intent's extras into the active filter and sort state and highlights the
     * matching tab. MULTIURL marks a filter restart: multifilter becomes multiFilterJson, and
     * order and dir are kept when present. SORTURL marks a sort restart: order and dir are taken,
     * multifilter is kept when present, and the selected options are cleared. With neither extra,
     * both the filter data and the sort are cleared. A malformed multifilter string ends the
     * method at that point.
     */
    public void setFiterData() {

        Bundle extras = getIntent().getExtras();
        try {

            if (extras.getString("MULTIURL") != null) {

                multiFilterJson = new JSONObject(extras.getString("multifilter"));
                if (extras.getString("order") != null) {
                    sortOrderField = extras.getString("order");
                    sortDirection = extras.getString("dir");
                }
                setFilterSelected(true);
            } else {
                clearFilterData();
            }

            if (extras.getString("SORTURL") != null) {
                sortOrderField = extras.getString("order");
                sortDirection = extras.getString("dir");
                if (extras.getString("multifilter") != null) {
                    multiFilterJson = new JSONObject(extras.getString("multifilter"));
                }
                clearFilterData();
                setSortSelected(true);
            } else if (extras.getString("MULTIURL") == null) {
                setSortSelected(false);
                clearSort();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reset last, so the first page's filterdata call builds the option table from scratch.
        filterOptionsByAttribute = new HashMap<String, HashMap<String, String>>();
    }

    public void setListener() {
        // getDraw is called once per button, so each button gets its own drawable.
        applyFilterButton.setBackgroundDrawable(getDraw());

        // Closes the panel without touching the selected options. Resetting the build flags makes
        // the next Filter by tap rebuild the panel from main_filters.
        clearFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterListPending = true;
                filterOpen = false;
                outerFilterPending = true;
                innerFilterPending = true;
                mLlListProduct.setVisibility(View.VISIBLE);
                filterlist.setVisibility(View.GONE);
                getSupportActionBar().show();
                applyandclear.setVisibility(View.GONE);
                filterOpen = false;
                setFilterSelected(false);
            }
        });

        // Clears the stored selections and restarts this activity without MULTIURL or SORTURL, so
        // the new instance's setFiterData also clears the sort and loads unfiltered.
        tv_clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearFilterData();
                setFilterSelected(false);

                Intent intent = new Intent(WholeSaleProductListingActivity.this, WholeSaleProductListingActivity.class);
                intent.putExtra("ID", ID);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("subCategoryId", subCategoryId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });

        clearFilterButton.setBackgroundDrawable(getDraw());
        // Applies the panel's selections by restarting this activity with them encoded as JSON,
        // instead of fetching in place.
        applyFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrderField = "";
                sortDirection = "";
                sortCleared = false;
                // This local object shadows the field. The field is set only by the restarted
                // instance, from the multifilter extra.
                JSONObject multiFilterJson = new JSONObject();
                if (app.getMain_filters() != null) {
                    main_filters = app.getMain_filters();
                } else {
                    main_filters = new HashMap<String, ArrayList<String>>();
                }

                // each selected option is stored as "code#label"
                for (Map.Entry<String, ArrayList<String>> filterEntry : main_filters.entrySet()) {
                    String filterCode = String.valueOf(filterEntry.getKey());
                    Iterator<String> iterator = filterEntry.getValue().iterator();
                    // Example: {"color": ["12#Red", "15#Blue"]} becomes {"color": {"12": "Red",
                    // "15": "Blue"}}. If the same option code appears twice, the later label wins.
                    JSONObject optionsJson = new JSONObject();
                    while (iterator.hasNext()) {
                        String[] parts = iterator.next().split("#");
                        try {
                            optionsJson.put(parts[0], parts[1]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        multiFilterJson.put(filterCode, optionsJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Intent intent = new Intent(WholeSaleProductListingActivity.this, WholeSaleProductListingActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("subCategoryId", subCategoryId);
                // Both branches send multifilter and ID. The static order and dir are added only
                // when order is set.
                if (order.isEmpty()) {
                    intent.putExtra("multifilter", multiFilterJson.toString());
                    intent.putExtra("ID", ID);
                } else {
                    intent.putExtra("multifilter", multiFilterJson.toString());
                    intent.putExtra("ID", ID);
                    intent.putExtra("order", order);
                    intent.putExtra("dir", dir);

                }
                // MULTIURL tells setFiterData in the new instance to treat this as a filter
                // launch.
                intent.putExtra("MULTIURL", "FILTER");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Resets the four static state strings and empties the selected options. The application's map
     * is cleared in place, so every holder of that same map sees it empty.
     */
    public void clearFilterData() {
        filterStateU = "";
        filterStateV = "";
        filterStateW = "";
        filterStateX = "";
        if (app.getMain_filters() != null) {
            app.getMain_filters().clear();
        } else {
            main_filters = new HashMap<String, ArrayList<String>>();
        }
    }

    /**
     * Only the pressed state has a drawable, so in any other state the button shows none. A new
     * instance is built on each call.
     */
    public Drawable getDraw() {
        StateListDrawable stateListMultiFilter = new StateListDrawable();
        stateListMultiFilter.addState(new int[]{android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.buttonback));
        return stateListMultiFilter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(true, R.color.dash_b2b, R.drawable.mywholesale_logo, false);
    }

    /**
     * Posts a form request for one page. position is the page number sent as "page", and loader
     * controls the progress dialog. Store code is chosen by language: "pt", "es", or English for
     * anything else. Offline, it only shows a toast, and a failed later page is requested again on
     * the next scroll.
     */
    private void callApi(final int position, boolean loader) {

        if (Utils.isOnline(this)) {
            // The language preference defaults to en, which selects the English store code.
            String language = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
            if (language.equalsIgnoreCase("pt")) {
                mStoreCode = StoreCodeEnum.STORE_PORTUGUESE.getValue();
            } else if (language.equalsIgnoreCase("es")) {
                mStoreCode = StoreCodeEnum.STORE_SPAIN.getValue();
            } else {
                mStoreCode = StoreCodeEnum.STORE_ENGLISH.getValue();
            }
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Category ids are sent as strings, and 0 is sent when the intent carried none.
            formBuilder.add("id", "" + categoryId);
            formBuilder.add("subcatid", "" + subCategoryId);
            formBuilder.add("store_code", mStoreCode);
            formBuilder.add("is_api", "1");
            formBuilder.add("page", "" + position);
            formBuilder.add("member_code", MySharedPreference.getSavedMemderCode(this));
            formBuilder.add("token", MySharedPreference.getSavedAccesToken(this));

            // An empty filter object is left out entirely instead of being sent as an empty JSON
            // object.
            if (multiFilterJson.length() != 0) {
                formBuilder.add("multi_filter", multiFilterJson.toString());
            }
            if (Utils.isNotNullOrBlank(sortOrderField))
                formBuilder.add("order", sortOrderField);
            if (Utils.isNotNullOrBlank(sortDirection))
                formBuilder.add("dir", sortDirection);
            FormBody formBody = formBuilder.build();

            mAuthTask = new HttpFormRequest(WholeSaleProductListingActivity.this, "https://b2b-shop.example/mobiconnect/category/categoryProducts", "", formBody, loader, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String jsonResult) {
                    mAuthTask = null;

                    // A null result, such as a network failure, leaves the screen with its
                    // current list.
                    if (jsonResult != null) {
                        try {
                            JSONObject jObject = new JSONObject(jsonResult);
                            String status = jObject.getString("status");
                            // A header of exactly "false" is treated as an empty result with a
                            // toast, before status is checked. Otherwise responses with and
                            // without a header are handled by status in the same way.
                            if (jObject.has("header")) {
                                String strMenuId = jObject.getString("header");
                                if (strMenuId.equals("false")) {
                                    mRecyclerview.setVisibility(View.GONE);
                                    mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                    // clearFilter starts an unfiltered page-1 request when any
                                    // options were selected.
                                    clearFilter();
                                    Utils.showToast(WholeSaleProductListingActivity.this, getString(R.string.msg_itSeems));
                                } else if (status.equalsIgnoreCase("success")) {
                                    parseData(jObject);
                                } else {
                                    // A failure on a later page only rolls paging back and keeps
                                    // what is shown. On page 1 the list is hidden and the count
                                    // reads zero.
                                    restorePaging(position);
                                    if (position == 1) {
                                        mRecyclerview.setVisibility(View.GONE);
                                        mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                        // Example: a filtered first page returns a non-success
                                        // status. clearFilter finds main_filters non-empty,
                                        // empties it and multiFilterJson, and requests page 1
                                        // again without the loader. If that retry also fails, the
                                        // map is already empty, so no further request follows.
                                        clearFilter();
                                    }
                                }
                            } else {
                                if (status.equalsIgnoreCase("success")) {
                                    parseData(jObject);
                                } else {
                                    restorePaging(position);
                                    if (position == 1) {
                                        mRecyclerview.setVisibility(View.GONE);
                                        mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                        clearFilter();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or UI error is handled like a failed page and also shows a
                            // toast.
                            e.printStackTrace();
                            restorePaging(position);
                            if (position == 1) {
                                mRecyclerview.setVisibility(View.GONE);
                                mTotalResultList.setText("0 " + getResources().getString(R.string.totla_result));
                                clearFilter();
                            }
                            Utils.showToast(WholeSaleProductListingActivity.this, getString(R.string.msg_itSeems));
                        }
                    } else {
                        restorePaging(position);
                    }
                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
            // Rolling back here keeps the page counter from moving past a page that was never
            // fetched.
            restorePaging(position);
        }
    }

    // Steps back to the previous page and reopens the latch when a later page fails, so scrolling
    // requests it again.
    private void restorePaging(int position) {
        // Example: the page-3 request fails while pageNumber is 3, so pageNumber returns to 2 and
        // the next idle scroll at the end asks for page 3 again. A failure for page 1, or for a
        // page other than pageNumber, changes nothing.
        if (position > 1 && position == pageNumber) {
            pageNumber = position - 1;
            loading = true;
        }
    }

    /**
     * Appends the page's products to mProductList, then rebuilds the adapter. It also re-reads the
     * filter, label and sort metadata, and each page's sort entries replace the earlier ones.
     */
    private void parseData(JSONObject jObject) {
        try {
            // A missing data or products key throws here, so nothing is appended and neither the
            // adapter nor the metadata is updated.
            JSONArray jsonArray = jObject.getJSONObject("data").getJSONArray("products");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each product object is serialised back to text and parsed into a bean by
                    // JSONHandler.
                    WholeSaleProductListBean bean = (WholeSaleProductListBean) new JSONHandler().parse(jsonArray.getJSONObject(i).toString(), WholeSaleProductListBean.class, "iaonemycom.onemycom.model");
                    mProductList.add(bean);
                }

            }
            // optInt returns 0 when product_count is missing, and with a count of 0 the scroll
            // listener never asks for another page.
            mTotalCount = jObject.getJSONObject("data").optInt("product_count");
            // The adapter is rebuilt before the metadata is read, so the list updates even if
            // filter or sort parsing fails afterwards.
            setAdapter();

            filterdata(jObject);
            // Only a JSONException from the labels is caught here, so sortdata still runs after
            // one. Any other exception goes to the outer catch and skips sortdata.
            try {
                filterdatalabel(jObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sortdata(jObject);


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills filterOptionsByAttribute from data.filter, an array of objects whose keys are
     * attribute codes and whose values are arrays of "optionCode#label" strings. Entries merge
     * into the existing table, so an attribute code seen again on a later page or in a later
     * object replaces its earlier option map. Any error stops the pass and is only logged.
     */
    public void filterdata(JSONObject jResult) {
        try {

            filterArray = jResult.optJSONObject("data").optJSONArray("filter");

            if (filterArray != null && filterArray.length() > 0) {
                for (int i = 0; i < filterArray.length(); i++) {
                    JSONObject jsonObject = filterArray.getJSONObject(i);
                    JSONArray keys = jsonObject.names();
                    JSONArray values = jsonObject.toJSONArray(keys);
                    for (int j = 0; j < values.length(); j++) {
                        String attributeCode = keys.getString(j);
                        // getString returns the array's JSON text, which Gson then parses back
                        // into a list of strings.
                        String valueString = values.getString(j);
                        String[] valueElements = ((List<String>) new Gson().fromJson(valueString, new TypeToken<List<String>>() {
                        }.getType())).toArray(new String[0]);
                        // A fresh map for each attribute. It goes into the table only when one of
                        // its strings contains '#', so an attribute with no such string is left
                        // out.
                        filterOptionValues = new HashMap<String, String>();
                        for (int k = 0; k < valueElements.length; k++) {

                            charBuffer = valueElements[k].toCharArray();

                            // Each '#' splits the string at that point. Example: "12#Red" gives
                            // key "12" and value "Red". A string with two '#' adds two entries,
                            // one per split point, and a string with none adds nothing.
                            for (int q = 0; q < charBuffer.length; q++) {
                                if (charBuffer[q] == '#') {
                                    keyBuffer = "";
                                    valueBuffer = "";

                                    for (int m = 0; m < q; m++) {
                                        keyBuffer += charBuffer[m];
                                    }

                                    for (int m = q + 1; m < charBuffer.length; m++) {
                                        valueBuffer += charBuffer[m];
                                    }

                                    filterOptionValues.put(keyBuffer, valueBuffer);

                                    filterOptionsByAttribute.put(attributeCode, filterOptionValues);
                                }
                            }

                            keyBuffer = "";
                            valueBuffer = "";

                        }
                    }
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }

    /**
     * Records att_code and att_label in both directions. Entries are only added or overwritten,
     * never removed, and if two codes share a label, filterCodeByLabel keeps the later code.
     * Missing fields become empty strings through optString. A missing data object raises a
     * NullPointerException, which is not a JSONException and so reaches parseData's outer catch.
     */
    public void filterdatalabel(JSONObject jResult) throws JSONException {
        JSONObject filterObject = null;
        JSONArray filterLabel = jResult.optJSONObject("data").optJSONArray("filter_label");
        if (filterLabel != null && filterLabel.length() > 0) {
            for (int i = 0; i < filterLabel.length(); i++) {
                filterObject = filterLabel.getJSONObject(i);
                filterLabelByCode.put(filterObject.optString("att_code"), filterObject.optString("att_label"));
                filterCodeByLabel.put(filterObject.optString("att_label"), filterObject.optString("att_code"));
            }
        }
    }

    /**
     * Rebuilds sortOptions from data.sort, whose objects map a sort key to an array of values.
     * Example: {"price": ["asc", "desc"]} gives [{price=asc}, {price=desc}]. When sort is absent,
     * getJSONArray throws before the clear, so the previous options stay.
     */
    private void sortdata(JSONObject jResult) {
        try {
            sortArray = jResult.getJSONObject("data").getJSONArray("sort");
            sortOptions.clear();
            for (int i = 0; i < sortArray.length(); i++) {
                JSONObject jsonObject = sortArray.getJSONObject(i);
                JSONArray keys = jsonObject.names();
                JSONArray values = jsonObject.toJSONArray(keys);
                for (int j = 0; j < values.length(); j++) {
                    String sortKey = keys.getString(j);
                    String sortValue = values.getString(j);
                    String[] sortValues = ((List<String>) new Gson().fromJson(sortValue, new TypeToken<List<String>>() {
                    }.getType())).toArray(new String[0]);

                    for (int k = 0; k < sortValues.length; k++) {
                        HashMap<String, String> sortValuesMap = new HashMap<String, String>();
                        sortValuesMap.put(sortKey, sortValues[k]);
                        sortOptions.add(sortValuesMap);
                    }
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }

    /**
     * Creates a new adapter over the same list each time, and replaces the scroll listener on each
     * call.
     */
    private void setAdapter() {
        // Each mode has its own manager, so the span count always matches the mode chosen by
        // viewType.
        if (viewType == 0) {
            mRecyclerview.setLayoutManager(singleColumnLayoutManager);
        } else if (viewType == 1) {
            mRecyclerview.setLayoutManager(doubleColumnLayoutManager);
        } else {
            mRecyclerview.setLayoutManager(listLayoutManager);
        }

        mTotalResultList.setText(mTotalCount + " " + getResources().getString(R.string.totla_result));
        mRecyclerview.setVisibility(View.VISIBLE);
        mAdapter = new WholeSaleProductListAdapter(mProductList, this, viewType);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(WholeSaleProductListingActivity.this);

        // Reopens the paging latch, so the page after each rebuilt one can be requested.
        loading = true;
        // A new adapter starts at the top, so the position saved by the scroll listener restores
        // the user's place. It stays 0 until the first scroll comes to rest.
        mRecyclerview.scrollToPosition(firstVisiblePosition);
        // Clearing first keeps exactly one scroll listener, however many times this method runs.
        mRecyclerview.clearOnScrollListeners();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked once scrolling comes to rest, so the position read is the final one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (viewType == 0) {
                        visibleItemCount = singleColumnLayoutManager.getChildCount();
                        totalItemCount = singleColumnLayoutManager.getItemCount();
                        firstVisiblePosition = singleColumnLayoutManager.findFirstVisibleItemPosition();
                    } else if (viewType == 1) {
                        visibleItemCount = doubleColumnLayoutManager.getChildCount();
                        totalItemCount = doubleColumnLayoutManager.getItemCount();
                        firstVisiblePosition = doubleColumnLayoutManager.findFirstVisibleItemPosition();
                    } else {
                        visibleItemCount = listLayoutManager.getChildCount();
                        totalItemCount = listLayoutManager.getItemCount();
                        firstVisiblePosition = listLayoutManager.findFirstVisibleItemPosition();
                    }

                    // Example: 20 of 45 products are loaded and 6 children are visible from
                    // position 14. Since 6 + 14 >= 20, page 2 is requested and the latch closes
                    // until setAdapter or restorePaging reopens it. Once the list holds all 45, no
                    // request is made.
                    if (loading) {
                        if ((mProductList.size() < mTotalCount)) {
                            if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                                Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + firstVisiblePosition + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + mTotalCount);
                                loading = false;
                                Log.print("...", "Last Item Wow !");
                                pageNumber = pageNumber + 1;
                                callApi(pageNumber, true);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Builds the filter panel from filterOptionsByAttribute: one tag row per attribute and, for
     * the first attribute the HashMap yields, the checkbox list of its options. Each row is a
     * vertical container holding the label tag, a 2-pixel divider and a hidden TextView with the
     * attribute code. Checkbox changes edit main_filters directly, and a tag tap swaps the
     * checkbox list to that attribute. At the end the map is stored back into MyApplication.
     */
    private void listfilters() {

        // Views from an earlier build are removed first, so repeated calls do not stack rows.
        filtervalues.removeAllViews();
        filtertags.removeAllViews();
        mLlListProduct.setVisibility(View.GONE);
        filterlist.setVisibility(View.VISIBLE);
        // Takes the application's map itself, so the checkbox edits below land in MyApplication.
        if (app.getMain_filters() != null) {
            main_filters = app.getMain_filters();
        } else {
            main_filters = new HashMap<String, ArrayList<String>>();
        }

        // mainFiltersLoop
        for (Map.Entry<String, HashMap<String, String>> eachFilterItem : filterOptionsByAttribute.entrySet()) {
            String attCode = String.valueOf(eachFilterItem.getKey());

            LinearLayout tempFilterContainer1 = new LinearLayout(this);
            tempFilterContainer1.setOrientation(LinearLayout.VERTICAL);

            new TextView(this);
            final TextView tempFilterTag1 = new TextView(this);
            tempFilterTag1.setGravity(Gravity.LEFT);
            int mPadding = (int) (getResources().getDimension(R.dimen._12sdp));
            tempFilterTag1.setPadding(mPadding, mPadding, mPadding, mPadding);
            TextView tempFilterKey1 = new TextView(this);
            tempFilterKey1.setVisibility(View.GONE);

            // Only the first attribute iterated gets its options rendered, because the flag is
            // cleared after it. HashMap order decides which attribute that is.
            if (outerFilterPending) {
                // An attribute with at least one selected option gets the highlighted tag style.
                if (main_filters.containsKey(attCode)) {
                    tempFilterTag1.setBackgroundResource(R.drawable.filter_selected_text);
                    tempFilterTag1.setTextColor(getResources().getColor(R.color.dash_b2b));
                } else {
                    tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                    tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                }

                // filter values
                LinearLayout tempFilterValues = new LinearLayout(this);
                tempFilterValues.requestFocus();
                tempFilterValues.setOrientation(LinearLayout.VERTICAL);

                // valuesLoop
                for (Map.Entry<String, String> innerFilterItem : filterOptionsByAttribute.get(attCode).entrySet()) {
                    String optCode = String.valueOf(innerFilterItem.getKey());
                    String optValue = String.valueOf(innerFilterItem.getValue());

                    // key & value wrapper
                    LinearLayout tempFilterValItem = new LinearLayout(this);
                    tempFilterValItem.setOrientation(LinearLayout.HORIZONTAL);

                    CheckBox tempFilterValue1 = new CheckBox(this);
                    tempFilterValue1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    Resources res = Resources.getSystem();
                    int id = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                    tempFilterValue1.setButtonDrawable(0);
                    tempFilterValue1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_wholesale_custom, 0);
                    tempFilterValue1.setCompoundDrawablePadding(16);
                    tempFilterValue1.setText(optValue);
                    tempFilterValue1.setPadding(8, 0, 8, 0);
                    // The checked state is set before the listener is attached, so restoring saved
                    // selections does not write back into main_filters.
                    if (containskeyalready(optValue, attCode, optCode)) {
                        tempFilterValue1.setChecked(true);
                    } else {
                        tempFilterValue1.setChecked(false);
                    }

                    // This hidden sibling at index 1 carries the option code. The listeners read
                    // it through check.getParent() to rebuild the "code#label" entry.
                    TextView tempFilterValKey1 = new TextView(this);
                    tempFilterValKey1.setText(optCode);
                    tempFilterValKey1.setVisibility(View.GONE);

                    tempFilterValItem.addView(tempFilterValue1, 0);
                    tempFilterValItem.addView(tempFilterValKey1, 1);

                    tempFilterValues.addView(tempFilterValItem);

                    // On check, the attribute code is found by looking up the tag's label in
                    // filterCodeByLabel at click time; the label is set further down in this loop,
                    // before any click can happen. The "optionCode#label" entry is then added to
                    // that code's list unless it is already there, and the list is created when
                    // missing.
                    tempFilterValue1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton check, boolean isChecked) {
                            if (isChecked) {
                                tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                if (main_filters.size() > 0) {
                                    if (main_filters.containsKey(filterCodeByLabel.get(tempFilterTag1.getText().toString()))) {
                                        TextView tempValueText = (TextView) ((LinearLayout) check.getParent()).getChildAt(1);
                                        ArrayList<String> tempMapVal = main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                        if (!tempMapVal.contains(tempValueText.getText().toString() + "#" + check.getText().toString())) {
                                            tempMapVal.add(tempValueText.getText().toString() + "#" + check.getText().toString());
                                            main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapVal);
                                        }
                                    } else {
                                        ArrayList<String> tempMapValue = new ArrayList<String>();
                                        TextView tempValueText = (TextView) ((LinearLayout) check.getParent()).getChildAt(1);
                                        tempMapValue.add(tempValueText.getText().toString() + "#" + check.getText().toString());
                                        main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                    }
                                } else {
                                    ArrayList<String> tempMapValue = new ArrayList<String>();
                                    TextView tempValueText = (TextView) ((LinearLayout) check.getParent()).getChildAt(1);
                                    tempMapValue.add(tempValueText.getText().toString() + "#" + check.getText().toString());
                                    main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                }
                            } else {
                                // On uncheck, the entry is removed, and the attribute key is
                                // dropped once its list is empty, so containsKey afterwards means
                                // at least one option is still selected.
                                LinearLayout innerInnerFilterValues = (LinearLayout) ((LinearLayout) check.getParent()).getParent();
                                int innerInnerFiterValuesChildCount = innerInnerFilterValues.getChildCount();
                                boolean noChecked = false;
                                for (int m = 0; m <= innerInnerFiterValuesChildCount - 1; m++) {
                                    LinearLayout innerInnerFilterItem = (LinearLayout) innerInnerFilterValues.getChildAt(m);
                                    CheckBox currentCheckbox = (CheckBox) innerInnerFilterItem.getChildAt(0);
                                    noChecked = currentCheckbox.isChecked() ? true : noChecked;
                                }
                                if (noChecked) {
                                    tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                    tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                } else {
                                    tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                    tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                }

                                if (main_filters.containsKey(filterCodeByLabel.get(tempFilterTag1.getText().toString()))) {
                                    ArrayList<String> tempMainFilterVal = main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                    tempMainFilterVal.remove(((TextView) ((LinearLayout) check.getParent()).getChildAt(1)).getText().toString() + "#" + check.getText().toString());
                                    main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMainFilterVal);
                                    if (main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString())).size() <= 0) {
                                        main_filters.remove(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                    }
                                }

                            }

                        }
                    });
                } // valuesLoop

                filtervalues.addView(tempFilterValues);
                outerFilterPending = false;

            } else {
                if (main_filters.containsKey(attCode)) {
                    tempFilterTag1.setBackgroundResource(R.drawable.filter_selected_text);
                    tempFilterTag1.setTextColor(getResources().getColor(R.color.dash_b2b));
                } else {
                    tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.darker_gray));
                    tempFilterTag1.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // The tag shows the label while the hidden view keeps the code. A code with no label
            // entry leaves the tag without text.
            tempFilterKey1.setText(attCode);
            tempFilterTag1.setText(filterLabelByCode.get(attCode));

            LinearLayout tempFilterLayout1 = new LinearLayout(this);
            tempFilterLayout1.setBackgroundColor(getResources().getColor(R.color.border));
            tempFilterLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

            tempFilterContainer1.addView(tempFilterTag1, 0);
            tempFilterContainer1.addView(tempFilterLayout1, 1);
            tempFilterContainer1.addView(tempFilterKey1, 2);
            filtertags.addView(tempFilterContainer1);
            filtertags.setWeightSum(filterOptionsByAttribute.size());
            final TextView tempFilterTag10 = tempFilterTag1;

            // A tag tap scrolls the panel to the top and restyles every unselected tag: the tapped
            // one light and the others darker, while selected tags keep their highlight. It then
            // rebuilds the checkbox list for the tapped attribute.
            tempFilterTag10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filterscroll.scrollTo(0, 0);
                    String eachTagValue = filterCodeByLabel.get(tempFilterTag10.getText().toString());


                    LinearLayout innerFiltertags = (LinearLayout) ((LinearLayout) tempFilterTag10.getParent()).getParent();
                    int innerFiltertagsChildCount = innerFiltertags.getChildCount();
                    for (int k = 0; k <= innerFiltertagsChildCount - 1; k++) {
                        LinearLayout innerFilterItem = (LinearLayout) innerFiltertags.getChildAt(k);
                        TextView currentFilterTag = (TextView) innerFilterItem.getChildAt(0);
                        if (!main_filters.containsKey(filterCodeByLabel.get(currentFilterTag.getText().toString()))) {
                            if (eachTagValue.equals(filterCodeByLabel.get(currentFilterTag.getText().toString()))) {
                                currentFilterTag.setBackgroundColor(getResources().getColor(R.color.white));
                                currentFilterTag.setTextColor(getResources().getColor(R.color.gray_dark));
                            } else {
                                currentFilterTag.setTextColor(getResources().getColor(R.color.black));
                                currentFilterTag.setBackgroundColor(getResources().getColor(R.color.darker_gray));
                            }
                        }
                    }

                    // Both branches replace filtervalues with the tapped attribute's options. The
                    // first tap after a reset goes through this branch and clears the flag.
                    if (innerFilterPending) {
                        if (filtervalues.getChildCount() > 0) {
                            filtervalues.removeAllViewsInLayout();
                        }

                        // filter values
                        LinearLayout tempFilterValues = new LinearLayout(WholeSaleProductListingActivity.this);
                        tempFilterValues.requestFocus();
                        tempFilterValues.setOrientation(LinearLayout.VERTICAL);

                        // valuesLoop
                        for (Map.Entry<String, String> innerFilterItem : filterOptionsByAttribute.get(filterCodeByLabel.get(tempFilterTag10.getText().toString())).entrySet()) {
                            String optCode = String.valueOf(innerFilterItem.getKey());
                            String optValue = String.valueOf(innerFilterItem.getValue());

                            // key & value wrapper
                            LinearLayout tempFilterValItem = new LinearLayout(WholeSaleProductListingActivity.this);
                            tempFilterValItem.setOrientation(LinearLayout.HORIZONTAL);

                            CheckBox tempFilterValue1 = new CheckBox(WholeSaleProductListingActivity.this);
                            tempFilterValue1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            Resources res = Resources.getSystem();
                            int id = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                            tempFilterValue1.setButtonDrawable(0);

                            tempFilterValue1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_wholesale_custom, 0);
                            tempFilterValue1.setCompoundDrawablePadding(16);
                            tempFilterValue1.setText(optValue);
                            tempFilterValue1.setPadding(8, 0, 8, 0);

                            // The same order applies here: the state is restored before the
                            // listener is attached, so building the list does not change
                            // main_filters.
                            if (containskeyalready(optValue, filterCodeByLabel.get(tempFilterTag1.getText().toString()), optCode)) {
                                tempFilterValue1.setChecked(true);
                            } else {
                                tempFilterValue1.setChecked(false);
                            }

                            TextView tempFilterValKey1 = new TextView(WholeSaleProductListingActivity.this);
                            tempFilterValKey1.setText(optCode);
                            tempFilterValKey1.setVisibility(View.GONE);

                            tempFilterValItem.addView(tempFilterValue1, 0);
                            tempFilterValItem.addView(tempFilterValKey1, 1);

                            tempFilterValues.addView(tempFilterValItem);

                            tempFilterValue1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton check, boolean isChecked) {
                                    if (isChecked) {
                                        tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                        tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                        if (main_filters.size() > 0) {
                                            if (main_filters.containsKey(filterCodeByLabel.get(tempFilterTag1.getText().toString()))) {
                                                TextView tempValueText = (TextView) ((LinearLayout) check.getParent()).getChildAt(1);
                                                ArrayList<String> tempMapVal = main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                                if (!tempMapVal.contains(tempValueText.getText().toString() + "#" + check.getText().toString())) {
                                                    tempMapVal.add(tempValueText.getText().toString() + "#" + check.getText().toString());
                                                    main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapVal);
                                                }
                                            } else {
                                                ArrayList<String> tempMapValue = new ArrayList<String>();
                                                TextView tempValueText = (TextView) ((LinearLayout) check.getParent()).getChildAt(1);
                                                tempMapValue.add(tempValueText.getText().toString() + "#" + check.getText().toString());
                                                main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                            }
                                        } else {
                                            ArrayList<String> tempMapValue = new ArrayList<String>();
                                            TextView tempValueText = (TextView) ((LinearLayout) check.getParent()).getChildAt(1);
                                            tempMapValue.add(tempValueText.getText().toString() + "#" + check.getText().toString());
                                            main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                        }
                                    } else {
                                        LinearLayout innerInnerFilterValues = (LinearLayout) ((LinearLayout) check.getParent()).getParent();
                                        int innerInnerFiterValuesChildCount = innerInnerFilterValues.getChildCount();
                                        boolean noChecked = false;
                                        for (int m = 0; m <= innerInnerFiterValuesChildCount - 1; m++) {
                                            LinearLayout innerInnerFilterItem = (LinearLayout) innerInnerFilterValues.getChildAt(m);
                                            CheckBox currentCheckbox = (CheckBox) innerInnerFilterItem.getChildAt(0);
                                            noChecked = currentCheckbox.isChecked() ? true : noChecked;
                                        }
                                        if (noChecked) {
                                            tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                            tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                        } else {
                                            tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                            tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                        }

                                        if (main_filters.containsKey(filterCodeByLabel.get(tempFilterTag1.getText().toString()))) {
                                            ArrayList<String> tempMainFilterVal = main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                            tempMainFilterVal.remove(((TextView) ((LinearLayout) check.getParent()).getChildAt(1)).getText().toString() + "#" + check.getText().toString());
                                            main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMainFilterVal);
                                            if (main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString())).size() <= 0) {
                                                main_filters.remove(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                            }
                                        }
                                    }
                                }
                            });

                        } // valuesLoop
                        filtervalues.addView(tempFilterValues);
                        innerFilterPending = false;

                    } else {

                        // Every tap after the first takes this branch.
                        filtervalues.removeAllViewsInLayout();

                        LinearLayout tempFilterValues = new LinearLayout(WholeSaleProductListingActivity.this);
                        tempFilterValues.setOrientation(LinearLayout.VERTICAL);
                        for (Map.Entry<String, String> innerFilterItem : filterOptionsByAttribute.get(filterCodeByLabel.get(tempFilterTag10.getText().toString())).entrySet()) {
                            String optCode = String.valueOf(innerFilterItem.getKey());
                            String optValue = String.valueOf(innerFilterItem.getValue());
                            LinearLayout tempFilterValItem = new LinearLayout(WholeSaleProductListingActivity.this);
                            tempFilterValItem.setOrientation(LinearLayout.HORIZONTAL);

                            CheckBox tempFilterValue = new CheckBox(WholeSaleProductListingActivity.this);
                            tempFilterValue.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            Resources res = Resources.getSystem();
                            int id = res.getIdentifier("btn_check_holo_light", "drawable", "android");
                            tempFilterValue.setButtonDrawable(0);
                            tempFilterValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkbox_wholesale_custom, 0);
                            tempFilterValue.setCompoundDrawablePadding(16);


                            tempFilterValue.setPadding(8, 0, 8, 0);
                            tempFilterValue.setText(optValue);
                            if (containskeyalready(optValue, filterCodeByLabel.get(tempFilterTag10.getText().toString()), optCode)) {
                                tempFilterValue.setChecked(true);
                            } else {
                                tempFilterValue.setChecked(false);
                            }

                            TextView tempFilterValKey = new TextView(WholeSaleProductListingActivity.this);


                            tempFilterValKey.setText(optCode);
                            tempFilterValKey.setVisibility(View.GONE);
                            tempFilterValItem.addView(tempFilterValue, 0);
                            tempFilterValItem.addView(tempFilterValKey, 1);
                            tempFilterValItem.requestFocus();
                            tempFilterValues.addView(tempFilterValItem);

                            // On check, the entry is added to the attribute's list, and the list
                            // is created when missing. On uncheck, the entry is removed and an
                            // emptied list is dropped.
                            tempFilterValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton check, boolean isChecked) {
                                    if (isChecked) {
                                        tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                        tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                        if (main_filters.size() > 0) {
                                            if (main_filters.containsKey(filterCodeByLabel.get(tempFilterTag1.getText().toString()))) {
                                                ArrayList<String> tempMapValue = main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                                tempMapValue.add(((TextView) ((LinearLayout) check.getParent()).getChildAt(1)).getText().toString() + "#" + check.getText().toString());
                                                main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                            } else {
                                                ArrayList<String> tempMapValue = new ArrayList<String>();
                                                tempMapValue.add(((TextView) ((LinearLayout) check.getParent()).getChildAt(1)).getText().toString() + "#" + check.getText().toString());
                                                main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                            }
                                        } else {
                                            ArrayList<String> tempMapValue = new ArrayList<String>();
                                            tempMapValue.add(((TextView) ((LinearLayout) check.getParent()).getChildAt(1)).getText().toString() + "#" + check.getText().toString());
                                            main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMapValue);
                                        }
                                    } else {
                                        LinearLayout innerInnerFilterValues = (LinearLayout) ((LinearLayout) check.getParent()).getParent();
                                        int innerInnerFiterValuesChildCount = innerInnerFilterValues.getChildCount();
                                        boolean noChecked = false;
                                        for (int m = 0; m <= innerInnerFiterValuesChildCount - 1; m++) {
                                            LinearLayout innerInnerFilterItem = (LinearLayout) innerInnerFilterValues.getChildAt(m);
                                            CheckBox currentCheckbox = (CheckBox) innerInnerFilterItem.getChildAt(0);
                                            noChecked = currentCheckbox.isChecked() ? true : noChecked;
                                        }
                                        if (noChecked) {
                                            tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                            tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                        } else {
                                            tempFilterTag1.setBackgroundColor(getResources().getColor(R.color.white));
                                            tempFilterTag1.setTextColor(getResources().getColor(R.color.gray_dark));
                                        }
                                        if (main_filters.containsKey(filterCodeByLabel.get(tempFilterTag1.getText().toString()))) {
                                            ArrayList<String> tempMainFilterVal = main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                            tempMainFilterVal.remove(((TextView) ((LinearLayout) check.getParent()).getChildAt(1)).getText().toString() + "#" + check.getText().toString());
                                            main_filters.put(filterCodeByLabel.get(tempFilterTag1.getText().toString()), tempMainFilterVal);
                                            if (main_filters.get(filterCodeByLabel.get(tempFilterTag1.getText().toString())).size() <= 0) {
                                                main_filters.remove(filterCodeByLabel.get(tempFilterTag1.getText().toString()));
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        filtervalues.addView(tempFilterValues);
                    }
                }
            });
        }
        // Stores the map into MyApplication, which matters when the application had none and a new
        // map was created above.
        app.setMain_filters(main_filters);
    }
    /**
     * Returns true when the option's "code#label" entry is listed in main_filters under
     * filtercode. The argument order is label, then attribute code, then option code. Example:
     * with {"color": ["12#Red"]}, ("Red", "color", "12") gives true and ("Red", "size", "12")
     * gives false.
     */
    public boolean containskeyalready(String optval, String filtercode, String optcode) {
        boolean isAdded = false;
        if (main_filters.size() > 0) {
            if (main_filters.containsKey(filtercode)) {
                String testValue = optcode + "#" + optval;
                ArrayList<String> tempMap = main_filters.get(filtercode);
                if (tempMap.contains(testValue)) {
                    isAdded = true;
                }

            }
        }
        return isAdded;
    }

    /**
     * Drops every filter and sort selection. When any options were selected, it also empties the
     * loaded list and requests page 1 without the loader. With none selected it only resets state,
     * so callApi's failure path triggers at most one unfiltered retry.
     */
    public void clearFilter() {
        if (app.getMain_filters() != null) {
            main_filters = app.getMain_filters();
        } else {
            main_filters = new HashMap<String, ArrayList<String>>();
        }
        if (main_filters.size() > 0) {
            filterStateU = "";
            filterStateV = "";
            filterStateW = "";
            filterStateX = "";
            order = "";
            dir = "";
            app.setSelecteddir("");
            app.setSelectedorder("");
            // When main_filters came from app, this clears the application's map in place.
            main_filters.clear();
            multiFilterJson = new JSONObject();
            mProductList.clear();
            pageNumber = 1;
            callApi(pageNumber, false);
        } else {
            filterStateU = "";
            filterStateV = "";
            filterStateW = "";
            filterStateX = "";
            order = "";
            dir = "";
            app.setSelecteddir("");
            app.setSelectedorder("");
            main_filters.clear();
            multiFilterJson = new JSONObject();
        }
    }

    /**
     * Opens the detail screen for the product at position in mProductList, the same list the
     * adapter was built on.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WholeSaleProductDetailActivity.class);
        intent.putExtra("prod_id", mProductList.get(position).getProduct_id());
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * A single handler for all five filter tabs and the result count, attached through the view
     * binder.
     */
    @OnClick({R.id.tv_filter_by, R.id.tv_filter_near, R.id.tv_filter_affi, R.id.tv_filter_sort, R.id.tv_filter_offer, R.id.total_result_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_near:

                // Sets every build flag, so tapping "Filter by" after this rebuilds the panel.
                filterListPending = true;
                filterOpen = false;
                outerFilterPending = true;
                innerFilterPending = true;

                // The selections and sort are cleared in memory. multiFilterJson, which the
                // request sends, is reset only on the second tap.
                clearFilterData();
                clearSort();


                Utility.setTextViewDrawableColor(this,mTvFilterNear,R.color.dash_b2b);
                // getColor with a theme argument exists from API 23; older versions use the
                // one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTvFilterNear.setTextColor(getResources().getColor(R.color.dash_b2b, null));
                } else {
                    mTvFilterNear.setTextColor(getResources().getColor(R.color.dash_b2b));
                }

                Utility.setTextViewDrawableColor(this,mTvFilterBy,R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this,mTvFilterSort,R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this,mTvFilterAffi,R.color.filter_unsel);


                // The other tabs get the fixed unselected text color used throughout this class.
                mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterAffi.setTextColor(Color.parseColor("#8a8a8b"));

                // The first tap shuffles only the items already loaded, with no request. The
                // second tap asks for page 1 again in place of what is shown.
                if (!nearSorted) {
                    nearSorted = true;
                    Collections.shuffle(mProductList);
                    // setAdapter rebuilds the list over the shuffled items and returns to the
                    // saved scroll position.
                    setAdapter();
                } else {
                    nearSorted = false;
                    multiFilterJson = new JSONObject();
                    pageNumber = 1;
                    mProductList.clear();
                    callApi(pageNumber, true);
                }
                break;

            case R.id.tv_filter_by:
                // The action bar is hidden while the panel is open, and the panel's clear button
                // shows it again.
                getSupportActionBar().hide();
                Utils.ButtonClickEffect(view);
                applyandclear.setVisibility(View.VISIBLE);
                MyApplication._screenEnum = 1;
                filterOpen = true;
                // The panel is built only on the first tap after a reset; later taps leave the
                // views already built.
                if (filterListPending) {
                    listfilters();
                    filterListPending = false;
                }
                break;


            case R.id.tv_filter_sort:
                Utils.ButtonClickEffect(view);
                MyApplication._screenEnum = 1;
                sortDialog = new CustomBottomSheetDialogFragment();
                sortDialog.show(getSupportFragmentManager(), "Dialog");

                // DialogFragment.show() commits its transaction asynchronously, so the sort data
                // is passed 500 ms later through a handler on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sortDialog.setSortData(WholeSaleProductListingActivity.this, sortOptions, categoryId);
                    }
                }, 500);

                break;

            // The offer tab and the result count have no action.
            case R.id.tv_filter_offer:
                break;

            // Mirrors the near tab: the same reset, its own highlight, and its own
            // shuffle-then-reload toggle.
            case R.id.tv_filter_affi:
                filterListPending = true;
                filterOpen = false;
                outerFilterPending = true;
                innerFilterPending = true;

                clearFilterData();
                clearSort();


                Utility.setTextViewDrawableColor(this,mTvFilterAffi,R.color.dash_b2b);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTvFilterAffi.setTextColor(getResources().getColor(R.color.dash_b2b, null));
                } else {
                    mTvFilterAffi.setTextColor(getResources().getColor(R.color.dash_b2b));
                }

                Utility.setTextViewDrawableColor(this,mTvFilterNear,R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this,mTvFilterBy,R.color.filter_unsel);
                Utility.setTextViewDrawableColor(this,mTvFilterSort,R.color.filter_unsel);


                mTvFilterNear.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
                mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));


                if (!affiliateSorted) {
                    affiliateSorted = true;
                    Collections.shuffle(mProductList);
                    setAdapter();
                } else {
                    affiliateSorted = false;
                    multiFilterJson = new JSONObject();
                    pageNumber = 1;
                    mProductList.clear();
                    callApi(pageNumber, true);
                }
                break;

            case R.id.total_result_list:
                break;
        }
    }

    /**
     * Cycles the view mode and rebuilds the adapter so the new layout manager and item layout take
     * effect. The loaded list is kept.
     */
    @OnClick(R.id.imgType)
    public void onClickListType(View view) {

        Utils.ButtonClickEffect(view);
        updateView();
        setAdapter();

    }

    /**
     * Advances the ViewTag preference from 0 to 1, from 1 to 2, and from any other value to 0,
     * then sets the matching icon and viewType. Example: in two-column mode (1), a tap switches to
     * list mode (2).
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
     * Resets the instance sort fields that callApi sends, the static order and dir that the apply
     * button forwards, and the selections kept in MyApplication.
     */
    public void clearSort() {
        sortOrderField = "";
        sortDirection = "";
        sortCleared = false;
        order = "";
        dir = "";
        app.setSelecteddir("");
        app.setSelectedorder("");
    }

    /**
     * Highlights or greys the Filter by tab, and always greys the near, sort and affiliate tabs.
     * The offer tab is left as it is.
     */
    public void setFilterSelected(boolean isSelected) {
        if (isSelected) {
            Utility.setTextViewDrawableColor(this,mTvFilterBy,R.color.dash_b2b);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTvFilterBy.setTextColor(getResources().getColor(R.color.dash_b2b, null));
            } else {
                mTvFilterBy.setTextColor(getResources().getColor(R.color.dash_b2b));
            }
        } else {
            Utility.setTextViewDrawableColor(this,mTvFilterBy,R.color.filter_unsel);
            mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
        }
        Utility.setTextViewDrawableColor(this,mTvFilterNear,R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this,mTvFilterSort,R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this,mTvFilterAffi,R.color.filter_unsel);

        mTvFilterNear.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterAffi.setTextColor(Color.parseColor("#8a8a8b"));
    }

    /**
     * Highlights or greys the sort tab, and always greys the near, Filter by and affiliate tabs.
     * The offer tab is left as it is.
     */
    public void setSortSelected(boolean isSelected) {
        if (isSelected) {
            Utility.setTextViewDrawableColor(this,mTvFilterSort,R.color.dash_b2b);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTvFilterSort.setTextColor(getResources().getColor(R.color.dash_b2b, null));
            } else {
                mTvFilterSort.setTextColor(getResources().getColor(R.color.dash_b2b));
            }
        } else {
            Utility.setTextViewDrawableColor(this,mTvFilterSort,R.color.filter_unsel);
            mTvFilterSort.setTextColor(Color.parseColor("#8a8a8b"));
        }
        Utility.setTextViewDrawableColor(this,mTvFilterNear,R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this,mTvFilterBy,R.color.filter_unsel);
        Utility.setTextViewDrawableColor(this,mTvFilterAffi,R.color.filter_unsel);

        mTvFilterNear.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterBy.setTextColor(Color.parseColor("#8a8a8b"));
        mTvFilterAffi.setTextColor(Color.parseColor("#8a8a8b"));
    }

    /**
     * Only logs. onCreate never reads the saved bundle, so a recreated screen reloads page 1 from
     * the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.print("System out:::on saved instance");
    }
}
