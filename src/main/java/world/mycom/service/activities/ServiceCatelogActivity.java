/*
 * Lists the catalogue products of one shop and opens a download screen for a tapped item. onCreate
 * inflates the layout into the base frame, reads the shopId extra and calls callApiCatelog. That
 * method posts shopId and offset to a language-specific endpoint. On a "success" status it parses
 * the product_list entries into ShopCatelogBean objects appended to catelogList. setListResult
 * then shows the RecyclerView with a new ShopCatelogAdapter, or the empty state with the server's
 * message. Item clicks read the same list by position.
 */
package world.mycom.service.activities;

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

public class ServiceCatelogActivity extends ServiceBaseActivity implements ShopCatelogAdapter.OnItemClickListener {


    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;

    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;

    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;

    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;

    private HttpJsonRequest mAuthTaskJSON;
    /**
     * Holds the request in flight; set to null when its response arrives.
     */
    private HttpFormRequest mAuthTask;
    private HttpFormRequest mAuth;


    private LinearLayoutManager mLinearLayoutManager;
    private ShopCatelogAdapter mAdapter;

    ArrayList<ShopCatelogBean> catelogList = new ArrayList<>();

    /**
     * Sent as the offset form field. 1 is the first page, and setListResult creates a new list
     * only when it is 1.
     */
    int pageOffset = 1;

    /**
     * Stays empty when the Intent has no extras.
     */
    private String mShopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group = (ViewGroup) findViewById(R.id.frame_container_shop);
        View container = inflater.inflate(R.layout.acitivity_shop_offer_list, group, true);
        ButterKnife.bind(this, container);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShopId = bundle.getString("shopId");
        }

        mLinearLayoutManager = new LinearLayoutManager(this);

        mTvTitleShopOfr.setText(getResources().getString(R.string.service_catelog));

        callApiCatelog();
    }

    public void callApiCatelog() {
        // Offline devices get a toast and no request is made.
        if (Utils.isOnline(this)) {

            FormBody.Builder builder = new FormBody.Builder();

            builder.add("shopId", mShopId);
            builder.add("offset", pageOffset + "");
            FormBody formBody = builder.build();

            String lang = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
            // The %s segment becomes the saved language code, "en" by default. For example, "de"
            // gives .../de/api/catalogapp/getCatelogProduct.
            String url = "https://shop.example/%s/api/catalogapp/getCatelogProduct".replace("%s", lang);
            mAuthTask = new HttpFormRequest(this, url,
                    "", formBody, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String response) {

                            mAuthTask = null;

                            try {
                                if (response != null) {

                                    try {
                                        JSONObject obj = new JSONObject(response);


                                        // getString throws when status or message is missing; the
                                        // JSONException catch prints it and shows the generic
                                        // error toast.
                                        String status = obj.getString("status");
                                        String msg = obj.getString("message");

                                        // Any other status skips parsing. setListResult then
                                        // receives the list as it was and shows the message in the
                                        // empty state if the list is empty.
                                        if (status.equals("success")) {
                                            ShopCatelogBean catelogBean;

                                            JSONArray jsa = obj.optJSONArray("product_list");
                                            if (jsa != null) {
                                                if (jsa.length() > 0) {
                                                    for (int j = 0; j < jsa.length(); j++) {
                                                        JSONObject jsObjj = jsa.getJSONObject(j);
                                                        // Each entry goes back through its JSON string and
                                                        // is mapped onto ShopCatelogBean by JSONHandler.
                                                        // Results are appended, so repeated calls
                                                        // accumulate.
                                                        catelogBean = (ShopCatelogBean) new JSONHandler().parse(jsObjj.toString(), ShopCatelogBean.class, "iaonemycom.onemycom.shop.shopmodel");
                                                        catelogList.add(catelogBean);
                                                    }
                                                }
                                            }
                                        }
                                        // Runs for success and failure alike, so the server
                                        // message feeds the empty state.
                                        setListResult(catelogList, msg);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Utils.showToast(ServiceCatelogActivity.this, getString(R.string.msg_itSeems));
                                    }
                                } else {
                                    // Without a response body the user sees the generic error
                                    // toast.
                                    Utils.showToast(ServiceCatelogActivity.this, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(ServiceCatelogActivity.this, getString(R.string.msg_itSeems));
                            }
                        }
                    });
            // Starts the request; the listener above runs once the response comes back.
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(ServiceCatelogActivity.this, getString(R.string.msg_noInternet));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied in onStart, so it is set again on each return to the foreground.
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }

    /**
     * Runs on every non-empty result. A new adapter over catelogList replaces the previous one,
     * and this activity receives its download clicks.
     */
    private void setRecyclerViewAdapter() {

        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);

        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);

        mAdapter = new ShopCatelogAdapter(catelogList, this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    public void setListResult(final ArrayList<ShopCatelogBean> arrayList, String msg) {

        if (pageOffset == 1) {
            catelogList = new ArrayList<>();
        }

        // The passed list becomes catelogList, so the adapter and onItemClickDownload index the
        // same list.
        catelogList = arrayList;

        // An empty list, such as zero products on a success, shows the no-record image and the
        // message text in place of the list.
        if (catelogList.size() > 0) {
            setRecyclerViewAdapter();
        } else {

            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(msg);
            mRecyclerviewList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClickDownload(View view, int position) {
        Intent downloadCatelog = new Intent(ServiceCatelogActivity.this, ServiceCatlDownloadActivity.class);
        downloadCatelog.putExtra("download_url", catelogList.get(position).getDownload_link());
        startActivity(downloadCatelog);

    }

}
