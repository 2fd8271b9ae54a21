/*
 * Shows one offer passed in by Intent inside the base activity's shop frame, with the offers tab
 * marked. onCreate reads the "offer_data" bean and an optional "ShopId". onStart then shows the
 * bottom bar only when that id is empty and hides it for any other value.
 */
package world.mycom.food.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopOfferBean;

public class FoodOfferDetailsActivity extends FoodBaseActivity {

    ShopOfferBean offer;
    private String mShopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View view = getLayoutInflater().inflate(R.layout.acitivity_shop_offer_detail, frameLayout, true);

        ButterKnife.bind(this, view);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            offer = (ShopOfferBean) extras.getSerializable("offer_data");
            // The hasExtra guard keeps the "" default when no "ShopId" key was sent, so the equals
            // call in onStart has a non-null string to test.
            if (getIntent().hasExtra("ShopId"))
                mShopId = extras.getString("ShopId");
        }

        updateTab(R.id.tab_offers, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
        // onStart runs every time the screen becomes visible, so this check is applied again on
        // each return. FoodOfferListingActivity always sends "ShopId", as "" when it had none,
        // which takes the visible branch.
        if (mShopId.equals("")) {
            bottomlayout.setVisibility(View.VISIBLE);
        } else {
            bottomlayout.setVisibility(View.GONE);
        }
    }

}
