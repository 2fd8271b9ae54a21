/*
 * Walks the wholesale screens from the landing page through category tabs, product listing,
 * detail, cart, wishlist, product and seller reviews, and the seller profile. Tests reach their
 * screen through the base class's landing, listing and detail helpers, which take indexes into the
 * landing page and the list. Assertions match the screen's visible texts, joined with " | "
 * between views, so they check both the texts and their order. Reviews and cart lines written by
 * one step are read back by opening the screen again.
 */
package world.mycom.wholesale;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.bv.commonlibrary.util.Pref;

import org.junit.Test;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;
import world.mycom.wholesale.activity.WholeSaleProductDetailActivity;
import world.mycom.wholesale.activity.WholeSaleProductListingActivity;
import world.mycom.wholesale.activity.WholeSaleProductsReviewsListingActivity;
import world.mycom.wholesale.activity.WholeSaleSellerDetailActivity;
import world.mycom.wholesale.activity.WholeSaleSellerReviewActivity;
import world.mycom.wholesale.activity.WholeSaleWriteReviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WS1-WS10, each reached from HomeActivity's wholesale entry as a member would. */
public class WholesaleJobsTest extends WholesaleTestBase {

    @Test
    public void ws1LandingShowsCategoryTabsAndATapOpensTheCategoryTab() {
        WholeSaleLandingActivity landing = landing();
        // The tab strip lists All categories, Clothing, Electronics and Home in this order.
        assertTrue(texts(landing), texts(landing).contains("All categories | Clothing | Electronics | Home"));
        View all = page(landing);
        assertTrue(texts(all).contains("Clothing | T-shirts | Jackets") || texts(all).contains("Beauty"));
        // Tapping row 2 of the all-categories page opens the Home tab's page.
        tapRow(all.findViewById(R.id.recycleview), 2);
        assertTrue(texts(page(landing)), texts(page(landing)).contains("Home | Kitchen | Decor"));
        ViewPager pager = landing.findViewById(R.id.pager1);
        // Tapping the tab strip one place before the current page goes back from Home to
        // Electronics, as the strip and the pager share the same order.
        tapRow(landing.findViewById(R.id.recycler_tab_layout), pager.getCurrentItem() - 1);
        assertTrue(texts(page(landing)), texts(page(landing)).contains("Electronics | Audio | Accessories"));
        // swipes to the next tabs: each page shows its own tab's category
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        runFor(500);
        assertTrue(texts(page(landing)), texts(page(landing)).contains("Home | Kitchen | Decor"));
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        runFor(500);
        assertTrue(texts(page(landing)), texts(page(landing)).contains("Beauty | Skincare | Fragrance"));
        // The bottom bar's home tab leaves wholesale for HomeActivity.
        click(landing, R.id.tab_home);
        follow(HomeActivity.class);
    }

    @Test
    public void ws2SubcategoryOpensItsProductList() {
        WholeSaleProductListingActivity list = listing(1, 0);
        assertTrue(texts(list), texts(list).contains("3 results | Clear filter | Wireless Earbuds"));
        assertEquals(3, count(list, R.id.recyclerview));
    }

