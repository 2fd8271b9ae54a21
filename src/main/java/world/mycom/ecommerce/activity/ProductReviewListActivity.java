/*
 * Shows the reviews of one product, whose id arrives as the "productId" intent extra. onCreate
 * inflates the layout into the base activity's frame container, binds the views, shows the
 * add-review button only when a saved access token exists, then calls callApi. callApi posts the
 * product id and store code as a form, and its completion listener parses the JSON reply into
 * reviewModel and the reviews list. A success with reviews goes on to setAdapter, while an empty
 * list or a non-success status shows the server message in txtNoRecord. The add-review button
 * opens the write-review screen with the product id and whatever product name has been parsed.
 */
package world.mycom.ecommerce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.adapter.ReviewAdapter;
import world.mycom.model.ReviewModel;
import world.mycom.util.MySharedPreference;
import world.mycom.util.StoreCodeEnum;

public class ProductReviewListActivity extends BaseActivity implements ReviewAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.btnAddReview)
    FancyButton btnAddReview;

    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;

    /**
     * Holds the request task; callApi replaces it on each call.
     */
    private HttpFormRequest mAuthTask;
    OkHttpClient httpClient = new OkHttpClient();
    /**
     * Created once in onCreate and only appended to by the response handler; the scroll listener
     * compares its size with totalCount.
     */
    ArrayList<ReviewModel.Productreview> reviews;
    ReviewModel reviewModel;
    String productId = "";

    /**
     * Refreshed from the layout manager on every scroll; pastVisibleItems also sets where
     * setAdapter scrolls to, and it is 0 until a scroll has happened.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Set true by setAdapter and cleared by the scroll listener once the end is reached while
     * fewer reviews than totalCount are held.
     */
    private boolean loading = true;
    private boolean hasMore = true;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The end-of-list branch in the scroll listener runs only while reviews.size() is below this
     * count.
     */
    int totalCount = 0;
    private ReviewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true the layout is added to frame_container and the container itself
        // is returned, so binding searches it for the three ids.
        View contentView = getLayoutInflater().inflate(R.layout.activity_rating_list, viewGroup, true);
        ButterKnife.bind(this, contentView);
        //Handling bottom navigation
        updateTab(R.id.tab_home, true, R.color.dash_product);

        // Replaces the "" default; the same value goes into the request and to the write-review
        // screen.
        productId = getIntent().getStringExtra("productId");
        reviews = new ArrayList<>();
        // The add-review button is shown only when Utils.isNotNull accepts the saved access token.
        if (!Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            btnAddReview.setVisibility(View.GONE);
        } else {
            btnAddReview.setVisibility(View.VISIBLE);
        }
        // Runs once per creation, after reviews exists, so the response handler always has a list
        // to append to.
        callApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the toolbar is applied again each time the activity becomes visible,
        // such as when returning from the write-review screen.
        setToolbarWithBackArrow(getResources().getString(R.string.dash_product_title), true, R.color.dash_product, false);
    }

    @OnClick(R.id.btnAddReview)
    public void setBtnAddReview(View view) {
        Intent intent = new Intent(this, EcomWriteReviewActivity.class);
        intent.putExtra("productId", productId);
        // reviewModel is assigned only when a response arrives, so a tap before then passes an
        // empty product name. After a failed status it holds a model whose product name was
        // never set.
        intent.putExtra("productName", reviewModel != null ? reviewModel.getReviewed_product() : "");
        // Marks this list screen as the caller for the write-review screen.
        intent.putExtra("from", "ReviewList");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /*Calling Product Review Api*/
    private void callApi() {
        // Offline, only a toast is shown: no request is made and the views keep their layout
        // defaults.
        if (Utils.isOnline(this)) {
            FormBody formBody = new FormBody.Builder()
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("is_api", "1")
                    .build();
            mAuthTask = new HttpFormRequest(this, "https://shop.example/mobiconnectreview/index/getProductReview", "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String respsonse) {
                    Log.d("System dialog_slide_out", "respsonse:" + respsonse);
                    try {
                        reviewModel = new ReviewModel();

                        // All fields come from the "data" object; a body that isn't JSON or lacks
                        // any key read below throws JSONException, which is caught at the end with
                        // a generic toast.
                        JSONObject jOverallObj = new JSONObject(respsonse).getJSONObject("data");
                        if (jOverallObj.getString("status").equalsIgnoreCase("success")) {
                            reviewModel.setReviewed_product(jOverallObj.getString("reviewed-product"));
                            reviewModel.setOverall_review(jOverallObj.getDouble("overall-review"));
                            reviewModel.setReview_count(jOverallObj.getInt("review-count"));
                            reviewModel.setGuest_can_review(jOverallObj.getString("guest-can-review"));

                            JSONArray jReviewArray = jOverallObj.getJSONArray("productreview");
                            // getJSONArray throws on a missing key rather than returning null, so
                            // in practice this splits on whether the array is empty.
                            if (jReviewArray != null && jReviewArray.length() > 0) {
                                for (int i = 0; i < jReviewArray.length(); i++) {
                                    JSONObject productreviewObj = jReviewArray.getJSONObject(i);

                                    ReviewModel.Productreview productreview = new ReviewModel.Productreview();
                                    productreview.setPosted_on(productreviewObj.getString("posted_on"));
                                    productreview.setReview_by(productreviewObj.getString("review-by"));
                                    productreview.setReview_id(productreviewObj.getString("review-id"));
                                    productreview.setReview_title(productreviewObj.getString("review-title"));
                                    productreview.setReview_description(productreviewObj.getString("review-description"));

                                    // A review without a "vote" array throws here, which stops the
                                    // parse; setAdapter is then not reached even for reviews
                                    // already added.
                                    JSONArray jArray = productreviewObj.getJSONArray("vote");
                                    ArrayList<ReviewModel.Vote> votes = new ArrayList<>();
                                    if (jArray != null && jArray.length() > 0) {
                                        for (int j = 0; j < jArray.length(); j++) {
                                            JSONObject jObject = jArray.getJSONObject(j);

                                            ReviewModel.Vote vote = new ReviewModel.Vote();
                                            vote.setRating_code(jObject.getString("rating-code"));
                                            // Case is ignored in the comparison, and each vote
                                            // keeps its code plus only the matching value:
                                            // {"rating-code":"Quality","rating-value-quality":4}
                                            // yields a vote with quality 4. Codes other than
                                            // Value, Quality and Price are dropped.
                                            if (vote.getRating_code().equalsIgnoreCase("Value")) {
                                                vote.setRating_value_value(jObject.getInt("rating-value-value"));
                                                votes.add(vote);
                                            } else if (vote.getRating_code().equalsIgnoreCase("Quality")) {
                                                vote.setRating_value_quality(jObject.getInt("rating-value-quality"));
                                                votes.add(vote);
                                            } else if (vote.getRating_code().equalsIgnoreCase("Price")) {
                                                vote.setRating_value_price(jObject.getInt("rating-value-price"));
                                                votes.add(vote);
                                            }

                                        }
                                        // Only reached for a non-empty vote array; with an empty
                                        // one setVote is never called and the review keeps the
                                        // model's default.
                                        productreview.setVote(votes);
                                    }

                                    reviews.add(productreview);
                                }
                                // The list is shown only after every review has parsed.
                                setAdapter();
                            } else {
                                txtNoRecord.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                                txtNoRecord.setText(jOverallObj.getString("message"));
                            }
                        } else {
                            txtNoRecord.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                            txtNoRecord.setText(jOverallObj.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure only shows a toast; the views are left as they were.
                        Utils.showToast(ProductReviewListActivity.this, getResources().getString(R.string.msg_itSeems));
                    }

                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
        }
    }

    /*Setting Adapter Data*/
    private void setAdapter() {
        // Reverses the no-record state in case the layout starts with the message showing.
        txtNoRecord.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);

        mLinearLayoutManager = new LinearLayoutManager(this);
        // setAdapter runs once per successful response; each run adds its decoration and scroll
        // listener to any already attached.
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ReviewAdapter(reviews, this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        // On a first run pastVisibleItems is 0, so this scrolls to the top; a later run restores
        // the first visible position recorded by the scroll listener.
        mRecyclerview.scrollToPosition(pastVisibleItems);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    if (reviews.size() < totalCount) {
                        // The end is reached when the first visible position plus the visible
                        // count covers all items: with first visible 7, 3 visible and 10 items, 7
                        // + 3 >= 10.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            com.bv.commonlibrary.util.Log.error("System dialog_slide_out",
                                    "\nvisibleItemCount::: " + visibleItemCount +
                                            "\npastVisiblesItems::: " + pastVisibleItems +
                                            "\ntotalItemCount::: " + totalItemCount +
                                            "\nmTotalCount::: " + totalCount);
                            // Clearing the flag keeps this branch from firing again on further
                            // scrolls until setAdapter sets it true.
                            loading = false;
                            com.bv.commonlibrary.util.Log.print("...", "Last Item Wow !");
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Receives item taps from the adapter through setOnItemClickListener in setAdapter.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
