/*
 * Holds the views of one review row in a RecyclerView: a rating bar, a profile image, four text
 * views, and the row's root view. The constructor fills them through Butter Knife.
 */
package world.mycom.ecommerce.viewsholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class EcomReviewViewHolder extends RecyclerView.ViewHolder {

    /**
     * The root view passed to the constructor, the same object that super stores as itemView.
     */
    public View view = null;

    @BindView(R.id.ratingbar_review)
    public RatingBar ratingBar_reviews = null;

    @BindView(R.id.img_profile)
    public ImageView imageView_profile_pic = null;

    @BindView(R.id.review_name)
    public FancyTextview fancyTextview_nmae = null;

    @BindView(R.id.posted_on)
    public FancyTextview posted_on = null;

    @BindView(R.id.review_title)
    public FancyTextview review_title = null;

    @BindView(R.id.review_description)
    public FancyTextview review_description = null;


    public EcomReviewViewHolder(View v) {
        super(v);
        view = v;
        // Runs after super and searches only v. The row layout must therefore contain all six ids,
        // or binding throws.
        ButterKnife.bind(this, v);
    }
}
