/*
 * Row holder that exposes a label text view, a parent layout and a check view for a RecyclerView
 * adapter to fill.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class StoreFilterHolder  extends RecyclerView.ViewHolder {

    @BindView(R.id.txtLable)
    public FancyTextview txtLable;
    @BindView(R.id.linFilterParent)
    public LinearLayout linFilterParent;
    @BindView(R.id.viewCheck)
    public View viewCheck;

    public StoreFilterHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means all three fields are set as soon as the holder exists.
        ButterKnife.bind(this, itemView);


    }
}
