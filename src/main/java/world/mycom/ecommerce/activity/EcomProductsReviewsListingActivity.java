/*
 * Shows the reviews of one product. onCreate inflates the layout into the base activity's frame
 * container, binds the views, reads the productId extra and calls callApi once. callApi posts the
 * product id, the saved store code and an is_api flag. Its callback parses each entry of
 * data.product_reviews_list into productReviews and calls setAdapter, or shows txtNoRecord with
 * the server message. setAdapter sets up the list and a scroll listener that only toggles the
 * loading flag, and tapping the write-review layout opens the write-review screen with the same
 * productId.
 */
package world.mycom.ecommerce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.SpacesItemDecoration;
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
import world.mycom.model.ReviewModel;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;

public class EcomProductsReviewsListingActivity extends BaseActivity implements EcomReviewAdapter.OnItemClickListener {

    /**
     * mAuthTask holds the review request built and started in callApi.
     */
    private HttpFormRequest mAuthTask, execute;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.layout_write_review)
    LinearLayout linearLayout_write_review;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;
    private EcomReviewAdapter mAdapter;


    private LinearLayoutManager mLinearLayoutManager;
    /**
     * These are written by the scroll listener, and pastVisibleItems is also read as the scroll
     * target in setAdapter.
     */
    int visibleItemCount, totalItemCount, pastVisibleItems,
    totalCount = 0;
    /**
     * setAdapter sets loading to true, and the scroll listener clears it once the list end is
     * reached while fewer reviews are held than totalCount.
     */
    private boolean loading = true, hasMore = true;
    OkHttpClient httpClient = new OkHttpClient();
    /**
     * This is the adapter's backing list; parsed reviews are appended to it, not swapped in.
     */
    ArrayList<ReviewModel.Productreview> productReviews = new ArrayList<>();
    ReviewModel reviewModel;
    String productId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup myViewGroup = findViewById(R.id.frame_container);
        LayoutInflater inflater = getLayoutInflater();
        // With attachToRoot true, inflate returns frame_container itself, so binding against it
        // finds the views inside the inflated layout.
        View myView = inflater.inflate(R.layout.activity_ecom_review_listing, myViewGroup, true);
        // Binding must come before callApi, because both the offline branch and the response
        // callback touch txtNoRecord and mRecyclerview.
        ButterKnife.bind(this, myView);
        updateTab(R.id.tab_home, true, R.color.dash_product);
        // productId may be null when the extra is absent; the request then sends an empty id, and
        // it is passed on as-is to the write-review screen.
        productId = getIntent().getStringExtra("productId");
        productReviews = new ArrayList<>();
        callApi();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running this in onStart reapplies the toolbar each time the screen becomes visible, for
        // example when returning from the write-review screen.
        setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
    }

    @OnClick(R.id.layout_write_review)
    public void setBtnAddReview(View view) {
        Intent intent_redirect = new Intent(EcomProductsReviewsListingActivity.this, EcomWriteReviewActivity.class);
        intent_redirect.putExtra("productId", productId);
        // The PRODUCT_REVIEWS title is passed as "from" so the next screen can tell which listing
        // opened it.
        intent_redirect.putExtra("from", ReviewScreenEnum.PRODUCT_REVIEWS.getTitle());
        startActivity(intent_redirect);
        overridePendingTransition(
                R.anim.pull_in_right,
                R.anim.push_out_left
        );
    }

    private void callApi() {
        // When offline, no request is made; the user gets a toast and the empty view.
        if (Utils.isOnline(this)) {

            FormBody body = new FormBody.Builder()
                    .add("prodID", productId == null ? "" : productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("is_api", "1").build();
            mAuthTask = new HttpFormRequest(this, "http://store.example/mobiconnectreview/index/getProductReview", "", body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    Log.d("System out", "respsonse:" + result);
                    try {
                        reviewModel = new ReviewModel();
                        JSONObject jsonObjectMain = new JSONObject(result);
                        // A missing status key throws JSONException, which lands in the catch
                        // below.
                        String status = jsonObjectMain.getString("status");
                        if (status.equalsIgnoreCase("success")) {
                            JSONObject reviewDataObject = jsonObjectMain.getJSONObject("data");

                            // getJSONArray throws when the key is missing or is not an array,
                            // which goes to the catch; an empty array takes the else branch and
                            // shows the server's message.
                            JSONArray jsonArray = reviewDataObject.getJSONArray("product_reviews_list");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ReviewModel.Productreview p = new ReviewModel.Productreview();
                                    // Every field is read with getString, so one missing key in
                                    // any entry aborts the loop, and the entries already added
                                    // stay in productReviews.
                                    p.setPosted_on(jsonObject.getString("reviewed_date"));
                                    p.setReview_by(jsonObject.getString("person_name"));
                                    p.setReview_title(jsonObject.getString("review-title"));
                                    p.setReview_description(jsonObject.getString("review-description"));
                                    p.setProfile_pic(jsonObject.getString("profile_image"));
                                    p.setReviewed_rate(jsonObject.getString("review_rating"));
                                    productReviews.add(p);
                                }
                                // The adapter is attached only after all entries are appended, so
                                // it sees the full list at once.
                                setAdapter();
                            } else {
                                txtNoRecord.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                                // A missing message key throws here as well and is handled by the
                                // same catch.
                                txtNoRecord.setText(jsonObjectMain.getString("message"));
                            }
                        } else {
                            txtNoRecord.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                            txtNoRecord.setText(jsonObjectMain.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the empty view keeps its existing text, because no
                        // server message is available.
                        Utils.showToast(EcomProductsReviewsListingActivity.this, getResources().getString(R.string.msg_itSeems));
                        txtNoRecord.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
            txtNoRecord.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        txtNoRecord.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        //Setup Recyclerview
        mLinearLayoutManager = new LinearLayoutManager(this);
        SpacesItemDecoration decoration = new SpacesItemDecoration(3);
        mRecyclerview.addItemDecoration(decoration);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new EcomReviewAdapter(productReviews, this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        // pastVisibleItems is 0 before any scroll, so the first call shows the top of the list.
        mRecyclerview.scrollToPosition(pastVisibleItems);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Say 10 items are loaded, the first visible position is 6 and 4 rows are on
                // screen: 4 + 6 >= 10, so the end is reached. loading is then cleared only if
                // productReviews.size() is below totalCount.
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                if ((loading) && (productReviews.size() < totalCount)) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        com.bv.commonlibrary.util.Log.error("System out", "\nvisibleItemCount::: " + visibleItemCount
                                + "\npastVisiblesItems::: " + pastVisibleItems
                                + "\ntotalItemCount::: " + totalItemCount
                                + "\nmTotalCount::: " + totalCount);
                        // Clearing loading makes later scroll events skip this check until
                        // setAdapter sets it to true again.
                        loading = false;
                        com.bv.commonlibrary.util.Log.print("...", "Last Item Wow !");
                    }
                }
            }
        });
    }

    /**
     * Taps on review rows are accepted but have no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
