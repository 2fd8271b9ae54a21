/*
 * Walks the older store screens: the landing opened from the home store button, where both a
 * typology and a speciality popup must be picked before a search. From there it covers the
 * around-me listing with its sort, view switch and rating filter, and the change-location screen
 * whose picked address is routed back to the landing. It ends with the name search and the store
 * detail, with its route, favourites and call button. Popup rows are picked through pickFromPopup
 * on the latest popup window, and recycler rows through tapRow. Child results are routed back by
 * hand with receiveResult, after peeking the request intent.
 */
package world.mycom.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import world.mycom.R;
import world.mycom.activity.ShopChangeLocationActivity;
import world.mycom.activity.ShopDetailActivity;
import world.mycom.activity.ShopListingActivity;
import world.mycom.activity.ShopSearchActivity;
import world.mycom.activity.StoreLandingScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old store flow: store landing, store list, location, search and store detail. */
public class StoreFlowTest extends ShopTestBase {

    /**
     * No fix is placed here; tests that need a location call placeDevice before this.
     */
    private StoreLandingScreenActivity landing() {
        signIn().findViewById(R.id.txtHomeStore).performClick();
        return follow(StoreLandingScreenActivity.class);
    }

    /** Picks typology and speciality rows on the landing's popups. */
    private static void choose(StoreLandingScreenActivity landing, int typology, int speciality) {
        click(landing, R.id.txtCategory);
        pickFromPopup(typology);
        click(landing, R.id.txtSubCategory);
        pickFromPopup(speciality);
    }

