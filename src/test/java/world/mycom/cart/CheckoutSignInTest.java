package world.mycom.cart;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import world.mycom.R;
import world.mycom.activity.CartCheckoutLoginActivity;
import world.mycom.activity.PaymentActivity;
import world.mycom.activity.RegistrationStepActivity;
import world.mycom.fragment.CheckoutCartGuestUserLoginFragment;
import world.mycom.fragment.CheckoutCartNormalUserLoginFragment;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K2: the checkout sign-in screen (nothing in the code starts it, so it opens by its intent). */
public class CheckoutSignInTest extends CartTestBase {

    private static View tab(CartCheckoutLoginActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static void type(View tab, int id, String text) {
        ((TextView) tab.findViewById(id)).setText(text);
    }

    @Test
    public void signInGoesOnToPayment() {
        CartCheckoutLoginActivity screen = start(CartCheckoutLoginActivity.class);
        View signIn = tab(screen, CheckoutCartNormalUserLoginFragment.class);
        type(signIn, R.id.edtLoginEmail, DEMO_EMAIL);
        type(signIn, R.id.edtLoginPwd, DEMO_PASSWORD);
        tap(signIn.findViewById(R.id.btnLogin));
        follow(PaymentActivity.class);
        assertEquals("Login Successfully need to redirect to payment gateway", lastToast());
        assertTrue(MySharedPreference.getSavedAccesToken(context).split("\\.").length == 3);
        assertEquals("MC1001", MySharedPreference.getSavedMemderCode(context));
    }

    @Test
    public void wrongPasswordGuestAndSignUp() {
        CartCheckoutLoginActivity screen = start(CartCheckoutLoginActivity.class);
        View signIn = tab(screen, CheckoutCartNormalUserLoginFragment.class);
        type(signIn, R.id.edtLoginEmail, "ana.garcia");
        tap(signIn.findViewById(R.id.btnLogin));
        assertEquals("Please enter a valid email address", ((TextView) signIn.findViewById(R.id.edtLoginEmail)).getError().toString());
        type(signIn, R.id.edtLoginEmail, DEMO_EMAIL);
        type(signIn, R.id.edtLoginPwd, "Secret999");
        tap(signIn.findViewById(R.id.btnLogin));
        runFor(1500);
        assertEquals("Invalid credentials.", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        View guest = tab(screen, CheckoutCartGuestUserLoginFragment.class);
        type(guest, R.id.edtGLoginEmail, "eva@mail.example");
        tap(guest.findViewById(R.id.btnContinue));
        assertEquals("Please enter name", ((TextView) guest.findViewById(R.id.edtGLoginName)).getError().toString());
        type(guest, R.id.edtGLoginName, "Eva");
        tap(guest.findViewById(R.id.btnContinue));
        runFor(1500);
        // a guest's token is received and, as the code stands, nothing follows
        assertEquals("Invalid credentials.", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(MySharedPreference.getSavedAccesToken(context).length() > 0);

        tap(guest.findViewById(R.id.txtSignUp));
        follow(RegistrationStepActivity.class);
    }
}
