/*
 * Shows what the saved cart costs, lets the member enter a card number and a PIN of at least six
 * characters, and posts the payment. onCreate fills the card and balance from saved preferences
 * and starts callCartApi. onPayClick validates the fields and calls callPayApi, which on success
 * clears the saved cart and restarts the app at HomeActivity. Both requests share mAuthTask and
 * report a missing reply or a parse error with the same toast.
 */
package world.mycom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.custom.PasscodeView;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.StoreCodeEnum;

/**
 * Pays the saved cart with coms from a member card. The amount comes from the cart itself, the card
 * and balance from what the card screen saved, the payment type from the ids saved from the member
 * data; the member confirms with the card PIN.
 */
public class PaymentActivity extends BaseActivity {

    @BindView(R.id.txtPayAmount)
    FancyTextview mTxtAmount;
    @BindView(R.id.txtPayBalance)
    FancyTextview mTxtBalance;
    @BindView(R.id.edtPayCardNumber)
    FancyEditText mEdtCardNumber;
    @BindView(R.id.edtPayPin)
    PasscodeView mEdtPin;
    /**
     * The request in flight; each callback sets it back to null.
     */
    private HttpFormRequest mAuthTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        View paymentView = getLayoutInflater().inflate(R.layout.activity_payment, container, true);
        ButterKnife.bind(this, paymentView);

        String savedCard = MySharedPreference.getSavedCard(this);
        // Without a saved card, both fields keep their layout text and the member types the card
        // number.
        if (Utils.isNotNull(savedCard)) {
            mEdtCardNumber.setText(savedCard);
            // Example: a saved balance of 120 and a saved coin type X show "120 X".
            mTxtBalance.setText(MySharedPreference.getSavedLastBalance(this) + " " + MySharedPreference.getSavedTypeCoin(this));
        }
        callCartApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the toolbar title and back arrow are set again each time the
        // screen comes back to the front.
        setToolbarWithBackArrow(getString(R.string.btn_pay), true, R.color.colorPrimary, false);
    }

    private String getCartId() {
        String cartID = MySharedPreference.getSavedCartID(this);
        // An unsaved cart id becomes an empty string, so both the cart and the pay requests always
        // carry a cart_id field.
        return Utils.isNotNull(cartID) ? cartID : "";
    }

    /**
     * Reads the amount to pay from the same viewcart call the cart screen makes; the last total
     * entry wins, as on the cart screen.
     */
    private void callCartApi() {
        // Offline, the amount keeps its layout text and only a toast appears.
        if (Utils.isOnline(this)) {
            FormBody body = new FormBody.Builder()
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("token", MySharedPreference.getSavedAccesToken(this))
                    .add("cart_id", getCartId())
                    .build();
            mAuthTask = new HttpFormRequest(this, "https://api.shop.example/mobiconnect/checkout/viewcart", null, body, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {

                        @Override
                        public void asyncTaskComplted(String result) {
                            mAuthTask = null;
                            try {
                                if (result != null) {
                                    JSONObject response = new JSONObject(result);
                                    if (response.optString("status").equalsIgnoreCase("success") && response.has("data")) {
                                        JSONObject data = response.getJSONObject("data");
                                        // optString gives an empty string when grandtotal is
                                        // missing; this is the fallback when the totals list
                                        // offers nothing usable.
                                        String amount = data.optString("grandtotal");
                                        JSONArray totals = data.optJSONArray("total");
                                        // Example: grandtotal "50.00" with total [{...},
                                        // {"amounttopay":"45.00"}] shows "45.00"; with no total
                                        // array, "50.00" is shown.
                                        if (totals != null && totals.length() > 0
                                                && Utils.isNotNull(totals.getJSONObject(totals.length() - 1).optString("amounttopay")))
                                            amount = totals.getJSONObject(totals.length() - 1).optString("amounttopay");
                                        mTxtAmount.setText(amount);
                                    } else {
                                        // A failed status or a reply without data is shown as an
                                        // empty cart in the amount field.
                                        mTxtAmount.setText(getString(R.string.cart_empty));
                                    }
                                } else {
                                    Utils.showToast(PaymentActivity.this, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(PaymentActivity.this, getString(R.string.msg_itSeems));
                            }
                        }
                    });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    @OnClick(R.id.btnPay)
    public void onPayClick(View view) {
        Utils.ButtonClickEffect(view);
        // Checks run in order and stop at the first failure: card present, PIN present, PIN
        // length, then connection. Example: a filled card and PIN "1234" stop at the length check
        // with the transfer_pin toast. The card is trimmed; the PIN is taken as typed.
        if (!Utils.isNotNull(mEdtCardNumber.getText().toString().trim())) {
            mEdtCardNumber.setError(getString(R.string.empty));
        } else if (!Utils.isNotNull(mEdtPin.getText().toString())) {
            Utils.showToast(this, getString(R.string.transfer_enter_pin));
        } else if (mEdtPin.getText().toString().length() < 6) {
            Utils.showToast(this, getString(R.string.transfer_pin));
        } else if (Utils.isOnline(this)) {
            callPayApi();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * POST {lang}/api/onemycomapp/pay with the token: the card, the coms payment type, the cart and
     * the PIN. The reply carries code, status and message; on success the cart is gone, so its id
     * and counter are cleared and the app returns to the hub.
     */
    private void callPayApi() {
        // The language segment comes from the saved preference, or "en" when none is stored.
        String url = "https://wallet.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/onemycomapp/pay";
        FormBody body = new FormBody.Builder()
                .add("mycomCard", mEdtCardNumber.getText().toString().trim())
                .add("paymentType", String.valueOf(MySharedPreference.getSavedTypePaymentComs(this)))
                .add("cart_id", getCartId())
                .add("pin", mEdtPin.getText().toString())
                .build();
        // Unlike the cart call, this request passes the token as the request's own token argument
        // rather than as a form field.
        mAuthTask = new HttpFormRequest(this, url, MySharedPreference.getSavedAccesToken(this), body, true,
                new HttpFormRequest.AsyncTaskCompleteListener() {

                    @Override
                    public void asyncTaskComplted(String result) {
                        mAuthTask = null;
                        try {
                            if (result != null) {
                                JSONObject response = new JSONObject(result);
                                String message = response.optString("message");
                                if (response.optString("status").equalsIgnoreCase("success")) {
                                    Utils.showToast(PaymentActivity.this, message);
                                    // The paid cart no longer exists, so its id and the counter
                                    // are reset before leaving.
                                    MySharedPreference.setCartID(PaymentActivity.this, "");
                                    MySharedPreference.setCartCounter(PaymentActivity.this, 0);
                                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                    // NEW_TASK with CLEAR_TASK removes every activity of the task,
                                    // including the cart and this screen, so back cannot return to
                                    // a paid cart.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                } else {
                                    // Clearing the PIN makes the member type it again before
                                    // retrying; the server's message is shown as given.
                                    mEdtPin.setText("");
                                    Utils.showToast(PaymentActivity.this, message);
                                }
                            } else {
                                Utils.showToast(PaymentActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(PaymentActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
        mAuthTask.execute();
    }
}
