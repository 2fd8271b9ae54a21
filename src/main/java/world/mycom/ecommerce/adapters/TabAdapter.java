/*
 * Builds the tab strip of a RecyclerTabLayout from the ViewPager's adapter. Each tab shows a title
 * and an image, both taken from one comma-separated value per page. The tab count follows the
 * pager's page count, and tapping a tab moves the pager to that page. Images load through Glide
 * with the logo as placeholder and error drawable, and they are centred whether the load fails or
 * succeeds.
 */
package world.mycom.ecommerce.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.util.Log;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import world.mycom.R;
import world.mycom.ecommerce.activity.EComLandingActivity;

/**
 * TabAdapter shows the pages of the ViewPager as tabs with a title and an image
 */
public class TabAdapter extends RecyclerTabLayout.Adapter<TabAdapter.ViewHolder> {

    /**
     * Source of the tab titles, the image URLs and the tab count.
     */
    private EComLandingActivity.SectionsPagerAdapter mAdapater;

    Context context;

    /**
     * TabAdapter - constructor
     *
     * @param viewPager - viewpager whose pages are shown as tabs
     * @param context - context used for loading images and resources
     */
    public TabAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        // The ViewPager must already have an adapter of this type when the tab adapter is built,
        // or this cast throws.
        mAdapater = (EComLandingActivity.SectionsPagerAdapter) viewPager.getAdapter();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_layout, parent,
                false);
        return new ViewHolder(v, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each value must contain a comma, or values[1] is out of bounds. For example, "Shoes,img"
        // gives the title "Shoes" and the image "img". Any text after a second comma is ignored.
        String[] values = mAdapater.getValueAt(position).split(",");// index zero is for text and index one is for url
        holder.title.setText(values[0]);

        Glide.with(context)
                .load(values[1])
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                        // A failed load centres the image and returns false so Glide shows the
                        // error drawable.
                        holder.mImgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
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
                }).into(new BitmapImageViewTarget(holder.mImgSubCategory) {
            @Override
            protected void setResource(Bitmap resource) {
                // A successful load also uses CENTER, so the bitmap is shown at its own size
                // rather than scaled to the tab.
                holder.mImgSubCategory.setScaleType(ImageView.ScaleType.CENTER);
                holder.mImgSubCategory.setImageBitmap(resource);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tabs map one to one onto pager pages.
        return mAdapater.getCount();
    }

    /**
     * ViewHolder is a holder for holding the tab item view
     * It holds the TextView and ImageView
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView mImgSubCategory;

        /**
         * constructor of the ViewHolder
         *
         * @param itemView - view inflated from tab_layout
         * @param parent - parent view group of the item
         */
        public ViewHolder(View itemView, ViewGroup parent) {
            super(itemView);
            // As an inner class, the holder reaches the adapter's context for its colours. Every
            // tab gets a dark grey title on a white background.
            title = (TextView) itemView.findViewById(R.id.tab_title);
            mImgSubCategory = (ImageView) itemView.findViewById(R.id.imgSubCategory);
            mImgSubCategory.setVisibility(View.VISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.gray_dark));
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the pager moves to the tab's
                    // current position.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });

        }
    }
}
