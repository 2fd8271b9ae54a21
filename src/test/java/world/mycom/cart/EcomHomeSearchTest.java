/*
 * Drives the e-commerce home and the product search screens through their views, using the
 * sign-in, start, follow and wait helpers of CartTestBase. The first test checks that the offer
 * pager, its dots and the row labels agree with their adapters. It then follows a popular product,
 * the People's choice "view all" link and the first banner to the screens they start. The second
 * test types three queries into one search box and checks the suggestion count, the product that
 * opens and the empty-result message.
 */
package world.mycom.cart;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.HomeSearchActivity;
import world.mycom.activity.MyCherryHomeActivity;
import world.mycom.ecommerce.activity.EComLandingActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.ecommerce.activity.ProductListingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K5 (the e-commerce home) and K6 (product search). */
public class EcomHomeSearchTest extends CartTestBase {

    @Test
    public void ecommerceHomeRowsOffersAndLinks() {
        signIn();
        MyCherryHomeActivity home = start(MyCherryHomeActivity.class);
        // The pager's adapter is read straight after this wait; without it the count below would
        // dereference a missing adapter.
        waitUntil("the landing page", () -> ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
        int offers = ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount();
        assertTrue(offers > 1);
        // One dot per offer page: the dot strip's child count must equal the pager's page count.
        assertEquals(offers, ((LinearLayout) home.findViewById(R.id.viewPagerCountDots)).getChildCount());
        RecyclerView popular = home.findViewById(R.id.rv_popular);
        assertEquals("Popular (" + popular.getAdapter().getItemCount() + ")", text(home, R.id.txtPopularlbl));
        // The count must be a positive integer with no leading zero, so "People's choice (12)"
        // passes and "People's choice (0)" fails.
        assertTrue(text(home, R.id.txtPeoplelbl).matches("People's choice \\([1-9]\\d*\\)"));
        assertTrue(text(home, R.id.txtNewArraivallbl).matches("New arrivals \\([1-9]\\d*\\)"));
        assertTrue(((RecyclerView) home.findViewById(R.id.rv_banner)).getAdapter().getItemCount() > 0);

        // The name is read before the click so the detail screen can be checked to open on that
        // same product.
        String first = ((TextView) popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtProdcutName)).getText().toString();
        popular.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductDetailActivity detail = follow(ProductDetailActivity.class);
        waitUntil("the product", () -> texts(detail).startsWith(first));

        home.findViewById(R.id.txtPeopleViewAll).performClick();
        // The view-all intent is taken from the application's queue of started activities and not
        // followed, so only its target and extras are checked.
        Intent all = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListingActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("People Choice", all.getStringExtra("tag"));
        assertEquals(5, all.getIntExtra("categoryId", 0));

        ((RecyclerView) home.findViewById(R.id.rv_banner)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductListingActivity offer = follow(ProductListingActivity.class);
        assertEquals(4, offer.getIntent().getIntExtra("categoryId", 0));
    }

    @Test
    public void searchSuggestsAsTheUserTypesAndOpensTheProduct() {
        HomeActivity home = signIn();
        home.findViewById(R.id.txtHomeEcommerce).performClick();
        EComLandingActivity landing = follow(EComLandingActivity.class);
        landing.findViewById(R.id.imgSearch).performClick();
        HomeSearchActivity search = follow(HomeSearchActivity.class);
        TextView box = search.findViewById(R.id.edtSearch);
        RecyclerView list = search.findViewById(R.id.recyclerview);

        box.setText("jack");
        waitUntil("suggestions", () -> list.getAdapter() != null && list.isShown());
        // The extra time lets the rows bind, since findViewHolderForAdapterPosition returns null
        // for a row that has not been laid out.
        runFor(500);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txtSearchCategory).startsWith("In "));

        box.setText("earbu");
        // A longer query replaces the earlier suggestions; the wait ends when exactly one row
        // remains.
        waitUntil("one suggestion", () -> list.getAdapter().getItemCount() == 1);
        runFor(300);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductDetailActivity detail = follow(ProductDetailActivity.class);
        assertEquals("201", detail.getIntent().getStringExtra("prod_id"));
        waitUntil("the product", () -> texts(detail).startsWith("Wireless Earbuds"));

        // The search screen stays in use after the detail screen opened; a query with no match
        // must show the no-record text in place of rows.
        box.setText("zzz");
        waitUntil("no products", () -> search.findViewById(R.id.txtNoRecord).isShown());
        assertEquals("No products found.", text(search, R.id.txtNoRecord));
    }
}
