/*
 * Keeps a row's product image, product name text and parent layout, bound by ButterKnife from the
 * annotated ids once in the constructor, ready for an adapter to fill.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class CherryHomeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txtProdcutName)
    public FancyTextview txtProdcutName;
    @BindView(R.id.imgProduct)
    public ImageView imgProduct;
    @BindView(R.id.linParent)
    public LinearLayout linParent;

    public CherryHomeHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
