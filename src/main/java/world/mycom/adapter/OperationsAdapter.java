/*
 * Lists operations in a RecyclerView. Each row shows the operation id, its type and a timestamp,
 * and a happy or sad face is drawn at the right of the date text according to the operation
 * status. Binding reads the bean at the position from a list held by reference. The holder caches
 * the three text views, and each row's root carries its position as a string tag.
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

public class OperationsAdapter extends RecyclerView.Adapter<OperationsAdapter.OperationsViewHolder> {

    private ArrayList<MyMovementsAndOperationsbean> myMovementsAndOperationsbeanArrayList;

    public OperationsAdapter(Context context, ArrayList<MyMovementsAndOperationsbean> myMovementsAndOperationsbeans) {
        myMovementsAndOperationsbeanArrayList = myMovementsAndOperationsbeans;

    }

    @Override
    public int getItemCount() {
        return myMovementsAndOperationsbeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(OperationsViewHolder holder, final int position) {

        MyMovementsAndOperationsbean myMovementsAndOperationsbean = myMovementsAndOperationsbeanArrayList.get(position);

        // Status 1 gives the happy face and 0 the sad face. Any other status leaves whatever
        // drawable the recycled view already had.
        if (myMovementsAndOperationsbean.getOperationStatus() == 1) {
            // The four arguments are left, top, right and bottom resource ids. A 0 means no
            // drawable on that side, so only the right side gets one.
            holder.mTv_Date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.happiness, 0);
        } else if (myMovementsAndOperationsbean.getOperationStatus() == 0) {
            holder.mTv_Date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sad, 0);
        }

        // These fields are cleared when null, so recycled rows do not keep the
        // earlier row's text.
        if (Utils.isNotNull(myMovementsAndOperationsbean.getOperationId()))
            holder.mTv_operationID.setText(myMovementsAndOperationsbean.getOperationId());
        else
            holder.mTv_operationID.setText("");

        if (Utils.isNotNull(myMovementsAndOperationsbean.getOperationType()))
            holder.mTv_operationType.setText(myMovementsAndOperationsbean.getOperationType());
        else
            holder.mTv_operationType.setText("");

        if (Utils.isNotNull(myMovementsAndOperationsbean.getTimestamp()))
            holder.mTv_Date.setText(myMovementsAndOperationsbean.getTimestamp());
        else
            holder.mTv_Date.setText("");


        // The tag is the position as text, fixed at bind time. It only stays correct while items
        // do not move without a rebind.
        holder.mView.setTag(String.valueOf(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public OperationsViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // Inflating with the parent but without attaching applies the row layout's parameters; the
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_operation, parent, false);
        return new OperationsViewHolder(v);
    }

    public static class OperationsViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView mTv_operationID;
        public TextView mTv_operationType;
        public TextView mTv_Date;

        public OperationsViewHolder(View v) {
            super(v);

            mView = v;
            mTv_operationID = (TextView) v.findViewById(R.id.txt_my_operation_main_id);
            mTv_operationType = (TextView) v.findViewById(R.id.txt_my_operation_title);
            mTv_Date = (TextView) v.findViewById(R.id.txt_my_operation_datetime);
        }
    }


}
