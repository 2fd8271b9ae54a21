package world.mycom.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import world.mycom.MyApplication;
import world.mycom.R;

/**
 * Drawer entries. The title of a child entry is its id. HOME, LOGIN, LOGOUT and MY_BUYS are drawer
 * groups whose displayed label is compared with the title, so their titles are the localized
 * strings, read in the current default locale (the one the language switch sets).
 */
public enum MenuItemEnum {
    HOME(R.string.nav_home),
    LOGIN(R.string.SignIn),
    LOGOUT(R.string.nav_logout),
    MY_BUYS(R.string.my_buys),
    MY_CARD_TRANSFER_COMS("Transfer Coms"),
    MY_CARD_MYMOVEMENTS("My movements"),
    MY_CARD_MYOPERATIONS("My operations"),
    MY_PREFERRED_MYECOMMERCE("Preferred MyEcommerce"),
    MY_PREFERRED_MYSHOP("Preferred MyShop"),
    MY_PREFERRED_MYCOMMUNITY("Preferred MyCommunity"),
    MY_PREFERRED_MYFOOD("Preferred MyFood"),
    MY_PREFERRED_MYTRAVEL("Preferred MyTravel"),
    MY_PREFERRED_MYSERVICES("Preferred MyServices"),
    WAITING_TO_BE_DISPATCHED("Waiting to be dispatched"),
    ORDER_STATUS("Status of your order"),
    MODIFY_PROFILE("Modify profile"),
    ADD_ADDRESS("Add address"),
    MODIFY_ADDRESS("Modify address"),
    BALANCE_ICOMS("Balance iComs"),
    BALANCE_COMS("Balance Coms"),
    CASHBACK_RECEIVED("Cashback received"),
    RETAINED_COMS("Retained Coms"),
    INVITATIONS_MEMBER("Invite a member"),
    INVITATIONS_COMERCIO("Invite a commerce"),
    INVITATIONS_INDUSTRIA("Invite an industry"),
    INVITATIONS_INSTITUTION("Invite an institution"),
    OFFERS_MYECOMMERCE("Offers MyEcommerce"),
    OFFERS_MYSHOP("Offers MyShop"),
    OFFERS_MYCOMMUNITY("Offers MyCommunity"),
    OFFERS_MYFOOD("Offers MyFood"),
    OFFERS_MYTRAVEL("Offers MyTravel");

    private final int titleRes;
    private final String title;

    MenuItemEnum(int titleRes) {
        this.titleRes = titleRes;
        this.title = null;
    }

    MenuItemEnum(String title) {
        this.titleRes = 0;
        this.title = title;
    }

    public String getTitle() {
        if (titleRes == 0) {
            return title;
        }
        Context app = MyApplication.getInstance();
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return app.createConfigurationContext(configuration).getString(titleRes);
    }
}
