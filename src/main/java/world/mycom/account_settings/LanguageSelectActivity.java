/*
 * Lets the user pick English, Spanish or Italian. On start it highlights the button that matches
 * the stored language preference. A tap on any button stores the new code and restarts the app at
 * HomeActivity. ButterKnife.bind in onCreate hooks the click methods to the buttons, while the
 * three button fields carry no binding annotation and are looked up with findViewById.
 */
package world.mycom.account_settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.util.Pref;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.util.PrefKey;

public class LanguageSelectActivity extends AppCompatActivity{
    /**
     * Used only to color the button backgrounds in onCreate.
     */
    FancyButton englishButton, spanishButton, italianButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_language_select);
        ButterKnife.bind(this);

        englishButton = (FancyButton) findViewById(R.id.btnEnglish);
        italianButton = (FancyButton) findViewById(R.id.btnItalian);
        spanishButton = (FancyButton) findViewById(R.id.btnSpanish);
        // A missing preference yields "en", so on a first launch English is highlighted.
        String te = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");

        // Matching ignores case, so "EN" counts as English; any code other than "en" or "es",
        // including "it" or an unknown value, falls to the else branch and highlights Italian.
        if (te.equalsIgnoreCase("en")){
            englishButton.setBackgroundColor(getResources().getColor(R.color.login_btn_new));
            italianButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_list));
            spanishButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_list));
        } else if (te.equalsIgnoreCase("es")){
            spanishButton.setBackgroundColor(getResources().getColor(R.color.login_btn_new));
            englishButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_list));
            italianButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_list));
        } else {
            italianButton.setBackgroundColor(getResources().getColor(R.color.login_btn_new));
            spanishButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_list));
            englishButton.setBackgroundColor(getResources().getColor(R.color.gray_bg_list));
        }
    }


    @OnClick(R.id.btnEnglish)
    public void onEnglishSelected(View view) {
        // Saved before the restart so that HomeActivity, once started, can read the new value.
        Pref.setValue(this, PrefKey.KEY_LANGUAGE, "en");
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task and makes
        // HomeActivity the new root, so no screen drawn with the old language is left on the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Called after finish so the slide transition applies to this exit.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @OnClick(R.id.btnSpanish)
    public void onSpanishSelected(View view) {
        Pref.setValue(this, PrefKey.KEY_LANGUAGE, "es");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @OnClick(R.id.btnItalian)
    public void onItalianSelected(View view) {
        Pref.setValue(this, PrefKey.KEY_LANGUAGE, "it");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
