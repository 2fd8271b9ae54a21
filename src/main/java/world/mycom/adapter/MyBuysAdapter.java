/*
 * Shows MyBuysbean purchases as summary rows, each with a details panel that repeats the card,
 * date, payment type and amount and adds the shop name and operation id. The panel is driven by
 * each bean's needToDisplayDetailsScreen flag. Tapping a row sets the flag for that position and
 * clears it everywhere else, while the accept button clears it for its own position. Every change
 * is followed by notifyItemChanged so that onBindViewHolder redraws the panel's visibility. The
 * status flag chooses a happy or sad drawable at the end of the date text.
 */
package world.mycom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.MyBuysbean;

public class MyBuysAdapter extends RecyclerView.Adapter<MyBuysAdapter.MyBuysViewHolder> {
    /**
     * Not null-checked: getItemCount calls size() directly, so the constructor needs a non-null
     * list.
     */
    private ArrayList<MyBuysbean> myBuysbeanArrayList;
    /**
     * The Context argument is accepted but not stored.
     */
    public MyBuysAdapter(Context context, ArrayList<MyBuysbean> myBuysbeanArrayList){
        this.myBuysbeanArrayList = myBuysbeanArrayList;
    }

    @Override
    public int getItemCount() {
        return myBuysbeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyBuysViewHolder holder, int position) {
        MyBuysbean myBuysbean = myBuysbeanArrayList.get(position);
        // Both branches set visibility, so a recycled holder shows the panel only when this bean's
        // flag is true.
        if (myBuysbean.isNeedToDisplayDetailsScreen()){
            holder.frameLayout_details_screen.setVisibility(View.VISIBLE);
        }else {
            holder.frameLayout_details_screen.setVisibility(View.GONE);
        }
        if (myBuysbean.isStatus()){
            // Arguments are left, top, right and bottom resource ids, with 0 meaning none, so only
            // a right-hand drawable is set.
            holder.mTv_dateTime.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.happiness, 0);
        }else {
            holder.mTv_dateTime.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sad, 0);
        }
        // Fields failing Utils.isNotNull are cleared, so a recycled row does not keep the text
        // shown for its previous item.
        if (Utils.isNotNull(myBuysbean.getMyComCard())){
            holder.mTv_mycomeCard.setText(myBuysbean.getMyComCard());
            holder.mTv_details_mycomeCard.setText(myBuysbean.getMyComCard());
        }else {
            holder.mTv_mycomeCard.setText("");
            holder.mTv_details_mycomeCard.setText("");
        }
        if (Utils.isNotNull(myBuysbean.getDate())){
            holder.mTv_dateTime.setText(myBuysbean.getDate());
            holder.mTv_details_date.setText(myBuysbean.getDate());
        }else {
            holder.mTv_dateTime.setText("");
            holder.mTv_details_date.setText("");
        }
        if (Utils.isNotNull(myBuysbean.getPaymentType())){
            holder.mTv_paymentType.setText(myBuysbean.getPaymentType());
            holder.mTv_details_paymentType.setText(myBuysbean.getPaymentType());
        }else {
            holder.mTv_paymentType.setText("");
            holder.mTv_details_paymentType.setText("");
        }
        if (Utils.isNotNull(myBuysbean.getAmount())){
            // With amount "10" and symbol "$" this shows "10 $"; the symbol has no check of its
            // own, and string concatenation writes a null symbol as "null".
            holder.mTv_listItemAmount
                    .setText( myBuysbean.getAmount()+" "+myBuysbean.getCurrencySymbol());
            holder.mTv_details_amount
                    .setText( myBuysbean.getAmount()+" "+myBuysbean.getCurrencySymbol());
        }else {
            holder.mTv_listItemAmount.setText("");
            holder.mTv_details_amount.setText("");
        }
        // The shop name and operation id exist only in the details panel, so each fills a single
        // view.
        if (Utils.isNotNull(myBuysbean.getCommerceName())){
            holder.mTv_details_shopName.setText(myBuysbean.getCommerceName());
        }else {
            holder.mTv_details_shopName.setText("");
        }
        if (Utils.isNotNull(myBuysbean.getOperationId())){
            holder.mTv_details_opeationID.setText(myBuysbean.getOperationId());
        }else {
            holder.mTv_details_opeationID.setText("");
        }
        // The position is stored as a String tag and parsed back in both click handlers; it is the
        // position at bind time.
        holder.mView.setTag(String.valueOf(position));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int getIndexPosition = Integer.parseInt(v.getTag().toString());
                // Every flag is cleared first and then set only at the tapped index, so at most
                // one panel stays open. Tapping index 2 of five items leaves only item 2 expanded
                // and notifies all five positions.
                for (int i = 0; i < myBuysbeanArrayList.size(); i++){
                    MyBuysbean myBuysbean1 = myBuysbeanArrayList.get(i);
                    myBuysbean1.setNeedToDisplayDetailsScreen(false);
                    /* only the tapped item keeps its details screen open */
                    if (i == getIndexPosition) {

                        /*here we setting status true because need to display the details screen*/
                        myBuysbean1.setNeedToDisplayDetailsScreen(true);
                    }
                    // Removing the bean and re-adding it at i keeps the list's order and size; the
                    // bean was already changed in place.
                    myBuysbeanArrayList.remove(i);
                    myBuysbeanArrayList.add(i, myBuysbean1);
                    // Each index is notified so that a previously open row rebinds with its panel
                    // hidden.
                    notifyItemChanged(i);
                }
            }
        });

        holder.button_accept.setTag(String.valueOf(position));
        holder.button_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int getIndexPosition = Integer.parseInt(v.getTag().toString());
                // Stops at the matching index, so only that row is changed and notified while the
                // others keep their flags.
                for (int i = 0; i < myBuysbeanArrayList.size(); i++){
                    MyBuysbean myBuysbean1 = myBuysbeanArrayList.get(i);
                    if (i == getIndexPosition) {
                        /*here we setting status false because no need to display the details screen*/
                        myBuysbean1.setNeedToDisplayDetailsScreen(false);
                        myBuysbeanArrayList.remove(i);
                        myBuysbeanArrayList.add(i, myBuysbean1);
                        notifyItemChanged(i);
                        break;
                    }
                }

            }
        });
    }

    @Override
    public MyBuysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_buys, parent, false);
        return new MyBuysViewHolder(inflate);
    }

    /**
     * Looks up the summary and details views once per inflated row, so binding needs no
     * findViewById calls.
     */
    public static class MyBuysViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTv_mycomeCard;
        public TextView mTv_dateTime;
        public TextView mTv_paymentType;
        public TextView mTv_listItemAmount;
        public TextView mTv_details_opeationID;
        public TextView mTv_details_shopName;
        public TextView mTv_details_date;
        public TextView mTv_details_paymentType;
        public TextView mTv_details_mycomeCard;
        public TextView mTv_details_amount;
        /**
         * Starts as null and is assigned from the layout in the constructor.
         */
        public FrameLayout frameLayout_details_screen = null;
        public Button button_accept = null;

        public MyBuysViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mTv_mycomeCard = (TextView)itemView.findViewById(R.id.txt_my_buy_mycomcard);
            mTv_dateTime = (TextView)itemView.findViewById(R.id.txt_my_buy_datetime);
            mTv_paymentType = (TextView)itemView.findViewById(R.id.txt_my_buy_title);
            mTv_listItemAmount = (TextView)itemView.findViewById(R.id.txt_my_buy_amount);

            /* views for details acreen*/
            mTv_details_opeationID = (TextView)itemView.findViewById(R.id.txt_my_buy_details_operation_id);
            mTv_details_shopName = (TextView)itemView.findViewById(R.id.txt_my_buy_details_shop_name);
            mTv_details_date = (TextView)itemView.findViewById(R.id.txt_my_buy_details_date);
            mTv_details_paymentType = (TextView)itemView.findViewById(R.id.txt_my_buy_details_payment_type);
            mTv_details_mycomeCard = (TextView)itemView.findViewById(R.id.txt_my_buy_details_mycome_card);
            mTv_details_amount = (TextView)itemView.findViewById(R.id.txt_my_buy_details_amount);

            // Container whose visibility onBindViewHolder sets from the bean's flag.
            frameLayout_details_screen = (FrameLayout)itemView.findViewById(R.id.layout_my_operation_details);

            // Its click handler clears the details flag for this row's tagged position.
            button_accept = (Button)itemView.findViewById(R.id.btn_my_operation_accept);
        }
    }
}
