/*
 * Shows the reviews of one product, chosen by the productId intent extra, in a vertical list.
 * onCreate inflates the layout into the base activity's frame, binds the views, shows the
 * add-review button only when a saved access token is present, and calls callApi once. callApi
 * posts the product id and store code, then parses the reply into reviewModel and productReviews.
 * It then either calls setAdapter to show the list or shows txtNoRecord with the server's message.
 * The add-review button opens EcomWriteReviewActivity with the product id and, once the reply has
 * loaded, the product name.
 */
package world.mycom.wholesale.activity;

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
import world.mycom.ecommerce.activity.EcomWriteReviewActivity;
import world.mycom.model.ReviewModel;
import world.mycom.util.MySharedPreference;
import world.mycom.util.StoreCodeEnum;

public class WholeSaleProductReviewListActivity extends BaseActivity implements ReviewAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btnAddReview)
    FancyButton btnAddReview;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;
    /**
     * Filled from the header fields of the reply (product name, overall rating, count, guest
     * flag). setBtnAddReview reads the product name from it.
     */
    ReviewModel reviewModel;
    OkHttpClient httpClient = new OkHttpClient();
    private ReviewAdapter mAdapter;
    private HttpFormRequest mAuthTask;
    private LinearLayoutManager mLinearLayoutManager;
    String productId = "";
    /**
     * Reviews parsed by callApi. setAdapter hands this list to the adapter.
     */
    ArrayList<ReviewModel.Productreview> productReviews;
    /**
     * Gates the end-of-list test in the scroll listener. Once it turns false the test stops until
     * setAdapter sets it to true again.
     */
    private boolean loading = true;
    /**
     * Scroll counters that onScrolled refreshes on each call. pastVisiblesItems also sets the
     * starting scroll position in setAdapter.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private boolean hasMore = true;
    int totalCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true, inflate returns frame_container itself, so ButterKnife binds
        // against the whole container that holds the new layout.
        View v = getLayoutInflater().inflate(R.layout.activity_rating_list, viewGroup, true);
        ButterKnife.bind(this, v);
        updateTab(R.id.tab_home, true, R.color.dash_product);
        // getStringExtra returns null when the extra is absent. The value is then sent unchanged
        // as prodID.
        productId = getIntent().getStringExtra("productId");
        productReviews = new ArrayList<>();
        // The add-review button is visible only when the saved access token passes
        // Utils.isNotNull.
        if (!Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            btnAddReview.setVisibility(View.GONE);
        } else {
            btnAddReview.setVisibility(View.VISIBLE);
        }

        callApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set here rather than in onCreate, so it is applied again each time the
        // activity becomes visible.
        setToolbarWithBackArrow(getResources().getString(R.string.dash_product_title), true, R.color.dash_product, false);
    }

    @OnClick(R.id.btnAddReview)
    public void setBtnAddReview(View v) {
        Intent it = new Intent(WholeSaleProductReviewListActivity.this, EcomWriteReviewActivity.class);
        it.putExtra("productId", productId);
        // reviewModel is set only once the review request has returned, so a tap before then
        // passes an empty product name.
        it.putExtra("productName", reviewModel != null ? reviewModel.getReviewed_product() : "");
        it.putExtra("from", "ReviewList");
        startActivity(it);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    private void callApi() {
        // When offline, only a toast is shown and no request is made. The list and the no-record
        // view keep their current state.
        if (Utils.isOnline(this)) {
            final FormBody formBody = new FormBody.Builder()
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("is_api", "1")
                    .build();
            // The listener receives the response body as a string. All parsing and view updates
            // for this screen happen inside it.
            mAuthTask = new HttpFormRequest(this, "http://shop.example/mobiconnectreview/index/getProductReview", "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String s) {
                    Log.d("System dialog_slide_out", "respsonse:" + s);
                    try {
                        // A new model is created before parsing, so after a parse failure
                        // setBtnAddReview sees a non-null model that holds only what was read
                        // before the failure.
                        reviewModel = new ReviewModel();
                        JSONObject object = new JSONObject(s);
                        // In this reply, status and message sit inside the data object, not at the
                        // top level.
                        object = object.getJSONObject("data");
                        // A missing key makes getString, getDouble, getInt or getJSONArray throw
                        // JSONException. The catch then shows a toast and leaves the views
                        // unchanged.
                        if (object.getString("status").equalsIgnoreCase("success")) {
                            reviewModel.setReviewed_product(object.getString("reviewed-product"));
                            reviewModel.setOverall_review(object.getDouble("overall-review"));
                            reviewModel.setReview_count(object.getInt("review-count"));
                            reviewModel.setGuest_can_review(object.getString("guest-can-review"));
                            // An empty review array shows txtNoRecord with data.message instead of
                            // an empty list.
                            JSONArray productreviewsArray = object.getJSONArray("productreview");
                            if(productreviewsArray != null && productreviewsArray.length()>0) {
                                for (int i = 0; i < productreviewsArray.length(); i++) {
                                    JSONObject jsonObject = productreviewsArray.getJSONObject(i);
                                    ReviewModel.Productreview productreview = new ReviewModel.Productreview();
                                    productreview.setPosted_on(jsonObject.getString("posted_on"));
                                    productreview.setReview_by(jsonObject.getString("review-by"));
                                    productreview.setReview_id(jsonObject.getString("review-id"));
                                    productreview.setReview_title(jsonObject.getString("review-title"));
                                    productreview.setReview_description(jsonObject.getString("review-description"));
                                    // Every review must carry a vote array. A vote is kept only
                                    // when its rating-code is Value, Quality or Price (any case),
                                    // and each code reads its own key. For example, code Quality
                                    // reads rating-value-quality. Votes with any other code are
                                    // dropped.
                                    JSONArray voteArray = jsonObject.getJSONArray("vote");
                                    ArrayList<ReviewModel.Vote> voteList = new ArrayList<>();
                                    if(voteArray != null && voteArray.length()>0) {
                                        for (int j = 0; j < voteArray.length(); j++) {
                                            JSONObject vObject = voteArray.getJSONObject(j);
                                            ReviewModel.Vote vote = new ReviewModel.Vote();

                                            vote.setRating_code(vObject.getString("rating-code"));
                                            if (vote.getRating_code().equalsIgnoreCase("Value")) {
                                                vote.setRating_value_value(vObject.getInt("rating-value-value"));
                                                voteList.add(vote);
                                            }else if(vote.getRating_code().equalsIgnoreCase("Quality")){
                                                vote.setRating_value_quality(vObject.getInt("rating-value-quality"));
                                                voteList.add(vote);
                                            }else if(vote.getRating_code().equalsIgnoreCase("Price")){
                                                vote.setRating_value_price(vObject.getInt("rating-value-price"));
                                                voteList.add(vote);
                                            }
                                        }
                                        // setVote runs only for a non-empty vote array, so a
                                        // review with no votes keeps whatever vote list the model
                                        // starts with.
                                        productreview.setVote(voteList);
                                    }
                                    productReviews.add(productreview);
                                }
                                // Called once, after every review has been added, so the adapter
                                // is built with the full list.
                                setAdapter();
                            }else {
                                txtNoRecord.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                                txtNoRecord.setText(object.getString("message"));
                            }
                        } else {
                            txtNoRecord.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                            txtNoRecord.setText(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Only the toast reports the failure. The list and the no-record view keep
                        // their state.
                        Utils.showToast(WholeSaleProductReviewListActivity.this, getResources().getString(R.string.msg_itSeems) + "");
                    }
                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
        }
    }


    /**
     * Shows the list and attaches a new layout manager, adapter, decoration and scroll listener.
     * It is reached only from a successful callApi reply, and callApi only from onCreate, so the
     * decoration and listener are added once.
     */
    private void setAdapter() {
        txtNoRecord.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ReviewAdapter(productReviews, this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        // Before the scroll listener below has ever run, pastVisiblesItems is 0, so the list opens
        // at its first item.
        mRecyclerview.scrollToPosition(pastVisiblesItems);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // All three counts are read fresh from the layout manager on every scroll event.
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                // Reaching the end of the list only logs and stops further checks
                if (loading) {
                    // The end test runs only while fewer reviews are held than totalCount.
                    if (productReviews.size() < totalCount) {
                        // End test example: 5 children on screen, the first at position 15 of 20
                        // items. Then 5 + 15 = 20 >= 20, so the last item is in view.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            com.bv.commonlibrary.util.Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + pastVisiblesItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + totalCount);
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
     * Item taps reach this listener but trigger no action.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
