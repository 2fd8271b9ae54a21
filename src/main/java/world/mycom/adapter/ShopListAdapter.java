/*
 * Binds shop search results to RecyclerView rows, using one of two row layouts chosen by a view
 * mode fixed at construction. Each bind fills the text fields and rating from the bean and tags
 * the row with its position, so one click path can report the tap to an optional listener. It then
 * loads the shop image with Glide and changes the scale type once a bitmap arrives. Rows are
 * recycled, so every bind resets visibility and scale type instead of relying on the holder's
 * earlier state.
 */
package world.mycom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.util.Utility;
import world.mycom.viewholder.ShopListHolder;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListHolder> {

    private final Context context;
    private ArrayList<ShopSeachResultBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * A value of 0 selects the list layout; any other value selects the grid layout.
     */
    int viewMode;

    public ShopListAdapter(ArrayList<ShopSeachResultBean> items, Context context, int viewMode) {
        this.items = items;
        this.context = context;
        this.viewMode = viewMode;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public ShopListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The view mode is read only when holders are created, so changing viewMode later leaves
        // holders that already exist with their old layout.
        if (viewMode == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_listmode, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list_grid, parent, false);
        }

        return new ShopListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopListHolder holder, int position) {
        final ShopSeachResultBean shopBean = items.get(position);

        // The else branch hides the distance again, so a recycled row does not keep showing a
        // previous shop's distance.
        if (Utils.isNotNull(shopBean.getDistance())) {
            holder.txtDistance.setVisibility(View.VISIBLE);
            holder.txtDistance.setText(shopBean.getDistance());
        } else holder.txtDistance.setVisibility(View.GONE);
        holder.txtProductAddress.setText(shopBean.getAddress());
        holder.txtProductName.setText(shopBean.getName());
        holder.txtShopCategory.setText(shopBean.getCategory());
        // For a review count of 12 this shows "(12 ", then the reviews string resource, then ")".
        holder.txtReview.setText("(" + shopBean.getReview() + " " + context.getResources().getString(R.string.reviews) + ")");

        // intValue drops the fraction, so a rating of 4.7 shows as 4.
        holder.rbProdcutReview.setRating(shopBean.getRating().intValue());
        Utility.setRatingBarColor(holder.rbProdcutReview);

        // The position is stored as the tag at bind time and parsed back in the click handler. The
        // listener is looked up at click time, so a listener set after binding is still used.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
            }
        });

        holder.imgPhone.setTag(shopBean.getPhone());
        holder.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The scale type is reset to CENTER on each bind because a recycled row may still be
        // FIT_XY from a bitmap loaded earlier. CENTER is what the placeholder and error logo are
        // shown with.
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(context).load(shopBean.getImage()).asBitmap().placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked).listener(new RequestListener<String, Bitmap>() {

            @Override
            public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
                if (e != null) e.printStackTrace();
                Log.print("onException:: " + (e != null ? e.getMessage() : null));
                // Returning false lets Glide go on to show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {

                return false;
            }
        }).into(new BitmapImageViewTarget(holder.imgProduct) {

            @Override
            protected void setResource(Bitmap resource) {
                // Only a bitmap that loaded successfully is stretched to fill the view.
                holder.imgProduct.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imgProduct.setImageBitmap(resource);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
