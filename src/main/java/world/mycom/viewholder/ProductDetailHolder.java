/*
 * Holds one row of a RecyclerView with a label, a view named viewCheck and a LinearLayout
 * container. These are bound from the row view in the constructor.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ProductDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txtLable)
    public FancyTextview label;

    @BindView(R.id.viewCheck)
    public View viewCheck;

    @BindView(R.id.linFilterParent)
    public LinearLayout linFilterParent;

    public ProductDetailHolder(View v) {
        super(v);
        // After this call all three public fields point at views inside v, ready for an adapter to
        // use.
        ButterKnife.bind(this, v);
    }
}
