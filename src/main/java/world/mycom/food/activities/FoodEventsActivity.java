/*
 * Shows a shop's event catalogue as a list, starting in an empty state with a "No Events Found"
 * message until results arrive. callApiCatelog posts the shop id, offset and count as a form to a
 * language-specific endpoint, parses each product_list entry into a ShopCatelogBean and hands the
 * page to setListResult. setListResult merges the page into catelogList and either rebuilds the
 * adapter over it or restores the empty state with the server's message. Tapping an entry's
 * download opens FoodCatlDownloadActivity with that entry's download link, read from catelogList
 * by position.
 */
package world.mycom.food.activities;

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

public class FoodEventsActivity extends FoodBaseActivity implements ShopCatelogAdapter.OnItemClickListener{

    private ShopCatelogAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;

    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;

    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;

    private HttpFormRequest mAuth, mAuthTask;
    private HttpJsonRequest mAuthTaskJSON;
    ArrayList<ShopCatelogBean> catelogList = new ArrayList<>();

    /**
     * This is the page number sent to the server; while it stays 1, each result replaces
     * catelogList rather than adding to it.
     */
    int offset = 1;
    private String mShopId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = (ViewGroup) findViewById(R.id.frame_container_shop);
        // With attachToRoot true the inflater returns the container itself, so the bindings are
        // looked up inside frame_container_shop, where the layout was just added.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.acitivity_shop_offer_list, content, true));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The shop id from the extras is kept here and posted by callApiCatelog.
            mShopId = bundle.getString("shopId");
        }

        mLinearLayoutManager = new LinearLayoutManager(this);

        // The starting state is the empty one: the title is hidden and the no-record image and
        // text stand in for the list until setListResult finds entries.
        mTvTitleShopOfr.setVisibility(View.INVISIBLE);

        mImgNoOffer.setVisibility(View.VISIBLE);
        mTxtNoRecord.setVisibility(View.VISIBLE);
        mTxtNoRecord.setText("No Events Found");
        mRecyclerviewList.setVisibility(View.GONE);

    }

    public void callApiCatelog() {
        // When offline, no request is made and the list and its empty state are left as they are.
        if (Utils.isOnline(this)) {

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("shopId", mShopId);
            builder.add("offset", offset + "");
            // Asks for one entry per page starting at offset; with offset 1 the form is shopId,
            // offset=1, count=1.
            builder.add("count", "1");


            final FormBody formBody = builder.build();


            String examplerUrl = "https://food.example/%s/api/app/getCatelogProduct";

            // The "%s" placeholder becomes the saved language code, falling back to "en" when none
            // is stored.
            String urlCatelog = examplerUrl.replace("%s", Pref.getValue(FoodEventsActivity.this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(FoodEventsActivity.this, urlCatelog, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String jsonString) {


                    // The task is finished once this callback runs, so the reference is dropped.
                    mAuthTask = null;
                    try {
                        if (jsonString != null) {
                            try {
                                JSONObject jobject = new JSONObject(jsonString);
                                String status = jobject.getString("status");
                                String message = jobject.getString("message");
                                ArrayList<ShopCatelogBean> newList = new ArrayList<>();

                                // Any status other than success leaves newList empty, so
                                // setListResult still runs and, with nothing stored, shows the
                                // server's message as the empty-state text.
                                if (status.equals("success")) {

                                    JSONArray productArray = jobject.optJSONArray("product_list");

                                    if (productArray != null && productArray.length() > 0) {
                                        for (int i = 0; i < productArray.length(); i++) {

                                            // Collects this page's entries; setListResult merges
                                            // them into catelogList.
                                            newList.add((ShopCatelogBean) new JSONHandler().parse(productArray.getJSONObject(i).toString(), ShopCatelogBean.class, "iaonemycom.onemycom.shop.shopmodel"));
                                        }
                                    }
                                }


                                setListResult(newList, message);

                            } catch (JSONException e) {
                                // A malformed response or a missing status key is only logged; the
                                // screen keeps whatever state it had.
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showToast(FoodEventsActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(FoodEventsActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            // no internet
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Toolbar and base-class views are set here rather than in onCreate, so they are reapplied
        // each time the activity becomes visible.
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new,false);

        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the adapter over the current catelogList on each call, which keeps it on the list
     * setListResult may have just replaced; the positions it reports therefore index the same list
     * that onItemClickDownload reads.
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

    // set result list
    public void setListResult(ArrayList<ShopCatelogBean> catelogNewList, String message) {
        // On the first page catelogList is reset; the passed entries are then appended, and
        // catelogList is what the adapter and the click handler use.
        if (offset == 1) {
            catelogList = new ArrayList<>();
        }
        catelogList.addAll(catelogNewList);

        // For example, a first page with two entries makes catelogList hold two and shows the
        // list, while an empty first page leaves it empty and shows message instead.
        if (catelogList.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(message);
            mRecyclerviewList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClickDownload(View view, int pos) {
        Intent intent = new Intent(FoodEventsActivity.this, FoodCatlDownloadActivity.class);
        intent.putExtra("download_url", catelogList.get(pos).getDownload_link());
        startActivity(intent);


    }

}
