/*
 * Screen for moving coms from one of the member's cards to another card number. On create it binds
 * its views and, when an access token is saved, loads member data with callApi. parseData stores
 * the profile, fills three parallel card lists and has setData attach a dropdown to the from-card
 * field. Picking a card there sets mAddComCardId, which the transfer button's
 * callApiForTransferCom posts along with the typed fields. A 401 with an expired-auth message
 * sends control to getRefreshToken, which signs in again with the saved credentials, stores the
 * new token and reruns callApi or callApiAddComs, chosen by the api path it was given.
 */
package world.mycom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.custom.PasscodeView;
import world.mycom.interfaces.ApiRefreshTokenInterface;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

// TRANSFER CARD TO OTHER ..OWN CARD TO ANOTHER CARD
public class TransferComActivity extends BaseActivity implements ApiRefreshTokenInterface {

    /**
     * Read only by callApiAddComs, which dismisses it after a successful recharge reply when it is
     * non-null and showing.
     */
    Dialog dialog;
    @BindView(R.id.edt_my_com_amount)
    EditText medt_mycome_amount;
    @BindView(R.id.edt_my_com_description)
    EditText medt_mycome_description;
    @BindView(R.id.edt_my_com_from_card_number)
    EditText medt_mycome_from_card_number;
    @BindView(R.id.edt_my_com_pin)
    PasscodeView medt_mycome_pin;
    @BindView(R.id.edt_my_com_to_card_number)
    EditText medt_mycome_to_card_number;
    @BindView(R.id.txt_my_com_transfer_come)
    TextView mtxt_mycome_transfer;
    /**
     * Parallel lists in which index i of each comes from entry i of mycom_cards. The dropdown
     * shows cardNumbers, and a click reads balances at the same position, so both lists must keep
     * the same length and order.
     */
    ArrayList<String> cardNumbers = new ArrayList<>();
    ArrayList<String> cardIds = new ArrayList<>();
    ArrayList<String> balances = new ArrayList<>();
    private HttpFormRequest mAuthTask;
    /**
     * Holds the card number of the entry picked in the dropdown, not the text shown in the field.
     * It is posted as mycomCardFrom by a transfer and as mycomCardId by a recharge, and it stays
     * empty until a pick is made.
     */
    private String mAddComCardId = "";
    /**
     * callApiAddComs sends this value and mAddComPIN as the amount and pin fields. They start as
     * "0" and empty.
     */
    private String mAddComAmount = "0";
    private String mAddComPIN = "";
    private HttpFormRequest mAuthTaskTransferCome;
    private HttpJsonRequest mAuthTask1;
    /**
     * Starts as WRAP_CONTENT. setData's one-shot layout listener replaces it with the from-card
     * field's measured width, so dropdowns built after that first layout match the field's width.
     */
    private int mPopupWindowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    PopupWindow popupWindow;

    public static TransferComActivity newInstance() {
        TransferComActivity fragment = new TransferComActivity();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout into frame_container with attach set to true, which returns that
        // container, and binds the fields from it. frame_container must already be in the view
        // tree set up by the super call. Binding has to happen before the click listener below is
        // attached, because until then the fields are null.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_transfer_com, (ViewGroup) findViewById(R.id.frame_container), true));
        // Member data, and with it the card dropdown, is loaded only when a token is saved.
        // Without a token, parseData and setData do not run from here, so the from-card field gets
        // no click handler.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            callApi();
        }
        mtxt_mycome_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the checks in order and shows the toast for the first one that fails. The
                // from-card, to-card, amount and PIN fields must each be non-empty, and the PIN
                // needs at least 6 characters. For example, "12345" is refused and "123456"
                // passes. The amount is checked only for emptiness.
                if (TextUtils.isEmpty(medt_mycome_from_card_number.getText().toString())) {
                    Utils.showToast(TransferComActivity.this, getString(R.string.transfer_comes_select_my_from_card));
                } else if (TextUtils.isEmpty(medt_mycome_to_card_number.getText().toString())) {
                    Utils.showToast(TransferComActivity.this, getString(R.string.transfer_comes_to_card));
                } else if (TextUtils.isEmpty(medt_mycome_amount.getText().toString())) {
                    Utils.showToast(TransferComActivity.this, getString(R.string.transfer_amount));
                } else if (TextUtils.isEmpty(medt_mycome_pin.getText().toString())) {
                    Utils.showToast(TransferComActivity.this, getString(R.string.transfer_enter_pin));
                } else if (medt_mycome_pin.getText().toString().length() < 6) {
                    Utils.showToast(TransferComActivity.this, getString(R.string.transfer_pin));
                } else {
                    callApiForTransferCom();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is chosen in onStart, so it is set up again each time the screen becomes
        // visible. With the isFromDrawerCard flag set it gets the menu style, and otherwise a back
        // arrow. The more icon is hidden in both cases.
        if (Pref.getValue(this, "isFromDrawerCard", false)) {
            setToolbarWithMenuForSecondaryTitleMyCard(getResources().getString(R.string.card_menu_item_my_transfer_com), true, R.color.colorPrimary);
        } else {
            setToolbarWithBackArrowForSecondaryTitleMyCard(getResources().getString(R.string.card_menu_item_my_transfer_com), true, R.color.colorPrimary);
        }
        moreImage.setVisibility(View.GONE);
    }

