/*
 * Lists option strings in a bottom sheet RecyclerView and shows a check on the selected row. Each
 * string is split on "#", and the second piece becomes the label. Tapping a row passes its
 * position to the OnItemClickListener. refreshRecyclerViewAdapter swaps in a new list and
 * selection and rebinds every row.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.viewholder.ProductDetailHolder;

public class ProductBottomSheetAdapter extends RecyclerView.Adapter<ProductDetailHolder> {

    private Context activity;
    private ArrayList<String> data;
    /**
     * The inflater is set by the constructor and is never used in binding.
     */
    private LayoutInflater inflater = null;
    String prefixText = "";
    String suffixText = "";
    int initialPosition, selectedPosition;

    public ProductBottomSheetAdapter(Context a, ArrayList<String> d, int initialPosition, int selectedPosition) {
        activity = a;
        this.data = d;
        this.initialPosition = initialPosition;
        this.selectedPosition = selectedPosition;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list reference and selected index are replaced together, and notifyDataSetChanged
     * rebinds every row, so the check moves to the new index.
     */
    public void refreshRecyclerViewAdapter(ArrayList<String> items, int selectedPosition) {
        this.data = items;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_configure, parent, false);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductDetailHolder mHolder, final int position) {
        // Example: "12#Red" splits into ["12", "Red"] and the label is "Red"; "a#b#c" gives "b".
        // An entry with no "#" has one piece, so parts[1] throws ArrayIndexOutOfBoundsException.
        String parts[] = data.get(position).split("#");

        mHolder.label.setText(parts[1]);

        // The click handler parses this tag back into the position. If no listener is set, taps do
        // nothing, and the type argument is always the empty string.
        mHolder.linFilterParent.setTag(position);
        mHolder.linFilterParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    String tag = v.getTag().toString();
                    onItemClickListener.onItemClick(v, Integer.parseInt(tag), "");
                }
            }
        });

        // Non-selected rows are set to GONE explicitly so a recycled row drops an old check. A
        // selectedPosition outside the list checks no row.
        if (position == selectedPosition) {
            mHolder.viewCheck.setVisibility(View.VISIBLE);
            mHolder.viewCheck.setBackground(activity.getResources().getDrawable(R.drawable.product_detail_radio));
        } else {
            mHolder.viewCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the clicked row view and its position at the last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String type);
    }
}
