/*
 * Lists search results for a category, loads further pages as the user scrolls, and opens a detail
 * screen for a tapped item. Much of the state it uses is inherited from ServiceBaseActivity,
 * including the filter values, tab views, paging counters, fromScreen and callListingApi. This
 * class takes the category id from the intent and requests page 1 when location is enabled.
 * setListResult shows a page of results or a no-record message. Sort, nearby, location and
 * filter-screen results each reset to page 1 and request again.
 */
package world.mycom.service.activities;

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
import world.mycom.service.adapters.ServiceNewListAdapter;
import world.mycom.service.serviceutil.ServiceFilterUtil;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.OnSubmitFilterData;
import world.mycom.util.FIlterEnum;
import world.mycom.util.PrefKey;

/**
 * The filter-submit callback only logs the bean. Filter results are applied in onActivityResult
 * instead.
 */
public class ServiceNewListingActivity extends ServiceBaseActivity implements ServiceNewListAdapter.OnItemClickListener, OnSubmitFilterData {

    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    String searchKeyword = "", defaultId = "0";
    /**
     * Page index starting at 1. Every reset sets it to 1, and each load triggered by scrolling
     * adds 1.
     */
    int pageNumber = 1;
    /**
     * The list shown by the adapter. onItemClickList indexes into it by position.
     */
    ArrayList<ShopSeachResultBean> shopResults;
    private HttpFormRequest mAuth;
    private HttpJsonRequest mAuthTaskJSON;
    private LinearLayoutManager mLinearLayoutManager;
    private ServiceNewListAdapter serviceNewListAdapter;
    /**
     * Holds the most recently created instance for outside access; it is cleared when that
     * instance is destroyed.
     */
    static ServiceNewListingActivity instance = null;

    /**
     * Returns null before any instance is created or after the last one is destroyed.
     */
    public static ServiceNewListingActivity getActivityInstance(){
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because attachToRoot is true, the container is returned, and Butter Knife searches it.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View parentView = getLayoutInflater().inflate(R.layout.acitivity_new_shop_listing, contentFrameLayout, true);

        // Butterknife
        ButterKnife.bind(this, parentView);

        // Starts with no filter. Without extras, categoryId and tipologyId keep the values the
        // base activity already holds.
        filter = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            tipologyId = categoryId;
        }
        isNeedToDisplayCategory = false;
        fromScreen = FIlterEnum.LiSTING.getTitle();

        // Set before the first request so that outside callers can reach this screen.
        instance=this;
        mLinearLayoutManager = new LinearLayoutManager(this);

        // With location off, no request is made here and the list stays empty.
        // isLatlongPermissionDenied is cleared only when a location has been selected.
        if (Utils.isLocationEnabled(ServiceNewListingActivity.this)) {
            if (MyApplication.mSelLocationRoot != null)
                isLatlongPermissionDenied = false;
            callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
        }

