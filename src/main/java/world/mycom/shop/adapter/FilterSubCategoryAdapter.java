/*
 * Shows subcategories in a RecyclerView that uses the same row layout and styling as the main
 * category list. The selection lives in the static
 * ShopNewFilterActivity.sub_category_selected_raw. onBindViewHolder compares each position with
 * that field, and a click overwrites it and then redraws every row. screenFromWhich picks the
 * selected row's colours: 2 is food, 4 is service and any other value is shop. No click callback
 * is offered, so other code reads the choice only through that static field.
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

import java.util.List;

import world.mycom.R;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.shop.activity.ShopNewFilterActivity;

public class FilterSubCategoryAdapter extends RecyclerView.Adapter<FilterSubCategoryAdapter.ViewHolder> {
    private List<ShopSubCategoryBean> items;
    private final Context context;
    /**
     * Read only for the selected row; any value other than 2 or 4 falls back to the shop drawable
     * and colour.
     */
    private int screenFromWhich;

    public FilterSubCategoryAdapter(List<ShopSubCategoryBean> items, Context context, int screenFromWhich) {
        this.items = items;
        this.context = context;
        this.screenFromWhich = screenFromWhich;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Uses item_shop_category, the same layout as the main category list, so the same view ids
        // apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        Log.e("System dialog_slide_out","Position:"+position);
        final ShopSubCategoryBean item = items.get(position);
        holder.item.setText(item.getSub_category_name());
        // The matching row gets the themed circle and text colour, and every other row is reset to
        // the plain border and black text. Unselected rows also have the icon padding set to zero;
        // the selected branch leaves the padding as it is. For example, with selection 2, position
        // 2 is themed and position 0 is plain with no padding.
        if (ShopNewFilterActivity.sub_category_selected_raw == position) {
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
            holder.imgSubCategory.setPadding(0, 0, 0, 0);
        }
        // Loads the subcategory image URL as a bitmap. The logo drawable shows while the image
        // loads and also replaces the image if the load fails.
        Glide.with(context).load(item.getCategory_image())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            com.bv.commonlibrary.util.Log.print("onException:: " + e.getMessage());
                        }
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets the target below receive the bitmap.
                        return false;
                    }

                })
                .into(new BitmapImageViewTarget(holder.imgSubCategory) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // CENTER is set before the bitmap is applied, so the image keeps its own
                        // size and is not scaled.
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgSubCategory.setImageBitmap(resource);
                    }
                });

        // The position is stored as a string tag, and the click handler parses it back into an
        // int.
        holder.itemView.setTag(String.valueOf(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection is written before notifyDataSetChanged, so the rebind highlights
                // the new row and clears the old one.
                ShopNewFilterActivity.sub_category_selected_raw = Integer.parseInt(view.getTag().toString());
                notifyDataSetChanged();

            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty and yields no rows.
        return items == null ? 0 : items.size();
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
