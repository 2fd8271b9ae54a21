/*
 * Renders ShopSeachResultBean search results into ShopNewListHolder rows, all using the same
 * item_new_shop_list layout. Each row shows name, address, distance, combined category text, store
 * status, review count, star rating, member badge, cashback and an image loaded by Glide. Optional
 * fields set their views' visibility in both branches, because holders are reused across
 * positions. A tap on a row's parent view is forwarded with the position stored in its tag to the
 * OnItemClickListener, if one has been set.
 */
package world.mycom.service.adapters;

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

public class ServiceNewListAdapter extends RecyclerView.Adapter<ShopNewListHolder> {

    /**
     * May be null; getItemCount then returns zero.
     */
    private ArrayList<ShopSeachResultBean> items;
    private final Context context;

    int viewMode;
    public ServiceNewListAdapter(ArrayList<ShopSeachResultBean> items, Context context, int viewMode) {
        this.items = items;
        this.context = context;
        this.viewMode = viewMode;
    }

    public interface OnItemClickListener{
        void onItemClickList(View view, int position);
    }

    /**
     * Optional and set after construction; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ShopNewListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_shop_list, parent, false);
        return new ShopNewListHolder(v);
    }

    @Override
    public void onBindViewHolder(final ShopNewListHolder holder, int position) {
        ShopSeachResultBean shopSeachResultBean = items.get(position);

            // Distance is shown only when Utils.isNotNull accepts it; otherwise it is hidden so a
            // reused row does not keep an earlier distance.
            if (Utils.isNotNull(shopSeachResultBean.getDistance())) {
                holder.txtShopDistance.setText(shopSeachResultBean.getDistance());
                holder.txtShopDistance.setVisibility(View.VISIBLE);
            } else {
                holder.txtShopDistance.setVisibility(View.GONE);
            }

            holder.txtShopAddress.setText(shopSeachResultBean.getAddress());
            holder.txtShopTitle.setText(shopSeachResultBean.getName());
            holder.txtShopTitle.setTextColor(context.getResources().getColor(R.color.service_toolbar));
            // Category, metadata and quick reference are joined with no separator, skipping any
            // that fail isNotNull; e.g. "Food" and "Open late" give "FoodOpen late".
            StringBuffer stringBuffer = new StringBuffer();
            if (Utils.isNotNull(shopSeachResultBean.getCategory())) {
                stringBuffer.append(shopSeachResultBean.getCategory());
            }
            if (Utils.isNotNull(shopSeachResultBean.getMetaData())) {
                stringBuffer.append(shopSeachResultBean.getMetaData());
            }
            if (Utils.isNotNull(shopSeachResultBean.getQuickReferance())) {
                stringBuffer.append(shopSeachResultBean.getQuickReferance());
            }
            if(Utils.isNotNull(shopSeachResultBean.getEarnCashback())){
                // Only the exact strings "0" and "0.0" hide the cashback row; e.g. "5" shows it,
                // while "0.00" also still shows it.
                if(!(shopSeachResultBean.getEarnCashback().equals("0") || shopSeachResultBean.getEarnCashback().equals("0.0"))){
                    holder.tv_cashback_percentage_new.setText(shopSeachResultBean.getEarnCashback());
                    holder.ll_cashback.setVisibility(View.VISIBLE);
                } else{
                    holder.ll_cashback.setVisibility(View.GONE);
                }
            } else{
                holder.ll_cashback.setVisibility(View.GONE);
            }
            holder.tv_cashback_percentage_new.setText(shopSeachResultBean.getEarnCashback());
            holder.txtShopCategory.setText(stringBuffer.toString());
            holder.txtShopStatus.setText(shopSeachResultBean.getStoreStatus());
            // The count is followed by a space and the localized "reviews" string, e.g. "12
            // reviews".
            holder.txtReview.setText(shopSeachResultBean.getReview() + " " + context.getResources().getString(R.string.reviews));
            // intValue drops the fraction before setRating, so a rating of 3.7 shows 3 stars.
            holder.rbProdcutReview.setRating(shopSeachResultBean.getRating().intValue());
            Utility.setRatingBarColorForShop(holder.rbProdcutReview);

            holder.linParent.setTag(position);
        // A new listener is attached on every bind; it reads the tag at click time and parses it
        // back to the int position passed to the callback.
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickList(view, Integer.parseInt(view.getTag().toString()));
                }
            }
        });

            if (shopSeachResultBean.isMycomMember()) {
                holder.imgAffiliate.setVisibility(View.VISIBLE);
            } else {
                holder.imgAffiliate.setVisibility(View.GONE);
            }

            // The image view gets CENTER scaling and the gray list background before the load
            // starts.
            holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
            holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.gray_bg_list));
            // The disk cache strategy NONE together with skipping the memory cache makes every
            // bind load the image from its source again.
            Glide.with(context)
                    .load(shopSeachResultBean.getImage())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.my_com_logos_stacked)
                    .error(R.drawable.my_com_logos_stacked)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // On failure the background switches to the placeholder colour;
                            // returning false lets Glide still show the error drawable.
                            holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
                            holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                            if (e != null) {
                                e.printStackTrace();
                                Log.print("onException:: " + e.getMessage());
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                   .into(new BitmapImageViewTarget( holder.imgProduct) {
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
}
