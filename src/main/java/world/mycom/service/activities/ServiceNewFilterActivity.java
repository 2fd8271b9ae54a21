/*
 * Runs the service filter screen: two sliders for cashback and distance, two yes/no pairs,
 * single-choice lists for star rating and review date, and a category/subcategory picker. onCreate
 * inflates and binds the layout, clears the shared row selections, builds the list data in
 * loadData, wires the adapters and sliders, and last restores saved choices with
 * setDefaultFilterDataIfExist, or calls reset when nothing is saved. The choices live in plain
 * fields, in the selected flags of the StarsBean lists and in the two static row indexes. Done
 * copies them into submitFilter, stores it through ServiceFilterUtil under screenTitle, and
 * returns a result code chosen by that title. Close and back return without storing anything
 * themselves.
 */
package world.mycom.service.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.bv.commonlibrary.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import world.mycom.R;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.service.serviceutil.ServiceFilterUtil;
import world.mycom.shop.adapter.FilterMainCategoryAdapter;
import world.mycom.shop.adapter.FilterSubCategoryAdapter;
import world.mycom.shop.adapter.StarsAndDateReviewedAdapter;
import world.mycom.shop.shopmodel.StarsBean;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.util.DateReviewedFilter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;

// The selected rows are ShopNewFilterActivity's statics, which the shared category adapters read and
// write; onCreate sets both back to -1 before anything reads them. -1 means nothing selected.
import static world.mycom.shop.activity.ShopNewFilterActivity.main_category_selected_raw;
import static world.mycom.shop.activity.ShopNewFilterActivity.sub_category_selected_raw;

public class ServiceNewFilterActivity extends ServiceBaseActivity {
    @BindView(R.id.seekbarPrice)
    SeekBar seekBar_cashback;
    @BindView(R.id.txt_close_dialog)
    FancyTextview txt_close_dialog;
    @BindView(R.id.txt_reset_data)
    FancyTextview txt_reset_data;
    @BindView(R.id.txt_filter_cashback_value)
    FancyTextview mTxtCashBackValue;
    @BindView(R.id.seekbarDistance)
    SeekBar seekBar_distance;
    @BindView(R.id.txt_filter_distance_value)
    FancyTextview mTxtDistanceValue;
    @BindView(R.id.recycler_view_main_category)
    RecyclerView recycler_view_main_category;

    @BindView(R.id.txtNoRecord)
    FancyTextview mTxNoSubCategoryFound;


    @BindView(R.id.layout_main_category)
    LinearLayout linearLayout_main_category;

    @BindView(R.id.layout_sub_category)
    LinearLayout linearLayout_sub_category;
    
    

    @BindView(R.id.recycler_view_sub_category)
    RecyclerView recyclerView_sub_category;

    @BindView(R.id.recycler_view_stars)
    RecyclerView recyclerView_view_stars;

    @BindView(R.id.recycler_view_date_reviewed_new)
    RecyclerView recyclerView_date_reviewed;

    @BindView(R.id.txt_mycommember_yes)
    FancyTextview mTxtMycomMemberYes;
    @BindView(R.id.txt_mycommember_no)
    FancyTextview mTxtMycomMemberNO;


    @BindView(R.id.txt_open_now_yes)
    FancyTextview mTxtOpenNowYes;
    @BindView(R.id.txt_open_now_no)
    FancyTextview mTxtOpenNowNO;


    @BindView(R.id.txt_shop_filter_done)
    FancyTextview txtDone;


    /**
     * Replaced with a new adapter each time updateSubCategoryAdapter shows a list; stays null
     * until the first subcategory list appears.
     */
    FilterSubCategoryAdapter subCategoryAdapter = null;
    /**
     * Created only when showMainCategories is true, so it stays null otherwise.
     */
    FilterMainCategoryAdapter mainCategoryAdapter = null;


    /**
     * These mirror the two sliders through their change listeners; the starting distance of 20
     * matches the value reset restores.
     */
    int cashbackProgress = 0;
    int distanceProgress = 20;


    /**
     * A single bean is reused by Done and reset, so any value a run does not overwrite keeps
     * whatever an earlier step put there.
     */
    SubmitFilterBean submitFilter = new SubmitFilterBean();
    /**
     * Replaced by the "titleFromWhichScreen" extra; it serves as the storage key for saved filters
     * and picks the result code.
     */
    String screenTitle = FIlterEnum.DEFAULT.getTitle();
    /**
     * The id of the category to preselect when the main list is hidden; loadData compares it as a
     * string.
     */
    String categoryId3 = "";
    /**
     * Both choices use -1 for nothing chosen, 1 for yes and 0 for no.
     */
    int myComMemberChoice = -1;
    int openNowChoice = -1;

