/*
 * Shows a filter screen for food results and turns the user's choices into a SubmitFilterBean.
 * onCreate inflates the layout into the base activity's frame container and binds the views. It
 * then builds fixed star-rating and date-reviewed option lists and parses categories from cached
 * JSON. Finally it restores the filter saved under the calling screen's title, or resets to
 * defaults when there is none. Selection state lives in fields (seekbar values, toggle states of
 * -1/0/1, selected flags on StarsBean items) and in two static row indices shared with the shop
 * filter screen. Done copies this state into the bean, stores it through FoodFilterUtil, and
 * finishes with call=true; close and back finish with call=false.
 */
package world.mycom.food.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import world.mycom.food.foodutils.FoodFilterUtil;
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSubCategoryBean;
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

public class FoodFilterActivity extends FoodBaseActivity {

    @BindView(R.id.seekbarPrice)
    SeekBar seekBar_cashback;
    @BindView(R.id.seekbarDistance)
    SeekBar seekBar_distance;
    @BindView(R.id.txt_filter_cashback_value)
    FancyTextview mTxtCashBackValue;
    @BindView(R.id.txt_filter_distance_value)
    FancyTextview mTxtDistanceValue;
    @BindView(R.id.txt_shop_filter_done)
    FancyTextview txtDone;
    @BindView(R.id.txt_mycommember_yes)
    FancyTextview mTxtMycomMemberYes;
    @BindView(R.id.txt_mycommember_no)
    FancyTextview mTxtMycomMemberNO;
    @BindView(R.id.txt_open_now_yes)
    FancyTextview mTxtOpenNowYes;
    @BindView(R.id.txt_open_now_no)
    FancyTextview mTxtOpenNowNO;

    @BindView(R.id.recycler_view_main_category)
    RecyclerView recycler_view_main_category;

    /**
     * Parsed from the cached categories JSON in loadData(). It stays null when nothing is cached,
     * and the Done handler then skips the main-category lookup.
     */
    ArrayList<ShopCategoryBean> mainCategories;
    FilterSubCategoryAdapter subCategoryAdapter = null;
    FilterMainCategoryAdapter mainCategoryAdapter = null;
    /**
     * cashbackProgress follows the cashback seekbar. distanceValue starts at 20, and the distance
     * listener never lets it drop below 1.
     */
    int cashbackProgress = 0;
    int distanceValue = 20;

    /**
     * This single bean is reused by Done and reset. A field that a Done pass does not set keeps
     * whatever value it held before, for example the star rating when no star is selected.
     */
    SubmitFilterBean filterBean = new SubmitFilterBean();
    /**
     * Holds the caller's title from the intent. It is the key for the saved filter and chooses
     * result code 180 for LANDING or 280 for LiSTING.
     */
    String screenTitle2 = FIlterEnum.DEFAULT.getTitle();
    /**
     * Holds the category id from the intent. When the main grid is hidden, it fixes which main
     * category's children are offered.
     */
    String categoryId2 = "";

    @BindView(R.id.txt_close_dialog)
    FancyTextview txt_close_dialog;
    @BindView(R.id.txt_reset_data)
    FancyTextview txt_reset_data;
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

    /**
     * Both toggles use -1 for nothing chosen, 1 for yes and 0 for no. The same values are written
     * to and read back from the filter bean.
     */
    int isMyComMemberState = -1;
    int isOpenNowState = -1;
    @BindView(R.id.nextedscrollview_filter)
    NestedScrollView nestedScrollView;
    /**
     * Comes from the "flag" extra. When true, the main-category grid is shown; when false, only
     * the sub-categories of categoryId2 are offered.
     */
    boolean showMainCategory = false;

    ArrayList<StarsBean> starsList = new ArrayList<>();
    ArrayList<StarsBean> dateReviewedList = new ArrayList<>();
    StarsAndDateReviewedAdapter starsAdapter = null;
    StarsAndDateReviewedAdapter dateReviewedAdapter = null;

