/*
 * Shows a product's reviews in a RecyclerView, one row per WholeSaleProductreview. Each row has
 * the reviewer's name, date, text, a star rating and a picture. onCreateViewHolder inflates the
 * row, and ProdcutDetailReviewHolder supplies its views. onBindViewHolder fills them from the item
 * at the position and starts a Glide request for the picture. The request's listener handles the
 * look on failure, and its custom target handles the look on success.
 */
package world.mycom.wholesale.adapter;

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

import java.util.List;

import world.mycom.R;
import world.mycom.util.Utility;
import world.mycom.viewholder.ProdcutDetailReviewHolder;
import world.mycom.wholesale.model.WholeSaleProductreview;

public class WholeSaleProductDetailReviewAdapter extends RecyclerView.Adapter<ProdcutDetailReviewHolder> {
    private final Context context;
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never asked for an
     * item.
     */
    private List<WholeSaleProductreview> items;
    private OnItemClickListener onItemClickListener;

    public WholeSaleProductDetailReviewAdapter(List<WholeSaleProductreview> itemList, Context context) {
        this.items = itemList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProdcutDetailReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_product_review_list, parent, false);
        return new ProdcutDetailReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProdcutDetailReviewHolder holder, int position) {
        final WholeSaleProductreview wholeSaleProductreview = items.get(position);
        holder.txtName.setText(wholeSaleProductreview.getReview_by());
        holder.txtDate.setText(wholeSaleProductreview.getPosted_on());
        holder.txtDescription.setText(wholeSaleProductreview.getReview_description());
        // A null or non-numeric overall review is shown as zero stars.
        float overallReview = 0f;
        try {
            // For example, "4" gives four stars and "3.5" gives three and a half. Anything else
            // falls to the catch below and leaves overallReview at 0.
            overallReview = Float.parseFloat(wholeSaleProductreview.getOver_all_review());
        } catch (NullPointerException | NumberFormatException e) {
            // Logs the raw value, including null, so a bad review can be traced without stopping
            // the bind.
            Log.print("Invalid overall review: " + wholeSaleProductreview.getOver_all_review());
        }
        holder.rbProdcutReview.setRating(overallReview);
        Utility.setRatingBarColorForShop(holder.rbProdcutReview);
        // The picture is neither read from nor written to the disk or memory cache, so every bind
        // fetches it again. The logo is shown while loading and after a failure.
        Glide.with(context).load(wholeSaleProductreview.getProfile_picture()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(R.drawable.my_com_logos_stacked).error(R.drawable.my_com_logos_stacked).listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                holder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
                holder.imgPhoto.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                if (e != null) {
                    e.printStackTrace();
                    Log.print("onException:: " + e.getMessage());
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                // Returning false hands the bitmap on to the target below, which sets the scale
                // type and displays it.
                return false;
            }
        }).into(new BitmapImageViewTarget(holder.imgPhoto) {
            @Override
            protected void setResource(Bitmap resource) {

                // FIT_CENTER replaces the CENTER scale that an earlier failed load may have left
                // on a recycled row.
                holder.imgPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.imgPhoto.setImageBitmap(resource);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
