/*
 * Shows a cart checkout login screen with two tabs, sign in and guest login, each backed by its
 * own fragment. onCreate inflates the layout into the base activity's frame container, binds
 * views, sets the toolbar, and calls setData. setData fills the tab titles and connects a
 * FragmentPagerAdapter to the pager and the tab strip, which is what keeps titles and fragments in
 * step by position.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.fragment.CheckoutCartGuestUserLoginFragment;
import world.mycom.fragment.CheckoutCartNormalUserLoginFragment;

public class CartCheckoutLoginActivity extends BaseActivity {

    @BindView(R.id.viewPager_myOperations)
    ViewPager mVp_myoperations;
    @BindView(R.id.tabs_my_operations)
    TabLayout mPt_myOperations_tabs;

    /**
     * Indexed by page position in getPageTitle, so its order has to match the order of cases in
     * getItem.
     */
    ArrayList<String> tabTitles = new ArrayList<>();

    public static CartCheckoutLoginActivity newInstance(){
        CartCheckoutLoginActivity cartCheckoutLoginActivity=new CartCheckoutLoginActivity();
        return cartCheckoutLoginActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frameContainer = (ViewGroup) findViewById(R.id.frame_container);
        // The base class must already have set up frame_container; the layout is attached to it,
        // and the bound fields are filled before setData uses them.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_cart_login, frameContainer, true));
        setToolbarWithBackArrowNotif(getResources().getString(R.string.cart_checkout), true, R.color.colorPrimary);
        // Hides the base activity's moreImage view on this screen.
        moreImage.setVisibility(View.GONE);
        setData();
    }

    /**
     * Titles are appended, so the list matches the two adapter pages only while setData runs once,
     * as it does from onCreate.
     */
    public void setData() {
        tabTitles.add(getResources().getString(R.string.SignIn));
        tabTitles.add(getResources().getString(R.string.guest_login));



        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mVp_myoperations.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per page and takes each tab's label from the adapter's
        // getPageTitle.
        mPt_myOperations_tabs.setupWithViewPager(mVp_myoperations);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                break;

        }

        // Returning true marks every menu item as handled; only the home button does anything, by
        // closing the activity.
        return true;
    }


    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 gives the sign-in fragment and position 1 the guest fragment. Any other
         * position returns null, which getCount keeps from being asked for.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    CheckoutCartNormalUserLoginFragment signInFragment = new CheckoutCartNormalUserLoginFragment();
                    fragment = signInFragment;

                    Bundle tab1args = new Bundle();
                    // The flag, 1 for sign-in and 2 for guest, is passed to the fragment through
                    // its arguments bundle.
                    tab1args.putInt("flag", 1);
                    signInFragment.setArguments(tab1args);
                    break;


                case 1:
                    CheckoutCartGuestUserLoginFragment guestFragment = new CheckoutCartGuestUserLoginFragment();
                    fragment = guestFragment;

                    Bundle tab2args = new Bundle();
                    tab2args.putInt("flag", 2);
                    guestFragment.setArguments(tab2args);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which must match both the getItem cases and the number of titles
            // added in setData.
            return 2; //No of Tabs
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title list built in setData; a position outside it would throw
            // IndexOutOfBoundsException.
            return tabTitles.get(position);
        }
    }

}
