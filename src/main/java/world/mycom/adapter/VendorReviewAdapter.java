/*
 * Binds vendor reviews, each held as a map of string fields, to RecyclerView rows. The bind step
 * copies the title, author, rating, description and posting date into the holder. It also parses
 * the rating text as a number and picks a colored badge background from it. refreshList only
 * replaces the list reference that getItemCount and onBindViewHolder read.
 */
package world.mycom.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import world.mycom.R;
import world.mycom.viewholder.VendorReviewHolder;

public class VendorReviewAdapter extends RecyclerView.Adapter<VendorReviewHolder> {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    public VendorReviewAdapter(Activity a, ArrayList<HashMap<String, String>> data) {
        this.activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void refreshList(ArrayList<HashMap<String, String>> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final VendorReviewHolder holder, int position) {
        HashMap<String, String> vreview = new HashMap<>();
        vreview = data.get(position);
        // A missing key gives null from the map, which appears as "#null" in the title.
        holder.review_tittle.setText("#" + vreview.get("review-title"));
        holder.review_by.setText(vreview.get("review-by"));
        holder.averagerating.setText(vreview.get("v_review"));
        // The rating is read back from the TextView, so it is the same string as the map's
        // v_review value.
        Float average_rating = Float.valueOf(holder.averagerating.getText().toString());
        // The three ranges do not overlap: below 3 gets red, from 3 up to but not including 4 gets
        // round_corner_yellow, and 4 or more gets yellow_round. For example, 3.5 takes the middle
        // background.
        if (average_rating < 3) {
            holder.averagerating.setBackground(activity.getResources()
                    .getDrawable(R.drawable.round_corner_red));
        }

        if (average_rating >= 3 && average_rating < 4) {
            holder.averagerating.setBackground(activity.getResources()
                    .getDrawable(R.drawable.round_corner_yellow));
        }

        if (average_rating >= 4) {
            holder.averagerating.setBackground(activity.getResources()
                    .getDrawable(R.drawable.yellow_round));
        }
        holder.review_description.setText(vreview.get("review-description"));
        holder.posted_on.setText(vreview.get("posted_on"));
    }

    @Override
    public VendorReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vendor_review, parent, false);
        return new VendorReviewHolder(view);
    }
}