    /**
     * Selection is single-choice: only the tapped row is marked, all others are cleared, and the
     * whole list is redrawn. Tapping the selected row again keeps it selected.
     */
    StarsAndDateReviewedAdapter.OnItemClickListener starsItemClickListener = new StarsAndDateReviewedAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            for (int i = 0; i < starsList.size(); i++) {
                StarsBean starsbean = starsList.get(i);
                if (i == position) {
                    starsbean.setSelected(true);
                } else {
                    starsbean.setSelected(false);
                }
                starsList.set(i, starsbean);
            }
            starsAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Uses the same single-choice rule as the star list, but applies it to the four date-reviewed
     * entries.
     */
    StarsAndDateReviewedAdapter.OnItemClickListener dateReviewedItemClickListener = new StarsAndDateReviewedAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            for (int i = 0; i < dateReviewedList.size(); i++) {
                StarsBean starsbean = dateReviewedList.get(i);
                if (i == position) {
                    starsbean.setSelected(true);
                } else {
                    starsbean.setSelected(false);
                }
                dateReviewedList.set(i, starsbean);
            }
            dateReviewedAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Picking a main category clears the sub-category row and rebuilds the sub list with scrolling
     * requested. main_category_selected_raw is not changed here.
     */
    FilterMainCategoryAdapter.OnItemClickListener mainCategoryItemClickListener = new FilterMainCategoryAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes mainCategories directly, so the adapter must be built over this
            // same list.
            ShopCategoryBean mainCategoryBean = mainCategories.get(position);
            sub_category_selected_raw = -1;
            updateSubCategoryAdapter(mainCategoryBean.getChilds(), true);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is added to the base activity's frame container, and binding targets that
        // inflated root so the ids are found inside it.
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        LayoutInflater inflater = getLayoutInflater();
        ButterKnife.bind(this, inflater.inflate(R.layout.activity_shop_new_filter, frameLayout, true));
        try {
            filterEnum = FIlterEnum.FILTER;
            Bundle bundle = getIntent().getExtras();
            // Assumes the intent carries extras. A missing bundle throws here, and the catch below
            // shows a toast and skips all remaining setup.
            showMainCategory = bundle.getBoolean("flag");
            screenTitle2 = bundle.getString("titleFromWhichScreen");
            categoryId2 = bundle.getString("categoryID");
            Utils.setEnlargeHitArea(txt_close_dialog);

            int space = 10;
            final SpacesItemDecoration decoration = new SpacesItemDecoration(space);

            // A three-column grid with its own scrolling turned off, so the rows grow inside the
            // nested scroll view instead of scrolling separately.
            MyCustomLayoutManager manager = new MyCustomLayoutManager(FoodFilterActivity.this, 3, 20000, LinearLayout.VERTICAL, false);
            manager.setScrollEnabled(false);

            recyclerView_sub_category.setLayoutManager(manager);
            recyclerView_sub_category.addItemDecoration(decoration);

            linearLayout_sub_category.setVisibility(View.GONE);
            // The indices are cleared before loadData, because loadData may set
            // main_category_selected_raw for the fixed category.
            main_category_selected_raw = -1;
            sub_category_selected_raw = -1;

            // loadData must run after showMainCategory and categoryId2 are read and before the
            // adapters are built, because it fills starsList and dateReviewedList that the
            // adapters wrap.
            loadData();
            SubmitFilterBean submitFilterBean = new SubmitFilterBean();
            // A blank bean is stored under the DEFAULT title on every launch, separate from the
            // caller's own saved filter.
            FoodFilterUtil.storeDefaultFiltered(this,FIlterEnum.DEFAULT.getTitle(),submitFilterBean);
            linAddressSearch.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);
            // These initial labels match the field defaults: 20 followed by the unit string, and
            // "0 %". A saved filter may overwrite them.
            mTxtDistanceValue.setText(distanceValue + " " + getResources().getString(R.string.shop_km_mi_prefix));
            mTxtCashBackValue.setText(cashbackProgress + " %");

