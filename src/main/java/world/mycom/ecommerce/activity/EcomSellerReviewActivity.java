/*
 * Shows a vendor's reviews. onCreate inflates and binds the layout, reads the vendor id from the
 * intent and sets up the list, and then callApi posts the page and vendor id to the review
 * endpoint. The response goes to applyData, which fills the vendor details, the three service
 * ratings and the shared reviews list. setAdapter then pushes those fields into the views, so the
 * fields carry state from the network callback to the UI step. The write-review image opens a
 * review form for the same vendor.
 */
package world.mycom.ecommerce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.ecommerce.adapters.EcomReviewAdapter;
import world.mycom.ecommerce.model.ProductListBean;
import world.mycom.model.ReviewModel;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.Utility;

/**
 * This class handles Seller Review screen behavior.
 */
public class EcomSellerReviewActivity extends BaseActivity implements EcomReviewAdapter.OnItemClickListener {

    @BindView(R.id.rv_review_listing)
    RecyclerView mRecyclerview;

    @BindView(R.id.txt_seller_review_vendor_name)
    FancyTextview txt_seller_review_vendor_name;

    @BindView(R.id.txt_seller_review_vendor_address)
    FancyTextview txt_seller_review_vendor_address;

    @BindView(R.id.txt_seller_review_review_counter)
    FancyTextview txt_seller_review_review_counter;

    @BindView(R.id.txt_seller_review_avg_rating)
    FancyTextview txt_seller_review_avg_rating;

    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;

    @BindView(R.id.ratingBar_post_sales_good_service)
    RatingBar ratingBar_post_sales_good_service;

    @BindView(R.id.ratingBar_pre_sales_good_service)
    RatingBar ratingBar_pre_sales_good_service;

    @BindView(R.id.ratingBar_delivery_service)
    RatingBar ratingBar_delivery_service;

    @BindView(R.id.img_banner_shop_detail)
    ImageView imageView_cover;

    OkHttpClient httpClient = new OkHttpClient();
    private LinearLayoutManager mLinearLayoutManager;
    private EcomReviewAdapter mAdapter;
    /**
     * applyData appends reviews to this list and nothing in this class clears it, so the adapter
     * sees every review fetched so far.
     */
    ArrayList<ReviewModel.Productreview> reviews = new ArrayList<>();

    private HttpFormRequest mAuth;
    /**
     * This stays null when the activity starts without extras or without a vendor_id extra, and it
     * is still sent as is.
     */
    String vendorId = null;
    private ArrayList<ProductListBean> mProductList;


    int page = 1;
    /**
     * The scroll listener refreshes these three values on every scroll.
     */
    int visibleItemCount;
    int firstVisibleItemPosition;
    int totalItemCount;
    private boolean loading = true;

