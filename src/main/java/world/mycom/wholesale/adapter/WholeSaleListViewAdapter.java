/*
 * Feeds product rows into a ListView from a list of ProductListBean, reusing row views through a
 * ViewHolder kept in each row's tag. getView inflates a row only when no recycled view is passed
 * in, binds its fields with ButterKnife, and then fills every field from the bean at the position.
 * A saved access token in shared preferences decides which labels, price and cashback block
 * appear. With a token, the member price and cashback are shown; without one, the earn label and
 * the non-member price are shown. The token is read afresh on each getView, so a login or logout
 * shows on the next redraw.
 */
package world.mycom.wholesale.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.ecommerce.model.ProductListBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.Utility;

public class WholeSaleListViewAdapter extends BaseAdapter {
    int firstValue = 0, secondValue = 0;
    private Activity activity;
    private ArrayList<ProductListBean> data;
    /**
     * The inflater belongs to this adapter instance and uses its activity.
     */
    private LayoutInflater inflater = null;

    public WholeSaleListViewAdapter(Activity a, ArrayList<ProductListBean> d) {
        activity = a;
        data = d;
        // The inflater comes from the activity's system service, so the activity passed in must be
        // non-null.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself as a boxed Integer, not the bean. Callers that need the product
     * must index data themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so the layout is inflated and a new
        // holder is stored in its tag. Otherwise the holder stored earlier is read back, so each
        // row view keeps one holder for its whole life.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.comp_list, null);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(activity))) {
            // Each visibility changed in this branch is set again in the else branch, because a
            // recycled row may still carry the other login state.
            holder.txtEarn.setVisibility(View.GONE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setText(activity.getResources().getString(R.string.prod_myprice));
            holder.rl_Cashback.setVisibility(View.VISIBLE);
            // For a cashback such as "$0.00", the digits left are "000", which match "0+", so the
            // block is hidden. "$1.50" leaves "150" and the block stays. A string with no digits
            // leaves "", which does not match "0+", so it also stays visible.
            if (Utils.isNotNullOrBlank(data.get(position).getCashback())) {
                // The cashback block is hidden when every digit of the cashback string is '0'.
                if (data.get(position).getCashback().toString().replaceAll("[^0-9]", "").matches("0+")) {
                    // The cashback block is made visible above, so a recycled row shows it again
                    // when needed.
                    holder.rl_Cashback.setVisibility(View.GONE);
                }
            } else {
                holder.rl_Cashback.setVisibility(View.GONE);
            }
            // The text is set even when the block has been hidden, so showing the block later
            // needs no rebind.
            holder.tv_Cashback.setText(data.get(position).getCashback());
        } else {
            holder.txtEarn.setVisibility(View.VISIBLE);

            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            // OR-ing the flag keeps the other paint flags. Repeating it on a recycled row changes
            // nothing.
            holder.txtEarn.setPaintFlags(holder.txtEarn.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);

            holder.txtMyPriceLbl.setText(activity.getResources().getString(R.string.prod_price));
            // Without a token, the cashback block is hidden whatever the value, and tv_Cashback
            // keeps whatever text it had.
            holder.rl_Cashback.setVisibility(View.GONE);
        }

        // The plain heart is shown when inwishlist contains Constants.ISWISH_OUT, and the red
        // heart for any other value.
        if (data.get(position).getInwishlist().contains(Constants.ISWISH_OUT)) {
            holder.txtFav.setImageResource(R.drawable.ic_fav);
        } else {
            holder.txtFav.setImageResource(R.drawable.ic_fav_red);
        }
        holder.txtProductName.setText(data.get(position).getProduct_name());
        holder.txtPrice.setText(data.get(position).getPrice());
        holder.txtMsrp.setText(data.get(position).getMsrp_price());
        // As with the underline above, the strike-through flag is OR-ed in, so it stays set
        // however often the row is rebound.
        holder.txtMsrp.setPaintFlags(holder.txtMsrp.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(activity))) {
            holder.txtMyPrice.setText(data.get(position).getMember_price());
        } else {
            holder.txtMyPrice.setText(data.get(position).getNon_member_price());
        }
        // INVISIBLE keeps the review text's space in the layout, so the row's height does not
        // change.
        holder.txtReview.setVisibility(View.INVISIBLE);
        String _strsoldBy = activity.getResources().getString(R.string.prod_soldby);
        // A fixed seller name is appended as an HTML font tag. Html.fromHtml turns it into styled
        // text, which is set as a SPANNABLE buffer.
        _strsoldBy += "<font color='#1442a9'> Demo Outlet</font>";

        holder.txtSoldBy.setText(Html.fromHtml(_strsoldBy),
                TextView.BufferType.SPANNABLE);
        // Starts at 0, so a failed parse leaves zero stars. For example, "4.5" gives 4.5 stars,
        // while "abc" throws NumberFormatException and the rating stays 0.
        float review = 0;
        if (Utils.isNotNullOrBlank(String.valueOf(data.get(position)
                .getReviews()))) {
            try {
                review = Float.valueOf(data.get(position).getReviews());
            } catch (NumberFormatException | NullPointerException nex) {
                nex.printStackTrace();
            }
        }
        holder.rbProdcutReview.setRating(review);
        Utility.setRatingBarColor(holder.rbProdcutReview);
        // The position is stored on the row's container on each bind, so a recycled container
        // always carries its current position.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The scale type is set before each load, so a recycled row does not keep a scale type
        // from an earlier bind. The logo drawable serves as both placeholder and error image.
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
        Utils.loadImageWithScale(activity, data.get(position).getProduct_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imgProduct);
        return rowView;
    }

    /**
     * Returns true for every row, so each row is enabled and can be clicked or selected.
     */
    @Override
    public boolean isEnabled(int position) {

        return true;
    }

    /**
     * Its fields are assigned by ButterKnife.bind in the constructor. txtFav is package-private,
     * while the rest are public.
     */
    static class ViewHolder {
        @BindView(R.id.imgProduct)
        public ImageView imgProduct;
        @BindView(R.id.txtFav)
        ImageView txtFav;
        @BindView(R.id.txtProductSoldBy)
        public FancyTextview txtSoldBy;
        @BindView(R.id.txtReview)
        public FancyTextview txtReview;
        @BindView(R.id.rbProdcutReview)
        public RatingBar rbProdcutReview;
        @BindView(R.id.txtProductMsrp)
        public FancyTextview txtMsrp;
        @BindView(R.id.txtProductPrice)
        public FancyTextview txtPrice;
        @BindView(R.id.txtProductMyPrice)
        public FancyTextview txtMyPrice;
        @BindView(R.id.txtProductMyPriceLbl)
        public FancyTextview txtMyPriceLbl;
        @BindView(R.id.txtProductEarn)
        public FancyTextview txtEarn;
        @BindView(R.id.txtProductMsrpLbl)
        public FancyTextview txtProductMsrpLbl;
        @BindView(R.id.txtProductName)
        public FancyTextview txtProductName;
        @BindView(R.id.linParent)
        public LinearLayout linParent;
        @BindView(R.id.tv_cashback_detail)
        public TextView tv_Cashback;
        @BindView(R.id.rl_cashback)
        public RelativeLayout rl_Cashback;

        public ViewHolder(View view) {
            // Fails if the row lacks any id named in the annotations, so comp_list must contain
            // all fifteen views.
            ButterKnife.bind(this, view);
        }
    }
}
