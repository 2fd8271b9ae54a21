/*
 * Binds wholesale product beans to list or grid rows, choosing the layout once from viewMode and
 * the price and cashback display from whether an access token is saved. onBindViewHolder reads
 * every field from the bean at the given position and resets each view it touches, so recycled
 * rows show no stale state. Row clicks go through the optional OnItemClickListener, which receives
 * the position stored in the row's tag at bind time.
 */
package world.mycom.wholesale.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.util.MySharedPreference;
import world.mycom.util.Utility;
import world.mycom.viewholder.ProductListHolder;
import world.mycom.wholesale.model.WholeSaleProductListBean;

public class WholeSaleProductListAdapter extends RecyclerView.Adapter<ProductListHolder> {

    private final Context context;
    /**
     * 0 inflates the list layout and any other value the grid layout; 2 also fixes the product
     * image height at bind time.
     */
    int viewMode;

    private ArrayList<WholeSaleProductListBean> mList;
    private OnItemClickListener onItemClickListener;

    public WholeSaleProductListAdapter(ArrayList<WholeSaleProductListBean> mList, Context context, int viewMode) {
        this.mList = mList;
        this.context = context;
        this.viewMode = viewMode;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewMode is read per call but set only in the constructor, so every holder of one
        // adapter uses the same layout.
        if (viewMode == 0)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_listmode, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_list_grid, parent, false);
        return new ProductListHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductListHolder holder, int position) {

        // A non-null saved access token is treated as a signed-in member; the same check at the
        // member-price step below must agree with this one.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(context))) {
            holder.txtEarn.setVisibility(View.GONE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setText(context.getResources().getString(R.string.prod_myprice));
            holder.rl_Cashback.setVisibility(View.VISIBLE);
            // A blank or null cashback hides the row outright; otherwise digits are stripped out
            // first, so "$0.00" becomes "000" and hides the row while "$1.50" becomes "150" and
            // keeps it. A value with no digits at all gives an empty string, which does not match
            // "0+", so the row stays visible.
            if (Utils.isNotNullOrBlank(mList.get(position).getCashback())) {
                // The cashback row is hidden when every digit in the cashback string is "0".
                if (mList.get(position).getCashback().toString().replaceAll("[^0-9]", "").matches("0+"))
                    holder.rl_Cashback.setVisibility(View.GONE);
            } else
                holder.rl_Cashback.setVisibility(View.GONE);
            // The cashback text is set even when its row was just hidden.
            holder.tv_Cashback.setText(mList.get(position).getCashback());

        } else {
            holder.txtEarn.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            // OR-ing the flag keeps the view's other paint flags, and repeated binds leave it set
            // only once.
            holder.txtEarn.setPaintFlags(holder.txtEarn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.txtMyPriceLbl.setText(context.getResources().getString(R.string.prod_price));
            holder.rl_Cashback.setVisibility(View.GONE);
        }

        // The icon starts as "" in type, so an empty wishlist value falls to the outline heart;
        // any other value except Constants.ISWISH_OUT, compared ignoring case, shows the red
        // heart.
        if (Utils.isNotNull(mList.get(position).getInwishlist())) {
            String type = "";
            try {
                type = mList.get(position).getInwishlist();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!type.equalsIgnoreCase("") && !type.equalsIgnoreCase(Constants.ISWISH_OUT)) {
                holder.txtFav.setImageResource(R.drawable.ic_fav_red);
            } else {
                holder.txtFav.setImageResource(R.drawable.ic_favorite_vector);
            }
        } else holder.txtFav.setImageResource(R.drawable.ic_favorite_vector);

        holder.txtProductName.setText(mList.get(position).getProduct_name());
        holder.txtPrice.setText(mList.get(position).getPrice());
        holder.txtMsrp.setText(mList.get(position).getMsrp_price());
        // Strike-through marks the MSRP as the crossed-out list price next to the selling price.
        holder.txtMsrp.setPaintFlags(holder.txtMsrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Members see member_price and guests non_member_price in the same txtMyPrice view.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(context)))
            holder.txtMyPrice.setText(mList.get(position).getMember_price());
        else holder.txtMyPrice.setText(mList.get(position).getNon_member_price());

        // INVISIBLE rather than GONE keeps the review text's space in the layout.
        holder.txtReview.setVisibility(View.INVISIBLE);

        String soldby = context.getResources().getString(R.string.prod_soldby) + "<font color='#1442a9'> Example Store</font>";
        holder.txtSoldBy.setText(Html.fromHtml(soldby), TextView.BufferType.SPANNABLE);

        // The rating stays 0 when reviews is null, blank or not a number, so "4.5" gives 4.5 stars
        // and "abc" gives 0.
        float f = 0.0f;
        if (mList.get(position).getReviews() != null && Utils.isNotNullOrBlank(String.valueOf(mList.get(position).getReviews()))) {
            try {
                f = Float.valueOf(mList.get(position).getReviews());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        holder.rbProdcutReview.setRating(f);
        Utility.setRatingBarColorForShop(holder.rbProdcutReview);

        // The click handler reads the position back from this tag, so a recycled row reports the
        // position it was last bound to; with no listener set the click does nothing.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    final int position = Integer.parseInt(v.getTag().toString());
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        // CENTER is applied before loading so the placeholder drawable is not stretched.
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
        // Only mode 2 overrides the inflated height; the grid layout used by other non-zero modes
        // keeps its own height.
        if (viewMode == 2)
            holder.imgProduct.getLayoutParams().height = ((int)context.getResources().getDimension(R.dimen._180sdp));
        if(Utils.isNotNull(mList.get(position).getProduct_image()))
        Utils.loadImageWithScale(context, mList.get(position).getProduct_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imgProduct);
        else
            holder.imgProduct.setImageResource(R.drawable.my_com_logos_stacked);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return (null != mList ? mList.size() : 0);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
