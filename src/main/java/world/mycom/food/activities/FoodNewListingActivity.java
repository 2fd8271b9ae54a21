/*
 * Lists food shops in a vertical RecyclerView, asks for further pages as the user scrolls to the
 * end, and opens a detail screen for a tapped item. Request state such as categoryId, tipologyId,
 * the filter values and the scroll counters are inherited fields that callListingApi reads
 * together with pageNumber. setListResult takes a page of results and a message and shows either
 * the list or the message. A static instance lets other screens reload the list after nearby,
 * location or sort changes, each of which restarts at page 1, and returning from a filter screen
 * with request code 280 copies the saved filter into the request fields before reloading.
 */
package world.mycom.food.activities;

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
import world.mycom.food.foodadapter.FoodNewListAdapter;
import world.mycom.food.foodutils.FoodFilterUtil;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.OnSubmitFilterData;
import world.mycom.util.FIlterEnum;
import world.mycom.util.PrefKey;

public class FoodNewListingActivity extends FoodBaseActivity implements FoodNewListAdapter.OnItemClickListener,OnSubmitFilterData {
    /*************    Binding views  ************/
    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;

    private LinearLayoutManager mLinearLayoutManager;
    private FoodNewListAdapter foodNewListAdapter;

    /**
     * Replaced as a whole by setListResult; onItemClickList indexes into it by adapter position.
     */
    ArrayList<ShopSeachResultBean> resultList;
    private HttpFormRequest mAuth;
    String searchText = "";
    String selectedCategoryId = "0";
    /**
     * Starts at 1, grows by one for each page the scroll listener asks for, and is reset to 1 by
     * every reload.
     */
    int pageNumber = 1;
    private HttpJsonRequest mAuthTaskJSON;

    /**
     * Holds the last created instance so other screens can call the reload methods. It is cleared
     * when that instance is destroyed.
     */
    static FoodNewListingActivity instance;

