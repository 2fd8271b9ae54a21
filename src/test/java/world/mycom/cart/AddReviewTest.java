package world.mycom.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;

import world.mycom.R;
import world.mycom.activity.AddReviewActivity;
import world.mycom.ecommerce.activity.EcomProductsReviewsListingActivity;
import world.mycom.ecommerce.activity.EcomSellerReviewActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K3: AddReviewActivity (nothing in the code starts it, so it opens by its intent) for a product and for a seller. */
public class AddReviewTest extends CartTestBase {

    private AddReviewActivity open(Intent extras) {
        AddReviewActivity screen = start(AddReviewActivity.class, extras.setClass(context, AddReviewActivity.class));
        waitUntil("the rating options", () -> ((LinearLayout) screen.findViewById(R.id.dynamic_layout_linear)).getChildCount() == 3);
        return screen;
    }

    /** Gives stars on the bar whose label is the rating code. */
    private static void rate(AddReviewActivity screen, String code, int stars) {
        LinearLayout bars = screen.findViewById(R.id.dynamic_layout_linear);
        for (int i = 0; i < bars.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) bars.getChildAt(i)).getChildAt(0);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(code)) {
                ((RatingBar) row.getChildAt(1)).setRating(stars);
            }
        }
    }

    private static void write(AddReviewActivity screen, String thoughts, String summary, String nickname) {
        ((TextView) screen.findViewById(R.id.thoughts)).setText(thoughts);
        ((TextView) screen.findViewById(R.id.summary)).setText(summary);
        ((TextView) screen.findViewById(R.id.nickname)).setText(nickname);
        screen.findViewById(R.id.submit_review).performClick();
        runFor(1500);
    }

    /** The texts of the list's rows, each bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static String rowTexts(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, out);
        }
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append(" | ");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void productReviewIsStoredAndListed() {
        signIn();
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent(context, ProductDetailActivity.class).putExtra("prod_id", "203"));
        detail.findViewById(R.id.linReview).performClick();
        int before = count(follow(EcomProductsReviewsListingActivity.class).findViewById(R.id.recyclerview));

        AddReviewActivity screen = open(new Intent().putExtra("from", "ReviewList").putExtra("productId", "203").putExtra("productName", "Over-ear Headphones"));
        rate(screen, "Quality", 4);
        rate(screen, "Value", 5);
        rate(screen, "Price", 3);
        write(screen, "Deep bass and they fold flat.", "Great for travel", "Marta");
        assertEquals("Thank you! Your review of Over-ear Headphones has been saved.", lastToast());
        runFor(2500);
        assertTrue(screen.isFinishing());

        detail.findViewById(R.id.linReview).performClick();
        EcomProductsReviewsListingActivity reviews = follow(EcomProductsReviewsListingActivity.class);
        assertEquals(before + 1, count(reviews.findViewById(R.id.recyclerview)));
        assertTrue(rowTexts(reviews.findViewById(R.id.recyclerview)).contains("Great for travel | Deep bass and they fold flat."));
    }

    @Test
    public void sellerReviewIsStoredAndListed() {
        signIn();
        Intent seller = new Intent(context, EcomSellerReviewActivity.class).putExtra("vendor_id", "2");
        int before = count(start(EcomSellerReviewActivity.class, seller).findViewById(R.id.rv_review_listing));
        AddReviewActivity screen = open(new Intent().putExtra("from", "Seller").putExtra("customer_id", "MC1001").putExtra("vendor_id", "2"));
        rate(screen, "Quality", 5);
        write(screen, "Fast delivery and a helpful team.", "Reliable shop", "Ana G.");
        assertEquals("Thank you! Your review of Nord Sports has been saved.", lastToast());
        EcomSellerReviewActivity list = start(EcomSellerReviewActivity.class, seller);
        assertEquals(before + 1, count(list.findViewById(R.id.rv_review_listing)));
        assertTrue(rowTexts(list.findViewById(R.id.rv_review_listing)).contains("Reliable shop | Fast delivery and a helpful team."));
    }

    @Test
    public void requiredFieldsAndStars() {
        signIn();
        AddReviewActivity screen = open(new Intent().putExtra("from", "ReviewList").putExtra("productId", "204").putExtra("productName", "USB-C Charger 30W"));
        write(screen, "", "Charges fast", "Marta");
        assertEquals("This field is required", ((TextView) screen.findViewById(R.id.thoughts)).getError().toString());
        write(screen, "Small and quick.", "", "Marta");
        assertEquals("This field is required", ((TextView) screen.findViewById(R.id.summary)).getError().toString());
        write(screen, "Small and quick.", "Charges fast", "");
        assertEquals("This field is required", ((TextView) screen.findViewById(R.id.nickname)).getError().toString());
        write(screen, "Small and quick.", "Charges fast", "Marta");
        assertEquals("Please rate the product", lastToast());
        assertFalse(screen.isFinishing());
    }
}