    @Test
    public void ws3ListPagesToTheTotalAndCyclesViewModes() {
        WholeSaleProductListingActivity list = listing(0, 0);
        // Pulls N out of "| N results"; (?s) lets the pattern match across line breaks.
        String total = texts(list).replaceAll("(?s).*\\| (\\d+) results.*", "$1");
        // The first page shows 4 rows; scrolling to row 3 loads the rest up to the total, and
        // scrolling to the last row then adds none.
        assertEquals(4, count(list, R.id.recyclerview));
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        rv.smoothScrollToPosition(3);
        runFor(1500);
        assertEquals(Integer.parseInt(total), count(list, R.id.recyclerview));
        rv.smoothScrollToPosition(Integer.parseInt(total) - 1);
        runFor(1500);
        assertEquals(Integer.parseInt(total), count(list, R.id.recyclerview));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Starting from mode 1 with 2 columns, each click moves to the next mode, 2, 0, then back
        // to 1, and saves it under "ViewTag"; only mode 1 uses 2 columns.
        for (int mode : new int[]{2, 0, 1}) {
            click(list, R.id.imgType);
            assertEquals(mode, Pref.getValue(context, "ViewTag", -1));
            assertEquals(mode == 1 ? 2 : 1, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void ws4DetailShowsPricesSellerSpecsAndShares() {
        WholeSaleProductDetailActivity detail = detail(listing(0, 0), 1);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("Striped Linen T-shirt | €24.50 | MSRP: | €29.00 | My price: | €22.00 | €1.20"));
        // The detail shows a review count in the form "| N Reviews |".
        assertTrue(shown, shown.matches("(?s).*\\| \\d+ Reviews \\|.*"));
        assertTrue(shown, shown.contains("Sold by: Casa Verde"));
        click(detail, R.id.txtSellerDetailsLbl);
        // Clicking the label expands the seller's name, email and company lines.
        assertTrue(texts(detail), texts(detail).contains("Casa Verde\nhello@casaverde.example\nCasa Verde S.L."));
        click(detail, R.id.txtSpecificationLbl);
        assertTrue(texts(detail), texts(detail).contains("SKU | SKU-102 | Color | Blue | Brand | Solea"));
        click(detail, R.id.imgShare);
        // The share goes through a chooser, so the real share intent is read from the started
        // intent's EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.example/product/102", share.getStringExtra(Intent.EXTRA_TEXT));
        click(detail, R.id.tab_home);
        follow(WholeSaleLandingActivity.class);
    }

    @Test
    public void ws5AddToCartWithTheQuantityWheel() {
        WholeSaleProductDetailActivity detail = detail(listing(0, 0), 1);
        // The first add keeps the preset quantity, just so the counter is above zero before the
        // measured add.
        click(detail, R.id.btnAddCart);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog().findViewById(R.id.btnDone).performClick();
        runFor(1500);
        int before = MySharedPreference.getCartCounter(context);
        assertTrue(before > 0);
        click(detail, R.id.btnAddCart);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Dialog");
        // One step of the quantity wheel selects two items, so the counter must rise by 2.
        spin(dialog.getDialog().findViewById(R.id.wheelQunatity), 1);
        dialog.getDialog().findViewById(R.id.btnDone).performClick();
        runFor(1500);
        assertEquals(before + 2, MySharedPreference.getCartCounter(context));
        // The counter is a single view, so removing the separators leaves just its number.
        assertEquals(String.valueOf(before + 2), texts(detail.findViewById(R.id.tab_cart_counter)).replace(" | ", ""));
    }

    @Test
    public void ws6WishlistHeartTogglesAndIsKept() {
        WholeSaleProductListingActivity list = listing(0, 0);
        WholeSaleProductDetailActivity detail = detail(list, 3);
        int first = image(detail.findViewById(R.id.imgLike));
        click(detail, R.id.imgLike);
        // The first icon picks the expected message: ic_favorite_vector expects "added to", any
        // other icon "removed from".
        String added = first == R.drawable.ic_favorite_vector ? "added to" : "removed from";
        assertEquals("Merino Crew T-shirt has been " + added + " your wishlist", lastToast());
        int second = image(detail.findViewById(R.id.imgLike));
        assertNotEquals(first, second);
        // A new detail screen with the same intent must show the toggled heart, so the state is
        // kept, not only drawn.
        WholeSaleProductDetailActivity again = start(WholeSaleProductDetailActivity.class, detail.getIntent());
        assertEquals(second, image(again.findViewById(R.id.imgLike)));
        click(again, R.id.imgLike);
        assertEquals(first, image(again.findViewById(R.id.imgLike)));
    }

    @Test
    public void ws7ProductReviewsListTheDetailsCount() {
        WholeSaleProductDetailActivity detail = detail(listing(0, 0), 0);
        // Reads N from "| N Reviews |" on the detail; the review list must hold that many rows.
        int n = Integer.parseInt(texts(detail).replaceAll("(?s).*\\| (\\d+) Reviews \\|.*", "$1"));
        click(detail, R.id.linReview);
        WholeSaleProductsReviewsListingActivity reviews = follow(WholeSaleProductsReviewsListingActivity.class);
        assertEquals(n, count(reviews, R.id.recyclerview));
        assertTrue(texts(reviews), texts(reviews).contains("Soft and keeps its shape after washing."));
    }

    @Test
    public void ws8WrittenProductReviewShowsInTheList() {
        WholeSaleProductDetailActivity detail = detail(listing(0, 0), 1);
        click(detail, R.id.linReview);
        // The count before writing is taken from a freshly opened list.
        int before = count(follow(WholeSaleProductsReviewsListingActivity.class), R.id.recyclerview);
        click(detail, R.id.txtWriteReview);
        WholeSaleWriteReviewActivity write = follow(WholeSaleWriteReviewActivity.class);
        ((RatingBar) write.findViewById(R.id.ratingBar_1)).setRating(4);
        ((RatingBar) write.findViewById(R.id.ratingBar_2)).setRating(5);
        ((EditText) write.findViewById(R.id.edt_title)).setText("Summer shirt");
        ((EditText) write.findViewById(R.id.edt_thoughts)).setText("Light linen, good for summer.");
        click(write, R.id.submit_review);
        assertEquals("Thank you! Your review of Striped Linen T-shirt has been saved.", lastToast());
        // Submitting closes the write screen.
        assertTrue(write.isFinishing());
        click(detail, R.id.linReview);
        WholeSaleProductsReviewsListingActivity reviews = follow(WholeSaleProductsReviewsListingActivity.class);
        assertEquals(before + 1, count(reviews, R.id.recyclerview));
        assertTrue(texts(reviews).contains("Summer shirt"));
    }

    @Test
    public void ws9SellerDetailShowsTheProfileAndOpensWholesaleScreens() {
        WholeSaleProductDetailActivity detail = detail(listing(0, 0), 1);
        click(detail, R.id.txtSellerDetailsLbl);
        // The seller section is expanded first, as in ws4, before its row is clicked.
        click(detail, R.id.linSellerDetail);
        WholeSaleSellerDetailActivity seller = follow(WholeSaleSellerDetailActivity.class);
        String shown = texts(seller);
        assertTrue(shown, shown.contains("Casa Verde | Barcelona ES"));
        assertTrue(shown, shown.contains("+34 932 000 111 | Email | hello@casaverde.example | Website | https://shop.example/vendors/casa-verde"));
        assertTrue(count(seller, R.id.rv_vendor_products) > 1);
        // A seller's product opens the wholesale product detail.
        tapRow(seller.findViewById(R.id.rv_vendor_products), 0);
        assertTrue(texts(follow(WholeSaleProductDetailActivity.class)).contains("Striped Linen T-shirt"));
        click(seller, R.id.imageview_seller_details_write_review);
        follow(WholeSaleWriteReviewActivity.class);
    }

    @Test
    public void ws10SellerReviewsShowTheCountAndAWrittenReview() {
        // Listing 1 is the Electronics list, whose first product is sold by Brio Electronics.
        WholeSaleProductDetailActivity detail = detail(listing(1, 0), 0);
        click(detail, R.id.txtSellerDetailsLbl);
        click(detail, R.id.linSellerDetail);
        WholeSaleSellerDetailActivity seller = follow(WholeSaleSellerDetailActivity.class);
        click(seller, R.id.layout_rating_content_new);
        WholeSaleSellerReviewActivity reviews = follow(WholeSaleSellerReviewActivity.class);
        assertTrue(texts(reviews), texts(reviews).contains("Brio Electronics | Carrer de Sants 150, Barcelona"));
        // The seller page writes "reviews" in lower case, unlike the product detail.
        int before = Integer.parseInt(texts(reviews).replaceAll("(?s).*\\| (\\d+) reviews \\|.*", "$1"));
        click(reviews, R.id.imageview_seller_details_write_review);
        WholeSaleWriteReviewActivity write = follow(WholeSaleWriteReviewActivity.class);
        // A seller review has three rating bars, one more than a product review.
        for (int id : new int[]{R.id.ratingBar_1, R.id.ratingBar_2, R.id.rating_bar_3}) {
            ((RatingBar) write.findViewById(id)).setRating(5);
        }
        ((EditText) write.findViewById(R.id.edt_title)).setText("Fast delivery");
        ((EditText) write.findViewById(R.id.edt_thoughts)).setText("Arrived the next day, well packed.");
        click(write, R.id.submit_review);
        assertEquals("Thank you! Your review of Brio Electronics has been saved.", lastToast());
        // Reopening the reviews must show the count in the text and one more row in the list.
        click(seller, R.id.layout_rating_content_new);
        reviews = follow(WholeSaleSellerReviewActivity.class);
        assertTrue(texts(reviews), texts(reviews).contains((before + 1) + " reviews"));
        assertEquals(before + 1, count(reviews, R.id.rv_review_listing));
    }
}
