/*
 * Binds product reviews into RecyclerView rows. Each row shows the reviewer, the date, the title
 * and the text, plus three rating bars filled from the review's vote list. A tap on a row is
 * passed to an optional listener along with the row's position.
 */
package world.mycom.adapter;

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

public class ReviewAdapter extends RecyclerView.Adapter<ReviewHolder> {

private ArrayList<ReviewModel.Productreview> items;
private final Context context;
/**
 * Optional. While it is null, row taps do nothing.
 */
private OnItemClickListener onItemClickListener;

public ReviewAdapter( ArrayList<ReviewModel.Productreview> items, Context context ) {
        this.items = items;
        this.context = context;
        }

public interface OnItemClickListener {
    void onItemClick( View view, int position );
}

public void setOnItemClickListener( final OnItemClickListener mItemClickListener ) {
        this.onItemClickListener = mItemClickListener;
        }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_review_list, viewGroup, false);
        return new ReviewHolder(view);
    }

@Override
public void onBindViewHolder( final ReviewHolder holder, int position ) {

        ReviewModel.Productreview reviewModel= items.get( position );
        List<ReviewModel.Vote> vote= reviewModel.getVote();

        holder.review_by.setText(reviewModel.getReview_by());
        holder.posted_on.setText(reviewModel.getPosted_on());
        holder.review_title.setText(reviewModel.getReview_title());
        // The same review title is shown in two views.
        holder.review_headtitle.setText(reviewModel.getReview_title());
        holder.review_description.setText(reviewModel.getReview_description());

        // The bars are reset first so a recycled holder does not show the previous review's
        // ratings when a vote is missing.
        holder.price_rating.setRating(0);
        holder.qunatity_rating.setRating(0);
        holder.value_rating.setRating(0);
        for (int i = 0; i < vote.size(); i++) {

            ReviewModel.Vote votemodel = vote.get(i);
            // Votes are routed by rating code, ignoring case: "Price", "Quality", and anything
            // else goes to the value bar. intValue truncates, so 3.7 shows as 3 stars. A later
            // vote with the same code overwrites an earlier one.
            if (votemodel.getRating_code().equalsIgnoreCase("Price")) {
                holder.price_rating.setRating(votemodel.getRating_value_price().intValue());
                Utility.setRatingBarColor(holder.price_rating);
            } else if (votemodel.getRating_code().equalsIgnoreCase("Quality")) {
                holder.qunatity_rating.setRating(votemodel.getRating_value_quality().intValue());
                Utility.setRatingBarColor(holder.qunatity_rating);
            } else {
                holder.value_rating.setRating(votemodel.getRating_value_value().intValue());
                Utility.setRatingBarColor(holder.value_rating);
            }

        }

        // The bound position is stored in the tag and parsed back in onClick, so the listener
        // receives the position as it was at bind time.
        holder.view.setTag( position );
        holder.view.setOnClickListener( new View.OnClickListener() {
@Override
public void onClick( View v ) {
        if( onItemClickListener != null ) {
        onItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        }
        } );
        }



@Override
public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
        }


        }
