/*
 * Lists offers in a RecyclerView inside the shared service frame and opens
 * ServiceOfferDetailsActivity for a tapped row. onCreate binds views, reads the shop id, and
 * builds ten offers whose id, name and image are the strings "0" to "9". It passes them to
 * setListResult, which either builds the adapter or shows the empty-state views. The shop id
 * decides bottom-bar visibility in onStart and is forwarded with the chosen offer on click.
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

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.adapter.ShopOfferListAdapter;
import world.mycom.shop.shopmodel.ShopOfferBean;

public class ServiceOfferListingActivity extends ServiceBaseActivity implements ShopOfferListAdapter.OnItemClickListener {



    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;
    private LinearLayoutManager mLinearLayoutManager;
    private ShopOfferListAdapter mAdapter;
    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;

     /**
      * Holds the list the adapter was built on. onItemClickList indexes it by adapter position, so
      * it must be the same list that is shown.
      */
     ArrayList<ShopOfferBean> mOfferList = new ArrayList<>();
     int mPage = 1;

    private HttpFormRequest mAuth;
    private HttpJsonRequest mAuthTaskJSON;
    private String mShopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frame = (ViewGroup) findViewById(R.id.frame_container_shop);
        // With attachToRoot true, inflate returns the frame, so ButterKnife searches the whole
        // frame. Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.acitivity_shop_offer_list, frame, true));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras without "ShopId" give the empty-string default.
            mShopId = bundle.getString("ShopId", "");
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        mTvTitleShopOfr.setText(getResources().getString(R.string.filter_ofr));
        updateTab(R.id.tab_offers, true);


        for (int i = 0; i < 10; i++) {
            ShopOfferBean shopOfferBean = new ShopOfferBean();
            shopOfferBean.setId( ""  + i);
            shopOfferBean.setName( ""  + i);
            shopOfferBean.setImage( ""  + i);
            mOfferList.add(shopOfferBean);
        }

        setListResult(mOfferList, "");


    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        if (mShopId.equals("")) {
            bottomlayout.setVisibility(View.VISIBLE);
        } else {
            bottomlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when there is at least one offer. It hides the empty-state views and builds a new
     * adapter over mOfferList each time, so a later result replaces the old rows.
     */
    private void setRecyclerViewAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopOfferListAdapter(mOfferList, this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    /**
     * Keeps response itself as mOfferList. A non-empty list goes to setRecyclerViewAdapter, while
     * an empty one hides the list and shows the no-offer image and message; e.g. an empty list
     * with message "" shows the image with blank text.
     */
    public void setListResult(ArrayList<ShopOfferBean> response, String message) {
        if (mPage == 1) {
            mOfferList = new ArrayList<>();
        }
        mOfferList = response;
        if (mOfferList.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(message);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickList(View view, int position) {
        Intent intent = new Intent(this, ServiceOfferDetailsActivity.class);
        intent.putExtra("offer_data", mOfferList.get(position));
        // Prefixing "" makes the extra a non-null String, so the details screen always finds
        // "ShopId" and, when it is empty, shows its bottom layout just as this screen does.
        intent.putExtra("ShopId", "" + mShopId);
        startActivity(intent);
    }




}
