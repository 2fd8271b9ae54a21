/*
 * Lists a shop's catalog entries and opens the chosen entry's download link in
 * ServiceCatlDownloadActivity. onCreate binds the views, reads the shop id and shows the empty
 * state. callApiCatelog posts a form request, and its callback parses "product_list" into
 * shopCatelogList and passes the result to setListResult, which either shows the list or shows the
 * server message. Item clicks index shopCatelogList by position, so it must be the same list the
 * adapter was built from.
 */
package world.mycom.service.activities;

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

public class ServiceEventsActivity extends ServiceBaseActivity implements ShopCatelogAdapter.OnItemClickListener {

    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    private ShopCatelogAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private HttpFormRequest mAuth;
    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;
    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;
    private HttpJsonRequest mAuthTaskJSON;
    /**
     * Shared by the request callback, setListResult and onItemClickDownload. The parse loop
     * appends to this list rather than replacing it.
     */
    ArrayList<ShopCatelogBean> shopCatelogList = new ArrayList<>();
    /**
     * Sent as the "offset" form field. A value of 1 also makes setListResult start from a new
     * list.
     */
    int offset = 1;
    /**
     * Read from the "shopId" extra and sent as the shop id of the request.
     */
    private String mShopId = "";

    private HttpFormRequest mAuthTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View parentView = getLayoutInflater().inflate(R.layout.acitivity_shop_offer_list, contentFrameLayout, true);
        ButterKnife.bind(this, parentView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The one-argument getString returns null when the key is absent, which replaces the
            // "" default.
            mShopId = bundle.getString("shopId");
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        // The screen opens in its empty state, with the title hidden, the placeholder image and
        // "No Events Found" shown and the list gone, until setListResult changes it.
        mTvTitleShopOfr.setVisibility(View.INVISIBLE);
        mImgNoOffer.setVisibility(View.VISIBLE);
        mTxtNoRecord.setVisibility(View.VISIBLE);
        mTxtNoRecord.setText("No Events Found");
        mRecyclerviewList.setVisibility(View.GONE);
    }

    public void callApiCatelog() {
        // When offline, no request is sent and only a toast appears, so the views keep their
        // current state.
        if (Utils.isOnline(this)) {

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("shopId", mShopId);
            builder.add("offset", offset+"");
            builder.add("count", "1");

            FormBody body = builder.build();

            String Url = "https://service.example/%s/api/app/getCatelogProduct";

            // The "%s" in the path becomes the saved language code, or "en" if none is saved; a
            // stored "fr" gives a path starting "/fr/api/app".
            Url = Url.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));

            mAuthTask = new HttpFormRequest(this, Url, "", body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    mAuthTask = null;
                    try {

                        if (result != null) {
                            try {
                                JSONObject mainObj = new JSONObject(result);
                                // getString throws if "status" or "message" is missing, which goes
                                // to the JSONException handler.
                                String status = mainObj.getString("status");
                                String message = mainObj.getString("message");
                                // Only a "success" status adds items. Any other status skips
                                // parsing but still reaches setListResult with the server's
                                // message.
                                if (status.equals("success")) {
                                    JSONArray productList = mainObj.optJSONArray("product_list");

                                    if (productList != null && productList.length() > 0) {
                                        for (int i = 0; i < productList.length(); i++) {


                                            JSONHandler jsonHandler = new JSONHandler();

                                            // getJSONObject(i) throws JSONException when an
                                            // element is not an object, which ends in the generic
                                            // toast below.
                                            ShopCatelogBean shopCatelog = (ShopCatelogBean) jsonHandler.parse(productList.getJSONObject(i).toString(), ShopCatelogBean.class, "iaonemycom.onemycom.shop.shopmodel");

                                            shopCatelogList.add(shopCatelog);


                                        }

                                    }


                                }

                                // With a missing or empty "product_list", the list stays as it was
                                // and the message is shown if the list is empty.
                                setListResult(shopCatelogList, message);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(ServiceEventsActivity.this, getString(R.string.msg_itSeems));
                            }


                        } else {
                            Utils.showToast(ServiceEventsActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        // This outer catch sends any other exception from parsing or from updating
                        // the views to the same generic toast.
                        e.printStackTrace();
                        Utils.showToast(ServiceEventsActivity.this, getString(R.string.msg_itSeems));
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
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }



    /**
     * Moves from the empty state to the list and builds a new ShopCatelogAdapter over
     * shopCatelogList on each call, with this activity registered for item clicks. In this class
     * it runs only after the list has at least one item.
     */
    private void setRecyclerViewAdapter() {

        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);

        mRecyclerviewList.setVisibility(View.VISIBLE);
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopCatelogAdapter(shopCatelogList, this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }




    /**
     * Makes data the shared list and shows it when it is non-empty. Otherwise it shows the
     * placeholder image with the given message, which from callApiCatelog is the server's
     * "message" field.
     */
    public void setListResult(ArrayList<ShopCatelogBean> data, String message) {

        if (offset == 1) {
            shopCatelogList = new ArrayList<>();
        }

        shopCatelogList = data;



        if (shopCatelogList.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(message);
            mRecyclerviewList.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemClickDownload(View view, int position) {


        Intent intent = new Intent(ServiceEventsActivity.this, ServiceCatlDownloadActivity.class);
        // position indexes shopCatelogList, the same list the adapter shows, so the link belongs
        // to the clicked row.
        intent.putExtra("download_url", shopCatelogList.get(position).getDownload_link());
        startActivity(intent);

    }

}
