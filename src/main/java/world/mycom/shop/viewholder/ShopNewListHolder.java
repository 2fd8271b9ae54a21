/*
 * A RecyclerView row holder with fifteen public views bound from itemView in the constructor. It
 * holds product and affiliate images, title, distance, review, address, status and category
 * labels, a RatingBar, a parent LinearLayout, a CardView, and a cashback LinearLayout with its
 * three labels. Each @BindView field is required.
 */
package world.mycom.shop.viewholder;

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

public class ShopNewListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgProduct)
    public ImageView imgProduct;
    @BindView(R.id.txtShopTitle)
    public FancyTextview txtShopTitle;
    @BindView(R.id.txtShopDistance)
    public FancyTextview txtShopDistance;
    @BindView(R.id.rbProdcutReview)
    public RatingBar rbProdcutReview;
    @BindView(R.id.txtReview)
    public FancyTextview txtReview;
    @BindView(R.id.txtShopAddress)
    public FancyTextview txtShopAddress;
    @BindView(R.id.txtShopStatus) public FancyTextview txtShopStatus;
    @BindView(R.id.txtShopCategory) public FancyTextview txtShopCategory;
    @BindView(R.id.imgAffiliate) public ImageView imgAffiliate;
    @BindView(R.id.linParent) public LinearLayout linParent;
    /**
     * Bound from the layout id named view, which must be a CardView.
     */
    @BindView(R.id.view) public CardView mCardView;
    @BindView(R.id.ll_cashback) public LinearLayout ll_cashback;
    /**
     * The field name differs from its id, tv_cashback_percentage.
     */
    @BindView(R.id.tv_cashback_percentage) public FancyTextview tv_cashback_percentage_new;
    @BindView(R.id.tv_earn) public FancyTextview tv_earn;
    @BindView(R.id.tv_cashback) public FancyTextview tv_cashback;
    public ShopNewListHolder(View itemView) {
        super(itemView);
        // Construction fails unless itemView contains all fifteen ids with matching view types.
        ButterKnife.bind(this,itemView);
    }
}
