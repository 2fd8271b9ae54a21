/*
 * Holds one shop row of a RecyclerView. It has an image, name, category, rating, review text,
 * address, distance, phone icon, parent layout and card. Each is found in the row view during
 * construction and left in a public field for an adapter.
 */
package world.mycom.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopListHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.imgProduct)
    public ImageView imgProduct;

    @BindView(R.id.txtProductName)
    public FancyTextview txtProductName;
    @BindView(R.id.txtShopCategory)
    public FancyTextview txtShopCategory;

    @BindView(R.id.rbProdcutReview)
    public RatingBar rbProdcutReview;

    @BindView(R.id.txtReview)
    public FancyTextview txtReview;

    @BindView(R.id.txtProductAddress)
    public FancyTextview txtProductAddress;
    @BindView(R.id.txtDistance)
    public FancyTextview txtDistance;

    @BindView(R.id.imgPhone)
    public ImageView imgPhone;
    @BindView(R.id.linParent)
    public LinearLayout linParent;

    /**
     * Named mCardView but bound from R.id.view, the card that wraps the row.
     */
    @BindView(R.id.view)
    public CardView mCardView;

    public ShopListHolder(View v) {
        super(v);
        // Runs after super(v). When the constructor completes, every annotated field refers to a
        // view inside v.
        ButterKnife.bind(this, v);
    }
}
