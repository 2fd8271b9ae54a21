/*
 * Binds product reviews into a RecyclerView, using ReviewHolder rows from item_review_list. Each
 * bind fills the text fields, resets the three rating bars, then walks the review's votes to set
 * the price, quality or value bar. A row click goes to the optional listener with the position
 * stored as the row's tag.
 */
package world.mycom.ecommerce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import world.mycom.R;
import world.mycom.model.ReviewModel;
import world.mycom.util.Utility;
import world.mycom.viewholder.ReviewHolder;

public class EcomProductReviewAdapter extends RecyclerView.Adapter<ReviewHolder> {
    private ArrayList<ReviewModel.Productreview> items;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public EcomProductReviewAdapter(ArrayList<ReviewModel.Productreview> productreviews, Context context) {
        this.items = productreviews;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final EcomProductReviewAdapter.OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review_list, parent, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        // This local shadows the items field, so later lines in the method refer to the single
        // review.
        final ReviewModel.Productreview items = this.items.get(position);

        List<ReviewModel.Vote> productreviewItem = items.getVote();
        holder.review_by.setText(items.getReview_by());
        holder.posted_on.setText(items.getPosted_on());
        holder.review_title.setText(items.getReview_title());
        holder.review_headtitle.setText(items.getReview_title());
        holder.review_description.setText(items.getReview_description());
        // All three bars go to 0 first so a recycled row never keeps an old rating; a bar with no
        // matching vote stays at 0.
        holder.price_rating.setRating(0);
        holder.qunatity_rating.setRating(0);
        holder.value_rating.setRating(0);
        for (int ij = 0; ij < productreviewItem.size(); ij++) {
            ReviewModel.Vote voteList = productreviewItem.get(ij);
            // Codes match case-insensitively. Any code other than Price or Quality lands on the
            // value bar, and when two votes hit the same bar the later one wins. The vote list and
            // each code must be non-null.
            if (voteList.getRating_code().equalsIgnoreCase("Price")) {
                // If the value holds a fraction, intValue drops it, so a stored 3.7 shows as 3.
                holder.price_rating.setRating(voteList.getRating_value_price().intValue());
                Utility.setRatingBarColor(holder.price_rating);
            } else if (voteList.getRating_code().equalsIgnoreCase("Quality")) {
                holder.qunatity_rating.setRating(voteList.getRating_value_quality().intValue());
                Utility.setRatingBarColor(holder.qunatity_rating);
            } else {
                holder.value_rating.setRating(voteList.getRating_value_value().intValue());
                Utility.setRatingBarColor(holder.value_rating);
            }
        }

        // The tag holds the position as an Integer; onClick turns it back with toString and
        // parseInt, so the listener gets the position from the latest bind.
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
        // A null list gives zero rows rather than an error.
        return items == null
                ? 0 : items.size();
    }
}
