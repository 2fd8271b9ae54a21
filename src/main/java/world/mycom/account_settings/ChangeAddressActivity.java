/*
 * Lets the user edit a shipping address and save it to a server. onCreate binds the views and
 * reads a ShippingAddressBean from the launching intent. It prefills name, first address line and
 * zip from that bean and keeps its id in addressId. The radio button handler keeps mainAddress in
 * step with the checked state. The update button validates every field, then callApi sends id,
 * mainAddress and the trimmed field texts as a multipart form with the saved access token; a
 * success reply closes the screen, and other replies leave it open with the server's message.
 */
package world.mycom.account_settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyRadioButton;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.model.ShippingAddressBean;
import world.mycom.util.MySharedPreference;

public class ChangeAddressActivity extends AppCompatActivity {

    @BindView(R.id.edtName)
    FancyEditText edtName;
    @BindView(R.id.edtCountry)
    FancyEditText edtCountry;
    @BindView(R.id.edtAddressLineOne)
    FancyEditText edtAddressLineOne;
    @BindView(R.id.edtAddressLineTwo)
    FancyEditText edtAddressLineTwo;
    @BindView(R.id.edtZipCode)
    FancyEditText edtZipCode;
    @BindView(R.id.edtState)
    FancyEditText edtState;
    @BindView(R.id.chkMakeDefaultAdd)
    FancyRadioButton chkMakeDefaultAdd;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    /**
     * Mirrors the checked state of chkMakeDefaultAdd and is sent as the text "true" or "false" in
     * the main_address part.
     */
    boolean mainAddress=false;
    /**
     * Id of the address being edited, taken from the intent extra and sent as the id part.
     */
    int addressId;
    Context context;
    @BindView(R.id.txtToolbarTitle)
    FancyTextview txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_change_address);
        ButterKnife.bind(this);
        context = this;
        Utils.setStatusBarColor(ChangeAddressActivity.this, R.color.blue_statusbar);
        // Apply touch listener of outside of edittext to hide keyboard
        Utils.setupOutSideTouchHideKeyboard(linParent, ChangeAddressActivity.this);
        // Prevent to open keyboard while activity start
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txtToolbarTitle.setText(getString(R.string.Account_settings));
        // The launching intent must carry a ShippingAddressBean under "ShippingAddress"; without
        // it the cast gives null and getId throws.
        ShippingAddressBean shippingAddressBean = (ShippingAddressBean) getIntent().getSerializableExtra("ShippingAddress");
        addressId = shippingAddressBean.getId();
        edtName.setText(shippingAddressBean.getName());
        edtAddressLineOne.setText(shippingAddressBean.getAddress());
        // Concatenating with "" turns whatever getZip returns into text for setText.
        edtZipCode.setText(""+shippingAddressBean.getZip());

    }
    @OnClick(R.id.chkMakeDefaultAdd)
    public void onRadioButtonClick(View view){
        if (chkMakeDefaultAdd.isChecked()){
            mainAddress=true;
        }
        else{
            mainAddress=false;
        }
    }

    @OnClick(R.id.btnUpdate)
    public void onAddClick(View view) {
        Utils.ButtonClickEffect(view);
        // Fields are checked top to bottom on trimmed text, and only the first one that fails
        // Utils.isNotNull gets the empty error. Nothing is sent until all six pass.
        if (!Utils.isNotNull(edtName.getText().toString().trim())) {
            edtName.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtCountry.getText().toString().trim())) {
            edtCountry.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtAddressLineOne.getText().toString().trim())) {
            edtAddressLineOne.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtAddressLineTwo.getText().toString().trim())) {
            edtAddressLineTwo.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtZipCode.getText().toString().trim())) {
            edtZipCode.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtState.getText().toString().trim())) {
            edtState.setError(getResources().getString(R.string.empty));
        } else {
            if (Utils.isOnline(ChangeAddressActivity.this)) {
                callApi();
            } else {
                Utils.showToast(context, getString(R.string.msg_noInternet));
            }
        }
    }

    private void callApi() {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The pairs are copied into the form in list order; for addressId 42 with the button
        // unchecked, the first two parts are id=42 and main_address=false.
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("id",""+addressId));
        listParams.add(new BasicNameValuePair("main_address",Boolean.toString(mainAddress)));
        listParams.add(new BasicNameValuePair("name", edtName.getText().toString().trim()));
        listParams.add(new BasicNameValuePair("address_line_one", edtAddressLineOne.getText().toString().trim()));
        listParams.add(new BasicNameValuePair("address_line_two", edtAddressLineTwo.getText().toString().trim()));
        listParams.add(new BasicNameValuePair("zipcode", edtZipCode.getText().toString().trim()));
        listParams.add(new BasicNameValuePair("country", edtCountry.getText().toString().trim()));
        listParams.add(new BasicNameValuePair("state", edtState.getText().toString().trim()));

        for (int index = 0; index < listParams.size(); index++) {
            NameValuePair temp = listParams.get(index);
            builder.addFormDataPart(temp.getName(), temp.getValue());
        }
        MultipartBody body = builder.build();

        // Connectivity is checked again here; if it fails at this point no request is made and no
        // message is shown.
        if (Utils.isOnline(ChangeAddressActivity.this)) {
            // The request carries the body and the access token saved by MySharedPreference; the
            // listener receives the response text, or null, once execute has run it.
            new HttpFormRequest(context, "https://company.example/onemysystem/sso/updateAddress", MySharedPreference.getSavedAccesToken(ChangeAddressActivity.this),
                    body, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String response) {
                            try {
                                if (response != null) {
                                    JSONObject object = new JSONObject(response);
                                    // The reply must hold data.customer[0] with status and
                                    // message; a missing key or non-JSON text throws
                                    // JSONException, which the catch below turns into the generic
                                    // message.
                                    JSONObject customerObject = object.getJSONObject("data").getJSONArray("customer").getJSONObject(0);
                                    String status = customerObject.getString("status");
                                    // The status comparison ignores case, so "SUCCESS" also closes
                                    // the screen; any other status keeps it open so the user can
                                    // correct the fields.
                                    if (status.equalsIgnoreCase("success")) {
                                        Utils.showToast(context, customerObject.getString("message"));
                                        finish();
                                        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                    } else {
                                        Utils.showToast(context, customerObject.getString("message"));
                                    }
                                } else {
                                    Utils.showToast(context, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(context, getString(R.string.msg_itSeems));
                            }
                        }
                    }).execute();
        }
    }

    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        // The back arrow and the system back key both finish with the same slide-down animation;
        // onBackPressed does not call super, so this replaces the default back handling.
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
