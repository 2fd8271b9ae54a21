/*
 * Shows the detail screen for one offer. onCreate inflates its layout into the shared shop frame,
 * binds views, reads the serialized offer and an optional shop id from the launching intent, and
 * marks the offers tab. onStart then sets up the toolbar and hides the address search bar and
 * location text, using the shop id from onCreate to decide whether the bottom tab bar appears.
 */
package world.mycom.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopOfferBean;

public class ShopOfferDetailActivity extends ShopBaseActivity {


    ShopOfferBean offer;
    /**
     * Empty by default, so a missing bundle or "ShopId" extra leaves the bottom tabs visible.
     */
    private String mShopId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup) findViewById(R.id.frame_container_shop);
        View rootView = getLayoutInflater().inflate(R.layout.acitivity_shop_offer_detail, contentView, true);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "offer_data" is the key ShopOfferListingActivity uses when an item is tapped.
            offer = (ShopOfferBean) bundle.getSerializable("offer_data");

            if (getIntent().hasExtra("ShopId")) {
                mShopId = bundle.getString("ShopId");
            }
        }

        updateTab(R.id.tab_offers, true);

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

}
