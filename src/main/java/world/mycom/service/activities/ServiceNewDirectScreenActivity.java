/*
 * Shows grouped items in an expandable list, built from two serializable intent extras: a list of
 * group beans and a map of sub-category lists keyed by string. onCreate inflates the layout into
 * the base activity's frame, binds the views and hides the pager area. It then either builds the
 * list adapter or, when either extra is empty, shows a no-record message and image instead.
 * Tapping a group restyles that row and flips the bean's isCheck flag before the list is handed
 * back to the adapter. Tapping a child only shows a toast with the group's title. onStart sets up
 * the shared toolbar and hides the base activity's address search, bottom bar and location text.
 */
package world.mycom.service.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import world.mycom.R;
import world.mycom.adapter.ShopCategoryExpAdapter;
import world.mycom.adapter.ShopCategoryPagerAdapter;
import world.mycom.model.ShopSliderBean;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;
import world.mycom.shop.shopmodel.ShopDetailCharBean;

/**
 * Most state here comes from the intent. The pager arrows read sliderList, which this class does
 * not assign.
 */
public class ServiceNewDirectScreenActivity extends ServiceBaseActivity {
    @BindView(R.id.imgPrevious)
    ImageView imgPrevious;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.expCatList)
    ExpandableListView expListView;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;
    @BindView(R.id.relPager)
    RelativeLayout relPager;
    @BindView(R.id.img_no_char)
    ImageView mImgNoChar;
    ArrayList<ShopSliderBean> sliderList;
    List<String> childList;
    /**
     * One bean per expandable group. Group taps write its isCheck flag.
     */
    ArrayList<ShopDetailCharBean> groupList;
    /**
     * Passed together with groupList to the adapter.
     */
    Map<String, ArrayList<ShopCharSubCatBean>> categoryMap;
    private HttpFormRequest mAuthTask;
    private HttpJsonRequest mAuthTaskJSON;
    private ShopCategoryPagerAdapter mAdapter;
    private ShopCategoryExpAdapter expListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because attachToRoot is true, inflate returns the container itself, so Butter Knife
        // searches the whole frame for the ids.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container);
        View parentView = getLayoutInflater().inflate(R.layout.activity_shop_category, contentFrameLayout, true);


        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, parentView);
        // Both extras must be present, because isEmpty is called on each of them right after.
        groupList = (ArrayList<ShopDetailCharBean>) getIntent().getSerializableExtra("group_data");
        categoryMap = (Map<String, ArrayList<ShopCharSubCatBean>>) getIntent().getSerializableExtra("cat_data");
        // The pager area is hidden on both paths below.
        relPager.setVisibility(View.GONE);
        // The adapter is built only when both extras have entries. Otherwise expListAdapter stays
        // null and the list is hidden.
        if(!groupList.isEmpty() && !categoryMap.isEmpty()){
            setExpList();
        }else{
            expListView.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            txtNoRecord.setText(getString(R.string.alert_NoCharFound));
            mImgNoChar.setVisibility(View.VISIBLE);
        }

        // Listview child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Only the group's title is used and childPosition is ignored. Returning true
                // marks the click as handled.
                String selectedItem = ((ShopDetailCharBean) expListAdapter.getGroup(groupPosition)).getChar_title();
                Toast.makeText(getBaseContext(), selectedItem, Toast.LENGTH_LONG).show();
                return true;
            }
        });
        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // This reads the state before the framework toggles the group. An expanded group
                // is about to collapse, so it gets the plus icon, black text on white and isCheck
                // 0. A collapsed group gets the minus icon, white text on dash_store and isCheck
                // 1.
                if (parent.isGroupExpanded(groupPosition)) {
                    v.findViewById(R.id.viewPlus).setBackgroundResource(R.drawable.ic_add_gray);
                    FancyTextview txtCategoryTitle = (FancyTextview) v.findViewById(R.id.txtCategoryTitle);
                    txtCategoryTitle.setTextColor(getResources().getColor(R.color.black));
                    v.setBackgroundColor(getResources().getColor(R.color.white));
                    groupList.get(groupPosition).setIsCheck(0);
                    ImageView imgCategory = (ImageView) v.findViewById(R.id.imgCategory);
                    // The category image is hidden in both branches.
                    imgCategory.setVisibility(View.GONE);
                } else {
                    v.findViewById(R.id.viewPlus).setBackgroundResource(R.drawable.ic_remove_white);
                    FancyTextview txtCategoryTitle = (FancyTextview) v.findViewById(R.id.txtCategoryTitle);
                    txtCategoryTitle.setTextColor(getResources().getColor(R.color.white));
                    v.setBackgroundColor(getResources().getColor(R.color.dash_store));
                    ImageView imgCategory = (ImageView) v.findViewById(R.id.imgCategory);
                    groupList.get(groupPosition).setIsCheck(1);
                    imgCategory.setVisibility(View.GONE);
                }
                // The whole list, including the updated isCheck value, is passed to the adapter.
                expListAdapter.refreshGroupList(groupList);
                // Returning false lets ExpandableListView run its own expand or collapse after
                // this restyling.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        // Sets the status bar colour, and hides the keyboard when the user touches outside an
        // input inside linParent.
        Utils.setStatusBarColor(this, R.color.service_toolbar);
        Utils.setupOutSideTouchHideKeyboard(linParent, this);
    }

    /**
     * Maps a group index to its row view. The packed position becomes a flat list position, and
     * subtracting the first visible position gives the index among on-screen children. For
     * example, group 5 at flat position 12 with first visible position 10 gives child 2.
     * getChildAt returns null when the row is off screen.
     */
    private View getGroupView(ExpandableListView listView, int index) {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(index);
        int flatPosition = listView.getFlatListPosition(packedPosition);

        View view = listView.getChildAt(flatPosition - listView.getFirstVisiblePosition());
        return view;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. linAddressSearch, bottomlayout and txtLocationAddress are fields of
        // the base activity.
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    private void setExpList() {
        expListView.setVisibility(View.VISIBLE);
        txtNoRecord.setVisibility(View.GONE);
        mImgNoChar.setVisibility(View.GONE);
        expListAdapter = new ShopCategoryExpAdapter(this, groupList, categoryMap, 4);
        expListView.setAdapter(expListAdapter);
    }

    @OnClick(R.id.imgNext)
    public void onNextImgClick(View buttonView) {
        Utils.ButtonClickEffect(buttonView);
        // Moves forward one page while the current index is below sliderList's size.
        if (mViewPager.getCurrentItem() < sliderList.size())
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @OnClick(R.id.imgPrevious)
    public void onPreviousImgClick(View buttonView) {
        Utils.ButtonClickEffect(buttonView);
        // Stops at index 0, which has no previous page.
        if (mViewPager.getCurrentItem() > 0)
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    /**
     * Copies the array into a new childList, replacing any earlier list. An empty array gives an
     * empty list.
     */
    private void loadChild(String[] techList) {

        childList = new ArrayList<>();

        for (String model : techList)
            childList.add(model);
    }

    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
    }

    // Convert dips to pixels
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

}
