/*
 * Lists shopping cart rows and removes items through a server form request. onBindViewHolder fills
 * in quantity, prices, title, wishlist icon, optional cashback and image. It sends edit clicks to
 * the UpdateCartUI listener and delete clicks to a confirm dialog. Confirming calls
 * removeToCartSimpleProduct, which posts the store code, token, cart id and item id. Its response
 * callback passes the result to handelRemoveToCartResponse, which saves the new item count, closes
 * the dialog and tells the listener to refresh. The dialog and the running request are kept in
 * fields, and removeAt and updateCounterCart separately update the list and the counter badge.
 */
package world.mycom.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONObject;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.model.MyCartItemBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.UpdateCartUI;

public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.MyCartViewHolder> {
    Context context = null;
    /**
     * Badge that updateCounterCart hides or fills in, so it must not be null when that method
     * runs.
     */
    TextView cartCounterView = null;
    /**
     * Receives edit clicks and the refresh after a successful removal; every use checks it for
     * null first.
     */
    UpdateCartUI updateListener = null;
    private ArrayList<MyCartItemBean> myCartItemBeanArrayList;
    /**
     * Holds the most recent remove-confirmation dialog; each showDialogForRemoveItem call replaces
     * it.
     */
    Dialog dialog;
    /**
     * Holds the last delete request that was started.
     */
    private HttpFormRequest mAuthTask = null;

    public MyCartAdapter(Context context, ArrayList<MyCartItemBean> myCartItemBeanArrayList,
                         TextView cartCounterView, UpdateCartUI updateListener) {

        this.myCartItemBeanArrayList = myCartItemBeanArrayList;

        this.context = context;
        this.cartCounterView = cartCounterView;
        this.updateListener = updateListener;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return myCartItemBeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyCartViewHolder holder, final int position) {

        final MyCartItemBean myCartItemBean = myCartItemBeanArrayList.get(position);

        // Stores the row index in the bean so the removal callback can report it through
        // cartItem.getPosition().
        myCartItemBean.setPosition(position);

        holder.qtyText.setText(String.valueOf(myCartItemBean.getQuantity()));
        holder.mTv_UnitPrice.setText(String.valueOf(myCartItemBean.getUnit_price()));
        holder.mTv_ProductTitle.setText(String.valueOf(myCartItemBean.getProduct_name()));
        holder.mTv_TotalPrice.setText(String.valueOf(myCartItemBean.getSub_total()));

        // A wishlist value equal to ISWISH_OUT, ignoring case, shows the outline favorite icon.
        // Any other value, or one that fails Utils.isNotNull, shows the red icon.
        if (Utils.isNotNull(myCartItemBean.getInwishlist())) {
            if (myCartItemBean.getInwishlist().equalsIgnoreCase(Constants.ISWISH_OUT)) {
                holder.favoriteImage.setImageResource(R.drawable.ic_favorite_vector);
            } else {
                holder.favoriteImage.setImageResource(R.drawable.ic_fav_red);
            }
        } else {
            holder.favoriteImage.setImageResource(R.drawable.ic_fav_red);
        }
        holder.favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Qty", String.valueOf(0));
            }
        });
        // The position is stored as a string tag and parsed back on click, so editCart receives
        // the index from this holder's most recent bind.
        holder.editButton.setTag(String.valueOf(position));
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionForEdit = Integer.parseInt(v.getTag().toString());
                if (updateListener != null) {
                    updateListener.editCart(positionForEdit);
                }
            }
        });
        holder.favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The bean itself is the tag, so the dialog acts on the item bound when the click happens,
        // even after the holder has been recycled.
        holder.deleteImage.setTag(myCartItemBean);
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);
                MyCartItemBean cartItemBean = (MyCartItemBean) view.getTag();
                showDialogForRemoveItem(cartItemBean);
            }
        });

        // Cashback shows only when an access token is saved and the item's cashback passes
        // Utils.isNotNull. Otherwise the layout is set to GONE, which also resets recycled rows.
        if (MySharedPreference.getSavedAccesToken(context) != null){
            if (Utils.isNotNull(myCartItemBean.getCashback())){
                holder.cashbackLayout.setVisibility(View.VISIBLE);
                holder.cashbackText.setText(myCartItemBean.getCashback());
            }else {
                holder.cashbackLayout.setVisibility(View.GONE);
            }
        }else {
            holder.cashbackLayout.setVisibility(View.GONE);
        }

        // The stacked logo serves as both the placeholder and the error image.
        Utils.loadImageWithScale(context, myCartItemBeanArrayList.get(position).getProduct_image(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, holder.productImage);
    }

    @Override
    public MyCartViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_cart, viewGroup, false);
        return new MyCartViewHolder(v);
    }

    /**
     * Builds an untitled dialog with a translucent status bar. It is not cancelable, so back
     * presses don't close it and only the two buttons end it.
     */
    public void showDialogForRemoveItem(final MyCartItemBean item) {
        dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(false);
        LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater1.inflate(R.layout.dialog_for_confirm_remove_item, null);

        Button btnRemove = (Button) dialogView.findViewById(R.id.btn_ok_remove);

        Button btnCanceRemove = (Button) dialogView.findViewById(R.id.btn_cancel_remove);

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action "remove" means no quantity field is sent, so the "0" has no effect; only
                // an "update" action adds a quantity.
                removeToCartSimpleProduct(dialog, item, "0", "remove", item.getItem_id());
            }
        });

        btnCanceRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);

        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Any exception thrown while showing the dialog is printed and swallowed.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline, it shows only a no-internet toast and sends no request. Otherwise it posts the
     * form and handles the JSON reply in the listener.
     */
    public void removeToCartSimpleProduct(final Dialog dialog, final MyCartItemBean cartItem, String qty, String action, String id) {

        try {
            if (Utils.isOnline(context)) {

                String access_token = MySharedPreference.getSavedAccesToken(context);
                String cartId = MySharedPreference.getSavedCartID(context);
                // A missing cart id or token is sent as an empty string, so the form always
                // carries every key.
                if (!Utils.isNotNull(cartId)) {
                    cartId = "";
                }
                if (!Utils.isNotNull(access_token)) {
                    access_token = "";
                }

                FormBody.Builder builder = new FormBody.Builder();
                builder.add("store_code", Pref.getValue(context, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                        .add("token", access_token)
                        .add("cart_id", cartId)
                        .add("item_id", id)
                        .build();

                if (action.equalsIgnoreCase("update")) {
                    builder.add("quantity", String.valueOf(qty));
                }
                FormBody formBody = builder.build();
                // The response string arrives in asyncTaskComplted; a null response shows the
                // generic error toast.
                mAuthTask = new HttpFormRequest(context, "http://shop-api.example/mobiconnect/checkout/deletecart", null, formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String response) {
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                // A body with "code" is first checked for 401 together with the
                                // auth-expired message, which only shows a toast. In every other
                                // case, status "success" counts as removed and anything else goes
                                // to the failure branch. Only the success path without "code"
                                // shows the server message as a toast first.
                                if (jsonObject.has("code")) {
                                    String code = jsonObject.getString("code");
                                    String msg = jsonObject.getString("message");
                                    if (code.equalsIgnoreCase("401") && msg.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                        Utils.showToast(context, msg);
                                    } else {
                                        if (jsonObject.has("status")) {
                                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                                handelRemoveToCartResponse(dialog, true, jsonObject, cartItem.getPosition());
                                            } else {
                                                // Failure paths pass a null object, so
                                                // handelRemoveToCartResponse shows the generic
                                                // message.
                                                handelRemoveToCartResponse(dialog, false, null, 0);
                                            }
                                        } else {
                                            handelRemoveToCartResponse(dialog, false, null, 0);
                                        }
                                    }
                                } else {
                                    if (jsonObject.has("status")) {
                                        if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                            String msg = jsonObject.getString("message");
                                            Utils.showToast(context, msg);
                                            handelRemoveToCartResponse(dialog, true, jsonObject, cartItem.getPosition());
                                        } else {
                                            handelRemoveToCartResponse(dialog, false, null, 0);
                                        }
                                    } else {
                                        handelRemoveToCartResponse(dialog, false, null, 0);
                                    }
                                }
                            } else {
                                Utils.showToast(context, context.getString(R.string.msg_itSeems));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Utils.showToast(context, context.getString(R.string.msg_itSeems));
                        }
                    }
                });
                mAuthTask.execute(new Void[0]);
            } else {
                Utils.showToast(context, context.getString(R.string.msg_noInternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success with a "data" object, it saves data.item_count as the cart counter, dismisses the
     * dialog if it is showing, and calls update(2, message) on the listener. A success without
     * "data" does nothing and leaves the dialog open. On failure it shows the server message as a
     * toast when there is one, and the generic message otherwise.
     */
    public void handelRemoveToCartResponse(Dialog dialog, boolean status, JSONObject jsonObject, int position) {
        try {

            if (status) {
                if (jsonObject.has("data")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                    //update cart count
                    MySharedPreference.setCartCounter(context, jsonObject1.getInt("item_count"));
                    String message = jsonObject.optString("message");
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    if (updateListener != null)
                        updateListener.update(2, message);
                }
            } else {
                if (jsonObject != null && jsonObject.has("message")) {
                    String msg = jsonObject.getString("message");
                    Utils.showToast(context, msg);
                } else {
                    Utils.showToast(context, context.getString(R.string.msg_itSeems));
                }
            }


        } catch (Exception er) {
            er.printStackTrace();
            // The toast shows the exception's own message text.
            Utils.showToast(context, er.getMessage());
        }

    }

    /**
     * A count of zero hides the badge; a count of 3, for example, shows it with the text "3".
     */
    public void updateCounterCart() {
        int counter = MySharedPreference.getCartCounter(context);
        if (counter == 0) {
            cartCounterView.setVisibility(View.GONE);
        } else {
            cartCounterView.setVisibility(View.VISIBLE);
            cartCounterView.setText(String.valueOf(counter));
        }
    }

    /**
     * Removing a row shifts the rows after it, so the range from position onward is marked as
     * changed. Those rows then rebind and refresh their stored positions and edit tags. Example:
     * removing index 1 from 4 items notifies a removal at 1, then a change to 3 rows starting at
     * 1.
     */
    public void removeAt(int position) {
        myCartItemBeanArrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, myCartItemBeanArrayList.size());
    }

    /**
     * Looks up its views by id once, in the constructor. The fields are package-visible so the
     * adapter can read them directly.
     */
    public static class MyCartViewHolder extends RecyclerView.ViewHolder {


        public View mView;

        public TextView mTv_ProductTitle;
        public TextView mTv_UnitPrice;
        public TextView mTv_TotalPrice;
        /**
         * The edit control is a FancyTextview, so its clicks come through a text view rather than
         * a Button.
         */
        FancyTextview qtyText,editButton,cashbackText;
        ImageView productImage, deleteImage, favoriteImage;
        LinearLayout cashbackLayout;

        public MyCartViewHolder(View v) {
            super(v);
            mView = v;

            cashbackLayout = (LinearLayout) v.findViewById(R.id.layout_for_cashback);
            cashbackText = (FancyTextview) v.findViewById(R.id.txt_cashback_earned);
            mTv_ProductTitle = (TextView) v.findViewById(R.id.txt_cart_product_title);
            mTv_UnitPrice = (TextView) v.findViewById(R.id.txt_cart_unit_price);
            mTv_TotalPrice = (TextView) v.findViewById(R.id.txt_cart_product_wise_total_price);
            qtyText = (FancyTextview) v.findViewById(R.id.txt_cart_qty);
            favoriteImage = (ImageView) v.findViewById(R.id.imageview_favorite_cart);
            productImage = (ImageView) v.findViewById(R.id.imageview_cart_product);
            editButton = (FancyTextview) v.findViewById(R.id.edt_cart_edit_item);
            deleteImage = (ImageView) v.findViewById(R.id.imageview_delete_cart_item);
        }
    }
}
