/*
 * Fills the shared ShopNewListHolder layout with shop search results: distance, address, name, a
 * category line built from up to three fields, cashback, store status, review count, star rating,
 * a member badge and an image. Every optional part is both shown and hidden explicitly, because
 * recycled holders keep whatever the previous row set. Taps go to the OnItemClickListener given by
 * setOnItemClickListener, carrying the position stored as the row's tag at bind time. With no
 * listener set, taps do nothing. The image is loaded by Glide with disk and memory caching turned
 * off.
 */
package world.mycom.food.foodadapter;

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
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.viewholder.ShopNewListHolder;
import world.mycom.util.Utility;

public class FoodNewListAdapter extends RecyclerView.Adapter<ShopNewListHolder> {
    private ArrayList<ShopSeachResultBean> items;
    private final Context context;
    int viewMode;
    /**
     * Checked at click time rather than bind time, so a listener set after rows are bound still
     * receives their taps.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public FoodNewListAdapter(ArrayList<ShopSeachResultBean> categoryBeanArrayList, Context context, int viewMode) {
        this.items = categoryBeanArrayList;
        this.context = context;
        this.viewMode = viewMode;
    }

    @Override
    public ShopNewListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // One layout serves every viewType.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_shop_list, parent, false);
        return new ShopNewListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopNewListHolder holder, final int position) {
        final ShopSeachResultBean shopData = items.get(position);
        // Distance is hidden when absent so a recycled row does not keep the previous shop's
        // distance.
        if (Utils.isNotNull(shopData.getDistance())) {
            holder.txtShopDistance.setText(shopData.getDistance());
            holder.txtShopDistance.setVisibility(View.VISIBLE);
        } else
            holder.txtShopDistance.setVisibility(View.GONE);
        holder.txtShopAddress.setText(shopData.getAddress());
        holder.txtShopTitle.setText(shopData.getName());
        holder.txtShopTitle.setTextColor(context.getResources().getColor(R.color.food_toolbar));
        // The parts are appended with no separator, e.g. category "Pizza" and metadata "Vegan"
        // give "PizzaVegan".
        final StringBuffer stringBuffer = new StringBuffer();
        if (Utils.isNotNull(shopData.getCategory()))
            stringBuffer.append(shopData.getCategory());
        if (Utils.isNotNull(shopData.getMetaData()))
            stringBuffer.append(shopData.getMetaData());
        if (Utils.isNotNull(shopData.getQuickReferance()))
            stringBuffer.append(shopData.getQuickReferance());
        // Cashback is hidden when it is missing or exactly "0" or "0.0"; any other string, such as
        // "0.00" or "5", is shown.
        if (Utils.isNotNull(shopData.getEarnCashback())) {
            if (shopData.getEarnCashback().equals("0") || shopData.getEarnCashback().equals("0.0")) {
                holder.ll_cashback.setVisibility(View.GONE);
            } else {
                holder.tv_cashback_percentage_new.setText(shopData.getEarnCashback());
                holder.ll_cashback.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ll_cashback.setVisibility(View.GONE);
        }
        holder.tv_cashback_percentage_new.setText(shopData.getEarnCashback());
        holder.txtShopCategory.setText(stringBuffer.toString());
        holder.txtShopStatus.setText(shopData.getStoreStatus());
        // The count is followed by a space and the localized reviews word, e.g. 12 becomes "12 "
        // plus that string.
        holder.txtReview.setText(shopData.getReview() + " " + context.getResources().getString(R.string.reviews));
        // intValue keeps only the whole stars; a floating rating of 4.7 shows as 4.
        holder.rbProdcutReview.setRating(shopData.getRating().intValue());
        Utility.setRatingBarColorForShop(holder.rbProdcutReview);
        // Holds the position that the click handler reads back and passes to the listener.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickList(v, Integer.parseInt(v.getTag().toString()));
            }
        });
        // Toggled both ways so a recycled row drops a previous member badge.
        if (shopData.isMycomMember())
            holder.imgAffiliate.setVisibility(View.VISIBLE);
        else
            holder.imgAffiliate.setVisibility(View.GONE);


        // Reset before loading so a recycled row shows the neutral gray background until the new
        // image or placeholder arrives.
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
        holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.gray_bg_list));
        // With both caches off, Glide fetches the image again on every bind, including when rows
        // scroll back into view.
        Glide.with(context).
                load(shopData.getImage())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
                        // On failure the background switches to the placeholder color; returning
                        // false still lets Glide show the error logo.
                        holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                        if (e != null) {
                            e.printStackTrace();
                            com.bv.commonlibrary.util.Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // False lets Glide pass the bitmap on to the target below.
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(holder.imgProduct) {
                    @Override
                    protected void setResource(Bitmap myDrawable) {
                        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgProduct.setImageBitmap(myDrawable);
                    }
                });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * position is the bind-time adapter position taken from the tapped row's tag.
     */
    public interface OnItemClickListener {
        void onItemClickList(View view, int position);
    }

}
