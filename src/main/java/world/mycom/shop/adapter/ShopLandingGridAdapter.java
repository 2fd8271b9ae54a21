/*
 * Shows shop categories as a grid of tiles, each with the category name and an icon loaded by
 * Glide, and opens the product listing for a category when its tile is tapped. The gridType string
 * given at construction picks the row layout for every row. The ViewHolder has its fields bound by
 * ButterKnife in its constructor. A tap has the hosting ShopNewLandingActivity start
 * ShopNewListingActivity for a result, passing the category id as a string extra.
 */
package world.mycom.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopCategoryBean;
import world.mycom.shop.activity.ShopNewLandingActivity;
import world.mycom.shop.activity.ShopNewListingActivity;

public class ShopLandingGridAdapter extends RecyclerView.Adapter<ShopLandingGridAdapter.ViewHolder> {

    private ArrayList<ShopCategoryBean> items;
    private final Context context;

    /**
     * Must be non-null, because onCreateViewHolder calls equalsIgnoreCase on it.
     */
    String gridType;

    public ShopLandingGridAdapter(ArrayList<ShopCategoryBean> items, Context context, String gridType) {
        this.items = items;
        this.context = context;
        this.gridType=gridType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout does not depend on viewType: with "0" every row uses item_shop_landing_child,
        // and with any other value, such as "1", every row uses item_shop_landing_vertical_child.
        if(gridType.equalsIgnoreCase("0")){
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_landing_child, parent, false);
        } else {
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_landing_vertical_child, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShopCategoryBean shopCategoryBean = items.get(position);
        // The position is kept on the tile so the click handler can look up the category; a tile
        // bound at position 2 opens items.get(2).
        holder.relGridParent.setTag(position);
        holder.item.setText(shopCategoryBean.getCategoryName());

        Glide.with(context)
                .load(shopCategoryBean.getCategoryIconUs())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed icon is centred, and returning false lets Glide show the error
                        // drawable.
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(holder.imgSubCategory) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loaded icon is shown centred at its own size, not scaled to fit.
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgSubCategory.setImageBitmap(resource);
                    }
                });

        holder.relGridParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);
                // The tag was set from an int at bind time, so parsing its text gives back the
                // bound position.
                int position = Integer.parseInt(view.getTag().toString());

                Bundle bundle = new Bundle();
                // String.valueOf stores the id as a string extra whatever its numeric type, so the
                // listing screen must read it as a string.
                bundle.putString("categoryId",String.valueOf(items.get(position).getCategoryId()));
                Intent intent = new Intent(context, ShopNewListingActivity.class);
                // The context must be a ShopNewLandingActivity, because the next step casts it to
                // start the listing for a result with request code 1234; any other context makes
                // the cast throw ClassCastException.
                intent.putExtras(bundle);

                ((ShopNewLandingActivity) context).startActivityForResult(intent, 1234);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter; its fields are package-visible so
     * that the matching ViewBinder can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChildCatTitle)
        FancyTextview item;
        @BindView(R.id.imgSubCategory)
        ImageView imgSubCategory;
        @BindView(R.id.relGridParent)
        RelativeLayout relGridParent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from this row view; they are used in
            // onBindViewHolder, so the layout must contain all three ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
