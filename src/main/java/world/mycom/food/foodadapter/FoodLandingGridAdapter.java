/*
 * Shows food categories as RecyclerView rows, each with the category name, an icon loaded by Glide
 * and a tap handler that opens FoodNewListingActivity for that category's id. The layoutMode
 * string given at construction picks which item layout every row inflates. ButterKnife fills the
 * ViewHolder fields in its constructor before onBindViewHolder uses them. The click handler finds
 * its category through the position stored as the row's tag at bind time. It starts the listing
 * screen through the context cast to FoodNewLandingActivity, so the adapter must be built with
 * that activity as its context.
 */
package world.mycom.food.foodadapter;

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
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.food.activities.FoodNewLandingActivity;
import world.mycom.food.activities.FoodNewListingActivity;
import world.mycom.model.ShopCategoryBean;

public class FoodLandingGridAdapter extends RecyclerView.Adapter<FoodLandingGridAdapter.ViewHolder> {
    /**
     * Held as given and read on every bind and click, so changes to this list show up at the next
     * bind.
     */
    private ArrayList<ShopCategoryBean> items;
    private final Context context;
    /**
     * Read with equalsIgnoreCase on every inflate, so it must not be null.
     */
    String layoutMode;

    public FoodLandingGridAdapter(ArrayList<ShopCategoryBean> categoryBeanArrayList, Context context,String layoutMode) {
        this.items = categoryBeanArrayList;
        this.context = context;
        this.layoutMode=layoutMode;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // "0" selects the horizontal child layout, anything else the vertical one
        if (layoutMode.equalsIgnoreCase("0"))
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_landing_child, parent, false);

        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_landing_vertical_child, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ShopCategoryBean shopData = items.get(position);
        // The tag carries the position to the click listener below; rebinding a recycled holder
        // overwrites it with the new position.
        holder.relGridParent.setTag(position);
        holder.item.setText(shopData.getCategoryName());
        // The same logo serves as placeholder while loading and as the error image.
        Glide.with(context).
                load(shopData.getCategoryIconUs())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                        // CENTER shows the error logo at its own size instead of scaling it;
                        // returning false lets Glide still apply the error drawable.
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);

                        if (e != null) {
                            e.printStackTrace();
                            com.bv.commonlibrary.util.Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // False lets Glide go on to hand the bitmap to the target below.
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(holder.imgSubCategory) {
                    @Override
                    protected void setResource(Bitmap myDrawable) {
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgSubCategory.setImageBitmap(myDrawable);
                    }
                });

        holder.relGridParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                // The Integer tag round-trips through a string, e.g. tag 3 gives "3", then 3, then
                // items.get(3).
                int pos = Integer.parseInt(v.getTag().toString());
                Bundle args = new Bundle();
                args.putString("categoryId",String.valueOf(items.get(pos).getCategoryId()));
                Intent in = new Intent(context, FoodNewListingActivity.class);
                in.putExtras(args);
                ((FoodNewLandingActivity) context).startActivityForResult(in, 1234);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bind is never called for it.
        return items == null ? 0 : items.size();
    }


    /**
     * Fields are package-visible so the binder in the same package can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtChildCatTitle)
        FancyTextview item;
        @BindView(R.id.imgSubCategory)
        ImageView imgSubCategory;
        @BindView(R.id.relGridParent)
        RelativeLayout relGridParent;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
