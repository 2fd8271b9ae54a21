/*
 * Lists the child categories of a wholesale category, each as a title and an image. The holder
 * captures the image view's inflated background and scale type once, and onBindViewHolder either
 * restores them before loading a URL or swaps in a coloured placeholder, so recycled rows always
 * start from a known state. Clicks play a button effect and then report the position through
 * onSubCatClickList on the optional listener.
 */
package world.mycom.wholesale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.wholesale.model.WholeSaleCategoryBean;

public class WholeSaleSubCategoriesAdapter extends RecyclerView.Adapter<WholeSaleSubCategoriesAdapter.WholeSaleSubCategoriesViewHolder> {

    Context context = null;
    OnItemClickListener onItemClickListener;
    private ArrayList<WholeSaleCategoryBean.Child> ecomAllCategoriesBeanArrayList;
    /**
     * Kept from the constructor; the shown binding code does not read it.
     */
    String categoryLabel;

    public WholeSaleSubCategoriesAdapter(Context context, ArrayList<WholeSaleCategoryBean.Child> categoriesBeans, String categoryLabel) {
        ecomAllCategoriesBeanArrayList = categoriesBeans;
        this.context = context;
        this.categoryLabel = categoryLabel;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters there is no null check, so the list passed to the constructor
        // must be non-null.
        return ecomAllCategoriesBeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(WholeSaleSubCategoriesViewHolder holder, int position) {
        WholeSaleCategoryBean.Child bean = ecomAllCategoriesBeanArrayList.get(position);

        // A null name clears the title, so a recycled row never shows the previous category's
        // name.
        if (Utils.isNotNull(bean.getSub_category_name()))
            holder.mTv_title.setText(bean.getSub_category_name());
        else
            holder.mTv_title.setText("");

        // With no image the placeholder is set directly with a background colour and CENTER
        // scaling. When an image is present the layout's background and scale type are restored
        // first, so a recycled holder does not keep the placeholder settings.
        if (Utils.isNotNull(bean.getSub_category_image())) {
            holder.imageview_Item.setBackground(holder.defaultBackground);
            holder.imageview_Item.setScaleType(holder.defaultScaleType);
            Utils.loadImageWithScale(context, bean.getSub_category_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imageview_Item);
        } else {
            holder.imageview_Item.setImageResource(R.drawable.my_com_logos_stacked);
            holder.imageview_Item.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER);
        }

        // The position is stored as a String tag and parsed back on click, giving the listener the
        // position from the latest bind.
        holder.mView.setTag(String.valueOf(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click effect plays before the listener check, so it shows even when no
                // listener is set.
                Utils.ButtonClickEffect(v);
                int position = Integer.parseInt(v.getTag().toString());
                if (onItemClickListener != null) {
                    onItemClickListener.onSubCatClickList(v, position);
                }
            }
        });
    }

    @Override
    public WholeSaleSubCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_sub_category, parent, false);
        return new WholeSaleSubCategoriesViewHolder(view);
    }

    public interface OnItemClickListener {
        void onSubCatClickList(View view, int position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class WholeSaleSubCategoriesViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTv_title;
        public ImageView imageview_Item;
        /**
         * Read from the freshly inflated view in the constructor, before any bind can change it,
         * so restoring it undoes the placeholder background colour.
         */
        private Drawable defaultBackground;
        /**
         * Captured alongside the background so the CENTER scaling used for the placeholder can be
         * undone when a real image is bound.
         */
        private ImageView.ScaleType defaultScaleType;

        public WholeSaleSubCategoriesViewHolder(View view) {
            super(view);
            mView = view;

            mTv_title = (TextView) mView.findViewById(R.id.txt_title);
            imageview_Item = (ImageView) mView.findViewById(R.id.imageview_item);
            defaultBackground = imageview_Item.getBackground();
            defaultScaleType = imageview_Item.getScaleType();
        }

    }
}
