/*
 * Shows a list of top-offer banners. Each row loads the offer image, or a centered logo
 * placeholder when there is none, and a tap opens the product listing for that offer. The offer id
 * is stored as the parent view's tag and read back in the click handler. It is passed as the "id"
 * extra with categoryId 4, after the "ViewTag" preference is set to 1.
 */
package world.mycom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.model.TopOfferBean;
import world.mycom.viewholder.MyCherryBannerHolder;

public class MyCherryBannerAdapter extends RecyclerView.Adapter<MyCherryBannerHolder> {

    private ArrayList<TopOfferBean> items;
    private final Context context;

    public MyCherryBannerAdapter(ArrayList<TopOfferBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyCherryBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mycherry_bannerlist, parent, false);
        return new MyCherryBannerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyCherryBannerHolder holder, final int position) {
        TopOfferBean items1 = items.get(position);

        // The tag is set on every bind, so a recycled row opens the offer it currently shows.
        holder.linImgParent.setTag(items.get(position).getOffer_id());

        if (Utils.isNotNull(items1.getImage_url())) {
            Utils.loadImageWithScale(context, items1.getImage_url(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imgBanner);
        }else {
            // With no image URL, the logo is shown unscaled and centered on the placeholder color.
            holder.imgBanner.setImageResource(R.drawable.my_com_logos_stacked);
            holder.imgBanner.setScaleType(ImageView.ScaleType.CENTER);
            holder.imgBanner.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
        }

        holder.linImgParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written as 1 before every launch of the listing screen.
                Pref.setValue(context,"ViewTag",1);
                Intent productlist=new Intent(context, ProductListingActivity.class);
                // The tag holds the offer id as it was set during bind, converted to a string for
                // the extra.
                productlist.putExtra("id",v.getTag().toString());
                productlist.putExtra("categoryId", 4);
                context.startActivity(productlist);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }


}
