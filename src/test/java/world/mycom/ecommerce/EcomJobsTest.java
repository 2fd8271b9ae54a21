/*
 * Walks ten user jobs, E1 to E10, each from the hub or a product list to the e-commerce screen it
 * checks, using EcomTestBase's helpers for signing in, following started screens, reading texts
 * and waiting. The static steps at the end serve these tests and are imported by EcomRulesTest.
 * heart reads the wishlist icon's resource, review fills the write-review form, names joins
 * product names, and flingToEnd reaches the next page. filterGroup, check and sort drive the
 * filter panel and the sort sheet. The steps that search views by displayed text throw an
 * AssertionError naming what they saw when nothing matches, so a renamed option fails with its
 * context.
 */
package world.mycom.ecommerce;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.wheel.widget.WheelView;

import org.junit.Test;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.MyCartActivity;
import world.mycom.ecommerce.activity.EComLandingActivity;
import world.mycom.ecommerce.activity.EcomProductsReviewsListingActivity;
import world.mycom.ecommerce.activity.EcomSellerReviewActivity;
import world.mycom.ecommerce.activity.EcomWriteReviewActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.ecommerce.activity.SellerDetailActivity;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1-E10: one walk per job from the hub through the e-commerce screens. */
public class EcomJobsTest extends EcomTestBase {

    /** E1: the drawer's e-commerce entry; All first, then one looping tab per category; a category of the All page selects its tab. */
    @Test
    public void landingShowsCategoriesInLoopingTabs() {
        HomeActivity home = signIn();
        // Opens the first child of the drawer group labelled with the my_preferred_favorite
        // string; the next line expects it to start the landing screen.
        drawerChild(home, context.getString(R.string.my_preferred_favorite), 0);
        EComLandingActivity landing = follow(EComLandingActivity.class);
        ViewPager pager = landing.findViewById(R.id.pager1);
        // The tab pager reports 60000 pages and starts at 30000, the middle, so swipes in either
        // direction stay far from both ends; the later steps treat page 30000 as All.
        assertEquals(60000, pager.getAdapter().getCount());
        assertEquals(30000, pager.getCurrentItem());
        View all = page(landing);
        // The All page's own offer pager has three pages, with one dot for each.
        assertEquals(3, ((ViewPager) all.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) all.findViewById(R.id.viewPagerCountDots)).getChildCount());
        // The All page lists all five categories, in this order.
        assertEquals("Clothing || Electronics || Home || Beauty || Sports", rowTexts(all.findViewById(R.id.recycleview)));
        // A tab of the strip, then a swipe left from All, which loops round to the last category.
        RecyclerView strip = landing.findViewById(R.id.recycler_tab_layout);
        // The tab strip has the same 60000 positions as the pager, so a tab and a page share an
        // index.
        assertEquals(60000, rows(strip));
        assertEquals("All categories | Clothing | Electronics | Home", textsOf(strip));
        // Child 3 is the fourth visible tab, Home, after All, Clothing and Electronics in the
        // strip text just checked.
        click(strip.getChildAt(3));
        assertEquals("Home | Kitchen | Decor", textsOf(page(landing)));
        pager.setCurrentItem(30000);
        runFor(500);
        // Page 29999 is one left of All; with All plus five categories looping, it shows the last
        // category, Sports.
        pager.setCurrentItem(29999);
        runFor(500);
        assertEquals("Sports | Fitness | Outdoor", textsOf(page(landing)));
        // Clothing from the strip, then swipes to the next tabs: each page shows its own tab's category.
        pager.setCurrentItem(30000);
        runFor(500);
        // After the jumps above, the visible tabs are not at known indexes, so Clothing is found
        // by its text.
        for (int i = strip.getChildCount() - 1; i >= 0; i--) {
            if (textsOf(strip.getChildAt(i)).equals("Clothing")) {
                click(strip.getChildAt(i));
                break;
            }
        }
        assertEquals("Clothing | T-shirts | Jackets", textsOf(page(landing)));
        // One smooth step forward must show the next category in strip order: Clothing, then
        // Electronics, then Home.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        runFor(500);
        assertEquals("Electronics | Audio | Accessories", textsOf(page(landing)));
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        runFor(500);
        assertEquals("Home | Kitchen | Decor", textsOf(page(landing)));

