/*
 * Binds product reviews into a RecyclerView, using EcomReviewViewHolder rows from
 * item_ecom_review. Each bind sets the reviewer name, date, title and text, turns the reviewed
 * rate string into one star rating, and loads the profile picture. A row click goes to the
 * optional listener with the position kept in the row's tag.
 */
package world.mycom.ecommerce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.ecommerce.viewsholder.EcomReviewViewHolder;
import world.mycom.model.ReviewModel;
import world.mycom.util.Utility;

public class EcomReviewAdapter extends RecyclerView.Adapter<EcomReviewViewHolder> {
    private ArrayList<ReviewModel.Productreview> items;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference; a null list is allowed and counts as empty in
     * getItemCount.
     */
    public EcomReviewAdapter(ArrayList<ReviewModel.Productreview> productreviews, Context context) {
        this.items = productreviews;
        this.context = context;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    @Override
    public EcomReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ecom_review, parent, false);
        return new EcomReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EcomReviewViewHolder holder, int position) {
        // The local name shadows the list field for the rest of the method.
        final ReviewModel.Productreview items = this.items.get(position);


        // If the name is null, the name text is cleared.
        if (Utils.isNotNull(items.getReview_by()))
            holder.fancyTextview_nmae.setText(items.getReview_by());
        else
            holder.fancyTextview_nmae.setText("");

        // Unlike the reviewer name, these three fields are set as given, with no null check.
        holder.posted_on.setText(items.getPosted_on());
        holder.review_title.setText(items.getReview_title());
        holder.review_description.setText(items.getReview_description());

        // A null, blank or non-numeric rate is shown as a zero rating.
        float rate = 0f;
        if (Utils.isNotNull(items.getReviewed_rate())) {
            try {
                // For example "4.5" gives 4.5f, while "abc" goes to the catch and the rating stays
                // 0.
                rate = Float.parseFloat(items.getReviewed_rate());
            } catch (NumberFormatException e) {
                rate = 0f;
            }
        }
        holder.ratingBar_reviews.setRating(rate);
        // The colour helper runs on every bind, after the rating value is in place.
        Utility.setRatingBarColor(holder.ratingBar_reviews);

        // Without a picture URL, the holder shows the default logo.
        if(Utils.isNotNull(items.getProfile_pic()))
            Utils.loadImageWithScale(context, items.getProfile_pic(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imageView_profile_pic);
        else
            holder.imageView_profile_pic.setImageResource(R.drawable.my_com_logos_stacked);

        // The tag holds the Integer position; onClick turns it back with toString and parseInt, so
        // a recycled row reports the position from its latest bind.
        holder.view.setTag(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return items == null
                ? 0 : items.size();
    }


}
