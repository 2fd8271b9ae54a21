/*
 * Screen for changing the account password. After onCreate binds the views, onSaveClick checks
 * that the old, new and confirm fields are non-blank and that confirm equals new; when online,
 * callApi posts the current and new passwords with the saved access token. A "success" reply shows
 * the server message, stores the new password under the "password" preference and closes the
 * screen, while any other reply shows the message and keeps it open. The forgot-password link
 * opens ForgotPasswordActivity. getRefreshToken posts the stored username and password to the
 * login endpoint and saves the returned token, member code and roles.
 */
package world.mycom.account_settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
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

import world.mycom.R;
import world.mycom.activity.ForgotPasswordActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.util.Utility;

public class EditPasswordActivity extends AppCompatActivity {


    Context activityContext;
    @BindView(R.id.edtOldPassword)
    FancyEditText edtOldPassword;
    @BindView(R.id.edtNewPassword)
    FancyEditText edtNewPassword;
    @BindView(R.id.edtConfirmNewPassword)
    FancyEditText edtConfirmNewPassword;
    @BindView(R.id.btnSavePassword)
    FancyButton btnSavePassword;
    @BindView(R.id.txtForgetPassword)
    FancyTextview txtForgetPassword;
    @BindView(R.id.linParent)
    LinearLayout linParent;

