/*
 * Shows a list of image URLs as pager pages. instantiateItem inflates a page, adds it to the
 * container and loads its URL. The returned page view is the key that isViewFromObject matches and
 * destroyItem removes. For a non-null URL, a Glide request with caching off also targets the same
 * image view, centring it on failure and stretching it with FIT_XY on success.
 */
package world.mycom.ecommerce.adapters;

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

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<String> imageURLs;

    private Context mContext;

    public ViewPagerAdapter(Context context, ArrayList<String> imageResources) {
        this.mContext = context;
        this.imageURLs = imageResources;
    }


    @Override
    public int getCount() {
        // There is one page for each URL in the list given to the constructor.
        return imageURLs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its
        // key. The cast needs the page layout's root to be a LinearLayout.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_ecom_view_pager, container,
                false);
        final ImageView imageView = (ImageView) v.findViewById(R.id.img_pager_item);
        // The page is added to the container before any image is requested.
        container.addView(v);
        // This load runs for every position, with the logo drawable for both drawable arguments.
        // The Glide request below runs only when the URL is not null.
        Utils.loadImageWithScale(mContext, imageURLs.get(position), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, imageView);
        if (Utils.isNotNull(imageURLs.get(position))) {

            // Both caches are skipped, so the image is fetched again each time this page is
            // instantiated.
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

                            // A failed load centres the image and returns false so Glide goes on
                            // to show the error drawable.
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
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
                    }).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // FIT_XY stretches the bitmap to fill the page without keeping its aspect
                    // ratio.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(resource);
                }
            });

        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so the view removed here is the
        // same one that was added.
        container.removeView((LinearLayout) object);
    }
}
