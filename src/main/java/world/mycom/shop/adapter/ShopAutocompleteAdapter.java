/*
 * Backs an autocomplete dropdown of search results. Each row shows a result's name and category,
 * and a tap reports the row position through an optional OnItemClickListener. getCount, getItem
 * and getView all read the items list passed to the constructor. CustomFilter collects the results
 * whose names contain the typed text, ignoring case, into suggestions. When it publishes, it tells
 * observers that the data changed if there were matches, or invalidates it if there were none.
 */
package world.mycom.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopSeachResultBean;

public class ShopAutocompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * The same list instance is reused: each filtering run clears it first, then refills it.
     */
    private ArrayList<ShopSeachResultBean> suggestions = new ArrayList<>();
    private ArrayList<ShopSeachResultBean> items;
    /**
     * Created once per adapter, so every getFilter call returns the same filter.
     */
    private Filter filter = new CustomFilter();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    private final Context context;
    public ShopAutocompleteAdapter(ArrayList<ShopSeachResultBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }


    static class ViewHolder {
        @BindView(R.id.txtSearchTitle)    FancyTextview mTxtSearchTitle;
        @BindView(R.id.txtSearchCategory)    FancyTextview mTxtSearchCategory;

        @BindView(R.id.imgMouseArrow) ImageView mImgMouseArrow;
        @BindView(R.id.linAutoCompleteParent) LinearLayout mLinAutoCompleteParent;
    }

     @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when there is none to recycle; a recycled row keeps its views
        // and is refilled below.
        if(convertView == null)
        {
            LayoutInflater layoutInflater;
            layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.item_search_autocomplete, null);
        }

        // The views are looked up by id on every call and not cached on the row.
        FancyTextview mTxtSearchTitle = (FancyTextview) convertView.findViewById(R.id.txtSearchTitle);
        FancyTextview mTxtSearchCategory = (FancyTextview) convertView.findViewById(R.id.txtSearchCategory);

        ImageView mImgMouseArrow = (ImageView) convertView.findViewById(R.id.imgMouseArrow);

        LinearLayout mLinAutoCompleteParent = (LinearLayout) convertView.findViewById(R.id.linAutoCompleteParent);


        mTxtSearchTitle.setText(items.get(position).getName());

        mTxtSearchCategory.setText(items.get(position).getCategory());
        mTxtSearchCategory.setVisibility(View.VISIBLE);
        mImgMouseArrow.setVisibility(View.VISIBLE);
        // The position is stored as an Integer tag. The click handler reads it back through
        // toString and parseInt, so tag 4 becomes "4" and then 4.
        mLinAutoCompleteParent.setTag(Integer.valueOf(position));

        mLinAutoCompleteParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    String pos  = v.getTag().toString();
                    onItemClickListener.onItemClick(v,Integer.parseInt(pos));
                }
            }
        });


        return convertView;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            suggestions.clear();
            // A null items list or a null constraint skips the loop, so the result is empty with a
            // count of 0.
            if(items!=null && constraint!=null) {
                for (int i = 0; i < items.size(); i++) {
                    // Both the name and the constraint are lowercased, so the match ignores case.
                    // For example, "shoe" and "Shoe" both match "Red Shoes".
                    if (items.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(items.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = suggestions;
            results.count = suggestions.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // For example, typing "xyz" when no name contains it gives a count of 0, so observers
            // are told the data is invalid instead of changed.
            if(results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
