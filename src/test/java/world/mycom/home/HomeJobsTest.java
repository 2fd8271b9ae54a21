/*
 * Robolectric tests that drive the home hub through the JobsBase helpers. Each one starts
 * HomeActivity, taps a tile, drawer entry, menu item or tab, and checks the next activity intent
 * the app queued, along with preferences, extras and toasts. Most tests run first as a guest and
 * expect the login alert, then call signIn() and repeat as a member. Preferences and the static
 * MyApplication.fromHomeScreen persist between taps, so loops reset them before each start.
 * started() takes the next queued intent, so every tap's target has to be read before the next
 * tap.
 */
package world.mycom.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import org.junit.Test;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.account_settings.UserProfileActivity;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.LoginActivity;
import world.mycom.activity.MyBuysActivity;
import world.mycom.activity.MyCardActivity;
import world.mycom.activity.MyCartActivity;
import world.mycom.activity.MyMovementsAndOperationsActivity;
import world.mycom.activity.NotificationActivity;
import world.mycom.activity.StoreLandingScreenActivity;
import world.mycom.activity.TransferComActivity;
import world.mycom.ecommerce.activity.EComLandingActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.food.activities.FoodNewLandingActivity;
import world.mycom.service.activities.ServiceNewLandingActivity;
import world.mycom.shop.activity.ShopNewLandingActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs H1-H4: the hub, the drawer and navigation menu, the toolbar and bottom tabs, the notifications. */
public class HomeJobsTest extends JobsBase {

    /** H1: every section tile opens its landing with the drawer's resets; the card tiles need a login. */
    @Test
    public void hubOpensSectionsAndCards() {
        // Each row pairs a hub tile's view id with the landing class it must start; the loop casts
        // both columns back out of Object.
        Object[][] tiles = {{R.id.txtHomeEcommerce, EComLandingActivity.class}, {R.id.txtHomeWholesale, WholeSaleLandingActivity.class},
                {R.id.txtHomeShop, ShopNewLandingActivity.class}, {R.id.txtHomeStore, StoreLandingScreenActivity.class}, {R.id.txtHomeFood, FoodNewLandingActivity.class},
                {R.id.txtHomeServices, ServiceNewLandingActivity.class}};
        for (Object[] tile : tiles) {
            // Both values are cleared before every tile, so the assertions below can only pass if
            // this tap wrote them, not an earlier iteration.
            Pref.setValue(context, "store_code", "");
            MyApplication.fromHomeScreen = 0;
            HomeActivity home = start(HomeActivity.class);
            click(home, (Integer) tile[0]);
            // Reading the queued intent also removes it, so the next iteration starts from an
            // empty queue.
            Intent next = started();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            // For the store tile only the target is checked; it is held to no store_code, flag or
            // extra rule.
            if (tile[1] == StoreLandingScreenActivity.class) {
                continue;
            }
            // Every other tile must reset store_code to b2c_english, as the drawer does.
            assertEquals("b2c_english", Pref.getValue(context, "store_code", ""));
            // E-commerce and wholesale only reset store_code; Shop, Food and Services must also
            // set fromHomeScreen to 1 and pass mIsFromDrawer true.
            if (tile[1] != EComLandingActivity.class && tile[1] != WholeSaleLandingActivity.class) {
                assertEquals(1, MyApplication.fromHomeScreen);
                assertTrue(next.getBooleanExtra("mIsFromDrawer", false));
            }
        }
        // As a guest the card tiles ask for a login, whose OK opens the login screen.
        HomeActivity home = start(HomeActivity.class);
        // No signIn() has happened yet, so this is a guest tap.
        click(home, R.id.txtHomeMyCards);
        // null means the tap queued no activity and only raised the alert.
        assertEquals(null, started());
        // assertLoginAlert dismisses the dialog but returns it, so its positive button can still
        // be clicked here.
        assertLoginAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The 300 ms run lets the button's posted work start LoginActivity before the check.
        runFor(300);
        assertStarted(LoginActivity.class);
        // A member: My cards opens the card screen drawer style, Pay with the back arrow and the pay title.
        home = signIn();
        // Pay and My cards open the same MyCardActivity class, so only the visible title tells the
        // two modes apart.
        click(home, R.id.txtHomePay);
        MyCardActivity pay = follow(MyCardActivity.class);
        assertTrue(texts(pay).contains("Pay"));
        // A fresh hub is started because the previous one has just handed off to the card screen.
        home = start(HomeActivity.class);
        click(home, R.id.txtHomeMyCards);
        MyCardActivity cards = follow(MyCardActivity.class);
        assertTrue(texts(cards).contains("My cards"));
    }

