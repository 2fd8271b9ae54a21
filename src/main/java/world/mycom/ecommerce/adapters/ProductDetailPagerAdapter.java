/*
 * Shows a list of image URLs as swipeable pages. instantiateItem inflates one slider page per
 * position, loads that position's URL into it, adds it to the container and returns the page view
 * itself, which is the key later given to isViewFromObject and destroyItem.
 */
package world.mycom.ecommerce.adapters;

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

public class ProductDetailPagerAdapter extends PagerAdapter {
    private Context               mContext;
    private ArrayList<String> mList;

    public ProductDetailPagerAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // There is one page for each URL in the list given to the constructor.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_slider, container, false);

        ImageView shopImage = (ImageView) view.findViewById(R.id.imgView);

        shopImage.setScaleType(ImageView.ScaleType.CENTER);

        // The same logo drawable is passed for both drawable arguments of the shared image loader.
        Utils.loadImageWithScale(mContext, mList.get(position), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, shopImage);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the root of item_shop_slider must
        // be a LinearLayout for this cast to succeed.
        container.removeView((LinearLayout) object);
    }
}
