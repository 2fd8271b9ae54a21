/*
 * Checks the rules the e-commerce jobs rest on: what a guest may do, when the cart refuses an
 * item, where paging stops, how filter and sort combine, and which review fields are required. It
 * reuses EcomTestBase's helpers and EcomJobsTest's static steps for flinging, filtering, checking
 * values, sorting and reading product names. assertLoginAlert reads the latest dialog and
 * dismisses it, so the next alert check sees a new one. The cart counter in MySharedPreference is
 * read after each refused add to show nothing was stored.
 */
package world.mycom.ecommerce;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import world.mycom.R;
import world.mycom.ecommerce.activity.EcomProductsReviewsListingActivity;
import world.mycom.ecommerce.activity.EcomWriteReviewActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static world.mycom.ecommerce.EcomJobsTest.check;
import static world.mycom.ecommerce.EcomJobsTest.filterGroup;
import static world.mycom.ecommerce.EcomJobsTest.flingToEnd;
import static world.mycom.ecommerce.EcomJobsTest.names;
import static world.mycom.ecommerce.EcomJobsTest.sort;

/** The rules the e-commerce jobs rest on: guest limits, stock and option checks, paging, filter and sort together, review fields. */
public class EcomRulesTest extends EcomTestBase {

    /** A guest sees the public price and no cashback; cart and wishlist ask for a login, so do reviews of a product without any. */
    @Test
    public void guestSeesPublicPricesAndIsAskedToLogIn() {
        ProductListingActivity list = listing(false, "Clothing", "T-shirts");
        ProductDetailActivity d = detail(list, "Organic Cotton T-shirt");
        // A guest sees "Price:" where a member sees "My price:", and a login prompt in place of
        // the cashback figure.
        assertTrue(texts(d), texts(d).contains("MSRP: | €24.90 | Price: | €19.90 | Log in to earn cashback | Sold by"));
        assertEquals(View.GONE, d.findViewById(R.id.rl_cashback).getVisibility());
        click(d.findViewById(R.id.btnAddCart));
        assertEquals("Please log in to continue.", lastToast());
        click(d.findViewById(R.id.imgLike));
        assertEquals("Please log in to continue.", lastToast());
        click(d.findViewById(R.id.linReview));
        // A guest may open the reviews list; the write link is then tapped on the detail screen.
        follow(EcomProductsReviewsListingActivity.class);
        click(d.findViewById(R.id.txtWriteReview));
        EcomWriteReviewActivity write = follow(EcomWriteReviewActivity.class);
        EcomJobsTest.review(write, 3, "Fine", "Good tee.");
        // The form itself opens for a guest; only submitting it brings up the login alert.
        assertLoginAlert();

        ProductDetailActivity none = detail(list, "Graphic Print T-shirt");
        click(none.findViewById(R.id.linReview));
        // For a product without reviews, the reviews row starts nothing and shows the login alert
        // instead.
        assertNull(shadowOf(none).getNextStartedActivity());
        assertLoginAlert();
    }

    static void assertLoginAlert() {
        // getLatestDialog returns the most recently shown dialog; dismissing it keeps a stale
        // alert from passing the next check.
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please log in to continue.", textsOf(alert.findViewById(android.R.id.message)));
        alert.dismiss();
    }

    /** Out of stock refuses the cart; Done without choosing the options asks for them; an expired session shows the server's message. */
    @Test
    public void cartRefusesOutOfStockUnchosenOptionsAndExpiredSession() {
        ProductListingActivity list = listing(true, "Clothing", "T-shirts");
        ProductDetailActivity d = detail(list, "Graphic Print T-shirt");
        assertEquals(View.GONE, d.findViewById(R.id.linQuantity).getVisibility());
        assertEquals("Out of Stock", textsOf(d.findViewById(R.id.quantitytag)));
        click(d.findViewById(R.id.btnAddCart));
        assertEquals("This product is out of stock", lastToast());
        // The stock check refuses before the options dialog is created, so nothing is added under
        // "Dialog".
        assertNull(d.getSupportFragmentManager().findFragmentByTag("Dialog"));

        d = detail(list, "Organic Cotton T-shirt");
        click(d.findViewById(R.id.btnAddCart));
        DialogFragment f = dialog(d, "Dialog");
        click(f.getDialog().findViewById(R.id.btnDone));
        // Done with no size chosen asks for it and keeps the dialog open.
        assertEquals("Please select Size", lastToast());
        assertTrue(f.getDialog().isShowing());
        runFor(1000);
        // A second later the counter is still 0, so nothing reached the cart.
        assertEquals(0, MySharedPreference.getCartCounter(d));

        // The saved token is replaced so the server rejects the add, and its own message is shown.
        MySharedPreference.setSavedAccesToken(d, "a token the server no longer accepts");
        d = detail(list, "Striped Linen T-shirt");
        click(d.findViewById(R.id.btnAddCart));
        click(dialog(d, "Dialog").getDialog().findViewById(R.id.btnDone));
        waitUntil("the session message", () -> "Expired JWT Token".equals(lastToast()));
        assertEquals(0, MySharedPreference.getCartCounter(d));
    }

