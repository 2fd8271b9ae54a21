/*
 * Shows a full-screen splash in the stored language, then sends the user to the home, product tour
 * or login screen. With no saved access token, startNextScreen waits two seconds and picks the
 * screen from the stored user id and a welcome flag. Otherwise checkAutoLogin posts the saved
 * username and password as JSON and, on a token reply, stores the member code, token and roles
 * before opening the home screen. Every failed branch of that check ends in startLoginScreen, and
 * onDestroy drops pending delayed callbacks.
 */
package world.mycom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the running login request and is set back to null as soon as its callback fires.
     */
    private HttpJsonRequest mAuthTask;
    /**
     * Created only in startNextScreen, so it stays null on the auto-login path and onDestroy skips
     * it.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Falls back to "en" when no language is stored, and the locale is changed before any
        // navigation starts.
        String language = Pref.getValue(SplashActivity.this, PrefKey.KEY_LANGUAGE, "en");
        Locale locale = new Locale(language);
        Utility.changeLocale(SplashActivity.this, locale);

        // A saved token selects the network auto-login; without one, routing uses only local
        // preferences.
        if (!Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            startNextScreen();
        } else {
            checkAutoLogin();
        }

    }

    private void startNextScreen() {
        mHandler = new Handler();
        // The runnable fires after 2000 ms on the handler created here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stored user id goes straight to the home screen and skips both tour and login.
                if (Utils.isNotNull(Pref.getValue(SplashActivity.this, PrefKey.KEY_USERID, ""))) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    // The flag is read from the "ProductPref" preferences file rather than through
                    // Pref, and defaults to true, so the tour shows until something stores false.
                    Boolean canShowWelcome = getSharedPreferences("ProductPref", Context.MODE_PRIVATE)
                            .getBoolean(PrefKey.KEY_CAN_SHOW_WELCOME, true);

                    if (canShowWelcome) {
                        Intent intent = new Intent(getApplicationContext(), ProductTourActivity.class);
                        startActivity(intent);
                    } else {
                        // Marks that the login screen was reached without passing through the
                        // tour.
                        Pref.setValue(getApplicationContext(), "isFromTour", false);
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                    // Finishing the splash keeps Back on the next screen from returning here.
                    finish();
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                }
            }
        }, 2000);
    }


    private void checkAutoLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Missing credentials are sent as empty strings.
            jsonObject.put("_username", Pref.getValue(this, "userName", ""));
            jsonObject.put("_password", Pref.getValue(this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mAuthTask = new HttpJsonRequest(this, "https://portal.example/onemysystem/sso/login_check", "", jsonObject.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String result) {
                mAuthTask = null;

                try {
                    if (result != null) {
                        JSONObject jObject = new JSONObject(result);
                        // A reply with "token" counts as success; otherwise getString("message")
                        // throws if that key is absent, and the outer catch shows the generic
                        // message.
                        if (jObject.has("token")) {
                            String token = jObject.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // The decoded payload must parse as JSON holding "memberCode" and
                            // "roles"; an empty decode result goes to login.
                            String payLoad = Utility.decoded(token);
                            if (Utils.isNotNull(payLoad)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(payLoad);
                                    // The member code and token are written before "roles" is
                                    // read, so a missing roles array leaves them saved until the
                                    // catch below clears them.
                                    MySharedPreference.setSavedMemderCode(SplashActivity.this, jsonObject.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(SplashActivity.this, token);
                                    JSONArray jsonArray = jsonObject.getJSONArray("roles");
                                    String[] roles = new String[jsonArray.length()];
                                    ArrayList<String> role = new ArrayList<>();
                                    // For roles ["A","B"] this builds a two-item list stored under
                                    // the "role" key.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        role.add(jsonArray.getString(i));
                                    }
                                    Pref.setStringList(SplashActivity.this, role, "role");

                                    Pref.setValue(SplashActivity.this, "userName", Pref.getValue(SplashActivity.this, "userName", ""));
                                    Pref.setValue(SplashActivity.this, "password", Pref.getValue(SplashActivity.this, "password", ""));

                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Clearing all data also removes the token written above, so
                                    // the next launch takes the startNextScreen path.
                                    Pref.clearAllData(SplashActivity.this);
                                    startLoginScreen();
                                }

                            } else {
                                startLoginScreen();
                            }
                        } else {
                            String message = jObject.getString("message");
                            Utils.showToast(SplashActivity.this, message);
                            startLoginScreen();
                        }
                    } else {
                        // A null result goes to login with the generic message.
                        Utils.showToast(SplashActivity.this, getString(R.string.msg_itSeems));
                        startLoginScreen();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(SplashActivity.this, getString(R.string.msg_itSeems));
                    startLoginScreen();
                }
            }
        });

        // Starts the request; all navigation after this happens in the callback above.
        mAuthTask.execute();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending callback and message, including the delayed
            // routing runnable.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Shared fallback for every failed auto-login branch; it resets the tour marker before opening
     * login.
     */
    private void startLoginScreen() {
        Pref.setValue(this, "isFromTour", false);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

}
