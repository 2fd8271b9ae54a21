/*
 * A RecyclerView row holder whose five public fields each receive the view at the layout id named
 * in its @BindView annotation. The constructor binds them straight away, so callers can read the
 * fields as soon as the holder exists.
 */
package world.mycom.shop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopCatelogHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_catelog_shop)
    public ImageView mImgCatelogShop;

    @BindView(R.id.tv_catelog_name)
    public FancyTextview mTvCatelogName;

    @BindView(R.id.tv_catelog_code)
    public FancyTextview mTvCatelogCode;

    @BindView(R.id.tv_catelog_desc)
    public FancyTextview mTvCatelogDesc;

    @BindView(R.id.img_catelog_down)
    public ImageView mImgCatelogDown;

    public ShopCatelogHolder(View itemView) {
        super(itemView);
        // itemView must contain every annotated id. A missing one makes construction fail.
        ButterKnife.bind(this, itemView);
    }
}
