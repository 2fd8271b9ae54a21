/*
 * Holds one review row for a RecyclerView adapter. The constructor passes the row to the
 * ViewHolder base, keeps it in view, and calls ButterKnife.bind, which fills the six @BindView
 * fields from ids in that row.
 */
package world.mycom.wholesale.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class WholeSaleReviewViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same row view passed to the base constructor, kept as a public field.
     */
    public View view = null;

    @BindView(R.id.ratingbar_review)
    public RatingBar ratingBar_reviews;

    @BindView(R.id.img_profile)
    public ImageView imageView_profile_pic;

    @BindView(R.id.review_name)
    public FancyTextview fancyTextview_nmae;

    @BindView(R.id.posted_on)
    public FancyTextview posted_on;

    @BindView(R.id.review_title)
    public FancyTextview review_title;

    @BindView(R.id.review_description)
    public FancyTextview review_description;


    public WholeSaleReviewViewHolder(View view) {
        super(view);
        this.view = view;
        // Runs after super so the fields fill from this row. Each id must exist in the row layout,
        // or binding fails.
        ButterKnife.bind(this, view);
    }
}
