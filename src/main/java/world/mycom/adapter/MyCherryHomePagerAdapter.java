/*
 * Supplies one slide per TopOfferBean to a ViewPager. Each slide inflates a slider layout and
 * loads the offer image through Glide with caching off; when there is no URL it shows the stacked
 * logo instead. Tapping a slide stores a preference flag and opens ProductListingActivity with the
 * offer id and category 4. The list is held by reference, so the page count follows its current
 * size. The pager adds and removes each slide's root view through instantiateItem and destroyItem.
 */
package world.mycom.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.model.TopOfferBean;

public class MyCherryHomePagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<TopOfferBean> mList;

    public MyCherryHomePagerAdapter(Context context, ArrayList<TopOfferBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself as the page key, so the view and
        // its key are the same object.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mycherry_slider, container, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imgView);

        if (Utils.isNotNull(mList.get(position).getImage_url())) {
            Log.print("System dialog_slide_out::" + mList.get(position).getImage_url());
            // Disk and memory caching are both off, so each new slide fetches its image from the
            // URL again. The placeholder and the error image are the same logo.
            Glide.with(mContext)
                    .load(mList.get(position).getImage_url())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.my_com_logos_stacked)
                    .error(R.drawable.my_com_logos_stacked)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed load shows the logo centred rather than stretched.
                            // Returning false leaves the failure unhandled here, so Glide still
                            // applies the error drawable.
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
                    })
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // A loaded bitmap is stretched with FIT_XY to fill the slide,
                            // replacing the CENTER scale used for the logo.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setImageBitmap(resource);
                        }
                    });
        } else {
            // With no URL, no request is made: the logo is centred on the placeholder colour.
            imageView.setImageResource(R.drawable.my_com_logos_stacked);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(mContext.getResources().getColor(R.color.placeHolder));
        }

        // The click handler reads the offer id back from this tag on the clicked view, not from
        // position. A null offer id makes toString throw when the slide is tapped.
        imageView.setTag(mList.get(position).getOffer_id());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference "ViewTag" is set to 1 before the listing screen starts.
                Pref.setValue(mContext, "ViewTag", 1);
                Intent intent = new Intent(mContext, ProductListingActivity.class);
                intent.putExtra("id", v.getTag().toString());
                intent.putExtra("categoryId", 4);
                mContext.startActivity(intent);
            }
        });
        // The page must be in the container before it is returned, or the pager would have nothing
        // to show for it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the slider layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
