/*
 * Shows the top-level category list in a RecyclerView. Each row gets the category name and either
 * its remote image or a fixed logo on a placeholder colour. The caller passes the list and context
 * at construction and may then register a listener, which receives each row click with the row's
 * bound position. Holders are created once and rebound as the list scrolls, so every bind sets the
 * text and the whole image state again.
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

public class EcomAllCategoriesAdapter extends RecyclerView.Adapter<EcomAllCategoriesAdapter.EcomALlCategoriesViewHolder> {


    /**
     * Holds the row's title and image views, looked up once at creation so later binds reuse them;
     * mView is the whole row and takes the click.
     */
    public class EcomALlCategoriesViewHolder extends RecyclerView.ViewHolder {


      public TextView mTv_title;
       public ImageView imageview_Item;
        public View mView;

        public EcomALlCategoriesViewHolder(View view) {
            super(view);
            mView = view;
            mTv_title = (TextView) view.findViewById(R.id.txt_title);
            imageview_Item = (ImageView) view.findViewById(R.id.imageview_item);


        }
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that only run the click
     * effect.
     */
    OnItemClickListener onItemClickListener;
    Context context=null;

    public interface OnItemClickListener {
        void onItemClickList(View view, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    private ArrayList<EcomCategoryBean> ecomAllCategoriesBeanArrayList;


    /**
     * The list is kept by reference, so the row count follows later changes to it. It must not be
     * null, since getItemCount reads its size directly.
     */
    public EcomAllCategoriesAdapter(final Context context, ArrayList<EcomCategoryBean> ecomAllCategoriesBeanArrayList) {
        this.ecomAllCategoriesBeanArrayList = ecomAllCategoriesBeanArrayList;
        this.context=context;
    }


    @Override
    public int getItemCount() {
        return ecomAllCategoriesBeanArrayList.size();
    }


    @Override
    public void onBindViewHolder(EcomALlCategoriesViewHolder holder, final int position) {

        final EcomCategoryBean ecomAllCategoriesBean = ecomAllCategoriesBeanArrayList.get(position);

        // A null name clears the text, because recycled holders keep the previous row's text.
        if (Utils.isNotNull(ecomAllCategoriesBean.getCategory_name())) {
            holder.mTv_title.setText(ecomAllCategoriesBean.getCategory_name());
        } else {
            holder.mTv_title.setText("");
        }

        // The else branch sets a background colour and CENTER scale; the loading branch resets
        // both to the layout's values, so a recycled row does not keep them.
        if (Utils.isNotNull(ecomAllCategoriesBean.getCategory_image())) {
            holder.imageview_Item.setBackground(null);
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Utils.loadImageWithScale(context, ecomAllCategoriesBean.getCategory_image(),
                    R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imageview_Item);
        } else {
            holder.imageview_Item.setImageResource(R.drawable.my_com_logos_stacked);
            holder.imageview_Item.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
            holder.imageview_Item.setScaleType(ImageView.ScaleType.CENTER);
        }

        // The position is stored as a String tag and parsed back on click. Each bind rewrites it,
        // so a recycled row reports its new position: a holder moved from row 2 to row 7 reports
        // 7.
        holder.mView.setTag(String.valueOf(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Utils.ButtonClickEffect(view);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickList(view, Integer.parseInt(view.getTag().toString()));
                }
            }
        });
    }


    @Override
    public EcomALlCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ecom_all_category, parent, false);
        return new EcomALlCategoriesViewHolder(view);
    }


}
