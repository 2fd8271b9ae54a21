/*
 * Login screen fragment. It validates the e-mail and password fields and posts them as JSON to a
 * sign-in endpoint. When the response carries a token, it decodes it, stores the member code,
 * token, roles and credentials in preferences, and replaces the task with the home screen. Other
 * buttons open the forgot-password, guest, redeem-card and registration screens, or a language
 * dialog whose result returns through onActivityResult with request code 1. fromWhich, read from
 * the arguments in onCreate, decides whether a language change restarts LoginActivity, and the
 * isFromTour preference decides whether cancel is shown.
 */
package world.mycom.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.ForgotPasswordActivity;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.LoginActivity;
import world.mycom.activity.RedeemMyCardActivity;
import world.mycom.fragment.LanguageFragment;
import world.mycom.user.activity.GuestActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class LoginFragment extends Fragment
{

    @BindView(R.id.btn_skip_registration)
    FancyButton btn_skip_registration;

    @BindView(R.id.forgotPassword)
    FancyTextview txtForgot_Password;

    @BindView(R.id.registration)
    FancyButton txtRegistration;

    @BindView(R.id.txtWelcome)
    FancyTextview txtWelcome;

    @BindView(R.id.Login)
    FancyButton Login_button;

    @BindView(R.id.txtLanguage)
    FancyTextview txtLanguage;

    @BindView(R.id.txtRedeemMyCard)
    TextView mTxtVwRedeemMyCard;

    @BindView(R.id.cancel)
    ImageView cancel;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    Context context;

    /**
     * Stays empty unless newInstance supplied a value, and an empty value makes a confirmed
     * language change restart LoginActivity.
     */
    String fromWhich = "";

   /**
    * Hold the trimmed input of the latest sign-in attempt. The response callback reads them later
    * to save the credentials.
    */
   String username,password;

    @BindView(R.id.user_name)
    FancyEditText edt_username;

    @BindView(R.id.usr_password)
    FancyEditText edt_password;

    /**
     * Points at the pending sign-in request and is cleared at the start of its callback.
     */
    private HttpJsonRequest mAuthTask;
    /**
     * Request code passed with setTargetFragment to the language dialog. onActivityResult matches
     * it in case 1, so the two values must stay equal.
     */
    final int requestCode = 1;

    private String mStoreCode = "";

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * origin travels in the argument Bundle set by newInstance.
     */
    public LoginFragment(){
        // Required empty public constructor
    }

    public static LoginFragment newInstance(String FromWhich) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("fromWhich", FromWhich);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the bare constructor has no arguments and keeps the empty default
        // for fromWhich.
        if (getArguments() != null) {
            fromWhich = getArguments().getString("fromWhich");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_login,null);

        // context is the host activity. Every later Pref, Intent and toast call uses it, including
        // those in the request callback.
        context=getActivity();
        ButterKnife.bind(this, view);
        // Opened before any Pref.getValue call below reads from it.
        Pref.openPref(context);


        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Shows the display name of the stored language code, falling back to en when none is
        // stored.
        txtLanguage.setText(Utility.getLanguageName(Pref.getValue(context, PrefKey.KEY_LANGUAGE, "en")));
        // The redeem-card link starts hidden even though its click handler is bound.
        mTxtVwRedeemMyCard.setVisibility(View.INVISIBLE);
        // The cancel button appears only when isFromTour is true. onActivityResult resets this
        // flag before restarting the login screen.
        if (Pref.getValue(context, "isFromTour", false) == true)
        {
            cancel.setVisibility(View.VISIBLE);
        }
        else
        {
            cancel.setVisibility(View.INVISIBLE);
        }
        return view;
    }
    /*
     * Forgot button onClick
     * */
    @OnClick(R.id.forgotPassword)
    public void onForgotPasswordClick(View v) {
        Utils.ButtonClickEffect(v);
        startActivity(new Intent(context, ForgotPasswordActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /*
   Open Register dialog
 */
    @OnClick(R.id.registration)
    public void onRegisterNowClick(View v) {

        // Shown with getFragmentManager(), the manager this fragment belongs to, under the same
        // tag GuestActivity uses for this dialog.
        RegistrationNewFragment.newInstance().show(getFragmentManager(), "RegistrationNewFragmentTag");

    }

    /*
      * Skip registration button onClick
     * */
    @OnClick(R.id.btn_skip_registration)
    public void onRegistrationSkipClick(View v) {
        Utils.ButtonClickEffect(v);
        // Opens the guest screen on top of the current activity without finishing it.
        startActivity(new Intent(context, GuestActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /*
      * Login button onClick event
     * */
    @OnClick(R.id.Login)
    public void onSignInClick(View v) {
        Utils.ButtonClickEffect(v);
         // Both inputs are trimmed, so surrounding spaces neither count as content nor reach the
         // server.
         username = edt_username.getText().toString().trim();
         password = edt_password.getText().toString().trim();
        // Checks run in order and stop at the first failure, so at most one field shows an error:
        // empty e-mail first, then badly formed e-mail, then empty password.
        if (!Utils.isNotNull(username)) {
            edt_username.setError(getResources().getString(R.string.Please_enter) + getResources().getString(R.string.Email));
        }

        //Email validation
        else if (!Utils.isEmailValid(username))
        {
            edt_username.setError(getResources().getString(R.string.Please_enter_valid_email_address));
        }

        else if (!Utils.isNotNull(password)) {
            // The password is tested only for being non-empty. The message shown is the
            // minimum-length one.
            edt_password.setError(getResources().getString(R.string.minimum_8_character));
        }

        else
            {
                // When offline, a toast is shown and no request is sent.
                if (Utils.isOnline(context)) {
                    JSONObject jsonObject = new JSONObject();
                    // A JSONException from put is only printed, which would leave that key out of
                    // the request body.
                    try {
                        jsonObject.put("_username", username);
                        jsonObject.put("_password", password);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mAuthTask = new HttpJsonRequest(context, "https://login.example/onemysystem/sso/login_check", "" , jsonObject.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener()
                    {
                        @Override
                        public void asyncTaskComplted(String response) {
                            // Cleared first so the field no longer points at a finished request.
                            mAuthTask = null;
                            try {
                                JSONObject jsonObject;
                                // A null response is treated as a failure and gets the generic
                                // toast.
                                if (response != null) {
                                    jsonObject = new JSONObject(response);

                                    // A token marks success. Otherwise the server's message field
                                    // is toasted, and if that field is missing getString throws
                                    // and the outer catch shows the generic toast.
                                    if(jsonObject.has("token"))
                                    {
                                        String token = jsonObject.getString("token");
                                        Log.error("System dialog_slide_out", "Token received");

                                        // Utility.decoded gives the string that is parsed as JSON
                                        // below. If that string is empty, the callback ends with
                                        // no toast and the user stays on this screen.
                                        String retrun_deCode=Utility.decoded(token);
                                        if(Utils.isNotNull(retrun_deCode))
                                        {
                                            try
                                            {
                                                JSONObject decoded_res = new JSONObject(retrun_deCode);

                                                // The decoded payload must hold memberCode and a
                                                // roles array. If either is missing, the
                                                // JSONException is only printed and navigation is
                                                // skipped, though an earlier save may already have
                                                // happened.
                                                String memberCode = decoded_res.getString("memberCode");
                                                MySharedPreference.setSavedMemderCode(context,memberCode);
                                                MySharedPreference.setSavedAccesToken(context,token);

                                                JSONArray array = decoded_res.getJSONArray("roles");
                                                ArrayList<String> stringList = new ArrayList<String>();  // Create an ArrayList object
                                                // Roles are copied in order, so a payload with two
                                                // role names is saved as a two-item list under role.
                                                for (int i = 0; i < array.length(); i++) {
                                                    stringList.add(array.getString(i));
                                                }
                                                Pref.setStringList(context, stringList, "role");

                                                // Saves the trimmed values captured in onSignInClick
                                                // when this request was sent.
                                                Pref.setValue(context, "userName", username);
                                                Pref.setValue(context, "password", password);

                                                //To navigate to home screen
                                                Intent intent = new Intent(context, HomeActivity.class);
                                                // NEW_TASK with CLEAR_TASK discards the login task
                                                // so back from home does not return here, and the
                                                // host activity is finished as well.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                getActivity().finish();
                                                getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                                            }
                                            catch (JSONException e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        String  msg= jsonObject.getString("message");
                                        Utils.showToast(context,msg);
                                    }
                                }
                                else
                                {
                                    Utils.showToast(context, context.getString(R.string.msg_itSeems));
                                }
                            }
                            catch (Exception e)
                            {
                                // Any other exception, such as a response that is not JSON, ends
                                // in the generic toast.
                                e.printStackTrace();
                                Utils.showToast(context, context.getString(R.string.msg_itSeems));
                            }
                        }
                    });
                    // Starts the request. Everything after it, on success or failure, happens in
                    // the callback above.
                    mAuthTask.execute();
                }
                else
                {
                    Utils.showToast(context, getString(R.string.msg_noInternet));
                }
            }
    }

    /*
*   fragment for language pop up.
* */
    @OnClick(R.id.txtLanguage)
    public void onLanguageClick(View v)
    {
        Utils.ButtonClickEffect(v);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        DialogFragment newFragment = LanguageFragment.newInstance("Login");
        // Making this fragment the target with requestCode 1 sends the dialog's result to
        // onActivityResult below.
        newFragment.setTargetFragment(this, requestCode);
        newFragment.show(ft, "dialog");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        switch (requestCode)
        {
            case 1:
                // Any result other than RESULT_OK leaves the language label and the screen
                // unchanged.
                if (resultCode == Activity.RESULT_OK)
                {
                    // show the chosen language and, when not opened from elsewhere, restart the login screen

                    String  selectedLanguage = data.getExtras().getString("selLanguage", "English");
                    txtLanguage.setText(selectedLanguage);
                    // The restart happens only when fromWhich is empty. isFromTour is cleared so
                    // the new login screen hides cancel, then the current activity is finished and
                    // a fresh LoginActivity is started.
                    if (fromWhich.equalsIgnoreCase(""))
                    {
                        Pref.setValue(getActivity(), "isFromTour", false);
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {

        System.out.println("onConfigurationChanged() Called");
        // Runs only when the host activity handles configuration changes itself instead of being
        // recreated. The scroll view is redrawn before super runs.
        mScrollView.invalidate();
        super.onConfigurationChanged(configuration);
    }

    @OnClick(R.id.cancel)
    public void onCencelClick(View v) {
        // Closes the whole host activity with a downward slide, the reverse of the upward slide
        // used when this fragment opens other screens.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @OnClick(R.id.txtRedeemMyCard)
    public void onRedeemMyCardClick(View v) {
        Utils.ButtonClickEffect(v);
        // Uses the same upward slide as the forgot-password and guest buttons, without finishing
        // the host activity.
        startActivity(new Intent(getActivity(), RedeemMyCardActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

}
