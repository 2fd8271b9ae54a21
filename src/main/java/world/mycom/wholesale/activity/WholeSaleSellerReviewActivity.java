/*
 * Shows one wholesale vendor's reviews. onCreate inflates the layout into the base activity's
 * frame container, binds views, reads vendor_id from the intent and calls callApi once. callApi
 * posts page and vendor_id as a form and hands the response string to applyData, which appends
 * parsed rows to reviews, fills the vendor header fields, scales the three service ratings and
 * calls setAdapter. setAdapter pushes those fields into the views and shows either the no-record
 * text or a RecyclerView of the reviews, while the write-review icon opens
 * WholeSaleWriteReviewActivity for the same vendor.
 */
package world.mycom.wholesale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
 * Screen state lives in the fields below: applyData writes them and setAdapter reads them, so they
 * must be filled before setAdapter runs.
 */
public class WholeSaleSellerReviewActivity extends BaseActivity implements EcomReviewAdapter.OnItemClickListener {
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.rv_review_listing)
    RecyclerView mRecyclerview;
    OkHttpClient httpClient = new OkHttpClient();
    /**
     * applyData only ever appends to this list, so rows from every response handled by this
     * activity accumulate here.
     */
    ArrayList<ReviewModel.Productreview> reviews = new ArrayList<>();
    String vendorId = null;
    /**
     * Sent as the "page" form field, and it is not changed anywhere in this class.
     */
    int page = 1;
    private EcomReviewAdapter mAdapter;
    private HttpFormRequest mAuth;
    private ArrayList<ProductListBean> mProductList;
    /**
     * Written by the scroll listener on each scroll, from the layout manager's visible child
     * count, total item count and first visible position.
     */
    int childCount, itemCount, firstVisibleItemPosition;
    /**
     * These defaults remain only when the response has no status key. Otherwise optString replaces
     * them, giving an empty string for a missing key.
     */
    String vendorName="", vendorAddress="", reviewCount="0",averageRating="0",coverUrl="";
    /**
     * Hold the three service ratings, which applyData divides by 20 before setAdapter shows them
     * as stars.
     */
    float postSalesRating = 0,deliveryRating = 0,preSalesRating = 0;
    private boolean loading = true;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container);
        View layout = inflater.inflate(R.layout.activity_wholesale_seller_review, frameLayout, true);
        // With attachToRoot true, inflate returns frameLayout itself, so views are looked up under
        // the whole frame container.
        ButterKnife.bind(this,layout);

        updateTab(R.id.tab_home,true, R.color.dash_b2b);
        Bundle bundle = getIntent().getExtras();
        // Without extras, vendorId stays null.
        if(bundle != null){
            vendorId = bundle.getString("vendor_id");
        }

        mLinearLayoutManager = new LinearLayoutManager(WholeSaleSellerReviewActivity.this);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        // The header and the list are filled only once a response reaches applyData.
        callApi();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the toolbar is applied again each time the screen becomes visible.
        setToolbarWithBackArrowWithHome(true, R.color.dash_b2b, R.drawable.mywholesale_logo,false);
    }

    private void callApi() {
        // When offline, no request is made and only a toast is shown, so the views keep their
        // layout defaults.
        if (Utils.isOnline(this)) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("page", String.valueOf(page));
            builder.add("vendor_id", vendorId);
            mAuth = new HttpFormRequest(this, "http://shop.example/vreviewapi/index/getVendorReview",
                    builder.build(), true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    // This catch covers failures outside applyData's own JSONException handling,
                    // such as a runtime exception from setAdapter, and shows the same generic
                    // toast.
                    try {
                        applyData(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(WholeSaleSellerReviewActivity.this, getResources().getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuth.execute();
        } else {
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
        }
    }

    private void applyData(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // If the status key is missing, no fields are read and the ratings are not scaled, but
            // setAdapter still runs with the current field values.
            if (jsonObject.has("status")) {
                // On success the data array is required: if it is absent, getJSONArray throws, the
                // catch below shows a toast and setAdapter is skipped.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ReviewModel.Productreview productreview = new ReviewModel.Productreview();
                        // optString gives an empty string for an absent key, so a review missing
                        // any of these keys is still added with that field blank.
                        productreview.setPosted_on(jsonObject1.optString("posted_on"));
                        productreview.setReviewed_rate(jsonObject1.optString("v_review"));
                        productreview.setReview_by(jsonObject1.optString("review-by"));
                        productreview.setReview_title(jsonObject1.optString("review-title"));
                        productreview.setReview_description(jsonObject1.optString("review-description"));
                        productreview.setProfile_pic(jsonObject1.optString("profilepic"));
                        reviews.add(productreview);
                    }

                    vendorName = jsonObject.optString("vendor_name");
                    vendorAddress = jsonObject.optString("vendor_address");
                    averageRating = jsonObject.optString("average_ratings");
                    reviewCount = jsonObject.optString("review-count");
                    coverUrl = jsonObject.optString("vendor_cover_url");
                    // A missing or non-numeric rating gives an empty or non-numeric string from
                    // optString; parseRating then falls back to 0 so setAdapter still runs.
                    preSalesRating = parseRating(jsonObject.optString("pre_sales_ratings"));
                    deliveryRating = parseRating(jsonObject.optString("delivery_ratings"));
                    postSalesRating = parseRating(jsonObject.optString("post_sales_ratings"));

                } else {
                    // A non-success status adds no reviews but still fills the vendor header and
                    // ratings. setAdapter then shows the no-record text unless earlier responses
                    // added rows.
                    vendorName = jsonObject.optString("vendor_name");
                    vendorAddress = jsonObject.optString("vendor_address");
                    averageRating = jsonObject.optString("average_ratings");
                    reviewCount = jsonObject.optString("review-count");
                    coverUrl = jsonObject.optString("vendor_cover_url");
                    preSalesRating = parseRating(jsonObject.optString("pre_sales_ratings"));
                    deliveryRating = parseRating(jsonObject.optString("delivery_ratings"));
                    postSalesRating = parseRating(jsonObject.optString("post_sales_ratings"));

                }
                // Ratings arrive on a 0-100 scale; the rating bars show 0-5 stars
                postSalesRating = postSalesRating/20;
                // For example, a pre_sales_ratings value of "70" parses to 70 and becomes 3.5
                // here.
                preSalesRating = preSalesRating/20;
                deliveryRating = deliveryRating/20;
            }


            // Inside the try, so setAdapter is skipped after any JSONException.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.showToast(WholeSaleSellerReviewActivity.this, getResources().getString(R.string.msg_itSeems));
        }


    }

    /**
     * Only NumberFormatException is caught, and a parsed value is returned with no range check;
     * the divide by 20 in applyData is what scales it for the stars.
     */
    private float parseRating(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Row taps reach here through setOnItemClickListener and are ignored.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @OnClick({R.id.imageview_seller_details_write_review})
    public void onClick(View view) {
        // Only the write-review icon is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.imageview_seller_details_write_review:
                Intent intent = new Intent(this, WholeSaleWriteReviewActivity.class);
                // The next screen receives the vendor-reviews title as "from" and the same
                // vendorId, which is null if this screen's intent had no extras.
                intent.putExtra("from",ReviewScreenEnum.VENDOR_REVIEWS.getTitle());
                intent.putExtra("vendor_id",vendorId);
                startActivity(intent);
                // Called right after startActivity, so the slide animation applies to this
                // transition.
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;

        }
    }

    /**
     * Fills the header from the fields applyData set, then picks between the no-record text and
     * the list by reviews.size(). Each call that finds reviews creates a new adapter and adds
     * another scroll listener.
     */
    private void setAdapter() {
        if(Utils.isNotNull(vendorName)) {
            txt_seller_review_vendor_name.setText(vendorName);
        }
        if(Utils.isNotNull(vendorAddress)) {
            txt_seller_review_vendor_address.setText(vendorAddress);
        }
        if(Utils.isNotNull(reviewCount)){
            // For example, a reviewCount of "12" shows as "12" followed by the reviews string;
            // when Utils.isNotNull rejects the value, "0" is shown instead.
            txt_seller_review_review_counter.setText(reviewCount+" "+getResources().getString(R.string.reviews));
        }else{
            txt_seller_review_review_counter.setText("0"+" "+getResources().getString(R.string.reviews));
        }
        // Shown as received: not scaled and not checked with isNotNull, so a missing key leaves
        // this text empty.
        txt_seller_review_avg_rating.setText(String.valueOf(averageRating));
        ratingBar_post_sales_good_service.setRating(postSalesRating);
        ratingBar_pre_sales_good_service.setRating(preSalesRating);
        ratingBar_delivery_service.setRating(deliveryRating);
        Utility.setRatingBarColor(ratingBar_post_sales_good_service);
        Utility.setRatingBarColor(ratingBar_pre_sales_good_service);
        Utility.setRatingBarColor(ratingBar_delivery_service);
        Utils.loadImageWithScale(this,coverUrl,
                R.drawable.my_com_logos_stacked,
                R.drawable.my_com_logos_stacked, imageView_cover);
        // With zero reviews the list is hidden entirely instead of showing an empty RecyclerView.
        if(reviews.size() == 0) {
            txtNoRecord.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }else{
            txtNoRecord.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            mAdapter = new EcomReviewAdapter(reviews, this);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            loading = true;
            // The listener only copies layout-manager positions into childCount, itemCount and
            // firstVisibleItemPosition on each scroll.
            mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    childCount = mLinearLayoutManager.getChildCount();
                    itemCount = mLinearLayoutManager.getItemCount();
                    firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

    }
}
