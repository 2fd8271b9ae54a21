/*
 * Shows CherryHomeProductBean products as RecyclerView rows with a name and an image, and opens
 * ProductDetailActivity for a tapped row with the product's id under the "prod_id" extra. The row
 * position is tagged on linParent at bind time and read back in the click handler, which then
 * looks the item up again in the list. Rows that have an image load it through
 * Utils.loadImageWithScale. Rows without one show the stacked logo drawable centred on the
 * placeholder colour instead.
 */
package world.mycom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.model.CherryHomeProductBean;
import world.mycom.viewholder.CherryHomeHolder;

public class CherryHomeAdapter extends RecyclerView.Adapter<CherryHomeHolder> {

    /**
     * Used to start the detail activity, to load images and to read the placeholder colour
     * resource.
     */
    private final Context context;
    private ArrayList<CherryHomeProductBean> items;

    public CherryHomeAdapter(ArrayList<CherryHomeProductBean> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public CherryHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mycherry_home_list, parent, false);

        return new CherryHomeHolder(view);
    }

    @Override
    public void onBindViewHolder(final CherryHomeHolder holder, int position) {
        final CherryHomeProductBean item = items.get(position);
        holder.txtProdcutName.setText(item.getName());
        holder.linParent.setTag(position);

        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position comes from the tag set at bind time, while items.get(pos) reads the
                // list at click time.
                int pos = Integer.parseInt(view.getTag().toString());
                Log.error("System dialog_slide_out", "Position:" + pos);

                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The detail screen receives only the product id, under the key "prod_id".
                intent.putExtra("prod_id", items.get(pos).getId());
                context.startActivity(intent);

            }
        });

        // Utils.isNotNull gates the load; the stacked logo is passed as both of the drawable
        // arguments.
        if (Utils.isNotNull(item.getProduct_image())) {
            Utils.loadImageWithScale(context, item.getProduct_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.imgProduct);

        } else {
            // Only this branch sets the CENTER scale type and the placeholder background colour.
            holder.imgProduct.setImageResource(R.drawable.my_com_logos_stacked);
            holder.imgProduct.setScaleType(ImageView.ScaleType.CENTER);
            holder.imgProduct.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
        }


    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


}
