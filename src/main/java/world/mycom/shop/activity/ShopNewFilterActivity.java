/*
 * Shop filter screen. It combines cashback and distance seek bars, yes/no toggles for member
 * status and open-now, single-choice star and date-reviewed lists, and main and sub category
 * grids. onCreate inflates the layout into the base activity's frame and reads the intent extras.
 * It then calls loadData to build the lists, wires the adapters, and finally restores a saved
 * filter with setDefaultFilterDataIfExist, or calls reset when none is saved. Done copies the
 * selections into submitFilter, stores it through ShopFilterUtil under filterTitle, and finishes
 * with a result code chosen from that title. Close and back finish with "call" set to false.
 */
package world.mycom.shop.activity;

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
import world.mycom.model.ShopCategoryBean;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.shop.adapter.FilterMainCategoryAdapter;
import world.mycom.shop.adapter.FilterSubCategoryAdapter;
import world.mycom.shop.adapter.StarsAndDateReviewedAdapter;
import world.mycom.shop.shopmodel.StarsBean;
import world.mycom.shop.shopmodel.SubmitFilterBean;
import world.mycom.shop.shoputil.ShopFilterUtil;
import world.mycom.util.DateReviewedFilter;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;

/**
 * The toolbar, linAddressSearch and bottomlayout come from ShopBaseActivity, as does
 * selectedFilter.
 */
public class ShopNewFilterActivity extends ShopBaseActivity {

    /**
     * Index into categories of the chosen main category, or -1 for none. Being static, it is
     * shared by every instance and outlives one, which is why onCreate resets it.
     */
    public static int main_category_selected_raw = -1;
    /**
     * Index into the chosen main category's childs list, or -1 for none. Any change of main
     * category resets it.
     */
    public static int sub_category_selected_raw = -1;
    FilterSubCategoryAdapter subCategoryAdapter = null;
    FilterMainCategoryAdapter mainCategoryAdapter = null;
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

    @BindView(R.id.nextedscrollview_filter)
    NestedScrollView nestedScrollView;

    ArrayList<ShopCategoryBean> categories;
    /**
     * The starting values 0 and 20 match what reset restores. Distance is never left at 0 once its
     * seek bar moves.
     */
    int cashbackProgress = 0;
    int distanceProgress = 20;
    /**
     * Collects the filter across Done and reset. Fields that are not overwritten keep their
     * earlier values.
     */
    SubmitFilterBean submitFilter = new SubmitFilterBean();


    /**
     * Replaced by the "titleFromWhichScreen" extra. It is both the key under which the filter is
     * saved and the selector for the result code, 180 or 280.
     */
    String filterTitle = FIlterEnum.DEFAULT.getTitle();
    /**
     * Id of the category whose sub categories are shown when the main grid is hidden. It is
     * compared by string with each category id.
     */
    String categoryId4 = "";
    /**
     * Tri-state: -1 means not chosen, 1 means yes and 0 means no. isOpenNow uses the same coding.
     */
    int isMyComMember = -1;
    int isOpenNow = -1;

    /**
     * Set from the "flag" extra; it decides whether the main category grid is shown.
     */
    boolean showMainCategory = false;

    ArrayList<StarsBean> starsList = new ArrayList<>();
    ArrayList<StarsBean> dateReviewedList = new ArrayList<>();
    StarsAndDateReviewedAdapter starsAdapter = null;
    StarsAndDateReviewedAdapter dateReviewedAdapter = null;

