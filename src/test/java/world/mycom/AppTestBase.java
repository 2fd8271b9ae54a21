package world.mycom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server (stubs/server): starts screens as their
 * callers start them, lets the main looper and the app's background requests run, follows the
 * activities a screen starts and reads what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The demo member of stubs/server/data/users.json. */
    public static final String DEMO_EMAIL = "ana.garcia@mail.example";
    public static final String DEMO_PASSWORD = "Secret123";

    protected Context context;

    @Before
    public void startServer() {
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
        // Robolectric answers bindService with a null binder, which no device does: the custom-tabs
        // service is made unbindable, as on a device without a browser that offers it.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(
                "android.support.customtabs.action.CustomTabsService");
    }

    /** Runs what a last click queued, such as ButterKnife re-enabling clicks for the next test. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for at most 20 s of real time. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for the given time of its clock, background requests included. */
    public static void runFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts an activity as the system would for this intent and runs its requests for a while. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        runFor(1500);
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the app to start another activity, checks its class and starts it with the same intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return start(expected, next[0]);
    }

    /** Every text shown on the screen, joined with " | ". */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Saves the demo member's credentials as a past login left them, then starts the app: SplashActivity
     * logs in again (login_check) and opens HomeActivity, which is returned.
     */
    public world.mycom.activity.HomeActivity signIn() {
        Pref.setValue(context, "userName", DEMO_EMAIL);
        Pref.setValue(context, "password", DEMO_PASSWORD);
        MySharedPreference.setSavedAccesToken(context, "token of an earlier session");
        start(world.mycom.activity.SplashActivity.class);
        return follow(world.mycom.activity.HomeActivity.class);
    }
}
