/*
 * Holds direct references to a row's title and category text views, arrow image and parent layout,
 * filled by ButterKnife from the annotated ids so an adapter can set them without repeated
 * lookups.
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

public class AutoCompleteHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txtSearchTitle)
    public FancyTextview txtSearchTitle;
    @BindView(R.id.txtSearchCategory)
    public FancyTextview txtSearchCategory;
    @BindView(R.id.imgMouseArrow)
    public ImageView imgMouseArrow;
    @BindView(R.id.linAutoCompleteParent)
    public LinearLayout linAutoCompleteParent;

    public AutoCompleteHolder(View itemView) {
        super(itemView);
        // Must run in the constructor so every annotated field is set before the adapter first
        // binds data to this holder.
        ButterKnife.bind(this, itemView);
    }
}
