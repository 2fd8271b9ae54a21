package world.mycom.cart;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.MyCartActivity;
import world.mycom.activity.PaymentActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** K1: the cart tab's cart, its quantity change, delete, coupon and checkout. */
public class CartTest extends CartTestBase {

    /** Luis Martin's cart (the demo member's is shared with the other areas' tests). */
    @Test
    public void changeDeleteCouponAndCheckOut() {
        signInAs("luis.martin@mail.example", "Secret456");
        addToCart("201", 2);
        ProductDetailActivity detail = addToCart("302", 1);
        detail.findViewById(R.id.tab_cart).performClick();
        MyCartActivity cart = follow(MyCartActivity.class);
        int before = lines(cart);
        String badge = text(cart, R.id.tab_cart_counter);

        row(cart, "Wireless Earbuds").findViewById(R.id.edt_cart_edit_item).performClick();
        runFor(300);
        pickQuantityAndDone(cart.getSupportFragmentManager().findFragmentByTag("Dialog"), 3);
        runFor(2000);
        assertEquals("The quantity of Wireless Earbuds is now 3", lastToast());
        View earbuds = row(cart, "Wireless Earbuds");
        assertEquals("3", text(earbuds, R.id.txt_cart_qty));
        assertEquals("€147.00", text(earbuds, R.id.txt_cart_product_wise_total_price));
        assertEquals("€9.00", text(earbuds, R.id.txt_cashback_earned));
        assertEquals(Integer.parseInt(badge) + 1, Integer.parseInt(text(cart, R.id.tab_cart_counter)));

        row(cart, "Cast Iron Pan").findViewById(R.id.imageview_delete_cart_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_remove).performClick();
        runFor(2000);
        assertEquals("Cast Iron Pan was removed from your cart", lastToast());
        assertNull(row(cart, "Cast Iron Pan"));
        assertEquals(before - 1, lines(cart));
        assertEquals(String.valueOf(Integer.parseInt(badge)), text(cart, R.id.tab_cart_counter));

        String total = text(cart, R.id.txt_my_cart_summary_grand_total);
        applyCoupon(cart, "welcome10");
        assertEquals("€132.30", text(cart, R.id.txt_my_cart_summary_grand_total)); // €147.00 less 10%, free shipping
        assertEquals("€147.00", total);
        assertEquals("Coupon WELCOME10 applied: 10% off your order", lastToast());
        assertTrue(cart.findViewById(R.id.txt_code_already_applied).isShown());
        assertTrue(text(cart, R.id.edt_my_cart_summary_discount).startsWith("-€"));

        cart.findViewById(R.id.layout_slide_down).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        PaymentActivity pay = follow(PaymentActivity.class);
        assertEquals(text(cart, R.id.txt_my_cart_summary_grand_total), text(pay, R.id.txtPayAmount));
    }

    @Test
    public void couponMistakesAndDeletingEveryLine() {
        signIn();
        ProductDetailActivity detail = addToCart("204", 1);
        tap(detail.findViewById(R.id.tab_cart));
        MyCartActivity cart = follow(MyCartActivity.class);
        applyCoupon(cart, "");
        assertEquals("Please enter a coupon code", lastToast());
        applyCoupon(cart, "NOPE");
        assertEquals("The coupon code \"NOPE\" is not valid", lastToast());
        assertTrue(cart.findViewById(R.id.layout_apply_code).isShown());
        assertEquals("N/A", text(cart, R.id.edt_my_cart_summary_discount));

        while (lines(cart) > 0) {
            tap(rowAt(cart, 0).findViewById(R.id.imageview_delete_cart_item));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_remove).performClick();
            runFor(2000);
        }
        assertEquals("You have no items in your shopping cart.", text(cart, R.id.txtNoRecord));
        assertTrue(cart.findViewById(R.id.imageview_cart_empty).isShown());
        assertFalse(cart.findViewById(R.id.recycler_view).isShown());
        assertFalse(cart.findViewById(R.id.btn_checkout).isShown());
        assertFalse(cart.findViewById(R.id.tab_cart_counter).isShown());
    }

    @Test
    public void signedOutOrExpiredSession() {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.tab_cart));
        MyCartActivity cart = follow(MyCartActivity.class);
        assertEquals("Your cart is empty", text(cart, R.id.txtNoRecord));
        assertFalse(cart.findViewById(R.id.btn_checkout).isShown());

        MySharedPreference.setSavedAccesToken(context, "eyJhbGciOiJIUzI1NiJ9.eyJtZW1iZXJDb2RlIjoiTUMxMDAxIn0.c2lnbmF0dXJl");
        start(MyCartActivity.class);
        assertEquals("Expired JWT Token", lastToast());
    }
}
