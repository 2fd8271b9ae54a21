/*
 * Binds a list of ShopOfferBean rows to the item_shop_offers layout. The bind step sets only the
 * row's tag and click listener and shows no field of the bean. A click parses the bound position
 * back out of the tag and passes it to the listener registered through setOnItemClickListener, if
 * one is set.
 */
package world.mycom.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopOfferBean;
import world.mycom.shop.viewholder.ShopOfferListHolder;

public class ShopOfferListAdapter extends RecyclerView.Adapter<ShopOfferListHolder> {

    private ArrayList<ShopOfferBean> items;
    private OnItemClickListener onItemClickListener;
    private final Context context;
    int offerListMode;

    public ShopOfferListAdapter(ArrayList<ShopOfferBean> items, Context context, int offerListMode) {
        this.items = items;
        this.context = context;
        this.offerListMode = offerListMode;
    }

    @Override
    public ShopOfferListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_offers, parent, false);
        return new ShopOfferListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopOfferListHolder holder, int position) {
        ShopOfferBean bean = items.get(position);

        // The position lives in the view tag, so the one click handler reports the position this
        // holder was last bound to. A row rebound from position 3 to 8 reports 8.
        holder.mRlParentOfr.setTag(position);
        holder.mRlParentOfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap does nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickList(view, Integer.parseInt(view.getTag().toString()));
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound in that case.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickList(View view, int position);
    }

}