            LinearLayoutManager layoutManager = new LinearLayoutManager(FoodFilterActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView_view_stars.setLayoutManager(layoutManager);
            recyclerView_view_stars.setHasFixedSize(true);
            starsAdapter = new StarsAndDateReviewedAdapter(starsList, FoodFilterActivity.this, 1, 2);
            recyclerView_view_stars.setAdapter(starsAdapter);
            recyclerView_view_stars.addItemDecoration(decoration);
            starsAdapter.setOnItemClickListener(starsItemClickListener);

            LinearLayoutManager layoutManager2 = new LinearLayoutManager(FoodFilterActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView_date_reviewed.setLayoutManager(layoutManager2);
            recyclerView_date_reviewed.setHasFixedSize(true);
            // Only the date list has nested scrolling turned off; the star list keeps the default.
            recyclerView_date_reviewed.setNestedScrollingEnabled(false);
            dateReviewedAdapter = new StarsAndDateReviewedAdapter(dateReviewedList, FoodFilterActivity.this, 2, 2);
            recyclerView_date_reviewed.setAdapter(dateReviewedAdapter);
            recyclerView_date_reviewed.addItemDecoration(decoration);
            dateReviewedAdapter.setOnItemClickListener(dateReviewedItemClickListener);

            seekBar_cashback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The field and label are updated on every progress change, including changes
                    // made by setProgress in reset and restore, not just user drags.
                    cashbackProgress = progress;
                    mTxtCashBackValue.setText(cashbackProgress + " %");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTxtCashBackValue.setText(cashbackProgress + " %");
                }
            });

            seekBar_distance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    distanceValue = progress;
                    // Progress 0 is treated as 1, so dragging fully left shows "1" plus the unit
                    // and Done sends distance "1".
                    if (distanceValue == 0) {
                        distanceValue = 1;
                    }
                    mTxtDistanceValue.setText(distanceValue + " " + getResources().getString(R.string.shop_km_mi_prefix));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (distanceValue == 0) {
                        distanceValue = 1;
                    }
                    mTxtDistanceValue.setText(distanceValue + " " + getResources().getString(R.string.shop_km_mi_prefix));
                }
            });

            // A separate manager is needed because a RecyclerView cannot share a layout manager
            // with the sub-category list.
            MyCustomLayoutManager manager2 = new MyCustomLayoutManager(FoodFilterActivity.this, 3, 20000, LinearLayout.VERTICAL, false);
            manager2.setScrollEnabled(false);
            // The main grid is set up only when the caller asked for it. Otherwise the section
            // stays hidden and loadData has already chosen the category.
            if (showMainCategory) {
                linearLayout_main_category.setVisibility(View.VISIBLE);
                recycler_view_main_category.setLayoutManager(manager2);
                recycler_view_main_category.addItemDecoration(decoration);
                mainCategoryAdapter = new FilterMainCategoryAdapter(mainCategories, FoodFilterActivity.this, 2);
                mainCategoryAdapter.setOnItemClickListener(mainCategoryItemClickListener);
                recycler_view_main_category.setAdapter(mainCategoryAdapter);

                linearLayout_sub_category.setVisibility(View.GONE);
            } else {
                linearLayout_main_category.setVisibility(View.GONE);
            }

            // This runs last because it uses the adapters and listeners created above. When
            // nothing is saved it falls through to reset().
            setDefaultFilterDataIfExist();

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(FoodFilterActivity.this, e.getMessage());
        }

    }

    /**
     * Builds the option lists and parses the cached categories. Each call appends again to
     * starsList and dateReviewedList, so it runs once per activity.
     */
    public void loadData() {
        final StarsBean star1 = new StarsBean(getResources().getString(R.string.shop_1up), 1.0F);
        final StarsBean star2 = new StarsBean(getResources().getString(R.string.shop_2up), 2.0F);
        final StarsBean star3 = new StarsBean(getResources().getString(R.string.shop_3up), 3.0F);
        final StarsBean star4 = new StarsBean(getResources().getString(R.string.shop_4up), 4.0F);
        final StarsBean star5 = new StarsBean(getResources().getString(R.string.shop_5up), 5.0F);
        // The star entries carry rating values 1.0 to 5.0, which Done copies into the bean and
        // restore matches exactly.
        starsList.add(star1);
        starsList.add(star2);
        starsList.add(star3);
        starsList.add(star4);
        starsList.add(star5);

        final StarsBean last2weey = new StarsBean(getResources().getString(R.string.shop_last_two_weeks), DateReviewedFilter.WEEK.getTitle());
        final StarsBean last_month = new StarsBean(getResources().getString(R.string.shop_last_month), DateReviewedFilter.MONTH.getTitle());
        final StarsBean last_year = new StarsBean(getResources().getString(R.string.shop_last_year), DateReviewedFilter.YEAR.getTitle());
        final StarsBean all_date = new StarsBean(getResources().getString(R.string.shop_all), DateReviewedFilter.ALL.getTitle());
        // The order matters: reset() and the restore fallback both select index 3, which is the
        // ALL entry added last.
        dateReviewedList.add(last2weey);
        dateReviewedList.add(last_month);
        dateReviewedList.add(last_year);
        dateReviewedList.add(all_date);
        String listData;
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<ShopCategoryBean>>() {
        }.getType();

        // If nothing is cached, mainCategories stays null and every later category step checks for
        // that or the -1 index.
        if (MySharedPreference.getALLCategoriesData(FoodFilterActivity.this) != null) {
            listData = MySharedPreference.getALLCategoriesData(FoodFilterActivity.this);
            mainCategories = gson.fromJson(listData, type);
        }

        // In fixed-category mode, the first entry whose id equals categoryId2 as a string is
        // chosen. For example, categoryId2 "12" matches getCategoryId() 12, its children are shown
        // without scrolling, and its index becomes the selected main row.
        if (showMainCategory == false) {
            linearLayout_main_category.setVisibility(View.GONE);
            if (mainCategories != null && mainCategories.size() != 0) {
                for (int i = 0; i < mainCategories.size(); i++) {
                    ShopCategoryBean mainCategoryBean = mainCategories.get(i);
                    if (String.valueOf(mainCategoryBean.getCategoryId()).equals(String.valueOf(categoryId2))) {
                        updateSubCategoryAdapter(mainCategoryBean.getChilds(), false);
                        main_category_selected_raw = i;
                        break;
                    }
                }
            }
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The food-themed seekbar drawables and toolbar are applied again each time the activity
        // becomes visible.
        seekBar_cashback.setThumb(getResources().getDrawable(R.drawable.seekbar_custom_thumb_food_filter));
        seekBar_cashback.setProgressDrawable(getResources().getDrawable(R.drawable.custom_seekbar_food_filter));
        seekBar_distance.setThumb(getResources().getDrawable(R.drawable.seekbar_custom_thumb_food_filter));
        seekBar_distance.setProgressDrawable(getResources().getDrawable(R.drawable.custom_seekbar_food_filter));
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);

    }

    /**
     * Asks before clearing: only OK calls reset(), and Cancel just dismisses the dialog.
     */
    public void showDialogForClear() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FoodFilterActivity.this, R.style.MyDialogTheme);
        // Setting Dialog Title
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        // Setting Dialog Message
        alertDialogBuilder.setMessage(getString(R.string.are_you_sure_reset_filter_data));
        // Confirming resets the filter data
        alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                reset();
            }
        });

        alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Showing Alert Message
        alertDialogBuilder.create().show();

    }

    /**
     * Index 1 selects the member row and index 2 the open-now row; any other value does nothing.
     * The chosen row's state becomes 1, yes is styled as selected and no as unselected.
     */
    public void enableYesButtonByIndex(int i) {
        if (i == 1) {
            isMyComMemberState = 1;
            mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
            mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.white));

            mTxtMycomMemberNO.setBackground(getResources().getDrawable(R
                    .drawable.food_filter_unselected));
            mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));

        } else if (i == 2) {
            isOpenNowState = 1;
            mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
            mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.white));

            mTxtOpenNowNO.setBackground(getResources().getDrawable(R
                    .drawable.food_filter_unselected));
            mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * This mirrors enableYesButtonByIndex, but sets the state to 0 and styles no as selected.
     */
    public void enableNoButtonByIndex(int i) {
        if (i == 1) {
            isMyComMemberState = 0;
            mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
            mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.white));

            mTxtMycomMemberYes.setBackground(getResources().getDrawable(R
                    .drawable.food_filter_unselected));
            mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
        } else if (i == 2) {
            isOpenNowState = 0;
            mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
            mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.white));

            mTxtOpenNowYes.setBackground(getResources().getDrawable(R
                    .drawable.food_filter_unselected));
            mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick({R.id.txt_mycommember_yes, R.id.txt_mycommember_no, R.id.txt_open_now_yes
            , R.id.txt_open_now_no, R.id.txt_reset_data, R.id.txt_shop_filter_done, R.id.txt_close_dialog})
    public void onClick(View view) {
        // One handler serves all seven bound views, choosing by the clicked id.
        switch (view.getId()) {
            case R.id.txt_close_dialog:
                Utils.ButtonClickEffect(view);
                Intent intent = new Intent();
                intent.putExtra("call", false);
                // If the title matches neither LANDING nor LiSTING, no result is set and the
                // caller gets the platform's default cancelled result.
                if (screenTitle2.equals(FIlterEnum.LANDING.getTitle())) {
                    setResult(180, intent);
                } else if (screenTitle2.equals(FIlterEnum.LiSTING.getTitle())) {
                    setResult(280, intent);
                }

                finish();
                break;
            case R.id.txt_reset_data:
                Utils.ButtonClickEffect(view);
                showDialogForClear();
                break;
            case R.id.txt_shop_filter_done:
                Utils.ButtonClickEffect(view);
                // The logging has no effect on the bean; the state fields are read again below.
                Log.d("Done", "isMyComMember " + String.valueOf(isMyComMemberState));
                Log.d("Done", "isOpenNow " + String.valueOf(isOpenNowState));
                Log.d("Done", "progressChangedCashBack " + String.valueOf(cashbackProgress));
                Log.d("Done", "progressChangedDistance " + String.valueOf(distanceValue));

                // getting selected starArrayList stars
                for (int i = 0; i < starsList.size(); i++) {
                    StarsBean starsbeanArrayList_stars = starsList.get(i);
                    if (starsbeanArrayList_stars.isSelected()) {
                        Log.d("Done", "starsbeanArrayList_stars " + starsbeanArrayList_stars.getTitle());
                        filterBean.setStarsRatingValue(starsbeanArrayList_stars.getRatingValue());
                        break;
                    }
                }
                // getting selected date reviewed
                for (int i = 0; i < dateReviewedList.size(); i++) {
                    StarsBean starsbeanArrayList_stars = dateReviewedList.get(i);
                    if (starsbeanArrayList_stars.isSelected()) {
                        Log.d("Done", "starsbeanArrayList_stars " + starsbeanArrayList_stars.getDateReviewedValue());

                        filterBean.setDateReviewed(String.valueOf(starsbeanArrayList_stars.getDateReviewedValue()));
                        break;
                    }
                }

                // selected sub category id
                if (main_category_selected_raw != -1) {
                    List<ShopSubCategoryBean> subCatArraylist = mainCategories.get(main_category_selected_raw).getChilds();
                    for (int i = 0; i < subCatArraylist.size(); i++) {
                        ShopSubCategoryBean subCategory = subCatArraylist.get(i);
                        if (sub_category_selected_raw == i) {
                            Log.d("Done", "SubCategory " + String.valueOf(subCategory.getSub_category_id()) + subCategory.getSub_category_id());
                            filterBean.setSubCategoryID(String.valueOf(subCategory.getSub_category_id()));
                            break;
                        }
                    }
                }

                // Skipped when mainCategories is null.
                for (int i = 0; mainCategories != null && i < mainCategories.size(); i++) {
                    ShopCategoryBean mainCat = mainCategories.get(i);
                    if (main_category_selected_raw == i) {
                        Log.d("Done", "Main Category " + String.valueOf(mainCat.getCategoryId()));
                        filterBean.setMainCategoryID(String.valueOf(mainCat.getCategoryId()));
                        break;
                    }
                }


                // Cashback and distance are stored as strings. For example, seekbars at 15 and 5
                // give "15" and "5", which setDefaultFilterDataIfExist later parses back with
                // Integer.parseInt.
                filterBean.setCashback(String.valueOf(cashbackProgress));
                filterBean.setDistance(String.valueOf(distanceValue));
                filterBean.setIsMyComMember(isMyComMemberState);
                filterBean.setIsOpenNow(isOpenNowState);
                // The bean is stored under the caller's title, and that same key is used by
                // setDefaultFilterDataIfExist on the next launch.
                FoodFilterUtil.storeFilterDataifNotExist(FoodFilterActivity.this, screenTitle2, filterBean,showMainCategory);
                Intent intent1 = new Intent();
                intent1.putExtra("call", true);
                if (screenTitle2.equals(FIlterEnum.LANDING.getTitle())) {
                    setResult(180, intent1);
                } else if (screenTitle2.equals(FIlterEnum.LiSTING.getTitle())) {
                    setResult(280, intent1);
                }

                finish();
                break;
            case R.id.txt_mycommember_yes:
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
     * Shows the sub-category section and puts in a new adapter over the given list. An empty list
     * swaps the grid for the no-record text. A null list leaves the section visible and changes
     * nothing else.
     */
    public void updateSubCategoryAdapter(List<ShopSubCategoryBean> subCategory, boolean isScrollEnable) {

        linearLayout_sub_category.setVisibility(View.VISIBLE);

        if (subCategory != null) {
            if (subCategory.size() == 0) {
                subCategoryAdapter = new FilterSubCategoryAdapter(subCategory, FoodFilterActivity.this, 2);
                recyclerView_sub_category.setAdapter(subCategoryAdapter);
                mTxNoSubCategoryFound.setVisibility(View.VISIBLE);
                recyclerView_sub_category.setVisibility(View.GONE);
            } else {
                subCategoryAdapter = new FilterSubCategoryAdapter(subCategory, FoodFilterActivity.this, 2);
                recyclerView_sub_category.setAdapter(subCategoryAdapter);
                mTxNoSubCategoryFound.setVisibility(View.GONE);
                recyclerView_sub_category.setVisibility(View.VISIBLE);
                // The scroll happens only when the caller asks for it and the main grid is shown.
                // In fixed-category mode the sub list is already the main content.
                if (isScrollEnable && showMainCategory == true) {
                    // The 100 ms delay lets the new adapter's rows lay out before the offset is
                    // measured; measuring too early would give a stale position.
                    nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToView(nestedScrollView, recyclerView_sub_category);

                        }
                    }, 100L);
                }
            }
        }

    }

    // Scrolls the nested scroll view to the top of the given view
    private void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        // Get Y of recyclerview
        Point childOffset = new Point();
        // The walk starts at the view's parent, so the view's own top is counted once.
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Walks up from child to mainParent, adding each view's left and top, which are relative to
     * its direct parent. For example, a recycler at top 40 inside a layout at top 300 in the
     * scroll view gives y = 340. child must lie under mainParent, and every ancestor is cast to
     * ViewGroup.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    // for scrolling recyclerview through nested scrollview
    private void scrollToRow(final NestedScrollView scrollViewParent, final RecyclerView recyclerView) {
        // After 100 ms, asks the scroll view to bring the recycler's hit rectangle on screen,
        // leaving the scrolling to the framework.
        scrollViewParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect viewRect = new Rect();
                recyclerView.getHitRect(viewRect);
                scrollViewParent.requestChildRectangleOnScreen(recyclerView, viewRect, false);
            }
        }, 100L);
    }

    /**
     * Returns every control and filterBean to defaults: cashback 0, distance 20, both toggles -1,
     * no star, and date ALL. It then clears the category selection for the current mode and stores
     * the bean with the clear flag set.
     */
    public void reset() {

        // setProgress triggers the seekbar listeners, which update cashbackProgress, distanceValue
        // and their labels.
        seekBar_cashback.setProgress(0);
        filterBean.setCashback("0");

        seekBar_distance.setProgress(20);
        filterBean.setDistance("20");

        isMyComMemberState = -1;
        mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
        mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
        mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
        mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
        isOpenNowState = -1;
        mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
        mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
        mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
        mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));

        filterBean.setIsMyComMember(isMyComMemberState);
        filterBean.setIsOpenNow(isOpenNowState);

        for (int i = 0; i < starsList.size(); i++) {
            StarsBean b = starsList.get(i);
            b.setSelected(false);
            starsList.set(i, b);
        }
        starsAdapter.notifyDataSetChanged();
        // A rating of 0.0 matches none of the 1.0 to 5.0 star entries, so restoring it selects no
        // star.
        filterBean.setStarsRatingValue(0.0F);
        for (int i = 0; i < dateReviewedList.size(); i++) {
            StarsBean b = dateReviewedList.get(i);
            // Index 3 is the ALL entry, matching the setDateReviewed value just below.
            if (i == 3) {
                b.setSelected(true);
            } else {
                b.setSelected(false);
            }
            dateReviewedList.set(i, b);
        }
        filterBean.setDateReviewed(DateReviewedFilter.ALL.getTitle());
        dateReviewedAdapter.notifyDataSetChanged();

        // When the main grid is shown, both category ids are cleared and the sub section is
        // hidden. In fixed mode, categoryId2 stays as the main id and only the sub choice is
        // cleared.
        if (showMainCategory == true) {
            filterBean.setMainCategoryID("");
            filterBean.setSubCategoryID("");

            // The indices are cleared only when the adapter exists, and the adapter is then
            // redrawn so it shows no selection.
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

            filterBean.setMainCategoryID(categoryId2);
            filterBean.setSubCategoryID("");
            // A null adapter means no sub list was ever built, so there is no selection to clear.
            if (subCategoryAdapter != null) {
                sub_category_selected_raw = -1;
                subCategoryAdapter.notifyDataSetChanged();
            }

        }

        filterBean.setClearFlagHandler(true);
        filterBean.setDefaultByApp(false);
        // FoodFilterUtil receives the bean with the clear flag true and the app-default flag
        // false, keyed by the caller's title.
        FoodFilterUtil.clearstoreFilterDataifNotExist(this,screenTitle2, filterBean);
        Log.d("Done", filterBean.toString());
    }

    /**
     * Restores the filter saved under screenTitle2 into the controls, fields and static indices,
     * or resets when nothing is saved. Cashback and distance must be numeric strings; otherwise
     * parseInt throws, and the exception reaches onCreate's catch.
     */
    public void setDefaultFilterDataIfExist() {
        SubmitFilterBean submitFilterBean = FoodFilterUtil.getSaveFilterBeanByTitle(this,screenTitle2);
        if (submitFilterBean != null) {
            Log.d("Done-Defualt", submitFilterBean.toString());
            // For example, a saved cashback of "15" and distance of "5" become ints before they
            // are given to the seekbars.
            int cashback = Integer.parseInt(submitFilterBean.getCashback());
            int distance = Integer.parseInt(submitFilterBean.getDistance());
            int isMyCommember = submitFilterBean.getIsMyComMember();
            int isOpenNow = submitFilterBean.getIsOpenNow();

            // seekbar set progress
            seekBar_cashback.setProgress(cashback);
            seekBar_distance.setProgress(distance);
            // views set text
            mTxtCashBackValue.setText(cashback + " %");
            mTxtDistanceValue.setText(distance + " " + getResources().getString(R.string.shop_km_mi_prefix));

            // A saved toggle value other than -1, 1 or 0 leaves isMyComMemberState at its current
            // value.
            if (isMyCommember == -1) {
                isMyComMemberState = -1;
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));

            } else if (isMyCommember == 1) {
                isMyComMemberState = 1;
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.white));
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));


            } else if (isMyCommember == 0) {
                isMyComMemberState = 0;
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.white));
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
            }

            if (isOpenNow == -1) {
                isOpenNowState = -1;
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isOpenNow == 1) {
                isOpenNowState = 1;
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.white));
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isOpenNow == 0) {
                isOpenNowState = 0;
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.food_filter_selected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.white));
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.food_filter_unselected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
            }

            // for stars selection
            for (int i = 0; i < starsList.size(); i++) {
                StarsBean b = starsList.get(i);
                // Floats are compared exactly. A saved 3.0 selects the 3-star entry, and a saved
                // 0.0 selects none.
                if (b.getRatingValue() == submitFilterBean.getStarsRatingValue()) {
                    b.setSelected(true);
                } else {
                    b.setSelected(false);
                }
                starsList.set(i, b);
            }
            starsAdapter.notifyDataSetChanged();
            boolean defaultDateReviewdFilter = false;
            for (int i = 0; i < dateReviewedList.size(); i++) {
                StarsBean b = dateReviewedList.get(i);
                if (b.getDateReviewedValue().equals(submitFilterBean.getDateReviewed())) {
                    b.setSelected(true);
                    defaultDateReviewdFilter = true;
                } else {
                    b.setSelected(false);
                }
                dateReviewedList.set(i, b);
            }

            // When no date entry matched, index 3 (ALL) is selected so the date list is never left
            // empty.
            if (!defaultDateReviewdFilter) {
                StarsBean b = dateReviewedList.get(3);
                b.setSelected(true);
                dateReviewedList.set(3, b);
            }
            dateReviewedAdapter.notifyDataSetChanged();

            if (showMainCategory == true) {
                for (int i = 0; mainCategories != null && i < mainCategories.size(); i++) {
                    ShopCategoryBean mainCat = mainCategories.get(i);
                    // An empty saved id skips matching. Otherwise the ids are compared as ints, so
                    // "7" matches category 7.
                    if (!submitFilterBean.getMainCategoryID().equals("") && mainCat.getCategoryId() == Integer.parseInt
                            (submitFilterBean.getMainCategoryID())) {

                        main_category_selected_raw = i;
                        mainCategoryAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                // main_category_selected_raw may still be -1 if there was no match, in which case
                // no sub list is built.
                if (main_category_selected_raw != -1) {
                    ShopCategoryBean mainCat = mainCategories.get(main_category_selected_raw);
                    if (mainCat.getChilds() != null && mainCat.getChilds().size() != 0) {

                        // The sub list is rebuilt before the sub index is set, so
                        // notifyDataSetChanged redraws the new adapter with the selection applied.
                        updateSubCategoryAdapter(mainCat.getChilds(), false);
                        for (int i = 0; i < mainCat.getChilds().size(); i++) {
                            // getting subcategory
                            ShopSubCategoryBean subCat = mainCat.getChilds().get(i);

                            if (!submitFilterBean.getSubCategoryID().equals("") && subCat.getSub_category_id() ==
                                    Integer.parseInt(submitFilterBean.getSubCategoryID())) {
                                sub_category_selected_raw = i;
                                subCategoryAdapter.notifyDataSetChanged();
                                break;
                            }
                        }


                    }
                }


            } else {

                // In fixed mode, main_category_selected_raw was already set by loadData from
                // categoryId2, not from the saved bean.
                linearLayout_main_category.setVisibility(View.GONE);
                if (main_category_selected_raw != -1) {
                    ShopCategoryBean mainCat = mainCategories.get(main_category_selected_raw);
                    if (mainCat.getChilds() != null && mainCat.getChilds().size() != 0) {

                        updateSubCategoryAdapter(mainCat.getChilds(), false);
                        for (int i = 0; i < mainCat.getChilds().size(); i++) {
                            // getting subcategory
                            ShopSubCategoryBean subCat = mainCat.getChilds().get(i);

                            if (!submitFilterBean.getSubCategoryID().equals("") && subCat.getSub_category_id() ==
                                    Integer.parseInt(submitFilterBean.getSubCategoryID())) {
                                sub_category_selected_raw = i;
                                subCategoryAdapter.notifyDataSetChanged();
                                break;
                            }
                        }


                    }
                }
                // When the saved bean is marked as a default filter, the sub section is shown but
                // any restored sub-category selection is cleared.
                if (submitFilterBean.isDefaultFilterEnable()) {
                    linearLayout_sub_category.setVisibility(View.VISIBLE);
                    sub_category_selected_raw = -1;

                }
            }


        } else {
            // With no saved filter, reset also stores a cleared bean under this title.
            reset();
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("call", false);
        setResult(180, intent);
        finish();
    }
}
