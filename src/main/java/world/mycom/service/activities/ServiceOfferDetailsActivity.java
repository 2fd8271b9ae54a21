/*
 * Shows one offer's detail screen inside the shared service frame. onCreate inflates the layout
 * into the frame, binds views, and reads the offer and an optional shop id from the launching
 * intent. onStart then sets the toolbar and shows the bottom layout only when the shop id is
 * empty.
 */
package world.mycom.service.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopOfferBean;

public class ServiceOfferDetailsActivity extends ServiceBaseActivity {
    ShopOfferBean mOfferBean;
    private String mShopId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frame = (ViewGroup) findViewById(R.id.frame_container_shop);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.acitivity_shop_offer_detail, frame, true));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOfferBean = (ShopOfferBean) bundle.getSerializable("offer_data");
            // Only a "ShopId" extra replaces the empty default, and onStart treats empty as no
            // shop, so it keeps the bottom layout visible.
            if (getIntent().hasExtra("ShopId")) {
                mShopId = bundle.getString("ShopId");
            }
        }
        updateTab(R.id.tab_offers, true);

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


}
