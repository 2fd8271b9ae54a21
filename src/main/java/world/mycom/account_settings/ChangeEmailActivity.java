/*
 * Lets the user change the account email and also holds a token-refresh routine. onSaveClick
 * checks that the current, new and confirmation emails are filled and that the last two match.
 * callApi then posts the current and new email as a form with the saved access token, and on a
 * success reply the new email is written to Pref under "userName" and the screen closes.
 * getRefreshToken posts the stored "userName" and "password" as JSON. On a token reply it stores
 * the token, plus the member code and role list parsed from the text Utility.decoded returns for
 * that token. Because getRefreshToken reads the same "userName" key, a changed email is what later
 * refreshes send.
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
import world.mycom.util.MySharedPreference;
import world.mycom.util.Utility;

public class ChangeEmailActivity extends AppCompatActivity {
    Context context;
    /**
     * Holds the request built by the latest callApi call.
     */
    private HttpFormRequest mAuthTask;
    @BindView(R.id.edtCurrentEmail)
    FancyEditText edtCurrentEmail;
    @BindView(R.id.edtNewEmail)
    FancyEditText edtNewEmail;
    @BindView(R.id.edtConfirmEmail)
    FancyEditText edtConfirmEmail;
    @BindView(R.id.btnSendEmail)
    FancyButton btnSendEmail;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.txtToolbarTitle)
    FancyTextview txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_change_email);
        ButterKnife.bind(this);
        context = this;

        txtToolbarTitle.setText(getString(R.string.Account_settings));
        // Change color of status bar
        Utils.setStatusBarColor(ChangeEmailActivity.this, R.color.blue_statusbar);
        // Apply touch listener of outside of edittext to hide keyboard
        Utils.setupOutSideTouchHideKeyboard(linParent, ChangeEmailActivity.this);
        // Prevent to open keyboard while activity start
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick(R.id.btnSendEmail)
    public void onSaveClick(View view) {
        Utils.ButtonClickEffect(view);
        if (!Utils.isNotNull(edtCurrentEmail.getText().toString().trim())) {
            edtCurrentEmail.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtNewEmail.getText().toString().trim())) {
            edtNewEmail.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtConfirmEmail.getText().toString().trim())) {
            edtConfirmEmail.setError(getResources().getString(R.string.empty));
        } else if (!edtConfirmEmail.getText().toString().trim().equals(edtNewEmail.getText().toString().trim())) {
            edtConfirmEmail.setError(getResources().getString(R.string.Not_matched));
        } else {
            if (Utils.isOnline(ChangeEmailActivity.this)) {
                callApi();
            } else {
                Utils.showToast(ChangeEmailActivity.this, getString(R.string.msg_noInternet));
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
        // System back and the back arrow share the same finish and slide-down animation; without
        // super, the default back handling does not run.
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    private void callApi() {
        // callApi repeats the connectivity check; if it fails here nothing is sent and nothing is
        // shown.
        if (Utils.isOnline(ChangeEmailActivity.this)) {
            // A URL-encoded form with only current_email and new_email; the confirmation field is
            // used just for the local match check.
            FormBody body = new FormBody.Builder().add("current_email", edtCurrentEmail.getText().toString().trim()).add("new_email", edtNewEmail.getText().toString().trim()).build();
            // The listener receives the response text, or null, after execute runs the request.
            mAuthTask = new HttpFormRequest(ChangeEmailActivity.this, "https://company.example/onemysystem/sso/changeEmail", MySharedPreference.getSavedAccesToken(ChangeEmailActivity.this), body, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String response) {
                            try {
                                if (response != null) {
                                    JSONObject object = new JSONObject(response);
                                    // The reply must hold data.customer[0] with status and
                                    // message; a missing key or non-JSON text throws, and the
                                    // catch shows the generic message.
                                    JSONObject customerObject = object.getJSONObject("data").getJSONArray("customer").getJSONObject(0);
                                    String status = customerObject.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        Utils.showToast(context, customerObject.getString("message"));
                                        // Stored before finish so that the saved username, which
                                        // getRefreshToken sends as _username, matches the new
                                        // email.
                                        Pref.setValue(ChangeEmailActivity.this, "userName", edtNewEmail.getText().toString().trim());
                                        finish();
                                        // Success closes with the pull-in animation, unlike the
                                        // slide-down used when leaving by back.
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
                    });
            mAuthTask.execute();
        }
    }


    //Refresh Token
    public void getRefreshToken(String userName, String password) {
        // The credentials come from Pref under "userName" and "password", with "" when unset, and
        // the request goes out with an empty token string.
        JSONObject LoginJson = new JSONObject();
        try {
            LoginJson.put("_username", Pref.getValue(this, "userName", ""));
            LoginJson.put("_password", Pref.getValue(this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON body goes to the login_check endpoint; the listener below handles the reply
        // text or null.
        new HttpJsonRequest(this, "https://company.example/onemysystem/sso/login_check", "", LoginJson.toString(), true,
                new HttpJsonRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String response) {
                        try {
                            if (response != null) {
                                JSONObject object = new JSONObject(response);
                                // A reply with a token takes the login path. One without it reads
                                // message, and if that key is missing too, the outer catch shows
                                // the generic message.
                                if (object.has("token")) {
                                    String token = object.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    String payload = Utility.decoded(token);
                                    // Only a result that passes Utils.isNotNull is parsed as JSON;
                                    // otherwise nothing is stored and no message appears.
                                    if (Utils.isNotNull(payload)) {

                                        try {
                                            JSONObject userData = new JSONObject(payload);
                                            String memberCode = userData.getString("memberCode");
                                            // A payload missing memberCode or roles throws
                                            // JSONException into the inner catch, which calls
                                            // Pref.clearAllData; when only roles is missing, the
                                            // member code and token have already been saved by
                                            // then.
                                            MySharedPreference.setSavedMemderCode(ChangeEmailActivity.this, memberCode);
                                            MySharedPreference.setSavedAccesToken(ChangeEmailActivity.this, token);

                                            // save role to pref
                                            JSONArray roleArray = userData.getJSONArray("roles");
                                            String[] role = new String[roleArray.length()];
                                            ArrayList<String> roleList = new ArrayList<>();

                                            // Each role string is copied in array order into
                                            // roleList, which is then stored under "role".
                                            for (int i = 0; i < roleArray.length(); i++) {
                                                roleList.add(roleArray.getString(i));
                                            }
                                            Pref.setStringList(ChangeEmailActivity.this, roleList, "role");
                                            //Save username and password into shareprefernece for future use

                                            Pref.setValue(ChangeEmailActivity.this, "userName", Pref.getValue(ChangeEmailActivity.this, "userName", ""));
                                            Pref.setValue(ChangeEmailActivity.this, "password", Pref.getValue(ChangeEmailActivity.this, "password", ""));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Pref.clearAllData(ChangeEmailActivity.this);
                                        }
                                    }
                                } else {
                                    String message = object.getString("message");
                                    Utils.showToast(ChangeEmailActivity.this, message);
                                }
                            } else {
                                Utils.showToast(ChangeEmailActivity.this, getString(R.string.msg_itSeems));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(ChangeEmailActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                }).execute();
    }
}
