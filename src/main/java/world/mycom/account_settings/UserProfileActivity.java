/*
 * On create the layout is bound, and the header shows the saved userName when the saved access
 * token passes Utils.isNotNull, otherwise Guest. Each tap on one of the four account options
 * rereads the token and either opens that option's screen or shows the login alert; language opens
 * directly. Screens open sliding up, and both the back arrow and system back finish with the
 * reverse slide down.
 */
package world.mycom.account_settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import world.mycom.R;
import world.mycom.util.MySharedPreference;
import world.mycom.util.Utility;

/**
 * Account settings hub opened by the Account tab: name, email, password and shipping addresses
 * need a login; the language can be changed by anyone.
 */
public class UserProfileActivity extends AppCompatActivity {

    @BindView(R.id.txtToolbarTitle)
    FancyTextview txtToolbarTitle;
    @BindView(R.id.txtProfileUser)
    FancyTextview txtProfileUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_user_profile);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.blue_statusbar);

        txtToolbarTitle.setText(getString(R.string.Account_settings));
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this)))
            txtProfileUser.setText(Pref.getValue(this, "userName", ""));
        else
            txtProfileUser.setText("Guest");
    }

    @OnClick({R.id.txtEditName, R.id.txtChangeEmail, R.id.txtChangePassword, R.id.txtShippingAddress})
    public void onAccountOptionClick(View view) {
        Utils.ButtonClickEffect(view);
        // The token is read on each tap rather than at creation, so a token saved or cleared while
        // this screen stayed open is honoured.
        if (!Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            Utility.showAlertDialogForLogin(this, getString(R.string.alert_login));
            return;
        }
        Class<?> target;
        switch (view.getId()) {
            case R.id.txtEditName:
                target = EditNameActivity.class;
                break;
            case R.id.txtChangeEmail:
                target = ChangeEmailActivity.class;
                break;
            case R.id.txtChangePassword:
                target = EditPasswordActivity.class;
                break;
            // The default case is taken by txtShippingAddress, the only remaining id in the
            // @OnClick list.
            default:
                target = ShippingAddressActivity.class;
                break;
        }
        startActivity(new Intent(this, target));
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @OnClick(R.id.txtLanguage)
    public void onLanguageClick(View view) {
        Utils.ButtonClickEffect(view);
        startActivity(new Intent(this, LanguageSelectActivity.class));
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this finish replaces the default back handling and uses the same
        // slide down as the arrow.
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
