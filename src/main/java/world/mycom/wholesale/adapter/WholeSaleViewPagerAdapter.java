/*
 * Supplies ViewPager pages that each show one image URL, inflating a page per position and
 * removing it when the pager discards it. The inflated root view itself is the key object returned
 * from instantiateItem, so isViewFromObject and destroyItem both cast that object back to
 * LinearLayout. Each page's image is loaded twice: once through the shared helper and, when the
 * URL is non-null, again with Glide, whose callbacks switch the scale type between CENTER on
 * failure and FIT_XY on success.
 */
package world.mycom.wholesale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;

public class WholeSaleViewPagerAdapter extends PagerAdapter {

    private ArrayList<String> imageURLs;
    private Context mContext;

    public WholeSaleViewPagerAdapter(Context mContext, ArrayList<String> imageURLs) {
        this.mContext = mContext;
        this.imageURLs = imageURLs;
    }

    @Override
    public int getCount() {
        // The URL list must be non-null; its size is the page count.
        return imageURLs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because the page view is the key; the page layout's root must
        // be a LinearLayout or this cast fails.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ecom_view_pager, container, false);

        final ImageView imageView = (ImageView) itemView.findViewById(R.id.img_pager_item);

        // The page is added to the container here, as PagerAdapter expects, before images start
        // loading.
        container.addView(itemView);

        // The helper load runs for every URL, null included, before the Glide request below.
        Utils.loadImageWithScale(mContext, imageURLs.get(position),
                R.drawable.my_com_logos_stacked,
                R.drawable.my_com_logos_stacked, imageView);


        // This request skips both the memory and disk caches, so each instantiated page fetches
        // its image again rather than reusing a cached copy.
        if(Utils.isNotNull(imageURLs.get(position)))
        Glide.with(mContext)
                .load(imageURLs.get(position))
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // CENTER keeps the logo error drawable at its own size instead of
                        // stretched.
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: "+e.getMessage());
                        }
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false hands the bitmap to the target's setResource below.
                        return false;
                    }
                }).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // FIT_XY stretches the bitmap to fill the view in both directions, ignoring its
                // aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(resource);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view instantiateItem added, cast to LinearLayout as in
        // isViewFromObject.
        container.removeView((LinearLayout) object);
    }
}
