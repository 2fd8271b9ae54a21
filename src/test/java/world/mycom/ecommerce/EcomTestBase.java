package world.mycom.ecommerce;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bv.commonlibrary.wheel.widget.WheelView;

import org.robolectric.annotation.Config;

import world.mycom.AppTestBase;
import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.ProductTourActivity;
import world.mycom.activity.SplashActivity;
import world.mycom.ecommerce.activity.EComLandingActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.ecommerce.fragment.AllCategoriesFragment;
import world.mycom.ecommerce.fragment.EcomCategorisesFragment;
import world.mycom.user.activity.GuestActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Steps shared by the e-commerce job tests: the way in from the hub, rows found by their text, wheels turned by touch.
 * The screen is a common phone's (Robolectric's default 320x470 dp leaves the seller reviews list no room).
 */
@Config(qualifiers = "w360dp-h740dp")
public abstract class EcomTestBase extends AppTestBase {

    /** A new user who skips the tour and goes on as a guest with the terms accepted. */
    public HomeActivity guest() {
        start(SplashActivity.class);
        ProductTourActivity tour = follow(ProductTourActivity.class);
        tour.findViewById(R.id.txtSkip).performClick();
        GuestActivity guest = follow(GuestActivity.class);
        ((CheckBox) guest.findViewById(R.id.viewCheck)).setChecked(true);
        guest.findViewById(R.id.viewMyCom).performClick();
        return follow(HomeActivity.class);
    }

    /** The hub's e-commerce entry. */
    public EComLandingActivity landing(boolean member) {
        HomeActivity home = member ? signIn() : guest();
        home.findViewById(R.id.txtHomeEcommerce).performClick();
        return follow(EComLandingActivity.class);
    }

    /** The page of the landing's pager that is on screen. */
    public static View page(EComLandingActivity landing) {
        for (Fragment f : landing.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && (f instanceof EcomCategorisesFragment || f instanceof AllCategoriesFragment)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** Landing -> a category of the All page -> one of its subcategories -> the product list. */
    public ProductListingActivity listing(boolean member, String category, String sub) {
        EComLandingActivity landing = landing(member);
        tap(page(landing).findViewById(R.id.recycleview), category);
        tap(page(landing).findViewById(R.id.recycleview), sub);
        return follow(ProductListingActivity.class);
    }

    /** Landing -> Clothing -> T-shirts -> the product of that name. */
    public ProductDetailActivity detail(boolean member, String product) {
        return detail(listing(member, "Clothing", "T-shirts"), product);
    }

    public static ProductDetailActivity detail(ProductListingActivity list, String product) {
        tap(list.findViewById(R.id.recyclerview), product);
        return follow(ProductDetailActivity.class);
    }

    /** Opens a drawer group and taps its child, through the drawer's own list. */
    public static void drawerChild(Activity a, String group, int child) {
        ExpandableListView list = a.findViewById(R.id.navList);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (group.equals(list.getExpandableListAdapter().getGroup(g).toString())) {
                list.expandGroup(g);
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, child)), 0);
                runFor(300);
                return;
            }
        }
        throw new AssertionError("no drawer group " + group);
    }

    public static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The texts of every row of a list, scrolling it as the user would. */
    public static String rowTexts(View list) {
        RecyclerView rv = (RecyclerView) list;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(rv); i++) {
            out.append(out.length() > 0 ? " || " : "").append(textsOf(row(rv, i)));
        }
        return out.toString();
    }

    public static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitUntil("row " + i, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the row showing the text (on its clickable part). */
    public static void tap(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rows(rv); i++) {
            View row = row(rv, i);
            if (textsOf(row).contains(text)) {
                View target = row.findViewById(R.id.linParent);
                assertTrue((target != null ? target : row).performClick());
                runFor(500);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(rv));
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        runFor(300);
    }

    public static DialogFragment dialog(android.support.v4.app.FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, f);
        return f;
    }

    /** Turns a wheel by touch so that its row n comes to the middle. */
    public static void turn(WheelView<?> wheel, int rows) {
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() - 5;
        float dy = rows * wheel.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - dy * i / 20, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - dy, 0));
        runFor(1000);
    }
}
