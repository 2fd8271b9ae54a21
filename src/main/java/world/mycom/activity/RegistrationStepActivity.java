/*
 * Hosts the registration steps in one frame layout, starting with step 1 and moving between steps
 * through fragment transactions on the back stack. pushFragments replaces the frame's content,
 * addFragments layers a fragment over a hidden step 1, and popFragments undoes one step or leaves
 * the screen. Leaving by back, by the home button or by a 1001 result sets a result code for the
 * caller before finishing.
 */
package world.mycom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.fragment.RegistrationStep1Fragment;
import world.mycom.util.ActivityNavigationEnum;

public class RegistrationStepActivity extends AppCompatActivity {
    RegistrationStep1Fragment step1Fragment;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_step1);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();

        // Step 1 is built and pushed only on first creation. After recreation the fragment manager
        // restores it, so it is looked up by tag instead, since building it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            step1Fragment = RegistrationStep1Fragment.newInstance(ActivityNavigationEnum.FROM_LOGIN.getValue());
            pushFragments(Constants.TAG_FRAGMENT_REG_STEP1, R.id.frameLayout, step1Fragment, true);
        } else {
            step1Fragment = (RegistrationStep1Fragment) fm.findFragmentByTag(Constants.TAG_FRAGMENT_REG_STEP1);
        }
        Utils.setStatusBarColor(this, R.color.blue_statusbar);
    }

    @Override
    public void onBackPressed() {
        popFragments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.setResult(100);
                finish();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * shouldAnimate only decides whether the step joins the back stack; the custom animations are
     * set in every case.
     */
    public void pushFragments(String tag, int layoutId, Fragment fragment,
                              boolean shouldAnimate) {
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left,
                R.anim.pull_in_left, R.anim.push_out_right);
        ft.replace(layoutId, fragment, tag);
        if (shouldAnimate)
            ft.addToBackStack(tag);
        ft.commit();
    }

    public void addFragments(String tag, int layoutId, Fragment fragment,
                             boolean shouldAnimate) {
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left,
                R.anim.pull_in_left, R.anim.push_out_right);
        ft.add(layoutId, fragment, tag);
        // Step 1 is hidden rather than removed, so it keeps its state and reappears when this
        // entry is popped; step1Fragment must already be set.
        ft.hide(step1Fragment);
        if (shouldAnimate)
            ft.addToBackStack(tag);
        ft.commit();
    }

    public void popFragments() {
        // One entry means only step 1 is left, since onCreate pushes it onto the back stack.
        // Popping it would empty the frame, so the activity finishes with result 100 instead.
        if (fm.getBackStackEntryCount() == 1) {
            this.setResult(100);
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        } else {
            fm.popBackStack();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1001 result from a child screen is passed up unchanged and closes this screen too.
        if (resultCode == 1001) {
            setResult(1001);
            finish();
        }
    }
}
