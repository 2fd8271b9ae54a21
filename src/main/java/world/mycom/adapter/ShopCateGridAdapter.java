/*
 * Renders subcategory grid cells. Each cell shows the translated name, then either a FontAwesome
 * glyph or a fallback image. The glyph is used only when the bean's feature string parses as JSON
 * with a non-empty "icon" entry. Both expandable adapters create one of these per child row and
 * pass a screen tag. Only the tag "fromShop" is tested here.
 */
package world.mycom.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.constants.FontAwesomeIcons;
import com.bv.commonlibrary.constants.FontAwesomeManager;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;

public class ShopCateGridAdapter extends RecyclerView.Adapter<ShopCateGridAdapter.ViewHolder> {

    private final Context context;
    private ArrayList<ShopCharSubCatBean> items;
    String sourceScreen;

    /**
     * Created once per adapter. Its typeface is requested again on every bind that shows a glyph.
     */
    FontAwesomeManager fontManager = null;


    public ShopCateGridAdapter( ArrayList<ShopCharSubCatBean> items, Context context, String fromScreen ) {
        this.items = items;
        this.context = context;
        this.sourceScreen = fromScreen;
        fontManager = new FontAwesomeManager( context );
    }

    @Override
    public ShopCateGridAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shop_category_child, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopCateGridAdapter.ViewHolder viewHolder, int i) {

        // Logs each bound position at error level.
        Log.e("System dialog_slide_out", "Position:" + i);
        ShopCharSubCatBean item = items.get(i);
        viewHolder.item.setText(item.getName_translate());
        // Hidden on every bind, so the "fromShop" check at the end hides a view that is already
        // hidden.
        viewHolder.imgSubCategory.setVisibility(View.GONE);
        if (Utils.isNotNull(item.getFeature())) {
            String json = item.getFeature();
            try {
                // Malformed JSON is logged and the cell falls back to the image.
                JSONObject object = new JSONObject(json);
                if (object.has("icon")) {
                    String text = object.getString("icon");
                    if (Utils.isNotNull(text)) {
                        Typeface typeface = fontManager.getTypeface(context);
                        viewHolder.textview_icon.setTypeface(typeface);
                        FontAwesomeIcons icon = FontAwesomeIcons.get(text);
                        viewHolder.textview_icon.setText(String.valueOf(icon.character()));
                        // Each branch sets both visibilities because recycled holders may carry
                        // the opposite state from an earlier cell.
                        viewHolder.imgChar_if_not.setVisibility(View.GONE);
                        viewHolder.textview_icon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.imgChar_if_not.setVisibility(View.VISIBLE);
                        viewHolder.textview_icon.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imgChar_if_not.setVisibility(View.VISIBLE);
                    viewHolder.textview_icon.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                viewHolder.imgChar_if_not.setVisibility(View.VISIBLE);
                viewHolder.textview_icon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imgChar_if_not.setVisibility(View.VISIBLE);
            viewHolder.textview_icon.setVisibility(View.GONE);
        }


        // Compared ignoring case. A null sourceScreen would throw here.
        if (sourceScreen.equalsIgnoreCase("fromShop")) {
            viewHolder.imgSubCategory.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list, such as a failed map lookup in the expandable adapters, shows an empty
        // grid.
        return items == null ? 0 : items.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the binder class above, so
     * the ids here must exist in item_shop_category_child.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView( R.id.textview_icon )
        FancyTextview textview_icon;

        @BindView( R.id.txtChildCatTitle )
        FancyTextview item;

        @BindView( R.id.imgChar )
        ImageView imgChar_if_not;

        @BindView( R.id.relGridParent )
        LinearLayout relGridParent;

        @BindView( R.id.imgSubCategory )
        ImageView imgSubCategory;


        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

}
