/*
 * Exercises the wallet screens with the demo member's data. The private server helper calls the
 * same endpoints as the app with the saved token, so expected totals and balances come from the
 * server rather than from fixed numbers. myCards signs in and opens the cards screen, and cardMenu
 * picks an item from that screen's menu dialog to reach movements or operations. Tests that move
 * money read the balance with coms before and after, and compare the difference.
 */
package world.mycom.wallet;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.MyBuysActivity;
import world.mycom.activity.MyCardActivity;
import world.mycom.activity.MyCartActivity;
import world.mycom.activity.MyMovementsAndOperationsActivity;
import world.mycom.activity.PaymentActivity;
import world.mycom.activity.TransferComActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.home.JobsBase;
import world.mycom.util.MySharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs W1-W6: cards, movements, operations, transfer, purchases and paying the cart. */
public class WalletJobsTest extends JobsBase {

    /**
     * CARD is the card the tests read, transfer from and pay with; OTHER is the transfer target.
     */
    private static final String CARD = "5312000000001001", OTHER = "5312000000002001";

    /**
     * Uses the token saved at the moment of the call, so it only works after sign-in and follows
     * any token a later login stores.
     */
    private JSONObject server(String url, String form) throws Exception {
        return server(url, MySharedPreference.getSavedAccesToken(context), form);
    }

    /**
     * Searches the "mycom" array and then the "credit" array for the card. current_coms ends in a
     * one-character suffix that is cut off before parsing, so "12.50€" gives 12.5. A card found in
     * neither array fails the test with its number.
     */
    private double coms(String card) throws Exception {
        JSONObject cards = server("https://cards-service.example/en/api/cardapp/get-cards", "");
        for (String type : new String[]{"mycom", "credit"}) {
            for (int i = 0; cards.has(type) && i < cards.getJSONArray(type).length(); i++) {
                JSONObject c = cards.getJSONArray(type).getJSONObject(i);
                if (c.getString("card_number").equals(card)) {
                    String b = c.getJSONObject("balances").getString("current_coms");
                    return Double.parseDouble(b.substring(0, b.length() - 1));
                }
            }
        }
        throw new AssertionError(card);
    }

    private MyCardActivity myCards() {
        HomeActivity home = signIn();
        click(home, R.id.txtHomeMyCards);
        MyCardActivity cards = follow(MyCardActivity.class);
        // The cards list must hold exactly two rows before any test reads it.
        waitUntil("cards", () -> rows(cards.mRvCard) == 2);
        return cards;
    }

    private MyMovementsAndOperationsActivity cardMenu(MyCardActivity cards, int item) {
        click(cards, R.id.imgMore);
        // The item is clicked inside the latest dialog, the menu opened by imgMore.
        dialog().findViewById(item).performClick();
        return follow(MyMovementsAndOperationsActivity.class);
    }

