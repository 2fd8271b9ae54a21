/*
 * A RecyclerView row holder with an image, a label and a RelativeLayout parent. The constructor
 * binds all three from itemView by the ids in their @BindView annotations.
 */
package world.mycom.shop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopOfferListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_offer_shop)
    public ImageView mImgOfferShop;

    @BindView(R.id.tv_offer_list)
    public FancyTextview mTvOfferList;

    @BindView(R.id.rl_parent_ofr)
    public RelativeLayout mRlParentOfr;

    public ShopOfferListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
