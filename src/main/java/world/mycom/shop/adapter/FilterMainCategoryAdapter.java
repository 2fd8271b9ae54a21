/*
 * Shows main shop categories in a RecyclerView, each row with a name, an icon loaded through Glide
 * and a circle background that marks the selected row. The selection lives in the static
 * ShopNewFilterActivity.main_category_selected_raw. onBindViewHolder compares each position with
 * that field, and a click overwrites it before notifyDataSetChanged redraws every row.
 * screenFromWhich picks the colours of the selected row: 2 is food, 4 is service and any other
 * value is shop. A click also passes the tapped position to an optional OnItemClickListener.
 */
package world.mycom.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopCategoryBean;
import world.mycom.shop.activity.ShopNewFilterActivity;

public class FilterMainCategoryAdapter extends RecyclerView.Adapter<FilterMainCategoryAdapter.ViewHolder> {
    private ArrayList<ShopCategoryBean> items;
    private final Context context;
    /**
     * Read only for the selected row; any value other than 2 or 4 falls back to the shop drawable
     * and colour.
     */
    private int screenFromWhich;

    public FilterMainCategoryAdapter(ArrayList<ShopCategoryBean> items, Context context, int screenFromWhich) {
        this.items = items;
        this.context = context;
        this.screenFromWhich = screenFromWhich;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        Log.e("System dialog_slide_out","Position:"+position);
        final ShopCategoryBean item = items.get(position);
        holder.item.setText(item.getCategoryName());
        // Only the row whose index equals the shared selection gets the themed background and text
        // colour. Every other row is reset to the plain border and black text, which matters
        // because recycled holders keep their last styling. For example, with selection 3,
        // position 3 gets the theme and position 5 gets the plain look.
        if (ShopNewFilterActivity.main_category_selected_raw == position) {
            if (screenFromWhich == 2) {//food
                holder.linearLayout_circle_image.setBackground(context.getResources().getDrawable(R.drawable.bg_food_filter_selected_sub_category));
                holder.item.setTextColor(context.getResources().getColor(R.color.food_toolbar));
            } else if (screenFromWhich == 4) {//service
                holder.linearLayout_circle_image.setBackground(context.getResources().getDrawable(R.drawable.bg_service_filter_selected_sub_category));
                holder.item.setTextColor(context.getResources().getColor(R.color.service_toolbar));
            } else {//shop
                holder.linearLayout_circle_image.setBackground(context.getResources().getDrawable(R.drawable.bg_shop_filter_selected_sub_category));
                holder.item.setTextColor(context.getResources().getColor(R.color.shop_toolbar));
            }
        } else {
            holder.linearLayout_circle_image.setBackground(context.getResources().getDrawable(R.drawable.shop_filter_round_border));
            holder.item.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Loads the icon URL as a bitmap. The logo drawable shows while the image loads and also
        // takes its place if the load fails.
        Glide.with(context).load(item.getCategoryIconUs())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Both callbacks return false, so Glide still does its own handling: it
                        // shows the error drawable on failure and hands the bitmap to the target
                        // below on success.
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            com.bv.commonlibrary.util.Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }

                })
                .into(new BitmapImageViewTarget(holder.imgSubCategory) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgSubCategory.setImageBitmap(resource);
                    }
                });

        // The position is stored as a string tag so the click listener can tell which row was
        // tapped. Integer.parseInt turns it back into a number, so "3" becomes 3.
        holder.itemView.setTag(String.valueOf(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new selection is written before notifyDataSetChanged, so the rebind restyles
                // both the old and the new selected row.
                ShopNewFilterActivity.main_category_selected_raw = Integer.parseInt(view.getTag().toString());
                notifyDataSetChanged();
                // The listener is optional; without one, a click only moves the selection.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChildCatTitle)
        FancyTextview item;
        @BindView(R.id.imgSubCategory)
        ImageView imgSubCategory;
        @BindView(R.id.relGridParent)
        RelativeLayout relGridParent;
        @BindView(R.id.linImage)
        LinearLayout linearLayout_circle_image;
        /**
         * Holds the row root that onBindViewHolder tags and attaches the click listener to.
         */
        View itemView;
        public ViewHolder(View view) {
            super(view);
         itemView=view;
            ButterKnife.bind(this, view);
        }
    }
}
