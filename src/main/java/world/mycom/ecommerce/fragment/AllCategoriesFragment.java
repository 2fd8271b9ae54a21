/*
 * Shows a banner pager with dot indicators above a vertical list of categories, both taken from
 * static lists on MyApplication when the view is created. onCreateView inflates the layout and
 * binds the views. onViewCreated then sets up the pager adapter, or hides the pager when there are
 * no banners, along with the list adapter and a scroll listener. onPageSelected keeps the dots in
 * step with the pager, a list item click passes its position and category name to
 * EComLandingActivity, and onDestroyView unbinds the views. setOnScrollCatListener must be called
 * before the user scrolls, because the scroll callback uses the listener without a null check.
 */
package world.mycom.ecommerce.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.ecommerce.activity.EComLandingActivity;
import world.mycom.ecommerce.adapters.EcomAllCategoriesAdapter;
import world.mycom.ecommerce.adapters.ViewPagerAdapter;
import world.mycom.ecommerce.model.EcomCategoryBean;
import world.mycom.interfaces.OnScrollCatListener;

public class AllCategoriesFragment extends Fragment implements ViewPager.OnPageChangeListener, EcomAllCategoriesAdapter.OnItemClickListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager_images;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView_items;

    @BindView(R.id.txtNoRecord)
    FancyTextview fancyTextview_no_records_found;

    ViewPagerAdapter viewPagerAdapter = null;

    @BindView(R.id.viewPagerCountDots)
    LinearLayout linearLayout_dots;
    ArrayList<String> stringList = new ArrayList<>();
    EcomAllCategoriesAdapter categoriesAdapter = null;
    Context context;
    int page = 1, index = 0;
    private boolean loading = true;
    LinearLayoutManager layoutManager;
    /**
     * Replaced in onCreateView by the MyApplication list itself, not a copy, so the pager shows
     * whatever that shared list holds.
     */
    ArrayList<String> bannerImages = new ArrayList<>();
    ArrayList<EcomCategoryBean> categories = new ArrayList<>();
    /**
     * dotsCount and dots are set only by setUiPageViewController; when there are no banners they
     * stay 0 and null, and the pager listener that reads them is never registered.
     */
    private int dotsCount;
    private ImageView[] dots;
    OnScrollCatListener scrollCatListener;
    /**
     * Holds the ButterKnife unbinder from onCreateView until onDestroyView releases the views.
     */
    private Unbinder unbinder;

    @BindView(R.id.sv_mainAllCat)
    NestedScrollView mSvMainAllCat;

    /**
     * Takes no arguments and sets no Bundle; all data comes from MyApplication's static lists.
     */
    public static AllCategoriesFragment newInstance() {
        AllCategoriesFragment fragment = new AllCategoriesFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_categories, container, false);
        // Binding must happen before onViewCreated touches any @BindView field; the returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<EcomCategoryBean>>() {
        }.getType();
        // The fragment keeps a reference to the shared static list, and the list adapter receives
        // the same reference.
        categories = MyApplication.mCategoryBeanList;

        Type type1 = new TypeToken<ArrayList<String>>() {
        }.getType();
        bannerImages = MyApplication.mMainBannerList;
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either a null or an empty banner list hides the pager and skips building the dots.
        if (bannerImages != null && bannerImages.size() > 0) {
            viewPagerAdapter = new ViewPagerAdapter(getActivity(), bannerImages);
            viewPager_images.setAdapter(viewPagerAdapter);
            viewPager_images.setCurrentItem(0);
            // The fragment itself receives page changes; the dots are built right after, so their
            // count matches the adapter.
            viewPager_images.setOnPageChangeListener(this);
            setUiPageViewController();
        } else {
            viewPager_images.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_items.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView scrolls the list together with the
        // banner pager.
        recyclerView_items.setNestedScrollingEnabled(false);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5);
        recyclerView_items.setHasFixedSize(true);
        recyclerView_items.addItemDecoration(itemDecoration);
        categoriesAdapter = new EcomAllCategoriesAdapter(getActivity(), categories);
        recyclerView_items.setAdapter(categoriesAdapter);
        categoriesAdapter.setOnItemClickListener(this);

        // Scroll offsets come from the outer NestedScrollView, not the RecyclerView, because the
        // list itself does not scroll.
        mSvMainAllCat.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.print("System out", "scrollY:: " + scrollY + "----oldScrollY:: " + oldScrollY);

                // Passes the new and previous vertical offsets, for example 240 and 200 when
                // scrolling down by 40 pixels.
                scrollCatListener.onScrollCatAll(scrollY, oldScrollY);
            }
        });

    }


    /* method to setup the ui dots, that will be shown below the view pager,
    as a count on no of images slide shown on the view pager
     */
    private void setUiPageViewController() {
        // One ImageView per adapter page; with 3 banners, 3 dots are added, each with 4-pixel left
        // and right margins.
        dotsCount = viewPagerAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {

            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ecom_unselected_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            params.gravity = Gravity.CENTER;
            linearLayout_dots.addView(dots[i], params);
        }
        // 0th position dot will be selected as default, till view pager does not swipes i.e slides
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.ecom_selected_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // method is called when the view pager slide is changed
    @Override
    public void onPageSelected(int position) {
        // Every dot is reset before the selected one is marked, so moving from page 0 to page 2
        // leaves only dots[2] selected; position must be below dotsCount.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ecom_unselected_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.ecom_selected_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The position indexes the same categories list that the adapter shows, so it matches the
     * clicked row; the cast requires the host activity to be an EComLandingActivity.
     */
    @Override
    public void onItemClickList(View view, int position) {
        ((EComLandingActivity) getActivity()).selectTabFromFragment(position, categories.get(position).getCategory_name());
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.print("System out", "......onResume...........All");
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views once the fragment's view is gone; resetting unbinder to
        // null stops a second call from reaching unbind, which would throw.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Must be set before the view can scroll, since onScrollChange calls this listener
     * unconditionally.
     */
    public void setOnScrollCatListener(OnScrollCatListener scrollCatListener) {
        this.scrollCatListener = scrollCatListener;
    }

}
