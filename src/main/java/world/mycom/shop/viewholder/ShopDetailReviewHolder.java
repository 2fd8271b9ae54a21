/*
 * A RecyclerView row holder exposing seven public views, including a RatingBar. Each field is
 * filled from the layout id in its @BindView annotation. Binding happens in the constructor, so
 * the fields are usable once the holder is created.
 */
package world.mycom.shop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopDetailReviewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgPhoto) public ImageView imgPhoto;
    @BindView(R.id.txtName)
    public FancyTextview txtName;
    @BindView(R.id.rbProdcutReview)
    public RatingBar rbProdcutReview;
    @BindView(R.id.txtDate)
    public FancyTextview txtDate;
    @BindView(R.id.txtDescription) public FancyTextview txtDescription;
    @BindView(R.id.txtReviewTitle) public FancyTextview mTxtReviewTitle;
    @BindView(R.id.txtReadMore) public FancyTextview mTxtReadMore;
    public ShopDetailReviewHolder(View itemView) {
        super(itemView);
        // Fails at construction if itemView lacks any annotated id, because every field is
        // required.
        ButterKnife.bind(this,itemView);
    }
}
