/*
 * Fills a RecyclerView with catalogue products, one row per ShopCatelogBean, showing its name,
 * code, description and an image loaded by Glide. The item list and context are fixed at
 * construction and read on every bind and count. A tap on a row's download icon goes to the
 * OnItemClickListener with the row position, so setOnItemClickListener must be called before any
 * icon can be tapped, because the click handler calls the listener without a null check.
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

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopCatelogBean;
import world.mycom.shop.viewholder.ShopCatelogHolder;

public class ShopCatelogAdapter extends RecyclerView.Adapter<ShopCatelogHolder> {

    /**
     * A null list gives zero rows in getItemCount, but onBindViewHolder reads it directly, so it
     * must be non-null whenever rows exist.
     */
    private ArrayList<ShopCatelogBean> items;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    int viewType;

    public ShopCatelogAdapter(ArrayList<ShopCatelogBean> items, Context context, int viewType) {
        this.items = items;
        this.context = context;
        this.viewType = viewType;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ShopCatelogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params of the row are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_catelog, parent, false);
        return new ShopCatelogHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopCatelogHolder holder, final int position) {
        // The position passed in indexes the list directly, so the list must not change size
        // without the adapter being notified.
        final ShopCatelogBean item = items.get(position);
        holder.mTvCatelogName.setText(item.getProduct_name());
        holder.mTvCatelogCode.setText(item.getProduct_code());
        holder.mTvCatelogDesc.setText(item.getProduct_description());

        /**
         * Onclick listener for download btn
         */
        holder.mImgCatelogDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at this bind, so a row that moves without being
                // rebound reports its older position.
                onItemClickListener.onItemClickDownload(v, position);
            }
        });

        /**
         * Load product image
         */
        Glide.with(context)
                .load(item.getProduct_image())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // On a failed load the view is centred and painted with the placeholder
                        // colour, so the error drawable sits on a solid background.
                        holder.mImgCatelogShop.setScaleType(ImageView.ScaleType.CENTER);
                        holder.mImgCatelogShop.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        // Returning false lets Glide carry on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide pass the bitmap to the target below, which
                        // sets it on the view.
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(holder.mImgCatelogShop) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The product image is shown at its own size, centred, rather than scaled
                        // to fill the view.
                        holder.mImgCatelogShop.setScaleType(ImageView.ScaleType.CENTER);
                        holder.mImgCatelogShop.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClickDownload(View item, int position);
    }
}
