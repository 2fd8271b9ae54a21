/*
 * Feeds an ExpandableListView for a navigation menu. Groups are the title strings, and each title
 * is the key for its list of ChildBean entries in the map. Child lookups go from position to title
 * to map entry, so every title needs a map entry; otherwise getChildrenCount and getChild throw
 * NullPointerException. Group rows show the title in bold with an arrow that is hidden for empty
 * groups and points down or right by expanded state. Child rows show the trimmed child title.
 */
package world.mycom.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bv.commonlibrary.util.Log;

import java.util.List;
import java.util.Map;

import world.mycom.R;
import world.mycom.model.ChildBean;

public class NavigrationMenuAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> mExpandableListTitle;
    private Map<String, List<ChildBean>> mExpandableListDetail;
    private LayoutInflater mLayoutInflater;

    /**
     * Stored as the group row's tag so a recycled row's holder can be fetched back.
     */
    public class ViewHolder{
        TextView titleView = null;
        ImageView arrowView = null;
    }

    public NavigrationMenuAdapter(Context context, List<String> expandableListTitle, Map<String, List<ChildBean>> detailList) {
        mContext = context;
        mExpandableListTitle = expandableListTitle;
        mExpandableListDetail = detailList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Two-step lookup: for listPosition 1 and expandedListPosition 2, take the title at index
        // 1, get its list from the map, and return element 2.
        return mExpandableListDetail.get(mExpandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are only positions inside their group, so children of different groups can
        // share an id; hasStableIds returns false.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildBean expandedListBean = (ChildBean) getChild(listPosition, expandedListPosition);

        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            convertView = mLayoutInflater.inflate(R.layout.item_nav_child, null);
        }

        final TextView expandedListTextView = (TextView) convertView.findViewById(R.id.expandedListItem);
        // A null child title throws on trim. Leading and trailing spaces are removed before
        // display.
        expandedListTextView.setText(expandedListBean.getChildTitle().trim());
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Both lines log on every call, and getGroupView calls this method each time a group row
        // binds, so the whole map is printed that often.
        Log.print("Title:: at " + listPosition + "--- " + mExpandableListTitle.get(listPosition));
        Log.print("Detail:: at " + mExpandableListDetail.size() + "--- " + mExpandableListDetail.toString());
        return mExpandableListDetail.get(mExpandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_nav_group, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The views are looked up again on every bind, even when the holder comes from a recycled
        // row.
        holder.titleView = (TextView) convertView.findViewById(R.id.listTitle);
        holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);

        // An empty group shows no arrow. Otherwise the arrow's image follows isExpanded, so it
        // changes whenever the list rebinds the group row.
        if(getChildrenCount(listPosition) == 0){
            holder.arrowView.setVisibility(View.GONE);
        }else {
            holder.arrowView.setVisibility(View.VISIBLE);
            if(isExpanded){
                holder.arrowView.setImageResource(R.drawable.down_arrow_navigation_new);
            }else {
                holder.arrowView.setImageResource(R.drawable.right_arrow_navigation);
            }
        }

        // A null typeface with BOLD gives the bold style of the default font.
        holder.titleView.setTypeface(null, Typeface.BOLD);
        holder.titleView.setText(listTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }
}