    @BindView(R.id.txtToolbarTitle)
    FancyTextview txtToolbarTitle;
    private HttpFormRequest mAuthTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_edit_password);
        ButterKnife.bind(this);
        // The response callbacks show their toasts through this context.
        activityContext = this;
        Utils.setStatusBarColor(this, R.color.blue_statusbar);

        Utils.setupOutSideTouchHideKeyboard(linParent, this);
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the screen opens, even if a
        // password field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        txtToolbarTitle.setText(getString(R.string.Account_settings));

    }

    @OnClick(R.id.txtForgetPassword)
    public void onForgetPasswordClick(View view) {
        // This screen is not finished, so it stays in the back stack beneath
        // ForgotPasswordActivity.
        startActivity(new Intent(activityContext, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.btnSavePassword)
    public void onSaveClick(View view) {
        Utils.ButtonClickEffect(view);

        // Checks run in order and stop at the first failure: blank old, blank new, blank confirm,
        // then mismatch, and only one error is set per tap.
        if (!Utils.isNotNull(edtOldPassword.getText().toString().trim())) {
            edtOldPassword.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtNewPassword.getText().toString().trim())) {
            edtNewPassword.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtConfirmNewPassword.getText().toString().trim())) {
            edtConfirmNewPassword.setError(getResources().getString(R.string.empty));
        } else if (!edtConfirmNewPassword.getText().toString().trim().equals(edtNewPassword.getText().toString().trim())) {
            edtConfirmNewPassword.setError(getResources().getString(R.string.Not_matched));
        } else {
            if (Utils.isOnline(EditPasswordActivity.this)) {
                callApi();
            } else {
                Utils.showToast(EditPasswordActivity.this, getString(R.string.msg_noInternet));
            }

        }


    }

    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    private void callApi() {
        // If the device is offline at this point, nothing is sent and no message is shown.
        if (Utils.isOnline(EditPasswordActivity.this)) {

            // The current password is sent as typed, while the new one is trimmed to match the
            // value compared in onSaveClick and later saved.
            FormBody formBody = new FormBody.Builder()
                    .add("current_password", edtOldPassword.getText().toString())
                    .add("new_password", edtNewPassword.getText().toString().trim())
                    .build();


            mAuthTask = new HttpFormRequest(EditPasswordActivity.this, "https://service.example/onemysystem/sso/changePassword", MySharedPreference.getSavedAccesToken(EditPasswordActivity.this), formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {

                @Override
                public void asyncTaskComplted(String response) {

                    try {
                        if (response != null) {
                            JSONObject root = new JSONObject(response);
                            JSONObject json_dataObj = root.getJSONObject("data");
                            JSONArray jArray = json_dataObj.getJSONArray("customer");
                            // Expected reply shape is data.customer[0] with status and message. A
                            // missing key or empty array throws JSONException, caught below and
                            // shown as msg_itSeems.
                            JSONObject jsonResponse = jArray.getJSONObject(0);

                            String status = jsonResponse.getString("status");
                            // The comparison ignores case; any status other than success leaves
                            // the screen open with the server's message.
                            if (status.equalsIgnoreCase("success")) {
                                String message = jsonResponse.getString("message");
                                Utils.showToast(activityContext, message);
                                // Storing the trimmed new password keeps the saved credential
                                // equal to what was sent, and getRefreshToken reads this same key
                                // when it logs in again.
                                Pref.setValue(EditPasswordActivity.this, "password", edtNewPassword.getText().toString().trim());
                                finish();
                                // The success exit uses a different animation pair from the
                                // back-arrow and system-back exits.
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                            } else {
                                String message = jsonResponse.getString("message");
                                Utils.showToast(activityContext, message);
                            }
                        } else {
                            Utils.showToast(activityContext, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(activityContext, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        }

    }

    //Generate Token Again
    public void getRefreshToken(String memberCode, String refreshToken) {

        JSONObject keysEntered = new JSONObject();
        try {
            keysEntered.put("_username", Pref.getValue(EditPasswordActivity.this, "userName", ""));
            // Missing credentials default to empty strings. A JSONException from put is only
            // logged, and the request is still sent.
            keysEntered.put("_password", Pref.getValue(EditPasswordActivity.this, "password", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty string is passed where callApi passes the access token, so the login request
        // carries no saved token.
        HttpJsonRequest httpJsonRequest = new HttpJsonRequest(EditPasswordActivity.this, "https://service.example/onemysystem/sso/login_check", "", keysEntered.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {

            @Override
            public void asyncTaskComplted(String response) {

                try {
                    if (response != null) {
                        JSONObject object = new JSONObject(response);
                        // Without a token, the reply's message is shown; if message is also
                        // absent, getString throws and the generic toast is shown instead.
                        if (object.has("token")) {
                            String token = object.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            String decodedToken = Utility.decoded(token);
                            // A blank decoded value skips all storage silently.
                            if (Utils.isNotNull(decodedToken)) {

                                try {
                                    JSONObject customerObj = new JSONObject(decodedToken);

                                    // Member code and token are written before roles are read, so
                                    // a roles failure reaches the clearing handler after these
                                    // writes.
                                    MySharedPreference.setSavedMemderCode(EditPasswordActivity.this, customerObj.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(EditPasswordActivity.this, token);

                                    JSONArray jsonArray = customerObj.getJSONArray("roles");
                                    String[] arrayItems = new String[jsonArray.length()];
                                    ArrayList<String> roles = new ArrayList<>();
                                    // Roles are kept in array order and stored under "role"; an
                                    // empty array stores an empty list.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String str = jsonArray.getString(i);
                                        roles.add(str);
                                    }
                                    Pref.setStringList(EditPasswordActivity.this, roles, "role");
                                    Pref.setValue(EditPasswordActivity.this, "userName", Pref.getValue(EditPasswordActivity.this, "userName", ""));
                                    Pref.setValue(EditPasswordActivity.this, "password", Pref.getValue(EditPasswordActivity.this, "password", ""));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Any failure while reading the decoded object clears all
                                    // preferences, including the member code and token just saved
                                    // and the stored credentials.
                                    Pref.clearAllData(EditPasswordActivity.this);
                                }
                            }
                        } else {
                            String message = object.getString("message");
                            Utils.showToast(EditPasswordActivity.this, message);
                        }
                    } else {
                        Utils.showToast(EditPasswordActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(EditPasswordActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        httpJsonRequest.execute();
    }

}