    /**
     * These defaults last only when the response has no status key; otherwise optString overwrites
     * them, with an empty string for any absent key.
     */
    String vendorName = "";
    String vendorAddress = "";
    String reviewCount = "0";
    String averageRating = "0";
    String coverUrl = "";
    /**
     * After applyData these hold star values, so a percentage of 100 becomes 5.
     */
    float postSalesRating = 0f;
    float deliveryRating = 0f;
    float preSalesRating = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container);
        // The screen's layout is attached inside frame_container, and binding runs against this
        // inflated view, so every bound id must exist in activity_seller_review.
        View child = getLayoutInflater().inflate(R.layout.activity_seller_review, contentFrameLayout, true);
        // inject views from layout
        ButterKnife.bind(this, child);
        //get intent data
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vendorId = bundle.getString("vendor_id");
        }

        // The list is configured before callApi because the scroll listener added later reads
        // mLinearLayoutManager.
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        //call review API
        callApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
    }

    /**
     * When offline, the request is skipped and only a toast is shown, so the views keep their
     * layout defaults.
     */
    private void callApi() {
        if (Utils.isOnline(this)) {
            FormBody formBody = new FormBody.Builder()
                    .add("page", String.valueOf(page))
                    .add("vendor_id", vendorId)
                    .build();
            // Any exception that applyData lets through, beyond its own JSONException catch, ends
            // in the same generic error toast.
            mAuth = new HttpFormRequest(this, "http://shop.example/vreviewapi/index/getVendorReview", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    try {
                        applyData(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(EcomSellerReviewActivity.this, getResources().getString(R.string.msg_itSeems));
                    }
                }
            });
            // execute only starts the request and the callback arrives later, so nothing here can
            // rely on parsed data.
            mAuth.execute();
        } else {
            Utils.showToast(this,getResources().getString(R.string.msg_noInternet));
        }
    }

    /**
     * Parses the response into fields and then calls setAdapter. A JSONException skips setAdapter
     * and shows only the error toast.
     */
    private void applyData(String response) {
        try {
            JSONObject jsObj = new JSONObject(response);
            // Without a status key nothing is read and nothing is scaled, and setAdapter shows the
            // current field values.
            if (jsObj.has("status")) {
                if (jsObj.getString("status").equals("success")) {
                    // getJSONArray throws when data is missing or is not an array, and that skips
                    // setAdapter.
                    JSONArray jsonArray = jsObj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ReviewModel.Productreview productreview = new ReviewModel.Productreview();
                        productreview.setPosted_on(jsonObject.optString("posted_on"));
                        productreview.setReviewed_rate(jsonObject.optString("v_review"));
                        productreview.setReview_by(jsonObject.optString("review-by"));
                        productreview.setReview_title(jsonObject.optString("review-title"));
                        productreview.setReview_description(jsonObject.optString("review-description"));
                        productreview.setProfile_pic(jsonObject.optString("profilepic"));
                        // Each successful response adds to the earlier reviews rather than
                        // replacing them.
                        reviews.add(productreview);
                    }
                    vendorName = jsObj.optString("vendor_name");
                    vendorAddress = jsObj.optString("vendor_address");
                    averageRating = jsObj.optString("average_ratings");
                    reviewCount = jsObj.optString("review-count");
                    coverUrl = jsObj.optString("vendor_cover_url");
                    // A missing or non-numeric rating gives an empty or non-numeric string from
                    // optString; parseRating then falls back to 0 so setAdapter still runs.
                    preSalesRating = parseRating(jsObj.optString("pre_sales_ratings"));
                    deliveryRating = parseRating(jsObj.optString("delivery_ratings"));
                    postSalesRating = parseRating(jsObj.optString("post_sales_ratings"));
                } else {
                    vendorName = jsObj.optString("vendor_name");
                    vendorAddress = jsObj.optString("vendor_address");
                    averageRating = jsObj.optString("average_ratings");
                    reviewCount = jsObj.optString("review-count");
                    coverUrl = jsObj.optString("vendor_cover_url");
                    preSalesRating = parseRating(jsObj.optString("pre_sales_ratings"));
                    deliveryRating = parseRating(jsObj.optString("delivery_ratings"));
                    postSalesRating = parseRating(jsObj.optString("post_sales_ratings"));
                }
                // ratings arrive as percentages; convert to a 5-star scale
                preSalesRating = preSalesRating / 20;
                // For example, a post_sales_ratings value of 70 becomes 3.5 stars, and an
                // unparsable value stays 0.
                postSalesRating = postSalesRating / 20;
                deliveryRating = deliveryRating / 20;
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.showToast(this, getResources().getString(R.string.msg_itSeems));
        }
    }

    /**
     * optString never yields null here, so only NumberFormatException can occur. For example,
     * "85.5" gives 85.5 and "" gives 0.
     */
    private float parseRating(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @OnClick(R.id.imageview_seller_details_write_review)
    public void onClick(View view) {
        // Only the write-review id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.imageview_seller_details_write_review:
                Intent intent = new Intent(this, EcomWriteReviewActivity.class);
                // The from extra marks the form as a vendor review, and vendor_id names the
                // vendor.
                intent.putExtra("from", ReviewScreenEnum.VENDOR_REVIEWS.getTitle());
                intent.putExtra("vendor_id", vendorId);

                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
        }
    }


    /**
     * Fills the header from the parsed fields, then shows either the review list or the no-record
     * text.
     */
    private void setAdapter() {
        if (Utils.isNotNull(vendorName))
            txt_seller_review_vendor_name.setText(vendorName);

        if (Utils.isNotNull(vendorAddress))
            txt_seller_review_vendor_address.setText(vendorAddress);

        // For example, a reviewCount of 12 shows as 12 followed by a space and the reviews string.
        // When Utils.isNotNull rejects the value, 0 is shown in its place.
        if (Utils.isNotNull(reviewCount))
            txt_seller_review_review_counter.setText(reviewCount + " " + getResources().getString(R.string.reviews));
        else
            txt_seller_review_review_counter.setText("0" + " " + getResources().getString(R.string.reviews));

        // The average is shown exactly as received, with no scaling.
        txt_seller_review_avg_rating.setText(String.valueOf(averageRating));

        ratingBar_post_sales_good_service.setRating(postSalesRating);
        ratingBar_pre_sales_good_service.setRating(preSalesRating);
        ratingBar_delivery_service.setRating(deliveryRating);

        Utility.setRatingBarColor(ratingBar_post_sales_good_service);
        Utility.setRatingBarColor(ratingBar_pre_sales_good_service);
        Utility.setRatingBarColor(ratingBar_delivery_service);

        Utils.loadImageWithScale(this, coverUrl, R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, imageView_cover);

        // An empty list hides the RecyclerView and shows the no-record text in its place.
        if (reviews.size() == 0) {
            txtNoRecord.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        } else {
            txtNoRecord.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);

            // Each call builds a new adapter over the same shared list, with this activity as its
            // item click listener.
            mAdapter = new EcomReviewAdapter(reviews, EcomSellerReviewActivity.this);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(EcomSellerReviewActivity.this);
            loading = true;
            // Each call that has reviews adds another scroll listener to the view.
            mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // These counts come from the layout manager set in onCreate, not from
                    // recyclerView.
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
