/*
 * Holds one review row for a RecyclerView. The photo, name, rating bar, date and description
 * widgets are looked up in the row view when the holder is constructed. They are kept in public
 * fields so an adapter can fill them when the holder is bound to data.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ProdcutDetailReviewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgPhoto)
    public ImageView imgPhoto;

    @BindView(R.id.txtName)
    public FancyTextview txtName;

    @BindView(R.id.rbProdcutReview)
    public RatingBar rbProdcutReview;

    @BindView(R.id.txtDate)
    public FancyTextview txtDate;

    @BindView(R.id.txtDescription)
    public FancyTextview txtDescription;

    public ProdcutDetailReviewHolder(View v) {
        super(v);
        // Runs after super(v), so itemView is already set. When the constructor returns normally,
        // each annotated field refers to a view inside v.
        ButterKnife.bind(this, v);
    }
}
