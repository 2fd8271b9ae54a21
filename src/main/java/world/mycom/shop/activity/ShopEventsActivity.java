/*
 * An events screen that reuses the catalog layout, adapter and item type. onCreate inflates into
 * the base activity's shop frame, binds the views, reads shopId, hides the title and shows the "No
 * Events Found" empty state without making a request. callApiCatelog follows the same fetch, parse
 * and setListResult flow as the catalog screen, and setListResult switches to the list only when
 * it receives items. A download tap opens ShopCatlDownloadActivity with that item's link. onStart
 * sets up the base toolbar and hides the base address, location and bottom bars.
 */
package world.mycom.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class ShopEventsActivity extends ShopBaseActivity implements ShopCatelogAdapter.OnItemClickListener {

    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;

    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;
    /**
     * Created once in onCreate and attached again each time setRecyclerViewAdapter runs.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * onItemClickDownload indexes this by adapter position, so it must be the same list the
     * adapter was built from.
     */
    ArrayList<ShopCatelogBean> products = new ArrayList<>();
    private ShopCatelogAdapter mAdapter;
    private HttpFormRequest mAuth;
    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;
    private HttpJsonRequest mAuthTaskJSON;

    /**
     * Sent as the offset form field; it stays 1 here, so setListResult always takes its first-page
     * branch.
     */
    int page = 1;
    private String mShopId = "";
    private HttpFormRequest mAuthTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // frame_container_shop belongs to the layout the base activity sets in super.onCreate, so
        // this lookup must come after that call.
        ViewGroup frameLayout = findViewById(R.id.frame_container_shop);
        View contentView = getLayoutInflater().inflate(R.layout.acitivity_shop_offer_list, frameLayout, true);
        ButterKnife.bind(this, contentView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mShopId = extras.getString("shopId");
        }

        mLinearLayoutManager = new LinearLayoutManager(ShopEventsActivity.this);
        // INVISIBLE hides the title but keeps its space, so the rest of the layout does not shift.
        mTvTitleShopOfr.setVisibility(View.INVISIBLE);

        // The empty state is shown at creation and stays until setListResult is called with a
        // non-empty list.
        mImgNoOffer.setVisibility(View.VISIBLE);
        mTxtNoRecord.setVisibility(View.VISIBLE);
        mTxtNoRecord.setText("No Events Found");
        mRecyclerviewList.setVisibility(View.GONE);

    }

    public void callApiCatelog() {
        boolean isOnline = Utils.isOnline(this);
        // When offline no request is made; the user only sees the no-internet toast.
        if (isOnline) {
            FormBody.Builder params = new FormBody.Builder();
            // This request sends shopId as the literal "79" whatever mShopId holds, and adds a
            // count field of "1" beside offset.
            params.add("shopId", "79");
            params.add("offset", "" + page);
            params.add("count", "1");
            FormBody formBody = params.build();
            String serviceUrl = "https://shop.example/%s/api/shopapp/getCatelogProduct";
            String ln = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
            // The saved language, "en" by default, replaces %s in the path, e.g. "fr" gives a path
            // starting /fr/api/shopapp.
            String locale = serviceUrl.replace("%s", ln);

            mAuthTask = new HttpFormRequest(this, locale, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    // Cleared on completion, so a non-null mAuthTask means a request is still
                    // pending.
                    mAuthTask = null;
                    try {
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // getString throws JSONException when status or message is
                                // missing; the catch below turns that into the generic toast.
                                String status = jsonObject.getString("status");
                                String message = jsonObject.getString("message");
                                // Any status other than "success" adds no items but still passes
                                // message on, so it becomes the empty-state text.
                                if (status.equals("success")) {
                                    // optJSONArray gives null when the key is missing or not an
                                    // array, which the next check treats as no items.
                                    JSONArray array = jsonObject.optJSONArray("product_list");
                                    if (array != null && array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject jsonObect = array.getJSONObject(i);
                                            String car = jsonObect.toString();
                                            // Each element is serialised back to a string and
                                            // turned into a ShopCatelogBean by JSONHandler, with
                                            // the result cast to that type.
                                            ShopCatelogBean carItem = (ShopCatelogBean) new JSONHandler().parse(car, ShopCatelogBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                            products.add(carItem);
                                        }
                                    }
                                }
                                setListResult(products, message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(ShopEventsActivity.this, getString(R.string.msg_itSeems));
                            }
                        } else {
                            Utils.showToast(ShopEventsActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ShopEventsActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {

            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }


    /**
     * Hides the empty state, shows the list and builds a new adapter over the current products;
     * registering this activity as listener routes download taps to onItemClickDownload.
     */
    private void setRecyclerViewAdapter() {


        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopCatelogAdapter(products, ShopEventsActivity.this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void setListResult(ArrayList<ShopCatelogBean> items, String st) {

        if (page == 1) {
            products = new ArrayList<>();
        }
        products = items;
        // With no items the list stays hidden and st replaces "No Events Found", e.g. the server
        // message when status was not "success".
        if (products.size() > 0) {
            setRecyclerViewAdapter();
        } else {

            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(st);
            mRecyclerviewList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClickDownload(View view, int position) {
        Intent download = new Intent(this, ShopCatlDownloadActivity.class);
        // position indexes products, and the link travels under "download_url", the key
        // ShopCatlDownloadActivity reads.
        download.putExtra("download_url", products.get(position).getDownload_link());
        startActivity(download);
    }
}
