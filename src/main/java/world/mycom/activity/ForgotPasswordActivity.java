/*
 * Handles the password-recovery screen: the user enters an email and the screen asks the server to
 * start recovery. onRecoverClick checks that the trimmed email is not empty and that the device is
 * online, then posts the email as a form to the forgot-password URL. Its callback reads
 * data.customer[0] from the reply, shows that entry's message, and closes the screen only when the
 * status is success. The back arrow, the system back key and the cancel icon all close the screen
 * with the same slide-down animation.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Utils;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.constants.URLConstants;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imgBack;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.edtEmail)
    FancyEditText mEditText;
    /**
     * Holds the request that is running. The completion callback sets it back to null.
     */
    private HttpFormRequest mAuthTask;
    @BindView(R.id.cancel_fp)
    ImageView mCancelFp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView, because the views are looked up in the content
        // that call installs.
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.blue_statusbar);
        imgBack.setVisibility(View.VISIBLE);

        /**
         * Condition for hide keyboard when outside of edit text and button click.
         */
        Utils.setupOutSideTouchHideKeyboard(linParent, this);
        // Keeps the soft keyboard hidden when the screen opens, even though the email field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    @OnClick(R.id.btnRecover)
    public void onRecoverClick(View view) {
        Utils.ButtonClickEffect(view);

        // The text is trimmed before the check, so input such as "   " becomes "" and shows the
        // error on the field without sending any request.
        if (!Utils.isNotNull(mEditText.getText().toString().trim())) {
            mEditText.setError(getResources().getString(R.string.empty));
        } else if (Utils.isOnline(ForgotPasswordActivity.this)) {
            // The same trimmed value that passed the check is sent under the form key "email".
            FormBody requestBody = new FormBody.Builder().add("email", mEditText.getText().toString().trim()).build();
            mAuthTask = new HttpFormRequest(ForgotPasswordActivity.this, URLConstants.forgotPasswordUrl, "", requestBody,
                    true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    mAuthTask = null;
                    try {

                        // A null result is treated as a failed call and gets the generic message,
                        // not a parse attempt.
                        if (result != null) {

                            JSONObject rootObj = new JSONObject(result);

                            // The reply must contain data.customer as an array with at least one
                            // object holding status and message. A missing key or an empty array
                            // throws, and the catch below turns that into the generic message.
                            JSONObject dataObj = rootObj.getJSONObject("data");
                            JSONArray custArray = dataObj.getJSONArray("customer");

                            JSONObject custObj = custArray.getJSONObject(0);

                            // The comparison ignores case, so "Success" or "SUCCESS" also closes
                            // the screen. Any other status keeps the screen open and shows the
                            // server's message.
                            if (custObj.getString("status").equalsIgnoreCase("success")) {
                                Utils.showToast(ForgotPasswordActivity.this, custObj.getString("message"));
                                finish();
                                // A successful recovery leaves with pull-in/push-out animations.
                                // The other three exits use the slide-down pair instead.
                                overridePendingTransition(R.anim.pull_in_left,
                                        R.anim.push_out_right);
                            } else {
                                Utils.showToast(ForgotPasswordActivity.this, custObj.getString("message"));
                            }
                        } else {
                            Utils.showToast(ForgotPasswordActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ForgotPasswordActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(ForgotPasswordActivity.this, getString(R.string.msg_noInternet));
        }
    }

    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    /**
     * Overrides the default back handling so the system back key uses the same slide-down exit as
     * the back arrow and the cancel icon.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @OnClick(R.id.cancel_fp)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