    /**
     * Returns null before any instance is created or after it has been destroyed, so callers must
     * check.
     */
    public static FoodNewListingActivity getActivityInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container_shop);
        View child = getLayoutInflater().inflate(R.layout.acitivity_new_shop_listing, viewGroup, true);
        ButterKnife.bind(this, child);
        filterEnum = null;
        //getting values from the bundle
        Bundle extras = getIntent().getExtras();
        // Without extras, categoryId and tipologyId keep their inherited values.
        if (extras != null) {
            categoryId = extras.getString("categoryId");
            tipologyId = categoryId;
        }
        isNeedToDisplayCategory = false;
        screenTitle = FIlterEnum.LiSTING.getTitle();
        instance = this;

        mLinearLayoutManager = new LinearLayoutManager(this);
        // The first page is requested only when location services are on; otherwise nothing is
        // loaded here. isLatlongPermissionDenied is cleared only when a selected location exists.
        if (Utils.isLocationEnabled(this)) {
            if (MyApplication.mSelLocationRoot != null) {
                isLatlongPermissionDenied = false;
            }
            callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
        }
        // The filter tab starts in its not-updated state.
        updateTab(R.id.tab_filter, false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only when it still points here, so a newer instance that registered itself before
        // this one was destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
    }


    private void setRecyclerViewAdapter() {
        // A null adapter means this is the first result shown since creation.
        boolean firstSetup = foodNewListAdapter == null;
        mTxtNoRecord.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        // Runs on every result, but the decoration and scroll listener are added only on the
        // first call.
        if (firstSetup) mRecyclerviewList.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        // A new adapter is built from the whole resultList each time, and scrollToPosition
        // restores the first visible position last recorded by the scroll listener, so the list
        // reopens near where the user was.
        foodNewListAdapter = new FoodNewListAdapter(resultList, this, 0);
        mRecyclerviewList.setAdapter(foodNewListAdapter);
        foodNewListAdapter.setOnItemClickListener(this);
        // Re-arms the scroll listener so it can ask for the next page.
        loading = true;
        mRecyclerviewList.scrollToPosition(pastVisiblesItems);
        // load the next page when the bottom of the list is reached

        if (firstSetup) mRecyclerviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // For example, with 20 items, 5 rows visible and the first at position 15, 5 +
                    // 15 >= 20 asks for the next page, but only while fewer than mTotalCount
                    // results are held.
                    if (resultList.size() < mTotalCount && (visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount
                                + "\npastVisiblesItems::: " + pastVisiblesItems
                                + "\ntotalItemCount::: " + totalItemCount
                                + "\nmTotalCount::: " + mTotalCount
                        );
                        // Disarms the listener so that further scroll events do not repeat the
                        // request before setRecyclerViewAdapter sets loading back to true.
                        loading = false;
                        Log.print("...", "Last Item Wow !");
                        pageNumber++;
                        callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
                    }

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void setListResult(ArrayList<ShopSeachResultBean> resultList1, String message) {
        // Whichever branch runs, resultList ends up as resultList1, so the screen shows exactly
        // the list passed in.
        if (pageNumber == 1) {
            resultList = new ArrayList<>();
        }
        resultList = resultList1;
        // An empty result hides the list and shows the given message instead.
        if (resultList.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(message);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void submitFilterData(SubmitFilterBean submitBeanData) {
        android.util.Log.d("Data", submitBeanData.toString());
    }

    public void callApiAfterNearByClick() {
        pageNumber = 1;
        callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    public void callApiAfterLocationChange() {
        // A location change clears the nearby tab's highlight and sets its tag to "0" before
        // reloading from page 1.
        updateTab(R.id.tab_nearby, false);
        tabNearby.setTag("0");
        pageNumber = 1;
        callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
    }

    public void callApiAfterSortByClick() {
        pageNumber = 1;
        //read the saved sort order
        orderBy = Pref.getValue(this, PrefKey.KEY_LISTING_SORT, "");
        // A saved sort order highlights the sort tab and tags it "1"; an empty one removes the
        // highlight and tags it "0".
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
            // Reloads only for request code 280 when the returned data carries "call" set to true.
            if (requestCode == 280) {
                if (data != null && data.getBooleanExtra("call", false)) {
                    screenTitle = FIlterEnum.LiSTING.getTitle();
                    SubmitFilterBean filterBean = FoodFilterUtil.getSaveFilterBeanByTitle(this, FIlterEnum.LiSTING.getTitle());
                    if (filterBean != null) {
                        //If the default filter is enabled the filter tab is shown as not updated
                        if (filterBean.isDefaultFilterEnable()) {
                            updateTab(R.id.tab_filter, false);
                        } else {
                            if (filterBean.isAnythingChanged()) {
                                updateTab(R.id.tab_filter, true);
                            } else {
                                updateTab(R.id.tab_filter, false);
                            }
                        }
                        // With the default filter, values are copied every time, but a request is
                        // sent only while isDefaultByApp is false; that flag is then set and
                        // saved, so later returns copy values without reloading.
                        if (filterBean.isDefaultFilterEnable()) {
                            shopRating = String.valueOf(filterBean.getStarsRatingValue());
                            defaultMaxDistance = Integer.parseInt(filterBean.getDistance());
                            tipologyId = filterBean.getMainCategoryID();
                            specialityId = filterBean.getSubCategoryID();
                            cashback = filterBean.getCashback();
                            reviewDate = filterBean.getDateReviewed();
                            // isOpenNow 0 maps to "close", 1 to "open", and any other value to an
                            // empty status.
                            if (filterBean.getIsOpenNow() == 0) {
                                shopStatus = "close";
                            } else if (filterBean.getIsOpenNow() == 1) {
                                shopStatus = "open";
                            } else {
                                shopStatus = "";
                            }

                            pageNumber = 1;
                            if (!filterBean.isDefaultByApp()) {
                                filterBean.setDefaultByApp(true);
                                filterBean.setClearFlagHandler(false);
                                FoodFilterUtil.onlySaveSubmitData(this, FIlterEnum.LiSTING.getTitle(), filterBean);
                                callListingApi("", FIlterEnum.LiSTING.getTitle(), pageNumber, true);
                            }
                        } else if (filterBean.isAnythingChanged()) {
                            shopRating = String.valueOf(filterBean.getStarsRatingValue());
                            defaultMaxDistance = Integer.parseInt(filterBean.getDistance());
                            tipologyId = filterBean.getMainCategoryID();
                            specialityId = filterBean.getSubCategoryID();
                            cashback = filterBean.getCashback();
                            reviewDate = filterBean.getDateReviewed();
                            if (filterBean.getIsOpenNow() == 0) {
                                shopStatus = "close";
                            } else if (filterBean.getIsOpenNow() == 1) {
                                shopStatus = "open";
                            } else {
                                shopStatus = "";
                            }

                            pageNumber = 1;
                            callListingApi("", screenTitle, pageNumber, true);
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            // A non-numeric distance ends processing here; only shopRating has been updated by
            // then, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the saved listing filter when leaving by back, so it is not read on the next
        // visit.
        FoodFilterUtil.removeFilterBeanByTitle(this, FIlterEnum.LiSTING.getTitle());
        finish();
    }

    @Override
    public void onItemClickList(View view, int position) {
        Intent intent1 = new Intent(this, FoodDetailsActivity.class);
        // Passes the bean at the tapped position to the detail screen as "detail_data".
        intent1.putExtra("detail_data", resultList.get(position));
        startActivity(intent1);
    }
}
