/*
 * Covers the first-run screens: the product tour started from the splash, the language picker on
 * the tour and on login, and the guest screen that will not continue until the terms are accepted.
 * It also covers the two-step member registration with a photo upload, and the redeem-card screen.
 * Its static helpers are shared by the tests. Dialog finds a shown DialogFragment by tag, and
 * tapRow lays out a RecyclerView to click a language row by its title. Choose and popup drive the
 * step-two fragment's popupWindow field. openRegistration, stepOne and stepTwo fill the form and
 * must run in that order. Click, type, error, logIn and waitToast come from SignInJobsTest.
 */
package world.mycom.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import world.mycom.AppTestBase;
import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.LoginActivity;
import world.mycom.activity.ProductTourActivity;
import world.mycom.activity.RedeemMyCardActivity;
import world.mycom.activity.RegistrationStepActivity;
import world.mycom.activity.ScanQRCodeActivity;
import world.mycom.activity.SplashActivity;
import world.mycom.user.activity.GuestActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static world.mycom.user.SignInJobsTest.click;
import static world.mycom.user.SignInJobsTest.error;
import static world.mycom.user.SignInJobsTest.logIn;
import static world.mycom.user.SignInJobsTest.openLogin;
import static world.mycom.user.SignInJobsTest.type;
import static world.mycom.user.SignInJobsTest.waitToast;

/** Jobs C2, C3, C4, C7 and C8: product tour, language, guest with terms, registration, redeem my card. */
public class OnboardingJobsTest extends AppTestBase {

    /**
     * The splash gets 2.1 s so its delayed start of the tour has happened before follow looks for
     * it.
     */
    static ProductTourActivity openTour() {
        start(SplashActivity.class);
        runFor(2100);
        return follow(ProductTourActivity.class);
    }