    /** W1: the member's cards with number, expiry and QR; the switch shows the centred card's balances. */
    @Test
    public void myCardsShowTheMembersCards() throws Exception {
        MyCardActivity cards = myCards();
        String shown = texts(cards);
        assertTrue(shown, shown.contains(CARD) && shown.contains("Valid thru | 28/06") && shown.contains("Ana Garcia"));
        View card = cards.mRvCard.getLayoutManager().findViewByPosition(0);
        assertTrue(((android.widget.ImageView) card.findViewById(R.id.img_QR)).getDrawable() != null);
        cards.findViewById(R.id.switchBalance).performClick();
        runFor(300);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.sv_balance).getVisibility());
        // The shown balance must equal the server's balance, formatted with two decimals in the
        // default locale.
        assertEquals(String.format("%.2f", coms(CARD)), ((TextView) cards.findViewById(R.id.tv_bal_amount)).getText().toString());
        assertEquals("40.00", ((TextView) cards.findViewById(R.id.tv_dis_amount)).getText().toString());
        assertEquals("Coms €", ((TextView) cards.findViewById(R.id.tv_bal_com)).getText().toString());
        assertTrue(MySharedPreference.getSavedCardNumberVisible(context, "Card_number_visible"));
    }

    /** W2: movements of the selected card, 5 a page, until the server's total. */
    @Test
    public void movementsArePagedByFive() throws Exception {
        MyMovementsAndOperationsActivity moves = cardMenu(myCards(), R.id.layout_my_movements);
        RecyclerView list = moves.findViewById(R.id.recycler_view_my_movements_and_operations);
        // Asks the server for the first page only to learn total_count, the number the list must
        // end at.
        int total = server("https://portal.example/en/api/mobileapp/get-movements", "cardNumber=" + CARD + "&offset=1&limit=5").getInt("total_count");
        waitUntil("first page", () -> rows(list) >= 5);
        // Each scroll to the end loads one more page of five; a total of 12 takes two scrolls, 5
        // to 10 to 12. The cap of 10 ends the loop even if paging stops, and the assert then
        // reports it.
        for (int i = 0; i < 10 && rows(list) < total; i++) {
            scrollToEnd(list);
        }
        assertEquals(total, rows(list));
        // One more scroll once the total is reached must add no rows.
        scrollToEnd(list);
        assertEquals(total, rows(list));
    }

    /** W3: operations in two tabs, completed and not completed, 10 a page. */
    @Test
    public void operationsInTwoTabs() throws Exception {
        MyMovementsAndOperationsActivity ops = cardMenu(myCards(), R.id.layout_my_operations);
        ViewPager pager = ops.findViewById(R.id.viewPager_myOperations);
        for (int tab = 0; tab < 2; tab++) {
            pager.setCurrentItem(tab);
            runFor(1500);
            // Tab 0 asks for status 1 and tab 1 for status 0, matching the completed and
            // not-completed tabs.
            int total = server("https://app.example/en/api/oneapp/get-operations", "status=" + (1 - tab) + "&offset=1&limit=10").getInt("total_count");
            // Takes the fragment by the tab index, which holds while the pager adds its fragments
            // in tab order.
            Fragment page = ops.getSupportFragmentManager().getFragments().get(tab);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view_my_movements_and_operations);
            // The first page holds up to 10 rows, so a tab with 4 operations starts with 4.
            waitUntil("operations", () -> rows(list) >= Math.min(10, total));
            for (int i = 0; i < 5 && rows(list) < total; i++) {
                scrollToEnd(list);
            }
            assertEquals(total, rows(list));
        }
    }

    /** W4: transfer between cards with the PIN; the server's messages for a wrong PIN and a short balance. */
    @Test
    public void transferMovesComsBetweenCards() throws Exception {
        MyCardActivity cards = myCards();
        click(cards, R.id.imgMore);
        dialog().findViewById(R.id.layout_transfer_com).performClick();
        TransferComActivity transfer = follow(TransferComActivity.class);
        double from = coms(CARD);
        // Clicking the from field opens a popup whose content is a ListView of the member's card
        // numbers, with CARD first.
        click(transfer, R.id.edt_my_com_from_card_number);
        ListView cardList = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(CARD, cardList.getAdapter().getItem(0));
        cardList.performItemClick(null, 0, 0);
        type(transfer, R.id.edt_my_com_to_card_number, OTHER);
        type(transfer, R.id.edt_my_com_amount, "5");
        type(transfer, R.id.edt_my_com_description, "Dinner");
        // Checks run in order: a missing PIN and a PIN not 6 digits long are refused on screen,
        // and only "111111" reaches the server, which refuses it.
        click(transfer, R.id.txt_my_com_transfer_come);
        assertEquals("Please enter your PIN", lastToast());
        type(transfer, R.id.edt_my_com_pin, "1234");
        click(transfer, R.id.txt_my_com_transfer_come);
        assertEquals("The PIN must have 6 digits", lastToast());
        type(transfer, R.id.edt_my_com_pin, "111111");
        click(transfer, R.id.txt_my_com_transfer_come);
        waitToast("The PIN is not correct");
        type(transfer, R.id.edt_my_com_amount, "99999");
        type(transfer, R.id.edt_my_com_pin, "123456");
        click(transfer, R.id.txt_my_com_transfer_come);
        // 99999 is more than the balance. The message holds the balance read before, formatted
        // with Locale.US so that the decimal mark is a dot.
        waitToast(String.format(Locale.US, "Insufficient balance: %.2f€", from));
        type(transfer, R.id.edt_my_com_amount, "5");
        click(transfer, R.id.txt_my_com_transfer_come);
        waitToast("Transferred 5.00€ to card " + OTHER);
        follow(HomeActivity.class);
        // A successful transfer of 5 returns to HomeActivity and lowers CARD's balance by exactly
        // 5, within 0.001.
        assertEquals(from - 5, coms(CARD), 0.001);

        // W1 shows the new balance and the holder the member data saved; W2 the movement.
        cards = myCards();
        assertTrue(texts(cards).contains("Ana "));
        cards.findViewById(R.id.switchBalance).performClick();
        runFor(300);
        assertEquals(String.format("%.2f", from - 5), ((TextView) cards.findViewById(R.id.tv_bal_amount)).getText().toString());
        MyMovementsAndOperationsActivity moves = cardMenu(cards, R.id.layout_my_movements);
        waitUntil("movements", () -> texts(moves).contains("Transfer sent"));
    }

    /** W5: purchases 8 a page until the server's total; a row expands and Accept closes it. */
    @Test
    public void purchasesArePagedAndExpand() throws Exception {
        HomeActivity home = signIn();
        drawerGroup(home, "My purchases");
        MyBuysActivity buys = follow(MyBuysActivity.class);
        RecyclerView list = buys.findViewById(R.id.recycler_view_my_movements_and_operations);
        int total = server("https://service.example/en/api/app/get-shopping", "offset=1&limit=8").getInt("total_count");
        waitUntil("purchases", () -> rows(list) >= 8);
        for (int i = 0; i < 5 && rows(list) < total; i++) {
            scrollToEnd(list);
        }
        assertEquals(total, rows(list));
        // Row 0 must be on screen to have a view holder. The row is looked up again after each
        // click instead of reusing the earlier View.
        list.scrollToPosition(0);
        runFor(300);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        runFor(300);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_my_operation_details).getVisibility());
        row.findViewById(R.id.btn_my_operation_accept).performClick();
        runFor(300);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.layout_my_operation_details).getVisibility());
    }

    /** An expired token on the wallet screens: each logs in again with the saved credentials and then loads. */
    @Test
    public void expiredTokenLogsInAgain() {
        HomeActivity home = signIn();
        // The token is expired again before each screen, so each one must log in again on its own
        // before it can load.
        MySharedPreference.setSavedAccesToken(context, "expired");
        drawerGroup(home, "My purchases");
        MyBuysActivity buys = follow(MyBuysActivity.class);
        waitUntil("purchases", () -> rows(buys.findViewById(R.id.recycler_view_my_movements_and_operations)) >= 8);
        MySharedPreference.setSavedAccesToken(context, "expired");
        drawerChild(buys, "My cards", 1);
        MyMovementsAndOperationsActivity moves = follow(MyMovementsAndOperationsActivity.class);
        waitUntil("movements", () -> rows(moves.findViewById(R.id.recycler_view_my_movements_and_operations)) >= 5);
        MySharedPreference.setSavedAccesToken(context, "expired");
        drawerChild(moves, "My cards", 0);
        TransferComActivity transfer = follow(TransferComActivity.class);
        // The transfer screen loads member data itself; the test waits until that value is saved
        // before opening the card list.
        waitUntil("member data", () -> MySharedPreference.getSavedTypePaymentComs(context) == 2);
        click(transfer, R.id.edt_my_com_from_card_number);
        assertEquals(CARD, ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getAdapter().getItem(0));
    }

    /** W6: a cart paid from the checkout with the card and PIN; the purchase shows first in My purchases, the cart is empty. */
    @Test
    public void payTheCartFromCheckout() throws Exception {
        // Signs in through the cards screen so that a session and token exist before the cart is
        // opened.
        myCards();
        // Other jobs' tests leave lines in the demo member's cart: the payment starts from an empty cart.
        HomeActivity first = start(HomeActivity.class);
        click(first, R.id.tab_cart);
        MyCartActivity old = follow(MyCartActivity.class);
        RecyclerView lines = old.findViewById(R.id.recycler_view);
        // Deletes the first line and confirms the dialog until the list is hidden or empty; the
        // 2000 ms run lets each removal reach the server and the list refresh.
        while (lines.isShown() && lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0) {
            lines.scrollToPosition(0);
            runFor(100);
            lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_delete_cart_item).performClick();
            runFor(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_remove).performClick();
            runFor(2000);
        }
        ProductDetailActivity product = start(ProductDetailActivity.class,
                new android.content.Intent(context, ProductDetailActivity.class).putExtra("prod_id", "301"));
        waitUntil("product", () -> texts(product).contains("Ceramic Coffee Mug"));
        click(product, R.id.btnAddCart);
        // The add-to-cart options dialog is found by its fragment tag; Done adds the product with
        // its preset options.
        DialogFragment options = (DialogFragment) product.getSupportFragmentManager().findFragmentByTag("Dialog");
        options.getDialog().findViewById(R.id.btnDone).performClick();
        waitUntil("cart badge", () -> MySharedPreference.getCartCounter(context) > 0);

        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_cart);
        MyCartActivity cart = follow(MyCartActivity.class);
        waitUntil("checkout", () -> cart.findViewById(R.id.btn_checkout).isShown());
        click(cart, R.id.btn_checkout);
        PaymentActivity pay = follow(PaymentActivity.class);
        // The payment screen fills in a card; its balance is read before paying.
        String card = ((TextView) pay.findViewById(R.id.edtPayCardNumber)).getText().toString();
        double before = coms(card);
        // The amount starts with "€"; substring(1) strips it, so "€12.50" is parsed as 12.5.
        waitUntil("amount", () -> ((TextView) pay.findViewById(R.id.txtPayAmount)).getText().toString().startsWith("€"));
        String amount = ((TextView) pay.findViewById(R.id.txtPayAmount)).getText().toString();
        type(pay, R.id.edtPayPin, "000000");
        click(pay, R.id.btnPay);
        waitToast("The PIN is not correct");
        // A refused PIN also clears the PIN field.
        assertEquals("", ((TextView) pay.findViewById(R.id.edtPayPin)).getText().toString());
        type(pay, R.id.edtPayPin, "123456");
        click(pay, R.id.btnPay);
        waitToast(String.format(Locale.US, "Paid %.2f€ with card %s", Double.parseDouble(amount.substring(1)), card));
        home = follow(HomeActivity.class);
        // A hidden cart counter shows that the cart is empty after payment.
        assertEquals(View.GONE, home.findViewById(R.id.tab_cart_counter).getVisibility());
        assertEquals(before - Double.parseDouble(amount.substring(1)), coms(card), 0.001);

        drawerGroup(home, "My purchases");
        MyBuysActivity buys = follow(MyBuysActivity.class);
        // The new purchase is recognised by its amount without the sign, and by the card number.
        waitUntil("purchases", () -> texts(buys).contains(amount.substring(1)));
        assertTrue(texts(buys).contains(card));
    }
}
