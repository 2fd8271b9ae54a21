/*
 * Bottom-sheet dialog listing sort options for ShopListingActivity. setupDialog inflates the
 * sheet, makes dragging it to hidden dismiss the dialog, and wires the cancel, clear and item
 * clicks. setSortData then supplies the StoreSortBean list and adapter, and it must be called
 * after setupDialog because it uses listView. Choosing an item marks it as the only selected entry
 * and passes its name and the whole list to the activity's performSortingAction; clear calls
 * onClearSort. The hosting activity must be a ShopListingActivity, since both of those calls cast
 * getActivity() to it.
 */
package world.mycom.fragment;

import android.app.Dialog;
import android.content.Context;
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

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.activity.ShopListingActivity;
import world.mycom.adapter.StoreSortAdapter;
import world.mycom.model.StoreSortBean;

public class FilterDialogFragment extends BottomSheetDialogFragment {
    StoreSortAdapter adapter;
    ListView listView;
    MyApplication app;
    public HashMap<String, ArrayList<String>> main_filters;
    String sortKey = "";
    int sortIndex = 0;
    ArrayList<StoreSortBean> sortItems = new ArrayList<>();
    boolean sortCleared = false;

    /**
     * A listener to handle the dialog behaviour if it dragged down manually by user
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only STATE_HIDDEN dismisses; collapsed and expanded states leave the dialog open.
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
        //inflating the view
        View contentView = View.inflate(getContext(), R.layout.dialog_filter, null);
        //setting the view of the dialog
        dialog.setContentView(contentView);
        //getting the behavior and setting the dialog callback to the behavior
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        // The content's parent is the sheet container, whose CoordinatorLayout params hold the
        // behaviour; the instanceof check skips the hook when that behaviour is absent or of
        // another type.
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        app = (MyApplication) getActivity().getApplicationContext();
        TextView cancelSort = (TextView) contentView.findViewById(R.id.cancel_sort);
        cancelSort.setTextColor(getResources().getColor(R.color.dash_store));
        TextView clearSort = (TextView) contentView.findViewById(R.id.clear_sort);
        clearSort.setTextColor(getResources().getColor(R.color.dash_store));
        listView = (ListView) contentView.findViewById(R.id.lv_filter);
        // Single choice mode, so the list tracks at most one checked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // This only installs the item click listener; the rows come from setSortData.
        showFilter();
        cancelSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        clearSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to true before the call, so onClearSort always receives true.
                sortCleared = true;
                ((ShopListingActivity) getActivity()).onClearSort(sortCleared);
                dismiss();
            }
        });
    }

    public void showFilter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both ids must exist in the adapter's row layout, or the color calls below fail
                // on a null view.
                TextView sortDirection = (TextView) view.findViewById(R.id.sortDirection);
                TextView SortLabel = (TextView) view.findViewById(R.id.SortLabel);
                // Row styling toggles from the item's previous state: an unselected row is
                // highlighted with its direction shown, while a selected one reverts to plain text
                // with the direction hidden.
                if (!sortItems.get(position).isSelected()) {
                    sortDirection.setTextColor(getActivity().getResources().getColor(R.color.dash_store));
                    SortLabel.setTextColor(getActivity().getResources().getColor(R.color.dash_store));
                    sortDirection.setVisibility(View.VISIBLE);
                    sortItems.get(position).setSelected(true);
                } else {
                    sortDirection.setTextColor(getActivity().getResources().getColor(R.color.textcolor));
                    SortLabel.setTextColor(getActivity().getResources().getColor(R.color.textcolor));
                    sortDirection.setVisibility(View.GONE);
                    sortItems.get(position).setSelected(false);
                }
                // The model is then reset so only the clicked position is selected among the rows
                // the adapter reports; for example, clicking index 2 of four leaves item 2 true
                // and the other three false.
                for (int i = 0; i < parent.getCount(); i++) {
                    if (i == position) {
                        sortItems.get(i).setSelected(true);
                    } else {
                        sortItems.get(i).setSelected(false);
                    }
                }
                ((ShopListingActivity) getActivity()).performSortingAction(sortItems.get(position).getName(), sortItems);
                dismiss();
            }
        });
    }

    public void setSortData(Context mContext, ArrayList<StoreSortBean> sortList) {
        // Replaces the list the click handler indexes, so click positions refer to this list.
        this.sortItems = sortList;
        try {
            adapter = new StoreSortAdapter(sortList, mContext);
            // listView is assigned only in setupDialog; if this runs earlier, the resulting
            // NullPointerException is caught and printed, and the list has no adapter.
            listView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
