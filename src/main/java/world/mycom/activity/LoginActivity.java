/*
 * Hosts the full-screen login layout and passes successful activity results on to a fragment.
 * onCreate makes the window full screen before setting the content, binds the coordinator layout,
 * and keeps the keyboard hidden. onActivityResult forwards RESULT_OK results to the fragment
 * tagged "RegistrationNewFragmentTag" when that fragment is attached.
 */
package world.mycom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;

    private final int SELECT_FILE = 1888;
    private final int REQUEST_CAMERA = 1889;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.Toolbar);
        /*use to disable keyboard*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 stops here, so no fragment is told about that result.
        if (resultCode == 100) {
            return;
        }

        // Only RESULT_OK is forwarded, with the original request code and data. If no fragment
        // with that tag is found, the result is dropped.
        if (resultCode == Activity.RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("RegistrationNewFragmentTag");
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
