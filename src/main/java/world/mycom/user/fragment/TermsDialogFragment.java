/*
 * Shows the terms text in a full-screen white dialog and records whether the user accepts them.
 * onCreateDialog builds an untitled dialog the size of the window. onCreateView inflates and binds
 * the layout, restores the saved choice into the first radio button and, 50 ms later, requests the
 * terms for the saved language; updateWeb then loads the HTML of a successful reply into the web
 * view. The two radio buttons act as accept and decline: each change restyles both and writes the
 * preference termsAccepted. onCencelClick copies that value into the host's viewCheck when the
 * host is a GuestActivity, then closes the dialog.
 */
package world.mycom.user.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.user.activity.GuestActivity;
import world.mycom.util.PrefKey;

public class TermsDialogFragment extends DialogFragment {

    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.webView_terms)
    WebView mWebView;
    @BindView(R.id.viewCheck)
    RadioButton viewCheck;
    @BindView(R.id.viewCheck2)
    RadioButton viewCheck2;

    Context activity;
    /**
     * Refers to the request while it runs; the completion callback sets it back to null.
     */
    private HttpFormRequest mAuthTask;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    String extraText1="", extraText2="", extraText3="";

    public TermsDialogFragment() {
    }

    /**
     * Takes no arguments; the dialog fetches everything it shows by itself.
     */
    public static TermsDialogFragment newInstance() {
        TermsDialogFragment frag = new TermsDialogFragment();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Empty placeholder content. DialogFragment puts the view returned by onCreateView into
        // the dialog in its place.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        // A white background and MATCH_PARENT width and height make the dialog cover the whole
        // window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against a throwaway LinearLayout with attachToRoot false, so the root's layout
        // attributes are resolved but the view is not attached to that layout.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_terms, new LinearLayout(getActivity()), false);
        ButterKnife.bind(this, rootView);

        // Set here for the listeners below and for the delayed request, which all use it as their
        // Context.
        activity = getActivity();

        // Posted to the main thread 50 ms later, so the request starts only after onCreateView has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callApiTerms();
            }
        }, 50L);

        // Only the first button is restored. Because its listener is attached afterwards, this
        // call restyles nothing and writes nothing back.
        viewCheck.setChecked(Pref.getValue(activity, "termsAccepted", false));

        // Checking the first button stores true and unchecking it stores false. Both branches
        // restyle the pair so that one shows check_24 and the other uncheck_24.
        viewCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewCheck.setButtonDrawable(R.drawable.check_24);
                    viewCheck2.setButtonDrawable(R.drawable.uncheck_24);
                    viewCheck.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_true));
                    viewCheck2.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_flase));
                    viewCheck.setTextColor(getResources().getColor(R.color.check_true));
                    viewCheck2.setTextColor(getResources().getColor(R.color.check_flase));
                    Pref.setValue(activity, "termsAccepted", true);
                } else {
                    Pref.setValue(activity, "termsAccepted", false);
                    viewCheck.setButtonDrawable(R.drawable.uncheck_24);
                    viewCheck2.setButtonDrawable(R.drawable.check_24);
                    viewCheck.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_flase));
                    viewCheck2.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_true));
                    viewCheck.setTextColor(getResources().getColor(R.color.check_flase));
                    viewCheck2.setTextColor(getResources().getColor(R.color.check_true));

                }
            }
        });

        // The mirror of the first listener: checking the second button stores false and unchecking
        // it stores true, with the same paired restyling.
        viewCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewCheck2.setButtonDrawable(R.drawable.check_24);
                    viewCheck.setButtonDrawable(R.drawable.uncheck_24);
                    viewCheck.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_flase));
                    viewCheck2.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_true));
                    viewCheck.setTextColor(getResources().getColor(R.color.check_flase));
                    viewCheck2.setTextColor(getResources().getColor(R.color.check_true));
                    Pref.setValue(activity, "termsAccepted", false);
                } else {
                    viewCheck2.setButtonDrawable(R.drawable.uncheck_24);
                    viewCheck.setButtonDrawable(R.drawable.check_24);
                    viewCheck.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_true));
                    viewCheck2.setButtonTintList(ContextCompat.getColorStateList(activity, R.color.check_flase));
                    viewCheck.setTextColor(getResources().getColor(R.color.check_true));
                    viewCheck2.setTextColor(getResources().getColor(R.color.check_flase));
                    Pref.setValue(activity, "termsAccepted", true);
                }
            }
        });

        return rootView;
    }

    public void callApiTerms() {
        // When offline no request is made; a toast is shown and the web view stays empty.
        if (Utils.isOnline(activity)) {
            // The saved language code, en by default, replaces %s; for example fr gives a path of
            // /fr/api/app/terms.
            String url = "https://app.example/%s/api/app/terms".replace("%s", Pref.getValue(activity, PrefKey.KEY_LANGUAGE, "en"));

            mAuthTask = new HttpFormRequest(activity, url,    "", null, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    // Cleared first, so the field only ever refers to a request that is still
                    // running.
                    mAuthTask = null;

                    try {
                        if (result != null) {
                            try {
                                String msg = "";
                                String status = "";
                                String terms = "";
                                JSONObject res = new JSONObject(result);
                                // getString throws JSONException if status or message is missing,
                                // which skips updateWeb and only logs the error.
                                status = res.getString("status");
                                msg = res.getString("message");
                                // For any other status, terms stays empty and updateWeb loads an
                                // empty page.
                                if (status.equals("success")) {
                                    terms = res.optString("data");
                                }

                                updateWeb(terms);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Utils.showToast(activity, activity.getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(activity, activity.getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(activity, getString(R.string.msg_noInternet));
        }

    }

    public void updateWeb(String extra) {
        // The terms come as an HTML string in "data" and are shown without a base URL; "#" and "%"
        // in the text are shown as they are, not read as URL escapes.
        mWebView.loadDataWithBaseURL(null, extra, "text/html", "UTF-8", null);
        // Transparent so the dialog's white window background shows behind the page.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
    }

    @OnClick(R.id.cancel)
    public void onCencelClick(View view) {
        Utils.setRippleEffect(activity, view);
        // The saved choice is copied into the host's viewCheck only when the host is a
        // GuestActivity.
        if (getActivity() instanceof GuestActivity)
            ((GuestActivity) getActivity()).viewCheck.setChecked(Pref.getValue(activity, "termsAccepted", false));
        // Dismissal is posted 10 ms later, after the ripple effect above has been started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();

            }
        }, 10);
    }


    @Override

    public void onDestroy(){

        super.onDestroy();

        // Releases the web view's resources when the fragment is destroyed.
        mWebView.destroy();

    }

}
