/*
 * Shows a shop's catalogue products in a list inside the food section's shared frame, and opens a
 * product's download link in another screen. onCreate inflates the list layout into the base
 * frame, reads the shop id and calls the catalogue endpoint once. The response callback parses
 * each product into catelogItems and hands that list to setListResult. setListResult either
 * installs a fresh adapter or shows the empty state with the server's message. A tapped row's
 * position indexes the same list to pick the link.
 */
package world.mycom.food.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.shop.adapter.ShopCatelogAdapter;
import world.mycom.shop.shopmodel.ShopCatelogBean;
import world.mycom.util.PrefKey;

public class FoodCatelogActivity extends FoodBaseActivity implements ShopCatelogAdapter.OnItemClickListener {


    /**
     * Shared by the parser, the adapter and the click handler; a row position from the adapter
     * indexes this list directly.
     */
    ArrayList<ShopCatelogBean> catelogItems = new ArrayList<>();


    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    private ShopCatelogAdapter mAdapter;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;

    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;
    /**
     * Sent as the offset form field, starting at 1. setListResult runs its empty-list reset only
     * while this value is 1.
     */
    int offset = 1;

    private LinearLayoutManager mLinearLayoutManager;

    private HttpFormRequest mAuthTask = null;

    private HttpFormRequest mAuth = null;

    private HttpJsonRequest mAuthTaskJSON = null;
    /**
     * Stays empty when the activity is started without extras.
     */
    private String mShopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        // With attachToRoot set to true, inflate returns frameLayout itself. The bind below
        // therefore searches the whole container rather than only the new layout.
        View view = inflater.inflate(R.layout.acitivity_shop_offer_list, frameLayout, true);
        ButterKnife.bind(this, view);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShopId = bundle.getString("shopId");
        }
        // Created before the request, so setRecyclerViewAdapter already has a layout manager when
        // results arrive.
        mLinearLayoutManager = new LinearLayoutManager(FoodCatelogActivity.this);
        mTvTitleShopOfr.setText(getResources().getString(R.string.food_catelog));
        callApiCatelog();
    }

    public void callApiCatelog() {
        // When offline, no request is sent and only a toast appears, so the list and empty-state
        // views keep their layout defaults.
        if (Utils.isOnline(FoodCatelogActivity.this)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("shopId", mShopId);
            // Sent as text; an offset of 1 becomes "1".
            formBuilder.add("offset", "" + offset);
            FormBody requestBody = formBuilder.build();
            // The saved language code replaces %s in the path, with "en" used when none is saved;
            // a saved "fr" puts fr in that path segment.
            String url = "https://api.example/%s/api/app/getCatelogProduct".replace("%s",
                    Pref.getValue(FoodCatelogActivity.this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(FoodCatelogActivity.this, url, "",
                    requestBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    // Cleared first so the field never refers to a finished task.
                    mAuthTask = null;
                    try {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // getString throws JSONException when status or message is
                                // missing, and the catch below turns that into the generic
                                // message.
                                String resStatus = jsonObject.getString("status");
                                String resMessage = jsonObject.getString("message");

                                // Any status other than exactly "success" adds no items. With an
                                // empty list, the server's message then appears in the empty
                                // state.
                                if (resStatus.equals("success")) {
                                    JSONArray jsonArraySocOfr = jsonObject.optJSONArray("product_list");

                                    // A missing or empty product_list leaves the list as it was.
                                    if (jsonArraySocOfr != null && jsonArraySocOfr.length() > 0) {
                                        for (int i = 0; i < jsonArraySocOfr.length(); i++) {
                                            JSONHandler jsonHandler = new JSONHandler();
                                            ShopCatelogBean shopCateogryBean = (ShopCatelogBean) jsonHandler.parse(
                                                    jsonArraySocOfr.getJSONObject(i).toString(),
                                                    ShopCatelogBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                            // Items are appended to the field itself, which is
                                            // then passed back to setListResult.
                                            catelogItems.add(shopCateogryBean);
                                        }
                                    }
                                }

                                setListResult(catelogItems, resMessage);

                            } catch (JSONException e) {
                                // Malformed JSON is logged, and the current list or the empty
                                // state is shown with a generic message.
                                e.printStackTrace();
                                setListResult(catelogItems, getString(R.string.msg_itSeems));
                            }

                        } else {
                            // A null response only shows a toast and leaves the screen unchanged.
                            Utils.showToast(FoodCatelogActivity.this, getString(R.string.msg_itSeems));
                        }

                    } catch (Exception e) {
                        // Any other failure while parsing or updating views ends here with a
                        // toast, including a ClassCastException if the parser returns something
                        // that is not a ShopCatelogBean.
                        e.printStackTrace();
                        Utils.showToast(FoodCatelogActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the shared toolbar and the address, location and bottom views
        // are set up for this screen again after returning from another activity.
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter over the current catelogItems on each call, hides the empty-state views
     * and shows the list.
     */
    private void setRecyclerViewAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopCatelogAdapter(catelogItems, FoodCatelogActivity.this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void setListResult(ArrayList<ShopCatelogBean> arrayListProduct, String msg) {

        if (offset == 1) {
            catelogItems = new ArrayList<>();
        }

        // The list passed in becomes the one the adapter and click handler read; both callers pass
        // catelogItems itself.
        catelogItems = arrayListProduct;

        // For example, three parsed products show the list, while zero products show the image and
        // msg instead.
        if (catelogItems.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(msg);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClickDownload(View v, int pos) {
        Intent intent = new Intent(this, FoodCatlDownloadActivity.class);
        // pos must be a valid index into catelogItems. The link is sent under download_url, the
        // key that FoodCatlDownloadActivity reads.
        intent.putExtra("download_url", catelogItems.get(pos).getDownload_link());
        startActivity(intent);
    }
}
