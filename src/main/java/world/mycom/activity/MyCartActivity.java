/*
 * Shows the shopping cart screen. onCreate inflates the cart layout into the base activity's
 * container and binds its views with ButterKnife. If a saved access token exists it posts the
 * view-cart request; otherwise it shows the empty state. A successful response passes through
 * handelResponse into parseData, which fills the shared cartBean, and setAdapter then draws the
 * items, totals and coupon controls from that bean. The adapter calls back through UpdateCartUI:
 * update reruns the cart request, and editCart opens the quantity dialog, whose result returns
 * through fromDialogFragmentDoneClick.
 */
package world.mycom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.MyCartAdapter;
import world.mycom.constants.Constants;
import world.mycom.ecommerce.fragment.ConfigurableDialogFragment;
import world.mycom.model.MyCartBean;
import world.mycom.model.MyCartItemBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.UpdateCartUI;
import world.mycom.util.Utility;

/**
 * Implements UpdateCartUI so the cart adapter can ask this screen to reload the cart (update) or
 * to open the edit dialog for one row (editCart).
 */
public class MyCartActivity extends BaseActivity implements UpdateCartUI{
    @BindView(R.id.edt_my_cart_applied_code_value)
    FancyTextview fancyTextview_applied_code;

    @BindView(R.id.edt_my_cart_enter_code)
    FancyEditText fancyEditText_apply_code;

    @BindView(R.id.edt_my_cart_summary_sub_total)
    FancyTextview fancyTextview_sub_total;

    @BindView(R.id.edt_my_cart_summary_balance_come)
    FancyTextview fancyTextview_balance_com;

    @BindView(R.id.edt_my_cart_summary_balance_icoms)
    FancyTextview fancyTextview_balance_icom;

    @BindView(R.id.edt_my_cart_summary_discount)
    FancyTextview fancyTextview_discount;

    @BindView(R.id.edt_my_cart_summary_vat)
    FancyTextview fancyTextview_vat;

    @BindView(R.id.imageview_cart_empty)
    ImageView imageViewCartEmpty;

    @BindView(R.id.btn_checkout)
    FancyButton fancyButtonChecout;

    @BindView(R.id.txt_my_cart_summary_grand_total)
    FancyTextview txt_grand_total;

    @BindView(R.id.txt_my_cart_cashback_earned)
    FancyTextview txt_generated_cashback;

    @BindView(R.id.btn_apply_code)
    FancyButton fancyButton_apply_code;

    @BindView(R.id.layout_apply_code)
    RelativeLayout relativeLayout_apply_code;

    @BindView(R.id.recycler_view)
    RecyclerView mRv_myCarts;

    /**
     * Created once in onCreate and reused by setAdapter on every reload of the cart.
     */
    LinearLayoutManager layoutManager;

    /**
     * Null until the first successful cart load; fromDialogFragmentDoneClick checks for this
     * before forwarding a quantity change.
     */
    MyCartAdapter adapter = null;

    @BindView(R.id.layout_slide_up)
    ImageView relativeLayout_slide_up_button = null;

    @BindView(R.id.layout_slide_down)
    ImageView relativeLayout_slide_down_button = null;

    /**
     * Its visibility decides what back does: while it is visible, back closes this summary panel
     * instead of leaving the screen.
     */
    @BindView(R.id.relativelayout_order_summary_main)
    RelativeLayout relativelayout_order_summary_main = null;

    /**
     * Shown only while the summary panel is open, and hidden again by slide-down or back.
     */
    @BindView(R.id.only_color_linerlayout)
    LinearLayout linearLayout_only_color_layout = null;

    @BindView(R.id.bottom_main_layout)
    LinearLayout bottom_main_layout = null;

    @BindView(R.id.framelayout_cart)
    FrameLayout frameLayout_cart_empty = null;

    @BindView(R.id.txtNoRecord)
    FancyTextview fancyTextview_no_records = null;

    @BindView(R.id.txt_code_already_applied)
    FancyTextview fancyTextview_code_already_applied_lable = null;

    @BindView(R.id.main_content_relativelayout)
    RelativeLayout main_content_relativelayout = null;
    /**
     * One instance is reused across reloads. parseData overwrites its fields in place, so any
     * value the next response does not replace stays from the earlier load.
     */
    MyCartBean cartBean = new MyCartBean();

