package world.mycom.cart;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.lang.reflect.Field;

import android.app.Activity;
import android.widget.TextView;

import com.bv.commonlibrary.util.Pref;

import world.mycom.AppTestBase;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.SplashActivity;
import world.mycom.util.MySharedPreference;
import world.mycom.R;
import world.mycom.activity.MyCartActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;

import static org.junit.Assert.assertNotNull;

/** Helpers of the cart tests: a product's add-to-cart on its detail screen, the quantity wheel, the cart's rows. */
public abstract class CartTestBase extends AppTestBase {

    /** Opens the product as the listing screens do, adds it with the chosen quantity and returns the detail screen. */
    protected ProductDetailActivity addToCart(String prodId, int quantity) {
        android.content.Intent intent = new android.content.Intent(context, ProductDetailActivity.class).putExtra("prod_id", prodId);
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
        waitUntil("the product", () -> detail.findViewById(R.id.btnAddCart).isShown());
        detail.findViewById(R.id.btnAddCart).performClick();
        runFor(300);
        pickQuantityAndDone(detail.getSupportFragmentManager().findFragmentByTag("Dialog"), quantity);
        runFor(1500);
        return detail;
    }

    /** Turns the dialog's quantity wheel to the given quantity (1..10) and presses Done. */
    protected static void pickQuantityAndDone(android.support.v4.app.Fragment dialog, int quantity) {
        assertNotNull("quantity dialog", dialog);
        View root = ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
        ListView wheel = root.findViewById(R.id.wheelQunatity);
        wheel.setSelectionFromTop(quantity - 1, 0);
        runFor(200);
        try {
            Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
            f.setAccessible(true);
            ((AbsListView.OnScrollListener) f.get(wheel)).onScrollStateChanged(wheel, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        root.findViewById(R.id.btnDone).performClick();
    }

    /** Signs in as a past login of this member left the app, as AppTestBase.signIn does for the demo member. */
    protected HomeActivity signInAs(String email, String password) {
        Pref.setValue(context, "userName", email);
        Pref.setValue(context, "password", password);
        MySharedPreference.setSavedAccesToken(context, "token of an earlier session");
        start(SplashActivity.class);
        return follow(HomeActivity.class);
    }

    protected static int lines(MyCartActivity cart) {
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        return list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getItemCount();
    }

    protected static View rowAt(MyCartActivity cart, int i) {
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        list.scrollToPosition(i);
        runFor(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The cart row that shows the product name (scrolled into view), or null. */
    protected static View row(MyCartActivity cart, String name) {
        for (int i = 0; i < lines(cart); i++) {
            View v = rowAt(cart, i);
            if (name.equals(text(v, R.id.txt_cart_product_title))) {
                return v;
            }
        }
        return null;
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click before it has run). */
    protected static void tap(View view) {
        view.performClick();
        runFor(200);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the order summary, types the coupon code and applies it. */
    protected static void applyCoupon(MyCartActivity cart, String code) {
        cart.findViewById(R.id.layout_slide_up).performClick();
        runFor(100); // ButterKnife ignores a second click before the main looper runs
        ((TextView) cart.findViewById(R.id.edt_my_cart_enter_code)).setText(code);
        cart.findViewById(R.id.btn_apply_code).performClick();
        runFor(2000);
    }
}
