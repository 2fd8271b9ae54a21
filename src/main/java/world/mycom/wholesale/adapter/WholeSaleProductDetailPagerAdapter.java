/*
 * Supplies one page per image URL to a pager slider on the product detail screen. instantiateItem
 * inflates a page, starts loading the URL at that position into its ImageView with the logo as
 * placeholder and error image, and adds the page to the container. It returns the page view itself
 * as the key. isViewFromObject matches a view to that key by equality, and destroyItem removes the
 * view from the container again.
 */
package world.mycom.wholesale.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;

/**
 * WholeSaleProduct Detail Slider Items
 */
public class WholeSaleProductDetailPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, and getCount reads its size on each call. Changing the list therefore
     * needs notifyDataSetChanged before the pager sees it.
     */
    private ArrayList<String> mList;
    private Context mContext;

    public WholeSaleProductDetailPagerAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater lay = LayoutInflater.from(mContext);
        View view = lay.inflate(R.layout.item_shop_slider, container, false);
        ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
        // CENTER draws the image without scaling. It is set before the load starts.
        imgView.setScaleType(ImageView.ScaleType.CENTER);
        Utils.loadImage(mContext, mList.get(position), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, imgView);
        // The page must be in the container before it is returned, because the pager expects
        // instantiateItem to add the view it hands back.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
