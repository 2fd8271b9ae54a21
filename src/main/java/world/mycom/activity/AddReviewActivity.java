/*
 * Shows a form for writing a review, either of a product or of a seller, and posts it to one of
 * two endpoints. onCreate reads the intent's "from" extra to pick the mode, then fetches the list
 * of rating options and inflates one star bar per option into dynamic_layout_linear. onSubmitClick
 * checks the three text fields, turns each dynamic star bar into a numeric option value, and sends
 * those values with the text as a form post. The fixed price, value and quality bars only feed
 * reviewRatingCodes through their listeners. On success the activity shows the server's message
 * and closes itself after a short delay.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.model.RatingBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

public class AddReviewActivity extends BaseActivity {

    @BindView(R.id.reviewed_prod)
    FancyTextview mReviewedProd;

    @BindView(R.id.price_rating)
    RatingBar mPriceRating;

    @BindView(R.id.value_ratings)
    RatingBar mValueRatings;

    @BindView(R.id.quantity_review)
    RatingBar mQuantityReview;

    @BindView(R.id.thoughts)
    FancyEditText mThoughts;
    @BindView(R.id.summary)
    FancyEditText mSummary;

    @BindView(R.id.nickname)
    FancyEditText mNickname;

    @BindView(R.id.submit_review)
    FancyButton mSubmitReview;

    @BindView(R.id.dynamic_layout_linear)
    LinearLayout dynamic_layout_linear;

    @BindView(R.id.relParent)
    RelativeLayout relParent;

    /**
     * One OkHttp client per activity instance, created when the activity is constructed.
     */
    OkHttpClient httpClient = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity's onCreate has to run first, because it sets up the frame_container
        // that this screen's layout is inflated into.
        super.onCreate(savedInstanceState);
        ViewGroup frameContainer = (ViewGroup) findViewById(R.id.frame_container);
        // Passing true attaches the inflated layout to frameContainer; binding against that view
        // tree fills the @BindView fields before any of them are used below.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_add_review, frameContainer, true));

        from = getIntent().getStringExtra("from");
        // A "from" of ReviewList, in any letter case, means a product review, which needs the
        // product id and name. Any other value takes the seller path, which reads the customer and
        // vendor ids instead and uses the dash_product colour for the toolbar, the submit button
        // and the tab.
        if (from.equalsIgnoreCase("ReviewList")) {
            productId = getIntent().getStringExtra("productId");
            productName = getIntent().getStringExtra("productName");
            setToolbarWithBackArrowNotif(getResources().getString(R.string.write_a_review), false, R.color.colorPrimary);
            updateTab(R.id.tab_home, true, R.color.colorPrimary);
        } else {
            customerId = getIntent().getStringExtra("customer_id");
            vendorId = getIntent().getStringExtra("vendor_id");
            setToolbarWithBackArrowNotif(getResources().getString(R.string.write_a_review), false, R.color.dash_product);
            mSubmitReview.setBackgroundColor(getResources().getColor(R.color.dash_product));
            updateTab(R.id.tab_home, true, R.color.dash_product);
        }
        // Both collections are created before the rating-option request starts, because its
        // callback adds to ratingBeans.
        reviewJson = new JSONObject();
        ratingBeans = new ArrayList<>();
        callGetRatingOption();


        // Only whole star counts from 1 to 5 change price_review and priceRatingCode, to codes 11
        // to 15. A zero or half-star value leaves the previous code as it is, and the fromUser
        // flag is ignored, so programmatic changes count too.
        mPriceRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 5.0f) {
                    price_review = String.valueOf(rating);
                    priceRatingCode = "15";
                }
                if (rating == 4.0f) {
                    price_review = String.valueOf(rating);
                    priceRatingCode = "14";
                }
                if (rating == 3.0f) {
                    price_review = String.valueOf(rating);
                    priceRatingCode = "13";
                }
                if (rating == 2.0f) {
                    price_review = String.valueOf(rating);
                    priceRatingCode = "12";
                }
                if (rating == 1.0f) {
                    price_review = String.valueOf(rating);
                    priceRatingCode = "11";
                }
            }
        });

        // Same mapping as the price bar, shifted down: 5 stars gives code "10" and 1 star gives
        // "6", so value codes run 6 to 10.
        mValueRatings.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                if (rating == 5.0f) {
                    value_review = String.valueOf(rating);
                    valueRatingCode = "10";
                }
                if (rating == 4.0f) {
                    value_review = String.valueOf(rating);
                    valueRatingCode = "9";
                }
                if (rating == 3.0f) {
                    value_review = String.valueOf(rating);
                    valueRatingCode = "8";
                }
                if (rating == 2.0f) {
                    value_review = String.valueOf(rating);
                    valueRatingCode = "7";
                }
                if (rating == 1.0f) {
                    value_review = String.valueOf(rating);
                    valueRatingCode = "6";
                }
            }
        });

        // Quality codes equal the star count, 1 to 5, so the three fixed bars cover codes 1 to 15
        // without overlap.
        mQuantityReview.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                if (rating == 5.0f) {
                    quality_review = String.valueOf(rating);
                    qualityRatingCode = "5";
                }
                if (rating == 4.0f) {
                    quality_review = String.valueOf(rating);
                    qualityRatingCode = "4";
                }
                if (rating == 3.0f) {
                    quality_review = String.valueOf(rating);
                    qualityRatingCode = "3";
                }
                if (rating == 2.0f) {
                    quality_review = String.valueOf(rating);
                    qualityRatingCode = "2";
                }
                if (rating == 1.0f) {
                    quality_review = String.valueOf(rating);
                    qualityRatingCode = "1";
                }
            }
        });

        // Colours all three fixed bars; bars added later for each rating option get the same
        // treatment as they are inflated.
        Utility.setRatingBarColor(mPriceRating);
        Utility.setRatingBarColor(mQuantityReview);
        Utility.setRatingBarColor(mValueRatings);

        // Tapping anywhere in the root layout outside an input hides the soft keyboard.
        Utils.setupOutSideTouchHideKeyboard(relParent, AddReviewActivity.this);
    }

    private String price_review;

    private String value_review;

    private String quality_review;

    JSONObject reviewJson;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Filled from the rating-option response; each entry becomes one inflated row in
     * dynamic_layout_linear, in the same order.
     */
    ArrayList<RatingBean> ratingBeans;


    /**
     * Without a connection this only shows the no-internet toast, so no rating rows are built and
     * a later submit sends empty option values.
     */
    private void callGetRatingOption() {
        if (Utils.isOnline(this)) {
            // No body is sent; the response is expected to hold data.rating-option, an array of
            // objects with rating-code and rating-id strings.
            mAuth = new HttpFormRequest(this, "http://shop.example/mobiconnectreview/index/getRatingOption", "", null, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    try {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = dataObject.getJSONArray("rating-option");
                                // The beans are parsed first, then the views are built from them.
                                // A missing key throws a JSONException, which ends the parse and
                                // shows the generic error toast, keeping any rows already added.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        RatingBean bean = new RatingBean();
                                        bean.setRating_code(jsonObject.getString("rating-code"));
                                        bean.setRating_id(jsonObject.getString("rating-id"));
                                        ratingBeans.add(bean);
                                    }
                                    if (ratingBeans.size() > 0) {
                                        for (int i = 0; i < ratingBeans.size(); i++) {
                                            RatingBean bean = ratingBeans.get(i);
                                            // Each row is inflated from dynamic_review.
                                            // onSubmitClick later reads it back by child position,
                                            // so the layout has to keep the name text, star bar
                                            // and id text at indexes 0, 1 and 2 inside its first
                                            // child.
                                            View view = View.inflate(AddReviewActivity.this, R.layout.dynamic_review, null);
                                            TextView ratingName = (TextView) view.findViewById(R.id.dynamci_rating_code);
                                            TextView ratingId = (TextView) view.findViewById(R.id.rating_id);
                                            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_dynamic);
                                            Utility.setRatingBarColor(ratingBar);
                                            // The rating id is written into a view as text so that
                                            // submit can rebuild the option value from what is on
                                            // screen, without looking up ratingBeans.
                                            ratingId.setText(bean.getRating_id());
                                            ratingName.setText(bean.getRating_code());
                                            // The listener does nothing; the star value is read
                                            // straight from the bar at submit time.
                                            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                                                }
                                            });

                                            // Rows are appended, so their order in the layout
                                            // matches the order of the rating-option array.
                                            dynamic_layout_linear.addView(view);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed payload and a null response both end in the same
                                // generic toast; the outer catch handles any other runtime failure
                                // the same way.
                                e.printStackTrace();
                                Utils.showToast(AddReviewActivity.this, AddReviewActivity.this.getString(R.string.msg_itSeems));
                            }
                        } else {
                            Utils.showToast(AddReviewActivity.this, AddReviewActivity.this.getString(R.string.msg_itSeems));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(AddReviewActivity.this, AddReviewActivity.this.getString(R.string.msg_itSeems));
                    }
                }
            });
            // The request runs asynchronously, so onCreate goes on to attach listeners before any
            // rating rows exist.
            mAuth.execute();
        } else {
            Utils.showToast(AddReviewActivity.this, AddReviewActivity.this.getResources().getString(R.string.msg_noInternet));
        }
    }

    /**
     * Built on each submit from the three fixed bars, e.g. five stars on all three gives
     * "3-15@2-10@1-5"; a bar never rated to a whole value contributes "null".
     */
    String reviewRatingCodes;


    /**
     * Set only by the rating bar listeners, so each stays null until its bar gets a whole star
     * value.
     */
    String priceRatingCode, qualityRatingCode, valueRatingCode;
    String productId = "", productName = "";
    /**
     * Overwritten in onCreate from the intent extra.
     */
    String from = "Seller";
    String vendorId = "";
    String customerId = "";
    /**
     * These hold the computed option values sent as the quality, price and value form fields; they
     * stay empty when no matching row exists.
     */
    String priceValue = "";
    String qualityValue = "";
    String valueValue = "";

    private HttpFormRequest mAuth, mAuthTask;

    /**
     * Runs when the submit button is tapped, whether it is wired by this annotation or by the
     * generated binder.
     */
    @OnClick(2131755233)
    public void onSubmitClick(View view) {
        Utils.ButtonClickEffect(view);
        String thoughts = mThoughts.getText().toString();
        String summary = mSummary.getText().toString();
        String nickname = mNickname.getText().toString();

        // Checks stop at the first empty field, so only one error is shown per tap, in the order
        // thoughts, summary, nickname. The summary and nickname checks only test for zero length,
        // so a value of spaces passes them.
        if (!Utils.isNotNull(thoughts)) {
            mThoughts.setError(getResources().getString(R.string.empty));
            return;
        } else if (summary.length() == 0) {
            mSummary.setError(getResources().getString(R.string.empty));
            return;
        } else if (nickname.length() == 0) {
            mNickname.setError(getResources().getString(R.string.empty));
            return;
        }

        // Walks every dynamic rating row. It assumes the row's root is a LinearLayout whose first
        // child is a LinearLayout holding the name, star bar and id views.
        for (int i = 0; i < dynamic_layout_linear.getChildCount(); i++) {
            LinearLayout mail = (LinearLayout) dynamic_layout_linear.getChildAt(i);
            LinearLayout ll = (LinearLayout) mail.getChildAt(0);
            RatingBar ratingBar = (RatingBar) ll.getChildAt(1);
            TextView ratingId = (TextView) ll.getChildAt(2);
            String id = ratingId.getText().toString();
            // The cast truncates, so 3.5 stars counts as 3, and an unrated bar gives 0.
            int ratingValue = (int) ratingBar.getRating();
            // option value: five options per rating id, offset by the star count
            int value = ((Integer.parseInt(id) - 1) * (5)) + ratingValue;
            TextView tv = (TextView) ll.getChildAt(0);
            String ratingname = tv.getText().toString().trim();

            // Rows are sorted by their displayed name, ignoring case and surrounding spaces. Any
            // name other than price or value is treated as quality, so if several rows fall into
            // that case, the last one wins.
            if (ratingname.equalsIgnoreCase("price")) {
                priceValue = String.valueOf(value);
            } else if (ratingname.equalsIgnoreCase("value")) {
                valueValue = String.valueOf(value);
            } else {
                qualityValue = String.valueOf(value);
            }


            try {

                // Keyed by rating id, so a repeated id overwrites the earlier entry; this JSON is
                // not added to the form.
                reviewJson.put(ratingId.getText().toString(), String.valueOf(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Ids 3, 2 and 1 are paired with the price, value and quality codes from the fixed bars.
        reviewRatingCodes = "3-" + priceRatingCode + "@2-" + valueRatingCode + "@1-" + qualityRatingCode;


        if (Utils.isOnline(this)) {
            FormBody.Builder formBuilder;

            String url;

            // The two modes post the same three option values but use different field names for
            // the text. Only the product path sends member_code, prodID and is_api, and only the
            // seller path sends vendor_id and customer_id. Both read store_code from preferences
            // and fall back to the English store code.
            if (from.equalsIgnoreCase("ReviewList")) {
                formBuilder = new FormBody.Builder()
                        .add("quality", qualityValue)
                        .add("price", priceValue)
                        .add("value", valueValue)
                        .add("nickname", nickname)
                        .add("title", summary)
                        .add("detail", thoughts)
                        .add("member_code", MySharedPreference.getSavedMemderCode(this))
                        .add("prodID", productId)
                        .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                        .add("is_api", "1");

                url = "https://shop.example/mobiconnectreview/index/addReview";
            } else {
                formBuilder = new FormBody.Builder()
                        .add("quality", qualityValue)
                        .add("price", priceValue)
                        .add("value", valueValue)
                        .add("customer_name", nickname)
                        .add("subject", summary)
                        .add("review", thoughts)
                        .add("vendor_id", vendorId)
                        .add("customer_id", customerId)
                        .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()));
                url = "https://shop.example/vreviewapi/index/addReview";
            }

            // The task is kept in mAuthTask; each tap that passes validation starts a new request.
            mAuthTask = new HttpFormRequest(this, url, "", formBuilder.build(), true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {

                    Log.d("System dialog_slide_out", "respsonse:" + response);
                    try {
                        // A null or non-JSON response, or a missing data or status key, ends in
                        // the catch below and shows the generic toast.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        // The status is compared without regard to case; any other status shows
                        // the server's message and leaves the form open for another try.
                        if (dataObject.getString("status").equalsIgnoreCase("success")) {
                            Utils.showToast(AddReviewActivity.this, dataObject.getString("message"));
                            // The two-second delay lets the success toast be read before the
                            // activity finishes with a slide-out animation.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                }
                            }, 2000);
                        } else {
                            Utils.showToast(AddReviewActivity.this, dataObject.getString("message"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(AddReviewActivity.this, AddReviewActivity.this.getString(R.string.msg_itSeems));
                    }

                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(AddReviewActivity.this, getResources().getString(R.string.msg_noInternet));

        }
    }
}
