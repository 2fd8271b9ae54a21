/*
 * Shows the subcategories of one wholesale category and opens a product listing when one is
 * tapped. The category arrives as JSON, from the fragment arguments or else from the "category"
 * preference. It is parsed with Gson whenever the page becomes visible and again on every resume.
 * Each parse is followed by initView, which sets the title, prepares the list and either installs
 * a subcategory adapter or shows a no-subcategories message. A tap passes the category and
 * subcategory ids as integers to WholeSaleProductListingActivity.
 */
package world.mycom.wholesale.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import world.mycom.wholesale.activity.WholeSaleProductListingActivity;
import world.mycom.wholesale.adapter.WholeSaleSubCategoriesAdapter;
import world.mycom.wholesale.model.WholeSaleCategoryBean;

public class WholeSaleCategorisesFragment extends Fragment implements WholeSaleSubCategoriesAdapter.OnItemClickListener {
    Context context;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView_items;
    @BindView(R.id.txtNoRecord)
    FancyTextview fancyTextview_no_records_found;
    WholeSaleSubCategoriesAdapter adapter = null;
    private boolean loading = true;
    @BindView(R.id.txt_sub_category_title)
    FancyTextview mTxtSubCategoryTitle;
    @BindView(R.id.img_no_notif)
    ImageView mImgNoNotif;
    @BindView(R.id.layout_rv_and_textview)
    RelativeLayout mLayoutRvAndTextview;
    @BindView(R.id.ll_main_ecomlanding)
    LinearLayout mLlMainEcomlanding;
    boolean userVisible = false;
    /**
     * The most recently parsed category, read by initView and by the subcategory click handler; it
     * is null when the stored JSON was empty.
     */
    WholeSaleCategoryBean categoryBean;

    /**
     * The JSON is stored unparsed and decoded later; a null string makes categoryJson fall back to
     * the saved preference.
     */
    public static WholeSaleCategorisesFragment newInstance(String categoryJson) {
        WholeSaleCategorisesFragment fragment = new WholeSaleCategorisesFragment();
        // Each page keeps the category it was made for, so a neighbour page is not shown the
        // category that was saved last.
        Bundle args = new Bundle();
        args.putString("category", categoryJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument wins when present; a fragment built without arguments, or with a null string,
     * reads the "category" preference, whose default is an empty string.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wholesale_subcategories, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive while the fragment has no activity are ignored; onResume parses the
        // category again once the fragment is running.
        if (getActivity() != null) {
            userVisible = isVisibleToUser;
            if (isVisibleToUser) {
                Gson gson = new Gson();
                Type type1 = new TypeToken<WholeSaleCategoryBean>() {
                }.getType();
                // Re-reads the category each time the page becomes visible, so it reflects the
                // latest selection made in another tab. An empty stored string makes Gson return
                // null, and initView then does nothing.
                categoryBean = gson.fromJson(categoryJson(), type1);
                initView();

            }
        }


    }


    private void initView() {
        if (categoryBean == null) {
            return;
        }

        // Nothing below runs for a null category, because of the early return above.
        mTxtSubCategoryTitle.setText(categoryBean.getCategory_name());
        // A new layout manager is built on every call, so each refresh starts the list layout
        // afresh.
        MyCustomLayoutManager layoutManager = new MyCustomLayoutManager(getActivity(), 2, 20000, 1, false);
        layoutManager.setScrollEnabled(true);
        recyclerView_items.setLayoutManager(layoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5);
        recyclerView_items.setHasFixedSize(true);
        recyclerView_items.setItemAnimator(new DefaultItemAnimator());

        // The list is shown only when has_child equals "yes" in any letter case and the child list
        // is non-empty. For example, "YES" with one child builds an adapter, while "yes" with an
        // empty list shows the message.
        if ((categoryBean.getHas_child()).equalsIgnoreCase("yes") && categoryBean.getChild() != null && categoryBean.getChild().size() > 0) {
            // A new adapter is built for each refresh, holding the child list and the parent
            // category id.
            adapter = new WholeSaleSubCategoriesAdapter(getActivity(), categoryBean.getChild(), categoryBean.getCategory_id());
            recyclerView_items.setAdapter(adapter);
            recyclerView_items.setVisibility(View.VISIBLE);
            fancyTextview_no_records_found.setVisibility(View.GONE);
        } else {
            // The fallback hides the list; the branch above shows it again for a category with
            // children.
            recyclerView_items.setVisibility(View.GONE);
            fancyTextview_no_records_found.setVisibility(View.VISIBLE);
            fancyTextview_no_records_found.setText(getActivity().getResources().getString(R.string.no_subcategories_available));
        }
        // No adapter exists yet when the first category shown has no subcategories
        if (adapter != null) {
            // The listener is set again because the adapter may have just been replaced. When the
            // current category has no children, this still refreshes an adapter from an earlier
            // call whose list is now hidden.
            adapter.setOnItemClickListener(this);
            recyclerView_items.invalidate();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Repeats the parse and rebuild on every resume, so initView may run both here and from
     * setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.print("System out", "......onResume...........ECom");
        if (getActivity() != null) {
            Gson gson = new Gson();
            Type type1 = new TypeToken<WholeSaleCategoryBean>() {
            }.getType();
            categoryBean = gson.fromJson(categoryJson(), type1);
            initView();
        }
    }

    @Override
    public void onSubCatClickList(View view, int position) {
        // position indexes the child list of the category parsed most recently, which is the list
        // the current adapter was built from.
        String subCateId = categoryBean.getChild().get(position).getSub_category_id();
        Intent intent = new Intent(context, WholeSaleProductListingActivity.class);
        // Both ids are strings converted with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException. For example, category "12" and subcategory "34" become extras 12
        // and 34.
        intent.putExtra("categoryId", Integer.parseInt(categoryBean.getCategory_id()));
        intent.putExtra("subCategoryId", Integer.parseInt(subCateId));
        startActivity(intent);

    }

}
