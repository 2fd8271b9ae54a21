/*
 * Shows a full-screen dialog for choosing shop-list filters in four groups (radius, rating, shop
 * status and category), each a list of checkable StoreFilterBean items passed through newInstance
 * and read back from the arguments in onCreate. A left panel of four entries picks which group the
 * single RecyclerView adapter shows, and setLeftPanelBg highlights that entry. Item taps come back
 * through onItemClick, leave at most one item checked in the tapped group, and mark the group's
 * entry with a drawable when anything in it is checked. Apply hands all four lists and the
 * clear-all flag to the hosting ShopListingActivity and closes the dialog.
 */
package world.mycom.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.activity.ShopListingActivity;
import world.mycom.adapter.StoreFilterAdapter;
import world.mycom.model.StoreFilterBean;

/**
 * Implements the adapter's callback so item taps in any group reach onItemClick together with the
 * group's title.
 */
public class StoreFilterFragment extends DialogFragment implements StoreFilterAdapter.OnItemClickListener {

    @BindView(R.id.clearfilter)
    FancyTextview mClearfilter;
    @BindView(R.id.applyfilter)
    FancyTextview mApplyfilter;
    @BindView(R.id.txtRadius)
    FancyTextview mTxtRadius;
    @BindView(R.id.txtRating)
    FancyTextview mTxtRating;
    @BindView(R.id.txtShopStatus)
    FancyTextview mTxtShopStatus;
    @BindView(R.id.txtCategory)
    FancyTextview mTxtCategory;
    @BindView(R.id.txtClearAll)
    FancyTextview mTxtClearAll;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    Context context;
    StoreFilterAdapter adapter;

    /**
     * Hex strings parsed with Color.parseColor on each use; normalColor paints unselected
     * left-panel entries and selectedColor the entry whose group is shown.
     */
    String normalColor = "#f2f2f2";
    String selectedColor = "#ffffff";

    /**
     * Fixed order radius, rating, shop status, category, filled in onCreateView; setLeftPanelBg
     * walks it, so it must be filled before any panel click.
     */
    TextView[] leftPanelViews = new TextView[4];

    private ArrayList<StoreFilterBean> radiusFilterList;
    private ArrayList<StoreFilterBean> ratingFilterList;
    private ArrayList<StoreFilterBean> shopStatusFilterList;
    private ArrayList<StoreFilterBean> categoryFilterList;
    /**
     * Only its size is read, to decide whether to draw the markers at creation; Clear All replaces
     * it with an empty list.
     */
    private ArrayList<StoreFilterBean> selectedFilterList;

    /**
     * Once Clear All is tapped this stays true for this fragment instance and is passed on Apply
     * even if items were checked again afterwards.
     */
    boolean clearAllRequested = false;

    /**
     * Stores the five lists under fixed keys; onCreate reads them back with the same keys, so a
     * key renamed in one place must be renamed in the other.
     */
    public static StoreFilterFragment newInstance(ArrayList<StoreFilterBean> selectedFilterList, ArrayList<StoreFilterBean> radiusFilterList,
                                                  ArrayList<StoreFilterBean> ratingFilterList, ArrayList<StoreFilterBean> shopStatusFilterList,
                                                  ArrayList<StoreFilterBean> categoryFilterList) {
        StoreFilterFragment fragment = new StoreFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("selected", selectedFilterList);
        args.putSerializable("radius", radiusFilterList);
        args.putSerializable("rating", ratingFilterList);
        args.putSerializable("storeStatus", shopStatusFilterList);
        args.putSerializable("category", categoryFilterList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a titleless dialog whose window fills the screen on a white background and uses
     * MyDialogAnimation for its enter and exit.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance: without them all five list fields stay null, and
        // onCreateView dereferences selectedFilterList.
        if (getArguments() != null) {
            selectedFilterList = (ArrayList<StoreFilterBean>) getArguments().getSerializable("selected");
            radiusFilterList = (ArrayList<StoreFilterBean>) getArguments().getSerializable("radius");
            ratingFilterList = (ArrayList<StoreFilterBean>) getArguments().getSerializable("rating");
            shopStatusFilterList = (ArrayList<StoreFilterBean>) getArguments().getSerializable("storeStatus");
            categoryFilterList = (ArrayList<StoreFilterBean>) getArguments().getSerializable("category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_store_filter, container, false);
        // Binding must happen before leftPanelViews is filled, because the array copies the bound
        // field values; context set here is used by initView and the marker helper.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        Pref.openPref(context);

        leftPanelViews[0] = mTxtRadius;
        leftPanelViews[1] = mTxtRating;
        leftPanelViews[2] = mTxtShopStatus;
        leftPanelViews[3] = mTxtCategory;

        // Markers are redrawn only when the caller passed a non-empty selection; with an empty one
        // the entries keep their layout drawables even if an item is already checked.
        if (selectedFilterList.size() > 0) {
            setTextViewCompoundDrawable(radiusFilterList, mTxtRadius);
            setTextViewCompoundDrawable(ratingFilterList, mTxtRating);
            setTextViewCompoundDrawable(shopStatusFilterList, mTxtShopStatus);
            setTextViewCompoundDrawable(categoryFilterList, mTxtCategory);
        }

        // The radius entry starts highlighted to match initView, which hands the adapter the
        // radius list first.
        mTxtRadius.setBackgroundColor(Color.parseColor(selectedColor));

        initView();
        return rootView;
    }

    /**
     * The adapter is created once with the radius list; group switches later reuse it through
     * refreshRecyclerViewAdapter, and registering this fragment routes item taps to onItemClick.
     */
    private void initView() {
        RecyclerView.LayoutManager mLayoutManager = new MyCustomLayoutManager(context, LinearLayoutManager.VERTICAL, 20000);
        ((MyCustomLayoutManager) mLayoutManager).setScrollEnabled(true);
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 1, true, 0));
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLayoutManager);
        adapter = new StoreFilterAdapter(radiusFilterList, context);
        adapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(adapter);
    }

