/*
 * Shows store filter options as RecyclerView rows, with a check mark on the checked ones. A tap is
 * reported with the row position and the option's parent string. Both values are packed into the
 * row's tag at bind time and unpacked in the click handler. refreshRecyclerViewAdapter swaps in a
 * new list and redraws every row.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.StoreFilterBean;
import world.mycom.viewholder.StoreFilterHolder;

public class StoreFilterAdapter extends RecyclerView.Adapter<StoreFilterHolder> {

    private final Context context;
    private ArrayList<StoreFilterBean> items;
    private OnItemClickListener onItemClickListener;

    public StoreFilterAdapter(ArrayList<StoreFilterBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String parent);
    }

    public void refreshRecyclerViewAdapter(ArrayList<StoreFilterBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public StoreFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_filter, parent, false);
        return new StoreFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreFilterHolder holder, int position) {
        StoreFilterBean filterBean = items.get(position);
        holder.txtLable.setText(filterBean.getName());

        if (filterBean.isChecked()) {
            holder.viewCheck.setBackgroundResource(R.drawable.icon_store_checked);
        } else {
            // The background is cleared so that a recycled holder drops a check mark it showed
            // earlier.
            holder.viewCheck.setBackgroundResource(android.R.color.transparent);
        }

        // For position 3 and parent "Category" the tag is "3::Category", which the click handler
        // splits back into 3 and "Category". A null parent arrives as the string "null", and a
        // parent containing "::" arrives only up to that separator.
        holder.linFilterParent.setTag(position +"::"+filterBean.getParent());
        holder.linFilterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    String[] stringTag = v.getTag().toString().split("::");
                    onItemClickListener.onItemClick(v, Integer.parseInt(stringTag[0]), stringTag[1]);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
