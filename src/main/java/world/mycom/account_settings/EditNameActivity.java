/*
 * Screen for changing the signed-in account's first and last name. onCreate inflates the layout
 * and has ButterKnife fill the annotated fields. onSaveClick checks that both names are non-blank
 * and that the device is online, then callApi posts them as a form with the saved access token; a
 * "success" reply shows the server message and closes the screen. The back arrow and system back
 * both finish with the same slide-down transition. getRefreshToken posts the stored username and
 * password to the login endpoint and, when a token comes back, stores the token, member code and
 * role list in preferences.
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

public class EditNameActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; the response callbacks use it to show toasts.
     */
    Context activityContext;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.edtName)
    FancyEditText edtName;
    @BindView(R.id.edtLastName)
    FancyEditText edtLastName;
    @BindView(R.id.btnSave)
    FancyButton btnSave;
    @BindView(R.id.txtToolbarTitle)
    FancyTextview txtToolbarTitle;
    private HttpFormRequest mAuthTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_edit_name);
        // Must follow setContentView because binding looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);

        txtToolbarTitle.setText(getString(R.string.Account_settings));

        activityContext = this;
        Utils.setStatusBarColor(this, R.color.blue_statusbar);

        Utils.setupOutSideTouchHideKeyboard(linParent, this);
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the screen first appears, even if
        // an edit field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @OnClick(R.id.btnSave)
    public void onSaveClick(View view) {
        Utils.ButtonClickEffect(view);
        // Each field is trimmed before the check, so a value of only spaces counts as empty. Only
        // the first empty field gets an error, and the request is sent only when both pass.
        if (!Utils.isNotNull(edtName.getText().toString().trim())) {
            edtName.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtLastName.getText().toString().trim())) {
            edtLastName.setError(getResources().getString(R.string.empty));
        } else {
            if (Utils.isOnline(EditNameActivity.this)) {
                callApi();
            } else {
                Utils.showToast(EditNameActivity.this, getString(R.string.msg_noInternet));
            }

        }


    }

    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        finish();
        // Called right after finish so this animation pair replaces the default exit;
        // onBackPressed uses the same pair so both exits look alike.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    private void callApi() {
        // If the device is offline at this point, the method returns without sending anything or
        // showing a message.
        if (Utils.isOnline(EditNameActivity.this)) {

            // The names are sent as typed, without the trim used in validation, so leading or
            // trailing spaces reach the server.
            FormBody formBody = new FormBody.Builder()
                    .add("first_name", edtName.getText().toString())
                    .add("last_name", edtLastName.getText().toString())
                    .build();


            mAuthTask = new HttpFormRequest(EditNameActivity.this, "https://service.example/onemysystem/sso/changeName", MySharedPreference.getSavedAccesToken(EditNameActivity.this), formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {

                @Override
                public void asyncTaskComplted(String response) {

                    try {
                        if (response != null) {
                            // Expected reply shape is data.customer[0] holding status and message.
                            // A missing key or an empty customer array throws JSONException, which
                            // is caught below and shown as the generic msg_itSeems toast.
                            JSONObject root = new JSONObject(response);
                            JSONObject json_dataObj = root.getJSONObject("data");
                            JSONArray jArray = json_dataObj.getJSONArray("customer");
                            JSONObject jsonResponse = jArray.getJSONObject(0);

                            String status = jsonResponse.getString("status");
                            // The comparison ignores case, so "Success" also closes the screen;
                            // any other status keeps the screen open and shows the server's
                            // message.
                            if (status.equalsIgnoreCase("success")) {
                                String message = jsonResponse.getString("message");
                                Utils.showToast(activityContext, message);
                                finish();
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
            // Missing credentials default to empty strings. A JSONException from put is only
            // logged, and the request still goes out with whatever keys were added.
            keysEntered.put("_username", Pref.getValue(EditNameActivity.this, "userName", ""));
            keysEntered.put("_password", Pref.getValue(EditNameActivity.this, "password", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty string is passed where callApi passes the access token, so this login request
        // carries no saved token.
        HttpJsonRequest httpJsonRequest = new HttpJsonRequest(EditNameActivity.this, "https://service.example/onemysystem/sso/login_check", "", keysEntered.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {

            @Override
            public void asyncTaskComplted(String response) {

                try {
                    if (response != null) {
                        JSONObject object = new JSONObject(response);
                        // A reply without a token shows its message; if message is missing too,
                        // getString throws and the generic toast appears instead.
                        if (object.has("token")) {
                            String token = object.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            String decodedToken = Utility.decoded(token);
                            // A blank decoded result skips all storage without any message to the
                            // user.
                            if (Utils.isNotNull(decodedToken)) {

                                try {
                                    JSONObject customerObj = new JSONObject(decodedToken);

                                    // Member code and token are stored before roles are read, so a
                                    // failure on roles still reaches the handler below after these
                                    // writes.
                                    MySharedPreference.setSavedMemderCode(EditNameActivity.this, customerObj.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(EditNameActivity.this, token);

                                    JSONArray jsonArray = customerObj.getJSONArray("roles");
                                    String[] arrayItems = new String[jsonArray.length()];
                                    ArrayList<String> roles = new ArrayList<>();
                                    // Roles are copied in array order into the list stored under
                                    // the key "role"; an empty roles array stores an empty list.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String str = jsonArray.getString(i);
                                        roles.add(str);
                                    }
                                    Pref.setStringList(EditNameActivity.this, roles, "role");
                                    Pref.setValue(EditNameActivity.this, "userName", Pref.getValue(EditNameActivity.this, "userName", ""));
                                    Pref.setValue(EditNameActivity.this, "password", Pref.getValue(EditNameActivity.this, "password", ""));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Any parse or missing-key failure after decoding clears all
                                    // preferences, including the member code and token just
                                    // written and the credentials read above.
                                    Pref.clearAllData(EditNameActivity.this);
                                }
                            }
                        } else {
                            String message = object.getString("message");
                            Utils.showToast(EditNameActivity.this, message);
                        }
                    } else {
                        Utils.showToast(EditNameActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(EditNameActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        httpJsonRequest.execute();
    }
}
