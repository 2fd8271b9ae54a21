/*
 * Robolectric tests of the account tab's settings screens. Each test reaches UserProfileActivity
 * through the hub's account tab, opens one settings screen, and usually submits invalid input
 * first to check a field error or toast before sending valid input. A change counts only once a
 * later screen that loads again shows it: the notices, the address list, or Splash's auto-login.
 * The password and email test works on the second member and restores both values at the end, so
 * that member's credentials match what signInAs is given.
 */
package world.mycom.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import org.junit.Test;

import world.mycom.R;
import world.mycom.account_settings.ChangeAddressActivity;
import world.mycom.account_settings.ChangeEmailActivity;
import world.mycom.account_settings.EditNameActivity;
import world.mycom.account_settings.EditPasswordActivity;
import world.mycom.account_settings.LanguageSelectActivity;
import world.mycom.account_settings.ShippingAddressActivity;
import world.mycom.account_settings.UserProfileActivity;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.NotificationActivity;
import world.mycom.activity.SplashActivity;
import world.mycom.util.PrefKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job H5: the account tab's profile hub and its settings screens, each change read back from the server. */
public class ProfileJobsTest extends JobsBase {

    /**
     * Taps the account tab on the given hub and returns the profile it opened; the hub stays
     * alive, so tests call this again for every settings screen.
     */
    private UserProfileActivity profile(HomeActivity home) {
        click(home, R.id.tab_acc);
        return follow(UserProfileActivity.class);
    }

    /** Edit name, then read it back in the registration notice. */
    @Test
    public void editNameIsStoredAndShown() {
        HomeActivity home = signIn();
        UserProfileActivity profile = profile(home);
        assertTrue(texts(profile).contains(DEMO_EMAIL));
        click(profile, R.id.txtEditName);
        EditNameActivity edit = follow(EditNameActivity.class);
        type(edit, R.id.edtName, "Ana Maria");
        // A save with only the first name must fail on the empty last name without leaving the
        // screen.
        click(edit, R.id.btnSave);
        assertEquals("This field is required", error(edit, R.id.edtLastName));
        type(edit, R.id.edtLastName, "Garcia Lopez");
        click(edit, R.id.btnSave);
        // The toast joins first and last name; the screen must finish once the save succeeds.
        waitToast("Your name has been changed to Ana Maria Garcia Lopez");
        assertTrue(edit.isFinishing());

        // The same hub is reused; the registration notice greets the member by the stored name, so
        // the new name must show there.
        click(home, R.id.imgNotification);
        NotificationActivity notices = follow(NotificationActivity.class);
        RecyclerView list = notices.findViewById(R.id.rvNotification);
        waitUntil("notifications", () -> rows(list) > 0);
        // The registration notice is the last row, so the list is scrolled down and given time to
        // bind that row.
        list.scrollToPosition(rows(list) - 1);
        runFor(300);
        assertTrue(texts(notices).contains("Welcome, Ana Maria Garcia Lopez!"));
    }

    /** Change password and email of the second member; the next auto-login uses the new ones; then both are changed back. */
    @Test
    public void passwordAndEmailChangesKeepAutoLogin() {
        // The second member is used here, so the demo member's login stays untouched for the other
        // tests.
        HomeActivity home = signInAs("luis.martin@mail.example", "Secret456");
        open(home, R.id.txtChangePassword);
        EditPasswordActivity pw = follow(EditPasswordActivity.class);
        // Wrong old password plus mismatched confirmation: the mismatch is reported first, as a
        // field error. Once the confirmation matches, the wrong old password is rejected by toast
        // instead.
        type(pw, R.id.edtOldPassword, "wrong");
        type(pw, R.id.edtNewPassword, "NewSecret1");
        type(pw, R.id.edtConfirmNewPassword, "NewSecret2");
        click(pw, R.id.btnSavePassword);
        assertEquals("Does not match", error(pw, R.id.edtConfirmNewPassword));
        type(pw, R.id.edtConfirmNewPassword, "NewSecret1");
        click(pw, R.id.btnSavePassword);
        waitToast("The current password is not correct");
        type(pw, R.id.edtOldPassword, "Secret456");
        click(pw, R.id.btnSavePassword);
        waitToast("Your password has been changed");

        open(home, R.id.txtChangeEmail);
        ChangeEmailActivity mail = follow(ChangeEmailActivity.class);
        type(mail, R.id.edtCurrentEmail, "luis.martin@mail.example");
        // The demo member's email is already taken, so this change must be refused.
        type(mail, R.id.edtNewEmail, DEMO_EMAIL);
        type(mail, R.id.edtConfirmEmail, DEMO_EMAIL);
        click(mail, R.id.btnSendEmail);
        waitToast("An account with this email already exists");
        type(mail, R.id.edtNewEmail, "luis.m@mail.example");
        type(mail, R.id.edtConfirmEmail, "luis.m@mail.example");
        click(mail, R.id.btnSendEmail);
        waitToast("Your email has been changed to luis.m@mail.example");

        // A later start logs in again with what the screens saved.
        start(SplashActivity.class);
        // Splash logs in from the saved userName and password, so reaching the hub proves the
        // screens stored the new credentials, and userName must hold the new email.
        home = follow(HomeActivity.class);
        assertEquals("luis.m@mail.example", Pref.getValue(context, "userName", ""));

        // Password and email are changed back in the same order, so the member ends with the
        // credentials signInAs starts from.
        open(home, R.id.txtChangePassword);
        pw = follow(EditPasswordActivity.class);
        type(pw, R.id.edtOldPassword, "NewSecret1");
        type(pw, R.id.edtNewPassword, "Secret456");
        type(pw, R.id.edtConfirmNewPassword, "Secret456");
        click(pw, R.id.btnSavePassword);
        waitToast("Your password has been changed");
        open(home, R.id.txtChangeEmail);
        mail = follow(ChangeEmailActivity.class);
        type(mail, R.id.edtCurrentEmail, "luis.m@mail.example");
        type(mail, R.id.edtNewEmail, "luis.martin@mail.example");
        type(mail, R.id.edtConfirmEmail, "luis.martin@mail.example");
        click(mail, R.id.btnSendEmail);
        waitToast("Your email has been changed to luis.martin@mail.example");
        // A last auto-login checks that the restored credentials work.
        start(SplashActivity.class);
        follow(HomeActivity.class);
    }

