/*
 * Builds the sort sheet from dialog_filter, tints its cancel and clear texts by listing type, and
 * lists the options given to setSortData. setSortData needs setupDialog to have created listView
 * first. It stores the host activity, options and category id that relaunchListing later reads. A
 * tapped option, or clear, writes the new order and dir into the listing's static fields and the
 * application, starts the listing again and dismisses the sheet. Cancel and hiding the sheet only
 * dismiss it.
 */
package world.mycom.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.adapter.ProductSortAdapter;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.wholesale.activity.WholeSaleProductListingActivity;

/**
 * Sort sheet of the e-commerce (MyApplication._screenEnum 0) and wholesale (1) product lists.
 * Each option is a single-entry map {sort key: direction}. Picking one relaunches the listing
 * with "SORTURL", "order" (the key) and "dir" (the direction); "clear" relaunches it without a
 * sort. The category, sub-category and filter of the open listing are carried over.
 */
public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {
    ListView listView;
    MyApplication app;
    ArrayList<HashMap<String, String>> sortOptions = new ArrayList<>();
    Activity activity;
    /**
     * Category sent back to the relaunched listing; it stays 0 until setSortData sets it.
     */
    int categoryId;

    /**
     * Hiding the sheet by dragging it down also dismisses the fragment, so a swipe-away ends it
     * the same way cancel does.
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
        View contentView = View.inflate(getContext(), R.layout.dialog_filter, null);
        dialog.setContentView(contentView);
        // The parent of the inflated view is the sheet container inside the dialog's
        // CoordinatorLayout, and its behaviour reports the sheet's state changes, so the callback
        // is attached there.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        app = (MyApplication) getActivity().getApplicationContext();
        // Any _screenEnum other than 0 gets the wholesale colour, matching the listing chosen in
        // relaunchListing.
        int color = MyApplication._screenEnum == 0 ? R.color.dash_product : R.color.dash_b2b;
        TextView cancelSort = (TextView) contentView.findViewById(R.id.cancel_sort);
        cancelSort.setTextColor(getResources().getColor(color));
        TextView clearSort = (TextView) contentView.findViewById(R.id.clear_sort);
        clearSort.setTextColor(getResources().getColor(color));
        listView = (ListView) contentView.findViewById(R.id.lv_filter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relaunches once per entry of the tapped option's map, then closes the sheet.
                for (Map.Entry<String, String> entry : sortOptions.get(position).entrySet()) {
                    relaunchListing(entry.getKey(), entry.getValue());
                }
                dismiss();
            }
        });
        cancelSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        clearSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear passes empty values, which also empties the saved order and dir in the
                // listing and in the application.
                relaunchListing("", "");
                dismiss();
            }
        });
    }

    /**
     * Called by the listing once the sheet is shown. The option matching the listing's current
     * order and dir is marked.
     */
    public void setSortData(Context context, ArrayList<HashMap<String, String>> sortOptions, int categoryId) {
        // The context is cast to Activity, so a context that is not an activity throws here,
        // outside the try below.
        this.activity = (Activity) context;
        this.sortOptions = sortOptions;
        this.categoryId = categoryId;
        try {
            // The adapter compares these to each option to mark the one in use.
            String order = MyApplication._screenEnum == 0 ? ProductListingActivity.order : WholeSaleProductListingActivity.order;
            String dir = MyApplication._screenEnum == 0 ? ProductListingActivity.dir : WholeSaleProductListingActivity.dir;
            listView.setAdapter(new ProductSortAdapter(context, sortOptions, order, dir));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the listing chosen by MyApplication._screenEnum. An empty order clears the sort
     * and keeps only the filter the listing was opened with.
     */
    private void relaunchListing(String order, String dir) {
        Class<?> listing = MyApplication._screenEnum == 0 ? ProductListingActivity.class : WholeSaleProductListingActivity.class;
        if (MyApplication._screenEnum == 0) {
            ProductListingActivity.order = order;
            ProductListingActivity.dir = dir;
        } else {
            WholeSaleProductListingActivity.order = order;
            WholeSaleProductListingActivity.dir = dir;
        }
        // The application keeps the same choice as the listing's static fields.
        app.setSelectedorder(order);
        app.setSelecteddir(dir);

        Intent current = activity.getIntent();
        String multiFilter = current.getStringExtra("multifilter");
        Intent intent = new Intent(activity, listing);
        intent.putExtra("categoryId", categoryId);
        // A missing extra gives subCategoryId 0, and a missing multifilter gives null above.
        intent.putExtra("subCategoryId", current.getIntExtra("subCategoryId", 0));
        // Example: order "price" and dir "asc" with a filter send SORTURL=SORT, order, dir and
        // multifilter; order "" with a filter sends MULTIURL=FILTER and multifilter; order ""
        // without a filter sends only the two ids.
        if (!order.isEmpty()) {
            intent.putExtra("SORTURL", "SORT");
            intent.putExtra("order", order);
            intent.putExtra("dir", dir);
            if (multiFilter != null) {
                intent.putExtra("multifilter", multiFilter);
            }
        } else if (multiFilter != null) {
            intent.putExtra("MULTIURL", "FILTER");
            intent.putExtra("multifilter", multiFilter);
        }
        // CLEAR_TOP closes any activities above an existing instance of the listing in the task,
        // so the relaunch does not stack a second listing on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
