/*
 * A bottom sheet that lists strings in a RecyclerView, marks the one the user taps, and closes
 * when either button is pressed or the sheet is dragged fully hidden. setupDialog inflates the
 * layout, attaches the hide callback and finds the title and list views. setData must run after
 * setupDialog, because it writes to titleView and then builds the list through initView.
 * onItemClick stores the tapped position in selectedIndex and hands the list and index back to the
 * adapter so the rows redraw. Both buttons only dismiss the sheet.
 */
package world.mycom.wholesale.fragment;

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

public class WholeSaleProductFilterDialogFragment extends BottomSheetDialogFragment implements ProductBottomSheetAdapter.OnItemClickListener {

    TextView titleView;
    RecyclerView recyclerView;
    MyApplication app;
    ProductBottomSheetAdapter adapter;
    String subtitle;
    String title;
    int sortMode;
    Context context;
    String text = "";
    int index = 0;
    ArrayList<String> items = new ArrayList<>();
    boolean changed = false;
    /**
     * Index of the chosen row, starting at 0 so the first row counts as selected before any tap;
     * it persists across setData calls on the same fragment instance.
     */
    int selectedIndex = 0;

    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN, so dragging the sheet out of
     * view also closes the dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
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

        // The inflated view's parent is the sheet container inside a CoordinatorLayout; its layout
        // params carry the sheet behavior, and the cast assumes that parent.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The callback is attached only when the behavior is a BottomSheetBehavior; the instanceof
        // test is also false for null.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        // The cast assumes the app's Application class is MyApplication, otherwise
        // ClassCastException.
        app = (MyApplication) getActivity().getApplicationContext();

        // The view with id cancel_sort is labelled with the done string, and clear_sort below gets
        // the cancel string.
        FancyTextview cancel_sort = (FancyTextview) contentView.findViewById(R.id.cancel_sort);
        cancel_sort.setTextColor(getResources().getColor(R.color.dash_product));
        cancel_sort.setText(R.string.done);

        FancyTextview clear_sort = (FancyTextview) contentView.findViewById(R.id.clear_sort);
        clear_sort.setTextColor(getResources().getColor(R.color.dash_product));
        clear_sort.setText(getResources().getString(R.string.cancel));

        titleView = (TextView) contentView.findViewById(R.id.tv_title_dialog);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.lv_filter);

        cancel_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException before dismiss if the host is not a
                // ProductDetailActivity.
                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                dismiss();
            }
        });

        clear_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                dismiss();
            }
        });

    }

    /**
     * Keeps the caller's list by reference rather than copying it. The title reads title, a space,
     * then subtitle, so "Size" and "M" show "Size M". Each call runs initView again.
     */
    public void setData(Context context, ArrayList<String> items, String subtitle, String title, int sortMode) {

        this.items = items;
        this.subtitle = subtitle;
        this.title = title;
        this.sortMode = sortMode;
        titleView.setText(title + " " + subtitle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Vertical layout manager built with the context passed to setData.
        MyCustomLayoutManager layoutManager = new MyCustomLayoutManager(context, RecyclerView.VERTICAL, 20000);
        layoutManager.setScrollEnabled(true);
        // Each initView call adds one more decoration to the same RecyclerView.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 1, true, 0));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the current selectedIndex, so a list rebuilt by another setData call
        // shows the earlier choice.
        adapter = new ProductBottomSheetAdapter(context, items, sortMode, selectedIndex);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position, String item) {

        // Every iteration acts on the same clicked view, so its viewCheck ends visible only when
        // position is the last index. With 3 items and position 1, i=1 shows it and i=2 hides it.
        // A position outside the list leaves selectedIndex unchanged.
        for (int i = 0; i < items.size(); i++) {

            if (i == position) {
                selectedIndex = i;
                view.findViewById(R.id.viewCheck).setVisibility(View.VISIBLE);
                view.findViewById(R.id.viewCheck).setBackground(getResources().getDrawable(R.drawable.product_detail_radio));
            } else {
                view.findViewById(R.id.viewCheck).setVisibility(View.GONE);
            }

        }
        // Gives the adapter the list and the new index so it can redraw the rows from them.
        adapter.refreshRecyclerViewAdapter(items, selectedIndex);
    }
}