    /** H2: drawer groups and children and the navigation menu reach their screens; a guest is asked to log in. */
    @Test
    public void drawerAndNavigationMenuReachTheirTargets() {
        // Started without signIn(), so each member-only entry below has to raise the login alert.
        HomeActivity home = start(HomeActivity.class);
        drawerGroup(home, "My purchases");
        assertLoginAlert();
        drawerChild(home, "My cards", 0);
        assertLoginAlert();
        navItem(home, R.id.nav_card);
        assertLoginAlert();
        // Sign in is open to guests, so it goes straight to LoginActivity with no alert.
        drawerGroup(home, "Sign in");
        assertStarted(LoginActivity.class);

        signIn();
        String fav = context.getString(R.string.my_preferred_favorite);
        // Rows hold group label, child position and expected screen. The favourites label comes
        // from resources so it matches the current language. Children 1 and 2 of My cards both
        // lead to MyMovementsAndOperationsActivity.
        Object[][] children = {{"My cards", 0, TransferComActivity.class}, {"My cards", 1, MyMovementsAndOperationsActivity.class},
                {"My cards", 2, MyMovementsAndOperationsActivity.class}, {fav, 0, EComLandingActivity.class},
                {fav, 1, ShopNewLandingActivity.class}, {fav, 3, FoodNewLandingActivity.class},
                {fav, 5, ServiceNewLandingActivity.class}};
        for (Object[] c : children) {
            home = start(HomeActivity.class);
            drawerChild(home, (String) c[0], (Integer) c[1]);
            assertStarted((Class<?>) c[2]);
            // Each drawer child must also finish the hub after starting its target.
            assertTrue(home.isFinishing());
        }
        home = start(HomeActivity.class);
        drawerGroup(home, "My purchases");
        assertStarted(MyBuysActivity.class);
        home = start(HomeActivity.class);
        // The menu's order item and the My purchases group lead to the same MyBuysActivity.
        navItem(home, R.id.nav_order);
        assertStarted(MyBuysActivity.class);
        home = start(HomeActivity.class);
        navItem(home, R.id.nav_card);
        assertStarted(MyCardActivity.class);
        home = start(HomeActivity.class);
        navItem(home, R.id.nav_fav);
        // The favourites menu item starts nothing; only this toast shows.
        assertEquals("Please wait… we are working on this module", lastToast());

        // Group labels and MenuItemEnum titles agree in the other languages too.
        for (String lang : new String[]{"es", "it"}) {
            // The language is stored before the hub starts, so the drawer is built with that
            // language's labels; reading them through home.getString keeps the lookup in the same
            // language.
            Pref.setValue(context, PrefKey.KEY_LANGUAGE, lang);
            home = start(HomeActivity.class);
            drawerGroup(home, home.getString(R.string.nav_home));
            assertStarted(HomeActivity.class);
            home = start(HomeActivity.class);
            drawerGroup(home, home.getString(R.string.nav_logout));
            assertStarted(LoginActivity.class);
            // Logout must clear the saved token to an empty string; the signIn() that follows lets
            // the next language start as a member again.
            assertEquals("", MySharedPreference.getSavedAccesToken(context));
            signIn();
        }
    }

    /** H3: the bottom tabs and the bell; the badge shows the cart counter, the cart tab opens the cart on every screen. */
    @Test
    public void toolbarAndTabsOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        TextView badge = home.findViewById(R.id.tab_cart_counter);
        // A guest with no stored cart counter sees no badge.
        assertEquals(View.GONE, badge.getVisibility());
        // The bell is tapped without click(), so neither the performClick result is asserted nor
        // the 300 ms run added; the alert is checked right away.
        home.findViewById(R.id.imgNotification).performClick();
        assertLoginAlert();
        // The account and cart tabs open for guests too, with the profile showing Guest.
        click(home, R.id.tab_acc);
        UserProfileActivity profile = follow(UserProfileActivity.class);
        assertTrue(texts(profile).contains("Guest"));
        click(home, R.id.tab_cart);
        follow(MyCartActivity.class);

        home = signIn();
        // The counter is stored before a new hub is started, so the badge reads 3 when that hub
        // builds its tab bar.
        MySharedPreference.setCartCounter(context, 3);
        home = start(HomeActivity.class);
        badge = home.findViewById(R.id.tab_cart_counter);
        assertEquals("3", badge.getText().toString());
        click(home, R.id.tab_home);
        assertStarted(HomeActivity.class);
        home = start(HomeActivity.class);
        click(home, R.id.imgNotification);
        NotificationActivity notices = follow(NotificationActivity.class);
        // The notifications screen has its own tab bar, whose cart tab must also open the cart.
        click(notices, R.id.tab_cart);
        follow(MyCartActivity.class);
        // The bell on the notifications screen finishes that screen instead of opening another
        // one.
        click(notices, R.id.imgNotification);
        assertTrue(notices.isFinishing());

        // In the e-commerce section (dash_product) home goes to its landing, and from there to the hub; search opens product search.
        ProductDetailActivity product = start(ProductDetailActivity.class, new Intent(context, ProductDetailActivity.class).putExtra("prod_id", "301"));
        // Inside the e-commerce section the home tab leads to the section landing rather than the
        // hub.
        click(product, R.id.tab_home);
        assertStarted(EComLandingActivity.class);
        EComLandingActivity landing = start(EComLandingActivity.class);
        click(landing, R.id.imgSearch);
        // The search intent carries the section colour as an int extra; the 0 default makes a
        // missing extra fail.
        assertEquals(R.color.dash_product, started().getIntExtra("color", 0));
        click(landing, R.id.tab_home);
        assertStarted(HomeActivity.class);
    }

    /** H4: the notices computed from the member's records, newest first, the registration last, icon by title. */
    @Test
    public void notificationsListTheMembersRecords() {
        // Notices are built from a member's records, so a signed-in member is needed.
        HomeActivity home = signIn();
        click(home, R.id.imgNotification);
        NotificationActivity notices = follow(NotificationActivity.class);
        RecyclerView list = notices.findViewById(R.id.rvNotification);
        // The list fills asynchronously; more than one row is awaited so that records beyond the
        // registration notice are present.
        waitUntil("notifications", () -> rows(list) > 1);
        String shown = texts(notices);
        // The visible text is passed as the assertion message, so a failure prints what was
        // actually shown.
        assertTrue(shown, shown.contains("Product Dispatch | Your purchase PU-"));
        assertTrue(shown, shown.contains("COMS | "));
        // The registration notice is the oldest and sits last, so the list is scrolled to its
        // final row and given 300 ms to bind before its text is read.
        list.scrollToPosition(rows(list) - 1);
        runFor(300);
        assertTrue(texts(notices).contains("Registration | Welcome, "));
        assertTrue(texts(notices).contains("Your member code is MC1001."));
    }
}