    @Test
    public void s1_typologySpecialityAndRadiusListStoresAroundMe() {
        placeDevice(41.3809, 2.1735, "La Rambla 12", "Barcelona");
        StoreLandingScreenActivity landing = landing();
        // The landing's address line joins the geocoded street and city with a space.
        assertTrue(texts(landing).contains("La Rambla 12 Barcelona"));
        // Typology row 1 with speciality row 0 must yield exactly the two cafés near the fix.
        choose(landing, 1, 0);
        click(landing, R.id.btnAroundMe);
        ShopListingActivity list = follow(ShopListingActivity.class);
        String shown = texts(list);
        // The default order puts Cafe del Born before Cafe Diagonal, and one store's distance is
        // shown as 888 m.
        assertTrue(shown, shown.contains("2 Results") && shown.indexOf("Cafe del Born") < shown.indexOf("Cafe Diagonal"));
        assertTrue(shown, shown.contains("888 m"));
        tapRow(list, R.id.recyclerview, 0);
        // Row 0's detail shows the store's feedback share, 50 %.
        assertTrue(texts(follow(ShopDetailActivity.class)).contains("50 % Positive Feedback"));
        // sort: Name Z to A
        click(list, R.id.tv_filter_sort);
        // The sort sheet is found by the tag "Dialog" and the filter below by "dialog"; tags are
        // case-sensitive, so they must stay distinct. Row 1 of the sort list is Name Z to A, which
        // puts Cafe Diagonal first.
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("Dialog");
        ListView options = (ListView) sheet.getDialog().findViewById(R.id.lv_filter);
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        runFor(1500);
        shown = texts(list);
        assertTrue(shown, shown.indexOf("Cafe Diagonal") < shown.indexOf("Cafe del Born"));
        // grid -> list
        click(list, R.id.imgType);
        assertEquals(2, count(list, R.id.recyclerview));
        // a filter that matches nothing (5 stars) empties the list
        click(list, R.id.tv_filter_by);
        android.support.v4.app.DialogFragment filter = (android.support.v4.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog");
        // The rating section is opened first. Then a holder of view type 0 is bound at position 4,
        // five stars when one star is at 0, and its clickable view is tapped before apply.
        filter.getView().findViewById(R.id.txtRating).performClick();
        runFor(300);
        android.support.v7.widget.RecyclerView ratings = filter.getView().findViewById(R.id.recyclerview);
        android.support.v7.widget.RecyclerView.ViewHolder five = ratings.getAdapter().createViewHolder(ratings, 0);
        ratings.getAdapter().bindViewHolder(five, 4);
        clickable(five.itemView).performClick();
        filter.getView().findViewById(R.id.applyfilter).performClick();
        runFor(1500);
        // No store here has five stars, so the header reads 0 Results and the adapter is empty.
        assertTrue(texts(list), texts(list).contains("0 Results"));
        assertEquals(0, count(list, R.id.recyclerview));
    }

    @Test
    public void s1_landingAsksForTypologyThenSpeciality() {
        StoreLandingScreenActivity landing = landing();
        // Without a typology the search button only toasts; with a typology but no speciality, the
        // affiliated-store button toasts too.
        click(landing, R.id.btnAroundMe);
        assertEquals("Please select a typology", lastToast());
        click(landing, R.id.txtCategory);
        pickFromPopup(0);
        click(landing, R.id.btnAffilitedStore);
        assertEquals("Please select a speciality", lastToast());
        // After typology 1 and then typology 0, each followed by a speciality pick, the speciality
        // field must still hold text.
        choose(landing, 1, 0);
        choose(landing, 0, 0);
        assertTrue(((TextView) landing.findViewById(R.id.txtSubCategory)).getText().length() > 0);
    }

    @Test
    public void s2_pickedLocationIsSearchedWithoutAFix() {
        StoreLandingScreenActivity landing = landing();
        click(landing, R.id.txtAddress);
        // Peeked and kept so the location screen's result can be routed back to this exact
        // request.
        Intent started = shadowOf(landing).peekNextStartedActivity();
        ShopChangeLocationActivity pick = follow(ShopChangeLocationActivity.class);
        ((android.widget.EditText) pick.findViewById(R.id.edtSearch)).setText("P");
        ((android.widget.EditText) pick.findViewById(R.id.edtSearch)).setText("");
        ((android.widget.EditText) pick.findViewById(R.id.edtSearch)).setText("Puerta del Sol");
        // P is typed, cleared, then the full name, so an emptied field passes before the real
        // query; after 1.5 s the predictions are in the list.
        runFor(1500);
        ListView predictions = (ListView) pick.findViewById(R.id.listview);
        assertEquals("Puerta del Sol 1, 28013 Madrid, Spain", ((world.mycom.model.PlaceBean) predictions.getAdapter().getItem(0)).getDescription());
        // Picking prediction 0 selects the place, and Done then finishes the screen with that
        // address as its result.
        predictions.performItemClick(null, 0, 0);
        runFor(1500);
        click(pick, R.id.imgDone);
        ShadowActivity shadow = shadowOf(pick);
        assertTrue(pick.isFinishing());
        shadowOf(landing).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        runFor(500);
        assertTrue(texts(landing), texts(landing).contains("Puerta del Sol 1, 28013 Madrid, Spain"));
        // No fix was placed in this test, so the search runs on the picked Madrid address and
        // lists only the Madrid store.
        choose(landing, 0, 0);
        click(landing, R.id.btnAroundMe);
        ShopListingActivity list = follow(ShopListingActivity.class);
        assertTrue(texts(list), texts(list).contains("1 Results") && texts(list).contains("Taberna Madrid"));
    }

    @Test
    public void s3_searchByNameOpensTheStoreWithItsRoute() {
        placeDevice(41.3809, 2.1735, "La Rambla 12", "Barcelona");
        // CALL_PHONE is granted here and denied near the end, to show the call button behaves the
        // same both ways.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        StoreLandingScreenActivity landing = landing();
        click(landing, R.id.imgSearch);
        ShopSearchActivity search = follow(ShopSearchActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.edtSearch)).setText("moda");
        runFor(1500);
        assertTrue(texts(search), texts(search).contains("Moda Born") && texts(search).contains("Moda Eixample"));
        tapRow(search, R.id.recyclerview, 0);
        ShopDetailActivity detail = follow(ShopDetailActivity.class);
        runFor(1500);
        String shown = texts(detail);
        // 843 m is the distance shown from the fix to Moda Born.
        assertTrue(shown, shown.contains("Moda Born") && shown.contains("843 m"));
        waitUntil("the route", () -> map(detail).getPolylines().size() == 1);
        // More than two points means the route follows a path, not just its two ends.
        assertTrue(map(detail).getPolylines().get(0).getPoints().size() > 2);
        // The two taps toggle the favourite; the label then reads Add to favourites again.
        click(detail, R.id.txtAddToFav);
        assertEquals("Moda Born was added to your favourites", lastToast());
        click(detail, R.id.txtAddToFav);
        assertEquals("Moda Born was removed from your favourites", lastToast());
        assertTrue(texts(detail).contains("Add to favourites"));
        click(detail, R.id.txtCall);
        // ACTION_DIAL only opens the dialer, so it is expected whether the permission is granted
        // or denied.
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        shadowOf((android.app.Application) context).denyPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.txtCall);
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void s2_myLocationWithLocationOffAsksToSwitchItOn() {
        placeDevice(41.3809, 2.1735, "La Rambla 12", "Barcelona");
        StoreLandingScreenActivity landing = landing();
        click(landing, R.id.txtAddress);
        ShopChangeLocationActivity pick = follow(ShopChangeLocationActivity.class);
        // GPS is switched off after the location screen has opened, so the my-location button
        // sends the user to the location settings screen.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(pick, R.id.imgMyLocation);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(pick).getNextStartedActivity().getAction());
    }
}
