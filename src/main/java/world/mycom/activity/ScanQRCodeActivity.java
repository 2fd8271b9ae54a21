package world.mycom.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;

/**
 * Card QR scanner opened from the redeem screen. No camera scanner library is part of this build,
 * so the screen only shows the scan area and closes the way it was opened.
 */
public class ScanQRCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.Toolbar);
    }

    @OnClick(R.id.imgVwCancel)
    public void onCancelClick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