    /**
     * Read from the "flag" extra; true shows the main category grid, false preselects categoryId3
     * instead.
     */
    boolean showMainCategories = false;

    /**
     * Parsed from shared preferences in loadData; stays null when nothing is stored there.
     */
    ArrayList<ShopCategoryBean> mainCategories;


    ArrayList<StarsBean> starsItems = new ArrayList<>();
    /**
     * loadData fills this list in the order two weeks, month, year, all, so index 3 is the "all"
     * entry that reset and the restore fallback select.
     */
    ArrayList<StarsBean> dateReviewedItems = new ArrayList<>();


    @BindView(R.id.nextedscrollview_filter)
    NestedScrollView nestedScrollView;



    StarsAndDateReviewedAdapter starsAdapter = null;
    StarsAndDateReviewedAdapter dateReviewedAdapter = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter layout is inflated into the base activity's container with attachToRoot true,
        // and Butter Knife binds against that inflated view.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container_shop);
        View view = getLayoutInflater().inflate(
                R.layout.activity_service_new_filter, viewGroup, true);
        ButterKnife.bind(this, view);

        // Every step of setup sits in this try. getExtras returns null when the activity is
        // started without extras, and that exception, like any other, ends here as a toast showing
        // its message.
        try {

            filter = FIlterEnum.FILTER;

            Bundle extras = getIntent().getExtras();

            showMainCategories = extras.getBoolean("flag");
            screenTitle = extras.getString("titleFromWhichScreen");
            categoryId3 = extras.getString("categoryID");

            Utils.setEnlargeHitArea(txt_close_dialog);
            SpacesItemDecoration hs = new SpacesItemDecoration(10);

            MyCustomLayoutManager recyclerViewLayoutManager = new MyCustomLayoutManager(
                    ServiceNewFilterActivity.this, 3, 20000, 1, false);


            // Turning off the grid's own scrolling leaves all scrolling to the enclosing
            // NestedScrollView.
            recyclerViewLayoutManager.setScrollEnabled(false);
            recyclerView_sub_category.setLayoutManager(recyclerViewLayoutManager);
            recyclerView_sub_category.addItemDecoration(hs);
            // Stays hidden until a main category is chosen or restored.
            linearLayout_sub_category.setVisibility(View.GONE);

            // This must run before loadData, which may set main_category_selected_raw for the
            // preselected category; clearing it afterwards would lose that choice.
            main_category_selected_raw = -1;
            sub_category_selected_raw = -1;


            //loading data
            loadData();


            //initialize submit filter data to default value.
            SubmitFilterBean submitFilterBean = new SubmitFilterBean();
            // Each time the screen opens, a fresh default bean is stored under the DEFAULT title,
            // whatever screenTitle is.
            ServiceFilterUtil.storeDefaultFiltered(ServiceNewFilterActivity.this, FIlterEnum.DEFAULT.getTitle(), submitFilterBean);

            //Hiding address search and bottom layout.
            linAddressSearch.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);


            // These set the first labels from the field defaults; from then on the slider
            // listeners keep them current.
            mTxtDistanceValue.setText(distanceProgress + " " + getResources().getString(R.string.shop_km_mi_prefix));
            mTxtCashBackValue.setText(cashbackProgress + " " + "%");


            LinearLayoutManager linearLayoutManagerStarRating = new LinearLayoutManager(ServiceNewFilterActivity.this, LinearLayoutManager.VERTICAL, false);




            recyclerView_view_stars.setLayoutManager(linearLayoutManagerStarRating);
            recyclerView_view_stars.setHasFixedSize(true);



            // The adapter works directly on starsItems, so changes to the beans appear after
            // notifyDataSetChanged.
            starsAdapter = new StarsAndDateReviewedAdapter(starsItems, ServiceNewFilterActivity.this, 1, 4);
            recyclerView_view_stars.setAdapter(starsAdapter);
            recyclerView_view_stars.addItemDecoration(hs);


            starsAdapter.setOnItemClickListener(starsClickListener);

            LinearLayoutManager linearLayoutManagerDateReviewed = new LinearLayoutManager(ServiceNewFilterActivity.this, LinearLayoutManager.VERTICAL, false);;



            recyclerView_date_reviewed.setLayoutManager(linearLayoutManagerDateReviewed);
            recyclerView_date_reviewed.setHasFixedSize(true);

