/*
 * Shows the redeem screen fullscreen, with the Toolbar colour on the status bar and the keyboard
 * hidden when it opens; it holds no other logic.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;

public class RedeemMyCardActivity extends AppCompatActivity {
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so it applies to the inflated layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_redeem_my_card);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.Toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
