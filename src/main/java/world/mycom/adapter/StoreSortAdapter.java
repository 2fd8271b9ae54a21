/*
 * Renders StoreSortBean sort choices as ListView rows, showing each bean's name and marking the
 * selected one. A selected row gets the dash_store color and a visible direction view. Every other
 * row gets the regular text color with the direction view hidden.
 */
package world.mycom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.StoreSortBean;

public class StoreSortAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<StoreSortBean> items;

    public StoreSortAdapter(ArrayList<StoreSortBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        // Unlike getItemId, this returns the bean itself.
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Inflation happens only when no recycled view is passed in; the label text and colors
        // below are set afresh either way.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sort_components, null);
        }

        FancyTextview label = (FancyTextview) view.findViewById(R.id.SortLabel);
        FancyTextview flow = (FancyTextview) view.findViewById(R.id.sortDirection);
        // Only the name is written; the direction view keeps the text its layout defines.
        label.setText(items.get(position).getName());

        if ( items.get(position).isSelected() ) {
            label.setTextColor(context.getResources().getColor(R.color.dash_store));
            flow.setTextColor(context.getResources().getColor(R.color.dash_store));
            // The direction view is made visible here and hidden in the else branch, because
            // views are recycled across rows.
            flow.setVisibility(View.VISIBLE);
        } else {
            label.setTextColor(context.getResources().getColor(R.color.textcolor));
            flow.setTextColor(context.getResources().getColor(R.color.textcolor));
            flow.setVisibility(View.GONE);
        }

        return view;
    }
}