    /**
     * It waits 300 ms for the fragment transaction to commit, then fails unless the fragment
     * exists and its dialog is showing.
     */
    static View dialog(FragmentActivity a, String tag) {
        runFor(300);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, f);
        assertTrue(((DialogFragment) f).getDialog().isShowing());
        return f.getView();
    }

    /** Taps the row of a RecyclerView that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        // Rows exist as children only after a measure and layout pass. At 480 by 800 px, a row
        // laid out beyond that area is not a child and ends in the AssertionError below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The whole title must match, so "Italiano" does not match a longer name.
            if (text.equals(((TextView) row.findViewById(R.id.txtCountryTitle)).getText().toString())) {
                row.performClick();
                runFor(300);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void productTour() {
        ProductTourActivity tour = openTour();
        ViewPager pager = tour.findViewById(R.id.viewPager);
        ViewGroup dots = tour.findViewById(R.id.viewPagerCountDots);
        // The tour has 9 pages and 9 dots, one dot per page.
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(9, dots.getChildCount());
        // Opening the tour clears the welcome flag, so it reads false with true as the default.
        assertFalse(tour.getSharedPreferences("ProductPref", Context.MODE_PRIVATE).getBoolean(PrefKey.KEY_CAN_SHOW_WELCOME, true));
        // Eight Next taps move from page 0 to the last page, 8, checking each step.
        for (int i = 1; i <= 8; i++) {
            click(tour, R.id.imgNext);
            assertEquals(i, pager.getCurrentItem());
        }
        // On the last page Next is hidden; Previous back to page 7 shows it again.
        assertEquals(View.GONE, tour.findViewById(R.id.imgNext).getVisibility());
        click(tour, R.id.imgPrevious);
        assertEquals(7, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tour.findViewById(R.id.imgNext).getVisibility());

        // Skip, login and register are tapped on the same tour without going back, since only what
        // each click starts is checked.
        click(tour, R.id.txtSkip);
        follow(GuestActivity.class);
        click(tour, R.id.txtLogin);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.cancel).getVisibility());
        click(login, R.id.cancel);
        assertTrue(login.isFinishing());
        click(tour, R.id.txtRegistration);
        dialog(tour, "RegistrationNewFragmentTag");
    }

    @Test
    public void chooseLanguageOnTheTourAndOnLogin() {
        ProductTourActivity tour = openTour();
        assertEquals("English", ((TextView) tour.findViewById(R.id.txtLanguage)).getText().toString());
        click(tour, R.id.txtLanguage);
        // Picking Italiano stores "it", sets the default locale and finishes the tour; a new tour
        // then shows the chosen name.
        tapRow(dialog(tour, "dialog").findViewById(R.id.rvLanguage), "Italiano");
        assertEquals("it", Pref.getValue(context, PrefKey.KEY_LANGUAGE, ""));
        assertEquals("it", Locale.getDefault().getLanguage());
        assertTrue(tour.isFinishing());
        tour = follow(ProductTourActivity.class);
        assertEquals("Italiano", ((TextView) tour.findViewById(R.id.txtLanguage)).getText().toString());

        click(tour, R.id.txtLogin);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.txtLanguage);
        View languages = dialog(login, "dialog");
        ((EditText) languages.findViewById(R.id.etSearch_lang)).setText("esp");
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        // The search box filters the language list, and "esp" leaves a single row.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, "Español");
        assertEquals("es", Pref.getValue(context, PrefKey.KEY_LANGUAGE, ""));
        assertTrue(login.isFinishing());
        login = follow(LoginActivity.class);
        assertEquals("Español", ((TextView) login.findViewById(R.id.txtLanguage)).getText().toString());
    }

    @Test
    public void continueAsGuestAfterReadingTheTerms() {
        // Spanish is set before the tour starts, so the terms load in Spanish.
        Pref.setValue(context, PrefKey.KEY_LANGUAGE, "es");
        ProductTourActivity tour = openTour();
        click(tour, R.id.txtSkip);
        GuestActivity guest = follow(GuestActivity.class);
        click(guest, R.id.viewMyCom);
        // Without accepted terms, the continue view only shows the terms alert and starts nothing.
        assertEquals(guest.getString(R.string.alert_terms), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(guest).getNextStartedActivity());

        TextView link = guest.findViewById(R.id.GuestAgreeText);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // The first clickable span in the agree text opens the terms dialog.
        View terms = dialog(guest, "fragmentDialog_terms");
        WebView web = terms.findViewById(R.id.webView_terms);
        // The terms arrive later and are loaded with a base URL, so the test waits for that load
        // before it checks the heading.
        waitUntil("the terms", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h2>Condiciones de uso</h2>"));
        // Ticking inside the dialog stores termsAccepted, and once the dialog is closed the guest
        // screen's checkbox is ticked too.
        terms.findViewById(R.id.viewCheck).performClick();
        assertTrue(Pref.getValue(context, "termsAccepted", false));
        terms.findViewById(R.id.cancel).performClick();
        runFor(300);
        assertTrue(((CheckBox) guest.findViewById(R.id.viewCheck)).isChecked());

        click(guest, R.id.viewMyCom);
        follow(HomeActivity.class);
        // A guest reaches home with an empty saved access token.
        assertEquals("", MySharedPreference.getSavedAccesToken(context));
    }

    // ------------------------------------------------------------------ registration

    static void choose(Fragment step2, int field, String value) {
        // The click opens the field's popup. Values are matched with equals against the adapter's
        // items, so only an item equal to the given string is picked.
        step2.getView().findViewById(field).performClick();
        waitUntil("the list of " + value, () -> popup(step2) != null && popup(step2).isShowing());
        ListView list = (ListView) popup(step2).getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                runFor(100);
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }

    /**
     * It reads the private popupWindow field by reflection; if the field is renamed, choose fails
     * with IllegalStateException.
     */
    static PopupWindow popup(Fragment step2) {
        try {
            java.lang.reflect.Field f = step2.getClass().getDeclaredField("popupWindow");
            f.setAccessible(true);
            return (PopupWindow) f.get(step2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static RegistrationStepActivity openRegistration(FragmentActivity host) {
        // The register-member button's intent is checked to target the step screen, then that
        // screen is started with the same intent so its extras carry over.
        dialog(host, "RegistrationNewFragmentTag").findViewById(R.id.btnRegisterMember).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RegistrationStepActivity.class.getName(), next.getComponent().getClassName());
        return start(RegistrationStepActivity.class, next);
    }

    static Fragment stepOne(RegistrationStepActivity reg, String first, String email, String password) {
        // The last name is fixed and the password is typed twice, identical; step two's fragment
        // must then exist under its tag.
        type(reg, R.id.edtFirstName, first);
        type(reg, R.id.edtLastName, "Soler");
        type(reg, R.id.edtEmail, email);
        type(reg, R.id.edtPassword, password);
        type(reg, R.id.edtConfirmPassword, password);
        click(reg, R.id.btnNext);
        Fragment step2 = reg.getSupportFragmentManager().findFragmentByTag("RegistrationStep2Fragment");
        assertNotNull(step2);
        return step2;
    }

    static void stepTwo(Fragment step2, String city) {
        // Country, state and city are picked in that order because each list depends on the one
        // before. Both checkboxes are ticked before Register now.
        choose(step2, R.id.spinnerCountry, "Spain");
        choose(step2, R.id.spinnerState, "Barcelona");
        choose(step2, R.id.spinnerCity, city);
        View v = step2.getView();
        ((EditText) v.findViewById(R.id.edtStreet)).setText("Carrer Gran 5");
        ((EditText) v.findViewById(R.id.edtZip)).setText("08201");
        ((EditText) v.findViewById(R.id.edtPhone)).setText("+34600555666");
        ((CompoundButton) v.findViewById(R.id.viewCheck)).setChecked(true);
        ((CompoundButton) v.findViewById(R.id.viewCheckTerm)).setChecked(true);
        v.findViewById(R.id.btnRegisterNow).performClick();
    }

    @Test
    public void registerWithAPhotoThenLogInAgain() throws IOException {
        LoginActivity login = openLogin(context);
        click(login, R.id.registration);
        RegistrationStepActivity reg = openRegistration(login);

        click(reg, R.id.imgProfile);
        Intent pick = shadowOf(reg).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8 by 8 PNG is written, and its bytes are kept to compare with the uploaded
        // avatar; the picker result is delivered by hand with the file's URI.
        File photo = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // nanoTime makes the email unique, so each run registers a new account.
        String email = "marta." + System.nanoTime() + "@mail.example";
        stepTwo(stepOne(reg, "Marta", email, "Garden2024"), "Sabadell");
        follow(HomeActivity.class);
        String code = MySharedPreference.getSavedMemderCode(context);
        // The member code must start with MC, and the avatar stored under that code must match the
        // picked file byte for byte.
        assertTrue(code.startsWith("MC"));
        assertEquals(email, Pref.getValue(context, "userName", ""));
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("https://shop.example/images/avatars/" + code + ".png").build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }

        // All preferences are cleared before logging in again, so the matching code shows it comes
        // back from the server.
        MySharedPreference.clearAllData(context);
        logIn(openLogin(context), email, "Garden2024");
        assertEquals(code, MySharedPreference.getSavedMemderCode(context));
    }

    @Test
    public void registrationChecksEachStep() {
        ProductTourActivity tour = openTour();
        click(tour, R.id.txtRegistration);
        RegistrationStepActivity reg = openRegistration(tour);
        type(reg, R.id.edtFirstName, "Pau");
        type(reg, R.id.edtLastName, "Vidal");
        type(reg, R.id.edtEmail, "pau@mail");
        click(reg, R.id.btnNext);
        // Each rule is tripped one at a time: "pau@mail" as the email, a 6-character password
        // under the 8 minimum, then a confirmation that differs.
        assertEquals("Please enter a valid email address", error(reg, R.id.edtEmail));
        type(reg, R.id.edtEmail, "pau.vidal@mail.example");
        type(reg, R.id.edtPassword, "Short1");
        click(reg, R.id.btnNext);
        assertEquals("Minimum 8 characters", error(reg, R.id.edtPassword));
        type(reg, R.id.edtPassword, "LongEnough1");
        type(reg, R.id.edtConfirmPassword, "LongEnough2");
        click(reg, R.id.btnNext);
        assertEquals("Does not match", error(reg, R.id.edtConfirmPassword));

        // DEMO_EMAIL is used so that step two ends in the duplicate-email toast.
        Fragment step2 = stepOne(reg, "Pau", DEMO_EMAIL, "LongEnough1");
        TextView link = step2.getView().findViewById(R.id.tv_terms_link);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        dialog(reg, "fragmentDialog_terms").findViewById(R.id.cancel).performClick();
        runFor(300);
        // Cancel must remove the terms fragment, not only hide it.
        assertNull(reg.getSupportFragmentManager().findFragmentByTag("fragmentDialog_terms"));
        step2.getView().findViewById(R.id.spinnerState).performClick();
        // Opening state before a country is picked only toasts the country alert.
        assertEquals(reg.getString(R.string.alert_country), lastToast());
        choose(step2, R.id.spinnerCountry, "Italy");
        choose(step2, R.id.spinnerState, "Lazio");
        step2.getView().findViewById(R.id.spinnerCity).performClick();
        waitUntil("cities", () -> popup(step2).isShowing());
        ListView cities = (ListView) popup(step2).getContentView();
        // Lazio offers two cities, with Roma first.
        assertEquals("Roma", cities.getAdapter().getItem(0));
        assertEquals(2, cities.getAdapter().getCount());
        // The popup is dismissed so stepTwo's first pick opens a fresh one.
        popup(step2).dismiss();

        stepTwo(step2, "Sabadell");
        // Registration stays open after the email is refused.
        waitToast("An account with this email already exists");
        assertFalse(reg.isFinishing());

        // Back on step two returns to step one, and a second back finishes the screen with result
        // code 100.
        step2.getView().findViewById(R.id.imageBack).performClick();
        runFor(300);
        reg.onBackPressed();
        assertTrue(reg.isFinishing());
        assertEquals(100, shadowOf(reg).getResultCode());
    }

    @Test
    public void redeemMyCard() {
        // The scan screen's cancel finishes only that screen; Next then reaches registration
        // through the same dialog, and cancel finishes redeem itself.
        RedeemMyCardActivity redeem = start(RedeemMyCardActivity.class);
        click(redeem, R.id.frame_layout_take_image);
        ScanQRCodeActivity scan = follow(ScanQRCodeActivity.class);
        click(scan, R.id.imgVwCancel);
        assertTrue(scan.isFinishing());
        click(redeem, R.id.btnNext);
        openRegistration(redeem);
        click(redeem, R.id.imgVwCancel);
        assertTrue(redeem.isFinishing());
    }
}
