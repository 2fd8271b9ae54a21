/*
 * A bottom-sheet dialog that lists string options and marks one of them as chosen. setupDialog
 * inflates the layout and hooks a callback so that sliding the sheet to hidden dismisses the
 * dialog. It also relabels the two header buttons as done and cancel and makes both dismiss.
 * setData must be called after setupDialog, because it writes to titleView and then builds the
 * list in initView. Tapping a row reaches onItemClick, which records the row in checkedPosition
 * and passes it to the adapter to redraw.
 */
package world.mycom.ecommerce.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.MyCustomLayoutManager;

import java.util.ArrayList;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.adapter.ProductBottomSheetAdapter;
import world.mycom.ecommerce.activity.ProductDetailActivity;

public class ProductFilterDialogFragment extends BottomSheetDialogFragment implements ProductBottomSheetAdapter.OnItemClickListener {
    ArrayList<String> items = new ArrayList<>();
    TextView titleView;
    RecyclerView filterList;
    MyApplication app;
    ProductBottomSheetAdapter adapter;
    String filterKey = "";
    String subtitle, title;
    /**
     * sortIndex and filterKey are not read by any code in this class.
     */
    int sortIndex = 0;
    /**
     * selectedIndex comes from setData and checkedPosition from taps; both are given to the
     * adapter. checkedPosition starts at 0, so the first adapter built gets 0 until a row is
     * tapped.
     */
    int selectedIndex;
    Context context;
    boolean expanded = false;
    int checkedPosition = 0;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet fully down ends the dialog fragment as well as hiding the sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_product_detail_configure, null);
        dialog.setContentView(contentView);

        // The parent of the inflated view must carry CoordinatorLayout.LayoutParams; any other
        // params type makes this cast throw ClassCastException. The instanceof check then guards
        // the behavior cast.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // This cast requires the application object to be a MyApplication.
        app = (MyApplication) getActivity().getApplicationContext();

        FancyTextview textview = (FancyTextview) contentView.findViewById(R.id.cancel_sort);

        textview.setTextColor(getResources().getColor(R.color.dash_product));
        textview.setText(R.string.done);

        FancyTextview tview1 = (FancyTextview) contentView.findViewById(R.id.clear_sort);

        tview1.setTextColor(getResources().getColor(R.color.dash_product));
        tview1.setText(getResources().getString(R.string.cancel));

        titleView = (TextView) contentView.findViewById(R.id.tv_title_dialog);
        filterList = (RecyclerView) contentView.findViewById(R.id.lv_filter);

        // Each button casts the host to ProductDetailActivity before dismissing, so both throw
        // ClassCastException under any other host activity.
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                dismiss();
            }
        });

        tview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                dismiss();
            }
        });



    }

    /**
     * title and subtitle are joined with one space, e.g. "Size" and "(3)" give "Size (3)".
     * titleView is set in setupDialog and is null until then.
     */
    public void setData(Context context, ArrayList<String> items, String subtitle, String title, int selectedIndex) {
        this.items = items;
        this.subtitle = subtitle;
        this.title = title;
        this.selectedIndex = selectedIndex;
        titleView.setText(title + " " + subtitle);

        this.context = context;
        // Each call builds a fresh adapter over the given list and replaces the previous one.
        initView();
    }


    private void initView() {
        MyCustomLayoutManager myCustomLayoutManager = new MyCustomLayoutManager(context, 1, 20000);
        myCustomLayoutManager.setScrollEnabled(true);

        GridSpacingItemDecoration gsd = new GridSpacingItemDecoration(2, 1, true, 0);
        filterList.addItemDecoration(gsd);
        filterList.setHasFixedSize(true);
        filterList.setItemAnimator(new DefaultItemAnimator());
        filterList.setLayoutManager(myCustomLayoutManager);
        // The adapter gets both the initial selection from setData and the last tapped position.
        adapter = new ProductBottomSheetAdapter(context, items, selectedIndex, checkedPosition);
        adapter.setOnItemClickListener(this);
        filterList.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position, String nav_item) {
        // After the loop, checkedPosition equals position whenever position is a valid index into
        // items; otherwise it keeps its old value.
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                checkedPosition = i;
                view.findViewById(R.id.viewCheck).setVisibility(View.VISIBLE);
                view.findViewById(R.id.viewCheck).setBackground(getResources().getDrawable(R.drawable.product_detail_radio));

            } else {
                view.findViewById(R.id.viewCheck).setVisibility(View.GONE);
            }
        }
        // The adapter receives the same list with the new checked position and redraws the rows
        // from them.
        adapter.refreshRecyclerViewAdapter(items, checkedPosition);

    }
}
