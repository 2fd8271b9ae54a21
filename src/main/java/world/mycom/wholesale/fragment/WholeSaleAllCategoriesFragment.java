/*
 * Shows a banner pager with dot indicators above a vertical list of wholesale categories. Both
 * lists come from static fields on MyApplication when the view is created. onCreateView inflates
 * and binds the views and takes those lists. onViewCreated then wires the pager, or hides it when
 * there are no banners, and sets up the list adapter. The fragment itself listens for page
 * changes, which repaint the dots, and for item clicks, which ask the host
 * WholeSaleLandingActivity to switch to that category's tab.
 */
package world.mycom.wholesale.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.ecommerce.adapters.ViewPagerAdapter;
import world.mycom.ecommerce.model.EcomCategoryBean;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;
import world.mycom.wholesale.adapter.WholeSaleAllCategoriesAdapter;
import world.mycom.wholesale.model.WholeSaleCategoryBean;

public class WholeSaleAllCategoriesFragment extends Fragment implements ViewPager.OnPageChangeListener, WholeSaleAllCategoriesAdapter.OnItemClickListener {
    /**
     * Spacing value handed to SpacesItemDecoration for the category list.
     */
    private final int mSpacePixel = 5;
    Context context;
    @BindView(R.id.view_pager)
    ViewPager viewPager_images;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView_items;
    @BindView(R.id.txtNoRecord)
    FancyTextview fancyTextview_no_records_found;
    ViewPagerAdapter viewPagerAdapter = null;
    ArrayList<String> imageUrls = new ArrayList<>();
    WholeSaleAllCategoriesAdapter adapter = null;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout linearLayout_dots;
    private boolean loading = true;
    ArrayList<String> bannerList = new ArrayList<>();
    ArrayList<WholeSaleCategoryBean> categoryList = new ArrayList<>();
    /**
     * One ImageView per banner page, indexed like the pager positions; dotsCount is its length and
     * bounds the loop in onPageSelected.
     */
    private ImageView[] dots;
    private int dotsCount;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields do not outlive
     * the fragment's view.
     */
    private Unbinder unbinder;
    LinearLayoutManager layoutManager;

    public static WholeSaleAllCategoriesFragment newInstance() {
        WholeSaleAllCategoriesFragment fragment = new WholeSaleAllCategoriesFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_categories, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        Gson gson = new Gson();
        Type type1 = new TypeToken<ArrayList<EcomCategoryBean>>() {
        }.getType();
        // Both fields now refer to the lists held in MyApplication rather than their own empty
        // lists, so they may be null if MyApplication has not filled them.
        categoryList = MyApplication.mWholeSaleCategoryBeanList;
        bannerList = MyApplication.mWholeSaleBannerList;


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there are no banners, no dots are built, dots stays null and the pager is hidden,
        // so no page-change callbacks reach onPageSelected.
        if (bannerList != null && bannerList.size() > 0) {
            viewPagerAdapter = new ViewPagerAdapter(getActivity(), bannerList);
            viewPager_images.setAdapter(viewPagerAdapter);
            viewPager_images.setCurrentItem(0);
            // The fragment receives page changes so onPageSelected can move the highlighted dot.
            viewPager_images.setOnPageChangeListener(this);
            // Must run after setAdapter, because the number of dots is read from the adapter's
            // page count.
            setUiPageViewController();
        } else
            viewPager_images.setVisibility(View.GONE);
        // A vertical, non-reversed list.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_items.setLayoutManager(layoutManager);

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(mSpacePixel);
        recyclerView_items.setHasFixedSize(true);
        recyclerView_items.addItemDecoration(itemDecoration);
        adapter = new WholeSaleAllCategoriesAdapter(getActivity(), categoryList);
        recyclerView_items.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    /**
     * Adds one dot per banner page to linearLayout_dots, all unselected, then marks dot 0 as
     * selected to match setCurrentItem(0). For example, three banners give three dots with only
     * the first highlighted. dots[0] relies on the adapter reporting at least one page, which the
     * non-empty check in onViewCreated provides.
     */
    private void setUiPageViewController() {
        dotsCount = viewPagerAdapter.getCount();
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ecom_unselected_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels: 4 on the left and right, none above or below.
            params.setMargins(4, 0, 4, 0);
            params.gravity = Gravity.CENTER;

            linearLayout_dots.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.wholesale_selected_dot));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot, then highlights only the selected one. For example, with three dots and
     * position 2, dots 0 and 1 get the unselected drawable and dot 2 gets the selected drawable.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ecom_unselected_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.wholesale_selected_dot));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The clicked position indexes categoryList, the same list the adapter was built with. The
     * cast requires the host activity to be a WholeSaleLandingActivity, otherwise it throws
     * ClassCastException.
     */
    @Override
    public void onItemClickList(View view, int position) {

        ((WholeSaleLandingActivity) getActivity()).selectTabFromFragment(position, categoryList.get(position).getCategory_name());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the four view fields. Resetting unbinder keeps a later call from unbinding
        // twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


}
