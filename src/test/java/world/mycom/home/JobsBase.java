package world.mycom.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import world.mycom.AppTestBase;
import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.SplashActivity;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home and wallet job tests: taps, drawer entries, lists, the login alert. */
public abstract class JobsBase extends AppTestBase {

    /** Logs in a member through Splash's auto-login from saved credentials, as signIn() does for the demo member. */
    public HomeActivity signInAs(String email, String password) {
        Pref.setValue(context, "userName", email);
        Pref.setValue(context, "password", password);
        MySharedPreference.setSavedAccesToken(context, "token of an earlier session");
        start(SplashActivity.class);
        return follow(HomeActivity.class);
    }

    public static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        runFor(300);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    public static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    /** The activity the app started last, without starting it (null if none). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void assertStarted(Class<?> type) {
        Intent next = started();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /** The login alert every member-only entry shows to a guest. */
    public static AlertDialog assertLoginAlert() {
        AlertDialog alert = (AlertDialog) dialog();
        assertTrue(alert.isShowing());
        assertEquals("Please log in to continue.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();
        return alert;
    }

    /** Taps a drawer group by its label (expanding or collapsing it runs the group's action). */
    public static void drawerGroup(Activity a, String label) {
        ExpandableListView list = a.findViewById(R.id.navList);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group(list, label))), 0);
        runFor(300);
    }

    /** Opens a drawer group and taps its child at the given position. */
    public static void drawerChild(Activity a, String label, int child) {
        ExpandableListView list = a.findViewById(R.id.navList);
        int g = group(list, label);
        list.expandGroup(g);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, child)), 0);
        runFor(300);
    }

    private static int group(ExpandableListView list, String label) {
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (label.equals(list.getExpandableListAdapter().getGroup(g).toString())) {
                return g;
            }
        }
        throw new AssertionError("no drawer group " + label);
    }

    /** Selects a NavigationView item through BaseActivity's own listener. */
    public static void navItem(BaseActivity a, int id) {
        a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(id));
        runFor(300);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Scrolls a list to its end, as the user does to load the next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(rows(list) - 1);
        list.scrollBy(0, 10000);
        runFor(1500);
    }

    public static Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** What the stand-in server answers the member now, to compare a screen with (form POST with the token). */
    public static JSONObject server(String url, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.hasNext() ? s.next() : "{}");
        }
    }
}
