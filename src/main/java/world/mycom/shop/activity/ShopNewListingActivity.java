/*
 * Shows a paged list of shop search results for one category inside the shop base activity,
 * driving that base class's shared filter, paging and tab state. onCreate reads the category id,
 * marks the listing filter as current and, when location services are on, requests page 1 through
 * the inherited callListingApi. setListResult takes a result list and either builds the adapter or
 * shows the message in place of the list. A scroll listener requests the next page when the end of
 * the list is visible and more results remain. Sort, nearby, location and filter-screen results
 * each reset to page 1 and request again, and tapping a row opens the detail screen.
 */
package world.mycom.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.adapter.ShopNewListAdapter;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.OnSubmitFilterData;
import world.mycom.shop.shoputil.ShopFilterUtil;
import world.mycom.util.FIlterEnum;
import world.mycom.util.PrefKey;

public class ShopNewListingActivity extends ShopBaseActivity implements ShopNewListAdapter.OnItemClickListener, OnSubmitFilterData {
    /**
     * Static reference to the latest created instance, set in onCreate and cleared in onDestroy.
     */
    static ShopNewListingActivity instance;
    private HttpJsonRequest mAuthTaskJSON;
    private ShopNewListAdapter mAdapter;

    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;

    private LinearLayoutManager mLinearLayoutManager;

    ArrayList<ShopSeachResultBean> listingResults;

    private HttpFormRequest mAuth;

    String searchKeyword = "";
    String sortOrder = "0";
    /**
     * Starts at 1; every fresh query resets it to 1 and the scroll listener increments it by one
     * per extra page.
     */
    int pageNumber = 1;

    /**
     * Returns null before any onCreate and after the current instance's onDestroy, so callers must
     * check for null.
     */
    public static ShopNewListingActivity getActivityInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = findViewById(R.id.frame_container_shop);
        View contentView = getLayoutInflater().inflate(R.layout.acitivity_new_shop_listing, viewGroup, true);
        ButterKnife.bind(this, contentView);
        selectedFilter = null;

        Bundle bundle = this.getIntent().getExtras();
            if(bundle != null)
            {
                // Without extras, categoryId keeps its inherited value; tipologyId starts equal to
                // the category and filter results may later replace it.
                categoryId = bundle.getString("categoryId");
                tipologyId = categoryId;
            }

            isNeedToDisplayCategory = false;
            currentFilter = FIlterEnum.LiSTING.getTitle();

            instance = ShopNewListingActivity.this;

            mLinearLayoutManager = new LinearLayoutManager(this);

            // When location services are off, no request is made here and the list stays empty.
            if (Utils.isLocationEnabled(ShopNewListingActivity.this)) {
                // The permission-denied flag is cleared only when a selected location exists;
                // otherwise it keeps its inherited value.
                if (MyApplication.mSelLocationRoot != null) {
                    isLatlongPermissionDenied = false;
                }
                callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
            }

