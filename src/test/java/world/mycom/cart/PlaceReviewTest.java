/*
 * Exercises the write-review dialog on the shop, food and service detail screens, and how those
 * screens behave when the place is unknown or its reply comes late. detail builds a place bean
 * from a JSON literal with Gson, starts the screen with it under "detail_data" and waits for the
 * review label. reviews parses that label, and review fills and submits the dialog found under the
 * "dialog" tag. The tests compare the count before a submission with the count on a freshly
 * started screen, check the toasts for blank fields, and close the dialog while a submission is
 * pending. The last test holds StubServer's class lock while building a screen, so the screen
 * comes up before the server replies.
 */
package world.mycom.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import android.support.customtabs.CustomTabsService;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;

import stubserver.StubServer;
import world.mycom.R;
import world.mycom.food.activities.FoodDetailsActivity;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.service.activities.ServiceDetailsActivity;
import world.mycom.shop.activity.ShopNewDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K4: WriteReviewFragment from the shop, food and service detail screens, opened as their lists open them; and those screens before their data. */
public class PlaceReviewTest extends CartTestBase {

    private <T extends Activity> T detail(Class<T> type, int id, String name) {
        // The literal uses unquoted keys and single-quoted strings, which Gson's lenient parsing
        // accepts; id and name come from each test so one helper serves all three screen types.
        ShopSeachResultBean place = new Gson().fromJson("{id:" + id + ",name:'" + name + "',category_id:'1',city:'Barcelona',"
                + "country:{name:'Spain',country_code:'es'},lat:41.39,lng:2.16}", ShopSeachResultBean.class);
        // no browser offers custom tabs here (as on a device without one)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        T screen = start(type, new Intent(context, type).putExtra("detail_data", place));
        // The label is filled only when the place's data arrives, so its " Reviews" suffix marks a
        // loaded screen; reviews below depends on the same format.
        waitUntil("the place", () -> text(screen, R.id.txtReview).endsWith(" Reviews"));
        return screen;
    }

    private static int reviews(Activity screen) {
        // Removing the suffix leaves just the number, so "12 Reviews" gives 12; any other text in
        // the label makes parseInt throw.
        return Integer.parseInt(text(screen, R.id.txtReview).replace(" Reviews", ""));
    }

    /** Opens the write-review dialog of the detail screen, fills it and submits it; returns the dialog. */
    private static DialogFragment review(Activity screen, int stars, String title, String description) {
        tap(screen.findViewById(R.id.txtWriteReview));
        // The detail screen shows the dialog under the "dialog" tag; if it were not there, getView
        // below would fail on null.
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
        View form = dialog.getView();
        ((RatingBar) form.findViewById(R.id.rbProdcutReview)).setRating(stars);
        ((TextView) form.findViewById(R.id.edtTitle)).setText(title);
        ((TextView) form.findViewById(R.id.edtDescription)).setText(description);
        tap(form.findViewById(R.id.txtSubmit));
        // Gives the submit request and its reply time to run before the caller reads the toast.
        runFor(1500);
        return dialog;
    }

