/*
 * Shows the sub-categories of one parent category in a RecyclerView. Each row gets its name and
 * either its remote image or a fixed logo on a placeholder colour, and the parent name is kept
 * next to the list given at construction. Text and image state are rewritten on every bind so
 * recycled rows start clean. A click passes the row's tagged position to the optional listener.
 */
package world.mycom.ecommerce.adapters;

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
import world.mycom.ecommerce.model.EcomCategoryBean;

public class EcomSubCategoriesAdapter extends RecyclerView.Adapter<EcomSubCategoriesAdapter.EcomSubCategoriesViewHolder> {


    /**
     * Caches the title and image views once per row; mView is the row itself and receives the
     * clicks.
     */
    public class EcomSubCategoriesViewHolder extends RecyclerView.ViewHolder {


      public TextView mTv_title;
       public ImageView imageview_Item;
        public View mView;

        public EcomSubCategoriesViewHolder(View view) {
            super(view);
            mView = view;
            mTv_title = (TextView) view.findViewById(R.id.txt_title);
            imageview_Item = (ImageView) view.findViewById(R.id.imageview_item);


        }
    }

    OnItemClickListener onItemClickListener;
    Context context=null;
    String parentName;

    public interface OnItemClickListener {
        void onSubCatClickList(View view, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    private ArrayList<EcomCategoryBean.Child> ecomAllCategoriesBeanArrayList;


    /**
     * The list is held by reference and must be non-null, because getItemCount reads its size
     * directly.
     */
    public EcomSubCategoriesAdapter(final Context context, ArrayList<EcomCategoryBean.Child> ecomAllCategoriesBeanArrayList, String parentName) {
        this.ecomAllCategoriesBeanArrayList = ecomAllCategoriesBeanArrayList;
        this.context=context;
        this.parentName = parentName;
    }


    @Override
    public int getItemCount() {
        return ecomAllCategoriesBeanArrayList.size();
    }


    @Override
    public void onBindViewHolder(EcomSubCategoriesViewHolder holder, final int position) {

        final EcomCategoryBean.Child ecomAllCategoriesBean = ecomAllCategoriesBeanArrayList.get(position);

        // A null sub-category name clears the text on a recycled holder.
        if (Utils.isNotNull(ecomAllCategoriesBean.getSub_category_name())) {
            holder.mTv_title.setText(ecomAllCategoriesBean.getSub_category_name());
        } else {
            holder.mTv_title.setText("");
        }

        // The placeholder styling set in the else branch is undone before a real image loads.
        if (Utils.isNotNull(ecomAllCategoriesBean.getSub_category_image())) {
            // Clearing the background and switching to CENTER_CROP lets a loaded image fill the
            // tile. The same logo drawable is given to the loader for both of its drawable
            // arguments.
            holder.imageview_Item.setBackground(null);
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Utils.loadImageWithScale(context, ecomAllCategoriesBean.getSub_category_image(),
                    R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imageview_Item);
        } else {
            holder.imageview_Item.setImageResource(R.drawable.my_com_logos_stacked);
            holder.imageview_Item.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
            // CENTER draws the logo at its own size in the middle of the placeholder colour
            // instead of scaling it to the tile.
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER);
        }

        // The position goes in as a String tag, and each bind overwrites it so a recycled row
        // reports its current position.
        holder.mView.setTag(String.valueOf(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Utils.ButtonClickEffect(view);
                // The tag is parsed before the null check, so a click with no listener still
                // parses it but reports nothing.
                int pos = Integer.parseInt(view.getTag().toString());
                if (onItemClickListener != null) {
                    onItemClickListener.onSubCatClickList(view, pos);
                }
            }
        });
    }


    @Override
    public EcomSubCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ecom_sub_category, parent, false);
        return new EcomSubCategoriesViewHolder(view);
    }


}