        // false is the value passed elsewhere in this class when no filter change is active.
        updateTab(R.id.tab_filter, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance being destroyed from clearing the reference
        // to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the adapter from the current listingResults on every call and scrolls back to
     * pastVisiblesItems, the first visible index saved by the scroll listener, so the view stays
     * near where the user was.
     */
    private void setRecyclerViewAdapter() {
        boolean firstSetup = mAdapter == null;
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        // The decoration and the scroll listener are added only on the first call.
        if (firstSetup) mRecyclerviewList.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopNewListAdapter(listingResults, ShopNewListingActivity.this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(ShopNewListingActivity.this);

        // Setting loading to true re-arms the pager, which the scroll listener switches off while
        // a page request is outstanding.
        loading = true;
        mRecyclerviewList.scrollToPosition(pastVisiblesItems);

        if (firstSetup) mRecyclerviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                if (loading) {
                    // Example: with 10 items loaded, 4 visible and the first visible at index 6, 4
                    // + 6 = 10 reaches the total, so page 2 is requested, but only if the 10
                    // results are fewer than mTotalCount.
                    if (listingResults.size() < mTotalCount) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            Log.error("System dialog_slide_out", "\n" + "visibleItemCount::: " + visibleItemCount + "\n" + "pastVisiblesItems::: " + pastVisiblesItems + "\n" + "totalItemCount::: " + totalItemCount + "\n" + "mTotalCount::: " + mTotalCount);
                            // Blocks further requests from repeated scroll events until the next
                            // setRecyclerViewAdapter call sets loading back to true.
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            pageNumber = pageNumber + 1;
                            callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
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
     * Replaces listingResults with resultList, which must not be null; a non-empty list rebuilds
     * the adapter, while an empty one shows message in place of the list.
     */
    public void setListResult(ArrayList<ShopSeachResultBean> resultList, String message) {
        if (pageNumber == 1) {
            listingResults = new ArrayList<ShopSeachResultBean>();
        }
        listingResults = resultList;
        if (listingResults.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(message);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void submitFilterData(SubmitFilterBean submitFilterBean) {
        android.util.Log.d("Data", submitFilterBean.toString());
    }

    public void callApiAfterNearByClick() {
        // Like the other callApiAfter methods, this restarts paging so the new query begins from
        // the first page.
        pageNumber = 1;
        callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    public void callApiAfterLocationChange() {
        // The tab's tag mirrors its state: "0" here, and in the sort handler "1" when a sort order
        // is saved and "0" when it is not.
        updateTab(R.id.tab_nearby, false);
        tabNearby.setTag("0");
        pageNumber = 1;
        callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    public void callApiAfterSortByClick() {
        pageNumber = 1;
        // The saved sort preference defaults to an empty string, which counts as no sort, so the
        // sort tab is drawn as unselected.
        orderBy = Pref.getValue(ShopNewListingActivity.this, PrefKey.KEY_LISTING_SORT, "");
        if (Utils.isNotNull(orderBy)) {
            updateTab(R.id.tab_sort, true);
            tabSort.setTag("1");
        } else {
            updateTab(R.id.tab_sort, false);
            tabSort.setTag("0");
        }
        callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only this request code, with extras carrying "call" set to true, is handled; any
            // other result is ignored.
            if (requestCode == 280 && data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                boolean isCall = bundle.getBoolean("call");
                if (isCall) {
                    currentFilter = FIlterEnum.LiSTING.getTitle();
                    // Reloads the filter saved under the listing title; when none is saved,
                    // nothing changes and no request is made.
                    SubmitFilterBean bean = ShopFilterUtil.getSaveFilterBeanByTitle(ShopNewListingActivity.this, FIlterEnum.LiSTING.getTitle());
                    if (bean != null) {
                        if (bean.isDefaultFilterEnable()) {
                            updateTab(R.id.tab_filter, false);
                        } else {
                            if (bean.isAnythingChanged()) {
                                updateTab(R.id.tab_filter, true);
                            } else {
                                updateTab(R.id.tab_filter, false);
                            }
                        }

                        // Copies the saved filter into the base class's query fields. isOpenNow 0
                        // gives "close", 1 gives "open", and any other value, for example 2, gives
                        // an empty status.
                        if (bean.isDefaultFilterEnable()) {
                            shopRating = String.valueOf(bean.getStarsRatingValue());
                            // parseInt throws NumberFormatException on a non-numeric distance such
                            // as an empty string; the catch below then skips the remaining
                            // assignments and the request, but shopRating has already been
                            // changed.
                            defaultDistance = Integer.parseInt(bean.getDistance());
                            tipologyId = bean.getMainCategoryID();
                            specialityId = bean.getSubCategoryID();
                            cashback = bean.getCashback();
                            reviewDate = bean.getDateReviewed();
                            if (bean.getIsOpenNow() == 0) {
                                shopStatus = "close";
                            } else if (bean.getIsOpenNow() == 1) {
                                shopStatus = "open";
                            } else {
                                shopStatus = "";
                            }
                            pageNumber = 1;
                            // A default filter triggers a request only the first time it arrives;
                            // it is then marked as applied by the app and saved, so later default
                            // results do not fetch again.
                            if (!bean.isDefaultByApp()) {
                                bean.setDefaultByApp(true);
                                bean.setClearFlagHandler(false);
                                ShopFilterUtil.onlySaveSubmitData(ShopNewListingActivity.this, FIlterEnum.LiSTING.getTitle(), bean);
                                callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
                            }
                        } else {
                            // A non-default filter fetches only when something changed;
                            // currentFilter was set to the listing title above, so it queries the
                            // same filter as the default branch.
                            if (bean.isAnythingChanged()) {
                                shopRating = String.valueOf(bean.getStarsRatingValue());
                                defaultDistance = Integer.parseInt(bean.getDistance());
                                tipologyId = bean.getMainCategoryID();
                                specialityId = bean.getSubCategoryID();
                                cashback = bean.getCashback();
                                reviewDate = bean.getDateReviewed();
                                if (bean.getIsOpenNow() == 0) {
                                    shopStatus = "close";
                                } else if (bean.getIsOpenNow() == 1) {
                                    shopStatus = "open";
                                } else {
                                    shopStatus = "";
                                }
                                pageNumber = 1;
                                callListingApi("", currentFilter, pageNumber, true);
                            }
                        }
                    }
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the saved listing filter on back, so the next time this screen opens it starts
        // without it.
        ShopFilterUtil.removeFilterBeanByTitle(ShopNewListingActivity.this, FIlterEnum.LiSTING.getTitle());
        finish();
    }


    @Override
    public void onItemClickList(View v, int position) {
        Intent itt = new Intent(ShopNewListingActivity.this, ShopNewDetailActivity.class);
        // sending shop detail object here
        itt.putExtra("detail_data", (ShopSeachResultBean) listingResults.get(position));
        startActivity(itt);
    }
}