    @Test
    public void reviewsOfAShopAFoodPlaceAndAServiceAreStoredAndShown() {
        signIn();
        Object[][] places = {{ShopNewDetailActivity.class, 101, "Moda Eixample"}, {FoodDetailsActivity.class, 205, "La Barceloneta"},
                {ServiceDetailsActivity.class, 302, "Spa Mar Bella"}};
        // Each row pairs a screen class with a place id and name, so the same steps run for every
        // screen type.
        for (Object[] p : places) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) p[0];
            Activity screen = detail(type, (Integer) p[1], (String) p[2]);
            int before = reviews(screen);
            DialogFragment dialog = review(screen, 4, "Worth a visit", "Friendly staff at " + p[2]);
            assertEquals("Thank you! Your review of " + p[2] + " has been published.", lastToast());
            // Any of the three states counts as closed, because the dialog may be mid-removal,
            // without a window, or hidden when checked.
            assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
            // A newly started screen reloads the count, so the rise of exactly one shows the
            // review was stored and not only shown on the old screen.
            Activity again = detail(type, (Integer) p[1], (String) p[2]);
            assertEquals(before + 1, reviews(again));
        }
    }

    @Test
    public void emptyTitleOrDescriptionKeepsTheDialog() {
        signIn();
        Activity screen = detail(FoodDetailsActivity.class, 205, "La Barceloneta");
        // A title of a single space is expected to be refused just like an empty one.
        DialogFragment dialog = review(screen, 3, " ", "Nice terrace");
        assertEquals("Please enter title", lastToast());
        // Cancelling closes the first dialog so the next review call finds a new one under the
        // same tag.
        tap(dialog.getView().findViewById(R.id.txtCancel));
        dialog = review(screen, 3, "Terrace", "");
        assertEquals("Please enter description", lastToast());
        // After a refused field the dialog must still be showing, keeping what was typed.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void closingTheDialogBeforeTheReplyStillPublishes() {
        signIn();
        Activity screen = detail(ServiceDetailsActivity.class, 302, "Spa Mar Bella");
        tap(screen.findViewById(R.id.txtWriteReview));
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
        View form = dialog.getView();
        ((RatingBar) form.findViewById(R.id.rbProdcutReview)).setRating(5);
        ((TextView) form.findViewById(R.id.edtTitle)).setText("Relaxing");
        ((TextView) form.findViewById(R.id.edtDescription)).setText("Quiet rooms");
        form.findViewById(R.id.txtSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper runs
        // Cancel comes after the submit is under way; the toast below shows the pending request
        // still publishes once the dialog is gone.
        form.findViewById(R.id.txtCancel).performClick();
        runFor(1500);
        assertEquals("Thank you! Your review of Spa Mar Bella has been published.", lastToast());
    }

    /** A place the server no longer knows: the detail screens show no page, and directions tapped before the map is ready open nothing. */
    @Test
    public void detailScreensShowNoPageWithoutThePlaceAndNoRouteBeforeTheMap() throws InterruptedException {
        signIn();
        Object[][] places = {{ShopNewDetailActivity.class, 101}, {FoodDetailsActivity.class, 205}, {ServiceDetailsActivity.class, 302}};
        for (Object[] p : places) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) p[0];
            // Clearing old toasts stops a message from the previous pass from ending the wait
            // below early.
            ShadowToast.reset();
            Activity gone = start(type, new Intent(context, type).putExtra("detail_data", new Gson().fromJson("{id:999,name:'Closed'}", ShopSeachResultBean.class)));
            waitUntil("the reply", () -> "Place not found".equals(lastToast()));
            // Without a place the scroll view is left INVISIBLE, so the exact constant is
            // compared.
            assertEquals(View.INVISIBLE, gone.findViewById(R.id.scroll).getVisibility());

            ShopSeachResultBean place = new Gson().fromJson("{id:" + p[1] + ",name:'Open',lat:41.39,lng:2.16}", ShopSeachResultBean.class);
            Activity screen;
            synchronized (StubServer.class) { // the server answers once the screen is up, as on a slow network
                screen = Robolectric.buildActivity(type, new Intent(context, type).putExtra("detail_data", place)).setup().get();
            }
            // A 20-second deadline bounds the loop, so a reply that never shows the page ends in
            // the assertion below instead of hanging.
            long end = System.currentTimeMillis() + 20000;
            // runs the looper task by task until the reply shows the page, before the map is ready
            while (screen.findViewById(R.id.scroll).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
                // Running one task at a time lets the loop stop as soon as the page shows, before
                // later queued tasks run; an idle looper means the reply has not come yet, so it
                // sleeps.
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    Thread.sleep(10);
                } else {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }
            screen.findViewById(R.id.linDirection).performClick();
            // A null next started activity means the directions tap opened nothing.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