    // Shows a marker next to the panel entry when any of its items is checked
    private void setTextViewCompoundDrawable(ArrayList<StoreFilterBean> mList, FancyTextview textView){
        // Stops at the first checked item; an empty list leaves the flag false and clears the
        // marker. Example: flags false, true, false stop at index 1 and set the left drawable.
        boolean isBreaked = false;
        for(int i=0;i<mList.size();i++){
            if (mList.get(i).isChecked()){
                isBreaked = true;
                break;
            }
        }
        if (isBreaked){
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.store_rect_shape), null, null, null);
        }else{
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * All seven ids arrive here through the binder's listeners; the four panel ids move the
     * highlight and swap that group's list into the adapter.
     */
    @OnClick({R.id.clearfilter, R.id.applyfilter, R.id.txtRadius, R.id.txtRating, R.id.txtShopStatus, R.id.txtCategory, R.id.txtClearAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes without calling the activity; checked flags already changed in the lists are
            // not reset here.
            case R.id.clearfilter:
                dismiss();
                break;
            case R.id.applyfilter:
                // The cast requires the host to be ShopListingActivity, which receives the same
                // list objects this dialog has been changing.
                ShopListingActivity mActivity = (ShopListingActivity) getActivity();
                mActivity.onApplyButtonClick(radiusFilterList, ratingFilterList, shopStatusFilterList, categoryFilterList, clearAllRequested);
                dismiss();
                break;
            case R.id.txtRadius:
                setLeftPanelBg(mTxtRadius);
                adapter.refreshRecyclerViewAdapter(radiusFilterList);
                break;
            case R.id.txtRating:
                setLeftPanelBg(mTxtRating);
                adapter.refreshRecyclerViewAdapter(ratingFilterList);
                break;
            case R.id.txtShopStatus:
                setLeftPanelBg(mTxtShopStatus);
                adapter.refreshRecyclerViewAdapter(shopStatusFilterList);
                break;
            case R.id.txtCategory:
                setLeftPanelBg(mTxtCategory);
                adapter.refreshRecyclerViewAdapter(categoryFilterList);
                break;
            case R.id.txtClearAll:
                // Set before clearing, so Apply reports the clear even if the user checks items
                // again later.
                clearAllRequested = true;
                onClearAllClick();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, String title) {
        switch (title){
            case "Radius":
                radiusItemClick(position);
                break;
            case "Rating":
                ratingItemClick(position);
                break;
            case "ShopStatus":
                shopItemClick(position);
                break;
            case "Category":
                categoryItemClick(position);
                break;
        }
    }

    /**
     * Single-choice toggle: the tapped item flips and every other item is unchecked. With index 1
     * checked, tapping 1 leaves none checked; tapping 2 checks 2 and unchecks 1. A position
     * outside the list toggles nothing and unchecks all.
     */
    private void radiusItemClick(int position){
        for (int i =0;i<radiusFilterList.size();i++){
            StoreFilterBean mBean = radiusFilterList.get(i);
            if (i==position){
                if (radiusFilterList.get(position).isChecked()){
                    radiusFilterList.get(position).setChecked(false);
                }else{
                    radiusFilterList.get(position).setChecked(true);
                }
            }else{
                radiusFilterList.get(i).setChecked(false);
            }
        }
        // Marker and list are refreshed after the loop so both show the final flags.
        setTextViewCompoundDrawable(radiusFilterList, mTxtRadius);
        adapter.refreshRecyclerViewAdapter(radiusFilterList);
    }

    /**
     * Same single-choice toggle as radiusItemClick, applied to the rating group and its entry.
     */
    private void ratingItemClick(int position){
        for (int i =0;i<ratingFilterList.size();i++){
            StoreFilterBean mBean = ratingFilterList.get(i);
            if (i==position){
                if (ratingFilterList.get(position).isChecked()){
                    ratingFilterList.get(position).setChecked(false);
                }else{
                    ratingFilterList.get(position).setChecked(true);
                }
            }else{
                ratingFilterList.get(i).setChecked(false);
            }
        }
        setTextViewCompoundDrawable(ratingFilterList, mTxtRating);
        adapter.refreshRecyclerViewAdapter(ratingFilterList);
    }

    /**
     * Same single-choice toggle as radiusItemClick, applied to the shop status group.
     */
    private void shopItemClick(int position){
        for (int i =0;i<shopStatusFilterList.size();i++){
            StoreFilterBean mBean = shopStatusFilterList.get(i);
            if (i==position){
                if (shopStatusFilterList.get(position).isChecked()){
                    shopStatusFilterList.get(position).setChecked(false);
                }else{
                    shopStatusFilterList.get(position).setChecked(true);
                }
            }else{
                shopStatusFilterList.get(i).setChecked(false);
            }
        }
        setTextViewCompoundDrawable(shopStatusFilterList, mTxtShopStatus);
        adapter.refreshRecyclerViewAdapter(shopStatusFilterList);
    }

    /**
     * Same single-choice toggle as radiusItemClick, applied to the category group.
     */
    private void categoryItemClick(int position){
        for (int i =0;i<categoryFilterList.size();i++){
            StoreFilterBean mBean = categoryFilterList.get(i);
            if (i==position){
                if (categoryFilterList.get(position).isChecked()){
                    categoryFilterList.get(position).setChecked(false);
                }else{
                    categoryFilterList.get(position).setChecked(true);
                }
            }else{
                categoryFilterList.get(i).setChecked(false);
            }
        }
        setTextViewCompoundDrawable(categoryFilterList, mTxtCategory);
        adapter.refreshRecyclerViewAdapter(categoryFilterList);
    }


    /**
     * Unchecks every item in all four groups, redraws all four markers (now all cleared) and
     * returns the list and highlight to the radius group.
     */
    private void onClearAllClick(){
        for (int i =0;i<categoryFilterList.size();i++){
            categoryFilterList.get(i).setChecked(false);
        }
        for (int i =0;i<radiusFilterList.size();i++){
            radiusFilterList.get(i).setChecked(false);
        }
        for (int i =0;i<ratingFilterList.size();i++){
            ratingFilterList.get(i).setChecked(false);
        }

        for (int i =0;i<shopStatusFilterList.size();i++){
            shopStatusFilterList.get(i).setChecked(false);
        }
        // Only this field is reassigned; the list object passed in by the caller keeps its
        // contents.
        selectedFilterList = new ArrayList<>();

        // The radius entry is left out here because setLeftPanelBg(mTxtRadius) at the end gives it
        // selectedColor and sets the other three to normalColor anyway.
        mTxtRating.setBackgroundColor(Color.parseColor(normalColor));
        mTxtShopStatus.setBackgroundColor(Color.parseColor(normalColor));
        mTxtCategory.setBackgroundColor(Color.parseColor(normalColor));

        setTextViewCompoundDrawable(radiusFilterList, mTxtRadius);
        setTextViewCompoundDrawable(ratingFilterList, mTxtRating);
        setTextViewCompoundDrawable(shopStatusFilterList, mTxtShopStatus);
        setTextViewCompoundDrawable(categoryFilterList, mTxtCategory);
        adapter.refreshRecyclerViewAdapter(radiusFilterList);
        setLeftPanelBg(mTxtRadius);
    }

    /**
     * Compares by reference: the passed entry gets selectedColor and the rest normalColor. Null,
     * or a view not in the array, leaves all four in normalColor.
     */
    private void setLeftPanelBg(TextView textView){
        for (int i =0;i<leftPanelViews.length;i++){
            if (textView!=null){
                if (leftPanelViews[i]!=textView){
                    leftPanelViews[i].setBackgroundColor(Color.parseColor(normalColor));
                }else{
                    leftPanelViews[i].setBackgroundColor(Color.parseColor(selectedColor));
                }
            }else{
                leftPanelViews[i].setBackgroundColor(Color.parseColor(normalColor));
            }
        }
    }
}