    /**
     * Paging stops at the total; the sort sheet lists its options once; the second tap on "near" reloads page 1 in
     * place of the rows (no duplicates).
     */
    @Test
    public void pagingStopsAtTotalAndNearReloadsInPlace() {
        ProductListingActivity list = listing(true, "Clothing", "T-shirts");
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        flingToEnd(rv);
        assertEquals(6, rows(rv));
        flingToEnd(rv);
        // A second fling at 6 of 6 loads nothing more, so paging stops at the total.
        assertEquals(6, rows(rv));
        assertTrue(texts(list).contains("6 results"));
        click(list.findViewById(R.id.tv_filter_sort));
        runFor(700);
        DialogFragment sheet = dialog(list, "Dialog");
        // Eight options means each appears once.
        assertEquals(8, ((android.widget.ListView) sheet.getDialog().findViewById(R.id.lv_filter)).getAdapter().getCount());
        sheet.dismiss();
        runFor(300);

        click(list.findViewById(R.id.tv_filter_near));
        assertEquals(6, rows(rv));
        // The first tap on near keeps the 6 rows; the second reloads page 1, leaving 4 rows in
        // place of the old ones, where appending would give 10.
        click(list.findViewById(R.id.tv_filter_near));
        runFor(1500);
        assertEquals(4, rows(rv));
        click(list.findViewById(R.id.tv_filter_affi));
        // Two taps on the affi filter reload the same way, ending at 4 rows.
        click(list.findViewById(R.id.tv_filter_affi));
        runFor(1500);
        assertEquals(4, rows(rv));
    }

    /** A filter applied after a sort keeps the sort; a filter nothing matches falls back to the whole visible list. */
    @Test
    public void filterKeepsTheSortAndAnEmptyFilterFallsBack() {
        ProductListingActivity list = listing(true, "Clothing", "T-shirts");
        int unselected = list.getResources().getColor(R.color.filter_unsel);
        // Before any sort, the sort label's icon uses the unselected tint.
        assertEquals(unselected, ((TextView) list.findViewById(R.id.tv_filter_sort)).getCompoundDrawableTintList().getDefaultColor());
        list = sort(list, "Price", "desc");
        // Sorted by price, descending, the first page shows four names.
        assertEquals("Merino Crew T-shirt,Striped Linen T-shirt,Long Sleeve T-shirt,Organic Cotton T-shirt", names(list));
        click(list.findViewById(R.id.tv_filter_by));
        filterGroup(list, "Color");
        check(list, "Black");
        click(list.findViewById(R.id.applyfilter));
        list = follow(ProductListingActivity.class);
        // The Black filter keeps the descending order: Merino before Graphic.
        assertEquals("Merino Crew T-shirt,Graphic Print T-shirt", names(list));

        click(list.findViewById(R.id.tv_filter_by));
        filterGroup(list, "Color");
        check(list, "Black");
        // Black is already checked from the last filter, so clicking it again clears it; the extra
        // below holds only Red and Solea.
        check(list, "Red");
        filterGroup(list, "Brand");
        check(list, "Solea");
        click(list.findViewById(R.id.applyfilter));
        list = follow(ProductListingActivity.class);
        assertEquals("{\"color\":{\"12\":\"Red\"},\"manufacturer\":{\"52\":\"Solea\"}}", list.getIntent().getStringExtra("multifilter"));
        runFor(1500);
        // No product matches Red with Solea, so the list falls back to all 6 results and shows the
        // first page of 4.
        assertTrue(texts(list).contains("6 results"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(4, rows(list.findViewById(R.id.recyclerview)));
    }

    /** The review form: no text, then no title, get the field error; no stars gets the server's message. */
    @Test
    public void writeReviewChecksItsFields() {
        ProductDetailActivity d = detail(true, "Striped Linen T-shirt");
        click(d.findViewById(R.id.txtWriteReview));
        EcomWriteReviewActivity write = follow(EcomWriteReviewActivity.class);
        EditText title = write.findViewById(R.id.edt_title), text = write.findViewById(R.id.edt_thoughts);
        click(write.findViewById(R.id.submit_review));
        // The text field is checked first; its error shows before the title's.
        assertEquals("This field is required", String.valueOf(text.getError()));
        text.setText("Nice fabric.");
        click(write.findViewById(R.id.submit_review));
        assertEquals("This field is required", String.valueOf(title.getError()));
        title.setText("Good");
        click(write.findViewById(R.id.submit_review));
        waitUntil("the server's message", () -> "Please rate the product".equals(lastToast()));
        // With no stars the server refuses, so the write screen stays open.
        assertTrue(!write.isFinishing());
    }
}
