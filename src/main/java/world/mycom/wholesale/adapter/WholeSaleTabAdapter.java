package world.mycom.wholesale.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import world.mycom.R;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;

/**
 * WholeSaleTabAdapter shows the pages of the wholesale ViewPager as tabs with a title only
 */
public class WholeSaleTabAdapter extends RecyclerTabLayout.Adapter<WholeSaleTabAdapter.ViewHolder> {

    /**
     * The pager's adapter must be a WholeSaleLandingActivity.SectionsPagerAdapter.
     */
    private WholeSaleLandingActivity.SectionsPagerAdapter mAdapater;

    /**
     * WholeSaleTabAdapter - constructor
     *
     * @param viewPager - viewpager whose pages are shown as tabs
     */
    public WholeSaleTabAdapter(ViewPager viewPager) {
        super(viewPager);
        mAdapater = (WholeSaleLandingActivity.SectionsPagerAdapter) viewPager.getAdapter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_layout, parent,
                false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(mAdapater.getValueAt(position));
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    /**
     * ViewHolder is a holder for holding the tab item view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tab_title);
            // Wholesale tabs carry no icon.
            ((ImageView) itemView.findViewById(R.id.imgSubCategory)).setVisibility(View.GONE);
            title.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_dark));
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
