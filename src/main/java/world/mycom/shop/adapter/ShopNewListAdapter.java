/*
 * Fills each row of a shop search list from a ShopSeachResultBean. A row shows the distance,
 * address, name, a joined category line, cashback, status, review count, rating, a member badge
 * and an image loaded by Glide. The list passed to the constructor is kept by reference, so
 * changes the caller makes show up after the usual RecyclerView notify call. A row click carries
 * the bound position through the row view's tag to the optional listener set by
 * setOnItemClickListener.
 */
package world.mycom.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.viewholder.ShopNewListHolder;
import world.mycom.util.Utility;

public class ShopNewListAdapter extends RecyclerView.Adapter<ShopNewListHolder> {

    private ArrayList<ShopSeachResultBean> items;
    private OnItemClickListener onItemClickListener;
    private final Context context;

    int listMode;

    public ShopNewListAdapter(ArrayList<ShopSeachResultBean> items, Context context, int listMode) {
        this.items = items;
        this.context = context;
        this.listMode = listMode;
    }

    @Override
    public ShopNewListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_shop_list, parent, false);
        return new ShopNewListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopNewListHolder holder, int position) {

        ShopSeachResultBean bean = items.get(position);

        // The distance label is hidden, rather than left alone, when there is no distance, so a
        // recycled row never keeps the previous row's distance.
        if (Utils.isNotNull(bean.getDistance())) {
            holder.txtShopDistance.setText(bean.getDistance());
            holder.txtShopDistance.setVisibility(View.VISIBLE);
        } else
            holder.txtShopDistance.setVisibility(View.GONE);

        holder.txtShopAddress.setText(bean.getAddress());
        holder.txtShopTitle.setText(bean.getName());

        // Category, metadata and quick reference are joined with no separator, so "Food" and
        // "Pizza" give "FoodPizza". Any part that Utils.isNotNull rejects is left out.
        StringBuffer sbCategory = new StringBuffer();

        if (Utils.isNotNull(bean.getCategory()))
            sbCategory.append(bean.getCategory());

        if (Utils.isNotNull(bean.getMetaData()))
            sbCategory.append(bean.getMetaData());

        if (Utils.isNotNull(bean.getQuickReferance()))
            sbCategory.append(bean.getQuickReferance());

        // The cashback block shows for any value except the exact strings "0" and "0.0". For
        // example, "0.00" or "5" would still show it.
        if (Utils.isNotNull(bean.getEarnCashback())) {
            if (bean.getEarnCashback().equals("0") || bean.getEarnCashback().equals("0.0")) {
                holder.ll_cashback.setVisibility(View.GONE);
            } else {
                holder.tv_cashback_percentage_new.setText(bean.getEarnCashback());
                holder.ll_cashback.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ll_cashback.setVisibility(View.GONE);
        }
        // This runs after the branch, so the cashback text is set even when the block is hidden.
        // Only the visibility chosen above decides what the user sees.
        holder.tv_cashback_percentage_new.setText(bean.getEarnCashback());

        holder.txtShopCategory.setText(sbCategory.toString());

        holder.txtShopStatus.setText(bean.getStoreStatus());

        // The review count and the R.string.reviews text are joined by one space, so a count of 12
        // is followed by that word.
        holder.txtReview.setText(bean.getReview() + " " +
                context.getResources().getString(R.string.reviews));

        // intValue drops the fraction, so a rating of 3.7 shows as 3 stars. getRating must not
        // return null here.
        holder.rbProdcutReview.setRating(bean.getRating().intValue());

        Utility.setRatingBarColorForShop(holder.rbProdcutReview);

        // The position is stored on the row, and the click handler parses it back. A row last
        // bound at position 5 therefore reports 5.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickList(view, Integer.parseInt(view.getTag().toString()));
            }
        });

        // The affiliate badge is set in both states so that recycled rows stay correct.
        if (bean.isMycomMember()) {
            holder.imgAffiliate.setVisibility(View.VISIBLE);
        } else {
            holder.imgAffiliate.setVisibility(View.GONE);
        }

        // The scale type and background are reset before each load, because the holder may come
        // from a row whose image request failed or changed them.
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
        holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.gray_bg_list));

        // Both the disk cache and the memory cache are bypassed, so every bind fetches the image
        // again. The stacked logo shows while the image loads and again if loading fails.
        Glide.with(context)
                .load(bean.getImage())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(holder.imgProduct) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgProduct.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickList(View view, int position);
    }

}
