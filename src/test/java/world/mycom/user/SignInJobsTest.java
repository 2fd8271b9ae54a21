/*
 * Drives the sign-in flows under Robolectric against a stub server. Each test reaches
 * LoginActivity through the splash screen, or signs in, then types into fields, clicks and follows
 * the next started activity. It asserts on field errors, toasts and the values saved in
 * preferences. Preferences are the shared state: a test seeds the token, user name or password
 * before a screen starts and reads them back after the flow. The static helpers wrap the steps a
 * user takes, so each test reads as a sequence of taps.
 */
package world.mycom.user;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import world.mycom.AppTestBase;
import world.mycom.R;
import world.mycom.activity.ForgotPasswordActivity;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.LoginActivity;
import world.mycom.activity.MyBuysActivity;
import world.mycom.activity.MyMovementsAndOperationsActivity;
import world.mycom.activity.SplashActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1, C5, C6, C9 and C10: start without a token, log in, recover a password, log out, re-login on 401. */
public class SignInJobsTest extends AppTestBase {

    /** A later run without a token: Splash -> LoginActivity (the tour was already shown). */
    static LoginActivity openLogin(Context context) {
        // The flag must be written before SplashActivity starts so the splash takes the
        // returning-user path. commit() writes synchronously, so the value is in place when the
        // splash reads it.
        context.getSharedPreferences("ProductPref", Context.MODE_PRIVATE).edit()
                .putBoolean(PrefKey.KEY_CAN_SHOW_WELCOME, false).commit();
        start(SplashActivity.class);
        // Lets the splash's delayed step run before follow looks for the started screen; with too
        // short a run follow finds no LoginActivity yet.
        runFor(2100);
        return follow(LoginActivity.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here; the 300 ms run then lets posted work finish.
        assertTrue(a.findViewById(id).performClick());
        runFor(300);
    }

    static String error(Activity a, int id) {
        // Returns null when the field shows no error, so a test can tell "no error" apart from an
        // error text.
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    static void waitToast(String text) {
        // The lambda is checked again and again by waitUntil until the latest toast text matches
        // exactly; the first argument names what is awaited.
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    /**
     * Fills both fields before clicking, so the login's own checks pass and the request goes out;
     * returns the HomeActivity that a successful login opens.
     */
    static HomeActivity logIn(LoginActivity login, String email, String password) {
        type(login, R.id.user_name, email);
        type(login, R.id.usr_password, password);
        click(login, R.id.Login);
        return follow(HomeActivity.class);
    }

    /** Taps a drawer group by its label, as the user does (expanding runs the group's action). */
    static void drawerGroup(Activity a, String label) {
        ExpandableListView list = a.findViewById(R.id.navList);
        // performItemClick needs a flat position, which counts the visible children of expanded
        // groups above. For example, if group 0 is expanded with 3 children, group 1 sits at flat
        // position 4, not 1.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group(list, label))), 0);
        runFor(300);
    }

    static int group(ExpandableListView list, String label) {
        // A linear search by each group's toString; the first match wins, and an unknown label
        // fails the test with the label in the message.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (label.equals(list.getExpandableListAdapter().getGroup(g).toString())) {
                return g;
            }
        }
        throw new AssertionError("no drawer group " + label);
    }

    @Test
    public void logInWithEmailAndPassword() {
        HomeActivity home = logIn(openLogin(context), DEMO_EMAIL, DEMO_PASSWORD);
        assertNotNull(home);
        assertEquals("MC1001", MySharedPreference.getSavedMemderCode(context));
        // A JWT has three dot-separated parts; the dot is escaped because split takes a regular
        // expression.
        assertTrue(MySharedPreference.getSavedAccesToken(context).split("\\.").length == 3);
        assertEquals("[\"ROLE_USER\",\"ROLE_MEMBER\"]", Pref.getValue(context, "role", ""));
        assertEquals(DEMO_EMAIL, Pref.getValue(context, "userName", ""));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity login = openLogin(context);
        // The checks fire in order: empty email, then email format, then password length.
        // "Wrong999" has 8 characters, so it passes the length rule and reaches the server, which
        // refuses it.
        click(login, R.id.Login);
        assertEquals("Please enter email", error(login, R.id.user_name));
        type(login, R.id.user_name, "ana.garcia");
        click(login, R.id.Login);
        assertEquals("Please enter a valid email address", error(login, R.id.user_name));
        type(login, R.id.user_name, DEMO_EMAIL);
        click(login, R.id.Login);
        assertEquals("Minimum 8 characters", error(login, R.id.usr_password));
        type(login, R.id.usr_password, "Wrong999");
        click(login, R.id.Login);
        waitToast("Invalid credentials.");
        // After a refusal the login screen stays open and no token is stored.
        assertFalse(login.isFinishing());
        assertEquals("", MySharedPreference.getSavedAccesToken(context));
    }

    @Test
    public void splashWithRefusedCredentialsShowsTheMessageThenLogin() {
        // A saved user and stale token with a password the server refuses make the splash try to
        // sign in again, fail, show the server's message and open login.
        Pref.setValue(context, "userName", DEMO_EMAIL);
        Pref.setValue(context, "password", "changed elsewhere");
        MySharedPreference.setSavedAccesToken(context, "token of an earlier session");
        start(SplashActivity.class);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("Invalid credentials.", lastToast());
        // The cancel button is hidden, so login opened this way offers no way back.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.cancel).getVisibility());
    }

    /** C1: leaving the splash screen before its delay ends starts no later screen. */
    @Test
    public void leavingTheSplashStartsNoLaterScreen() {
        // setup() takes the splash through create, start and resume before it is left and
        // destroyed.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 2500 ms is longer than the 2100 ms that openLogin needs, so any pending start would have
        // fired by now.
        runFor(2500);
        assertNull(shadowOf(splash.get().getApplication()).getNextStartedActivity());
    }

    @Test
    public void recoverPassword() {
        LoginActivity login = openLogin(context);
        click(login, R.id.forgotPassword);
        ForgotPasswordActivity forgot = follow(ForgotPasswordActivity.class);
        click(forgot, R.id.btnRecover);
        // An empty email is refused on the screen before any request.
        assertEquals("This field is required", error(forgot, R.id.edtEmail));
        type(forgot, R.id.edtEmail, "nobody@mail.example");
        click(forgot, R.id.btnRecover);
        waitToast("There is no account with the email nobody@mail.example");
        // An unknown email keeps the screen open; only a successful request finishes it.
        assertFalse(forgot.isFinishing());
        type(forgot, R.id.edtEmail, "luis.martin@mail.example");
        click(forgot, R.id.btnRecover);
        waitToast("We have sent instructions to reset your password to luis.martin@mail.example");
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void logOutFromTheDrawer() {
        HomeActivity home = signIn();
        // The language is set before logging out to check that logout clears the session but keeps
        // this setting.
        Pref.setValue(context, PrefKey.KEY_LANGUAGE, "es");
        drawerGroup(home, "Log out");
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("", MySharedPreference.getSavedAccesToken(context));
        assertEquals("", Pref.getValue(context, "userName", ""));
        assertEquals("es", Pref.getValue(context, PrefKey.KEY_LANGUAGE, ""));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void logOutFromTheNavigationMenu() {
        HomeActivity home = signIn();
        android.support.design.widget.NavigationView nav = home.findViewById(R.id.nav_view);
        // Calls the listener directly with the menu's logout item, since the navigation view is
        // not tapped here.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));
        follow(LoginActivity.class);
        assertEquals("", MySharedPreference.getSavedAccesToken(context));
        assertEquals("", MySharedPreference.getSavedMemderCode(context));
    }

    @Test
    public void expiredTokenLogsInAgainAndRepeatsTheCall() {
        HomeActivity home = signIn();
        // A stale token makes the purchases request fail with the expiry message. The screen must
        // then log in again with the saved credentials, repeat the call and store a new token.
        MySharedPreference.setSavedAccesToken(context, "expired.token.value");
        drawerGroup(home, "My purchases");
        MyBuysActivity buys = follow(MyBuysActivity.class);
        assertEquals(StubServer.AUTH_EXPIRED, lastToast());
        RecyclerView list = buys.findViewById(R.id.recycler_view_my_movements_and_operations);
        waitUntil("the purchases", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNotEquals("expired.token.value", MySharedPreference.getSavedAccesToken(context));

        // The same check on a second screen: the first click expands "My cards" so that its child
        // at index 1 gets a flat position that can be clicked.
        MySharedPreference.setSavedAccesToken(context, "expired.token.value");
        drawerGroup(buys, "My cards");
        ExpandableListView drawer = buys.findViewById(R.id.navList);
        drawer.performItemClick(null, drawer.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(group(drawer, "My cards"), 1)), 0);
        MyMovementsAndOperationsActivity movements = follow(MyMovementsAndOperationsActivity.class);
        RecyclerView rows = movements.findViewById(R.id.recycler_view_my_movements_and_operations);
        // The movements list must fill to 5 rows after the repeated call.
        waitUntil("the movements", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        assertNotEquals("expired.token.value", MySharedPreference.getSavedAccesToken(context));
    }
}
