/*
 * Row holder that exposes seven FancyTextview fields, each found by its layout id, for a
 * RecyclerView adapter to fill with review text.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class VendorReviewHolder   extends RecyclerView.ViewHolder {
    @BindView(R.id.review_tittle)
    public FancyTextview review_tittle;
    @BindView(R.id.review_by)
    public FancyTextview review_by;
    @BindView(R.id.reviewcounttag)
    public FancyTextview reviewcounttag;
    @BindView(R.id.posted_ontag)
    public FancyTextview posted_ontag;
    @BindView(R.id.averagerating)
    public FancyTextview averagerating;
    @BindView(R.id.review_description)
    public FancyTextview review_description;
    @BindView(R.id.posted_on)
    public FancyTextview posted_on;


    public VendorReviewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means every field is set before the adapter uses the holder.
        // A layout missing any one of the ids makes construction throw.
        ButterKnife.bind(this, itemView);

    }
}