        // Passes false, as onActivityResult does when no filter change is in effect.
        updateTab(R.id.tab_filter, false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Setup Toolbar Menu
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);

    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so an older instance being destroyed
        // cannot erase a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClickList(View view, int position) {
        // position indexes shopResults directly, which is the same list the adapter was built
        // with.
        Intent intent = new Intent(this, ServiceDetailsActivity.class);
        intent.putExtra("detail_data", shopResults.get(position));
        startActivity(intent);
    }

    private void setRecyclerViewAdapter() {
        // A null adapter marks the first call. Later calls rebuild the adapter over the latest
        // shopResults.
        boolean firstSetup = serviceNewListAdapter == null;
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        // The decoration and the scroll listener are added only on the first call.
        if (firstSetup) mRecyclerviewList.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        serviceNewListAdapter = new ServiceNewListAdapter(shopResults, this, 0);
        mRecyclerviewList.setAdapter(serviceNewListAdapter);
        serviceNewListAdapter.setOnItemClickListener(this);
        // Re-enables paging once a page is shown. The scroll listener clears the flag when it
        // requests the next page.
        loading = true;
        // Restores the first visible position recorded by the scroll listener, because setting a
        // new adapter loses the scroll position.
        mRecyclerviewList.scrollToPosition(pastVisiblesItems);
        if (firstSetup) mRecyclerviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    if (shopResults.size() < mTotalCount) {
                        // Example: with 5 rows visible, first visible position 15 and 20 items in
                        // the adapter, 5 + 15 >= 20 requests the next page, but only if fewer than
                        // mTotalCount results are held.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + pastVisiblesItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + mTotalCount);
                            // Cleared before the request so that further scroll events cannot send
                            // duplicate requests.
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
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

    public void setListResult(ArrayList<ShopSeachResultBean> shopResults, String message) {
        if (pageNumber == 1) this.shopResults = new ArrayList<ShopSeachResultBean>();
        this.shopResults = shopResults;
        // RecyclerView Adapter
        if (shopResults.size() > 0) {
            // A non-empty list rebuilds the adapter. An empty list hides the recycler view and
            // shows message in its place.
            setRecyclerViewAdapter();
        } else {
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(message);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void submitFilterData(SubmitFilterBean SubmitFilterBean) {
        // Only logs the submitted bean.
        android.util.Log.d("Data", SubmitFilterBean.toString());
    }

    /**
     * Restarts from page 1 using the current filter state in the base activity.
     */
    public void callApiAfterNearByClick() {
        pageNumber = 1;
        ServiceNewListingActivity.this.callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    public void callApiAfterLocationChange() {
        // Resets the nearby tab to off and tags it "0" before reloading from page 1.
        updateTab(R.id.tab_nearby, false);
        nearbyTab.setTag("0");
        pageNumber = 1;
        ServiceNewListingActivity.this.callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);

    }

    public void callApiAfterSortByClick() {
        pageNumber = 1;
        // The sort order comes from preferences. When Utils.isNotNull accepts it, the sort tab is
        // highlighted and tagged "1"; otherwise it is turned off and tagged "0".
        orderBy = Pref.getValue(this, PrefKey.KEY_LISTING_SORT, "");
        if (Utils.isNotNull(orderBy)) {
            updateTab(R.id.tab_sort, true);
            sortTab.setTag("1");
        } else {
            updateTab(R.id.tab_sort, false);
            sortTab.setTag("0");
        }
        ServiceNewListingActivity.this.callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 280 results whose extras carry a true "call" flag. A result
        // with a null intent is ignored.
        try {
            // A result with no intent is ignored.
            if (requestCode == 280 && data != null && data.getExtras().getBoolean("call")) {
                fromScreen = FIlterEnum.LiSTING.getTitle();
                // The filter is read from what was saved under the listing title, not from the
                // returned intent.
                SubmitFilterBean submitFilterBeanResult = ServiceFilterUtil.getSaveFilterBeanByTitle(this,FIlterEnum.LiSTING.getTitle());
                if (submitFilterBeanResult != null) {
                    // Tab state: a default filter turns it off, a changed filter turns it on, and
                    // neither turns it off.
                    if (submitFilterBeanResult.isDefaultFilterEnable()) {
                        updateTab(R.id.tab_filter, false);
                    } else if (submitFilterBeanResult.isAnythingChanged()) {
                        updateTab(R.id.tab_filter, true);
                    } else {
                        updateTab(R.id.tab_filter, false);
                    }
                    if (submitFilterBeanResult.isDefaultFilterEnable()) {
                        // Both branches copy rating, distance, category ids, cashback, review date
                        // and open status into base fields. isOpenNow 0 maps to "close", 1 to
                        // "open", and any other value to empty.
                        shopRating = String.valueOf(submitFilterBeanResult.getStarsRatingValue());
                        // A non-numeric distance throws here, after the rating is set. The catch
                        // below then skips the reload.
                        defaultDistance = Integer.parseInt(submitFilterBeanResult.getDistance());
                        tipologyId = submitFilterBeanResult.getMainCategoryID();
                        specialityId = submitFilterBeanResult.getSubCategoryID();
                        cashback = submitFilterBeanResult.getCashback();
                        reviewDate = submitFilterBeanResult.getDateReviewed();
                        if (submitFilterBeanResult.getIsOpenNow() == 0) {
                            shopStatus = "close";
                        } else if (submitFilterBeanResult.getIsOpenNow() == 1) {
                            shopStatus = "open";
                        } else {
                            shopStatus = "";
                        }
                        pageNumber = 1;
                        // A default filter triggers one reload only. The bean is marked
                        // default-by-app and saved, so a later result with the same saved bean
                        // sends no request.
                        if (!submitFilterBeanResult.isDefaultByApp()) {
                            submitFilterBeanResult.setDefaultByApp(true);
                            submitFilterBeanResult.setClearFlagHandler(false);
                            ServiceFilterUtil.onlySaveSubmitData(ServiceNewListingActivity.this, FIlterEnum.LiSTING.getTitle(), submitFilterBeanResult);
                            ServiceNewListingActivity.this.callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
                        }
                    } else if (submitFilterBeanResult.isAnythingChanged()) {
                        shopRating = String.valueOf(submitFilterBeanResult.getStarsRatingValue());
                        defaultDistance = Integer.parseInt(submitFilterBeanResult.getDistance());
                        tipologyId = submitFilterBeanResult.getMainCategoryID();
                        specialityId = submitFilterBeanResult.getSubCategoryID();
                        cashback = submitFilterBeanResult.getCashback();
                        reviewDate = submitFilterBeanResult.getDateReviewed();
                        if (submitFilterBeanResult.getIsOpenNow() == 0) {
                            shopStatus = "close";
                        } else if (submitFilterBeanResult.getIsOpenNow() == 1) {
                            shopStatus = "open";
                        } else {
                            shopStatus = "";
                        }
                        pageNumber = 1;
                        // A changed filter always reloads from page 1.
                        ServiceNewListingActivity.this.callListingApi("", fromScreen, pageNumber, true);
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
        // Removes the saved listing filter on leaving, so the next visit starts without it.
        ServiceFilterUtil.removeFilterBeanByTitle(this,FIlterEnum.LiSTING.getTitle());
        finish();
    }
}
