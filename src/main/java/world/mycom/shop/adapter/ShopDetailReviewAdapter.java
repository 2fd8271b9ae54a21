package world.mycom.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bv.commonlibrary.util.Utils;

import java.util.List;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopDetailReviewBean;
import world.mycom.shop.viewholder.ShopDetailReviewHolder;
import world.mycom.util.Utility;

/**
 * Binds product reviews to item_shop_review_list, with a rating bar, profile photo and a read
 * more/less toggle.
 */
public class ShopDetailReviewAdapter extends RecyclerView.Adapter<ShopDetailReviewHolder> {

    private List<ShopDetailReviewBean> items;
    private final Context context;
    /**
     * Set but never called in this adapter.
     */
    private OnItemClickListener onItemClickListener;

    public ShopDetailReviewAdapter(List<ShopDetailReviewBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ShopDetailReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_review_list, parent, false);
        return new ShopDetailReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopDetailReviewHolder holder, int position) {
        final ShopDetailReviewBean item = items.get(position);
        holder.txtName.setText(item.getPerson_name());
        holder.mTxtReviewTitle.setText(item.getReview_title());
        holder.txtDate.setText(item.getReviewed_date());
        holder.txtDescription.setText(item.getReview_description());

        try {
            // A rating that is not a number is logged and the stars are cleared, so a recycled row
            // does not keep its previous rating. A null rating throws NullPointerException, which
            // this catch does not handle.
            holder.rbProdcutReview.setRating(Float.parseFloat(item.getReview_rating()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.rbProdcutReview.setRating(0f);
        }

        Utility.setRatingBarColorForShop(holder.rbProdcutReview);

        if (Utils.isNotNull(item.getProfile_image())) {
            Utils.loadRoundedImageWithDefault(context, item.getProfile_image(), holder.imgPhoto, R.drawable.my_com_logos_stacked);
        } else {
            holder.imgPhoto.setImageResource(R.drawable.my_com_logos_stacked);
        }
        // Read more is shown only for descriptions of 100 characters or more. INVISIBLE keeps its
        // space in the layout, so rows stay the same height. A null description hides it.
        if (item.getReview_description() != null && item.getReview_description().length() >= 100) {
            holder.mTxtReadMore.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtReadMore.setVisibility(View.INVISIBLE);
        }
        holder.mTxtReadMore.setText(context.getResources().getString(R.string.readmore));
        holder.txtDescription.setMaxLines(4);
        holder.mTxtReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state is read back from the button's text, so both strings must stay
                // different. The line limit is reset to 4 on each bind, so a recycled row
                // starts collapsed.
                if (holder.mTxtReadMore.getText().toString().equals(context.getResources().getString(R.string.readmore))) {
                    holder.mTxtReadMore.setText(context.getResources().getString(R.string.readless));
                    holder.txtDescription.setMaxLines(20);
                } else {
                    holder.mTxtReadMore.setText(context.getResources().getString(R.string.readmore));
                    holder.txtDescription.setMaxLines(4);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

}
