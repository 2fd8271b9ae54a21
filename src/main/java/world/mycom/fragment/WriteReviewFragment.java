/*
 * Shows a full-screen white dialog where the user rates a shop and enters a review title and
 * description, then posts them to a review endpoint. newInstance puts the source label and shop id
 * into arguments, and onCreate reads them back. onCreateView binds the views, records the rating
 * as an integer string, and themes the colours and buttons by the lowercased source. Submit checks
 * the title and then the description, checks connectivity, and sends a form with shop id, member
 * code, points, title and description plus the saved access token. The dialog closes only on a
 * "success" status.
 */
package world.mycom.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import okhttp3.FormBody;

import org.json.JSONObject;

import world.mycom.R;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class WriteReviewFragment extends DialogFragment {

    @BindView(R.id.rbProdcutReview)
    RatingBar mRbProdcutReview;
    @BindView(R.id.edtTitle)
    FancyEditText mEdtTitle;
    @BindView(R.id.edtDescription)
    FancyEditText mEdtDescription;
    @BindView(R.id.txtCancel)
    FancyTextview mTxtCancel;
    @BindView(R.id.txtSubmit)
    FancyTextview mTxtSubmit;
    @BindView(R.id.linParent)
    RelativeLayout mLinParent;
    /**
     * Call when system will create dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // This empty layout is only a placeholder content view. The layout returned by
        // onCreateView becomes the dialog's real content.
        RelativeLayout myview = new RelativeLayout(getActivity());
        myview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        // The platform requires window features to be requested before setContentView, so this
        // call has to stay above it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(myview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The window is sized to fill the screen in both directions, and the white background
        // replaces the default dialog frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, source stays "" so no theme case in initView matches, and shopId
        // stays 0.
        if (getArguments() != null) {
            source = getArguments().getString("fromWhich");
            // Lowercasing lets a label such as "Shop" match case "shop" in initView.
            source=source.toLowerCase();
            shopId = getArguments().getInt("shopID");
        }
    }

    Context context;
    /**
     * rating starts at "1", so that value is posted as points if the user never moves the bar.
     */
    String source = "", rating = "1";
    int shopId;

    public static WriteReviewFragment newInstance(String fromWhich, int shopId) {
        WriteReviewFragment fragment = new WriteReviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("fromWhich", fromWhich);
        bundle.putInt("shopID", shopId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_write_review, container, false);
        // Binding must happen before the rating listener and initView touch the fields, which are
        // null until then.
        ButterKnife.bind(this, rootView);

        context = getActivity();
        Pref.openPref(context);

        mRbProdcutReview.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A fractional rating is truncated, so 3.5 stars becomes "3".
                WriteReviewFragment.this.rating = String.valueOf((int) rating);
            }
        });

        initView();
        return rootView;
    }

    private void initView() {
        Utility.setRatingBarColor(mRbProdcutReview);

        // A source matching no case leaves the layout's own colours, status bar and button styles
        // unchanged.
        switch (source) {
            case "shop":
                mLinParent.setBackgroundColor(getResources().getColor(R.color.dash_store));
                mTxtCancel.setTextAppearance(context, R.style.Review_Cancel_shop);
                mTxtSubmit.setTextAppearance(context, R.style.Review_Submit_shop);
                Utils.setStatusBarColorFromFragment(getActivity(), R.color.dash_store);
                break;
            case "home":
                mLinParent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mTxtCancel.setTextAppearance(context, R.style.Review_Cancel_blue);
                mTxtSubmit.setTextAppearance(context, R.style.Review_Submit_blue);
                Utils.setStatusBarColorFromFragment(getActivity(),R.color.colorPrimary);
                break;
            case "food":
                Utils.setStatusBarColorFromFragment(getActivity(),R.color.food_toolbar);
                mLinParent.setBackgroundColor(getResources().getColor(R.color.food_toolbar));
                // Below API 23 only the two-argument, context-taking setTextAppearance exists. The
                // background drawable is the same in both branches.
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    mTxtSubmit.setTextAppearance(context, R.style.Review_Submit_Food);
                    mTxtSubmit.setBackground(context.getResources().getDrawable(R.drawable.food_submit));
                } else {
                    mTxtSubmit.setTextAppearance(R.style.Review_Submit_Food);
                    mTxtSubmit.setBackground(context.getResources().getDrawable(R.drawable.food_submit));
                }
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    mTxtCancel.setTextAppearance(context, R.style.Review_Food_Cancel);
                    mTxtCancel.setBackground(context.getResources().getDrawable(R.drawable.food_cancel));
                } else {
                    mTxtCancel.setTextAppearance(R.style.Review_Food_Cancel);
                    mTxtCancel.setBackground(context.getResources().getDrawable(R.drawable.food_cancel));
                }
                break;
            case "service":
                mLinParent.setBackgroundColor(getResources().getColor(R.color.service_toolbar));
                Utils.setStatusBarColorFromFragment(getActivity(),R.color.service_toolbar);
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    mTxtSubmit.setTextAppearance(context, R.style.Review_Submit_Service);
                    mTxtSubmit.setBackground(context.getResources().getDrawable(R.drawable.service_submit));
                }
                else {
                    mTxtSubmit.setTextAppearance(R.style.Review_Submit_Service);
                    mTxtSubmit.setBackground(context.getResources().getDrawable(R.drawable.service_submit));
                }
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    mTxtCancel.setTextAppearance(context, R.style.Review_Service_Cancel);
                    mTxtCancel.setBackground(context.getResources().getDrawable(R.drawable.service_cancel));
                } else {
                    mTxtCancel.setTextAppearance(R.style.Review_Service_Cancel);
                    mTxtCancel.setBackground(context.getResources().getDrawable(R.drawable.service_cancel));
                }
                break;
        }

    }

    /**
     * Both the back image and the cancel text just dismiss the dialog, and nothing is sent.
     */
    @OnClick({R.id.imgBack, R.id.txtCancel})
    public void onCancelBackClick(View v) {
        Utils.ButtonClickEffect(v);
        dismiss();
    }

    @OnClick(R.id.txtSubmit)
    public void onSubmitClick(View v) {
        Utils.ButtonClickEffect(v);

        // The trimmed title is checked before the description, so only the first failing field
        // gets a toast, and callApi runs only when both pass.
        if (!Utils.isNotNull(mEdtTitle.getText().toString().trim()))
            Utils.showToast(context, getResources().getString(R.string.Please_enter)
                    + getResources().getString(R.string.review_title));
        else if (!Utils.isNotNull(mEdtDescription.getText().toString().trim()))
            Utils.showToast(context, getResources().getString(R.string.Please_enter)
                    + getResources().getString(R.string.review_description));
        else
            callApi();
    }

    /**
     * This holds the latest request and is replaced on every submit that reaches the network.
     */
    private HttpFormRequest mAuthTask = null;

    private void callApi() {
        if (Utils.isOnline(getActivity())) {
            // The path's language segment comes from preferences and defaults to "en".
            String strUrl = "https://shop-api.example/" + Pref.getValue(getActivity(), PrefKey.KEY_LANGUAGE, "en") +
                    "/api/app/addreview";
            // The fields are built as strings, so a shopId of 42 is sent as "42". Title and
            // description are sent untrimmed, unlike the validation check.
            FormBody formBody = new FormBody.Builder()
                    .add("shopId", shopId + "")
                    .add("member_code", MySharedPreference.getSavedMemderCode(getActivity()))
                    .add("points", String.valueOf(rating))
                    .add("title", mEdtTitle.getText().toString())
                    .add("description", mEdtDescription.getText().toString())
                    .build();

            mAuthTask = new HttpFormRequest(getActivity(), strUrl,
                    MySharedPreference.getSavedAccesToken(getActivity()), formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    try {
                        // A null result gets a generic failure toast and leaves the dialog open so
                        // the user can resubmit.
                        if (result != null) {
                            JSONObject jsonObject = new JSONObject(result);
                            // Success needs both a "code" key and a status equal to "success",
                            // ignoring case. Any other reply shows the server message and keeps
                            // the dialog open. A reply missing "message" or "status" throws and
                            // falls to the generic toast below.
                            if (jsonObject.has("code")) {
                                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    Utils.showToast(context, jsonObject.getString("message"));
                                    WriteReviewFragment.this.dismiss();

                                } else {
                                    Utils.showToast(context, jsonObject.getString("message"));
                                }
                            } else {
                                Utils.showToast(context, jsonObject.getString("message"));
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
            // The request starts here, and its result comes back through asyncTaskComplted above.
            mAuthTask.execute(new Void[0]);
        } else {
            // When offline, nothing is sent and the entered text remains for another try.
            Utils.showToast(getActivity(), getString(R.string.msg_noInternet));
        }
    }

}
