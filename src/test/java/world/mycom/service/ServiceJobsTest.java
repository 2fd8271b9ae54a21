/*
 * Runs the food section's PlacesJobs tests against the services section by overriding three hooks:
 * the screen class for each food screen name, the hub tile that opens the section, and its
 * category names.
 */
package world.mycom.service;

import android.app.Activity;

import world.mycom.R;
import world.mycom.food.PlacesJobs;

/** Jobs V1-V18 of the services section: the food jobs (PlacesJobs) through the Service* screens. */
public class ServiceJobsTest extends PlacesJobs {

    @Override
    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> screen(String foodName) {
        // The filter screen maps to a differently named class; any other name has every Food
        // replaced, as FoodNewLandingActivity becomes ServiceNewLandingActivity.
        String name = foodName.equals("FoodFilterActivity") ? "ServiceNewFilterActivity" : foodName.replace("Food", "Service");
        try {
            return (Class<? extends Activity>) Class.forName("world.mycom.service.activities." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected int homeEntry() {
        return R.id.txtHomeServices;
    }

    @Override
    protected String[] categories() {
        return new String[]{"Health & Beauty", "Home services", "Education"};
    }
}
