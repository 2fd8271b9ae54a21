/*
 * Drives the new shop screens under Robolectric, from the landing through listing, header search,
 * filter and detail to the screens the detail opens, asserting on adapter counts, visible texts,
 * toasts and started intents. Most tests place the device at one fixed fix and sign in, and two
 * private helpers build the shared path: landing waits until the shop list has rows, and detail
 * taps row 0 of it and waits for the shop's name. Screens that hand back a result are driven in a
 * fixed order: peek the started intent, follow and finish the child screen, then feed its result
 * code and intent to the parent with receiveResult.
 */
package world.mycom.shop;

import android.content.Intent;

import org.junit.Test;

import world.mycom.R;
import world.mycom.activity.ShopNewDirectScreenActivity;
import world.mycom.shop.activity.FullScreenImageGalleryActivity;
import world.mycom.shop.activity.ScheduleActivity;
import world.mycom.shop.activity.ShopCatelogActivity;
import world.mycom.shop.activity.ShopCatlDownloadActivity;
import world.mycom.shop.activity.ShopMediaActivity;
import world.mycom.shop.activity.ShopNewDetailActivity;
import world.mycom.shop.activity.ShopNewLandingActivity;
import world.mycom.shop.activity.ShopNewListingActivity;
import world.mycom.shop.activity.ShopSortActivity;
import world.mycom.shop.activity.ShopNewFilterActivity;
import world.mycom.shop.activity.ShopEventsActivity;
import world.mycom.shop.activity.ShopOfferListingActivity;
import world.mycom.shop.activity.ShopOfferDetailActivity;
import world.mycom.shop.activity.FullScreenVideoActivity;

import com.google.android.gms.maps.model.LatLng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new shop flow: landing, category listing, detail and the screens the detail opens. */
public class NewShopFlowTest extends ShopTestBase {

    /**
     * The fix is placed before signing in, so the landing's first request can use a location. The
     * wait is needed because count returns 0 while the adapter is still null, and callers would
     * otherwise assert on an empty list.
     */
    private ShopNewLandingActivity landing() {
        placeDevice(41.3809, 2.1735, "La Rambla 12", "Barcelona");
        signIn().findViewById(R.id.txtHomeShop).performClick();
        ShopNewLandingActivity landing = follow(ShopNewLandingActivity.class);
        waitUntil("the shops", () -> count(landing, R.id.recyclerviewList) > 0);
        return landing;
    }

    /** Opens the first shop of the landing (the nearest: Bookshop Rambla). */
    private ShopNewDetailActivity detail() {
        ShopNewLandingActivity landing = landing();
        // Row 0 is taken as the nearest shop, so the name awaited below holds only while the list
        // keeps that order from the fixed fix.
        tapRow(landing, R.id.recyclerviewList, 0);
        ShopNewDetailActivity detail = follow(ShopNewDetailActivity.class);
        waitUntil("the detail", () -> texts(detail).contains("Bookshop Rambla"));
        return detail;
    }

    @Test
    public void s4_landingShowsCategoriesAndNearestShops() {
        ShopNewLandingActivity landing = landing();
        // Both counts are read from the adapters, not from laid-out views, so rows that would be
        // off screen are counted too.
        assertEquals(4, count(landing, R.id.recyclerviewCategory));
        assertEquals(10, count(landing, R.id.recyclerviewList));
        assertTrue(texts(landing), texts(landing).contains("Bookshop Rambla | Books & Music"));
    }

