/*
 * Holds one product row of a RecyclerView. It has the image, name, rating, review text, favourite
 * icon, price, label, earn and sold-by texts, a cashback block and a parent LinearLayout. Each is
 * bound from the row view in the constructor and exposed as a public field for an adapter to fill.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ProductListHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.imgProduct)
    public ImageView imgProduct;

    @BindView(R.id.txtProductName)
    public FancyTextview txtProductName;

    @BindView(R.id.rbProdcutReview)
    public RatingBar rbProdcutReview;

    @BindView(R.id.txtReview)
    public FancyTextview txtReview;

    /**
     * Declared as an ImageView despite the txt prefix, so callers must treat it as an image, not
     * text.
     */
    @BindView(R.id.txtFav)
    public ImageView txtFav;

    @BindView(R.id.txtProductMsrpLbl)
    public FancyTextview txtProductMsrpLbl;

    /**
     * Filled from R.id.txtProductMsrp, not from an id named txtMsrp.
     */
    @BindView(R.id.txtProductMsrp)
    public FancyTextview txtMsrp;

    @BindView(R.id.txtProductMyPrice)
    public FancyTextview txtMyPrice;

    @BindView(R.id.txtProductMyPriceLbl)
    public FancyTextview txtMyPriceLbl;

    @BindView(R.id.txtProductEarn)
    public FancyTextview txtEarn;

    @BindView(R.id.txtProductSoldBy)
    public FancyTextview txtSoldBy;
    @BindView(R.id.linParent)
    public LinearLayout linParent;

    /**
     * A plain TextView, unlike the FancyTextview fields, and bound from R.id.tv_cashback_detail.
     */
    @BindView(R.id.tv_cashback_detail)
    public TextView tv_Cashback;

    @BindView(R.id.rl_cashback)
    public RelativeLayout rl_Cashback;

    @BindView(R.id.txtProductPrice)
    public FancyTextview txtPrice;
    /**
     * Calls super(v) before binding, so itemView is set before the lookups into v. Afterwards
     * every annotated field refers to a view inside v.
     */
    public ProductListHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
