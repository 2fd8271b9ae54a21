/*
 * Binds movement records to RecyclerView rows, one row per bean, showing card number, amount with
 * currency, date and payment type. onCreateViewHolder inflates a row and its holder caches the
 * four text views; onBindViewHolder fills them from the bean at that position. The list is held by
 * reference, so after the caller changes it, a RecyclerView notify call is needed before rows show
 * the change.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.MyMovementsAndOperationsbean;
import world.mycom.util.Utility;

public class MyMovementsAndOperationsAdapter extends RecyclerView.Adapter<MyMovementsAndOperationsAdapter.MyMovementsAndOperationsViewHolder> {

    Context context = null;
    private ArrayList<MyMovementsAndOperationsbean> myMovementsAndOperationsbeanArrayList;

    public MyMovementsAndOperationsAdapter(Context context, ArrayList<MyMovementsAndOperationsbean> myMovementsAndOperationsbeans) {
        myMovementsAndOperationsbeanArrayList = myMovementsAndOperationsbeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return myMovementsAndOperationsbeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyMovementsAndOperationsViewHolder holder, final int position) {

        MyMovementsAndOperationsbean myMovementsAndOperationsbean = myMovementsAndOperationsbeanArrayList.get(position);

        // A missing card number is cleared to empty text, so a recycled row does not keep the
        // previous record's number.
        if (Utils.isNotNull(myMovementsAndOperationsbean.getMycomCard()))
            holder.mTv_ID.setText(myMovementsAndOperationsbean.getMycomCard());
        else
            holder.mTv_ID.setText("");

        // The amount is formatted by Utility.roundTwoDecimals, then a space and the currency code
        // are added. The date and payment type below are set as they come, with no null check.
        holder.mTv_Price.setText(Utility.roundTwoDecimals(myMovementsAndOperationsbean.getAmount()) + " " + myMovementsAndOperationsbean.getCurrency());
        holder.mTv_DateTime.setText(myMovementsAndOperationsbean.getDate());
        holder.mTv_Title.setText(myMovementsAndOperationsbean.getPaymentType());
    }

    @Override
    public MyMovementsAndOperationsViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_movement, parent, false);
        return new MyMovementsAndOperationsViewHolder(v);
    }

    public static class MyMovementsAndOperationsViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView mTv_ID;
        public TextView mTv_Price;
        public TextView mTv_DateTime;
        public TextView mTv_Title;

        /**
         * Each view is looked up once here and reused on every bind of this holder.
         */
        public MyMovementsAndOperationsViewHolder(View v) {
            super(v);

            mView = v;
            mTv_ID = (TextView) v.findViewById(R.id.txt_my_movement_id);
            mTv_Title = (TextView) v.findViewById(R.id.txt_my_movement_title);
            mTv_DateTime = (TextView) v.findViewById(R.id.txt_my_movement_datetime);
            mTv_Price = (TextView) v.findViewById(R.id.txt_my_movement_price);
        }
    }


}