    /**
     * Returns an instance built with new; the framework does not start it, so onCreate and view
     * binding never run on it.
     */
    public static MyCartActivity newInstance() {
        return new MyCartActivity();
    }

    /**
     * Root of the cart layout; ButterKnife binds against this view rather than the activity's own
     * content view.
     */
    View inflatedView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        // attachToRoot is true, so the cart layout becomes a child of frame_container; binding has
        // to come after this because the bound views live inside inflatedView.
        inflatedView = getLayoutInflater().inflate(R.layout.activity_my_cart, container, true);
        updateTab(R.id.tab_cart, true, R.color.colorPrimary);
        ButterKnife.bind(this, inflatedView);
        // Vertical, not reversed, so items appear in the order parseData builds them.
        layoutManager = new LinearLayoutManager(MyCartActivity.this, LinearLayout.VERTICAL, false);
        SpacesItemDecoration itemDecoration=new SpacesItemDecoration(3);
        mRv_myCarts.addItemDecoration(itemDecoration);
        fancyButtonChecout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, not taken from the onCreate check, so a login
                // after the screen opened is honoured.
                String accessToken = MySharedPreference.getSavedAccesToken(MyCartActivity.this);
                if (Utils.isNotNull(accessToken)) {
                    // call payment activity
                    Intent intent = new Intent(MyCartActivity.this, PaymentActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    Utility.showAlertDialogForLogin(MyCartActivity.this, getString(R.string.alert_login));
                }
            }
        });
        // Widens the touch area of the small slide arrow images so they are easier to tap.
        Utils.setEnlargeHitArea(relativeLayout_slide_up_button);
        Utils.setEnlargeHitArea(relativeLayout_slide_down_button);
        String accessToken = MySharedPreference.getSavedAccesToken(MyCartActivity.this);
        // Without a token no request is sent; the stored cart counter is reset to 0, the badge is
        // refreshed and the empty state shows the cart_empty text.
        if (Utils.isNotNull(accessToken)) {
            callApi(1, null);
        } else {
            fancyButtonChecout.setVisibility(View.GONE);
            bottom_main_layout.setVisibility(View.GONE);
            MySharedPreference.setCartCounter(MyCartActivity.this, 0);
            updateBottomCartCounter();
            fancyTextview_no_records.setText(getString(R.string.cart_empty));
            noCartItemsFound();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the toolbar title and logo are applied again each time the screen
        // becomes visible.
        setToolbarDrawer(getResources().getString(R.string.menu_cart), false, R.color.colorPrimary, R.drawable.ecom_logo, false);
    }

    /**
     * Posts the view-cart form and routes every outcome to handelResponse. mode and message are
     * stored only in the branch where the response has both "code" and a success status;
     * setAdapter shows debugMessage as a toast when mode is 2. When offline it only shows a toast
     * and leaves the current screen as it is.
     */
    private void callApi(int mode, String message) {
        if (Utils.isOnline(this)) {
            FormBody body = null;
            String token = MySharedPreference.getSavedAccesToken(MyCartActivity.this);
            String cartID = MySharedPreference.getSavedCartID(MyCartActivity.this);
            // A missing cart id is sent as an empty string, so the form always carries the cart_id
            // key.
            if (!Utils.isNotNull(cartID)) {
                cartID = "";
            }
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(MyCartActivity.this))) {
                body = new FormBody.Builder().add("store_code", Pref.getValue(MyCartActivity.this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue())).add("token", token).add("cart_id", cartID).build();
            } else {
                // Without a token the same three fields are sent, with token set to an empty
                // string.
                body = new FormBody.Builder().add("store_code", Pref.getValue(MyCartActivity.this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue())).add("cart_id", cartID).add("token", "").build();
            }

            mAuthTask = new HttpFormRequest(MyCartActivity.this, "https://api.shop.example/mobiconnect/checkout/viewcart", null, body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    try {
                        if (result != null) {
                            JSONObject object = new JSONObject(result);
                            if (object.has("code")) {
                                String code = object.getString("code");
                                String msg = object.getString("message");
                                // An expired-auth 401 only shows the server message; the view
                                // keeps its state, and the empty state is not shown.
                                if (code.equalsIgnoreCase("401") && msg.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(MyCartActivity.this, msg);
                                } else {
                                    if (object.has("status")) {
                                        String status = object.getString("status");
                                        if (status.equalsIgnoreCase("success")) {
                                            // Stored before handelResponse so that setAdapter
                                            // reads them in the same call.
                                            MyCartActivity.this.mode = mode;
                                            MyCartActivity.this.debugMessage = message;
                                            handelResponse(true, object);
                                        } else {
                                            handelResponse(false, null);
                                        }
                                    } else {
                                        handelResponse(false, null);
                                    }
                                }
                            } else {
                                // Responses without "code" count as success when status equals
                                // "success" or success equals "true", ignoring case; mode and
                                // debugMessage keep their earlier values here.
                                if (object.has("status")) {
                                    String status = object.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        handelResponse(true, object);
                                    } else {
                                        handelResponse(false, null);
                                    }
                                } else if (object.has("success")) {
                                    String success = object.getString("success");
                                    if (success.equalsIgnoreCase("true")) {
                                        handelResponse(true, object);
                                    } else {
                                        handelResponse(false, null);
                                    }
                                } else {
                                    // Passes the object on so that handelResponse can show its
                                    // "message" as the empty-state text.
                                    handelResponse(false, object);
                                }
                            }
                        } else {
                            Utils.showToast(MyCartActivity.this, getString(R.string.msg_itSeems));
                            handelResponse(false, null);
                        }
                    } catch (Exception e) {
                        // Any JSON or other failure while handling the result ends in the empty
                        // state plus the generic error toast.
                        handelResponse(false, null);
                        e.printStackTrace();
                        Utils.showToast(MyCartActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * This method is used to call API for apply code
     */
    private void callAPIForApplyCode(String couponCode) {
        if (Utils.isOnline(this)) {
            FormBody body = new FormBody.Builder().add("coupon_code", couponCode)
                    .add("token", Utils.isNotNull(MySharedPreference.getSavedAccesToken(this)) ? MySharedPreference.getSavedAccesToken(this) : "")
                    .add("cart_id", Utils.isNotNull(MySharedPreference.getSavedCartID(this)) ? MySharedPreference.getSavedCartID(this) : "").build();
            mAuthTask = new HttpFormRequest(MyCartActivity.this, "https://api.shop.example/mobiconnect/checkout/applycoupon", null, body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    relativeLayout_apply_code.setVisibility(View.VISIBLE);
                    try {
                        if (result != null) {
                            JSONObject object = new JSONObject(result);
                            if (object.has("code")) {
                                String code = object.getString("code");
                                String msg = object.getString("message");
                                // An expired-auth 401 only shows the message; the coupon controls
                                // inside the row stay as they were.
                                if (code.equalsIgnoreCase("401") && msg.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(MyCartActivity.this, msg);
                                } else {
                                    if (object.has("status")) {
                                        String status = object.getString("status");
                                        if (status.equalsIgnoreCase("success")) {
                                            // On success the applied label replaces the entry
                                            // field and button. The cart is then reloaded so the
                                            // totals include the discount, and setAdapter sets the
                                            // coupon controls again from discount_amount.
                                            String activated_coupon_code = object.optString("message");
                                            Utils.showToast(MyCartActivity.this, activated_coupon_code);
                                            fancyTextview_code_already_applied_lable.setVisibility(View.VISIBLE);
                                            fancyEditText_apply_code.setVisibility(View.GONE);
                                            fancyButton_apply_code.setVisibility(View.GONE);
                                            callApi(1, null);
                                        } else {
                                            // On failure the server message is toasted;
                                            // relativeLayout_apply_code, hidden by onClick before
                                            // this request, was shown again when the response
                                            // arrived.
                                            String activated_coupon_code = object.optString("message");
                                            Utils.showToast(MyCartActivity.this, activated_coupon_code);
                                        }
                                    }
                                }
                            } else {
                                // Without "code" a success only toasts its message; no controls
                                // change and the cart is not reloaded.
                                if (object.has("status")) {
                                    String status = object.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        String activated_coupon_code = object.optString("message");
                                        Utils.showToast(MyCartActivity.this, activated_coupon_code);
                                    }
                                }
                            }
                        } else {
                            Utils.showToast(MyCartActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(MyCartActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            relativeLayout_apply_code.setVisibility(View.VISIBLE);
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * On success it shows checkout and the bottom bar, then parses the cart. On failure it hides
     * both, zeroes the stored cart counter, refreshes the badge and shows the empty state. A
     * non-empty server message replaces the no-records text; exceptions are shown as a toast.
     */
    public void handelResponse(boolean status, JSONObject object) {
        try {
            if (status) {
                fancyButtonChecout.setVisibility(View.VISIBLE);
                bottom_main_layout.setVisibility(View.VISIBLE);
                parseData(object);
            } else {
                fancyButtonChecout.setVisibility(View.GONE);
                bottom_main_layout.setVisibility(View.GONE);
                MySharedPreference.setCartCounter(MyCartActivity.this, 0);
                updateBottomCartCounter();
                // Most failure paths pass null, so the no-records text keeps whatever it already
                // held.
                if (object != null && object.has("message")) {
                    String msg = object.getString("message");
                    if (Utils.isNotNull(msg)) {
                        fancyTextview_no_records.setText(msg);
                    }
                }
                noCartItemsFound();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(MyCartActivity.this, e.getMessage());
        }
    }

    /**
     * Copies the "data" node into cartBean, then always calls setAdapter. An exception from a
     * required field skips setAdapter entirely, so the screen stays as it was.
     */
    public void parseData(JSONObject object) {
        try {
            // Without "data" the bean keeps the previous load's values, and setAdapter redraws
            // them.
            if (object.has("data")) {
                JSONObject dataObj = object.getJSONObject("data");
                cartBean.setCart_id(dataObj.optString("cart_id"));
                cartBean.setGrandtotal(dataObj.optString("grandtotal"));
                // items_count and items_qty use getInt, so a missing or non-numeric value throws
                // and aborts the parse; the string fields use optString and become empty instead.
                cartBean.setItems_count(dataObj.getInt("items_count"));
                cartBean.setItems_qty(dataObj.getInt("items_qty"));
                cartBean.setUsedComs(dataObj.optString("usedComs"));
                cartBean.setUsedIComs(dataObj.optString("usedIComs"));
                cartBean.setGeneratedCashback(dataObj.optString("generatedCashback"));
                cartBean.setAllowed_guest_checkout(dataObj.optString("allowed_guest_checkout"));
                // Each entry of "total" overwrites the same four bean fields, so the last entry
                // wins. For example, with two entries the second one's amounts are shown; an empty
                // array leaves the earlier values.
                JSONArray jsonArrayTotal = dataObj.getJSONArray("total");
                if (jsonArrayTotal.length() != 0) {
                    for (int i = 0; i < jsonArrayTotal.length(); i++) {
                        JSONObject jsonObjectTotal = jsonArrayTotal.getJSONObject(i);
                        cartBean.setAmounttopay(jsonObjectTotal.optString("amounttopay"));
                        cartBean.setShipping_amount(jsonObjectTotal.optString("shipping_amount"));
                        cartBean.setTax_amount(jsonObjectTotal.optString("tax_amount"));
                        cartBean.setDiscount_amount(jsonObjectTotal.optString("discount_amount"));
                    }
                }
                // Reading products array from products node
                JSONArray jsonArray = dataObj.getJSONArray("products");
                ArrayList<MyCartItemBean> list = new ArrayList<>();
                // "products" is required (getJSONArray throws when it is absent), and each row's
                // quantity is read with getInt, so one malformed row drops the whole load.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyCartItemBean itemBean = new MyCartItemBean();
                    itemBean.setProduct_id(jsonObject.optString("product_id"));
                    itemBean.setItem_id(jsonObject.optString("item_id"));
                    itemBean.setProduct_name(jsonObject.optString("product-name"));
                    itemBean.setProduct_image(jsonObject.optString("product_image"));
                    itemBean.setQuantity(jsonObject.getInt("quantity"));
                    itemBean.setUnit_price(jsonObject.optString("unit-price"));
                    itemBean.setSub_total(jsonObject.optString("sub-total"));
                    itemBean.setProduct_type(jsonObject.optString("product_type"));
                    itemBean.setOptions_selected(jsonObject.optString("options_selected"));
                    itemBean.setBundle_options(jsonObject.optString("bundle_options"));
                    itemBean.setCashback(jsonObject.optString("cashback"));
                    // Inwishlist is optional. Each element overwrites the previous one, so only
                    // the last element stays on the item.
                    JSONArray jsonArrayInWishList = jsonObject.optJSONArray("Inwishlist");
                    if (jsonArrayInWishList != null && jsonArrayInWishList.length() != 0) {
                        for (int j = 0; j < jsonArrayInWishList.length(); j++) {
                            itemBean.setInwishlist(jsonArrayInWishList.get(j).toString());
                        }
                    }
                    // Stores the row's index in the response, which matches its index in the list
                    // that editCart reads.
                    itemBean.setPosition(i);
                    list.add(itemBean);
                }
                // Replaces the whole item list, so rows from an earlier load never remain.
                cartBean.setMyCartItemBeanArrayList(list);
            }
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws cartBean into the views, creating a fresh adapter each time, and syncs the stored cart
     * counter with items_qty.
     */
    private void setAdapter() {
        mRv_myCarts.setVisibility(View.VISIBLE);
        mRv_myCarts.setHasFixedSize(true);
        mRv_myCarts.setLayoutManager(layoutManager);
        txt_grand_total.setText(cartBean.getGrandtotal());
        txt_generated_cashback.setText(cartBean.getGeneratedCashback());
        // The badge uses items_qty rather than items_count; for example, two lines with quantities
        // 3 and 1 give items_qty 4 if the server sums quantities.
        MySharedPreference.setCartCounter(MyCartActivity.this, cartBean.getItems_qty());
        updateBottomCartCounter();

        // The adapter gets the base activity's badge text view and this activity as its
        // UpdateCartUI callback.
        adapter = new MyCartAdapter(this, cartBean.getMyCartItemBeanArrayList(), MyCartActivity.this.cartCounterText,this);
        mRv_myCarts.setAdapter(adapter);

        // Each summary field is written only when its value passes Utils.isNotNull, so a failing
        // value leaves the earlier text in place.
        if (Utils.isNotNull(cartBean.getAmounttopay())) {
            fancyTextview_sub_total.setText(cartBean.getAmounttopay());
        }
        if (Utils.isNotNull(cartBean.getShipping_amount())) {
            fancyTextview_discount.setText(cartBean.getDiscount_amount());
        }
        if (Utils.isNotNull(cartBean.getUsedComs())) {
            fancyTextview_balance_com.setText(cartBean.getUsedComs());
        }
        if (Utils.isNotNull(cartBean.getUsedIComs())) {
            fancyTextview_balance_icom.setText(cartBean.getUsedIComs());
        }
        if (Utils.isNotNull(cartBean.getTax_amount())) {
            fancyTextview_vat.setText(cartBean.getTax_amount());
        }
        // When discount_amount passes Utils.isNotNull, a coupon counts as applied: the applied
        // label shows and the entry controls hide. Otherwise the discount reads N/A and the entry
        // controls come back.
        if (Utils.isNotNull(cartBean.getDiscount_amount())) {
            fancyTextview_discount.setText(cartBean.getDiscount_amount());
            fancyTextview_code_already_applied_lable.setVisibility(View.VISIBLE);
            fancyEditText_apply_code.setVisibility(View.GONE);
            fancyButton_apply_code.setVisibility(View.GONE);
        } else {
            fancyTextview_discount.setText(getResources().getString(R.string.N_A));
            fancyTextview_code_already_applied_lable.setVisibility(View.GONE);
            fancyEditText_apply_code.setVisibility(View.VISIBLE);
            fancyButton_apply_code.setVisibility(View.VISIBLE);
        }
        MySharedPreference.setCartCounter(MyCartActivity.this, cartBean.getItems_qty());
        updateBottomCartCounter();

        // The toast appears only for mode 2, set through update when the adapter asks for it.
        if (mode == 2 && debugMessage != null) {
            Utils.showToast(this, debugMessage);
        }
    }

    /**
     * Up/home opens HomeActivity and finishes this screen; every menu item reports that it was
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
            break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open summary panel, undoing what slide-up did, and leaves the
        // screen only when the panel is already hidden.
        if (relativelayout_order_summary_main.getVisibility() == View.VISIBLE) {
            relativeLayout_slide_up_button.setVisibility(View.VISIBLE);
            mRv_myCarts.setEnabled(true);
            linearLayout_only_color_layout.setVisibility(View.GONE);
            Animation bottomDown = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_down);
            relativelayout_order_summary_main.startAnimation(bottomDown);
            relativelayout_order_summary_main.setVisibility(View.GONE);
        } else {
            // Leaving always starts HomeActivity and finishes, with the same slide transition used
            // by up/home.
            super.onBackPressed();
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    /**
     * Bound through ButterKnife for the two slide arrows and the apply button; the click effect
     * runs before the dispatch.
     */
    @OnClick({R.id.layout_slide_up, R.id.layout_slide_down, R.id.btn_apply_code})
    public void onClick(View view) {
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {
            case R.id.layout_slide_up:
                // The list is disabled while the summary panel covers it; slide-down and back
                // enable it again.
                mRv_myCarts.setEnabled(false);
                relativeLayout_slide_up_button.setVisibility(View.GONE);
                linearLayout_only_color_layout.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(this,
                        R.anim.bottom_up);
                relativelayout_order_summary_main.startAnimation(bottomUp);
                relativelayout_order_summary_main.setVisibility(View.VISIBLE);
                break;

            case R.id.layout_slide_down:
                mRv_myCarts.setEnabled(true);
                relativeLayout_slide_up_button.setVisibility(View.VISIBLE);
                linearLayout_only_color_layout.setVisibility(View.GONE);
                Animation bottomDown = AnimationUtils.loadAnimation(this,
                        R.anim.bottom_down);
                relativelayout_order_summary_main.startAnimation(bottomDown);
                relativelayout_order_summary_main.setVisibility(View.GONE);
                break;

            case R.id.btn_apply_code:
                // An empty code is rejected with a toast and no request is sent.
                if (TextUtils.isEmpty(fancyEditText_apply_code.getText().toString())) {
                    Utils.showToast(this, getString(R.string.my_cart_enter_apply_code));
                } else {
                    // The coupon row is hidden while the request runs and shown again when the
                    // response arrives or the device is offline; a reload through setAdapter
                    // decides again which coupon controls are visible.
                    relativeLayout_apply_code.setVisibility(View.GONE);
                    callAPIForApplyCode(fancyEditText_apply_code.getText().toString());
                }
                break;
        }
    }

    /**
     * Called by the adapter after it changes the cart, so the screen reloads from the server with
     * the given mode and message.
     */
    @Override
    public void update(int mode, String debugMessage) {
        callApi(mode, debugMessage);
    }

    MyCartItemBean selectedItem = null;

    @Override
    public void editCart(int mPosition) {
        selectedItem = null;
        selectedItem = cartBean.getMyCartItemBeanArrayList().get(mPosition);
        loadConfigureDialog();
    }
    private void loadConfigureDialog() {

        // All three option maps are empty and the "mycart" tag is passed, so the dialog is opened
        // only for quantity editing from the cart.
        LinkedHashMap<String, ArrayList<String>> mapColor = new LinkedHashMap<String, ArrayList<String>>();
        LinkedHashMap<String, HashMap<String, ArrayList<String>>> mapSize = new LinkedHashMap<String, HashMap<String, ArrayList<String>>>();
        LinkedHashMap<String, ArrayList<String>> mapOpt = new LinkedHashMap<String, ArrayList<String>>();
        ConfigurableDialogFragment newFragment = ConfigurableDialogFragment.newInstance(
                mapColor, mapSize, mapOpt, false, "mycart");
        newFragment.show(getSupportFragmentManager(), "Dialog");
    }
    /**
     * Forwards the chosen quantity with the "update" action and the item id to the adapter.
     * editCart must have run first, because selectedItem is read without a null check.
     */
    public void fromDialogFragmentDoneClick(String selectedQuantity) {
        if (adapter != null) {
            adapter.removeToCartSimpleProduct(null, selectedItem, selectedQuantity, "update", selectedItem.getItem_id());
        }
    }
    /**
     * Switches the screen to its empty-cart layout: the bottom bar and checkout are hidden, and
     * the empty image, message and frame are shown.
     */
    public void noCartItemsFound() {

        bottom_main_layout.setVisibility(View.GONE);
        mRv_myCarts.setVisibility(View.GONE);
        fancyButtonChecout.setVisibility(View.GONE);
        imageViewCartEmpty.setVisibility(View.VISIBLE);
        fancyTextview_no_records.setVisibility(View.VISIBLE);
        relativeLayout_slide_up_button.setVisibility(View.VISIBLE);
        frameLayout_cart_empty.setVisibility(View.VISIBLE);
        // The main content is made to fill its parent frame so the empty-state views get the whole
        // area.
        main_content_relativelayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
        updateBottomCartCounter();
        main_content_relativelayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
    }

    /**
     * Default 1; callApi changes it only on a successful response with a "code" field.
     */
    int mode = 1;
    String debugMessage = null;
    /**
     * Holds the most recent request; every cart or coupon call replaces it.
     */
    private HttpFormRequest mAuthTask = null;

}
