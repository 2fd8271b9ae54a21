/*
 * Shows the wholesale landing screen. After inflating its layout into the base activity's frame,
 * it requests the main categories and fills the category and main banner lists from the JSON
 * reply; only then does it build a looping tab pager. Tab 0 is an All Categories page, which
 * receives both lists through static fields on MyApplication. Each later tab serializes one
 * category with Gson, stores it in preferences under "category", and passes it to a category page.
 * The tab area stays hidden until a successful reply, and selectTabFromFragment lets a page jump
 * to a category tab.
 */
package world.mycom.wholesale.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import world.mycom.wholesale.adapter.WholeSaleTabAdapter;
import world.mycom.wholesale.fragment.WholeSaleAllCategoriesFragment;
import world.mycom.wholesale.fragment.WholeSaleCategorisesFragment;
import world.mycom.wholesale.model.WholeSaleCategoryBean;

public class WholeSaleLandingActivity extends BaseActivity  {

    /**
     * Both lists are filled only from the API reply and are handed to MyApplication by reference,
     * so later changes here are visible there.
     */
    public ArrayList<String> mMainBannerList;
    public ArrayList<WholeSaleCategoryBean> mCategoryBeanList;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.pager1)
    ViewPager mPager;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout mRecyclerTabLayout;

    @BindView(R.id.relTab)
    RelativeLayout relTab;
    private HttpFormRequest mAuth;
    /**
     * Tab titles in pager order: index 0 is the All Categories label and index i+1 is the name of
     * mCategoryBeanList entry i. It is built in initView and read by every adapter method.
     */
    ArrayList<String> tabNames;
    private WholeSaleTabAdapter tabAdapter;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the frame container with attachToRoot true, so inflate
        // returns that container and Butter Knife searches it for the bound views.
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_wholesale_landing, frameLayout, true);
        ButterKnife.bind(this,view);
        updateTab(R.id.tab_home, true,R.color.dash_b2b);
        context=this;
        relTab.setVisibility(View.INVISIBLE);
        mMainBannerList= new ArrayList<>();
        mCategoryBeanList= new ArrayList<>();
        // The request is asynchronous, and the pager adapter does not exist until the reply is
        // parsed, so nothing may use mPager's adapter before then.
        callApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(true,R.color.dash_b2b,R.drawable.mywholesale_logo,false);
    }

    /**
     * CAll WholeSale Main Category API
     */
    private void callApi() {
        FormBody formBuilder = new FormBody.Builder().build();
        mAuth = new HttpFormRequest(WholeSaleLandingActivity.this, "http://shop.example/mobiconnect/category/getmaincategories", "", formBuilder,true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {

                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws when "status" or "message" is absent; the catch below
                        // turns that into the generic toast.
                        JSONObject data = jsonObject.optJSONObject("data");
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("message");
                        // status is compared case-insensitively. On any other value the server's
                        // message is shown and the lists stay empty.
                        if (status.equalsIgnoreCase("success")) {
                            // If "data" is absent, data is null here, and the resulting exception
                            // ends in the catch with the generic toast.
                            JSONArray categories = data.optJSONArray("categories");
                            // optString gives an empty string for a missing key, so absent
                            // category fields become empty strings rather than null.
                            if (categories != null && categories.length() > 0) {
                                for (int i = 0; i < categories.length(); i++) {
                                    JSONObject object = categories.optJSONObject(i);
                                    WholeSaleCategoryBean wholeSaleCategoryBean = new WholeSaleCategoryBean();
                                    wholeSaleCategoryBean.setCategory_id(object.optString("category_id"));
                                    wholeSaleCategoryBean.setCategory_name(object.optString("category_name"));
                                    wholeSaleCategoryBean.setHas_child(object.optString("has_child"));
                                    wholeSaleCategoryBean.setCategory_image(object.optString("category_image"));
                                    Object bannerObj = object.opt("category_banner");
                                    if (bannerObj instanceof JSONArray) {
                                        ArrayList<String> bannerList = new ArrayList<>();
                                        JSONArray bannerJSonArray = (JSONArray) bannerObj;


                                        if (bannerJSonArray != null && bannerJSonArray.length() > 0) {
                                            for (int a = 0; a < bannerJSonArray.length(); a++) {
                                                bannerList.add(bannerJSonArray.optString(a));
                                            }
                                        }
                                    } else if (bannerObj instanceof JSONObject) {
                                        wholeSaleCategoryBean.setCategory_banner("");
                                    } else {
                                        wholeSaleCategoryBean.setCategory_banner("");
                                    }
                                    // Only a has_child value of "yes", in any case, leads to
                                    // reading the child array. A category without that flag, or
                                    // with an empty child array, gets no child list set.
                                    if (wholeSaleCategoryBean.getHas_child().equalsIgnoreCase("yes")) {
                                        JSONArray jsonArray = object.optJSONArray("child");
                                        if (jsonArray != null && jsonArray.length() > 0) {

                                            ArrayList<WholeSaleCategoryBean.Child> childArrayList = new ArrayList<>();
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject childJson = jsonArray.optJSONObject(j);
                                                WholeSaleCategoryBean.Child child = new WholeSaleCategoryBean.Child();
                                                child.setSub_category_image(childJson.optString("sub_category_image"));
                                                child.setSub_category_id(childJson.optString("sub_category_id"));
                                                child.setSub_category_name(childJson.optString("sub_category_name"));
                                                childArrayList.add(child);
                                            }
                                            wholeSaleCategoryBean.setChild(childArrayList);
                                        }

                                    }

                                    // Categories are appended in reply order, which fixes their
                                    // tab order, since tab i+1 shows entry i.
                                    mCategoryBeanList.add(wholeSaleCategoryBean);

                                }
                            }


                            JSONArray mainBannerArray = data.optJSONArray("MainBanner");
                            if (mainBannerArray != null && mainBannerArray.length() > 0) {
                                for (int i = 0; i < mainBannerArray.length(); i++) {
                                    mMainBannerList.add(mainBannerArray.optString(i));
                                }
                            }
                            // initView runs only after both lists are complete, because the tab
                            // names and the adapter are built from them.
                            initView();

                        } else {
                            Utils.showToast(WholeSaleLandingActivity.this, msg);
                        }

                    } else {
                        Utils.showToast(WholeSaleLandingActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(WholeSaleLandingActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuth.execute();
    }

    /**
     * Builds the tab names and sets up the pager and tab layout
     *
     */
    private void initView() {
        tabNames =new ArrayList<String>();
        MyApplication.tabName =getResources().getString(R.string.All_Categories);
        tabNames.add(0,getResources().getString(R.string.All_Categories));
        for(int i=0;i<mCategoryBeanList.size();i++){
            tabNames.add(mCategoryBeanList.get(i).getCategory_name());
        }
        relTab.setVisibility(View.VISIBLE);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mSectionsPagerAdapter);
        mRecyclerTabLayout.setAutoSelectionMode(true);
        // Keeps up to three pages on each side of the current page alive, so getItem also builds
        // several neighbouring pages.
        mPager.setOffscreenPageLimit(3);
        // Starting in the middle of the long range lets the user swipe both ways. With four
        // categories there are five tabs, a count of 50000 and a start of 25000; 25000 % 5 is 0,
        // so the first page is All Categories.
        mPager.setCurrentItem(mSectionsPagerAdapter.getCenterPosition(0));
        tabAdapter = new WholeSaleTabAdapter(mPager);
        mRecyclerTabLayout.setUpWithAdapter(tabAdapter);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
            @Override
            public void onPageSelected(int position) {
                Log.print("OnPageSelect:"+position);
                mSectionsPagerAdapter.getItem(position);
                Fragment fragment= (Fragment) mSectionsPagerAdapter.instantiateItem(mPager, position);
                // A pager does not call onResume on a page when it becomes selected, so getItem
                // stores the selected page's category and the page on screen is resumed to show it.
                if(fragment!=null) fragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }


    /**
     * Jumps to a category by its index in mCategoryBeanList, adding 1 to skip the All Categories
     * tab. Because the center is a multiple of the tab count, the remainder is kept. For example,
     * category 2 with five tabs goes to 25003, whose actual position 3 is the tab for category 2.
     * The index and name are also stored on MyApplication.
     */
    public void selectTabFromFragment(int position,String name){
        MyApplication.tabPosition =position;
        MyApplication.tabName =name;
        mPager.setCurrentItem(mSectionsPagerAdapter.getCenterPosition(position+1));
        mPager.invalidate();

    }


    /**
     * Serves an effectively endless tab list: getCount repeats the tabs NUMBER_OF_LOOPS times, and
     * every position is reduced modulo the tab count to pick its title and category.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private static final int NUMBER_OF_LOOPS = 10000;
        int count=0;
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            Log.print("Position:"+position+":::actual"+getActualPosition(position));
            // The state for a category page is taken from the requested position.
            Log.print("ViewPager_position",mPager.getCurrentItem()+":::ViewPager_ACT_position:"+getActualPosition(mPager.getCurrentItem()-1));
            Fragment mFragment;
            // The page type is chosen by title, so a position whose remainder is 0 gets the All
            // page, and so does any tab whose category name equals that label.
            if(getValueAt(position).equalsIgnoreCase(context.getResources().getString(R.string.All_Categories))){
                // The All page receives both lists through static fields rather than through
                // arguments.
                MyApplication.mWholeSaleBannerList=mMainBannerList;
                MyApplication.mWholeSaleCategoryBeanList= mCategoryBeanList;
                mFragment = WholeSaleAllCategoriesFragment.newInstance();
            }
            else {
                Gson gson = new Gson();
                Type type = new TypeToken<WholeSaleCategoryBean>() {
                }.getType();
                String json;
                // Only one category is kept under the "category" key, and each page built here
                // overwrites it. With neighbours built off screen, the stored value follows the
                // last page built, which is why onPageSelected calls getItem again.
                Pref.clearData(WholeSaleLandingActivity.this,"category");
                if(getActualPosition(position)==0){
                    json=gson.toJson(mCategoryBeanList.get(getActualPosition(position)),type);
                }else {
                    // Tab k shows category k-1 because tab 0 is All Categories. For example,
                    // remainder 3 serializes mCategoryBeanList entry 2.
                    json=gson.toJson(mCategoryBeanList.get(getActualPosition(position)-1),type);
                }
                Pref.setValue(WholeSaleLandingActivity.this,"category",json);
                mFragment = WholeSaleCategorisesFragment.newInstance(json);
            }


            return mFragment;

        }



        @Override
        public int getCount() {
            return tabNames.size() * NUMBER_OF_LOOPS;
        }
        /**
         * Returns the middle of the range plus position. The middle, n * 5000, is a multiple of n,
         * so the result's remainder equals position for 0 <= position < n.
         */
        public int getCenterPosition(int position) {
            return tabNames.size() * NUMBER_OF_LOOPS / 2 + position;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getValueAt(position);
        }

        /**
         * Returns null only when there are no tabs, which does not happen once initView has added
         * the All Categories entry.
         */
        public String getValueAt(int position) {
            return tabNames.size() == 0 ? null : tabNames.get(position % tabNames.size());
        }

        public int getActualPosition(int position) {
            return position % tabNames.size();
        }

        public void setCount(int c) {
            count = c;
        }
        @Override
        public int getItemPosition(Object object) {


            if(object instanceof WholeSaleAllCategoriesFragment){
                Log.print("object:WholeSaleCategorisesFragment");
            }else {
                Log.print("object:All");
                return POSITION_NONE;
            }


            return POSITION_NONE;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       Log.print("System outON DEstroy");

        try {
            Runtime.getRuntime().gc();
            System.gc();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
