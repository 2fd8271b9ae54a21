package world.mycom.wholesale;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bv.commonlibrary.wheel.widget.WheelView;

import java.lang.reflect.Method;

import world.mycom.AppTestBase;
import world.mycom.R;
import world.mycom.custom.CustomBottomSheetDialogFragment;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;
import world.mycom.wholesale.activity.WholeSaleProductDetailActivity;
import world.mycom.wholesale.activity.WholeSaleProductListingActivity;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wholesale tests: the way in from HomeActivity, the landing pager's pages and list rows. */
public abstract class WholesaleTestBase extends AppTestBase {

    /** Signs in, then opens the wholesale section from HomeActivity's wholesale entry. */
    protected WholeSaleLandingActivity landing() {
        signIn().findViewById(R.id.txtHomeWholesale).performClick();
        return follow(WholeSaleLandingActivity.class);
    }

    /** The page the landing pager shows now. */
    protected static View page(WholeSaleLandingActivity landing) {
        ViewPager pager = landing.findViewById(R.id.pager1);
        PagerAdapter adapter = pager.getAdapter();
        return ((Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Taps category row cat on the All tab, then subcategory row sub on the category's tab: the listing opens. */
    protected WholeSaleProductListingActivity listing(int cat, int sub) {
        WholeSaleLandingActivity landing = landing();
        tapRow(page(landing).findViewById(R.id.recycleview), cat);
        runFor(500);
        tapRow(page(landing).findViewById(R.id.recycleview), sub);
        return follow(WholeSaleProductListingActivity.class);
    }

    /** Opens product row i of a listing: the detail opens. */
    protected static WholeSaleProductDetailActivity detail(WholeSaleProductListingActivity list, int i) {
        tapRow(list.findViewById(R.id.recyclerview), i);
        return follow(WholeSaleProductDetailActivity.class);
    }

    /** Clicks the clickable view of row i of a list, as a finger on that row would. */
    protected static void tapRow(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(i);
        runFor(200);
        clickable(rv.findViewHolderForAdapterPosition(i).itemView).performClick();
        runFor(300);
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View c = clickable(((ViewGroup) v).getChildAt(k));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    protected static int count(Activity a, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        runFor(1500);
    }

    /** The drawable resource an ImageView was last given. */
    protected static int image(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** Every text the view shows, joined with " | ". */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " | " : "");
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                out.append(texts(((ViewGroup) v).getChildAt(k)));
            }
        }
        return out.toString();
    }

    /** Opens the filter panel and ticks the option with this label, going through the attribute tags until it shows. */
    protected static void tick(WholeSaleProductListingActivity list, String label) {
        if (list.findViewById(R.id.ll_list_product).getVisibility() == View.VISIBLE) {
            click(list, R.id.tv_filter_by);
        }
        LinearLayout tags = list.findViewById(R.id.filtertags);
        CheckBox box = box(list.findViewById(R.id.filtervalues), label);
        for (int k = 0; box == null && k < tags.getChildCount(); k++) {
            ((ViewGroup) tags.getChildAt(k)).getChildAt(0).performClick();
            box = box(list.findViewById(R.id.filtervalues), label);
        }
        box.setChecked(true);
    }

    private static CheckBox box(View v, String label) {
        if (v instanceof CheckBox && ((CheckBox) v).getText().toString().equals(label)) {
            return (CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                CheckBox c = box(((ViewGroup) v).getChildAt(k), label);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Opens the sort sheet and picks option i (price asc, price desc, name asc...): the listing opens again. */
    protected static WholeSaleProductListingActivity sort(WholeSaleProductListingActivity list, int i) {
        click(list, R.id.tv_filter_sort);
        CustomBottomSheetDialogFragment sheet = (CustomBottomSheetDialogFragment) list.getSupportFragmentManager().findFragmentByTag("Dialog");
        ListView options = sheet.getDialog().findViewById(R.id.lv_filter);
        options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
        return follow(WholeSaleProductListingActivity.class);
    }

    /** Turns a picker wheel to row i and lets it settle there, as a finger would. */
    protected static void spin(View wheel, int i) {
        ((ListView) wheel).setSelectionFromTop(i, 0);
        runFor(200);
        try {
            Method settle = WheelView.class.getDeclaredMethod("settle");
            settle.setAccessible(true);
            settle.invoke(wheel);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