    /**
     * Builds a new PopupWindow listing cardNumbers on every call and also stores it in
     * popupWindow, so the item click can dismiss it. The width is read from mPopupWindowWidth when
     * the window is built. A dropdown opened before the first layout therefore wraps its content.
     */
    private PopupWindow popupWindowsort(final EditText card_numbers) {

        this.popupWindow = new PopupWindow(this);

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, cardNumbers);
        ListView listViewSort = new ListView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(16, 0, 16, 0);
        listViewSort.setLayoutParams(params);
        listViewSort.setSmoothScrollbarEnabled(true);
        // setScrollBarSize is called only on API levels above JELLY_BEAN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            listViewSort.setScrollBarSize(5);
        }
        listViewSort.setAdapter(arrayAdapter);
        listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The field shows the number and balance joined by " // ". For example, card
                // "1234" with balance "50" displays "1234 // 50". Only "1234" goes into
                // mAddComCardId, so the balance is never posted. After a pick the field is
                // non-empty, which satisfies the first transfer check.
                StringBuffer buffer = new StringBuffer();
                buffer.append(cardNumbers.get(position));
                buffer.append(" // ");
                buffer.append(balances.get(position));
                card_numbers.setText("" + buffer.toString());
                mAddComCardId = cardNumbers.get(position);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // some other visual settings
        popupWindow.setFocusable(true);
        // Uses the width recorded by setData's layout listener, or WRAP_CONTENT if that listener
        // has not run yet.
        popupWindow.setWidth(mPopupWindowWidth);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // set the list view as pop up window content
        popupWindow.setContentView(listViewSort);

        return popupWindow;
    }

    // Call Api For Transfer Com
    private void callApiForTransferCom() {
        // Posts the transfer only when the device is online, and otherwise shows the no-internet
        // toast. The path contains the saved language, which defaults to "en". mycomCardFrom comes
        // from mAddComCardId, not the field text, while the other four values are read from the
        // inputs when the request is built.
        if (Utils.isOnline(this)) {
            String mUrl = "https://wallet.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/onemycomapp/transfer";
            FormBody body = new FormBody.Builder()
                    .add("mycomCardFrom", "" + mAddComCardId)
                    .add("mycomCardTo", "" + medt_mycome_to_card_number.getText().toString())
                    .add("amount", "" + medt_mycome_amount.getText().toString())
                    .add("pin", "" + medt_mycome_pin.getText().toString())
                    .add("description", "" + medt_mycome_description.getText().toString())
                    .build();

            mAuthTaskTransferCome = new HttpFormRequest(this, mUrl, MySharedPreference.getSavedAccesToken(this), body, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {

                        @Override
                        public void asyncTaskComplted(String result) {

                            try {
                                if (result != null) {

                                    JSONObject jObj = new JSONObject(result);
                                    if (jObj.has("code")) {
                                        // getString throws if message or status is absent. The
                                        // catch below then shows the generic error toast.
                                        String code = jObj.getString("code");
                                        String message = jObj.getString("message");
                                        String status = jObj.getString("status");
                                        // Only a status of "success", compared without case,
                                        // counts as done. Any other status only shows the server's
                                        // message, and the inputs keep their values.
                                        if (status.equalsIgnoreCase("success")) {
                                            Utils.showToast(TransferComActivity.this, message);
                                            // CLEAR_TASK together with NEW_TASK starts
                                            // HomeActivity as the only activity in a fresh task.
                                            // finish closes this screen, and the transition call
                                            // after it sets the animation.
                                            Intent in = new Intent(getApplicationContext(), HomeActivity.class);
                                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(in);
                                            finish();
                                            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                        } else {
                                            Utils.showToast(TransferComActivity.this, message);
                                        }
                                    } else {
                                        // A reply without a code key is handled as member data, so
                                        // parseData saves it and appends its cards to the lists.
                                        parseData(jObj);
                                    }
                                } else {
                                    Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                            }

                        }
                    });

            mAuthTaskTransferCome.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Fetches the member data with no form body, provided the device is online. A reply with a
     * code is an error. Code 401 with the AUTH_EXPIRED message requests a new token under this
     * path, which makes getRefreshToken call callApi again. Any other code calls callLogout.
     */
    private void callApi() {
        if (Utils.isOnline(this)) {
            String mUrl = "https://wallet.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/onemycomapp/get-member-data";
            mAuthTask = new HttpFormRequest(this, mUrl, MySharedPreference.getSavedAccesToken(this), null, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {

                        @Override
                        public void asyncTaskComplted(String result) {

                            try {
                                if (result != null) {

                                    JSONObject jObj = new JSONObject(result);
                                    if (jObj.has("code")) {
                                        String code = jObj.getString("code");
                                        String message = jObj.getString("message");
                                        if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                            Utils.showToast(TransferComActivity.this, message);
                                            getRefreshToken("/api/onemycomapp/get-member-data", "");
                                        } else {
                                            callLogout();
                                        }
                                    } else {
                                        parseData(jObj);
                                    }
                                } else {
                                    Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                            }

                        }
                    });

            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Saves the member's name, surname, avatar, payment types, coin symbol and balances from a
     * get-member-data reply; HomeActivity saves them the same way after every sign-in.
     */
    public static void saveMemberData(Context context, JSONObject jObj) throws JSONException {
        MySharedPreference.setSavedName(context, jObj.getJSONObject("user").getString("name"));
        MySharedPreference.setSavedSurname(context, jObj.getJSONObject("user").getString("surname"));
        String mAvtar = jObj.getJSONObject("user").getString("avatar").replace("\\", "");
        MySharedPreference.setSavedAvatar(context, mAvtar);
        // Takes payment type ids from the first three entries and fills in 2 and 3 when the array
        // is shorter. For example, [{id:5}] saves 5, 2 and 3. An empty array saves 1, 2 and 3.
        if (jObj.getJSONArray("payment_types").length() > 0) {
            MySharedPreference.setSavedTypePaymentVisa(context, jObj.getJSONArray("payment_types").getJSONObject(0).getInt("id"));
            MySharedPreference.setSavedTypePaymentComs(context, jObj.getJSONArray("payment_types").length() > 1 ? jObj.getJSONArray("payment_types").getJSONObject(1).getInt("id") : 2);
            MySharedPreference.setSavedTypePaymentDiscount(context, jObj.getJSONArray("payment_types").length() > 2 ? jObj.getJSONArray("payment_types").getJSONObject(2).getInt("id") : 3);
        } else {
            MySharedPreference.setSavedTypePaymentVisa(context, 1);
            MySharedPreference.setSavedTypePaymentComs(context, 2);
            MySharedPreference.setSavedTypePaymentDiscount(context, 3);
        }
        // coms_detail and its two parts are optional. A missing balance is saved as an empty
        // string by optString, but a missing currency symbol throws. When coms and icoms are both
        // present, the icoms symbol is written second and is the one that stays saved.
        if (jObj.has("coms_detail")) {
            JSONObject coms = jObj.getJSONObject("coms_detail");
            if (coms.has("coms")) {
                JSONObject jObjComs = coms.getJSONObject("coms");
                String mMycomBalance = jObjComs.optString("balance");
                MySharedPreference.setMyComsBalance(context, mMycomBalance);
                MySharedPreference.setSavedTypeCoin(context, jObjComs.getJSONObject("currency").getString("symbol"));
            }
            if (coms.has("icoms")) {
                JSONObject jObjComs = coms.getJSONObject("icoms");
                String mIMycomBalance = jObjComs.optString("balance");
                MySharedPreference.setIComsBalance(context, mIMycomBalance);
                MySharedPreference.setSavedTypeCoin(context, jObjComs.getJSONObject("currency").getString("symbol"));
            }
        }
    }

    /**
     * Any exception, including one from saveMemberData, sends the user to LoginActivity in a new,
     * cleared task with isFromTour set to false. Cards are appended without emptying the lists
     * first. card_number and id fall back to empty strings, but balances.current_coms is required.
     * The login flag is saved and setData runs only after every card has been read.
     */
    public void parseData(JSONObject jObj) {
        try {
            saveMemberData(this, jObj);
            if (jObj.has("mycom_cards")) {
                JSONArray mCardList = jObj.getJSONArray("mycom_cards");
                for (int i = 0; i < mCardList.length(); i++) {
                    JSONObject mCardObj = mCardList.getJSONObject(i);
                    cardNumbers.add(mCardObj.optString("card_number"));
                    balances.add(mCardObj.getJSONObject("balances").getString("current_coms"));
                    cardIds.add(mCardObj.optString("id"));
                }
            }
            MySharedPreference.setSavedLogin(TransferComActivity.this, true);
            setData();
        } catch (Exception e) {
            e.printStackTrace();
            Pref.setValue(TransferComActivity.this, "isFromTour", false);
            Intent mIntent = new Intent(TransferComActivity.this, LoginActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mIntent);
            finish();
        }
    }

    public void setData() {
        // The global layout listener removes itself on its first call, so the measured width is
        // recorded once. A later resize leaves mPopupWindowWidth unchanged.
        ViewTreeObserver vto = medt_mycome_from_card_number.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                medt_mycome_from_card_number.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mPopupWindowWidth = medt_mycome_from_card_number.getMeasuredWidth();

            }
        });
        medt_mycome_from_card_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dropdown with the current card list and shows it directly
                // under the field with no offset.
                popupWindowsort(medt_mycome_from_card_number).showAsDropDown(medt_mycome_from_card_number, 0, 0);

            }
        });
    }

    @Override
    public void getRefreshToken(final String api, final String extraParams) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("_username", Pref.getValue(this, "userName", ""));
            obj.put("_password", Pref.getValue(this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTask1 = new HttpJsonRequest(this, "https://wallet.example/onemysystem/sso/login_check", "", obj.toString(), true,
                new HttpJsonRequest.AsyncTaskCompleteListener() {

                    @Override
                    public void asyncTaskComplted(String result) {

                        try {
                            if (result != null) {

                                JSONObject jObj = new JSONObject(result);
                                if (jObj.has("token")) {
                                    String token = jObj.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    // The decoded token must be JSON with memberCode and a roles
                                    // array. If decoding gives null or empty, nothing is saved and
                                    // no call is retried. If parsing that JSON fails, the inner
                                    // catch clears all saved preferences.
                                    String decodeToken = Utility.decoded(token);
                                    if (Utils.isNotNull(decodeToken)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(decodeToken);
                                            MySharedPreference.setSavedMemderCode(TransferComActivity.this, jsonObject.getString("memberCode"));
                                            // The member code and token are saved before roles are
                                            // read. A missing roles array therefore still leaves
                                            // the new token stored, even though the inner catch
                                            // then clears all preferences.
                                            MySharedPreference.setSavedAccesToken(TransferComActivity.this, token);
                                            JSONArray roles = jsonObject.getJSONArray("roles");
                                            String[] array = new String[roles.length()];
                                            ArrayList<String> list = new ArrayList<String>();
                                            for (int i = 0; i < roles.length(); i++) {
                                                list.add(roles.getString(i));
                                            }
                                            Pref.setStringList(TransferComActivity.this, list, "role");
                                            Pref.setValue(TransferComActivity.this, "userName", Pref.getValue(TransferComActivity.this, "userName", ""));
                                            Pref.setValue(TransferComActivity.this, "password", Pref.getValue(TransferComActivity.this, "password", ""));
                                            // The path is compared without case. The recharge path
                                            // reruns callApiAddComs, and every other path,
                                            // including the one from callApi, reruns callApi.
                                            if (api.equalsIgnoreCase("/api/onemycomapp/recharge")) {
                                                callApiAddComs();
                                            } else {
                                                callApi();
                                            }
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                            Pref.clearAllData(TransferComActivity.this);
                                        }

                                    }
                                } else {
                                    String message = jObj.getString("message");
                                    Utils.showToast(TransferComActivity.this, message);
                                }
                            } else {
                                Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));

                        }

                    }
                }
        );

        mAuthTask1.execute(new Void[0]);
    }

    // Call Api For Add COm
    private void callApiAddComs() {
        // Posts a recharge with mAddComCardId, mAddComAmount and mAddComPIN. The request is stored
        // in mAuthTask, the same field callApi uses, so the field refers to whichever request
        // started last.
        if (Utils.isOnline(this)) {
            String mUrl = "https://wallet.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/onemycomapp/recharge";
            FormBody body = new FormBody.Builder()
                    .add("mycomCardId", mAddComCardId)
                    .add("amount", mAddComAmount)
                    .add("pin", mAddComPIN)
                    .build();
            mAuthTask = new HttpFormRequest(this, mUrl, MySharedPreference.getSavedAccesToken(this), body, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {

                        @Override
                        public void asyncTaskComplted(String result) {

                            try {
                                if (result != null) {

                                    // JSONTokener reads only the first value to tell an object
                                    // reply from an array reply before the full parse. A reply
                                    // that is neither, such as a bare string, matches no branch
                                    // and shows nothing.
                                    Object json = new JSONTokener(result).nextValue();
                                    if (json instanceof JSONObject) {
                                        JSONObject jObj = new JSONObject(result);
                                        if (jObj.has("code")) {
                                            String code = jObj.getString("code");
                                            String message = jObj.getString("message");
                                            // Only code 401 with the AUTH_EXPIRED message leads to
                                            // a refresh, which then repeats the recharge. Any
                                            // other code sends the user to the login screen in a
                                            // cleared task.
                                            if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                                getRefreshToken("/api/onemycomapp/recharge", "");
                                            } else {
                                                Pref.setValue(TransferComActivity.this, "isFromTour", false);
                                                Intent mIntent = new Intent(TransferComActivity.this, LoginActivity.class);
                                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(mIntent);
                                                finish();
                                            }
                                        } else {
                                            Utils.showToast(TransferComActivity.this, jObj.getString("message"));
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    } else if (json instanceof JSONArray) {
                                        // Only the first element is read. An empty array, or an
                                        // element without message or status, throws and produces
                                        // the generic error toast.
                                        JSONObject jObj = new JSONArray(result).getJSONObject(0);
                                        String message = jObj.getString("message");
                                        String status = jObj.getString("status");
                                        if (status.equalsIgnoreCase("error")) {
                                            // An error with either the USER_EXPIRED or the
                                            // AUTH_EXPIRED message requests a new token and a
                                            // retry. Other errors show their message and leave the
                                            // dialog open.
                                            if (message.equalsIgnoreCase(Constants.USER_EXPIRED) || message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                                getRefreshToken("/api/onemycomapp/recharge", "");
                                            } else {
                                                Utils.showToastLong(TransferComActivity.this, message);
                                            }
                                        } else {
                                            Utils.showToastLong(TransferComActivity.this, message);
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }

                                } else {
                                    Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(TransferComActivity.this, getString(R.string.msg_itSeems));
                            }

                        }
                    });

            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Empties the five input fields. The card lists and mAddComCardId keep their current values.
     */
    public void resetUI() {
        medt_mycome_from_card_number.setText("");
        medt_mycome_to_card_number.setText("");
        medt_mycome_amount.setText("");
        medt_mycome_description.setText("");
        medt_mycome_pin.setText("");
    }
}
