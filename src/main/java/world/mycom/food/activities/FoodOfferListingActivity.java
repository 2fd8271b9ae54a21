/*
 * Lists offers in a RecyclerView inflated into the base activity's shop frame. onCreate fills the
 * shared offers list with ten beans whose id, name and image are the index as a string, "0" to
 * "9". setListResult then chooses between building the adapter and showing the empty-state image
 * and text. A row tap opens FoodOfferDetailsActivity with that row's bean and this screen's shop
 * id, and the same id decides in onStart whether the bottom bar is visible.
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

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.adapter.ShopOfferListAdapter;
import world.mycom.shop.shopmodel.ShopOfferBean;

public class FoodOfferListingActivity extends FoodBaseActivity implements ShopOfferListAdapter.OnItemClickListener {

    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.img_no_offer)
    ImageView mImgNoOffer;
    @BindView(R.id.recyclerviewList)
    RecyclerView mRecyclerviewList;
    @BindView(R.id.tv_title_shop_ofr)
    FancyTextview mTvTitleShopOfr;
    private ShopOfferListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private HttpFormRequest mAuth;
    private HttpJsonRequest mAuthTaskJSON;
    /**
     * The list the adapter is built from and that onItemClickList indexes. setListResult replaces
     * it with the list it is given.
     */
    ArrayList<ShopOfferBean> offers = new ArrayList<>();
    int currentPage = 1;
    private String mShopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View view = getLayoutInflater().inflate(R.layout.acitivity_shop_offer_list, frameLayout, true);

        ButterKnife.bind(this, view);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Read without a hasExtra check, so with extras present but no "ShopId" key this takes
            // the empty-string default.
            mShopId = extras.getString("ShopId", "");
        }

        // Created once here and handed to the RecyclerView in each setRecyclerViewAdapter call.
        mLinearLayoutManager = new LinearLayoutManager(this);
        mTvTitleShopOfr.setText(getResources().getString(R.string.filter_ofr));
        updateTab(R.id.tab_offers, true);
        // Ten beans, i from 0 to 9, so the first gets id, name and image "0" and the last "9".
        for (int i = 0; i < 10; i++) {
            ShopOfferBean shopOfferBean = new ShopOfferBean();
            shopOfferBean.setId("" + i);
            shopOfferBean.setName("" + i);
            shopOfferBean.setImage("" + i);
            offers.add(shopOfferBean);
        }
        // Passes the field itself, so the assignment in setListResult keeps the same ten-item
        // list. The empty message is unused because size is 10.
        setListResult(offers, "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        if (mShopId.equals("")) {
            bottomlayout.setVisibility(View.VISIBLE);
        } else {
            bottomlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter over the current offers on each call and hides both empty-state
     * views. A later call therefore replaces the previous adapter instead of updating it.
     */
    private void setRecyclerViewAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mImgNoOffer.setVisibility(View.GONE);
        mRecyclerviewList.setVisibility(View.VISIBLE);
        mRecyclerviewList.setHasFixedSize(true);
        mRecyclerviewList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerviewList.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopOfferListAdapter(offers, FoodOfferListingActivity.this, 0);
        mRecyclerviewList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(FoodOfferListingActivity.this);
    }

    /**
     * A non-empty list goes to the adapter. An empty list hides the RecyclerView and shows the
     * image and msg text instead.
     */
    public void setListResult(ArrayList<ShopOfferBean> offers, String msg) {
        if (currentPage == 1)
            this.offers = new ArrayList<>();
        this.offers = offers;
        if (this.offers.size() > 0) {
            setRecyclerViewAdapter();
        } else {
            mImgNoOffer.setVisibility(View.VISIBLE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(msg);
            mRecyclerviewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickList(View view, int position) {
        Intent intent = new Intent(FoodOfferListingActivity.this, FoodOfferDetailsActivity.class);
        // position comes from the adapter built over this same offers list, so the index lines up
        // with the tapped row. The bean is sent as a Serializable extra, which the details screen
        // reads back with getSerializable.
        intent.putExtra("offer_data", offers.get(position));
        // The concatenation always sends a String, so the details screen's hasExtra check sees the
        // key even when the id is empty.
        intent.putExtra("ShopId", "" + mShopId);
        startActivity(intent);
    }
}