    @Test
    public void s5_categoryListingSortedByNameDescending() {
        ShopNewLandingActivity landing = landing();
        // Category row 0 opens a listing of 4 shops, one of them Moda Born.
        tapRow(landing, R.id.recyclerviewCategory, 0);
        ShopNewListingActivity listing = follow(ShopNewListingActivity.class);
        waitUntil("the listing", () -> count(listing, R.id.recyclerviewList) == 4);
        assertTrue(texts(listing), texts(listing).contains("Moda Born | Fashion"));
        // a search typed and cleared leaves the sort to the listing
        ((android.widget.EditText) listing.findViewById(R.id.edtSearch)).setText("a");
        runFor(1500);
        click(listing, R.id.imgDelete);
        click(listing, R.id.tab_sort);
        // The intent is peeked rather than taken, so follow can still open the sort screen, and it
        // is kept because receiveResult needs this request to route the answer back.
        Intent asked = shadowOf(listing).peekNextStartedActivity();
        ShopSortActivity sort = follow(ShopSortActivity.class);
        click(sort, R.id.txtDesc);
        click(sort, R.id.txt_shop_filter_done);
        // The sort screen's result is not handed back by itself here, so the code and intent it
        // set on Done are passed to the listing by hand.
        shadowOf(listing).receiveResult(asked, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        // After the descending sort, both checks must hold: still 4 rows, and Sastreria Nova is
        // among the shown texts.
        waitUntil("the sorted list", () -> count(listing, R.id.recyclerviewList) == 4 && texts(listing).contains("Sastreria Nova | Fashion"));
    }

    @Test
    public void s5_headerSearchAndCashbackFilter() {
        ShopNewLandingActivity landing = landing();
        android.widget.AutoCompleteTextView box = (android.widget.AutoCompleteTextView) landing.findViewById(R.id.edtSearch);
        box.setText("moda");
        // Suggestions come from the AutoCompleteTextView's own adapter, and moda must match
        // exactly 2 shops.
        waitUntil("suggestions", () -> box.getAdapter() != null && box.getAdapter().getCount() == 2);
        // The first suggestion row is built from the adapter and its first view with a click
        // listener is clicked, so the row's own listener opens the detail.
        clickable(box.getAdapter().getView(0, null, (android.view.ViewGroup) box.getParent())).performClick();
        ShopNewDetailActivity found = follow(ShopNewDetailActivity.class);
        waitUntil("the detail", () -> texts(found).contains("Moda Born"));
        // The box is cleared so the header search does not narrow the list the filter is checked
        // against.
        box.setText("");
        click(landing, R.id.tab_filter);
        Intent asked = shadowOf(landing).peekNextStartedActivity();
        ShopNewFilterActivity filter = follow(ShopNewFilterActivity.class);
        ((android.widget.SeekBar) filter.findViewById(R.id.seekbarPrice)).setProgress(5);
        // The price seek bar is left at progress 5 when Done is clicked; after the result returns,
        // the landing list must shrink from 10 to 3 rows.
        click(filter, R.id.txt_shop_filter_done);
        shadowOf(landing).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitUntil("the filtered list", () -> count(landing, R.id.recyclerviewList) == 3);
    }

    @Test
    public void s6_detailShowsTheShopAndItsRoute() {
        ShopNewDetailActivity detail = detail();
        // The texts helper shows screen strings joined by " | ", so this checks that address,
        // phone and hours appear next to each other in that order.
        assertTrue(texts(detail), texts(detail).contains("La Rambla 12, 08002 Barcelona | +34 931 000 106 | Open 24 hours"));
        waitUntil("the route", () -> map(detail).getPolylines().size() == 1);
        // Point 7 of the single route polyline is compared with the shop's coordinates, within
        // 1e-4 degrees.
        LatLng shop = map(detail).getPolylines().get(0).getPoints().get(7);
        assertEquals(41.3809, shop.latitude, 1e-4);
        assertEquals(2.1735, shop.longitude, 1e-4);
        click(detail, R.id.linDirection);
        // Source and destination are both written as lat,lng with six decimals; they are equal
        // here because the shop sits at the device's own fix.
        assertEquals("http://maps.google.com/maps?saddr=41.380900,2.173500&daddr=41.380900,2.173500",
                shadowOf(detail).getNextStartedActivity().getDataString());
        // CALL_PHONE is granted first, so the call button starts an intent instead of asking for
        // the permission.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(detail, R.id.txtCall);
        // The tel URI keeps the spaces of the number as displayed.
        assertEquals("tel:+34 931 000 106", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void s7_favouriteAddAndRemoveIsKept() {
        ShopNewDetailActivity detail = detail();
        click(detail, R.id.txtAddToFav);
        assertEquals("Bookshop Rambla was added to your favourites", lastToast());
        // A second detail screen is opened so the removal is checked against state loaded again,
        // not the first screen's fields.
        ShopNewDetailActivity again = detail();
        click(again, R.id.txtAddToFav);
        assertEquals("Bookshop Rambla was removed from your favourites", lastToast());
        assertTrue(texts(again).contains("Add to favourites"));
    }

    @Test
    public void s8to11_scheduleMediaCatalogueCharacteristics() {
        ShopNewDetailActivity detail = detail();
        // Each sub-screen is opened from the same detail screen without going back, since only
        // what each click starts is followed.
        click(detail, R.id.txtShopTime);
        ScheduleActivity schedule = follow(ScheduleActivity.class);
        // Open 24 hours is listed per day as 00:00 to 23:59.
        assertTrue(texts(schedule), texts(schedule).contains("Monday | 00:00 | 23:59"));
        click(detail, R.id.img_nextBnr);
        ShopMediaActivity media = follow(ShopMediaActivity.class);
        // The media screen lists 4 images, and row 1 opens the full-screen gallery.
        assertEquals(4, count(media, R.id.rvImage));
        tapRow(media, R.id.rvImage, 1);
        follow(FullScreenImageGalleryActivity.class);
        click(detail, R.id.txtCatelog);
        ShopCatelogActivity catalogue = follow(ShopCatelogActivity.class);
        // Catalogue rows show name and code; row 0 opens the download screen.
        assertTrue(texts(catalogue), texts(catalogue).contains("New titles | BK-NEW"));
        tapRow(catalogue, R.id.recyclerviewList, 0);
        follow(ShopCatlDownloadActivity.class);
        click(detail, R.id.imgNextScreen);
        ShopNewDirectScreenActivity characteristics = follow(ShopNewDirectScreenActivity.class);
        assertTrue(texts(characteristics), texts(characteristics).contains("Services | Payment | Accessibility"));
        android.widget.ExpandableListView groups = characteristics.findViewById(R.id.expCatList);
        // With group 1 expanded and group 0 collapsed, the flat list reads Services at 0, Payment
        // at 1, and Payment's first child at 2. Clicking position 2 toasts the group name.
        groups.expandGroup(1);
        groups.performItemClick(null, 2, 0);
        assertEquals("Payment", lastToast());
    }

    @Test
    public void s12_eventsOffersAndVideoShowWhatTheirCodeShows() {
        ShopNewDetailActivity detail = detail();
        click(detail, R.id.txtShopEvent);
        // This shop has no events, so the screen's empty-state text is what is asserted.
        assertTrue(texts(follow(ShopEventsActivity.class)).contains("No Events Found"));
        // Offers and video are started directly with the extras their screens read; ShopId 106 is
        // the same shop as bean(106) below.
        ShopOfferListingActivity offers = start(ShopOfferListingActivity.class,
                new Intent(context, ShopOfferListingActivity.class).putExtra("ShopId", "106"));
        // The offers list for this shop holds 10 rows, and row 2 opens the offer detail.
        assertEquals(10, count(offers, R.id.recyclerviewList));
        tapRow(offers, R.id.recyclerviewList, 2);
        follow(ShopOfferDetailActivity.class);
        FullScreenVideoActivity video = start(FullScreenVideoActivity.class,
                new Intent(context, FullScreenVideoActivity.class).putExtra("url", "https://shop.example/videos/place-106.mp4"));
        // The video screen loads the given URL into its WebView unchanged.
        assertEquals("https://shop.example/videos/place-106.mp4", shadowOf((android.webkit.WebView) video.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void guestIsAskedToLogInBeforeAFavouriteAndAnUnknownShopShowsTheServerMessage() {
        // There is no signIn here; the detail is started as a guest with a bean that holds only an
        // id, so the screen loads everything else by that id.
        placeDevice(41.3809, 2.1735, "La Rambla 12", "Barcelona");
        ShopNewDetailActivity detail = start(ShopNewDetailActivity.class, new Intent(context, ShopNewDetailActivity.class)
                .putExtra("detail_data", bean(106)));
        waitUntil("the detail", () -> texts(detail).contains("Bookshop Rambla"));
        click(detail, R.id.txtAddToFav);
        // As a guest, the favourite tap shows a dialog whose message is the login alert string.
        android.app.Dialog login = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertEquals(context.getString(R.string.alert_login), ((android.widget.TextView) login.findViewById(android.R.id.message)).getText().toString());
        // Id 999 has no shop: the server's message is toasted, and the screen must either finish
        // or show no shop name.
        ShopNewDetailActivity unknown = start(ShopNewDetailActivity.class, new Intent(context, ShopNewDetailActivity.class)
                .putExtra("detail_data", bean(999)));
        assertEquals("Place not found", lastToast());
        assertTrue(unknown.isFinishing() || !texts(unknown).contains("Bookshop"));
    }

    /**
     * Only the id is set on the bean, since the detail screen fetches the other fields itself.
     */
    private static world.mycom.model.ShopSeachResultBean bean(int id) {
        world.mycom.model.ShopSeachResultBean bean = new world.mycom.model.ShopSeachResultBean();
        bean.setId(id);
        return bean;
    }
}
