/*
 * Lists LanguageBean entries, each with a title, a logo drawable and a check mark shown only for
 * checked entries. Row taps are reported to an optional OnItemClickListener with the position read
 * from the row's tag. The list can be replaced through refreshRecyclerViewAdapter or updateList,
 * which both swap the reference and call notifyDataSetChanged so every row rebinds. getUpdatedList
 * returns the current list reference, so callers can read the checked flags.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.LanguageBean;
import world.mycom.viewholder.LanguageHolder;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageHolder>{

    private final Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced wholesale by the refresh and update methods; a null list shows no rows.
     */
    private ArrayList<LanguageBean> items;

    public LanguageAdapter(ArrayList<LanguageBean> items, Context ctx) {
        this.items = items;
        this.context = ctx;


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Same effect as updateList: the reference is replaced and every row is redrawn.
     */
    public void refreshRecyclerViewAdapter(ArrayList<LanguageBean> countryBeanArrayList) {
        this.items = countryBeanArrayList;
        notifyDataSetChanged();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageHolder holder, int position) {
        final LanguageBean item = items.get(position);
        holder.txtCountryTitle.setText(item.getTitle());

        // Both branches set the background, so a recycled row does not keep an old check mark;
        // null removes it.
        if (item.isChecked()) {
            holder.viewChck.setBackgroundResource(R.drawable.ic_check_right);
        } else {
            holder.viewChck.setBackground(null);
        }

        holder.imgCountryLogo.setImageResource(item.getLogo());
        // The tag carries the position to the click handler, which parses it back to an int.
        holder.linParent.setTag(position);
        holder.txtCountryTitle.setText(item.getTitle());

        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are dropped while no listener is set.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void updateList(ArrayList<LanguageBean> listClone) {
        items = listClone;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits show on the next notify.
     */
    public ArrayList<LanguageBean> getUpdatedList() {
        return items;
    }


}
