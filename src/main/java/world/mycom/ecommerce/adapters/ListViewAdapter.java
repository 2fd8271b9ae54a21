/*
 * Feeds a product list into an AdapterView, one comp_list row per ProductListBean. getView reuses
 * a recycled row when it can and reads the holder from the row's tag. It then fills the name,
 * prices, rating, wishlist icon and image. Whether a saved access token exists decides the price
 * label, which price is shown, and whether the earn text or the cashback row appears. Each row
 * state that depends on the product or the token is set on every call, because rows are reused
 * across positions.
 */
package world.mycom.ecommerce.adapters;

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

public class ListViewAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<ProductListBean> data;
    /**
     * The inflater is taken from this adapter's activity.
     */
    private LayoutInflater inflater = null;
    int placeholderIndex = 0, placeholderCount = 0;


    /**
     * Every row stays enabled, so each one can be selected and clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * The list is kept by reference and must be non-null, since getCount reads its size.
     */
    public ListViewAdapter(Activity a, ArrayList<ProductListBean> d) {
        activity = a;

        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }




    public int getCount() {
        return data.size();
    }

    /**
     * Returns the boxed position itself rather than the ProductListBean at that index.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;


        if (view == null) {
            view = inflater.inflate(R.layout.comp_list, null);
            holder = new ViewHolder(view);
            // Storing the holder in the tag lets the else branch fetch it from a recycled row
            // without another view lookup.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        /**
         * To check is token is available or not and based on that the corresponding Earn/Cash back mappings is set.
         */
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(activity))) {
            holder.txtEarn.setVisibility(View.GONE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setText(activity.getResources().getString(R.string.prod_myprice));
            if(Utils.isNotNullOrBlank(data.get(position).getCashback())) {
                String cashbackValue = data.get(position).getCashback().toString();
                // A cashback string whose digits are all '0' hides the cashback row.
                if (cashbackValue.replaceAll("[^0-9]", "").matches("0+")) {
                    // rl_Cashback is hidden here and shown otherwise, so a recycled
                    // row is reset for the new product.
                    holder.rl_Cashback.setVisibility(View.GONE);
                } else {
                    holder.rl_Cashback.setVisibility(View.VISIBLE);
                }
            }else {
                holder.rl_Cashback.setVisibility(View.GONE);
            }
            // The text is set whether or not the cashback row is visible.
            holder.tv_Cashback.setText(data.get(position).getCashback());
        } else {
            holder.txtEarn.setVisibility(View.VISIBLE);
            holder.txtMyPriceLbl.setVisibility(View.VISIBLE);
            // OR-ing keeps the existing flags, so repeated binds leave a single underline in
            // place.
            holder.txtEarn.setPaintFlags(holder.txtEarn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.txtMyPriceLbl.setText(activity.getResources().getString(R.string.prod_price));
            holder.rl_Cashback.setVisibility(View.GONE);
        }
        // The wishlist value must be non-null. Any value containing ISWISH_OUT shows the plain
        // icon, and every other value shows the red one.
        if (data.get(position).getInwishlist().contains(Constants.ISWISH_OUT)) {
            holder.txtFav.setImageResource(R.drawable.ic_fav);
        } else {
            holder.txtFav.setImageResource(R.drawable.ic_fav_red);
        }

        holder.txtProductName.setText(data.get(position).getProduct_name());
        holder.txtPrice.setText(data.get(position).getPrice());
        holder.txtMsrp.setText(data.get(position).getMsrp_price());
        // The MSRP is struck through on each bind by adding the flag to the existing ones.
        holder.txtMsrp.setPaintFlags(holder.txtMsrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // My price depends on whether the user is a member
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(activity))) {
            holder.txtMyPrice.setText(data.get(position).getMember_price());
        } else{
            holder.txtMyPrice.setText(data.get(position).getNon_member_price());
        }

        // INVISIBLE hides the review text but keeps its space in the layout.
        holder.txtReview.setVisibility(View.INVISIBLE);

        // The seller text is the same for every row; Html.fromHtml turns the font tag into a
        // coloured span.
        String STR_SOLDBY = activity.getResources().getString(R.string.prod_soldby) + "<font color='#1442a9'> GA Sports</font>";
        holder.txtSoldBy.setText(Html.fromHtml(STR_SOLDBY), TextView.BufferType.SPANNABLE);

        float reviews = 0f;
        // If getReviews gives null, String.valueOf turns it into "null", which fails either the
        // check or the parse, so the rating stays 0. A value of "3.5" gives a rating of 3.5.
        if (Utils.isNotNullOrBlank(String.valueOf(data.get(position).getReviews()))) {
            try {
                reviews = Float.valueOf(String.valueOf(data.get(position).getReviews()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        holder.rbProdcutReview.setRating(reviews);
        Utility.setRatingBarColor(holder.rbProdcutReview);
        // The row's parent layout carries the position as an Integer tag.
        holder.linParent.setTag(position);
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Applying the product image
        holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
        // The same logo drawable is given to the loader for both of its drawable arguments.
        Utils.loadImageWithScale(activity, data.get(position).getProduct_image(),
                R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imgProduct);

        return view;


    }

    // View holder bound with ButterKnife so row views are looked up only once
    static class ViewHolder {

        @BindView(R.id.txtProductName)
        public FancyTextview txtProductName;
        @BindView(R.id.linParent)
        public LinearLayout linParent;
        @BindView(R.id.txtProductPrice)
        public FancyTextview txtPrice;

        @BindView(R.id.txtProductMsrp)
        public FancyTextview txtMsrp;

        @BindView(R.id.txtFav)
        ImageView txtFav;


        @BindView(R.id.txtProductMyPrice)
        public FancyTextview txtMyPrice;

        @BindView(R.id.tv_cashback_detail)
        public TextView tv_Cashback;
        @BindView(R.id.rl_cashback)
        public RelativeLayout rl_Cashback;


        @BindView(R.id.txtProductMyPriceLbl)
        public FancyTextview txtMyPriceLbl;
        @BindView(R.id.txtProductEarn)
        public FancyTextview txtEarn;

        @BindView(R.id.txtProductSoldBy)
        public FancyTextview txtSoldBy;

        @BindView(R.id.imgProduct)
        public ImageView imgProduct;

        @BindView(R.id.rbProdcutReview)
        public RatingBar rbProdcutReview;

        @BindView(R.id.txtReview)
        public FancyTextview txtReview;

        @BindView(R.id.txtProductMsrpLbl)
        public FancyTextview txtProductMsrpLbl;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
