/*
 * Binds a list of ShopSeachResultBean search results to RecyclerView rows inflated from
 * item_search_autocomplete, showing each result's name and, when a category is present, an "In
 * <category>" line. Each row's position is stored as a tag on both the row container and the arrow
 * image. The two click handlers parse that tag back and pass it to an optional
 * OnItemClickListener, so callers can tell a tap on the row from a tap on the arrow.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.viewholder.AutoCompleteHolder;

public class AutoCompleteAdapter extends RecyclerView.Adapter<AutoCompleteHolder>{

    private final Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference as passed in; getItemCount treats null as an empty list, while
     * onBindViewHolder reads it without a null check.
     */
    private ArrayList<ShopSeachResultBean> items;

    public AutoCompleteAdapter(ArrayList<ShopSeachResultBean> items, Context ctx) {
        this.items = items;
        this.context = ctx;


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Two callbacks: onItemClick for the whole row and onArrowItemClick for the arrow image, each
     * given the tapped view and the position read from that view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onArrowItemClick(View view, int position);
    }


    @Override
    public AutoCompleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_search_autocomplete, parent, false);
        return new AutoCompleteHolder(view);
    }

    @Override
    public void onBindViewHolder(final AutoCompleteHolder holder, int position) {
        final ShopSeachResultBean item = items.get(position);
             holder.txtSearchTitle.setText(item.getName());
        holder.imgMouseArrow.setTag(position);
        // The else branch sets VISIBLE again because a recycled holder may have been hidden while
        // bound to an earlier row without a category.
        if (!Utils.isNotNull(item.getCategory())) {
            holder.txtSearchCategory.setVisibility(View.GONE);
        } else {
            holder.txtSearchCategory.setVisibility(View.VISIBLE);
            holder.txtSearchCategory.setText("In "+ item.getCategory());
        }

        holder.linAutoCompleteParent.setTag(position);
        holder.linAutoCompleteParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap is ignored; the position is the one tagged at bind
                // time, so a tag of 3 is reported as position 3.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
            }
        });

        holder.imgMouseArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onArrowItemClick(view, Integer.parseInt(view.getTag().toString()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }




}
