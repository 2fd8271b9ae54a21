/*
 * Feeds a ListView of sort options, where each row comes from a map of label to direction text. A
 * row is drawn in green only when its label matches the highlight key and its text matches the
 * highlight value, both passed to the second constructor. Every other row uses the regular text
 * color. With the first constructor both highlight strings stay empty.
 */
package world.mycom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;
import java.util.HashMap;

import world.mycom.R;

public class SortAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Each adapter keeps its own inflater, obtained from the Activity it was built with.
     */
    private LayoutInflater inflater = null;

    String highlightKey = "", highlightValue = "";

    public SortAdapter(Activity a, ArrayList<HashMap<String, String>> data) {
        activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SortAdapter(Activity a, ArrayList<HashMap<String, String>> data,
                       String k, String v) {
        activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.highlightKey = k;
        this.highlightValue = v;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the row's map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A convertView that is passed in is reused as it is; only a fresh view is inflated.
        if (convertView == null)
            vi = inflater.inflate(R.layout.sort_components, null);
        FancyTextview label = (FancyTextview) vi.findViewById(R.id.SortLabel);
        FancyTextview flow = (FancyTextview) vi.findViewById(R.id.sortDirection);
        HashMap<String, String> sort = new HashMap<>();
        sort = data.get(position);
        // Every entry of the map writes to the same two views. A map with several entries
        // therefore ends up showing whichever entry the HashMap iterates last.
        for (String key : sort.keySet()) {

            // Example: with highlight key "Name" and value "A-Z", the entry Name→A-Z turns green,
            // while Name→Z-A or Price→A-Z gets the regular color. Both colors are set every time
            // because the row view may be recycled.
            if (key.equals(highlightKey)) {
                if (sort.get(key).equals(highlightValue)) {
                    label.setText(key);
                    flow.setText(sort.get(key));
                    label.setTextColor(activity.getResources().getColor(R.color.green));
                    flow.setTextColor(activity.getResources().getColor(R.color.green));
                } else {
                    label.setText(key);
                    flow.setText(sort.get(key));
                    label.setTextColor(activity.getResources().getColor(R.color.textcolor));
                    flow.setTextColor(activity.getResources().getColor(R.color.textcolor));
                }
            } else {
                label.setText(key);
                flow.setText(sort.get(key));
                label.setTextColor(activity.getResources().getColor(R.color.textcolor));
                flow.setTextColor(activity.getResources().getColor(R.color.textcolor));
            }
        }
        return vi;
    }
}