    /**
     * Goes through profile() each time because every settings screen is reached from a newly
     * opened profile.
     */
    private void open(HomeActivity home, int id) {
        click(profile(home), id);
    }

    /** Shipping addresses: a row opens the change screen; the change shows when the list is read again. */
    @Test
    public void addressChangeIsListedAgain() {
        HomeActivity home = signIn();
        click(profile(home), R.id.txtShippingAddress);
        ShippingAddressActivity addresses = follow(ShippingAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rvAddress);
        // More than one row is awaited so that adapter position 1 exists before it is tapped.
        waitUntil("addresses", () -> rows(list) > 1);
        // The row count is kept so the reloaded list can be awaited at the same size, which shows
        // the update replaced a row rather than adding one.
        int before = rows(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChangeAddressActivity change = follow(ChangeAddressActivity.class);
        // the saved postal code keeps its leading zero
        assertEquals("08006", ((TextView) change.findViewById(R.id.edtZipCode)).getText().toString());
        type(change, R.id.edtName, "Studio");
        type(change, R.id.edtCountry, "ES");
        type(change, R.id.edtAddressLineOne, "Carrer de Sants 12");
        // An update without the second address line must fail with a required-field error.
        click(change, R.id.btnUpdate);
        assertEquals("This field is required", error(change, R.id.edtAddressLineTwo));
        type(change, R.id.edtAddressLineTwo, "2-1");
        // The four-digit code is saved as typed and must reappear unchanged as 8014 in the listed
        // row.
        type(change, R.id.edtZipCode, "8014");
        type(change, R.id.edtState, "Barcelona");
        click(change, R.id.btnUpdate);
        waitToast("Your address has been updated");

        click(profile(home), R.id.txtShippingAddress);
        ShippingAddressActivity again = follow(ShippingAddressActivity.class);
        RecyclerView list2 = again.findViewById(R.id.rvAddress);
        // Opening the addresses again reloads the list; waiting for the old count means the
        // refreshed rows have arrived.
        waitUntil("addresses", () -> rows(list2) == before);
        assertTrue(texts(again), texts(again).contains("Studio | Carrer de Sants 12, 2-1 | 8014"));
    }

    /** Language: the buttons store the choice and restart at the hub. */
    @Test
    public void languageButtonsStoreTheChoice() {
        // Started as a guest: choosing a language needs no login.
        HomeActivity home = start(HomeActivity.class);
        click(profile(home), R.id.txtLanguage);
        LanguageSelectActivity language = follow(LanguageSelectActivity.class);
        // Each button stores its code under KEY_LANGUAGE and starts the hub; follow consumes that
        // hub so the next check sees only the Italian button's intent.
        click(language, R.id.btnSpanish);
        assertEquals("es", Pref.getValue(context, PrefKey.KEY_LANGUAGE, ""));
        follow(HomeActivity.class);
        language = start(LanguageSelectActivity.class);
        click(language, R.id.btnItalian);
        assertEquals("it", Pref.getValue(context, PrefKey.KEY_LANGUAGE, ""));
        assertStarted(HomeActivity.class);
    }
}
