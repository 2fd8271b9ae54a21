/*
 * Guest checkout login screen: the user enters a name and an email, which are validated in order.
 * When the device is online, they are posted as JSON to a login-check endpoint through
 * HttpJsonRequest. The response callback clears mAuthTask, then either reads and decodes a token
 * field or shows the server's message as a toast; a null response or any thrown exception shows a
 * generic error toast. ButterKnife binds the views in onCreateView, so the click handlers rely on
 * that having run. A sign-up link opens the registration activity.
 */
package world.mycom.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.RegistrationStepActivity;
import world.mycom.util.Utility;

public class CheckoutCartGuestUserLoginFragment extends Fragment {

    @BindView(R.id.edtGLoginName)
    FancyEditText edt_name;
    @BindView(R.id.edtGLoginEmail)
    FancyEditText edt_email;
    @BindView(R.id.btnContinue)
    Button buttonlogin;
    Context context;

    String userName;
    String userEmail;

    private HttpJsonRequest mAuthTask;

    private String mStoreCode = "";
    final int loginMode = 1;

    @BindView(R.id.txtSignUp)
    FancyTextview txtSignUp;

    /**
     * Stores fromWhich in the arguments bundle, which Android keeps when the fragment is
     * re-created.
     */
    public static CheckoutCartGuestUserLoginFragment newInstance(String fromWhich) {
        CheckoutCartGuestUserLoginFragment fragment = new CheckoutCartGuestUserLoginFragment();
        Bundle argument = new Bundle();
        argument.putString("fromWhich",fromWhich);
        fragment.setArguments(argument);
        return fragment;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_checkout_cart_guest_user_login, null);
        context = getActivity();
        // Must follow inflation: this fills edt_name, edt_email, buttonlogin and txtSignUp from
        // the view and attaches the click handlers below.
        ButterKnife.bind(this,view);
        Pref.openPref(context);
        // Keeps the soft keyboard hidden when the screen appears, rather than opening it for the
        // first field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @OnClick({ R.id.txtSignUp})
    public void onRegisterNowClick(View view) {
        Utils.ButtonClickEffect(view);
        Intent intent = new Intent(context, RegistrationStepActivity.class);
        // Request code 1001 tags results from registration; starting it from the fragment routes
        // any result back to this fragment.
        startActivityForResult(intent, 1001);
        getActivity().overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
    }

    @OnClick({ R.id.btnContinue})
    public void onSignInClick(View view) {
        Utils.ButtonClickEffect(view);
        // Both inputs are trimmed before validation, so surrounding spaces are neither checked nor
        // sent.
        userName = edt_name.getText().toString().trim();
        userEmail = edt_email.getText().toString().trim();

        // Validation stops at the first failure and sets an error on one field only; for example,
        // an empty name together with a bad email shows just the name error.
        if (!Utils.isNotNull(userName)) {
            edt_name.setError(getResources().getString(R.string.Please_enter) + getResources().getString(R.string.name));
        }else if(!Utils.isNotNull(userEmail)) {
            edt_email.setError(getResources().getString(R.string.Please_enter)+ getResources().getString(R.string.Email));
        }else if(!Utils.isEmailValid(userEmail)) {
            edt_email.setError(getResources().getString(R.string.Please_enter_valid_email_address));
        }else {
            // A request is built only when online; otherwise a no-internet toast is shown and
            // nothing is sent.
            if(Utils.isOnline(context)) {
                JSONObject jsonObjPram = new JSONObject();
                try {
                    jsonObjPram.put("_name", userName);
                    jsonObjPram.put("_email", userEmail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body carries the keys _name and _email; the listener below receives the raw
                // response string when the request completes.
                mAuthTask = new HttpJsonRequest(context,  "https://shop.example/onemysystem/sso/login_check", "", jsonObjPram.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String responseStr) {
                        // Cleared before parsing, so the finished request is dropped even when a
                        // later step throws.
                        mAuthTask = null;
                        try {
                            if (responseStr != null) {
                                JSONObject responseJson = new JSONObject(responseStr);
                                // A token field marks success; otherwise the response must carry
                                // message, or getString throws and the outer catch shows the
                                // generic toast.
                                if(responseJson.has("token")) {
                                    String token = responseJson.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    // The token goes through Utility.decoded and, if
                                    // Utils.isNotNull accepts the result, is parsed as JSON; a
                                    // parse failure is only printed.
                                    String decodedStr = Utility.decoded(token);
                                    if (Utils.isNotNull(decodedStr)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(decodedStr);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else{
                                    String message = responseJson.getString("message");
                                    Utils.showToast(context, message);
                                }
                            } else {
                                Utils.showToast(context, context.getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(context, context.getString(R.string.msg_itSeems));
                        }
                    }
                });
                mAuthTask.execute();
            }else {
                Utils.showToast(context, getString(R.string.msg_noInternet));
            }
        }
    }
}
