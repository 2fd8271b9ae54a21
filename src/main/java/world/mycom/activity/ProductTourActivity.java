/*
 * Runs the product tour: a swipeable pager of nine feature pages with a row of dot indicators and
 * previous/next arrows, plus entry points to guest browsing, login, registration and language
 * choice. onCreate binds the views, shows the saved language and clears the welcome flag. It then
 * builds the pager through setPager and setUiPageViewController, in that order, because the dots
 * are sized from the adapter. Swipes reach onPageSelected and arrow taps reach onClick; both use
 * setPagerDots and the same arrow-visibility rules. Results with request code 1, and any result
 * meant for the registration dialog, are handled in onActivityResult.
 */
package world.mycom.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.adapter.ProdcutTourPagerAdapter;
import world.mycom.fragment.LanguageFragment;
import world.mycom.user.activity.GuestActivity;
import world.mycom.user.fragment.RegistrationNewFragment;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class ProductTourActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.txtWelcome)
    FancyTextview mTxtWelcome;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerCountDots;

    /**
     * Three parallel lists filled in setPager. Entry i of each describes page i, so the lists must
     * stay the same length.
     */
    ArrayList<String> pageTitles;
    ArrayList<Integer> imageResIds;
    ArrayList<Integer> textResIds;
    /**
     * Number of pages a single arrow tap moves.
     */
    final int pageStep = 1;
    /**
     * One indicator per adapter page, created in setUiPageViewController; dotsCount is its length
     * and bounds every index into it.
     */
    private ImageView[] dots;
    private int dotsCount;
    private ProdcutTourPagerAdapter mAdapter;
    private SharedPreferences sharedPreferencesProduct;

    @BindView(R.id.imgPrevious)
    ImageView mImgPrevious;
    @BindView(R.id.imgNext)
    ImageView mImgNext;
    @BindView(R.id.txtSelectOption)
    FancyTextview mTxtSelectOption;
    @BindView(R.id.txtLogin)
    FancyTextview mTxtLogin;
    @BindView(R.id.txtRegistration)
    FancyTextview mTxtRegistration;
    @BindView(R.id.txtRedeemMyCard)
    FancyTextview mTxtRedeemMyCard;
    @BindView(R.id.linParent)
    LinearLayout mLinParent;
    @BindView(R.id.txtSkip)
    FancyTextview mTxtSkip;
    @BindView(R.id.txtLanguage)
    FancyTextview txtLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is requested before setContentView so the layout is inflated into a window
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_tour_new);
        // Must run before any bound field is used; until then those fields are null.
        ButterKnife.bind(this);
        Pref.openPref(this);
        pageTitles = new ArrayList<>();
        imageResIds = new ArrayList<>();
        textResIds = new ArrayList<>();

        // Shows the display name for the stored language code, using the code "en" when none is
        // saved.
        txtLanguage.setText(Utility.getLanguageName(Pref.getValue(this, PrefKey.KEY_LANGUAGE,"en")));
        sharedPreferencesProduct = getSharedPreferences("ProductPref", MODE_PRIVATE);
        // Stores KEY_CAN_SHOW_WELCOME as false in the private ProductPref file on every creation
        // of this screen; commit writes synchronously.
        sharedPreferencesProduct.edit().putBoolean(PrefKey.KEY_CAN_SHOW_WELCOME, false).commit();

        // Hidden, so the redeem case in onViewClicked has no visible trigger on this screen.
        mTxtRedeemMyCard.setVisibility(View.GONE);
        setPager();
    }

    /**
     * Builds nine pages from matching list positions. For example, index 2 pairs the food page
     * title with myfood_new and myfood_text_new.
     */
    private void setPager() {
        pageTitles.add(getString(R.string.page_home));
        pageTitles.add(getString(R.string.page_shop));
        pageTitles.add(getString(R.string.page_food));
        pageTitles.add(getString(R.string.page_ecom));
        pageTitles.add(getString(R.string.Coming_Soon));
        pageTitles.add(getString(R.string.page_community));
        pageTitles.add(getString(R.string.Coming_Soon));
        pageTitles.add(getString(R.string.Coming_Soon));
        pageTitles.add(getString(R.string.Coming_Soon));
        imageResIds.add(R.drawable.mycom);
        imageResIds.add(R.drawable.myshop_new);
        imageResIds.add(R.drawable.myfood_new);
        imageResIds.add(R.drawable.myecommerce_new);
        imageResIds.add(R.drawable.myservice_new);
        imageResIds.add(R.drawable.mycommunity_new);
        imageResIds.add(R.drawable.mytravel_new);
        imageResIds.add(R.drawable.mywholesale_new);
        imageResIds.add(R.drawable.myexpo_new);
        // Page 0 gets 0 in place of a text drawable id, unlike every other page.
        textResIds.add(0);
        textResIds.add(R.drawable.ic_new_header_logo);
        textResIds.add(R.drawable.myfood_text_new);
        textResIds.add(R.drawable.myecommerce_text_new);
        textResIds.add(R.drawable.myservice_text_new);
        textResIds.add(R.drawable.mycommunity_text_new);
        textResIds.add(R.drawable.mytravel_text_new);
        textResIds.add(R.drawable.mywholesale_text_new);
        textResIds.add(R.drawable.myexpo_text_new);
        mAdapter = new ProdcutTourPagerAdapter(this, imageResIds, textResIds, pageTitles);
        mViewPager.setAdapter(mAdapter);
        // The listener is attached after the first page is set, so onPageSelected does not run for
        // page 0; the first dot is checked in setUiPageViewController instead.
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(this);
        setUiPageViewController();
    }

    private void setUiPageViewController() {
        // The dot count comes from the adapter rather than the lists. At least one page is
        // required, because dots[0] is indexed below.
        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_tutorial_slider_unchecked));

            // Sizes and margins are raw pixels: each dot is 26 by 26 px with 4 px on its left and
            // right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(26, 26);
            params.setMargins(4, 0, 4, 0);

            viewPagerCountDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.ic_tutorial_slider_checked));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs for swipes and for setCurrentItem changes. With nine pages, position 0 hides the
     * previous arrow, position 8 hides the next arrow, and positions 1 to 7 show both.
     */
    @Override
    public void onPageSelected(int position) {

        setPagerDots(position);
        if (position == 0) {
            mImgPrevious.setVisibility(View.GONE);
        } else {
            mImgPrevious.setVisibility(View.VISIBLE);
        }

        // The last page is judged from imageResIds, not the adapter count, which is another reason
        // the lists and the adapter must agree.
        if (position == imageResIds.size() - 1) {
            mImgNext.setVisibility(View.GONE);
        } else {
            mImgNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets every dot before checking the one at position, so exactly one dot is marked; position
     * must lie in 0 to dotsCount - 1.
     */
    private void setPagerDots(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_tutorial_slider_unchecked));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.ic_tutorial_slider_checked));
    }

    /**
     * Shows LanguageFragment as a dialog tagged "dialog", passing "Product" as its argument.
     */
    @OnClick(R.id.txtLanguage)
    public void onLanguageClick(View view) {
        Utils.ButtonClickEffect(view);
        final FragmentManager fm = getSupportFragmentManager();
        LanguageFragment.newInstance("Product").show(fm, "dialog");


    }

    /**
     * Request code 1 with RESULT_OK updates the language label from the selLanguage extra, which
     * defaults to "English".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {

                    String languageName = data.getExtras().getString("selLanguage", "English");
                    txtLanguage.setText(languageName);

                }
                break;
        }
        // Every result, whatever its code, is also handed to the registration dialog while it is
        // attached, found by the tag that onViewClicked gives it.
        Fragment mReferrerFragment = getSupportFragmentManager().findFragmentByTag("RegistrationNewFragmentTag");
        if (mReferrerFragment != null) {
            mReferrerFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Skip opens GuestActivity. Login stores isFromTour as true and opens LoginActivity.
     * Registration shows RegistrationNewFragment as a dialog. Redeem does nothing.
     */
    @OnClick({R.id.txtSkip, R.id.txtLogin, R.id.txtRegistration, R.id.txtRedeemMyCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtSkip:
                Utils.ButtonClickEffect(view);
                Intent guest = new Intent(this, GuestActivity.class);
                startActivity(guest);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.txtLogin:
                Utils.ButtonClickEffect(view);
                Pref.setValue(this, "isFromTour", true);
                Intent login = new Intent(this, LoginActivity.class);
                startActivity(login);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
            case R.id.txtRegistration:
                Utils.ButtonClickEffect(view);
                RegistrationNewFragment newFragment = RegistrationNewFragment.newInstance();
                // This tag must match the one onActivityResult looks up, or results stop reaching
                // this dialog.
                newFragment.show(getSupportFragmentManager(), "RegistrationNewFragmentTag");
                break;
            case R.id.txtRedeemMyCard:
                break;
        }
    }

    /**
     * Sets the label to the given name as is, without the code-to-name lookup used in onCreate.
     */
    public void setLanguageDialogValue(String selLanguage) {
        txtLanguage.setText(selLanguage);
    }

    /**
     * Moves one page back or forward and updates the dots and arrows directly; setCurrentItem also
     * triggers onPageSelected, which applies the same updates. For example, on page 3, next gives
     * currentPage 4, checks dot 4 and shows both arrows. Hiding the arrows at the ends is what
     * keeps the index within 0 to 8.
     */
    @OnClick({R.id.imgPrevious, R.id.imgNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgPrevious:
                int currentPrevPage = mViewPager.getCurrentItem() - pageStep;
                mViewPager.setCurrentItem(currentPrevPage);
                setPagerDots(currentPrevPage);
                if (currentPrevPage == 0) {
                    mImgPrevious.setVisibility(View.GONE);
                } else {
                    mImgPrevious.setVisibility(View.VISIBLE);
                }

                if (currentPrevPage == imageResIds.size() - 1) {
                    mImgNext.setVisibility(View.GONE);
                } else {
                    mImgNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgNext:
                int currentPage = mViewPager.getCurrentItem() + pageStep;
                mViewPager.setCurrentItem(currentPage);
                setPagerDots(currentPage);
                if (currentPage == 0) {
                    mImgPrevious.setVisibility(View.GONE);
                } else {
                    mImgPrevious.setVisibility(View.VISIBLE);
                }

                if (currentPage == imageResIds.size() - 1) {
                    mImgNext.setVisibility(View.GONE);
                } else {
                    mImgNext.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
