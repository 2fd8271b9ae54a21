/*
 * Supplies sub-category cells to an AdapterView through BaseAdapter, each showing a sub-category
 * name and its image. Images are loaded by Glide as a centre-cropped bitmap and drawn as a circle.
 * A convertView is reused when the view offers one and inflated otherwise, and its child views are
 * looked up again on every getView call. Each cell's relGridParent is tagged
 * "position::categoryPosition", so code reading the tag can recover both the cell index and the
 * parent category index.
 */
package world.mycom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bv.commonlibrary.custom.FancyTextview;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopSubCategoryBean;

public class GridAdapter  extends BaseAdapter {
    private final Context context;
    private ArrayList<ShopSubCategoryBean> items;
    /**
     * Index of the parent category, fixed at construction and appended to every cell tag.
     */
    int categoryPosition;

    public GridAdapter(ArrayList<ShopSubCategoryBean> items, Context context, int pos) {
        this.items = items;
        this.context = context;
        categoryPosition = pos;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no view to reuse; with a null parent, the layout root's own
        // layout params are not resolved against a parent.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.item_shop_category_child,
                    null);

        }
        RelativeLayout relGridParent = (RelativeLayout) convertView.findViewById(R.id.relGridParent);
        // The third cell (position 2) in category 1 gets the tag "2::1".
        relGridParent.setTag(position+"::"+categoryPosition);
        final ShopSubCategoryBean shopSubCategoryBean = items.get(position);
        FancyTextview txtTitle = (FancyTextview) convertView.findViewById(R.id.txtChildCatTitle);
        txtTitle.setText(shopSubCategoryBean.getSub_category_name());
       // Declared final so the anonymous Glide target below can set the drawable on it.
       final ImageView imageView = (ImageView) convertView.findViewById(R.id.imgSubCategory);
        // Glide decodes to a Bitmap and centre-crops it, and the overridden setResource wraps the
        // result in a circular RoundedBitmapDrawable instead of setting the bitmap directly.
        Glide.with(context)
                .load(shopSubCategoryBean.getCategory_image())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
        return convertView;
    }
}
