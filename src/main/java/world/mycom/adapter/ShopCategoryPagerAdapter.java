/*
 * Supplies a ViewPager with one image page per ShopSliderBean in the list it was given. Each page
 * view is inflated, filled with its bean's image through Utils.loadImage, added to the container
 * and returned as its own page key. Because the key is the view itself, isViewFromObject can match
 * by equality and destroyItem can remove that same view.
 */
package world.mycom.adapter;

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
import world.mycom.model.ShopSliderBean;

public class ShopCategoryPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<ShopSliderBean> mList;

    public ShopCategoryPagerAdapter(Context mContext, ArrayList<ShopSliderBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This holds because instantiateItem returns the page view itself as its key object.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_slider, container, false);

        ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
        imgView.setScaleType(ImageView.ScaleType.CENTER);
        // The stacked logo drawable serves as both the placeholder and the error image.
        Utils.loadImage(mContext, mList.get(position).getImage(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, imgView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
