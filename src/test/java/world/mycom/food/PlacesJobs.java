package world.mycom.food;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import world.mycom.AppTestBase;
import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.model.LocationBean;
import world.mycom.model.PlaceBean;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The food and the services sections are one program with two sets of classes and hosts: the jobs
 * are written once here, reached from HomeActivity's entry of the section, and each section's test
 * names its classes.
 */
@Config(shadows = PlacesJobs.DeviceGeocoder.class)
public abstract class PlacesJobs extends AppTestBase {

    /** Robolectric's geocoder answers nothing; the device's answers the street of its fix. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "La Rambla 12");
            a.setLocality("Barcelona");
            a.setCountryName("Spain");
            a.setCountryCode("ES");
            a.setLatitude(lat);
            a.setLongitude(lng);
            return Collections.singletonList(a);
        }
    }

    /** The section's screen named like the food one ("FoodDetailsActivity"). */
    protected abstract Class<? extends Activity> screen(String foodName);

    /** HomeActivity's entry of the section. */
    protected abstract int homeEntry();

    /** The section's main categories, as the taxonomy lists them. */
    protected abstract String[] categories();

    /** F1/V1, F2/V2: the landing shows the section's categories and the nearest places, 10 a page. */
    @Test
    public void landingShowsCategoriesAndNearestPlaces() {
        Activity landing = openLanding();
        for (String category : categories()) {
            assertTrue(texts(landing).contains(category));
        }
        assertEquals(10, count(landing, R.id.recyclerviewList));
        assertEquals("La Rambla 12 Barcelona", ((TextView) landing.findViewById(R.id.txtLocationAddress)).getText().toString());
        click(landing, R.id.imgViewMore);
        assertEquals(View.GONE, landing.findViewById(R.id.bottomlayoutShop).getVisibility());
        assertEquals(4, ((GridLayoutManager) recycler(landing, R.id.recyclerviewCategory).getLayoutManager()).getSpanCount());
        click(landing, R.id.imgViewMore);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.bottomlayoutShop).getVisibility());
    }

    /** F4/V4: scrolling to the end fetches the next page until the list holds the server's total. */
    @Test
    public void scrollingLoadsTheNextPageUntilTheTotal() {
        Activity landing = openLanding();
        assertEquals(11, field(landing, "mTotalCount"));
        RecyclerView list = recycler(landing, R.id.recyclerviewList);
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> count(landing, R.id.recyclerviewList) == 11);
        recycler(landing, R.id.recyclerviewList).scrollBy(0, 100000);
        runFor(1500);
        assertEquals(11, count(landing, R.id.recyclerviewList));
    }

    /** F10/V10, F11/V11: a row opens the place's detail, with the route from the device, and its actions. */
    @Test
    public void detailShowsThePlaceItsRouteAndActions() {
        Activity landing = openLanding();
        String name = names(landing).get(1);
        tapRow(landing, R.id.recyclerviewList, 1);
        Activity detail = follow(screen("FoodDetailsActivity"));
        waitUntil("the detail", () -> texts(detail).contains(name));
        assertTrue(texts(detail).contains(rowText(landing, R.id.recyclerviewList, 1, R.id.txtShopDistance)));
        GoogleMap map = (GoogleMap) field(detail, "mGoogleMap");
        waitUntil("the route", () -> !map.getPolylines().isEmpty());
        assertEquals(41.3809, map.getPolylines().get(0).getPoints().get(0).latitude, 1e-4);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.txtCall);
        assertEquals("tel:" + ((TextView) detail.findViewById(R.id.txtShopPhone)).getText(), app.getNextStartedActivity().getDataString());
        click(detail, R.id.img_email_detail);
        Intent email = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getDataString().startsWith("mailto:") && email.getDataString().contains("mail.example"));
        click(detail, R.id.linDirection);
        assertTrue(app.getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?saddr=41.380900,2.173500&daddr=41."));
        click(detail, R.id.txtShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgTwt).performClick();
        runFor(500);
        assertTrue(app.getNextStartedActivity().getDataString().startsWith("https://twitter.com/"));
        click(detail, R.id.txtShopSite);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.imgNextScreen);
        Activity features = follow(screen("FoodNewDirectScreenActivity"));
        assertTrue(texts(features).contains("Payment"));
        ExpandableListView groups = (ExpandableListView) features.findViewById(R.id.expCatList);
        groups.expandGroup(1);
        groups.performItemClick(null, 2, 0);
        assertEquals("Payment", lastToast());
    }

    /** F12/V12: the favourite is stored for the member: added, shown on return, removed. */
    @Test
    public void favouriteIsStoredAndRemoved() {
        Activity detail = openDetail(2);
        waitUntil("the detail", () -> texts(detail).contains("favourites"));
        click(detail, R.id.txtAddToFav);
        waitUntil("the answer", () -> String.valueOf(lastToast()).endsWith("was added to your favourites"));
        Activity again = start(detail.getClass(), detail.getIntent());
        waitUntil("the detail", () -> "true".equals(String.valueOf(field(field(again, "shopDetail"), "isFavourite"))));
        click(again, R.id.txtAddToFav);
        waitUntil("the answer", () -> String.valueOf(lastToast()).endsWith("was removed from your favourites"));
    }

    /** F12/V12, F13/V13: an expired token is renewed silently and the favourite goes through; a guest is asked to log in. */
    @Test
    public void expiredTokenIsRenewedAndGuestsAreAskedToLogIn() {
        Activity detail = openDetail(5);
        waitUntil("the detail", () -> field(detail, "shopDetail") != null);
        MySharedPreference.setSavedAccesToken(detail, "expired token");
        click(detail, R.id.txtAddToFav);
        waitUntil("the answer", () -> String.valueOf(lastToast()).endsWith("was added to your favourites"));
        assertTrue(!"expired token".equals(MySharedPreference.getSavedAccesToken(detail)));
        click(detail, R.id.txtAddToFav);
        waitUntil("the answer", () -> String.valueOf(lastToast()).endsWith("was removed from your favourites"));
        MySharedPreference.setSavedAccesToken(detail, "");
        for (int id : new int[]{R.id.txtAddToFav, R.id.txtWriteReview}) {
            Dialog before = ShadowDialog.getLatestDialog();
            click(detail, id);
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** F13/V13: a review needs a title and a description, then is published and shown on the detail. */
    @Test
    public void reviewIsCheckedPublishedAndShown() {
        Activity detail = openDetail(3);
        waitUntil("the detail", () -> texts(detail).contains("Review"));
        click(detail, R.id.txtWriteReview);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog");
        View form = dialog.getView();
        form.findViewById(R.id.txtSubmit).performClick();
        runFor(500);
        assertEquals(detail.getString(R.string.Please_enter) + detail.getString(R.string.review_title), lastToast());
        String title = "Worth the visit " + System.nanoTime();
        ((EditText) form.findViewById(R.id.edtTitle)).setText(title);
        ((EditText) form.findViewById(R.id.edtDescription)).setText("Friendly staff.");
        ((RatingBar) form.findViewById(R.id.rbProdcutReview)).setRating(4);
        form.findViewById(R.id.txtSubmit).performClick();
        waitUntil("the answer", () -> String.valueOf(lastToast()).startsWith("Thank you!"));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        Activity again = start(detail.getClass(), detail.getIntent());
        waitUntil("the review", () -> texts(again).contains(title));
    }

    /**
     * F3/V3: a category tile opens the listing of that category; after a cleared search its sort is
     * the listing's (F7/V7) and a sub-category narrows it (F6/V6); back, the landing reloads page 1.
     */
    @Test
    public void categoryTileOpensItsListing() {
        Activity landing = openLanding();
        tapRow(landing, R.id.recyclerviewCategory, 0);
        Activity listing = follow(screen("FoodNewListingActivity"));
        waitUntil("the category's places", () -> count(listing, R.id.recyclerviewList) > 0);
        for (int i = 0; i < count(listing, R.id.recyclerviewList); i++) {
            assertTrue(rowText(listing, R.id.recyclerviewList, i, R.id.txtShopCategory).startsWith(categories()[0]));
        }
        int all = count(listing, R.id.recyclerviewList);
        ((EditText) listing.findViewById(R.id.edtSearch)).setText("a");
        runFor(1500);
        click(listing, R.id.imgDelete);
        click(listing, R.id.tab_sort);
        Activity sort = follow(screen("FoodSortActivity"));
        click(sort, R.id.txtDesc);
        click(sort, R.id.txt_shop_filter_done);
        returnResult(listing, sort);
        List<String> sorted = new ArrayList<>(names(listing));
        sorted.sort(String.CASE_INSENSITIVE_ORDER.reversed());
        assertEquals(sorted, names(listing));
        assertEquals(all, count(listing, R.id.recyclerviewList));
        click(listing, R.id.tab_filter);
        Activity filter = follow(screen("FoodFilterActivity"));
        tapRow(filter, R.id.recycler_view_sub_category, 1);
        click(filter, R.id.txt_shop_filter_done);
        returnResult(listing, filter);
        waitUntil("the sub-category's places", () -> count(listing, R.id.recyclerviewList) > 0 && count(listing, R.id.recyclerviewList) < all);
        listing.onBackPressed();
        returnResult(landing, listing);
        waitUntil("page 1 again", () -> count(landing, R.id.recyclerviewList) == 10);
    }

    /** F5/V5: typing a name lists matches in a dropdown; a match opens its detail; the cross clears the box. */
    @Test
    public void searchByNameOpensTheMatch() {
        Activity landing = openLanding();
        String name = names(landing).get(4);
        AutoCompleteTextView box = (AutoCompleteTextView) landing.findViewById(R.id.edtSearch);
        box.setText(name.substring(0, 5));
        waitUntil("the matches", () -> box.getAdapter() != null && box.getAdapter().getCount() > 0);
        List<String> matches = new ArrayList<>();
        for (int i = 0; i < box.getAdapter().getCount(); i++) {
            matches.add(((TextView) box.getAdapter().getView(i, null, null).findViewById(R.id.txtSearchTitle)).getText().toString());
        }
        assertTrue(matches.contains(name));
        clickable(box.getAdapter().getView(matches.indexOf(name), null, null)).performClick();
        Activity detail = follow(screen("FoodDetailsActivity"));
        waitUntil("the detail", () -> texts(detail).contains(name));
        click(landing, R.id.imgDelete);
        assertEquals("", box.getText().toString());
    }

    /** F6/V6: a main category chosen in the filter reaches the request; the filter tab shows it is on. */
    @Test
    public void filterByCategoryNarrowsTheList() {
        Activity landing = openLanding();
        click(landing, R.id.tab_filter);
        Activity filter = follow(screen("FoodFilterActivity"));
        tapRow(filter, R.id.recycler_view_main_category, 1);
        click(filter, R.id.txt_shop_filter_done);
        returnResult(landing, filter);
        waitUntil("the filtered list", () -> count(landing, R.id.recyclerviewList) > 0
                && rowText(landing, R.id.recyclerviewList, 0, R.id.txtShopCategory).startsWith(categories()[1]));
        for (int i = 0; i < count(landing, R.id.recyclerviewList); i++) {
            assertTrue(rowText(landing, R.id.recyclerviewList, i, R.id.txtShopCategory).startsWith(categories()[1]));
        }
    }

    /** F7/V7: sorting by name, ascending then descending; the nearby toggle is left as it was. */
    @Test
    public void sortOrdersByName() {
        Activity landing = openLanding();
        for (int id : new int[]{R.id.txtAsc, R.id.txtDesc}) {
            click(landing, R.id.tab_sort);
            Activity sort = follow(screen("FoodSortActivity"));
            click(sort, id);
            click(sort, R.id.txt_shop_filter_done);
            returnResult(landing, sort);
            List<String> sorted = new ArrayList<>(names(landing));
            sorted.sort(String.CASE_INSENSITIVE_ORDER);
            if (id == R.id.txtDesc) {
                Collections.reverse(sorted);
            }
            assertEquals(sorted, names(landing));
            assertEquals("0", landing.findViewById(R.id.tab_nearby).getTag());
        }
    }

    /** F8/V8: the nearby tab switches to the device's location and back, remembered as isNearBy. */
    @Test
    public void nearbyTogglesTheDeviceLocation() {
        Activity landing = openLanding();
        LocationBean fix = MyApplication.mCurrentLocationRoot;
        MyApplication.mCurrentLocationRoot = null; // location on, no fix geocoded yet
        click(landing, R.id.tab_nearby);
        assertEquals("0", landing.findViewById(R.id.tab_nearby).getTag());
        MyApplication.mCurrentLocationRoot = fix;
        click(landing, R.id.tab_nearby);
        assertEquals("1", landing.findViewById(R.id.tab_nearby).getTag());
        assertTrue(Pref.getValue(landing, "isNearBy", false));
        waitUntil("the list", () -> count(landing, R.id.recyclerviewList) == 10);
        click(landing, R.id.tab_nearby);
        assertEquals("0", landing.findViewById(R.id.tab_nearby).getTag());
        assertEquals(false, Pref.getValue(landing, "isNearBy", true));
    }

    /** F9/V9: a place picked from the address suggestions becomes the location the list is measured from. */
    @Test
    public void changedLocationReordersTheList() {
        Activity landing = openLanding();
        click(landing, R.id.txtMap);
        Activity picker = follow(screen("FoodChangeLocationActivity"));
        ((EditText) picker.findViewById(R.id.edtSearch)).setText("Mallorca 401");
        ListView suggestions = (ListView) picker.findViewById(R.id.listview);
        waitUntil("the suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 1
                && ((PlaceBean) suggestions.getAdapter().getItem(0)).getDescription().startsWith("Carrer de Mallorca 401"));
        int footer = suggestions.getAdapter().getCount() - 1;
        suggestions.performItemClick(null, footer, footer);
        suggestions.performItemClick(null, 0, 0);
        runFor(1500);
        click(picker, R.id.imgDone);
        returnResult(landing, picker);
        String address = ((TextView) landing.findViewById(R.id.txtLocationAddress)).getText().toString();
        assertTrue(address, address.startsWith("Carrer de Mallorca 401"));
        waitUntil("the list from there", () -> count(landing, R.id.recyclerviewList) > 0
                && !rowText(landing, R.id.recyclerviewList, 0, R.id.txtShopDistance).equals(""));
    }

    /** F9/V9: "my location" with location switched off asks to switch it on. */
    @Test
    public void myLocationWithLocationOffAsksToSwitchItOn() {
        Activity landing = openLanding();
        click(landing, R.id.txtMap);
        Activity picker = follow(screen("FoodChangeLocationActivity"));
        shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(picker, R.id.imgMyLocation);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(picker).getNextStartedActivity().getAction());
    }

    /** F14-F18/V14-V18: hours, photos and the full-screen gallery, catalogue and its viewer, events, offers. */
    @Test
    public void detailSubScreensShowTheirContent() {
        Activity detail = openDetail(1);
        waitUntil("the detail", () -> field(detail, "shopDetail") != null);
        click(detail, R.id.txtShopTime);
        Activity hours = follow(screen("FoodScheduleActivity"));
        waitUntil("the hours", () -> texts(hours).contains("Monday"));
        click(detail, R.id.img_nextBnr);
        Activity media = follow(screen("FoodMediaActivity"));
        waitUntil("the photos", () -> count(media, R.id.rvImage) == 4);
        assertTrue(screen("FoodBaseActivity").isInstance(media));
        tapRow(media, R.id.rvImage, 0);
        follow(screen("FullScreenImageGalleryFoodActivity"));
        click(detail, R.id.txtCatelog);
        Activity catalogue = follow(screen("FoodCatelogActivity"));
        waitUntil("the catalogue", () -> count(catalogue, R.id.recyclerviewList) > 0);
        tapRow(catalogue, R.id.recyclerviewList, 0);
        follow(screen("FoodCatlDownloadActivity"));
        click(detail, R.id.txtShopEvent);
        Activity events = follow(screen("FoodEventsActivity"));
        assertTrue(texts(events).contains("No Events Found"));
        click(detail, R.id.txtOffer);
        Activity offers = follow(screen("FoodOfferListingActivity"));
        assertEquals(10, count(offers, R.id.recyclerviewList));
        tapRow(offers, R.id.recyclerviewList, 0);
        follow(screen("FoodOfferDetailsActivity"));
    }

    /** The device stands on La Rambla (Barcelona) with location on and permitted. */
    @Before
    public void placeDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.3809);
        fix.setLongitude(2.1735);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // No browser offers custom tabs here, so the detail screens' binding is refused.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // ButterKnife ignores clicks until a posted runnable re-enables them; one left over from an
        // earlier test would never run.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in, opens the section from HomeActivity and waits for its first page of places. */
    protected Activity openLanding() {
        signIn().findViewById(homeEntry()).performClick();
        Activity landing = follow(screen("FoodNewLandingActivity"));
        waitUntil("the places near the device", () -> count(landing, R.id.recyclerviewList) > 0);
        return landing;
    }

    /** Opens the landing and then the detail of its row i. */
    protected Activity openDetail(int i) {
        Activity landing = openLanding();
        tapRow(landing, R.id.recyclerviewList, i);
        return follow(screen("FoodDetailsActivity"));
    }

    protected static RecyclerView recycler(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    protected static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter adapter = recycler(activity, recyclerId).getAdapter();
        return adapter == null || recycler(activity, recyclerId).getVisibility() != View.VISIBLE ? 0 : adapter.getItemCount();
    }

    /** The view of row i of a list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    protected static View row(Activity activity, int recyclerId, int i) {
        RecyclerView list = recycler(activity, recyclerId);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The text of the view id in row i. */
    protected static String rowText(Activity activity, int recyclerId, int i, int textId) {
        return ((TextView) row(activity, recyclerId, i).findViewById(textId)).getText().toString();
    }

    /** The place names of every row of the list. */
    protected static List<String> names(Activity activity) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(activity, R.id.recyclerviewList); i++) {
            out.add(rowText(activity, R.id.recyclerviewList, i, R.id.txtShopTitle));
        }
        return out;
    }

    /** Taps row i as the user would: the first view of the row that listens to clicks. */
    protected static void tapRow(Activity activity, int recyclerId, int i) {
        clickable(row(activity, recyclerId, i)).performClick();
        runFor(500);
    }

    protected static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = clickable(((ViewGroup) view).getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        runFor(1000);
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity child) {
        assertEquals(true, child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        runFor(1500);
    }

    protected static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
