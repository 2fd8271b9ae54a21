/*
 * Lists the reviews of one wholesale product, chosen by the productId intent extra. onCreate
 * inflates the listing layout into the base activity's frame, binds the views and calls callApi
 * once. callApi posts the product id and store code, turns each entry of data.product_reviews_list
 * into a Productreview, and then calls setAdapter. An empty list, a failed status, a parse error
 * or no connection each hide the list and show txtNoRecord. Tapping the write-review layout opens
 * WholeSaleWriteReviewActivity for the same product.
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
import world.mycom.model.ReviewModel;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.wholesale.adapter.WholeSaleReviewAdapter;

public class WholeSaleProductsReviewsListingActivity extends BaseActivity implements WholeSaleReviewAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_write_review)
    LinearLayout linearLayout_write_review;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;
    ReviewModel reviewModel;
    OkHttpClient httpClient = new OkHttpClient();
    private WholeSaleReviewAdapter mAdapter;
    private HttpFormRequest mAuthTask, execute;
    private LinearLayoutManager mLinearLayoutManager;
    String productId = "";
    /**
     * Reviews parsed by callApi. onCreate makes it empty again before the request starts.
     */
    ArrayList<ReviewModel.Productreview> productReviews = new ArrayList<>();
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    int totalCount = 0;
    private boolean loading = true;
    private boolean hasMore = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true, inflate returns frame_container itself, so ButterKnife binds
        // against the whole container.
        View v = getLayoutInflater().inflate(R.layout.activity_wholesale_review_listing, viewGroup, true);
        ButterKnife.bind(this, v);
        updateTab(R.id.tab_home, true, R.color.dash_b2b);
        productId = getIntent().getStringExtra("productId");
        productReviews = new ArrayList<>();
        callApi();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so that the toolbar is applied again whenever the activity becomes
        // visible.
        setToolbarWithBackArrowWithHome(true, R.color.dash_b2b, R.drawable.mywholesale_logo, false);
    }

    @OnClick(R.id.layout_write_review)
    public void setBtnAddReview(View v) {
        Intent it = new Intent(WholeSaleProductsReviewsListingActivity.this, WholeSaleWriteReviewActivity.class);
        it.putExtra("productId", productId);
        // The from extra carries the title of ReviewScreenEnum.PRODUCT_REVIEWS.
        it.putExtra("from", ReviewScreenEnum.PRODUCT_REVIEWS.getTitle());
        startActivity(it);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    private void callApi() {
        if (Utils.isOnline(this)) {
            final FormBody formBody = new FormBody.Builder()
                    .add("prodID", productId == null ? "" : productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("is_api", "1")
                    .build();
            mAuthTask = new HttpFormRequest(this, "http://shop.example/mobiconnectreview/index/getProductReview", "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String s) {
                    Log.d("System out", "respsonse:" + s);
                    try {
                        reviewModel = new ReviewModel();
                        JSONObject object = new JSONObject(s);
                        // Status and message are read from the top level of the reply. Only the
                        // review array sits under data.
                        if (object.getString("status").equalsIgnoreCase("success")) {
                            JSONObject oData = object.getJSONObject("data");
                            // A missing product_reviews_list throws JSONException, which ends in
                            // the catch below.
                            JSONArray product_reviews_List = oData.getJSONArray("product_reviews_list");
                            if (product_reviews_List != null && product_reviews_List.length() > 0) {
                                for (int i = 0; i < product_reviews_List.length(); i++) {
                                    JSONObject jsonObject = product_reviews_List.getJSONObject(i);
                                    ReviewModel.Productreview productreview = new ReviewModel.Productreview();
                                    // Each entry must hold all six keys. A single missing key
                                    // stops the parse, and reviews already added stay in
                                    // productReviews without being shown, because setAdapter is
                                    // not reached.
                                    productreview.setPosted_on(jsonObject.getString("reviewed_date"));
                                    productreview.setReview_by(jsonObject.getString("person_name"));
                                    productreview.setReview_title(jsonObject.getString("review-title"));
                                    productreview.setReview_description(jsonObject.getString("review-description"));
                                    productreview.setProfile_pic(jsonObject.getString("profile_image"));
                                    productreview.setReviewed_rate(jsonObject.getString("review_rating"));
                                    productReviews.add(productreview);
                                }
                                setAdapter();
                            } else {
                                // An empty array shows the top-level message instead of the list.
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
                        Utils.showToast(WholeSaleProductsReviewsListingActivity.this, getResources().getString(R.string.msg_itSeems) + "");
                        // On a parse error the no-record view is shown with whatever text it
                        // already holds, along with the toast.
                        txtNoRecord.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }
                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            // When offline, no request is made and the no-record view replaces the list.
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
            txtNoRecord.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the list and attaches a new layout manager, spacing decoration, adapter and scroll
     * listener. It runs only after a reply with reviews, and callApi runs only from onCreate, so
     * these are attached once.
     */
    private void setAdapter() {
        txtNoRecord.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        mLinearLayoutManager = new LinearLayoutManager(this);
        SpacesItemDecoration itemOffsetDecoration = new SpacesItemDecoration(3);
        mRecyclerview.addItemDecoration(itemOffsetDecoration);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new WholeSaleReviewAdapter(productReviews, this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        // The scroll listener is not attached yet, so pastVisiblesItems is still 0 and the list
        // opens at its first item.
        mRecyclerview.scrollToPosition(pastVisiblesItems);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                // Reaching the end of the list only logs and stops further checks
                if (loading) {
                    // Checked only while fewer reviews are held than totalCount.
                    if (productReviews.size() < totalCount) {
                        // End test example: 4 children on screen, the first at position 6 of 10
                        // items. Then 4 + 6 = 10 >= 10, so the last item is in view.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            com.bv.commonlibrary.util.Log.error("System out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + pastVisiblesItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + totalCount);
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
