/*
 * Shows the subcategories of one shop category and opens the product listing for a tapped
 * subcategory. The category arrives as JSON text, either stored in the arguments by newInstance
 * or, when absent, read from a saved preference. setUserVisibleHint and onResume both parse that
 * JSON with Gson into category and call initView, which fills the title and then either the list
 * or an empty-state message. Views are bound in onCreateView, so initView only works after that.
 * Scroll changes of the outer scroll view go to the listener set through setOnScrollCatListener.
 */
package world.mycom.ecommerce.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import world.mycom.R;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.ecommerce.adapters.EcomSubCategoriesAdapter;
import world.mycom.ecommerce.model.EcomCategoryBean;
import world.mycom.interfaces.OnScrollCatListener;

public class EcomCategorisesFragment extends Fragment implements EcomSubCategoriesAdapter.OnItemClickListener {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView_items;

    @BindView(R.id.txtNoRecord)
    FancyTextview fancyTextview_no_records_found;

    @BindView(R.id.txt_sub_category_title)
    FancyTextview mTxtSubCategoryTitle;

    @BindView(R.id.img_no_notif)
    ImageView mImgNoNotif;

    @BindView(R.id.layout_rv_and_textview)
    RelativeLayout mLayoutRvAndTextview;

    @BindView(R.id.ll_main_ecomlanding)
    NestedScrollView mLlMainEcomlanding;

    @BindView(R.id.imgBanner)
    ImageView mImgBanner;


    EcomCategoryBean category;


    EcomSubCategoriesAdapter subCategoriesAdapter=null;


    Context activity;

    OnScrollCatListener scrollCatListener;
    int page=1;
    int index=0;

    private boolean loading = true;

    /**
     * Pass the category as its JSON text. It is parsed later, not here, so malformed JSON only
     * fails when the page is shown.
     */
    public static EcomCategorisesFragment  newInstance(String categoryJson){
        EcomCategorisesFragment objFragment = new EcomCategorisesFragment();
        // Each page keeps the category it was made for.
        Bundle args = new Bundle();
        args.putString("category", categoryJson);
        objFragment.setArguments(args);
        return objFragment;
    }

    /**
     * Arguments take priority over the preference, so a page built by newInstance shows its own
     * category. A page without arguments, or without a "category" entry, falls back to the
     * "category" preference, or to the default passed to Pref when that is missing.
     */
    private String categoryJson() {
        if (getArguments() != null && getArguments().getString("category") != null) {
            return getArguments().getString("category");
        }
        return Pref.getValue(getActivity(), "category", "");
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View v=inflater.inflate(R.layout.fragment_ecom_subcategories, container, false);

        // Binding here fills the @BindView fields. initView dereferences them, so it must not run
        // before this point.
        ButterKnife.bind(this,v);

        // Kept for onSubCatClickList, which builds its Intent from this context.
        activity=getActivity();
        return v;

    }
    boolean visibleToUser=false;


    /**
     * The page's own category is read again on each visibility change. The same rebuild also runs
     * in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // Before the fragment is attached, getActivity is null and an early hint is ignored. In
        // that case onResume does the parsing later.
        if (getActivity() != null) {

            visibleToUser=isVisibleToUser;
            if(isVisibleToUser) {
                Gson gson=new Gson();
                Type type = new TypeToken<EcomCategoryBean>(){}.getType();
                // An empty stored string makes Gson return null, and initView then does nothing.
                category =  gson.fromJson(categoryJson(),type);
                initView();
            }
        }
    }

    /**
     * Needs non-null bound views; a null category leaves the page as it is. Calling it again
     * replaces the layout manager and reattaches the scroll listener.
     */
    private void initView() {
        if (category == null) {
            return;
        }


       mTxtSubCategoryTitle.setText(category.getCategory_name());
        MyCustomLayoutManager layoutManager = new MyCustomLayoutManager(getActivity(),2,20000,1,false);
        layoutManager.setScrollEnabled(true);
        recyclerView_items.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and that
        // scrolling is what the listener attached below watches.
        recyclerView_items.setNestedScrollingEnabled(false);


        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        recyclerView_items.setHasFixedSize(true);
        recyclerView_items.setItemAnimator(new DefaultItemAnimator());
        // The list is shown only when has_child equals "yes" in any letter case and the child list
        // is non-empty. For example, has_child "YES" with zero children still shows the
        // no-subcategories text. getHas_child must return non-null here.
        if(category.getHas_child().equalsIgnoreCase("yes") && category.getChild()!=null && category.getChild().size()>0){

            subCategoriesAdapter=new EcomSubCategoriesAdapter(getActivity(),category.getChild(),category.getCategory_id());
            recyclerView_items.setAdapter(subCategoriesAdapter);
            recyclerView_items.setVisibility(View.VISIBLE);
            fancyTextview_no_records_found.setVisibility(View.GONE);
        }else {
            recyclerView_items.setVisibility(View.GONE);
            fancyTextview_no_records_found.setVisibility(View.VISIBLE);
            fancyTextview_no_records_found.setText(getActivity().getResources().getString(R.string.no_subcategories_available));
        }

        // subCategoriesAdapter is a field that persists across calls. So after an earlier pass
        // built an adapter, this block also runs on a pass that took the empty branch.
        if (subCategoriesAdapter != null) {
            subCategoriesAdapter.setOnItemClickListener(this);
            recyclerView_items.invalidate();
            subCategoriesAdapter.notifyDataSetChanged();
        }

        mLlMainEcomlanding.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.print("System out","scrollY:: "+scrollY+"----"+"oldScrollY:: "+oldScrollY);

                // scrollY and oldScrollY are passed on unchanged. scrollCatListener must be set
                // before the first scroll, because it is dereferenced here without a check.
                scrollCatListener.onScrollCat( scrollY,oldScrollY);
            }
        });
    }

    public void setOnScrollCatListener(OnScrollCatListener listener) {
        this.scrollCatListener=listener;
    }

    @Override
    public void onResume() {
        super.onResume();


        Log.print("System out","......onResume...........ECom");
        if (getActivity() != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<EcomCategoryBean>() {
            }.getType();
            // The category is re-read on every resume, so the page rebuilds even when it was
            // already shown.
            category = gson.fromJson(categoryJson(), type);

            initView();
        }




    }



    @Override
    public void onSubCatClickList(View view, int position) {

        // position indexes category.getChild(), the same list handed to the adapter, so it matches
        // while category stays unchanged.
        String subCategoryId= category.getChild().get(position).getSub_category_id();
        Intent subCat=new Intent(activity, ProductListingActivity.class);
        // Both ids are held as strings but sent as ints. For example, "12" becomes 12, and a
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        subCat.putExtra("categoryId",Integer.parseInt(category.getCategory_id()));
        subCat.putExtra("subCategoryId",Integer.parseInt(subCategoryId));
        startActivity(subCat);
    }
}
