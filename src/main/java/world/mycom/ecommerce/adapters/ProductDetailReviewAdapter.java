/*
 * Binds product reviews to recycled rows. onCreateViewHolder inflates a review row, and
 * onBindViewHolder fills in the reviewer's name, date and text, a star rating parsed from the
 * overall review string, and the reviewer's picture. The picture is fetched through Glide with
 * caching off. The request listener and a custom target together pick the scale type for a failed
 * load and for a successful one. getItemCount treats a null list as empty.
 */
package world.mycom.ecommerce.adapters;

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
import world.mycom.ecommerce.model.Productreview;
import world.mycom.util.Utility;
import world.mycom.viewholder.ProdcutDetailReviewHolder;

/*
 * Sets / Displays the reviews of a product
 */
public class ProductDetailReviewAdapter extends RecyclerView.Adapter<ProdcutDetailReviewHolder> {

    /**
     * Used to start Glide requests and to read the placeholder colour when a picture fails to
     * load.
     */
    private final Context                   context;
    private       OnItemClickListener       onItemClickListener;
    private       List<Productreview> items;

    public ProductDetailReviewAdapter(List<Productreview> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProdcutDetailReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_product_review_list, parent, false);
        return new ProdcutDetailReviewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProdcutDetailReviewHolder holder, int position) {


        Productreview productReveiw = items.get(position);
        productReveiw.getVote();

        holder.txtName.setText(productReveiw.getReview_by());
        holder.txtDate.setText(productReveiw.getPosted_on());
        holder.txtDescription.setText(productReveiw.getReview_description());
        // A null or non-numeric overall review is shown as zero stars.
        float overallReview = 0f;
        try {
            overallReview = Float.parseFloat(productReveiw.getOver_all_review());
        } catch (NullPointerException | NumberFormatException e) {
            Log.print("Invalid overall review: " + productReveiw.getOver_all_review());
        }
        holder.rbProdcutReview.setRating(overallReview);
        Utility.setRatingBarColorForShop(holder.rbProdcutReview);

        // Disk and memory caching are both turned off, so each bind requests the profile picture
        // again rather than reusing a stored copy.
        Glide.with(context)
             .load(productReveiw.getProfile_picture())
             .asBitmap()
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .skipMemoryCache(true)
             .placeholder(R.drawable.my_com_logos_stacked)
             .error(R.drawable.my_com_logos_stacked)
             .listener(new RequestListener<String, Bitmap>() {
                 @Override
                 public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                     // On failure the image is centred and given the placeholder background.
                     // Returning false lets Glide go on to show the error drawable.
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

                     // Returning false leaves the result to the target below, whose setResource
                     // puts the bitmap in place.
                     return false;
                 }
             }).into(new BitmapImageViewTarget(holder.imgPhoto) {
            @Override
            protected void setResource(Bitmap resource) {
                // FIT_CENTER is set on success because a recycled row may still carry the CENTER
                // scale type left by an earlier failed load.
                holder.imgPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.imgPhoto.setImageBitmap(resource);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
