/*
 * Robolectric tests that drive the wholesale screens through the WholesaleTestBase helpers. Each
 * test opens a listing with listing(cat, sub) and acts through click, tick, sort, spin and follow.
 * It then checks the " | "-joined text from texts(), the last toast or the latest dialog's
 * message. Tests also read and write app state through MySharedPreference on the shared context,
 * namely the cart counter and the access token.
 */
package world.mycom.wholesale;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import world.mycom.R;
import world.mycom.util.MySharedPreference;
import world.mycom.wholesale.activity.WholeSaleProductDetailActivity;
import world.mycom.wholesale.activity.WholeSaleProductListingActivity;
import world.mycom.wholesale.activity.WholeSaleWriteReviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the wholesale jobs rest on: filters with sort, near/affiliate, cart options, reviews, guests. */
public class WholesaleRulesTest extends WholesaleTestBase {

    /**
     * True only when a occurs and its first occurrence comes before b's first. If b is missing,
     * indexOf(b) is -1, so the result is false. For example, in "A | B | " with a "A" and b "B", 0
     * < 4 gives true.
     */
    private static boolean before(String shown, String a, String b) {
        return shown.indexOf(a) >= 0 && shown.indexOf(a) < shown.indexOf(b);
    }

    /**
     * Reads the message TextView of the dialog Robolectric recorded most recently.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void filterKeepsTheSortAndClearingShowsAllAgain() {
        WholeSaleProductListingActivity list = listing(0, 0);
        // Keeps only the digits in front of " results". (?s) lets .* run across line breaks in the
        // joined text, so "x | 9 results | y" yields "9".
        String all = texts(list).replaceAll("(?s).*\\| (\\d+) results.*", "$1");
        list = sort(list, 0);
        assertTrue(texts(list), before(texts(list), "Graphic Print T-shirt", "Pocket T-shirt"));
        tick(list, "White");
        click(list, R.id.applyfilter);
        list = follow(WholeSaleProductListingActivity.class);
        assertTrue(texts(list), texts(list).contains("| 2 results |"));
        // Checked after filtering to show the filtered list keeps the chosen sort order.
        assertTrue(texts(list), before(texts(list), "Pocket T-shirt", "Organic Cotton T-shirt"));
        click(list, R.id.tv_clearFilter);
        list = follow(WholeSaleProductListingActivity.class);
        assertTrue(texts(list), texts(list).contains("| " + all + " results |"));
    }

    @Test
    public void emptyFilterResultFallsBackToTheVisibleWholeList() {
        WholeSaleProductListingActivity list = listing(0, 0);
        String all = texts(list).replaceAll("(?s).*\\| (\\d+) results.*", "$1");
        tick(list, "White");
        tick(list, "Solea");
        click(list, R.id.applyfilter);
        list = follow(WholeSaleProductListingActivity.class);
        // Extra wait so the empty filter result has time to fall back to the whole list before the
        // checks.
        runFor(1500);
        assertEquals(View.VISIBLE, list.findViewById(R.id.recyclerview).getVisibility());
        assertTrue(texts(list), texts(list).contains("| " + all + " results |"));
    }

    @Test
    public void secondNearOrAffiliateTapReloadsWithoutDuplicates() {
        WholeSaleProductListingActivity list = listing(0, 0);
        // Each id is tapped twice. The count must stay 4 after every tap, so a repeat tap reloads
        // the list instead of appending rows.
        for (int id : new int[]{R.id.tv_filter_near, R.id.tv_filter_near, R.id.tv_filter_affi, R.id.tv_filter_affi}) {
            click(list, id);
            assertEquals(4, count(list, R.id.recyclerview));
        }
    }

    @Test
    public void cartNeedsStockAndBothOptionsAndTakesTheWheelQuantity() {
        WholeSaleProductListingActivity list = listing(0, 0);
        click(detail(list, 2), R.id.btnAddCart);
        assertEquals("This product is out of stock", lastToast());
        WholeSaleProductDetailActivity detail = detail(list, 0);
        // counts[qty] holds the cart counter after attempt qty. Attempt 0 spins no wheel, so no
        // size is chosen.
        int[] counts = new int[3];
        for (int qty = 0; qty < 3; qty++) {
            click(detail, R.id.btnAddCart);
            DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Dialog");
            if (qty > 0) {
                spin(dialog.getDialog().findViewById(R.id.wheel1), 2);
                spin(dialog.getDialog().findViewById(R.id.wheelQunatity), qty == 1 ? 0 : 2);
            }
            dialog.getDialog().findViewById(R.id.btnDone).performClick();
            runFor(1500);
            counts[qty] = MySharedPreference.getCartCounter(context);
        }
        assertEquals("Please select Size", lastToast());
        assertEquals(counts[1] + 3, counts[2]);
    }

    @Test
    public void reviewFormChecksTextTitleAndRating() {
        WholeSaleProductDetailActivity detail = detail(listing(0, 0), 3);
        click(detail, R.id.txtWriteReview);
        WholeSaleWriteReviewActivity write = follow(WholeSaleWriteReviewActivity.class);
        EditText title = write.findViewById(R.id.edt_title), text = write.findViewById(R.id.edt_thoughts);
        // The thoughts field is checked before the title, so the title's error only appears once
        // the thoughts text is filled.
        click(write, R.id.submit_review);
        assertEquals("This field is required", text.getError().toString());
        text.setText("Warm and soft.");
        click(write, R.id.submit_review);
        assertEquals("This field is required", title.getError().toString());
        // Field errors are shown on the fields, not as toasts.
        assertNull(lastToast());
        title.setText("Cosy");
        click(write, R.id.submit_review);
        assertEquals("Please rate the product", lastToast());
        // A missing rating keeps the form open.
        assertFalse(write.isFinishing());
        ((RatingBar) write.findViewById(R.id.rating_bar_3)).setRating(3);
        click(write, R.id.submit_review);
        assertEquals("Thank you! Your review of Merino Crew T-shirt has been saved.", lastToast());
    }

    @Test
    public void guestsAreAskedToLogInForWishlistReviewsAndWriting() {
        WholeSaleProductListingActivity list = listing(2, 0);
        // The token is blanked only after listing() has signed in and navigated, so the detail
        // screen runs as a guest.
        MySharedPreference.setSavedAccesToken(context, "");
        WholeSaleProductDetailActivity detail = detail(list, 0);
        assertTrue(texts(detail), texts(detail).contains("| 0 Reviews |"));
        click(detail, R.id.imgLike);
        assertEquals("Please log in to continue.", lastToast());
        click(detail, R.id.linReview);
        assertEquals("Please log in to continue.", dialogMessage());
        click(detail, R.id.txtWriteReview);
        WholeSaleWriteReviewActivity write = follow(WholeSaleWriteReviewActivity.class);
        ((EditText) write.findViewById(R.id.edt_thoughts)).setText("Nice");
        ShadowDialog.reset();
        click(write, R.id.submit_review);
        assertEquals("Please log in to continue.", dialogMessage());
    }
}
