/*
 * Lists shipping addresses in a RecyclerView, each row showing a name, an address and a zip.
 * Tapping a row starts ChangeAddressActivity with that row's bean passed as the "ShippingAddress"
 * extra. The adapter keeps the caller's list by reference, so list changes show up only after the
 * owner notifies the adapter.
 */
package world.mycom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bv.commonlibrary.custom.FancyTextview;

import java.io.Serializable;
import java.util.ArrayList;

import world.mycom.R;
import world.mycom.account_settings.ChangeAddressActivity;
import world.mycom.model.ShippingAddressBean;

public class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder> {

    private ArrayList<ShippingAddressBean> allData;
    Context context;

    public ShippingAddressAdapter(Context activity,ArrayList<ShippingAddressBean> allData) {
        this.allData =allData;
        this.context=activity;
    }


    /**
     * Looks up the three text views once per holder, so binding only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public FancyTextview txtName,txtAddress1,txtAddress2;
        public ViewHolder(View v) {
            super(v);
            mView = v;
            txtName =(FancyTextview)mView.findViewById(R.id.txtName);
            txtAddress1 =(FancyTextview)mView.findViewById(R.id.txtAddress1);
            txtAddress2 =(FancyTextview)mView.findViewById(R.id.txtAddress2);
        }

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ShippingAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_shipping_address, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ShippingAddressBean bean = allData.get(position);

       holder.txtName.setText(bean.getName());
        holder.txtAddress1.setText(bean.getAddress());
        // Appending "" turns whatever getZip returns into a String. This makes setText use its
        // text overload rather than an int overload that would treat the value as a resource id.
        holder.txtAddress2.setText(bean.getZip()+"");

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, ChangeAddressActivity.class);
                // The captured position is the one from bind time. The cast to Serializable throws
                // if the bean does not implement that interface.
                intent.putExtra("ShippingAddress",(Serializable) allData.get(position));
                context.startActivity(intent);
            }
        });

    }

    // Return the size of the dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count is the list size, which is read on every call.
        return  allData.size();
    }

}