    /**
     * Single choice: a tap marks only the tapped row as selected and clears every other row, then
     * redraws the list.
     */
    StarsAndDateReviewedAdapter.OnItemClickListener starsClickListener = new StarsAndDateReviewedAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {

            for (int index = 0; index < starsList.size(); index++) {
                StarsBean bean = starsList.get(index);
                if (index == position) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
                starsList.set(index, bean);
            }
            starsAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Same single-choice rule as the star list, applied to the date-reviewed rows.
     */
    StarsAndDateReviewedAdapter.OnItemClickListener dateReviewedClickListener = new StarsAndDateReviewedAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {

            for (int index = 0; index < dateReviewedList.size(); index++) {
                StarsBean bean = dateReviewedList.get(index);
                if (index == position) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
                dateReviewedList.set(index, bean);
            }
            dateReviewedAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Picking a main category clears the sub category index and shows that category's children.
     * Passing all=true lets the view scroll to the sub category grid.
     */
    FilterMainCategoryAdapter.OnItemClickListener mainCategoryClickListener = new FilterMainCategoryAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            ShopCategoryBean bean = categories.get(position);
            sub_category_selected_raw = -1;
            updateSubCategoryAdapter(bean.getChilds(), true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is inflated into the base activity's container with attachToRoot true. The
        // returned view is therefore the container, and binding searches within it.
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_shop_new_filter, frameLayout, true);
        ButterKnife.bind(this, view);

        // Any exception during setup is printed and shown as a toast, and the remaining setup
        // steps are skipped.
        try {
            selectedFilter = FIlterEnum.FILTER;
            // getExtras returns null when the intent carries no extras. The next line would then
            // throw into the catch below.
            Bundle b = getIntent().getExtras();
            showMainCategory = b.getBoolean("flag");
            filterTitle = b.getString("titleFromWhichScreen");
            categoryId4 = b.getString("categoryID");

            Utils.setEnlargeHitArea(txt_close_dialog);


            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10);
            MyCustomLayoutManager myCustomLayoutManager = new MyCustomLayoutManager(ShopNewFilterActivity.this, 3, 20000, 1, false);
            myCustomLayoutManager.setScrollEnabled(false);
            recyclerView_sub_category.setLayoutManager(myCustomLayoutManager);
            recyclerView_sub_category.addItemDecoration(spacesItemDecoration);
            linearLayout_sub_category.setVisibility(View.GONE);

            // Both static indices are cleared before loadData, because loadData may set the main
            // index again.
            main_category_selected_raw = -1;
            sub_category_selected_raw = -1;
            loadData();

            SubmitFilterBean submitFilterBean = new SubmitFilterBean();
            // An empty SubmitFilterBean is stored under the DEFAULT title every time the screen
            // opens.
            ShopFilterUtil.storeDefaultFiltered(ShopNewFilterActivity.this, FIlterEnum.DEFAULT.getTitle(), submitFilterBean);
            linAddressSearch.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);

            // Labels show the field defaults until a saved filter is restored. For example, the
            // cashback label reads "0 %".
            mTxtDistanceValue.setText(distanceProgress + " " + getResources().getString(R.string.shop_km_mi_prefix));
            mTxtCashBackValue.setText(cashbackProgress + " %");

            LinearLayoutManager layoutManager = new LinearLayoutManager(ShopNewFilterActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView_view_stars.setLayoutManager(layoutManager);
            recyclerView_view_stars.setHasFixedSize(true);
            starsAdapter = new StarsAndDateReviewedAdapter(starsList, this, 1, 3);
            recyclerView_view_stars.setAdapter(starsAdapter);
            recyclerView_view_stars.addItemDecoration(spacesItemDecoration);
            starsAdapter.setOnItemClickListener(starsClickListener);


            // A separate layout manager is needed because a RecyclerView layout manager can belong
            // to only one RecyclerView.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(ShopNewFilterActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView_date_reviewed.setLayoutManager(layoutManager1);
            recyclerView_date_reviewed.setHasFixedSize(true);
            recyclerView_date_reviewed.setNestedScrollingEnabled(false);
            dateReviewedAdapter = new StarsAndDateReviewedAdapter(dateReviewedList, this, 2, 3);
            recyclerView_date_reviewed.setAdapter(dateReviewedAdapter);
            recyclerView_date_reviewed.addItemDecoration(spacesItemDecoration);
            dateReviewedAdapter.setOnItemClickListener(dateReviewedClickListener);

            seekBar_cashback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                    // The progress is stored on every change, so Done reads the current value even
                    // while the user is still dragging.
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
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                    distanceProgress = progress;

                    // Distance is clamped to at least 1. Dragging to 0 stores 1 and shows 1
                    // followed by the unit string.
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
                    if (distanceProgress == 0) {
                        distanceProgress = 1;
                    }
                    mTxtDistanceValue.setText(distanceProgress + " " + getResources().getString(R.string.shop_km_mi_prefix));
                }
            });

            // This is a second grid manager for the main category list, because the first one is
            // already attached to the sub category list.
            MyCustomLayoutManager myCustomLayoutManager1 = new MyCustomLayoutManager(ShopNewFilterActivity.this, 3, 20000, 1, false);
            myCustomLayoutManager1.setScrollEnabled(false);


            if (showMainCategory) {
                linearLayout_main_category.setVisibility(View.VISIBLE);
                recycler_view_main_category.setLayoutManager(myCustomLayoutManager1);
                recycler_view_main_category.addItemDecoration(spacesItemDecoration);
                // categories comes from loadData and stays null when no category data was stored.
                mainCategoryAdapter = new FilterMainCategoryAdapter(categories, ShopNewFilterActivity.this, 3);
                mainCategoryAdapter.setOnItemClickListener(mainCategoryClickListener);
                recycler_view_main_category.setAdapter(mainCategoryAdapter);
                linearLayout_sub_category.setVisibility(View.GONE);

            } else {
                linearLayout_main_category.setVisibility(View.GONE);
            }


            // This runs last because it calls notifyDataSetChanged on adapters created above.
            setDefaultFilterDataIfExist();

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(ShopNewFilterActivity.this, e.getMessage());
        }
    }

    /**
     * Fills the five star options (ratings 1.0 to 5.0) and the four date options in a fixed order;
     * index 3 is ALL, which reset and the restore fallback rely on. It then parses the stored
     * category JSON with Gson. When the main grid is hidden, it opens the sub categories of the
     * category matching categoryId4 and records its index.
     */
    public void loadData() {
        StarsBean bean = new StarsBean(getResources().getString(R.string.shop_1up), 1.0F);
        StarsBean bean1 = new StarsBean(getResources().getString(R.string.shop_2up), 2.0F);
        StarsBean bean2 = new StarsBean(getResources().getString(R.string.shop_3up), 3.0F);
        StarsBean bean3 = new StarsBean(getResources().getString(R.string.shop_4up), 4.0F);
        StarsBean bean4 = new StarsBean(getResources().getString(R.string.shop_5up), 5.0F);
        starsList.add(bean);
        starsList.add(bean1);
        starsList.add(bean2);
        starsList.add(bean3);
        starsList.add(bean4);

        StarsBean bean5 = new StarsBean(getResources().getString(R.string.shop_last_two_weeks), DateReviewedFilter.WEEK.getTitle());
        StarsBean bean6 = new StarsBean(getResources().getString(R.string.shop_last_month), DateReviewedFilter.MONTH.getTitle());
        StarsBean bean7 = new StarsBean(getResources().getString(R.string.shop_last_year), DateReviewedFilter.YEAR.getTitle());
        StarsBean bean8 = new StarsBean(getResources().getString(R.string.shop_all), DateReviewedFilter.ALL.getTitle());
        dateReviewedList.add(bean5);
        dateReviewedList.add(bean6);
        dateReviewedList.add(bean7);
        dateReviewedList.add(bean8);


        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<ShopCategoryBean>>() {
        }.getType();
        // The stored JSON is fetched twice: once for the null check and once for parsing. If it is
        // absent, categories stays null.
        if (MySharedPreference.getALLCategoriesData(ShopNewFilterActivity.this) != null)
            categories = gson.fromJson(MySharedPreference.getALLCategoriesData(ShopNewFilterActivity.this), listType);


        if (!showMainCategory) {
            linearLayout_main_category.setVisibility(View.GONE);
            if (categories != null && categories.size() != 0) {
                for (int index = 0; index < categories.size(); index++) {
                    ShopCategoryBean bean10 = categories.get(index);
                    // Both sides are turned into strings, so an id of 12 matches a categoryId4 of
                    // "12". Only the first match is used.
                    if (String.valueOf(bean10.getCategoryId()).equals(String.valueOf(categoryId4))) {
                        updateSubCategoryAdapter(bean10.getChilds(), false);
                        main_category_selected_raw = index;
                        break;
                    }
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set up on every start, not just on creation.
        setToolbarWithBackArrowWithHome(false
                , R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
    }


    /**
     * Asks for confirmation before clearing. OK runs reset and Cancel only dismisses the dialog.
     */
    public void showDialogForClear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShopNewFilterActivity.this, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.are_you_sure_reset_filter_data));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reset();
            }
        });

        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Index 1 means the member toggle and index 2 means the open-now toggle; any other index
     * changes nothing. This method highlights Yes, dims No and stores 1.
     */
    public void enableYesButtonByIndex(int index) {
        if (index == 1) {
            isMyComMember = 1;
            mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
            mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.white));
            mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
            mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
        } else if (index == 2) {
            isOpenNow = 1;
            mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
            mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.white));
            mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
            mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Mirror of enableYesButtonByIndex: it highlights No, dims Yes and stores 0 for the chosen
     * toggle.
     */
    public void enableNoButtonByIndex(int index) {
        if (index == 1) {
            isMyComMember = 0;
            mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
            mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.white));
            mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
            mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
        } else if (index == 2) {
            isOpenNow = 0;
            mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
            mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.white));
            mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
            mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
        }
    }


    @OnClick({R.id.txt_mycommember_yes, R.id.txt_mycommember_no, R.id.txt_open_now_yes, R.id.txt_open_now_no, R.id.txt_close_dialog, R.id.txt_reset_data, R.id.txt_shop_filter_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_open_now_yes:
                enableYesButtonByIndex(2);
                break;

            case R.id.txt_open_now_no:
                enableNoButtonByIndex(2);
                break;


            case R.id.txt_mycommember_yes:
                enableYesButtonByIndex(1);
                break;
            case R.id.txt_mycommember_no:
                enableNoButtonByIndex(1);
                break;

            // Closing returns "call" false, with result code 180 for LANDING and 280 for LiSTING.
            // For any other title no result is set, so the caller gets the default cancelled
            // result.
            case R.id.txt_close_dialog:
                Utils.ButtonClickEffect(view);
                Intent intent = new Intent();
                intent.putExtra("call", false);
                if (filterTitle.equals(FIlterEnum.LANDING.getTitle())) {
                    setResult(180, intent);
                } else if (filterTitle.equals(FIlterEnum.LiSTING.getTitle())) {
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
                Log.d("Done", "isMyComMember " + String.valueOf(isMyComMember));
                Log.d("Done", "isOpenNow " + String.valueOf(isOpenNow));
                Log.d("Done", "progressChangedCashBack " + String.valueOf(cashbackProgress));
                Log.d("Done", "progressChangedDistance " + String.valueOf(distanceProgress));

                // Only the first selected star row is copied. With none selected, submitFilter
                // keeps whatever rating it already held.
                for (int index = 0; index < starsList.size(); index++) {
                    StarsBean bean = starsList.get(index);
                    if (bean.isSelected()) {
                        Log.d("Done", "starsbeanArrayList_stars " + bean.getTitle());
                        submitFilter.setStarsRatingValue(bean.getRatingValue());
                        break;
                    }
                }

                for (int index = 0; index < dateReviewedList.size(); index++) {
                    StarsBean bean = dateReviewedList.get(index);
                    if (bean.isSelected()) {
                        Log.d("Done", "starsbeanArrayList_stars " + bean.getDateReviewedValue());
                        submitFilter.setDateReviewed(String.valueOf(bean.getDateReviewedValue()));
                        break;
                    }
                }


                // A sub category id is written only when a main category is chosen and the sub
                // index matches a child. With the sub index at -1, no child matches.
                if (main_category_selected_raw != -1) {
                    List<ShopSubCategoryBean> shopSubCategoryBeanList = categories.get(main_category_selected_raw).getChilds();
                    for (int index = 0; index < shopSubCategoryBeanList.size(); index++) {
                        ShopSubCategoryBean shopSubCategoryBean = shopSubCategoryBeanList.get(index);
                        if (sub_category_selected_raw == index) {
                            Log.d("Done", "SubCategory " + String.valueOf(shopSubCategoryBean.getSub_category_id()) + shopSubCategoryBean.getSub_category_id());
                            submitFilter.setSubCategoryID(String.valueOf(shopSubCategoryBean.getSub_category_id()));
                            break;
                        }
                    }
                }

                // The loop also tolerates null categories; with a main index of -1 nothing is
                // written.
                for (int index = 0; categories != null && index < categories.size(); index++) {
                    ShopCategoryBean shopCategoryBean = categories.get(index);
                    if (main_category_selected_raw == index) {
                        Log.d("Done", "Main Category " + String.valueOf(shopCategoryBean.getCategoryId()));
                        submitFilter.setMainCategoryID(String.valueOf(shopCategoryBean.getCategoryId()));
                        break;
                    }
                }

                submitFilter.setCashback(String.valueOf(cashbackProgress));
                submitFilter.setDistance(String.valueOf(distanceProgress));
                submitFilter.setIsMyComMember(isMyComMember);
                submitFilter.setIsOpenNow(isOpenNow);


                // Saved under filterTitle, so each calling screen keeps its own filter. Passing
                // "call" true then tells the caller to apply it.
                ShopFilterUtil.storeFilterDataifNotExist(this, filterTitle, submitFilter, showMainCategory);
                Intent intent1 = new Intent();
                intent1.putExtra("call", true);
                if (filterTitle.equals(FIlterEnum.LANDING.getTitle())) {
                    setResult(180, intent1);
                } else if (filterTitle.equals(FIlterEnum.LiSTING.getTitle())) {
                    setResult(280, intent1);
                }
                finish();

                break;
            default:
                break;
        }
    }

    /**
     * The sub category section is shown in every case. A null list leaves the previous adapter in
     * place, and an empty list shows the no-record text instead of the grid. A non-empty list
     * shows the grid and, for user taps in main-category mode, scrolls to it after 100 ms so that
     * layout has finished first.
     */
    public void updateSubCategoryAdapter(List<ShopSubCategoryBean> shopSubCategoryBeanList, boolean all) {
            linearLayout_sub_category.setVisibility(View.VISIBLE);
        if (shopSubCategoryBeanList != null) {
            if (shopSubCategoryBeanList.size() == 0) {
                subCategoryAdapter = new FilterSubCategoryAdapter(shopSubCategoryBeanList, ShopNewFilterActivity.this, 3);
                recyclerView_sub_category.setAdapter(subCategoryAdapter);
                mTxNoSubCategoryFound.setVisibility(View.VISIBLE);
                recyclerView_sub_category.setVisibility(View.GONE);
            } else {
                subCategoryAdapter = new FilterSubCategoryAdapter(shopSubCategoryBeanList, ShopNewFilterActivity.this, 3);
                recyclerView_sub_category.setAdapter(subCategoryAdapter);
                mTxNoSubCategoryFound.setVisibility(View.GONE);
                recyclerView_sub_category.setVisibility(View.VISIBLE);
                if (all && showMainCategory) {

                    nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToView(nestedScrollView, recyclerView_sub_category);
                        }
                    }, 100);
                }
            }
        }
    }


    /**
     * The offset of view is measured relative to the scroll view itself, and only the vertical
     * part is used for the scroll.
     */
    private void scrollToView(NestedScrollView scrollView, View view) {
        Point point = new Point();
        getDeepChildOffset(scrollView, view.getParent(), view, point);

        scrollView.smoothScrollTo(0, point.y);
    }

    /**
     * Example: a child with top 40 inside a layout whose top is 300 within the scroll view adds up
     * to y = 340. Every ancestor up to mainParent is cast to ViewGroup.
     */
    private void getDeepChildOffset(ViewGroup mainParent, ViewParent parent, View child, Point accumulatedOffset) {
        // Sums the child's offsets up the view tree until mainParent is reached.
        ViewGroup parentGroup = (ViewGroup) parent;

        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();

        if (parentGroup.equals(mainParent)) {
            return;
        }

        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }


    /**
     * After 100 ms, this asks the scroll view to bring the recycler view's hit rectangle on screen
     * without an immediate jump.
     */
    private void scrollToRow(NestedScrollView scrollView, RecyclerView recyclerView) {

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                recyclerView.getHitRect(bounds);
                scrollView.requestChildRectangleOnScreen(recyclerView, bounds, false);

            }
        }, 100);

    }


    /**
     * Restores the defaults (cashback 0, distance 20, both toggles -1, no star, date ALL, no
     * categories) on screen and in submitFilter, then saves the result through ShopFilterUtil.
     * setProgress notifies the seek bar listeners when the value changes, so the labels update
     * too.
     */
    public void reset() {
        seekBar_cashback.setProgress(0);
        submitFilter.setCashback(String.valueOf(0));
        seekBar_distance.setProgress(20);
        submitFilter.setDistance(String.valueOf(20));

        isMyComMember = -1;
        mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
        mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
        mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
        mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));


        isOpenNow = -1;
        mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
        mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
        mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
        mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
        submitFilter.setIsMyComMember(isMyComMember);
        submitFilter.setIsOpenNow(isOpenNow);


        for (int index = 0; index < starsList.size(); index++) {
            StarsBean bean = starsList.get(index);
            bean.setSelected(false);
            starsList.set(index, bean);
        }
        starsAdapter.notifyDataSetChanged();
        // A rating of 0 matches none of the 1.0 to 5.0 star options, so a later restore selects no
        // star row.
        submitFilter.setStarsRatingValue((float) 0);

        for (int index = 0; index < dateReviewedList.size(); index++) {
            StarsBean bean = dateReviewedList.get(index);
            // Index 3 is the ALL option in the order loadData adds them.
            if (index == 3) {
                bean.setSelected(true);
            } else
                bean.setSelected(false);

            dateReviewedList.set(index, bean);
        }
        submitFilter.setDateReviewed(DateReviewedFilter.ALL.getTitle());
        dateReviewedAdapter.notifyDataSetChanged();

        // In main-category mode both category ids are cleared and the sub section is hidden.
        // Otherwise the main id falls back to categoryId4 and only the sub choice is cleared.
        if (showMainCategory) {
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
            submitFilter.setMainCategoryID(categoryId4);
            submitFilter.setSubCategoryID("");
            if (subCategoryAdapter != null) {
                sub_category_selected_raw = -1;
                subCategoryAdapter.notifyDataSetChanged();
            }
        }


        // These two flags are stored along with the cleared values.
        submitFilter.setClearFlagHandler(true);

        submitFilter.setDefaultByApp(false);
        ShopFilterUtil.clearstoreFilterDataifNotExist(ShopNewFilterActivity.this, filterTitle, submitFilter);

        Log.d("Done", submitFilter.toString());
    }


    /**
     * Loads the filter saved under filterTitle and shows it, or calls reset when none exists.
     * parseInt throws on a non-numeric cashback or distance, and onCreate's catch handles that. A
     * toggle value other than -1, 0 or 1 leaves that field unchanged.
     */
    public void setDefaultFilterDataIfExist() {
        SubmitFilterBean bean = ShopFilterUtil.getSaveFilterBeanByTitle(this, filterTitle);
        if (bean != null) {
            Log.d("Done-Defualt", bean.toString());
            int cashback = Integer.parseInt(bean.getCashback());
            int distance = Integer.parseInt(bean.getDistance());
            int isMyComber = bean.getIsMyComMember();
            int isOpenNow_filter = bean.getIsOpenNow();

            seekBar_cashback.setProgress(cashback);
            seekBar_distance.setProgress(distance);
            mTxtCashBackValue.setText(cashback + " %");
            mTxtDistanceValue.setText(distance + " " + getResources().getString(R.string.shop_km_mi_prefix));
            if (isMyComber == -1) {
                isMyComMember = -1;
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));

            } else if (isMyComber == 1) {
                isMyComMember = 1;
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.white));
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isMyComber == 0) {
                isMyComMember = 0;
                mTxtMycomMemberNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
                mTxtMycomMemberNO.setTextColor(getResources().getColor(R.color.white));
                mTxtMycomMemberYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtMycomMemberYes.setTextColor(getResources().getColor(R.color.black));
            }
            if (isOpenNow_filter == -1) {
                isOpenNow = -1;
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isOpenNow_filter == 1) {
                isOpenNow = 1;
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.white));
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.black));
            } else if (isOpenNow_filter == 0) {
                isOpenNow = 0;
                mTxtOpenNowNO.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_selected));
                mTxtOpenNowNO.setTextColor(getResources().getColor(R.color.white));
                mTxtOpenNowYes.setBackground(getResources().getDrawable(R.drawable.shop_filter_red_unselected));
                mTxtOpenNowYes.setTextColor(getResources().getColor(R.color.black));
            }


            for (int index = 0; index < starsList.size(); index++) {
                StarsBean beanStar = starsList.get(index);
                // Float equality chooses the star row. A saved rating of 0, as written by reset,
                // selects none.
                if (beanStar.getRatingValue() == bean.getStarsRatingValue()) {
                    beanStar.setSelected(true);
                } else
                    beanStar.setSelected(false);

                starsList.set(index, beanStar);
            }

            starsAdapter.notifyDataSetChanged();


            boolean isSelectedMatch = false;
            for (int index = 0; index < dateReviewedList.size(); index++) {
                StarsBean beanDataReviewed = dateReviewedList.get(index);
                if (beanDataReviewed.getDateReviewedValue().equals(bean.getDateReviewed())) {
                    beanDataReviewed.setSelected(true);
                    isSelectedMatch = true;
                } else
                    beanDataReviewed.setSelected(false);

                dateReviewedList.set(index, beanDataReviewed);
            }
            // When no date option matches the saved value, index 3 (ALL) is selected.
            if (!isSelectedMatch) {
                StarsBean beanDataReviewed = dateReviewedList.get(3);
                beanDataReviewed.setSelected(true);
                dateReviewedList.set(3, beanDataReviewed);
            }

            dateReviewedAdapter.notifyDataSetChanged();

            if (showMainCategory) {

                for (int index = 0; categories != null && index < categories.size(); index++) {
                    ShopCategoryBean beanCat1 = categories.get(index);
                    // An empty main category id is skipped rather than parsed. The first category
                    // with an equal numeric id becomes the selection.
                    if (!bean.getMainCategoryID().equals("") && beanCat1.getCategoryId() == Integer.parseInt(bean.getMainCategoryID())) {
                        main_category_selected_raw = index;
                        mainCategoryAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                // If no category matched, the index stays at -1 from onCreate, and the sub section
                // is left as it is.
                if (main_category_selected_raw != -1) {
                    ShopCategoryBean beanCat = categories.get(main_category_selected_raw);
                    if (beanCat.getChilds() != null && beanCat.getChilds().size() != 0) {
                        updateSubCategoryAdapter(beanCat.getChilds(), false);

                        for (int index = 0; index < beanCat.getChilds().size(); index++) {
                            ShopSubCategoryBean subCategoryBean = beanCat.getChilds().get(index);
                            if (!bean.getSubCategoryID().equals("") && subCategoryBean.getSub_category_id() == Integer.parseInt(bean.getSubCategoryID())) {
                                sub_category_selected_raw = index;
                                subCategoryAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            } else {

                // This path relies on the index loadData found for categoryId4.
                linearLayout_main_category.setVisibility(View.GONE);
                if (main_category_selected_raw != -1) {
                    ShopCategoryBean beanCat = categories.get(main_category_selected_raw);
                    if (beanCat.getChilds() != null && beanCat.getChilds().size() != 0) {
                        updateSubCategoryAdapter(beanCat.getChilds(), false);

                        for (int index = 0; index < beanCat.getChilds().size(); index++) {
                            ShopSubCategoryBean subCategoryBean = beanCat.getChilds().get(index);
                            if (!bean.getSubCategoryID().equals("") && subCategoryBean.getSub_category_id() == Integer.parseInt(bean.getSubCategoryID())) {
                                sub_category_selected_raw = index;
                                subCategoryAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // A filter saved as the default shows the sub section with no sub category
                // selected, overriding any match found above.
                if (bean.isDefaultFilterEnable() == true) {
                    linearLayout_sub_category.setVisibility(View.VISIBLE);
                    sub_category_selected_raw = -1;
                }

            }


        } else {
            // With nothing saved, reset both clears the screen and stores a cleared filter under
            // filterTitle.
            reset();
        }


    }

    /**
     * Back always returns code 180 with "call" false, whatever filterTitle is.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("call", false);
        setResult(180, intent);
        finish();
    }
}
