/*
 * Shows HomeSeachResultBean search results in the same row layout, with the product name as title
 * and an "In <product category>" line when a category is present. Each row's position is tagged on
 * the row container and on the arrow image. The row and arrow click handlers parse the tag and
 * report it to an optional OnItemClickListener through separate callbacks. The arrow is also
 * passed to Utils.setEnlargeHitArea on every bind, before its click listener is attached.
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
import world.mycom.model.HomeSeachResultBean;
import world.mycom.viewholder.AutoCompleteHolder;

public class AutoCompleteHomeAdapter extends RecyclerView.Adapter<AutoCompleteHolder>{

    private final Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Used by reference; only getItemCount guards against null, onBindViewHolder indexes it
     * directly.
     */
    private ArrayList<HomeSeachResultBean> items;

    public AutoCompleteHomeAdapter(ArrayList<HomeSeachResultBean> items, Context ctx) {
        this.items = items;
        this.context = ctx;


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row taps go to onItemClick and arrow taps to onArrowItemClick, both with the position parsed
     * from the tapped view's tag.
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
        final HomeSeachResultBean item = items.get(position);
             holder.txtSearchTitle.setText(item.getProduct_name());
        // The arrow's tag is what its click handler later parses, so it must be set on every bind
        // or a reused holder would report an older row's position.
        holder.imgMouseArrow.setTag(position);
        // Visibility of the category line depends on the category, so a row without one hides
        // the "In " line.
        if (!Utils.isNotNull(item.getProduct_category())) {
            holder.txtSearchCategory.setVisibility(View.GONE);
        } else {
            // VISIBLE is restored explicitly because this holder may have been hidden by a
            // previous row.
            holder.txtSearchCategory.setVisibility(View.VISIBLE);
            holder.txtSearchCategory.setText("In "+ item.getProduct_category());
        }

        // The container's tag is set separately from the arrow's because each click handler reads
        // the tag of its own view.
        holder.linAutoCompleteParent.setTag(position);
        holder.linAutoCompleteParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
            }
        });
        // Runs on every bind, so it is applied again each time a holder is reused.
        Utils.setEnlargeHitArea(holder.imgMouseArrow);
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
        // A null list yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }




}
