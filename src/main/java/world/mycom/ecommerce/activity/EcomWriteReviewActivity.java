/*
 * Lets a signed-in user write and send either a product review or a seller review. onCreate reads
 * the launching screen name and ids from the intent extras, then picks toolbar colors and label
 * texts and attaches listeners that turn each of the three star ratings into a percentage string
 * kept in fields. A submit click checks for a saved access token, then sends the title, the text,
 * the ids and the three percentages as a form POST to one of two endpoints. A "success" status in
 * the JSON reply shows the server's message and closes the screen half a second later; any other
 * status only shows the message.
 */
package world.mycom.ecommerce.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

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

import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.model.RatingBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

public class EcomWriteReviewActivity extends BaseActivity {


    /*
    Class level global declarations
     */

    @BindView(R.id.textview_how_do_you_rate_this)
    FancyTextview textview_how_do_you_rate_this;

    /* Widget of Rating bar */
    @BindView(R.id.ratingBar_1)
    RatingBar ratingBar_1;

    @BindView(R.id.ratingBar_2)
    RatingBar ratingBar_2;

    @BindView(R.id.rating_bar_3)
    RatingBar ratingBar_3;

    /* Fancy textview widget */
    @BindView(R.id.txt_lable_1)
    FancyTextview fancyTextview_lable_1;
    @BindView(R.id.txt_lable_2)
    FancyTextview fancyTextview_lable_2;
    @BindView(R.id.txt_lable_3)
    FancyTextview fancyTextview_lable_3;


    @BindView(R.id.edt_title)
    FancyEditText edtTitle;
    @BindView(R.id.edt_thoughts)
    FancyEditText edt_thoughts;


    ArrayList<RatingBean> ratingBeans;

    @BindView(R.id.submit_review)
    FancyButton mSubmitReview;
    @BindView(R.id.cancel_review)
    FancyButton mCancelReview;

    /**
     * Holds the most recent request; each submit builds a new one and replaces it.
     */
    private HttpFormRequest mAuthTask;
    private HttpFormRequest mAuth;
    JSONObject reviewJson;

    /**
     * These defaults last only until onCreate overwrites them from the intent extras. The
     * launching intent must carry a "from" string, because onCreate dereferences it without a null
     * check.
     */
    String productId = "";
    String productName = "";
    String fromScreen = "Seller";

    /**
     * Read only when the screen was opened for seller reviews; vendorId is then sent as vendor_id
     * with the seller review.
     */
    String vendorId = "";
    String customerId = "";

    /**
     * Percentage strings for the three rating bars, sent as form values. They start at "0.0" and
     * change only when a bar reaches a whole star count from 1 to 5, as stars × 20; for example, 4
     * stars gives "80". The same three values go out under product keys or seller keys, depending
     * on the screen.
     */
    String ratingPercent1 = "0.0";
    String ratingPercent2 = "0.0";
    String ratingPercent3 = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // frame_container must already exist once super.onCreate has run. inflate with
        // attachToRoot true adds the review layout to it and returns the container, and
        // ButterKnife then searches that container for every bound view.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_ecom_write_review, contentFrameLayout, true));

        Bundle bundle = getIntent().getExtras();
        fromScreen = bundle.getString("from");

        // setup the toolbar to show back button
        if (fromScreen.equalsIgnoreCase("ReviewList")) {
            productId = bundle.getString("productId");
            productName = bundle.getString("productName");
            setToolbarWithBackArrowNotif(this.getResources().getString(R.string.write_a_review), false, R.color.colorPrimary);
            updateTab(R.id.tab_home, true, R.color.colorPrimary);
        } else if (fromScreen.equalsIgnoreCase(ReviewScreenEnum.PRODUCT_REVIEWS.getTitle())) {
            productId = bundle.getString("productId");
            productName = bundle.getString("productName");
            setToolbarWithBackArrowNotif(this.getResources().getString(R.string.write_a_review), false, R.color.colorPrimary);
            updateTab(R.id.tab_home, true, R.color.colorPrimary);
        }
        else if (fromScreen.equalsIgnoreCase(ReviewScreenEnum.VENDOR_REVIEWS.getTitle())) {
            // Seller reviews use the dash_product color for the toolbar, the submit button and the
            // tab instead of colorPrimary.
            customerId = bundle.getString("customer_id");
            vendorId = bundle.getString("vendor_id");
            setToolbarWithBackArrowNotif(this.getResources().getString(R.string.write_a_review), false, R.color.dash_product);
            mSubmitReview.setBackgroundColor(getResources().getColor(R.color.dash_product));
            updateTab(R.id.tab_home, true, R.color.dash_product);

        }

