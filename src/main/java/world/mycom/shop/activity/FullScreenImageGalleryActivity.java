package world.mycom.shop.activity;

import world.mycom.R;
import world.mycom.food.activities.FullScreenImageGalleryFoodActivity;

/**
 * The full-screen photo gallery of a shop (ShopMediaActivity, extra "position", photos from
 * ShopSingleton): the food section's gallery under the shop toolbar.
 */
public class FullScreenImageGalleryActivity extends FullScreenImageGalleryFoodActivity {

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
    }
}