            // Only the date-reviewed list has nested scrolling turned off.
            recyclerView_date_reviewed.setNestedScrollingEnabled(false);

            dateReviewedAdapter = new StarsAndDateReviewedAdapter(dateReviewedItems, ServiceNewFilterActivity.this, 2, 4);
            recyclerView_date_reviewed.setAdapter(dateReviewedAdapter);
            recyclerView_date_reviewed.addItemDecoration(hs);


            dateReviewedAdapter.setOnItemClickListener(dateReviewedClickListener);


            // Each progress change is copied into cashbackProgress and shown with a percent sign,
            // for example 15 shows "15 %".
            seekBar_cashback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    cashbackProgress = progress;
                    mTxtCashBackValue.setText(cashbackProgress + " " + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the thumb shows the same text again from the stored value.
                    mTxtCashBackValue.setText(cashbackProgress + " " + "%");
                }
            });


            seekBar_distance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    distanceProgress = progress;
                    // A distance of 0 is never kept: dragging to 0 stores and shows 1, even though
                    // the bar itself sits at 0.
                    if (distanceProgress == 0) {
                        distanceProgress = 1;
                    }
                    mTxtDistanceValue.setText(distanceProgress + " " + getResources().getString(R.string.shop_km_mi_prefix));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The same 0-to-1 rule is applied again on release, so the label matches
                    // distanceProgress.
                    if (distanceProgress == 0) {
                        distanceProgress = 1;
                    }
                    mTxtDistanceValue.setText(distanceProgress + " " + getResources().getString(R.string.shop_km_mi_prefix));

                }
            });


            // This manager is created every time but only used when the main grid is shown.
            MyCustomLayoutManager mainCategoriesRecyclerViewLayoutManager = new MyCustomLayoutManager(
                    this, 3, 20000, 1, false);
            mainCategoriesRecyclerViewLayoutManager.setScrollEnabled(false);

            if (showMainCategories) {

                linearLayout_main_category.setVisibility(View.VISIBLE);

                recycler_view_main_category.setLayoutManager(mainCategoriesRecyclerViewLayoutManager);
                recycler_view_main_category.addItemDecoration(hs);
                // The adapter reads the list parsed in loadData, so loadData has to run before
                // this point.
                mainCategoryAdapter = new FilterMainCategoryAdapter(mainCategories, ServiceNewFilterActivity.this, 4);

                mainCategoryAdapter.setOnItemClickListener(mainCategoryClickListener);

                recycler_view_main_category.setAdapter(mainCategoryAdapter);

                // Subcategories stay hidden until a main category is clicked or a saved one is
                // restored.
                linearLayout_sub_category.setVisibility(View.GONE);


            } else {

                linearLayout_main_category.setVisibility(View.GONE);
            }

            // This runs last because it calls notifyDataSetChanged on the adapters created above,
            // or reset when nothing is saved.
            setDefaultFilterDataIfExist();

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, e.getMessage());
        }

    }







    /**
     * Builds five star items and four date-reviewed items, and parses the cached categories. When
     * the main grid is hidden, it also preselects the category whose id equals categoryId3 and
     * shows that category's children.
     */
    public void loadData() {

        //stars Item 1UP - 5UP
        StarsBean starsBean = new StarsBean(getResources().getString(R.string.shop_1up), 1.0f);
        StarsBean starsBean2 = new StarsBean(getResources().getString(R.string.shop_2up), 2.0f);
        StarsBean starsBean3 = new StarsBean(getResources().getString(R.string.shop_3up), 3.0f);
        StarsBean starsBean4 = new StarsBean(getResources().getString(R.string.shop_4up), 4.0f);
        StarsBean starsBean5 = new StarsBean(getResources().getString(R.string.shop_5up), 5.0f);

        starsItems.add(starsBean);
        starsItems.add(starsBean2);
        starsItems.add(starsBean3);
        starsItems.add(starsBean4);
        starsItems.add(starsBean5);


        //Date Reviewed Filter Data
        //WEEK,MONTH,YEAR,ALL
        StarsBean dateReviewedTwoWeeks = new StarsBean(getResources().getString(R.string.shop_last_two_weeks), DateReviewedFilter.WEEK.getTitle());
        StarsBean dateReviewedMonth = new StarsBean(getResources().getString(R.string.shop_last_month), DateReviewedFilter.MONTH.getTitle());
        StarsBean dateReviewedYear = new StarsBean(getResources().getString(R.string.shop_last_year), DateReviewedFilter.YEAR.getTitle());
        StarsBean dateReviewedAllTime = new StarsBean(getResources().getString(R.string.shop_all), DateReviewedFilter.ALL.getTitle());


        // The order here fixes the indexes: 0 two weeks, 1 month, 2 year, 3 all.
        dateReviewedItems.add(dateReviewedTwoWeeks);
        dateReviewedItems.add(dateReviewedMonth);
        dateReviewedItems.add(dateReviewedYear);
        dateReviewedItems.add(dateReviewedAllTime);

        //loading the categories
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<ShopCategoryBean>>() {
        }.getType();
        // A null value means no categories are cached, and mainCategories then stays null.
        if (MySharedPreference.getALLCategoriesData(this) != null) {
            mainCategories = gson.fromJson(MySharedPreference.getALLCategoriesData(this), listType);
        }


        //Without main categories, preselect the category passed in by id
        if (!showMainCategories) {
            linearLayout_main_category.setVisibility(View.GONE);
            // With no categories, or an empty list, the method returns without preselecting
            // anything, so both row indexes stay -1.
            if (mainCategories == null || mainCategories.size() == 0)
                return;


            for (int i = 0; i < mainCategories.size(); i++) {
                ShopCategoryBean shopCategoryBean = mainCategories.get(i);

                // Both sides are turned into strings so a numeric id can be compared with the
                // string extra; id 12 matches "12", while a null categoryId3 becomes "null" and
                // matches nothing.
                if (String.valueOf(shopCategoryBean.getCategoryId()).equals(String.valueOf(categoryId3))) {
                    updateSubCategoryAdapter(shopCategoryBean.getChilds(), false);
                    // Set after the children are shown; Done and setDefaultFilterDataIfExist read
                    // this index later.
                    main_category_selected_raw = i;
                    break;
                }
            }
        }


    }








    @Override
    protected void onStart() {
        super.onStart();
        // The slider drawables and the toolbar are applied again on every start, not only on the
        // first.
        seekBar_cashback.setThumb(getResources().getDrawable(R.drawable.seekbar_custom_thumb_service_filter));
        seekBar_cashback.setProgressDrawable(getResources().getDrawable(R.drawable.custom_seekbar_service_filter));


        seekBar_distance.setThumb(getResources().getDrawable(R.drawable.seekbar_custom_thumb_service_filter));
        seekBar_distance.setProgressDrawable(getResources().getDrawable(R.drawable.custom_seekbar_service_filter));
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
    }


    /**
     * The single click handler for all seven bound clickable views.
     */
    @OnClick({R.id.txt_close_dialog, R.id.txt_reset_data, R.id.txt_shop_filter_done, R.id.txt_mycommember_yes, R.id.txt_mycommember_no, R.id.txt_open_now_yes, R.id.txt_open_now_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_close_dialog:
                Utils.ButtonClickEffect(view);
                Intent intent = new Intent();
                // "call" false tells the caller the filter was closed without applying; Done sends
                // true.
                intent.putExtra("call", false);
                // LANDING returns code 180 and LiSTING returns 280; for any other title no result
                // is set, so the caller gets the platform's default canceled result.
                if (screenTitle.equals(FIlterEnum.LANDING.getTitle())) {
                    setResult(180, intent);
                } else if (screenTitle.equals(FIlterEnum.LiSTING.getTitle())) {
                    setResult(280, intent);
                }
                finish();
                break;

            case R.id.txt_reset_data:
                Utils.ButtonClickEffect(view);
                // Nothing is cleared until the user confirms in the dialog.
                showDialogForClear();
                break;


            case R.id.txt_shop_filter_done:
                Utils.ButtonClickEffect(view);

                Log.d("Done", "isMyComMember " + String.valueOf(myComMemberChoice));
                Log.d("Done", "isOpenNow " + String.valueOf(openNowChoice));

                Log.d("Done", "progressChangedCashBack " + String.valueOf(cashbackProgress));
                Log.d("Done", "progressChangedDistance " + String.valueOf(distanceProgress));


                //Get value of stars
                for (int i = 0; i < starsItems.size(); i++) {
                    StarsBean starsbean = starsItems.get(i);
                    if (starsbean.isSelected()) {
                        Log.d("Done", "starsbeanArrayList_stars " + starsbean.getTitle());
                        submitFilter.setStarsRatingValue(starsbean.getRatingValue());
                        break;
                    }
                }

                // The review date is chosen the same way, and if nothing is selected the earlier
                // value is kept.
                for (int i = 0; i < dateReviewedItems.size(); i++) {
                    StarsBean starsbean = dateReviewedItems.get(i);
                    if (starsbean.isSelected()) {
                        Log.d("Done", "starsbeanArrayList_stars " + starsbean.getDateReviewedValue());
                        submitFilter.setDateReviewed(String.valueOf(starsbean.getDateReviewedValue()));
                        break;
                    }
                }


                //for subcategories Selected ID
                if (main_category_selected_raw != -1) {
                    List<ShopSubCategoryBean> shopSubCategoryBeanList = mainCategories.get(main_category_selected_raw).getChilds();
                    for (int ii = 0; ii < shopSubCategoryBeanList.size(); ii++) {
                        ShopSubCategoryBean shopSubCategoryBean = shopSubCategoryBeanList.get(ii);
                        if (sub_category_selected_raw == ii) {
                            Log.d("Done", "SubCategory " + String.valueOf(shopSubCategoryBean.getSub_category_id()) + shopSubCategoryBean.getSub_category_id());
                            submitFilter.setSubCategoryID(String.valueOf(shopSubCategoryBean.getSub_category_id()));
                            break;
                        }
                    }
                }


                //for main categories
                for (int ii = 0; mainCategories != null && ii < mainCategories.size(); ii++) {
                    ShopCategoryBean shopCategoryBean = mainCategories.get(ii);
                    if (main_category_selected_raw == ii) {
                        Log.d("Done", "Main Category " + String.valueOf(shopCategoryBean.getCategoryId()));
                        submitFilter.setMainCategoryID(String.valueOf(shopCategoryBean.getCategoryId()));
                        break;
                    }
                }



                //Filling the final bean data object before we store it.
                submitFilter.setCashback(String.valueOf(cashbackProgress));
                submitFilter.setDistance(String.valueOf(distanceProgress));
                submitFilter.setIsMyComMember(myComMemberChoice);
                submitFilter.setIsOpenNow(openNowChoice);

                // Stored under screenTitle, which is the key setDefaultFilterDataIfExist uses to
                // read it back.
                ServiceFilterUtil.storeFilterDataifNotExist(ServiceNewFilterActivity.this, screenTitle, submitFilter, showMainCategories);


                intent = new Intent();
                intent.putExtra("call", true);

                if (screenTitle.equals(FIlterEnum.LANDING.getTitle())) {
                    setResult(180, intent);
                } else if (screenTitle.equals(FIlterEnum.LiSTING.getTitle())) {
                    setResult(280, intent);
                }
                finish();
                break;


            case R.id.txt_mycommember_yes:
                // Index 1 means the member pair and index 2 the open-now pair.
                enableYesButtonByIndex(1);
                break;

            case R.id.txt_mycommember_no:
                enableNoButtonByIndex(1);
                break;

            case R.id.txt_open_now_yes:
                enableYesButtonByIndex(2);
                break;

            case R.id.txt_open_now_no:
                enableNoButtonByIndex(2);
                break;

            default:
                break;
        }
    }


    /**
     * Shows the subcategory section with a new adapter for the given list; scrollToRow asks for a
     * scroll to the list once it has been laid out.
     */
    public void updateSubCategoryAdapter(List<ShopSubCategoryBean> shopSubCategoryBeanList,boolean scrollToRow) {
        linearLayout_sub_category.setVisibility(View.VISIBLE);
        // For a null list the section becomes visible but keeps the previous adapter and
        // visibility.
        if (shopSubCategoryBeanList != null) {

            // An empty list still replaces the adapter, so old rows disappear, and the no-record
            // text is shown in place of the list.
            if (shopSubCategoryBeanList.size() == 0) {
                //Fancy Textview to show no subcategory is available.
                subCategoryAdapter = new FilterSubCategoryAdapter(shopSubCategoryBeanList, ServiceNewFilterActivity.this, 4);
                recyclerView_sub_category.setAdapter(subCategoryAdapter);
                mTxNoSubCategoryFound.setVisibility(View.VISIBLE);
                recyclerView_sub_category.setVisibility(View.GONE);

            } else {
                subCategoryAdapter = new FilterSubCategoryAdapter(shopSubCategoryBeanList, ServiceNewFilterActivity.this, 4);
                recyclerView_sub_category.setAdapter(subCategoryAdapter);
                mTxNoSubCategoryFound.setVisibility(View.GONE);
                recyclerView_sub_category.setVisibility(View.VISIBLE);


                //scroll to the clicked row.

                if(scrollToRow){
                    // The scroll happens only when the main grid is shown. Posting it 100 ms later
                    // lets the new rows lay out before scrollToView measures the offset.
                    if(showMainCategories){
                        nestedScrollView.postDelayed(new Runnable(){

                            public void run() {
                                scrollToView(nestedScrollView,recyclerView_sub_category);
                            }
                        }, 100L);
                    }
                }
            }

        }
    }



    /**
     * Scrolls vertically to the top of view, measured in the scroll view's own coordinates.
     */
    private void scrollToView(NestedScrollView scrollView, View view) {
        Point childOffset = new Point();
        getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
        scrollView.smoothScrollTo(0, childOffset.y);
    }



    /**
     * Used recursively to aggregate the deep child offset
     **/
    private void getDeepChildOffset(ViewGroup mainParent, ViewParent parent, View child, Point accumulatedOffset) {
        // view must be a descendant of mainParent, because the walk only stops once it reaches it.
        ViewGroup parentGroup = (ViewGroup) parent;
        // Each step adds the child's position inside its parent; for example, a list at top 300
        // inside a layout at top 500 gives y = 800.
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        // The recursion moves up one level, with the parent becoming the child.
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }



    /**
     * After 100 ms, takes the list's rectangle in its parent's coordinates and asks the scroll
     * view to bring it on screen; false requests a smooth rather than an immediate scroll.
     */
    private void scrollToRow(NestedScrollView nestedScrollView, RecyclerView recyclerView){
        nestedScrollView.postDelayed(new Runnable(){
            public void run(){
                Rect referenceBorderRect = new Rect();
                recyclerView.getHitRect(referenceBorderRect);
                nestedScrollView.requestChildRectangleOnScreen(recyclerView, referenceBorderRect, false);
            }
        }, 100L);
    }


    /**
     * Single choice: the clicked row is selected and every other row cleared; clicking the
     * selected row again leaves it selected.
     */
    StarsAndDateReviewedAdapter.OnItemClickListener starsClickListener = new StarsAndDateReviewedAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            for (int i = 0; i < starsItems.size(); i++) {
                StarsBean starsbean = (StarsBean) starsItems.get(i);
                if (i == position) {
                    starsbean.setSelected(true);
                } else {
                    starsbean.setSelected(false);
                }
                // The same bean object is written back to its own slot.
                starsItems.set(i, starsbean);
            }
            starsAdapter.notifyDataSetChanged();

        }
    };

    /**
     * The same single-choice rule is applied to the review-date rows.
     */
    StarsAndDateReviewedAdapter.OnItemClickListener dateReviewedClickListener = new StarsAndDateReviewedAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            for (int i = 0; i < dateReviewedItems.size(); i++) {
                StarsBean starsbean = (StarsBean) dateReviewedItems.get(i);
                if (i == position) {
                    starsbean.setSelected(true);
                } else {
                    starsbean.setSelected(false);
                }
                dateReviewedItems.set(i, starsbean);
            }
            dateReviewedAdapter.notifyDataSetChanged();

        }
    };


    /**
     * Shows the children of the clicked category and scrolls to them.
     */
    FilterMainCategoryAdapter.OnItemClickListener mainCategoryClickListener = new FilterMainCategoryAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            ShopCategoryBean shopCategoryBean = mainCategories.get(position);

            // The subcategory index is cleared before the new adapter is built, so no row of the
            // new list starts out selected.
            sub_category_selected_raw = -1;
            updateSubCategoryAdapter(shopCategoryBean.getChilds(), true);

        }
    };


    /**
     * Asks for confirmation; only OK calls reset, and Cancel just closes the dialog.
     */
    public void showDialogForClear() {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this, R.style.MyDialogTheme);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(
                getString(R.string.are_you_sure_reset_filter_data));
        alertDialogBuilder.setPositiveButton(getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        reset();
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Index 1 selects "yes" for the member pair and index 2 for the open-now pair, styling the
     * partner button as unselected; any other index does nothing.
     */
    public void enableYesButtonByIndex(int index) {
        if (index == 1) {

            myComMemberChoice = 1;
            mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
            mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.white));

            mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
            mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
        } else if (index == 2) {

            openNowChoice = 1;
            mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
            mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.white));

            mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
            mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * Works like enableYesButtonByIndex, but stores 0 and highlights the "no" button.
     */
    public void enableNoButtonByIndex(int index) {

        if (index == 1) {

            myComMemberChoice = 0;
            mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
            mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.white));

            mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
            mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
        } else if (index == 2) {

            openNowChoice = 0;
            mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
            mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.white));

            mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
            mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));


        }
    }


    /**
     * Puts every control and submitFilter back to its default, then stores the cleared bean under
     * screenTitle.
     */
    public void reset() {

        // setProgress fires the change listener when the value actually changes, which updates
        // cashbackProgress and its label.
        seekBar_cashback.setProgress(0);
        submitFilter.setCashback("0");


        // 20 matches the starting value of distanceProgress.
        seekBar_distance.setProgress(20);
        submitFilter.setDistance("20");


        myComMemberChoice = -1;
        mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
        mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));

        mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
        mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));

        openNowChoice = -1;
        mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
        mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));

        mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
        mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));

        // Both flags are stored as -1, meaning nothing chosen.
        submitFilter.setIsMyComMember(myComMemberChoice);
        submitFilter.setIsOpenNow(openNowChoice);


        //reset star rating
        for (int i = 0; i < starsItems.size(); i++) {
            StarsBean starsBean = starsItems.get(i);
            starsBean.setSelected(false);
            starsItems.set(i, starsBean);
        }
        starsAdapter.notifyDataSetChanged();
        // A rating of 0 matches none of the star items (1.0 to 5.0), so a later restore selects no
        // star.
        submitFilter.setStarsRatingValue(0f);

        //reset date reviewed
        for (int i = 0; i < dateReviewedItems.size(); i++) {
            StarsBean starsBean = dateReviewedItems.get(i);
            // Index 3 is the "all" entry, which matches the ALL value stored just below.
            if(i == 3){
                starsBean.setSelected(true);
            }else{
                starsBean.setSelected(false);
            }
            dateReviewedItems.set(i, starsBean);
        }
        submitFilter.setDateReviewed(DateReviewedFilter.ALL.getTitle());
        dateReviewedAdapter.notifyDataSetChanged();


        //reset categories
        if (showMainCategories) {
            submitFilter.setMainCategoryID("");
            submitFilter.setSubCategoryID("");

            if (mainCategoryAdapter != null) {
                main_category_selected_raw = -1;
                sub_category_selected_raw = -1;
                mainCategoryAdapter.notifyDataSetChanged();

            }

            if (recyclerView_sub_category.getVisibility() == View.VISIBLE) {
                recyclerView_sub_category.setVisibility(View.GONE);
            }
            linearLayout_sub_category.setVisibility(View.GONE);

        } else {
            submitFilter.setMainCategoryID(this.categoryId3);
            submitFilter.setSubCategoryID("");


            if (subCategoryAdapter != null) {
                sub_category_selected_raw = -1;
                subCategoryAdapter.notifyDataSetChanged();
            }

        }


        //setting flag to true from clearing filter
        submitFilter.setClearFlagHandler(true);
        submitFilter.setDefaultByApp(false);


        ServiceFilterUtil.clearstoreFilterDataifNotExist(ServiceNewFilterActivity.this, screenTitle, submitFilter);

        Log.d("Done", submitFilter.toString());

    }


    /**
     * Restores the saved filter for screenTitle into the controls and fields; when nothing is
     * saved it falls back to reset.
     */
    public void setDefaultFilterDataIfExist() {


        SubmitFilterBean saveFilterBean = ServiceFilterUtil.getSaveFilterBeanByTitle(ServiceNewFilterActivity.this, screenTitle);
        if (saveFilterBean != null) {

            Log.d("Done-Defualt", saveFilterBean.toString());

            // A value that is not numeric throws NumberFormatException; when this is called from
            // onCreate, that ends as a toast in its catch.
            int progressCashback = Integer.parseInt(saveFilterBean.getCashback());
            int progressDistance = Integer.parseInt(saveFilterBean.getDistance());
            int isMycomMember = saveFilterBean.getIsMyComMember();
            int isOpenNow = saveFilterBean.getIsOpenNow();


            // setProgress only fires the listeners when the value changes, so the labels are also
            // set directly below.
            seekBar_cashback.setProgress(progressCashback);
            seekBar_distance.setProgress(progressDistance);

            mTxtCashBackValue.setText(progressCashback + " " + "%");
            mTxtDistanceValue.setText(progressDistance + " " + getResources().getString(R.string.shop_km_mi_prefix));


            // A value other than -1, 1 or 0 leaves the field and both buttons as they were.
            if (isMycomMember == -1) {
                myComMemberChoice = -1;
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));

                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
            } else if (isMycomMember == 1) {
                myComMemberChoice = 1;
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.white));

                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isMycomMember == 0) {
                myComMemberChoice = 0;
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.white));


                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
            }

            if (isOpenNow == -1) {
                openNowChoice = -1;
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));

                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isOpenNow == 1) {
                openNowChoice = 1;
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.white));

                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isOpenNow == 0) {
                openNowChoice = 0;
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.service_filter_red_selected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.white));

                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.service_filter_red_unselected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
            }


            //star rating
            for (int i = 0; i < starsItems.size(); i++) {
                StarsBean starsBean = starsItems.get(i);
                // The float comparison selects the exact match, so a saved 3.0 selects the 3-up
                // item at index 2, while a saved 0 selects none.
                if (starsBean.getRatingValue() == saveFilterBean.getStarsRatingValue()) {
                    starsBean.setSelected(true);
                } else {
                    starsBean.setSelected(false);
                }
                starsItems.set(i, starsBean);
            }
            starsAdapter.notifyDataSetChanged();

            //Date Reviewed
            boolean isFound = false;
            for (int i = 0; i < dateReviewedItems.size(); i++) {
                StarsBean starsBean = dateReviewedItems.get(i);
                if(starsBean.getDateReviewedValue().equals(saveFilterBean.getDateReviewed())){
                    starsBean.setSelected(true);
                    isFound = true;

                }else{
                    starsBean.setSelected(false);
                }
                dateReviewedItems.set(i, starsBean);
            }

            // When no stored date matches, index 3, the "all" entry, is selected.
            if(!isFound){
                //date reviewed filter does not exist
                StarsBean starsBean = dateReviewedItems.get(3);
                starsBean.setSelected(true);
                dateReviewedItems.set(3, starsBean);
            }
            dateReviewedAdapter.notifyDataSetChanged();



            // The main grid is restored by parsing the saved main id and looking it up; an empty
            // id matches nothing.
            if (showMainCategories) {

                //restore main category data and its child
                for (int i = 0; mainCategories != null && i < mainCategories.size(); i++) {
                    ShopCategoryBean shopCategoryBean = mainCategories.get(i);
                    if (!saveFilterBean.getMainCategoryID().equals("")) {
                        if (shopCategoryBean.getCategoryId() == Integer.parseInt(saveFilterBean.getMainCategoryID())) {
                            main_category_selected_raw = i;

                            mainCategoryAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                // If no category matched, the method returns here and the subcategory section
                // stays hidden.
                if (main_category_selected_raw == -1) {
                    return;
                }

                ShopCategoryBean shopCategoryBean = mainCategories.get(main_category_selected_raw);
                // A category without children also ends here, and its section is never shown.
                if (shopCategoryBean.getChilds() == null || shopCategoryBean.getChilds().size() == 0) {
                    return;
                }


                // The adapter has to exist before the loop below calls notifyDataSetChanged on it.
                updateSubCategoryAdapter(shopCategoryBean.getChilds(), false);
                for (int a = 0; a < shopCategoryBean.getChilds().size(); a++) {
                    ShopSubCategoryBean shopSubCategoryBean = shopCategoryBean.getChilds().get(a);
                    if (!saveFilterBean.getSubCategoryID().equals("")) {
                        if (shopSubCategoryBean.getSub_category_id() == Integer.parseInt(saveFilterBean.getSubCategoryID())) {

                            sub_category_selected_raw = a;
                            subCategoryAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            } else {

                linearLayout_main_category.setVisibility(View.GONE);

                // The main index here comes from loadData's preselection of categoryId3.
                if (main_category_selected_raw != -1) {

                    ShopCategoryBean shopCategoryBean = mainCategories.get(main_category_selected_raw);
                    if (shopCategoryBean.getChilds() != null && shopCategoryBean.getChilds().size() != 0) {

                        updateSubCategoryAdapter(shopCategoryBean.getChilds(), false);
                        for (int a = 0; a < shopCategoryBean.getChilds().size(); a++) {
                            ShopSubCategoryBean shopSubCategoryBean = shopCategoryBean.getChilds().get(a);
                            if (!saveFilterBean.getSubCategoryID().equals("")) {
                                if (shopSubCategoryBean.getSub_category_id() == Integer.parseInt(saveFilterBean.getSubCategoryID())) {

                                    sub_category_selected_raw = a;
                                    subCategoryAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }


                // When this flag is set, the section is shown and the subcategory selection
                // restored just above is cleared.
                if (saveFilterBean.isDefaultFilterEnable()) {
                    linearLayout_sub_category.setVisibility(View.VISIBLE);
                    sub_category_selected_raw = -1;
                }

            }
        }
        else {
            // With nothing saved, reset restores the defaults and also stores a cleared bean.
            reset();
        }
    }


    /**
     * Returns code 180 with "call" false and finishes, whatever screenTitle is.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("call", false);
        setResult(180, intent);
        finish();
    }
}
