/*
 * Binds the shared jobs of PlacesJobs to the food section, loading each screen by name from the
 * food activities package and entering from HomeActivity's food entry.
 */
package world.mycom.food;

import android.app.Activity;

import world.mycom.R;

/** Jobs F1-F18 of the food section (PlacesJobs), through the Food* screens. */
public class FoodJobsTest extends PlacesJobs {

    @Override
    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> screen(String foodName) {
        try {
            return (Class<? extends Activity>) Class.forName("world.mycom.food.activities." + foodName);
        } catch (ClassNotFoundException e) {
            // A name with no matching class fails the test here, with the lookup error as cause.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected int homeEntry() {
        return R.id.txtHomeFood;
    }

    @Override
    protected String[] categories() {
        // Order matters: the jobs check rows against the first and second categories.
        return new String[]{"Restaurants", "Cafes & Bakeries", "Markets"};
    }
}
