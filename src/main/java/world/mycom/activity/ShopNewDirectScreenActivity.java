/*
 * Shows a shop's characteristic groups in an expandable list built from two serializable intent
 * extras, or shows an empty-state text and image when either one is empty. onCreate inflates the
 * layout into the base activity's frame container and binds the views. It then reads the extras,
 * picks between setExpList and the empty state, and wires group clicks that restyle the header and
 * store the new state in groupList before refreshing the adapter. The pager section is hidden from
 * the start. onStart hides the base activity's address search, bottom layout and location text
 * each time the screen becomes visible.
 */
package world.mycom.activity;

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
import world.mycom.shop.activity.ShopBaseActivity;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;
import world.mycom.shop.shopmodel.ShopDetailCharBean;

public class ShopNewDirectScreenActivity extends ShopBaseActivity {
    private HttpFormRequest mAuthTask;
    private HttpJsonRequest mAuthTaskJSON;
    private ShopCategoryExpAdapter expListAdapter;
    ArrayList<ShopSliderBean> sliderList;
    private ShopCategoryPagerAdapter mAdapter;
    ArrayList<ShopDetailCharBean> groupList;
    List<String> childNames;
    Map<String, ArrayList<ShopCharSubCatBean>> categoryData;
    @BindView(R.id.imgPrevious) ImageView imgPrevious;
    @BindView(R.id.imgNext) ImageView imgNext;
    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.expCatList) ExpandableListView expListView;
    @BindView(R.id.linParent) LinearLayout linParent;
    @BindView(R.id.txtNoRecord) FancyTextview txtNoRecord;
    @BindView(R.id.relPager) RelativeLayout relPager;
    @BindView(R.id.img_no_char) ImageView mImgNoChar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup parentViewGroup = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true, inflate returns parentViewGroup itself, so ButterKnife searches
        // for the ids inside the whole container.
        ButterKnife.bind(this,getLayoutInflater().inflate(R.layout.activity_shop_category, parentViewGroup, true));

        // Both extras must be supplied by the caller, because the emptiness check below reads them
        // without a null test.
        groupList = (ArrayList<ShopDetailCharBean>)getIntent().getSerializableExtra("group_data");
        categoryData = (Map<String, ArrayList<ShopCharSubCatBean>>) getIntent().getSerializableExtra("cat_data");

        relPager.setVisibility(View.GONE);

        // The list is shown only when both collections have entries. For example, three groups
        // with an empty category map still gets the no-record text and image.
        if ((!groupList.isEmpty()) && (!categoryData.isEmpty())) {
            setExpList();
        }  else {
            expListView.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            txtNoRecord.setText(getString(R.string.alert_NoCharFound));
            mImgNoChar.setVisibility(View.VISIBLE);
        }

        // Any child tap is consumed by returning true and shows the group's title in a long toast.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The child row is the group's whole grid, so the group's title is shown.
                final String selected = ((ShopDetailCharBean) expListAdapter.getGroup(
                        groupPosition)).getChar_title();
                Toast.makeText(getBaseContext(), selected, Toast.LENGTH_LONG).show();
                return true;
            }
        });
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // The group still has its pre-click state here. Expanded means this tap will
                // collapse it, so the header gets the gray plus icon, black title, white
                // background and isCheck 0.
                if (parent.isGroupExpanded(groupPosition)) {
                    v.findViewById(R.id.viewPlus).setBackgroundResource(R.drawable.ic_add_gray);
                    ((FancyTextview) v.findViewById(R.id.txtCategoryTitle)).setTextColor(getResources().getColor(R.color.black));
                    v.setBackgroundColor(getResources().getColor(R.color.white));
                    groupList.get(groupPosition).setIsCheck(0);
                    ((ImageView)v.findViewById(R.id.imgCategory)).setVisibility(View.GONE);
                } else {
                    // Collapsed means this tap will expand it, so the header gets the white minus
                    // icon, white title, dash_store background and isCheck 1. imgCategory is
                    // hidden in both branches.
                    v.findViewById(R.id.viewPlus).setBackgroundResource(R.drawable.ic_remove_white);
                    ((FancyTextview) v.findViewById(R.id.txtCategoryTitle)).setTextColor(getResources().getColor(R.color.white));
                    v.setBackgroundColor(getResources().getColor(R.color.dash_store));
                    groupList.get(groupPosition).setIsCheck(1);
                    ((ImageView)v.findViewById(R.id.imgCategory)).setVisibility(View.GONE);
                }
                // Passes the updated isCheck values back to the adapter, which rebuilds headers
                // from groupList.
                expListAdapter.refreshGroupList(groupList);
                // Returning false leaves the actual expand or collapse to the list's default
                // handling, which the branch above already assumed would happen.
                return false;
            }

        });
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });


        Utils.setStatusBarColor(this, R.color.dash_store);
        Utils.setupOutSideTouchHideKeyboard(linParent, this);
    }



    private View getGroupView(ExpandableListView explv, int groupPosition) {
        // Converts a group index to its on-screen child. For example, flat position 7 with first
        // visible 5 gives child 2. When the header is scrolled off screen the index is out of
        // range and getChildAt returns null.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(groupPosition);
        int flatPosition = explv.getFlatListPosition(packedPosition);
        int first = explv.getFirstVisiblePosition();
        return explv.getChildAt(flatPosition - first);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so the toolbar and the hidden base views are
        // reapplied whenever the activity returns to the foreground.
        setToolbarWithBackArrowWithHome(false,R.color.shop_toolbar,R.drawable.ic_new_header_logo, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    private void setExpList() {
        expListView.setVisibility(View.VISIBLE);
        txtNoRecord.setVisibility(View.GONE);
        mImgNoChar.setVisibility(View.GONE);
        expListAdapter = new ShopCategoryExpAdapter(this, groupList, categoryData,3);
        expListView.setAdapter(expListAdapter);
    }

    @OnClick(R.id.imgNext) public void onNextImgClick(View view) {
        Utils.ButtonClickEffect(view);
        // Advances one page while the current index is below the slider count. For example, at
        // index 1 with four slides it moves to 2.
        if(mViewPager.getCurrentItem() < sliderList.size()){
            int pos = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(pos);
        }

    }

    @OnClick(R.id.imgPrevious) public void onPreviousImgClick(View view) {
        Utils.ButtonClickEffect(view);
        // Stops at the first page: at index 0 the pager is left unchanged.
        if(mViewPager.getCurrentItem() > 0){
            int pos = mViewPager.getCurrentItem() - 1;
            mViewPager.setCurrentItem(pos);
        }

    }

    private void loadChild(String[] childBtns) {
        // Each call replaces childNames with a fresh list holding the array's entries in order.
        childNames = new ArrayList<>();
        for (String model : childBtns) {
            childNames.add(model);
        }
    }


    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
    }

    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }
}