        pager.setCurrentItem(30000);
        runFor(500);
        tap(page(landing).findViewById(R.id.recycleview), "Electronics");
        // From All at 30000, Clothing sits at 30001, so tapping Electronics moves the pager two
        // pages right, to 30002.
        assertEquals(30002, pager.getCurrentItem());
        assertEquals("Electronics | Audio | Accessories", textsOf(page(landing)));
    }

    /** E2: a category's subcategories; a subcategory opens its product list with both ids. */
    @Test
    public void subcategoryOpensItsProducts() {
        EComLandingActivity landing = landing(true);
        tap(page(landing).findViewById(R.id.recycleview), "Clothing");
        assertEquals("T-shirts || Jackets", rowTexts(page(landing).findViewById(R.id.recycleview)));
        tap(page(landing).findViewById(R.id.recycleview), "Jackets");
        ProductListingActivity list = follow(ProductListingActivity.class);
        // Both the category id and the subcategory id reach the listing through its intent extras.
        assertEquals(3, list.getIntent().getIntExtra("categoryId", 0));
        assertEquals(32, list.getIntent().getIntExtra("subCategoryId", 0));
        assertTrue(texts(list).contains("3 results"));
        String rows = rowTexts(list.findViewById(R.id.recyclerview));
        // The first row is compared in full: the name followed by its price figures in display
        // order.
        assertTrue(rows, rows.startsWith("Rain Shell Jacket | €74.00 | MSRP: | €110.00 | My price: | €79.00 | €4.50"));
        assertTrue(rows, rows.contains("Quilted Winter Jacket") && rows.contains("Denim Jacket"));
    }

    /** E3: pages of 4 loaded on a fling at the end, view modes, the filter panel and the sort sheet, near. */
    @Test
    public void productListPagesFiltersSortsAndSwitchesView() {
        ProductListingActivity list = listing(true, "Clothing", "T-shirts");
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The first page holds four of the six results.
        assertEquals(4, rows(rv));
        assertTrue(texts(list).contains("6 results"));
        flingToEnd(rv);
        // The fling at the end loads the second page: 4 + 2 = 6 rows.
        assertEquals(6, rows(rv));
        assertTrue(rowTexts(rv).contains("Merino Crew T-shirt"));

        click(list.findViewById(R.id.imgType));
        // The view-type icon changes the stored ViewTag: 2 after one tap, 0 after the next, with 1
        // as the default when unset; the row count staying at 6 shows switching keeps the loaded
        // rows.
        assertEquals(2, Pref.getValue(list, "ViewTag", 1));
        click(list.findViewById(R.id.imgType));
        assertEquals(0, Pref.getValue(list, "ViewTag", 1));
        assertEquals(6, rows(rv));

        click(list.findViewById(R.id.tv_filter_by));
        filterGroup(list, "Color");
        check(list, "Black");
        click(list.findViewById(R.id.applyfilter));
        list = follow(ProductListingActivity.class);
        // Applying a filter relaunches the listing; the multifilter extra maps an attribute code
        // to value ids and labels, here color id 14 with Black.
        assertEquals("{\"color\":{\"14\":\"Black\"}}", list.getIntent().getStringExtra("multifilter"));
        assertTrue(texts(list).contains("2 results"));
        assertEquals("Graphic Print T-shirt,Merino Crew T-shirt", names(list));

        // Sorting relaunches the list as well and keeps the colour filter, so the same two
        // products come back in reverse order.
        list = sort(list, "Price", "desc");
        assertEquals("Merino Crew T-shirt,Graphic Print T-shirt", names(list));

        click(list.findViewById(R.id.tv_filter_near));
        // Near keeps both filtered rows.
        assertEquals(2, rows(list.findViewById(R.id.recyclerview)));
    }

    /** E4: the product page of a member: images, prices, cashback, rating, latest reviews, seller, specifications, share. */
    @Test
    public void productDetailShowsTheProduct() {
        ProductDetailActivity d = detail(true, "Organic Cotton T-shirt");
        String shown = texts(d);
        assertTrue(shown, shown.startsWith("Organic Cotton T-shirt | €19.90 | MSRP: | €24.90 | My price: | €17.90 | €1.00"));
        assertTrue(shown, shown.contains("Latest reviews | View all | Jordi | 2024-04-20 | Nice fabric but take one size smaller. | Marta"));
        // The product's image pager holds three images.
        assertEquals(3, ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The label must be digits followed by " Reviews", whatever the count.
        assertTrue(textsOf(d.findViewById(R.id.txtReview)).matches("\\d+ Reviews"));

        click(d.findViewById(R.id.txtSpecificationLbl));
        // Each label tap expands its section; the specifications are read as label and value
        // pairs.
        assertEquals("SKU | SKU-101 | Color | White | Brand | Nord | Sold by | Nord Sports", textsOf(d.findViewById(R.id.linSpecification)));
        click(d.findViewById(R.id.txtSellerDetailsLbl));
        assertEquals("Nord Sports\nsales@nordsports.example\nNord Sports S.A.", textsOf(d.findViewById(R.id.txtSellerDetails)));
        click(d.findViewById(R.id.txtDescriptionLbl));
        assertEquals("Soft organic cotton tee with a relaxed fit.", textsOf(d.findViewById(R.id.txtDescription)));

        click(d.findViewById(R.id.imgShare));
        // The share tap starts a chooser, whose wrapped EXTRA_INTENT carries the product link as
        // its text.
        Intent share = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.example/product/101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** E5: the options dialog for a configurable and a simple product; the cart id and counter are saved and the lines show in the cart. */
    @Test
    public void addToCartWithTheOptionsDialog() {
        ProductListingActivity list = listing(true, "Clothing", "T-shirts");
        ProductDetailActivity simple = detail(list, "Striped Linen T-shirt");
        click(simple.findViewById(R.id.btnAddCart));
        DialogFragment f = dialog(simple, "Dialog");
        // A simple product hides the first option wheel, leaving only quantity.
        assertEquals(View.GONE, f.getDialog().findViewById(R.id.linWheel1).getVisibility());
        turn((WheelView<?>) f.getDialog().findViewById(R.id.wheelQunatity), 1);
        click(f.getDialog().findViewById(R.id.btnDone));
        waitUntil("the cart", () -> MySharedPreference.getCartCounter(simple) > 1);
        // The counter is kept so the second add can be checked as a rise of exactly 3.
        int counter = MySharedPreference.getCartCounter(simple);
        assertFalse(MySharedPreference.getSavedCartID(simple).isEmpty());
        assertEquals(String.valueOf(counter), textsOf(simple.findViewById(R.id.tab_cart_counter)));

        // Size L (a 2.00 option price) has only Black, which is then chosen; quantity 3 on the wheel.
        ProductDetailActivity d = detail(list, "Organic Cotton T-shirt");
        click(d.findViewById(R.id.btnAddCart));
        f = dialog(d, "Dialog");
        // Two steps on the size wheel select L, which per the comment above leaves Black as the
        // only colour, so the colour wheel shows it without a turn.
        turn((WheelView<?>) f.getDialog().findViewById(R.id.wheel1), 2);
        assertEquals("Black", textsOf(f.getDialog().findViewById(R.id.wheel2)));
        // Two steps on the quantity wheel give quantity 3, hence counter + 3 in the wait below.
        turn((WheelView<?>) f.getDialog().findViewById(R.id.wheelQunatity), 2);
        click(f.getDialog().findViewById(R.id.btnDone));
        waitUntil("the cart", () -> MySharedPreference.getCartCounter(d) == counter + 3);

        click(d.findViewById(R.id.tab_cart));
        MyCartActivity cart = follow(MyCartActivity.class);
        String lines = rowTexts(cart.findViewById(R.id.recycler_view));
        // The T-shirt line shows €21.90: the €19.90 shown first on its product page plus the 2.00
        // option price of size L.
        assertTrue(lines, lines.contains("Organic Cotton T-shirt | €21.90") && lines.contains("Striped Linen T-shirt | €24.50"));
    }

    /** E6: the heart adds to and removes from the wishlist; the state comes back from the server. */
    @Test
    public void wishlistAddAndRemove() {
        ProductDetailActivity d = detail(true, "Merino Crew T-shirt");
        // heart gives the drawable's resource id, so the icon states compare as plain ints.
        assertEquals(R.drawable.ic_favorite_vector, heart(d));
        click(d.findViewById(R.id.imgLike));
        waitUntil("added", () -> "Merino Crew T-shirt has been added to your wishlist".equals(lastToast()));
        assertEquals(R.drawable.ic_favorite_red, heart(d));

        ProductListingActivity list = listing(true, "Clothing", "T-shirts");
        // The product is reopened from a new listing, so the red heart must come from the stored
        // wishlist state and not the earlier screen.
        ProductDetailActivity again = detail(list, "Merino Crew T-shirt");
        assertEquals(R.drawable.ic_favorite_red, heart(again));
        click(again.findViewById(R.id.imgLike));
        waitUntil("removed", () -> "Merino Crew T-shirt has been removed from your wishlist".equals(lastToast()));
        assertEquals(R.drawable.ic_favorite_vector, heart(again));
        // A third detail screen confirms the removal was stored too.
        assertEquals(R.drawable.ic_favorite_vector, heart(detail(list, "Merino Crew T-shirt")));
    }

    /** E7: the reviews row opens the full list of the product's reviews. */
    @Test
    public void productReviewsList() {
        ProductDetailActivity d = detail(true, "Organic Cotton T-shirt");
        click(d.findViewById(R.id.linReview));
        EcomProductsReviewsListingActivity reviews = follow(EcomProductsReviewsListingActivity.class);
        String rows = rowTexts(reviews.findViewById(R.id.recyclerview));
        assertTrue(rows, rows.contains("Jordi") && rows.contains("Runs large") && rows.contains("Great basic"));
        // The order check requires "Runs large" to be listed before "Great basic".
        assertTrue(rows.indexOf("Runs large") < rows.indexOf("Great basic"));
    }

    /** E8: a product review from the reviews list and a seller review from the seller page; both show when read back. */
    @Test
    public void writeProductAndSellerReviews() {
        ProductDetailActivity d = detail(true, "Striped Linen T-shirt");
        click(d.findViewById(R.id.linReview));
        EcomProductsReviewsListingActivity reviews = follow(EcomProductsReviewsListingActivity.class);
        click(reviews.findViewById(R.id.layout_write_review));
        EcomWriteReviewActivity write = follow(EcomWriteReviewActivity.class);
        // The same star count goes to all three rating bars.
        review(write, 4, "Nice stripes", "Light and cool in summer.");
        waitUntil("saved", () -> ("Thank you! Your review of Striped Linen T-shirt has been saved.").equals(lastToast()));
        runFor(600);
        // After the saved toast and a short wait, the write screen must finish on its own.
        assertTrue(write.isFinishing());
        // The earlier detail screen is reused to reopen the reviews list, which must now include
        // the new review.
        click(d.findViewById(R.id.linReview));
        reviews = follow(EcomProductsReviewsListingActivity.class);
        assertTrue(rowTexts(reviews.findViewById(R.id.recyclerview)).contains("Nice stripes | Light and cool in summer."));

        click(d.findViewById(R.id.linSellerDetail));
        SellerDetailActivity seller = follow(SellerDetailActivity.class);
        click(seller.findViewById(R.id.imageview_seller_details_write_review));
        write = follow(EcomWriteReviewActivity.class);
        review(write, 5, "Quick answer", "Sizing advice by mail.");
        // The toast names the seller, whose page this review was written from.
        waitUntil("saved", () -> "Thank you! Your review of Casa Verde has been saved.".equals(lastToast()));
        click(seller.findViewById(R.id.layout_rating_content_new));
        EcomSellerReviewActivity sellerReviews = follow(EcomSellerReviewActivity.class);
        assertTrue(rowTexts(sellerReviews.findViewById(R.id.rv_review_listing)).contains("Quick answer | Sizing advice by mail."));
    }

    /** E9: the seller page from a product: profile, contact, website, rating and the seller's products. */
    @Test
    public void sellerDetailShowsVendorAndProducts() {
        ProductDetailActivity d = detail(true, "Organic Cotton T-shirt");
        click(d.findViewById(R.id.linSellerDetail));
        SellerDetailActivity seller = follow(SellerDetailActivity.class);
        String shown = texts(seller);
        for (String s : new String[]{"Nord Sports", "Madrid ES", "Calle de Serrano 41", "+34 915 000 222", "sales@nordsports.example",
                "https://shop.example/vendors/nord-sports", "Sportswear and outdoor equipment."}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The pattern needs "| N reviews |" somewhere in the seller page's text, for any number of
        // digits.
        assertTrue(shown, shown.matches(".*\\| \\d+ reviews \\|.*"));
        RecyclerView products = seller.findViewById(R.id.rv_vendor_products);
        // The seller's product row lists eight products, which must include the jacket and the
        // poles.
        assertEquals(8, rows(products));
        assertTrue(rowTexts(products).contains("Rain Shell Jacket") && rowTexts(products).contains("Trekking Poles"));
        tap(products, "Rain Shell Jacket");
        ProductDetailActivity jacket = follow(ProductDetailActivity.class);
        // The jacket's product page must name the same seller.
        waitUntil("the product", () -> texts(jacket).contains("Sold by: Nord Sports"));
    }

    /** E10: the seller's reviews with the averages of the stored reviews (ratings in percent, shown as stars). */
    @Test
    public void sellerReviewsShowAverages() {
        ProductListingActivity list = listing(true, "Electronics", "Audio");
        ProductDetailActivity d = detail(list, "Wireless Earbuds");
        click(d.findViewById(R.id.linSellerDetail));
        SellerDetailActivity seller = follow(SellerDetailActivity.class);
        click(seller.findViewById(R.id.layout_rating_content_new));
        EcomSellerReviewActivity reviews = follow(EcomSellerReviewActivity.class);
        String shown = texts(reviews);
        assertTrue(shown, shown.contains("Brio Electronics | Carrer de Sants 150, Barcelona"));
        // One stored review gives an average of 4.00.
        assertTrue(shown, shown.contains("4.00 | 1 reviews"));
        // Each sub-rating is compared with a 0.01 tolerance, since RatingBar reports floats.
        assertEquals(3f, ((RatingBar) reviews.findViewById(R.id.ratingBar_post_sales_good_service)).getRating(), 0.01);
        assertEquals(4f, ((RatingBar) reviews.findViewById(R.id.ratingBar_pre_sales_good_service)).getRating(), 0.01);
        assertEquals(5f, ((RatingBar) reviews.findViewById(R.id.ratingBar_delivery_service)).getRating(), 0.01);
        assertTrue(rowTexts(reviews.findViewById(R.id.rv_review_listing)).contains("Pablo | 2024-05-02 | Fast shipping"));
    }

    // ------------------------------------------------------------------ steps

    static int heart(ProductDetailActivity d) {
        // Robolectric's drawable shadow records the resource id the drawable was created from,
        // which tells the two heart icons apart.
        return shadowOf(((android.widget.ImageView) d.findViewById(R.id.imgLike)).getDrawable()).getCreatedFromResId();
    }

    static void review(EcomWriteReviewActivity write, int stars, String title, String text) {
        // All three bars get the same rating.
        for (int id : new int[]{R.id.ratingBar_1, R.id.ratingBar_2, R.id.rating_bar_3}) {
            ((RatingBar) write.findViewById(id)).setRating(stars);
        }
        ((EditText) write.findViewById(R.id.edt_title)).setText(title);
        ((EditText) write.findViewById(R.id.edt_thoughts)).setText(text);
        click(write.findViewById(R.id.submit_review));
    }

    static String names(ProductListingActivity list) {
        StringBuilder out = new StringBuilder();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows(rv); i++) {
            // Names are joined with a bare comma, such as "A,B", in row order.
            out.append(i > 0 ? "," : "").append(textsOf(row(rv, i).findViewById(R.id.txtProductName)));
        }
        return out.toString();
    }

    static void flingToEnd(RecyclerView rv) {
        // Scrolling to the last row first makes the fling start at the end, where the next page is
        // loaded; the waits let the scroll settle and the page arrive.
        rv.scrollToPosition(rows(rv) - 1);
        runFor(200);
        rv.fling(0, 6000);
        runFor(1500);
    }

    static void filterGroup(ProductListingActivity list, String label) {
        android.view.ViewGroup tags = list.findViewById(R.id.filtertags);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each tag is a container whose first child holds the label, so that child is compared
            // and clicked.
            View tag = ((android.view.ViewGroup) tags.getChildAt(i)).getChildAt(0);
            if (textsOf(tag).equals(label)) {
                click(tag);
                return;
            }
        }
        // Listing the labels that were seen tells a missing group from a renamed one.
        throw new AssertionError("no filter " + label + " in " + textsOf(tags));
    }

    static void check(ProductListingActivity list, String value) {
        // The value rows sit in the first child of filtervalues; each row's first child is the box
        // carrying the label.
        android.view.ViewGroup values = (android.view.ViewGroup) ((android.view.ViewGroup) list.findViewById(R.id.filtervalues)).getChildAt(0);
        for (int i = 0; i < values.getChildCount(); i++) {
            View box = ((android.view.ViewGroup) values.getChildAt(i)).getChildAt(0);
            if (textsOf(box).equals(value)) {
                // Clicking toggles the box, so checking the same value twice clears it; the wait
                // lets the panel record the choice.
                box.performClick();
                runFor(300);
                return;
            }
        }
        throw new AssertionError("no value " + value + " in " + textsOf(values));
    }

    /** The sort sheet: taps the option "key dir" and returns the relaunched list. */
    static ProductListingActivity sort(ProductListingActivity list, String key, String dir) {
        click(list.findViewById(R.id.tv_filter_sort));
        runFor(700);
        // The sort sheet is a dialog under the "Dialog" tag whose options form a ListView.
        ListView options = dialog(list, "Dialog").getDialog().findViewById(R.id.lv_filter);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Rows are built through the adapter with getView, so options outside the visible area
            // are found too.
            View row = options.getAdapter().getView(i, null, options);
            // Option text reads as key and direction, for example "Price | desc".
            if (textsOf(row).equals(key + " | " + dir)) {
                // The position is passed as the item id as well.
                options.performItemClick(row, i, i);
                return follow(ProductListingActivity.class);
            }
        }
        throw new AssertionError("no sort " + key + " " + dir);
    }
}
