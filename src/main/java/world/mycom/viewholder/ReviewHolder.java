/*
 * Holds one review entry of a RecyclerView inside a CardView. It has a heading, three rating bars,
 * author, posting date, title and description widgets. All are bound from the row view in the
 * constructor.
 */
package world.mycom.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ReviewHolder extends RecyclerView.ViewHolder {
    /**
     * The card root of the row, found under R.id.view.
     */
    @BindView(R.id.view)
    public CardView view;

    @BindView(R.id.review_headtitle)
    public FancyTextview review_headtitle;

    @BindView(R.id.price_rating)
    public RatingBar price_rating;
    @BindView(R.id.value_rating)
    public RatingBar value_rating;
    @BindView(R.id.qunatity_rating)
    public RatingBar qunatity_rating;

    @BindView(R.id.review_by)
    public FancyTextview review_by;
    @BindView(R.id.posted_on)
    public FancyTextview posted_on;

    @BindView(R.id.review_title)
    public FancyTextview review_title;

    @BindView(R.id.review_description)
    public FancyTextview review_description;

    /**
     * Binding runs after super(v) has stored itemView. Once the constructor returns, all nine
     * public fields refer to views inside v.
     */
    public ReviewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
