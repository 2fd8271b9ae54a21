/*
 * Builds product-tour pages for a ViewPager from three parallel lists: a logo image resource, a
 * text-image resource and a description for each page. The page count comes from the logo list
 * alone, so the other two lists must be at least as long. Page 0 shows the swipe hint and hides
 * the text image; every later page does the reverse.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;

import world.mycom.R;

public class ProdcutTourPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<Integer> mListImage, mListImageText;
    private ArrayList<String> mListDesc;

    public ProdcutTourPagerAdapter(Context context, ArrayList<Integer> listImage, ArrayList<Integer> listImageText,
                                   ArrayList<String> descList) {
        mContext = context;
        mListImage = listImage;
        mListImageText = listImageText;
        mListDesc = descList;
    }

    @Override
    public int getCount() {
        return mListImage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * These fields are overwritten on each instantiateItem, so they point to the views of the page
     * created most recently. The pager may build neighbouring pages ahead, so that need not be the
     * page on screen.
     */
    ImageView logoImage;
    ImageView logoTextImage;
    FancyTextview contentText;
    FancyTextview swipeInfoText;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_tour, container, false);
        logoImage = (ImageView) view.findViewById(R.id.imgLogo);
        logoTextImage = (ImageView) view.findViewById(R.id.imgLogoText);
        contentText = (FancyTextview) view.findViewById(R.id.txtContent);
        swipeInfoText = (FancyTextview) view.findViewById(R.id.txtSwipeInfo);

        // Every page inflates a fresh layout, so visibility only has to be set for this page and
        // no earlier state carries over.
        if (position != 0) {
            swipeInfoText.setVisibility(View.GONE);
        } else {
            swipeInfoText.setVisibility(View.VISIBLE);
        }

        logoImage.setImageResource(mListImage.get(position));

        // Page 0 never reads mListImageText, so the first entry of that list has no effect.
        if (position != 0) {
            logoTextImage.setImageResource(mListImageText.get(position));
        } else {
            logoTextImage.setVisibility(View.GONE);
        }
        contentText.setText(mListDesc.get(position));
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the tour layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
