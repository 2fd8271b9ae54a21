/*
 * Binds product reviews to wholesale review rows showing reviewer name, date, title, description,
 * a single star rating and a profile picture. Each field that may be null gets an explicit
 * fallback, so recycled holders never keep values from a previous review. Row clicks are passed to
 * the optional OnItemClickListener with the position stored in the row tag.
 */
package world.mycom.wholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ReviewModel;
import world.mycom.util.Utility;
import world.mycom.wholesale.viewholder.WholeSaleReviewViewHolder;

public class WholeSaleReviewAdapter extends RecyclerView.Adapter<WholeSaleReviewViewHolder> {

    private final Context context;
    private OnItemClickListener onItemClickListener;
    private ArrayList<ReviewModel.Productreview> items;

    public WholeSaleReviewAdapter(ArrayList<ReviewModel.Productreview> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public WholeSaleReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_review, parent, false);
        return new WholeSaleReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WholeSaleReviewViewHolder holder, int position) {
        ReviewModel.Productreview productreview = items.get(position);

        // When the reviewer is null the name view is cleared, so a recycled row shows no old
        // text.
        if (Utils.isNotNull(productreview.getReview_by()))
            holder.fancyTextview_nmae.setText(productreview.getReview_by());
        else
            holder.fancyTextview_nmae.setText("");
        // Date, title and description are set without null checks, passing whatever the model
        // holds.
        holder.posted_on.setText(productreview.getPosted_on());
        holder.review_title.setText(productreview.getReview_title());
        holder.review_description.setText(productreview.getReview_description());
        // A null or non-numeric reviewed_rate is shown as a zero rating for
        // that row.
        float rate = 0f;
        if (Utils.isNotNull(productreview.getReviewed_rate())) {
            try {
                rate = Float.parseFloat(productreview.getReviewed_rate());
            } catch (NumberFormatException e) {
                rate = 0f;
            }
        }
        holder.ratingBar_reviews.setRating(rate);
        // Colouring is reapplied after every rating change so the bar keeps the intended tint.
        Utility.setRatingBarColor(holder.ratingBar_reviews);


        // A null picture URL shows the logo drawable directly; otherwise the helper loads the URL
        // with the same drawable as placeholder and error image.
        if (Utils.isNotNull(productreview.getProfile_pic()))
            Utils.loadImageWithScale(context, productreview.getProfile_pic(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imageView_profile_pic);
        else
            holder.imageView_profile_pic.setImageResource(R.drawable.my_com_logos_stacked);

        // The click handler parses the position back from this tag, so the listener receives the
        // position from the most recent bind; with no listener the click is ignored.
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
        // A null review list gives zero rows.
        return (null != items ? items.size() : 0);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
