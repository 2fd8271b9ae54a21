/*
 * Lists StarsBean filter choices. Each row shows a title, a selected or unselected background, and
 * a rating bar when that is enabled. The background depends on the bean's selected flag and on
 * screenFromWhich, and the rating bar on showRatingBar; both ints are fixed at construction. The
 * ViewHolder's views are filled by ButterKnife through the binder class in this package, and a row
 * tap reports its position to the optional OnItemClickListener.
 */
package world.mycom.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.shopmodel.StarsBean;
import world.mycom.util.Utility;

public class StarsAndDateReviewedAdapter extends RecyclerView.Adapter<StarsAndDateReviewedAdapter.ViewHolder> {

    private ArrayList<StarsBean> items;
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Picks the drawable for a selected row: 2 gives food, 4 gives service, and any other value
     * gives shop.
     */
    private int screenFromWhich;
    /**
     * A value of 1 shows the rating bar on every row; any other value hides it.
     */
    int showRatingBar;


    public StarsAndDateReviewedAdapter(ArrayList<StarsBean> items, Context context, int showRatingBar, int screenFromWhich) {
        this.items = items;
        this.context = context;
        this.showRatingBar = showRatingBar;
        this.screenFromWhich = screenFromWhich;
    }

    @Override
    public StarsAndDateReviewedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_dialog_stars, parent, false);
        return new StarsAndDateReviewedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StarsAndDateReviewedAdapter.ViewHolder holder, int position) {

        StarsBean starsBean = items.get(position);

        holder.txt_rating_title.setText(starsBean.getTitle());

        // A background is set in both states on every bind, so a recycled row never keeps the
        // previous row's highlight.
        if (starsBean.isSelected()) {
            if (screenFromWhich == 2) {
                holder.imageview_stars_selected.setBackground(context.getResources().getDrawable(R.drawable.bg_food_filter_stars_selected));
            } else if (screenFromWhich == 4) {
                holder.imageview_stars_selected.setBackground(context.getResources().getDrawable(R.drawable.bg_service_filter_stars_selected));
            } else {
                holder.imageview_stars_selected.setBackground(context.getResources().getDrawable(R.drawable.bg_shop_filter_stars_selected));
            }
        } else {
            // Unselected rows use the shop unselected drawable for every screen value, 2 included.
            if (screenFromWhich == 2) {
                holder.imageview_stars_selected.setBackground(context.getResources().getDrawable(R.drawable.bg_shop_filter_stars_unselected));
            } else {
                holder.imageview_stars_selected.setBackground(context.getResources().getDrawable(R.drawable.bg_shop_filter_stars_unselected));
            }
        }

        // set rating bar
        if (showRatingBar == 1) {
            Utility.setRatingBarColorForShop(holder.ratingbar_filter_dialog);
            // The rating goes through its string form, so a value of 4 becomes "4" and then 4.0f.
            // Text that is not a number would throw NumberFormatException.
            Float ratingValue = Float.parseFloat(String.valueOf(starsBean.getRatingValue()));
            holder.ratingbar_filter_dialog.setRating(ratingValue);
            holder.ratingbar_filter_dialog.setVisibility(View.VISIBLE);
        } else {
            holder.ratingbar_filter_dialog.setVisibility(View.GONE);
        }

        // root view
        holder.rootView.setTag(position);
        // The tag set just above carries the position, which the handler parses back; a row bound
        // at position 6 reports 6.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));

            }
        });

    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(StarsAndDateReviewedAdapter.OnItemClickListener onItemClickList) {
        this.onItemClickListener = onItemClickList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the three views that ButterKnife fills, plus the row's root view for clicks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_stars_rating_title)
        FancyTextview txt_rating_title;

        @BindView(R.id.imageview_stars_selected)
        ImageView imageview_stars_selected;

        @BindView(R.id.ratingbar_filter_dialog)
        RatingBar ratingbar_filter_dialog;

        /**
         * The root view is kept so the whole row takes clicks. It is set before ButterKnife.bind,
         * which fills only the three annotated fields.
         */
        View rootView = null;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

}
