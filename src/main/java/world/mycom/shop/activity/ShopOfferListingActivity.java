/*
 * Lists offers in a vertical RecyclerView inside the shared shop frame and opens the detail screen
 * for a tapped offer. onCreate binds views, reads the optional shop id, and sets the title and the
 * offers tab. It then fills the list with ten beans whose id, name and image are the strings "0"
 * through "9", and passes them to setListResult. setListResult either builds the adapter through
 * setRecyclerViewAdapter or shows the empty-state image and text. The shop id is forwarded to the
 * detail screen, and in onStart it decides whether the bottom bar is visible.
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

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.adapter.ShopOfferListAdapter;
import world.mycom.shop.shopmodel.ShopOfferBean;

public class ShopOfferListingActivity extends ShopBaseActivity implements ShopOfferListAdapter.OnItemClickListener {
    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;
    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;





    private LinearLayoutManager mLinearLayoutManager;

    private ShopOfferListAdapter mAdapter;

    private HttpFormRequest mAuth;
    private HttpJsonRequest mAuthTaskJSON;
    ArrayList<ShopOfferBean> offers = new ArrayList<>();
    int page = 1;

    private String mShopId ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup) findViewById(R.id.frame_container_shop);
        View rootView = getLayoutInflater().inflate(R.layout.acitivity_shop_offer_list, contentView, true);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default keeps mShopId non-null when the extra is absent, so the equals check
            // in onStart is always on a string.
            mShopId = bundle.getString("ShopId", "");
        }

        // Created once here and attached on every setRecyclerViewAdapter call; a
        // LinearLayoutManager lays rows out vertically by default.
        mLinearLayoutManager = new LinearLayoutManager(this);
        mTvTitleShopOfr.setText(getResources().getString(R.string.filter_ofr));

        updateTab(R.id.tab_offers, true);

        for (int i = 0;i <10 ;i++){

            ShopOfferBean offerBean =new ShopOfferBean();
            offerBean.setId(""+i);
            offerBean.setName(""+i);
            offerBean.setImage(""+i);

            offers.add(offerBean);

        }

        // With ten beans, size 10 > 0, so setListResult takes the adapter path and the empty
        // region text is never shown here.
        setListResult(offers,"");


    }


    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);

        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        if (mShopId.equals("")) {// the bottom tabs are shown only when no shop id was passed
            bottomlayout.setVisibility(View.VISIBLE);

        } else {
            bottomlayout.setVisibility(View.GONE);
        }
    }








    /**
     * Hides both empty-state views and shows the list, then builds a fresh adapter over the
     * current offers field. The click listener is registered on that adapter so taps reach
     * onItemClickList.
     */
    private void setRecyclerViewAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopOfferListAdapter(offers, this, 0);

        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(ShopOfferListingActivity.this);
    }

    /**
     * Replaces this.offers with the passed list, so later clicks index into it. region becomes the
     * empty-state message when the list has no items.
     */
    public void setListResult(ArrayList<ShopOfferBean> offers, final String region) {
        if (page == 1) {
            this.offers = new ArrayList<>();
        }

        this.offers = offers;
        if (this.offers.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(region);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickList(View view, int position) {
        Intent intent = new Intent(ShopOfferListingActivity.this, ShopOfferDetailActivity.class);
        // position indexes the same list the adapter was built from, so it matches the tapped row;
        // the detail screen reads it back with getSerializable.
        intent.putExtra("offer_data", offers.get(position));
        // Concatenating with "" always sends a string; an empty one makes the detail screen show
        // its bottom tabs.
        intent.putExtra("ShopId", "" + mShopId);
        startActivity(intent);
    }
}
