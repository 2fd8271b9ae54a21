/*
 * Keeps a banner row's image and its parent layout, bound by ButterKnife from the annotated ids
 * when the holder is constructed.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import world.mycom.R;

public class MyCherryBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgBanner)
    public ImageView imgBanner;
    @BindView(R.id.linImgParent)
    public LinearLayout linImgParent;

    public MyCherryBannerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
