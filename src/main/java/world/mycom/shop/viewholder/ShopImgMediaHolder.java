/*
 * A RecyclerView row holder with a single ImageView. The constructor binds it from the imgView id
 * in itemView.
 */
package world.mycom.shop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import world.mycom.R;

public class ShopImgMediaHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgView) public ImageView imgView;
    public ShopImgMediaHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
