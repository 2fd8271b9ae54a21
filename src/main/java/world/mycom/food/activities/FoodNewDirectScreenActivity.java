/*
 * Shows groups of characteristics passed in by the launching screen as an expandable list, or a
 * no-record message and image when there is nothing to show. onCreate inflates the layout into the
 * base activity's frame container, binds the views, reads the "group_data" and "cat_data" extras,
 * and either builds the adapter through setExpList or shows the empty state. Group clicks restyle
 * the tapped row and flip the group's isCheck flag before the list expands or collapses it, and
 * child clicks show the group's title in a toast. The arrow handlers move the ViewPager one page
 * at a time.
 */
package world.mycom.food.activities;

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

public class FoodNewDirectScreenActivity extends FoodBaseActivity {

    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.imgPrevious)
    ImageView imgPrevious;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.expCatList)
    ExpandableListView expListView;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;
    @BindView(R.id.relPager)
    RelativeLayout relPager;
    @BindView(R.id.img_no_char)
    ImageView mImgNoChar;


    /**
     * Filled only by loadChild, which replaces it with a fresh list.
     */
    List<String> childList;
    Map<String, ArrayList<ShopCharSubCatBean>> childMap;
    ArrayList<ShopSliderBean> sliderList;
    ArrayList<ShopDetailCharBean> groupList;


    private HttpFormRequest mAuthTask;
    private HttpJsonRequest mAuthTaskJSON;
    private ShopCategoryPagerAdapter mAdapter;
    private ShopCategoryExpAdapter expListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns the container itself, so ButterKnife searches
        // the container's subtree for the bound ids.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
        View child = getLayoutInflater().inflate(R.layout.activity_shop_category, viewGroup, true);
        ButterKnife.bind(this, child);

        // Both extras are required, because the emptiness check below dereferences them.
        groupList = (ArrayList<ShopDetailCharBean>) getIntent().getSerializableExtra("group_data");
        childMap = (Map<String, ArrayList<ShopCharSubCatBean>>) getIntent().getSerializableExtra("cat_data");

        // The pager area stays hidden whichever branch below runs.
        relPager.setVisibility(View.GONE);

        // Both must have entries; for example, groups with an empty category map still show the
        // no-record state.
        if (!groupList.isEmpty() && !childMap.isEmpty()) {
            setExpList();
        } else {
            expListView.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            txtNoRecord.setText(getString(R.string.alert_NoCharFound));
            mImgNoChar.setVisibility(View.VISIBLE);
        }

        //child item click
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // The child row is the group's whole grid, so the group's title is shown;
                // returning true marks the click as handled.
                final String selected = ((ShopDetailCharBean) expListAdapter.getGroup(
                        groupPosition)).getChar_title();
                Toast.makeText(getBaseContext(), selected, Toast.LENGTH_LONG)
                        .show();

                return true;
            }
        });

        // onGroupClick runs before the list changes state, so isGroupExpanded reports the state
        // before the click: expanded means this click collapses the group, hence the collapsed
        // styling and isCheck 0.
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean expanded = parent.isGroupExpanded(groupPosition);
                if (expanded) {
                    (v.findViewById(R.id.viewPlus)).setBackgroundResource(R.drawable.ic_add_gray);
                    ((FancyTextview) v.findViewById(R.id.txtCategoryTitle)).setTextColor(getResources().getColor(R.color.black));
                    v.setBackgroundColor(getResources().getColor(R.color.white));
                    groupList.get(groupPosition).setIsCheck(0);
                    ((ImageView) v.findViewById(R.id.imgCategory)).setVisibility(View.GONE);
                } else {
                    (v.findViewById(R.id.viewPlus)).setBackgroundResource(R.drawable.ic_remove_white);
                    ((FancyTextview) v.findViewById(R.id.txtCategoryTitle)).setTextColor(getResources().getColor(R.color.white));
                    v.setBackgroundColor(getResources().getColor(R.color.dash_store));
                    groupList.get(groupPosition).setIsCheck(1);
                    ((ImageView) v.findViewById(R.id.imgCategory)).setVisibility(View.GONE);

                }
                // Passes the updated isCheck flags to the adapter so that rows drawn later keep
                // the matching style.
                expListAdapter.refreshGroupList(groupList);

                // Returning false lets ExpandableListView go on to expand or collapse the group
                // itself.
                return false;
            }
        });


        // Both listeners are empty; all styling is done in onGroupClick.
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
        //group collapse
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        Utils.setStatusBarColor(this, R.color.food_toolbar);
        Utils.setupOutSideTouchHideKeyboard(linParent, this);

    }

    /**
     * Converts a group index to a packed position and then to a flat list position, then subtracts
     * the first visible position because getChildAt indexes only on-screen rows; for example, flat
     * 7 with first visible 5 returns child 2, and an off-screen group yields null.
     */
    private View getGroupView(ExpandableListView listView, int groupPos) {
        long packedPos = ExpandableListView.getPackedPositionForGroup(groupPos);
        int flatPos = listView.getFlatListPosition(packedPos);
        int first = listView.getFirstVisiblePosition();
        return listView.getChildAt(flatPos - first);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the base activity's address search, bottom layout and location
        // text are hidden again each time.
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    /**
     * Switches from the empty state to the list and attaches a new adapter over groupList and
     * childMap.
     */
    private void setExpList() {
        expListView.setVisibility(View.VISIBLE);
        txtNoRecord.setVisibility(View.GONE);
        mImgNoChar.setVisibility(View.GONE);

        expListAdapter = new ShopCategoryExpAdapter(this, groupList,
                childMap, 2);

        expListView.setAdapter(expListAdapter);

    }


    @OnClick(R.id.imgNext)
    public void onNextImgClick(View v) {
        Utils.ButtonClickEffect(v);

        if (mViewPager.getCurrentItem() < sliderList.size()) {
            int index = mViewPager.getCurrentItem();
            int next = index + 1;
            mViewPager.setCurrentItem(next);
        }
    }

    @OnClick(R.id.imgPrevious)
    public void onPreviousImgClick(View v) {
        Utils.ButtonClickEffect(v);

        // Stops at the first page, so the requested index never drops below 0.
        if (mViewPager.getCurrentItem() > 0) {
            int index = mViewPager.getCurrentItem();
            int next = index - 1;
            mViewPager.setCurrentItem(next);
        }
    }


    /**
     * Loading child data
     */

    private void loadChild(String[] mNaviagationTitle) {
        // Copies the titles in array order into a new list, discarding any earlier contents.
        childList = new ArrayList<>();
        for (String model : mNaviagationTitle)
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
