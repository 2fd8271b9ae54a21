/*
 * Binds product beans to list or grid rows. The layout mode given at construction picks the row
 * layout in onCreateViewHolder and, for mode 2, a taller product image. onBindViewHolder checks
 * for a saved access token to choose between member pricing with a cashback line and non-member
 * pricing with an underlined earn prompt. It then sets the wishlist heart, name, prices, seller
 * text, star rating, click handling and image. The item click listener is read only when a row is
 * tapped, so it can be set before or after rows are bound.
 */
package world.mycom.ecommerce.adapters;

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

import org.json.JSONArray;
import org.json.JSONException;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.ecommerce.model.ProductListBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.Utility;
import world.mycom.viewholder.ProductListHolder;

/*
 * Sets / Displays the product list
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListHolder> {

    private final Context                 context;
    /**
     * Fixed for the adapter's whole life: 0 selects the list row layout, any other value the grid
     * row, and 2 also enlarges the product image.
     */
    int layoutMode;
    private       OnItemClickListener      onItemClickListener;
    private       ArrayList<ProductListBean> mList;

    public ProductListAdapter(ArrayList<ProductListBean> list, Context context, int layout_mode) {
        this.mList = list;
        this.context = context;
        this.layoutMode = layout_mode;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // All holders come from the single mode of this adapter, so rows of one adapter never mix
        // layouts.
        if (layoutMode == 0) {
            v = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_product_listmode, parent, false);

        } else {
            v = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_product_list_grid, parent, false);


        }

        return new ProductListHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductListHolder holder, final int position) {


        // A saved access token marks a signed-in member. For a member the earn prompt is hidden,
        // the member price label is used and the cashback row starts visible.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(context))) {
            holder.txtEarn.setVisibility(View.GONE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setText(context.getResources().getString(R.string.prod_myprice));
            holder.rl_Cashback.setVisibility(View.VISIBLE);

            if (Utils.isNotNullOrBlank(mList.get(position).getCashback())) {
                // The row is hidden when every digit of the cashback text is "0"; for example
                // "$0.00" is hidden, while "$0.50" and "$5.00" stay visible.
                String st = mList.get(position).getCashback().toString().replaceAll("[^0-9]", "");
                if (st.matches("0+")) {
                    holder.rl_Cashback.setVisibility(View.GONE);
                }
            } else {
                holder.rl_Cashback.setVisibility(View.GONE);
            }

            // The cashback text is set even when its row is hidden, so a recycled row never keeps
            // the previous product's value.
            holder.tv_Cashback.setText(mList.get(position).getCashback());
        } else {
            holder.txtEarn.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);

            // The underline flag is ORed into the existing paint flags so the other flags stay
            // set.
            holder.txtEarn.setPaintFlags(holder.txtEarn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.txtMyPriceLbl.setText(context.getResources().getString(R.string.prod_price));
            holder.rl_Cashback.setVisibility(View.GONE);
        }

        // The wishlist field is read as a JSON array whose first element is the status. Any
        // non-empty status other than the ISWISH_OUT constant shows the red heart.
        if (Utils.isNotNull(mList.get(position).getInwishlist())) {
            try {
                JSONArray jsonArray = new JSONArray(mList.get(position).getInwishlist());
                // An empty JSON array gives an empty first element, so it is shown as not in the
                // wishlist.
                String string = jsonArray.optString(0);
                if (!string.equalsIgnoreCase("") && !string.equalsIgnoreCase(Constants.ISWISH_OUT)) {
                    holder.txtFav.setImageResource(R.drawable.ic_fav_red);
                } else {
                    holder.txtFav.setImageResource(R.drawable.ic_favorite_vector);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // When the field is not valid JSON, the raw string itself is compared the same
                // way, so a plain status value still sets the heart.
                String string = mList.get(position).getInwishlist();
                if (!string.equalsIgnoreCase("") && !string.equalsIgnoreCase(Constants.ISWISH_OUT)) {
                    holder.txtFav.setImageResource(R.drawable.ic_fav_red);
                } else {
                    holder.txtFav.setImageResource(R.drawable.ic_favorite_vector);

                }
            }

        } else {
            holder.txtFav.setImageResource(R.drawable.ic_favorite_vector);
        }


        holder.txtProductName.setText(mList.get(position).getProduct_name());
        holder.txtPrice.setText(mList.get(position).getPrice());
        holder.txtMsrp.setText(mList.get(position).getMsrp_price());
        // The MSRP is struck through on every row so it reads as the old price beside the current
        // one.
        holder.txtMsrp.setPaintFlags(holder.txtMsrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The same token check as above picks the member or non-member price for the my-price
        // line.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(context))) {
            holder.txtMyPrice.setText(mList.get(position).getMember_price());
        } else {
            holder.txtMyPrice.setText(mList.get(position).getNon_member_price());
        }

        // INVISIBLE hides the review text but keeps its space in the row layout.
        holder.txtReview.setVisibility(View.INVISIBLE);
        // The seller label is a string resource followed by a fixed seller name coloured through
        // an HTML font tag, which Html.fromHtml turns into styled text.
        String string = context.getResources().getString(R.string.prod_soldby) + "<font color='#1442a9'> GA Sports</font>";
        holder.txtSoldBy.setText(Html.fromHtml(string), TextView.BufferType.SPANNABLE);


        float    rating;
        // A null review value, or one that fails to parse, falls back to 0.
        if (mList.get(position).getReviews() != null && Utils.isNotNullOrBlank(String.valueOf(mList.get(position).getReviews()))) {
            try {
                rating = Float.valueOf(mList.get(position).getReviews());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                rating = 0;
            }
        } else {
            rating = 0;
        }
        holder.rbProdcutReview.setRating(rating);
        Utility.setRatingBarColorForShop(holder.rbProdcutReview);
        // The position is stored in the tag at bind time and parsed back on click. For example, a
        // row bound at position 3 reports 3 to onItemClick.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is checked at tap time, so rows bound before
                // setOnItemClickListener was called still report clicks once it is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
                }

            }
        });
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);


        // Only mode 2 overrides the image height, using the _180sdp dimension in pixels from
        // getDimension, truncated to an int.
        if (layoutMode == 2) {
            holder.imgProduct.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen._180sdp);
        }


        // Without an image URL the logo drawable is set directly and no load is started.
        if (Utils.isNotNull(mList.get(position).getProduct_image()))
            Utils.loadImageWithScale(context, mList.get(position).getProduct_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imgProduct);
        else
            holder.imgProduct.setImageResource(R.drawable.my_com_logos_stacked);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
