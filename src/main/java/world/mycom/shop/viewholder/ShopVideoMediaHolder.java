/*
 * A RecyclerView row holder with two ImageViews, imgView and imgPlay. The constructor binds both
 * from itemView, and construction fails if either id is missing.
 */
package world.mycom.shop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import world.mycom.R;

public class ShopVideoMediaHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgView) public ImageView imgView;
    @BindView(R.id.imgPlay) public ImageView imgPlay;
    public ShopVideoMediaHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
