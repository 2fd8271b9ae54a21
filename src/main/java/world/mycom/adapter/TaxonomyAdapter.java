/*
 * Backs a drop-down of ShopCategoryBean entries, with one getCategoryName text per row in the
 * item_dropdown_text layout. A null list shows no rows.
 */
package world.mycom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.ShopCategoryBean;

/**
 * Drop-down list of shop typologies (main categories), one name per row.
 */
public class TaxonomyAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<ShopCategoryBean> items;

    public TaxonomyAdapter(ArrayList<ShopCategoryBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so ids follow the list order rather than the category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Inflated only when there is no recycled row to reuse.
            view = LayoutInflater.from(context).inflate(R.layout.item_dropdown_text, parent, false);
        }
        TextView name = (TextView) view.findViewById(R.id.txtDropdownText);
        name.setText(items.get(position).getCategoryName());
        return view;
    }
}
