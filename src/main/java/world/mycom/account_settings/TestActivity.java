/*
 * Shows the edit-name layout with a save button and a back arrow. onCreate binds linParent and
 * styles the window. A save tap plays Utils.ButtonClickEffect, and both back paths finish the
 * screen with a slide-down animation.
 */
package world.mycom.account_settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.linParent)
    LinearLayout linParent;

    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_edit_name);

        // Must follow setContentView, because binding looks up linParent and the buttons in the
        // inflated layout. It must also precede setupOutSideTouchHideKeyboard, which receives
        // linParent.
        ButterKnife.bind(this);
        context = this;
        Utils.setStatusBarColor(TestActivity.this, R.color.blue_statusbar);
        Utils.setupOutSideTouchHideKeyboard(linParent, TestActivity.this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    @OnClick(R.id.btnSave)
    public void onSaveClick(View view) {
        Utils.ButtonClickEffect(view);

    }

    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        this.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
