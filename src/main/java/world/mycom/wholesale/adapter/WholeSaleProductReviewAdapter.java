/*
 * Shows one product review per row with reviewer, date, title, description and three rating bars.
 * onBindViewHolder first zeroes the bars, then walks the review's vote list and fills the bar
 * matching each vote's rating code. Row clicks reach the optional OnItemClickListener with the
 * position held in the row tag.
 */
package world.mycom.wholesale.adapter;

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

public class WholeSaleProductReviewAdapter extends RecyclerView.Adapter<ReviewHolder> {

    private final Context context;
    private OnItemClickListener onItemClickListener;
    private ArrayList<ReviewModel.Productreview> items;

    public WholeSaleProductReviewAdapter(ArrayList<ReviewModel.Productreview> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_list, parent, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        ReviewModel.Productreview productreview = items.get(position);
        // The vote list must be non-null; an empty list leaves all three bars at 0.
        List<ReviewModel.Vote> vote = productreview.getVote();

        holder.review_by.setText(productreview.getReview_by());
        holder.posted_on.setText(productreview.getPosted_on());
        holder.review_title.setText(productreview.getReview_title());
        // The same review title fills both the head title and the title views.
        holder.review_headtitle.setText(productreview.getReview_title());
        holder.review_description.setText(productreview.getReview_description());

        // Zeroing all three bars first keeps a recycled row from showing an earlier review's
        // ratings when this review lacks a vote for one of them.
        holder.price_rating.setRating(0);
        holder.qunatity_rating.setRating(0);
        holder.value_rating.setRating(0);
        // Each vote is routed by its code, ignoring case: "Price" and "Quality" go to their own
        // bars and any other code fills the value bar. A later vote with the same code overwrites
        // an earlier one, and intValue keeps only the whole part of the rating.
        for (int i = 0; i < vote.size(); i++) {
            ReviewModel.Vote votes = vote.get(i);
            if (votes.getRating_code().equalsIgnoreCase("Price")) {
                holder.price_rating.setRating(votes.getRating_value_price().intValue());
                Utility.setRatingBarColor(holder.price_rating);
            } else if (votes.getRating_code().equalsIgnoreCase("Quality")) {
                holder.qunatity_rating.setRating(votes.getRating_value_quality().intValue());
                Utility.setRatingBarColor(holder.qunatity_rating);
            } else {
                holder.value_rating.setRating(votes.getRating_value_value().intValue());
                Utility.setRatingBarColor(holder.value_rating);
            }
        }


        // The position tag is read back on click, so the listener gets the row's latest bound
        // position; clicks are ignored while no listener is set.
        holder.view.setTag(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    final int position = Integer.parseInt(v.getTag().toString());
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows.
        return (null != items ? items.size() : 0);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
