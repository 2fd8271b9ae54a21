/*
 * Binds a list of WholeSaleCategoryBean items into a RecyclerView, one row per item, each with a
 * title and an image. onCreateViewHolder inflates the row layout, and the holder looks up its two
 * child views once. onBindViewHolder then fills those views from the bean at the position and
 * attaches a click handler. The handler reads the position back from the row's tag and passes it
 * to whatever listener was last given to setOnItemClickListener. The listener is read on each
 * click, so it may be set or replaced at any time.
 */
package world.mycom.wholesale.adapter;

import android.content.Context;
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

public class WholeSaleAllCategoriesAdapter extends RecyclerView.Adapter<WholeSaleAllCategoriesAdapter.WholeSaleALlCategoriesViewHolder> {
    /**
     * Used to load category images and to resolve the placeholder color, so it must be non-null
     * before any row is bound.
     */
    Context context = null;
    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so changes the
     * caller makes show up after the matching notify call.
     */
    private ArrayList<WholeSaleCategoryBean> wholesaleAllCategoriesBeanArrayList;
    OnItemClickListener onItemClickListener;


    public WholeSaleAllCategoriesAdapter(Context context, ArrayList<WholeSaleCategoryBean> wholesaleCategoryBeanArrayList) {
        this.wholesaleAllCategoriesBeanArrayList = wholesaleCategoryBeanArrayList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return wholesaleAllCategoriesBeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(final WholeSaleALlCategoriesViewHolder holder, int position) {
        WholeSaleCategoryBean beanItem = wholesaleAllCategoriesBeanArrayList.get(position);
        // A null name clears the text a recycled row already had.
        if (Utils.isNotNull(beanItem.getCategory_name())) {
            holder.mTv_title.setText(beanItem.getCategory_name());
        } else {
            holder.mTv_title.setText("");
        }
        // With an image URL, the placeholder background is cleared and the image is cropped to
        // fill. Without one, the logo drawable is centered over the placeholder color. Both
        // branches set the scale type and the background, so a recycled row never keeps the
        // previous row's look.
        if (Utils.isNotNull(beanItem.getCategory_image())) {
            holder.imageview_Item.setBackground(null);
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Utils.loadImageWithScale(context, beanItem.getCategory_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imageview_Item);
        } else {
            holder.imageview_Item.setImageResource(R.drawable.my_com_logos_stacked);
            holder.imageview_Item.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER);
        }
        // The position is stored as a String tag and parsed back with Integer.parseInt on click.
        // For example, row 3 gets the tag "3", and the listener receives 3.
        holder.mView.setTag(String.valueOf(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                // The press effect runs on every click. The listener is called only when one has
                // been set, so clicks before setOnItemClickListener do nothing else.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickList(v, Integer.parseInt(v.getTag().toString()));
            }
        });

    }

    @Override
    public WholeSaleALlCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_all_category, parent, false);
        return new WholeSaleALlCategoriesViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClickList(View view, int position);
    }

    /**
     * Caches the row's root, title and image views so that each bind avoids repeated findViewById
     * calls.
     */
    public class WholeSaleALlCategoriesViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTv_title;
        public ImageView imageview_Item;

        public WholeSaleALlCategoriesViewHolder(View view) {
            super(view);
            mView = view;
            mTv_title = (TextView) view.findViewById(R.id.txt_title);
            imageview_Item = (ImageView) view.findViewById(R.id.imageview_item);
        }

    }
}
