/*
 * Shows ShopCategoryBean entries in a RecyclerView, each with its category name and an icon loaded
 * by Glide. layoutType picks the child layout ("0") or the vertical child layout for every row.
 * Each row's parent view stores its adapter position as a tag. Tapping a row opens
 * ServiceNewListingActivity with that category's id as a string extra, started for result 1234
 * from the host, so the context passed in must be a ServiceNewLandingActivity.
 */
package world.mycom.service.adapters;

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
import world.mycom.service.activities.ServiceNewLandingActivity;
import world.mycom.service.activities.ServiceNewListingActivity;

public class ServiceLandingGridAdapter extends RecyclerView.Adapter<ServiceLandingGridAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<ShopCategoryBean> items;
    private final Context context;
    String layoutType;

    public ServiceLandingGridAdapter(ArrayList<ShopCategoryBean> items, Context context, String layoutType) {
        this.items = items;
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public ServiceLandingGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The comparison ignores case; any value other than "0", including "", gives the vertical
        // layout.
        if (layoutType.equalsIgnoreCase("0"))
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_landing_child, parent, false);
        else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shop_landing_vertical_child, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ServiceLandingGridAdapter.ViewHolder holder, int position) {
        final ShopCategoryBean bean = items.get(position);
        // The position is stored as a tag, so the click listener reads the row's index from the
        // clicked view at click time.
        holder.relGridParent.setTag(position);
        holder.item.setText(bean.getCategoryName());
        // Glide shows the logo while loading and on failure; both callbacks return false, so Glide
        // still applies its default handling, including the error drawable.
        Glide.with(context)
                .load(bean.getCategoryIconUs())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget( holder.imgSubCategory) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        holder.imgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                        holder.imgSubCategory.setImageBitmap(resource);
                    }
                });
        holder.relGridParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);

                // The tag goes through toString and parseInt: for example, tag 3 becomes "3", then
                // 3, then items.get(3)'s id is sent as the "categoryId" extra.
                int position = Integer.parseInt(view.getTag().toString());

                Bundle bundle = new Bundle();
                bundle.putString("categoryId", String.valueOf(items.get(position).getCategoryId()));
                Intent openNextactivity = new Intent(context,
                        ServiceNewListingActivity.class);
                openNextactivity.putExtras(bundle);
                ((ServiceNewLandingActivity) context).startActivityForResult(openNextactivity, 1234);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtChildCatTitle)
        FancyTextview item;

        @BindView(R.id.imgSubCategory)
        ImageView imgSubCategory;

        @BindView(R.id.relGridParent)
        RelativeLayout relGridParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
