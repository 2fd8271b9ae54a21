/*
 * Shows a shop landing screen: it inflates its layout into the base activity's frame, posts an
 * empty form request for the main categories, parses the JSON reply into category beans and a main
 * banner list, and only then builds the tab strips and pager. The pager repeats the tab list many
 * times so it seems to scroll without end; a page index is reduced modulo the tab count, tab 0
 * being All Categories and tab n being category n-1. Building a page's fragment stores that page's
 * data in preferences and static application fields as a side effect, so the page-change listener
 * calls getItem again on each selection. Fragments call selectTabFromFragment to jump to a
 * category tab.
 */
package world.mycom.ecommerce.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.ecommerce.adapters.TabAdapter;
import world.mycom.ecommerce.fragment.AllCategoriesFragment;
import world.mycom.ecommerce.fragment.EcomCategorisesFragment;
import world.mycom.ecommerce.model.EcomCategoryBean;
import world.mycom.interfaces.OnScrollCatListener;

public class EComLandingActivity extends BaseActivity implements OnScrollCatListener {

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout mRecyclerTabLayout;

    @BindView(R.id.recycler_tab_layout_img)
    RecyclerTabLayout mRecyclerTabLayoutImg;
    @BindView(R.id.pager1)
    ViewPager mPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.relTab)
    RelativeLayout relTab;
    @BindView(R.id.cl_main_landing)
    RelativeLayout mClMainLanding;
    @BindView(R.id.imgPrevious)
    ImageView mImgPrevious;
    @BindView(R.id.imgNext)
    ImageView mImgNext;
    /**
     * Filled in response order, so the bean at index i belongs to tab i+1.
     */
    public ArrayList<EcomCategoryBean> mCategoryBeanList;
    /**
     * Each entry is a name and an icon URL joined by a comma; the name is recovered with
     * split(",")[0], so it ends at its first comma.
     */
    ArrayList<String> tabTitles;
    private TabAdapter tabAdapter;
    Context context;
    private HttpFormRequest mAuth;
    public ArrayList<String> mMainBannerList;
    private boolean mIsAllVisible = true;
    /**
     * Read in onStart to choose between the menu toolbar and the back-arrow toolbar.
     */
    private boolean mIsFromDrawer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true, inflate returns the frame itself, so ButterKnife searches the
        // whole frame for the bound ids.
        View fsView = getLayoutInflater().inflate(R.layout.activity_ecom_landing, viewGroup, true);
        ButterKnife.bind(EComLandingActivity.this, fsView);
        updateTab(R.id.tab_home, true, R.color.dash_product);
        mIsFromDrawer = getIntent().getBooleanExtra("mIsFromDrawer", false);
        context = EComLandingActivity.this;
        // The tab strip stays hidden until initView runs after a successful reply; on any failure
        // it is never shown.
        relTab.setVisibility(View.INVISIBLE);
        mMainBannerList = new ArrayList<>();
        // Both lists must exist before callApi, because the response callback appends to them.
        mCategoryBeanList = new ArrayList<>();
        callApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsFromDrawer)
            setToolbarWithMenuWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
        else
            setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
    }

    private void callApi() {
        // The request carries an empty form body.
        FormBody.Builder formBuilder = new FormBody.Builder();
        FormBody requestBody = formBuilder.build();
        mAuth = new HttpFormRequest(EComLandingActivity.this, "http://shop.example/mobiconnect/category/getmaincategories", "", requestBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String result) {
                try {
                    // A null result, such as no reply, shows the generic message instead of
                    // parsing.
                    if (result != null) {
                        JSONObject jObj = new JSONObject(result);
                        JSONObject jData = jObj.optJSONObject("data");
                        // getString throws when status or message is missing, and a reply without
                        // a data object throws at the first jData use; both end in the catch below
                        // with the generic message.
                        String status = jObj.getString("status");
                        String message = jObj.getString("message");
                        if (status.equalsIgnoreCase("success")) {
                            JSONArray jCatArray = jData.optJSONArray("categories");
                            // A missing or empty category array adds nothing, and initView still
                            // runs with only the All Categories tab.
                            if (jCatArray != null && jCatArray.length() > 0) {
                                for (int j = 0; j < jCatArray.length(); j++) {
                                    JSONObject jCategories = jCatArray.optJSONObject(j);
                                    EcomCategoryBean ecomCategoryBean = new EcomCategoryBean();
                                    ecomCategoryBean.setCategory_id(jCategories.optString("category_id"));
                                    ecomCategoryBean.setCategory_name(String.valueOf(jCategories.optString("category_name")));
                                    ecomCategoryBean.setHas_child(String.valueOf(jCategories.optString("has_child")));
                                    ecomCategoryBean.setCategory_image(jCategories.optString("category_image"));
                                    ecomCategoryBean.setCategory_icon(jCategories.optString("category_icon"));
                                    // The banner may be an array, an object or absent; for an
                                    // object or no value the bean's banner is set to an empty
                                    // string.
                                    Object json = jCategories.opt("category_banner");
                                    if (json instanceof JSONArray) {
                                        JSONArray bannerArray = (JSONArray) json;
                                        ArrayList<String> bannerList = new ArrayList<>();
                                        for (int k = 0; k < bannerArray.length(); k++) {
                                            bannerList.add(bannerArray.optString(k));
                                        }
                                    } else if (json instanceof JSONObject) {
                                        ecomCategoryBean.setCategory_banner("");
                                    } else {
                                        ecomCategoryBean.setCategory_banner("");
                                    }

                                    // Children are read only when has_child equals "yes" ignoring
                                    // case, and set only when the child array is non-empty.
                                    if (ecomCategoryBean.getHas_child().equalsIgnoreCase("yes")) {
                                        JSONArray jsonArray1 = jCategories.optJSONArray("child");
                                        if (jsonArray1 != null && jsonArray1.length() > 0) {
                                            ArrayList<EcomCategoryBean.Child> arrayList = new ArrayList<>();
                                            for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                                EcomCategoryBean.Child child = new EcomCategoryBean.Child();
                                                JSONObject jsonObject1 = jsonArray1.optJSONObject(i1);
                                                child.setSub_category_image(jsonObject1.optString("sub_category_image"));
                                                child.setSub_category_id(jsonObject1.optString("sub_category_id"));
                                                child.setSub_category_name(jsonObject1.optString("sub_category_name"));
                                                arrayList.add(child);
                                            }
                                            ecomCategoryBean.setChild(arrayList);
                                        }
                                    }
                                    // Each bean is appended, keeping the server's order for the
                                    // tab order.
                                    mCategoryBeanList.add(ecomCategoryBean);
                                }
                            }
                            JSONArray jMainBanner = jData.optJSONArray("MainBanner");
                            if (jMainBanner != null && jMainBanner.length() > 0) {
                                for (int k = 0; k < jMainBanner.length(); k++) {
                                    mMainBannerList.add(jMainBanner.optString(k));
                                }
                            }
                            // Runs only after parsing finishes, so the adapter sees the complete
                            // category and banner lists.
                            initView();
                        } else {
                            // A status other than success shows the server's own message.
                            Utils.showToast(EComLandingActivity.this, message);
                        }
                    } else
                        Utils.showToast(EComLandingActivity.this, getString(R.string.msg_itSeems));
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(EComLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        // Starts the request; the listener above runs later with its result.
        mAuth.execute();
    }

    private void initView() {
//       *****For Dynamic Tabs***************
        tabTitles = new ArrayList<>();
        // The application-wide tab name starts at All Categories until a fragment selects a
        // category.
        MyApplication.tabName = getResources().getString(R.string.All_Categories);
        // Entry 0 is always All Categories, in the same name-and-icon format with a fixed icon,
        // which pushes every category one tab to the right.
        tabTitles.add(0, getResources().getString(R.string.All_Categories) + ",http://shop.example/media/catalog/category/Electronics_4.png");
        for (int i = 0; i < this.mCategoryBeanList.size(); i++) {
            tabTitles.add(this.mCategoryBeanList.get(i).getCategory_name() + "," + mCategoryBeanList.get(i).getCategory_icon());
        }
        relTab.setVisibility(View.VISIBLE);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mPager.setAdapter(mSectionsPagerAdapter);
        mRecyclerTabLayout.setAutoSelectionMode(true);
        mRecyclerTabLayoutImg.setAutoSelectionMode(true);
        // Keeps up to three pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(3);
        // Starts on tab 0 in the middle copy: with five tabs the center is 5 * 10000 / 2 = 25000,
        // and 25000 % 5 = 0, leaving 25000 pages to scroll back.
        mPager.setCurrentItem(mSectionsPagerAdapter.getCenterPosition(0));
        // One tab adapter, tied to the pager, drives both tab strips so they stay in step with the
        // page.
        tabAdapter = new TabAdapter(mPager, this);
        mRecyclerTabLayout.setUpWithAdapter(tabAdapter);
        mRecyclerTabLayoutImg.setUpWithAdapter(tabAdapter);


        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.print("OnPageSelect:" + position);

                // getItem rewrites the stored preferences for the selected page; the fragment on
                // screen for that page then reloads from them in onResume.
                mSectionsPagerAdapter.getItem(position);
                // instantiateItem returns the fragment the adapter already holds for that page or
                // creates one; onResume is then called directly so it reloads the data getItem
                // just stored.
                Fragment fragment = (Fragment) mSectionsPagerAdapter.instantiateItem(mPager, position);
                if (fragment != null)
                    fragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Maps the repeated page range onto the tab list; tabTitles must be filled before this adapter
     * is attached, which initView ensures.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private static final int NUMBER_OF_LOOPS = 10000;
        int count = 0;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            Log.print("Position:" + position + ":::actual" + getActualPosition(position));
            // Logs the tab of the page before the current one.
            Log.print("ViewPager_position", mPager.getCurrentItem() + ":::ViewPager_ACT_position:" + getActualPosition(mPager.getCurrentItem() - 1));
            final Fragment fragment;


            Gson gson = new Gson();
            Type type;
            String json;
            // The branch is chosen by the tab's name, not its index: a page whose name part equals
            // the All Categories string gets the all-categories fragment.
            if (getValueAt(position).split(",")[0].equalsIgnoreCase(context.getResources().getString(R.string.All_Categories))) {
                type = new TypeToken<ArrayList<EcomCategoryBean>>() {
                }.getType();
                Type type1 = new TypeToken<ArrayList<String>>() {
                }.getType();
                // The full category list and the banners are stored as JSON under allCateData and
                // banner, and the same lists are shared through the application's static fields.
                json = gson.toJson(mCategoryBeanList, type);
                String bannerjson = gson.toJson(mMainBannerList, type1);
                Pref.setValue(EComLandingActivity.this, "allCateData", json);
                Pref.setValue(EComLandingActivity.this, "banner", bannerjson);
                MyApplication.mMainBannerList = mMainBannerList;
                MyApplication.mCategoryBeanList = mCategoryBeanList;
                mIsAllVisible = true;
                fragment = AllCategoriesFragment.newInstance();
                ((AllCategoriesFragment) fragment).setOnScrollCatListener(EComLandingActivity.this);

            } else {
                // Example with three categories, so four tabs: page 25002 gives 25002 % 4 = 2, and
                // the bean at index 1 is serialised.
                type = new TypeToken<EcomCategoryBean>() {
                }.getType();
                // The previous category entry is cleared before the newly selected category is
                // written under the same key.
                Pref.clearData(EComLandingActivity.this, "category");
                // Tab 0 is "All Categories", so category tabs are offset by one
                json = getActualPosition(position) == 0 ? gson.toJson(mCategoryBeanList.get(getActualPosition(position)), type) :
                        gson.toJson(mCategoryBeanList.get(getActualPosition(position) - 1), type);
                Pref.setValue(EComLandingActivity.this, "category", json);
                mIsAllVisible = false;
                // The category JSON goes both into the fragment's arguments and into preferences.
                fragment = EcomCategorisesFragment.newInstance(json);
                ((EcomCategorisesFragment) fragment).setOnScrollCatListener(EComLandingActivity.this);
            }

            return fragment;
        }

        /**
         * With four tabs the pager holds 40000 pages.
         */
        @Override
        public int getCount() {
            // Tabs are repeated to make the ViewPager appear infinite
            return tabTitles.size() * NUMBER_OF_LOOPS;
        }

        /**
         * Returns the given tab's index in the middle copy, so the user can scroll far in either
         * direction from it.
         */
        public int getCenterPosition(int position) {
            return tabTitles.size() * NUMBER_OF_LOOPS / 2 + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getValueAt(position);
        }

        public String getValueAt(int position) {
            // Yields null only for an empty list, which cannot happen after initView adds entry 0.
            return tabTitles.size() == 0 ? null : tabTitles.get(position % tabTitles.size());
        }


        public int getActualPosition(int position) {
            // The modulo maps any page to its tab, for example page 25003 with five tabs to tab 3;
            // an empty list would divide by zero.
            return position % tabTitles.size();
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof EcomCategorisesFragment) {
                Log.print("object:EcomCategorisesFragment");
            } else {
                Log.print("object:All");
            }
            // POSITION_NONE makes the pager treat every fragment as stale whenever the data set
            // changes, so all pages are rebuilt.
            return POSITION_NONE;
        }

    }

    /**
     * Required by the scroll listener interface; both scroll callbacks do nothing here.
     */
    @Override
    public void onScrollCatAll(int dy, int oldscrollY) {

    }

    @Override
    public void onScrollCat(int dy, int oldscrollY) {
    }


    /**
     * position is a category index; adding one skips the All Categories tab. With five tabs and
     * position 2 the pager moves to 25000 + 3 = 25003, and 25003 % 5 = 3 shows category index 2.
     * Only the name part of the tab name is stored.
     */
    public void selectTabFromFragment(int position, String childTabName) {
        MyApplication.tabPosition = position;
        MyApplication.tabName = childTabName.split(",")[0];
        mPager.setCurrentItem(mSectionsPagerAdapter.getCenterPosition(position + 1));
        mPager.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.print("System outON DEstroy");
        // Asks the runtime for a garbage collection after the base teardown; any exception is
        // printed and ignored.
        try {
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
