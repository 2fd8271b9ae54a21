package world.mycom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import org.json.JSONObject;

import world.mycom.R;
import world.mycom.util.MenuItemEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;

/**
 * The hub every screen returns to. It keeps BaseActivity's default toolbar and drawer and shows one
 * entry per section plus the card entries. Works with or without a saved token.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        View homeView = getLayoutInflater().inflate(R.layout.activity_home, container, true);
        ButterKnife.bind(this, homeView);
        updateTab(R.id.tab_home, true, R.color.colorPrimary);
        setNavigationViewData();
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this)))
            loadMemberData();
    }

    /**
     * Every sign-in, registration and auto-login reaches this screen: the member's data is saved
     * here as the Transfer screen saves it, so the drawer, My cards and Pay show it.
     */
    private void loadMemberData() {
        String url = "https://wallet.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/onemycomapp/get-member-data";
        new HttpFormRequest(this, url, MySharedPreference.getSavedAccesToken(this), null, false,
                new HttpFormRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            TransferComActivity.saveMemberData(HomeActivity.this, new JSONObject(result));
                            setNavigationViewData();
                        } catch (Exception e) {
                            // No member data in the reply (offline or an expired token): what was saved stays.
                            e.printStackTrace();
                        }
                    }
                }).execute();
    }

    /**
     * Sections the drawer offers are opened through the drawer's own handler, so the store code and
     * the location, sort and filter resets are the same as from the drawer.
     */
    @OnClick({R.id.txtHomeEcommerce, R.id.txtHomeWholesale, R.id.txtHomeShop, R.id.txtHomeStore, R.id.txtHomeFood, R.id.txtHomeServices})
    public void onSectionClick(View view) {
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {
            case R.id.txtHomeEcommerce:
                handleNavigationClickEvent(MenuItemEnum.MY_PREFERRED_MYECOMMERCE.getTitle());
                break;
            case R.id.txtHomeWholesale:
                // The drawer has no wholesale entry; wholesale reads the same store code as
                // e-commerce.
                setStoreCode("mycherry");
                startActivity(new Intent(HomeActivity.this, WholeSaleLandingActivity.class));
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.txtHomeShop:
                handleNavigationClickEvent(MenuItemEnum.MY_PREFERRED_MYSHOP.getTitle());
                break;
            case R.id.txtHomeStore:
                // The drawer has no entry for the store directory (the old shop flow).
                startActivity(new Intent(HomeActivity.this, StoreLandingScreenActivity.class));
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.txtHomeFood:
                handleNavigationClickEvent(MenuItemEnum.MY_PREFERRED_MYFOOD.getTitle());
                break;
            case R.id.txtHomeServices:
                handleNavigationClickEvent(MenuItemEnum.MY_PREFERRED_MYSERVICES.getTitle());
                break;
        }
    }

    /**
     * My cards opens the card screen as the navigation menu does (drawer style); Pay opens it with
     * the back arrow and the pay title. Both need a login.
     */
    @OnClick({R.id.txtHomeMyCards, R.id.txtHomePay})
    public void onCardClick(View view) {
        Utils.ButtonClickEffect(view);
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(HomeActivity.this))) {
            boolean isMyCards = view.getId() == R.id.txtHomeMyCards;
            Pref.setValue(HomeActivity.this, "isFromDrawerCard", isMyCards);
            startActivity(new Intent(HomeActivity.this, MyCardActivity.class));
            if (isMyCards)
                finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else
            Utility.showAlertDialogForLogin(HomeActivity.this, getString(R.string.alert_login));
    }
}