        // Must run after fromScreen is set, because it chooses the label texts from it.
        setupUIBasedOnScreenIndex();
        reviewJson = new JSONObject();
        ratingBeans = new ArrayList<>();
        // Each value is scaled to a percentage; 0 or any value in between is scaled the same way.
        ratingBar_1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingPercent1 = String.valueOf(Math.round(rating * 20));
                if (rating == 5) {

                    ratingPercent1 = "100";

                }
                if (rating == 4) {
                    ratingPercent1 = "80";
                }
                if (rating == 3) {
                    ratingPercent1 = "60";
                }
                if (rating == 2) {
                    ratingPercent1 = "40";
                }
                if (rating == 1) {
                    ratingPercent1 = "20";
                }
            }
        });

        ratingBar_2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingPercent2 = String.valueOf(Math.round(rating * 20));
                if (rating == 5) {
                    ratingPercent2 = "100";
                }
                if (rating == 4) {
                    ratingPercent2 = "80";

                }
                if (rating == 3) {
                    ratingPercent2 = "60";

                }
                if (rating == 2) {
                    ratingPercent2 = "40";
                }
                if (rating == 1) {
                    ratingPercent2 = "20";
                }
            }
        });

        ratingBar_3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingPercent3 = String.valueOf(Math.round(rating * 20));
                if (rating == 5) {
                    ratingPercent3 = "100";

                }
                if (rating == 4) {
                    ratingPercent3 = "80";

                }
                if (rating == 3) {
                    ratingPercent3 = "60";

                }
                if (rating == 2) {
                    ratingPercent3 = "40";

                }
                if (rating == 1) {
                    ratingPercent3 = "20";

                }
            }
        });

        Utility.setRatingBarColor(ratingBar_1);
        Utility.setRatingBarColor(ratingBar_2);
        Utility.setRatingBarColor(ratingBar_3);
    }

    private void setupUIBasedOnScreenIndex() {

        // Any fromScreen other than the two titles leaves the texts from the layout. The question
        // line joins the shared prompt with the word for product or seller and a trailing " ?".
        if (fromScreen.equals(ReviewScreenEnum.PRODUCT_REVIEWS.getTitle())) {
            textview_how_do_you_rate_this.setText(getResources().getString(R.string.how_do_you_rate_product_and_seller) + " " + getResources().getString(R.string.product) + " ?");
            fancyTextview_lable_1.setText(getResources().getString(R.string.product_as_expected));
            fancyTextview_lable_2.setText(getResources().getString(R.string.product_as_satisfaction));
            fancyTextview_lable_3.setText(getResources().getString(R.string.product_as_described));
        } else if (fromScreen.equals(ReviewScreenEnum.VENDOR_REVIEWS.getTitle())) {
            fancyTextview_lable_1.setText(getResources().getString(R.string.post_sales_good_service));
            fancyTextview_lable_2.setText(getResources().getString(R.string.pre_sales_good_service));
            fancyTextview_lable_3.setText(getResources().getString(R.string.delivery_service));
            textview_how_do_you_rate_this.setText(getResources().getString(R.string.how_do_you_rate_product_and_seller) + " " + getResources().getString(R.string.seller) + " ?");

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, after the per-screen toolbar setup in
        // onCreate, and applies the dash_product color again.
        setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);

    }

    @OnClick(R.id.cancel_review)
    public void onCancelClick(View v) {
        finish();
    }

    @OnClick(R.id.submit_review)
    public void onSubmitClick(View view) {

        Utils.ButtonClickEffect(view);

        // Both requests send this token as the token field; without one, only the login prompt
        // appears and no request is made.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            if (fromScreen.equals(ReviewScreenEnum.PRODUCT_REVIEWS.getTitle()) || fromScreen.equalsIgnoreCase("ReviewList")) {
                callAPIForAddReviewProduct();
            } else if (fromScreen.equals(ReviewScreenEnum.VENDOR_REVIEWS.getTitle())) {
                callAPIForAddReviewVendor();
            }

        } else {
            Utility.showAlertDialogForLogin(EcomWriteReviewActivity.this, getString(R.string.alert_login));
        }

    }

    /**
     * Empty review text or title puts an error on the field and stops there. Otherwise, when the device is
     * online, the form sends the product id, the saved store code (the English store code when
     * none is saved) and the three percentages as product_as_expected, product_satisfaction and
     * product_as_described.
     */
    public void callAPIForAddReviewProduct() {

        String reviewText = edt_thoughts.getText().toString();
        String title = edtTitle.getText().toString();

        if (!Utils.isNotNull(reviewText)) {
            edt_thoughts.setError(getResources().getString(R.string.empty));

        } else {
            if (title.length() == 0) {
                edtTitle.setError(getResources().getString(R.string.empty));
                return;
            }
            // When offline, only a toast is shown; nothing is kept to send later.
            if (Utils.isOnline(this)) {


                FormBody parameters = new FormBody.Builder()
                        .add("title", title)
                        .add("detail", reviewText)
                        .add("prodID", productId)
                        .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                        .add("is_api", "1")
                        .add("product_as_expected", ratingPercent1)
                        .add("product_satisfaction", ratingPercent2)
                        .add("product_as_described", ratingPercent3)
                        .add("token", MySharedPreference.getSavedAccesToken(EcomWriteReviewActivity.this))

                        .build();


                final String url = "https://store.example/mobiconnectreview/index/addReview";

                // The listener receives the raw response string. A reply that is missing, not JSON,
                // or lacks status or message shows the generic error toast, and the screen stays
                // open.
                mAuthTask = new HttpFormRequest(EcomWriteReviewActivity.this, url, "", parameters, true,
                        new HttpFormRequest.AsyncTaskCompleteListener() {
                            @Override
                            public void asyncTaskComplted(String result) {
                                Log.d("System out", "respsonse:" + result);

                                try {
                                    JSONObject resultObject = new JSONObject(result);
                                    if (resultObject.getString("status").equalsIgnoreCase("success")) {
                                        Utils.showToast(EcomWriteReviewActivity.this, resultObject.getString("message"));

                                        // The 500 ms delay lets the toast appear before the
                                        // activity closes; overridePendingTransition is called
                                        // right after finish so that it sets the exit animation.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                                overridePendingTransition(R.anim.pull_in_left,
                                                        R.anim.push_out_right);
                                            }
                                        }, 500);

                                    } else {
                                        Utils.showToast(EcomWriteReviewActivity.this, resultObject.getString("message"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utils.showToast(EcomWriteReviewActivity.this, getString(R.string.msg_itSeems));
                                }
                            }
                        });
                // execute starts the request, and the listener above receives its result.
                mAuthTask.execute(new Void[0]);

            } else {
                Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
            }
        }
    }


    /**
     * Follows the same flow as the product review, but for a seller. The title goes as subject,
     * the text as review, and the three percentages as post_sales_good_service,
     * pre_sales_good_service and delivery_service, together with vendorId. No store code or is_api
     * flag is sent.
     */
    public void callAPIForAddReviewVendor() {
        String reviewText = edt_thoughts.getText().toString();
        String title = edtTitle.getText().toString();

        if (!Utils.isNotNull(reviewText)) {
            edt_thoughts.setError(getResources().getString(R.string.empty));

        } else {
            if (title.length() == 0) {
                edtTitle.setError(getResources().getString(R.string.empty));
                return;
            }
            if (Utils.isOnline(this)) {

                FormBody parameters = new FormBody.Builder()
                        .add("subject", title)
                        .add("post_sales_good_service", ratingPercent1)
                        .add("pre_sales_good_service", ratingPercent2)
                        .add("delivery_service", ratingPercent3)
                        .add("review", reviewText)
                        .add("vendor_id", vendorId)
                        .add("token", MySharedPreference.getSavedAccesToken(EcomWriteReviewActivity.this))

                        .build();


                final String url = "https://store.example/vreviewapi/index/addReview".trim();

                mAuthTask = new HttpFormRequest(EcomWriteReviewActivity.this, url, "", parameters, true,
                        new HttpFormRequest.AsyncTaskCompleteListener() {
                            @Override
                            public void asyncTaskComplted(String result) {
                                Log.d("System out", "respsonse:" + result);

                                try {
                                    // As in the product request, a reply without JSON status or
                                    // message shows the generic error toast, and the screen stays
                                    // open.
                                    JSONObject resultObject = new JSONObject(result);
                                    if (resultObject.getString("status").equalsIgnoreCase("success")) {
                                        Utils.showToast(EcomWriteReviewActivity.this, resultObject.getString("message"));

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                                overridePendingTransition(R.anim.pull_in_left,
                                                        R.anim.push_out_right);
                                            }
                                        }, 500);

                                    } else {
                                        Utils.showToast(EcomWriteReviewActivity.this, resultObject.getString("message"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utils.showToast(EcomWriteReviewActivity.this, getString(R.string.msg_itSeems));
                                }
                            }
                        });
                mAuthTask.execute(new Void[0]);

            } else {
                Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
            }
        }
    }


}
