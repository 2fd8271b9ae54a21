/*
 * Serves as a shared parent activity. It inflates one layout holding a toolbar, a navigation
 * drawer backed by an expandable list, and a bottom tab bar, then wires their click handlers.
 * onCreate applies the saved language before inflating. It then builds the drawer's group titles
 * and child lists, hands them to the adapter, and ends by applying the default toolbar and the
 * cart counter. Subclasses then call one of the setToolbar variants, each of which rewrites
 * toolbarColorRes, and that field later decides where the search icon and the home tab lead. Taps
 * in the expandable drawer list go to handleNavigationClickEvent, which matches a text title,
 * checks the saved access token where login is required, and starts the next screen, usually
 * finishing this one.
 */
package world.mycom.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import world.mycom.MyApplication;
import world.mycom.R;
import world.mycom.account_settings.UserProfileActivity;
import world.mycom.adapter.NavigrationMenuAdapter;
import world.mycom.ecommerce.activity.EComLandingActivity;
import world.mycom.food.activities.FoodNewLandingActivity;
import world.mycom.model.ChildBean;
import world.mycom.model.LocationBean;
import world.mycom.service.activities.ServiceNewLandingActivity;
import world.mycom.shop.activity.ShopNewLandingActivity;
import world.mycom.util.MenuItemEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;
import world.mycom.wholesale.activity.WholeSaleLandingActivity;

/**
 * Subclasses inherit the whole frame from onCreate. Every view field below stays null until
 * super.onCreate has run, so a subclass must call it before touching them.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // region member variables
    public ActionBarDrawerToggle toggle;
    public Toolbar toolbar;
    /**
     * Toolbar views found in onCreate; each setToolbar variant shows or hides a different subset
     * of them.
     */
    FancyTextview toolbarTitle, toolbarSubtitle;
    ImageView notificationIcon, searchIcon, logoImage, moreImage, homeImage, backImage;
    FrameLayout cartFrame;
    /**
     * Bottom tabs, colored one at a time by updateTab and all hidden together by hideBottombar.
     */
    AppCompatTextView homeTab, categoryTab, cartTab, accountTab, sosTab;
    AppCompatTextView cartCounterText;
    // endregion member variables
    int toolbarColorRes = 0;
    /**
     * Last store code chosen by setStoreCode; a store type with no matching case leaves it at its
     * previous value, which is then written again.
     */
    private String mStoreCode;
    /**
     * Compared with the selected item id in onNavigationItemSelected. While it holds 0, no
     * generated item id matches, so every selection goes through the navigation branches.
     */
    private long mCurrentTab = 0;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ExpandableListView mExpandableListView;
    private NavigrationMenuAdapter navigrationMenuAdapter;
    /**
     * Maps each drawer group's displayed title to its children. The adapter receives this same map
     * object, and onChildClick looks children up here by group title.
     */
    private Map<String, List<ChildBean>> stringListHashMap_menu_items = new HashMap<>();
    /**
     * Group titles in display order. Group positions reported by the list index into this list,
     * because the HashMap above has no order of its own.
     */
    private List<String> list_expandable_name = new ArrayList<>();
    /**
     * Drawer header inflated in onCreate and added to the list; setNavigationViewData reads its
     * views, so it can only run after onCreate.
     */
    private View headerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before setContentView so the layout and the drawer strings
        // loaded below resolve in that locale; with nothing saved, the default is en.
        String currentLang = Pref.getValue(BaseActivity.this, PrefKey.KEY_LANGUAGE, "en");
        Utility.changeLocale(BaseActivity.this, new Locale(currentLang));

        setContentView(R.layout.activity_main);

        // region init variables from main.xml
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.txtToolbarTitle);
        toolbarSubtitle = findViewById(R.id.txtToolbarSecondaryTitle);
        notificationIcon = findViewById(R.id.imgNotification);
        searchIcon = findViewById(R.id.imgSearch);
        logoImage = findViewById(R.id.imgLogo);
        moreImage = findViewById(R.id.imgMore);
        homeImage = findViewById(R.id.imgHome);
        backImage = findViewById(R.id.imgBack);
        cartFrame = findViewById(R.id.frameCart);
        Utils.setEnlargeHitArea(backImage);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Taps on the NavigationView's own menu go to onNavigationItemSelected; the expandable
        // list set up below has separate listeners.
        navigationView.setNavigationItemSelectedListener(this);
        setNavigationDrawer();
        // endregion init variables from main.xml

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only two toolbar colors lead anywhere: dash_store opens the shop search, and
                // dash_product opens the home search with the color passed as the color extra.
                // With the default new_shop_bg from setToolbar, or any other color, a tap does
                // nothing.
                switch (toolbarColorRes) {

                    case R.color.dash_store:
                        startActivity(new Intent(BaseActivity.this, ShopSearchActivity.class));
                        break;

                    case R.color.dash_product:
                        startActivity(new Intent(BaseActivity.this, HomeSearchActivity.class)
                                .putExtra("color", toolbarColorRes));
                        break;

                    default:
                        break;
                }
            }
        });

        // setupNavigationData must fill the title list and the map before addDrawerItems hands
        // them to the adapter. The header is added before setAdapter, which ListView requires on
        // older Android versions.
        mExpandableListView = findViewById(R.id.navList);
        setupNavigationData();
        /* Inflate header layout */
        headerLayout = getLayoutInflater().inflate(R.layout.nav_header_main, null, false);

        /* Add Header to expandable list view*/
        mExpandableListView.addHeaderView(headerLayout);

        addDrawerItems();

        homeTab = findViewById(R.id.tab_home);
        accountTab = findViewById(R.id.tab_acc);
        categoryTab = findViewById(R.id.tab_cat);
        cartTab = findViewById(R.id.tab_cart);
        sosTab = findViewById(R.id.tab_sos);
        cartCounterText = findViewById(R.id.tab_cart_counter);

        // Home tab routing reads toolbarColorRes, so it follows whichever setToolbar variant the
        // subclass applied last.
        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                homeTabClickEvent();
            }
        });

        // The profile screen opens without a login check, and this activity stays on the back
        // stack beneath it.
        accountTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                // region redirect to my profile
                Intent intent = new Intent(BaseActivity.this, UserProfileActivity.class);
                startActivity(intent);
                // endregion redirect to my profile
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // When the current screen is already the notification list, the icon closes it
                // instead of stacking a second copy. Otherwise a saved access token is required,
                // and a guest gets the login alert.
                if (BaseActivity.this instanceof NotificationActivity) {
                    finish();
                } else {

                    if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this)))
                        startActivity(new Intent(BaseActivity.this, NotificationActivity.class));
                    else
                        Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));
                }
            }
        });

        // The more icon is set visible here only by the two MyCard toolbar variants, so the card
        // menu dialog is reached from those screens.
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardMenuDialog();
            }
        });

        // Applies the default toolbar last so it can use the drawer and icon fields found above; a
        // subclass replaces this look by calling another variant after super.onCreate.
        setToolbar();

        if (!Utils.isNotNull(MySharedPreference.getSavedAccesToken(this)))
            System.out.println("SKIP On Prepare Item");
        // Wires the cart tab and shows the saved cart count; both use views found above.
        setTabClick();
        updateBottomCartCounter();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Gives the adapter the same list and map objects filled by setupNavigationData, then turns
     * group expand, group collapse and child clicks into calls to handleNavigationClickEvent.
     */
    private void addDrawerItems() {
        navigrationMenuAdapter = new NavigrationMenuAdapter(BaseActivity.this, list_expandable_name, stringListHashMap_menu_items);
        mExpandableListView.setAdapter(navigrationMenuAdapter);

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // A group tap navigates whether it expands or collapses the group, which is why
                // both listeners share this body. The title is displayed text, so it reaches a
                // branch only when it equals a MenuItemEnum title. Only the home group also closes
                // the drawer here.
                String parentName = list_expandable_name.get(groupPosition);
                handleNavigationClickEvent(parentName);

                if (parentName.equals(MenuItemEnum.HOME.getTitle())) {
                    drawer.closeDrawer(GravityCompat.START);
                }

            }
        });

        // Mirrors the expand listener, so a second tap on an already expanded group navigates
        // again.
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                String parentName = list_expandable_name.get(groupPosition);
                handleNavigationClickEvent(parentName);

                if (parentName.equals(MenuItemEnum.HOME.getTitle())) {
                    drawer.closeDrawer(GravityCompat.START);
                }
            }
        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The child is found by group title, then by child position. Every title in
                // list_expandable_name must also be a map key, or this lookup fails with a
                // NullPointerException. Matching works when getChildID returns the MenuItemEnum
                // title the child was built with.
                ChildBean childBean = stringListHashMap_menu_items.get(list_expandable_name.get(groupPosition)).get(childPosition);
                if (childBean != null)
                    handleNavigationClickEvent(childBean.getChildID());

                // Returning false reports the click as unhandled. The drawer closes whether or not
                // the child matched a route.
                drawer.closeDrawer(GravityCompat.START);
                return false;
            }
        });
    }

    /**
     * Picks the home target from toolbarColorRes and the concrete subclass. For example, with
     * dash_product on a screen that is neither EComLandingActivity nor MyCartActivity, the tab
     * opens EComLandingActivity; pressed again there, it opens HomeActivity. Any color other than
     * the two handled ones goes straight to HomeActivity. Every branch clears the task and
     * finishes this activity, so back cannot return to the old stack.
     */
    private void homeTabClickEvent() {

        if (toolbarColorRes == R.color.dash_product) {
            if (this instanceof EComLandingActivity) {
                Intent mIntent = new Intent(BaseActivity.this, HomeActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            } else if (this instanceof MyCartActivity) {
                Intent mIntent = new Intent(BaseActivity.this, HomeActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            } else {
                Intent mIntent = new Intent(BaseActivity.this, EComLandingActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            }
        } else if (toolbarColorRes == R.color.dash_b2b) {

            // Same two-step pattern as the product branch: from the wholesale landing or the cart
            // the tab goes to HomeActivity, and from anywhere else to the wholesale landing.
            if (this instanceof WholeSaleLandingActivity) {
                Intent mIntent = new Intent(BaseActivity.this, HomeActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            } else if (this instanceof MyCartActivity) {
                Intent mIntent = new Intent(BaseActivity.this, HomeActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            } else {
                Intent mIntent = new Intent(BaseActivity.this, WholeSaleLandingActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            }

        } else {
            Intent mIntent = new Intent(BaseActivity.this, HomeActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mIntent);
            finish();
        }

    }

    /**
     * This method is used to set the navigation data.
     */
    public void setNavigationViewData() {
        // Without a saved access token the header reads Guest. Otherwise it shows name and
        // surname, a line break, then the stored userName; for example, name N, surname S and user
        // name U give N S on the first line and U on the second.
        TextView mTextViewFromHeader = headerLayout.findViewById(R.id.tv_username);
        if (!Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {
            mTextViewFromHeader.setText("Guest");
        } else {
            mTextViewFromHeader.setText(MySharedPreference.getSavedName(BaseActivity.this) + " "
                    + MySharedPreference.getSavedSurname(BaseActivity.this)
                    + "\n" + Pref.getValue(BaseActivity.this, "userName", ""));
        }

        // The avatar is loaded with profile_pic passed as the fallback drawable.
        ImageView mImageView = headerLayout.findViewById(R.id.img_profile);
        Utils.loadRoundedImageWithDefault(BaseActivity.this, MySharedPreference.getSavedAvatar(BaseActivity.this), mImageView, R.drawable.profile_pic);
    }

    /**
     * Selects the given navigation item; does nothing by default.
     * @param id menu item id.
     */
    public void setNavigationItemSelected(int id) {
        /*Default Implementation*/
    }

    /**
     * Colors one tab's icon and text; an inactive tab gets tab_unselect instead of toolbarColor.
     * Other tabs keep their colors, so a caller switching tabs must also repaint the old one. For
     * example, updateTab(R.id.tab_cart, false, R.color.dash_product) paints the cart tab in
     * tab_unselect. An id that is none of the five tabs changes nothing.
     */
    public void updateTab(int currentTab, boolean isActive, int toolbarColor) {

        if (!isActive)
            toolbarColor = R.color.tab_unselect;

        switch (currentTab) {

            case R.id.tab_home:
                // region selected color
                Utility.setTextViewDrawableColor(BaseActivity.this, homeTab, toolbarColor);
                // getColor(int, Theme) exists from API 23 (M), so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    homeTab.setTextColor(getResources().getColor(toolbarColor, null));
                else
                    homeTab.setTextColor(getResources().getColor(toolbarColor));
                // endregion selected color
                break;

            case R.id.tab_cart:
                // region selected color
                Utility.setTextViewDrawableColor(BaseActivity.this, cartTab, toolbarColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    cartTab.setTextColor(getResources().getColor(toolbarColor, null));
                else
                    cartTab.setTextColor(getResources().getColor(toolbarColor));
                // endregion selected color
                break;


            case R.id.tab_cat:
                // region selected color
                Utility.setTextViewDrawableColor(BaseActivity.this, categoryTab, toolbarColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    categoryTab.setTextColor(getResources().getColor(toolbarColor, null));
                else
                    categoryTab.setTextColor(getResources().getColor(toolbarColor));
                // endregion selected color
                break;

            case R.id.tab_acc:
                // region selected color
                Utility.setTextViewDrawableColor(BaseActivity.this, accountTab, toolbarColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    accountTab.setTextColor(getResources().getColor(toolbarColor, null));
                else
                    accountTab.setTextColor(getResources().getColor(toolbarColor));
                // endregion selected color
                break;

            case R.id.tab_sos:
                // region selected color
                Utility.setTextViewDrawableColor(BaseActivity.this, sosTab, toolbarColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    sosTab.setTextColor(getResources().getColor(toolbarColor, null));
                else
                    sosTab.setTextColor(getResources().getColor(toolbarColor));
                // endregion selected color
                break;

        }

    }

    @Override
    public void onBackPressed() {

        // With the drawer open, back only closes it. Otherwise the activity finishes with result
        // code 1001, which a caller that used startActivityForResult receives in onActivityResult.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            setResult(1001);
            finish();
        }
    }

    private void setNavigationDrawer() {
    }

    /**
     * Default toolbar, applied from onCreate. It turns the title off, unlocks the drawer, shows
     * the logo and the notification icon, and sets toolbarColorRes to new_shop_bg. It does not set
     * the toolbar or status bar color. The lint suppression covers
     * setDefaultDisplayHomeAsUpEnabled, which the support library marks as restricted.
     */
    @SuppressLint("RestrictedApi")
    public void setToolbar() {

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);

        setNavigationDrawer();
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        toolbarColorRes = R.color.new_shop_bg;

        logoImage.setVisibility(View.VISIBLE);
        notificationIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Back-arrow style with a home icon. It paints the toolbar and status bar in color, shows
     * backImage, homeImage and the logo, and hides the title, subtitle and more icon. isAll
     * controls the search icon, and isWallet controls the notification icon. Home-as-up stays off.
     */
    public void setToolbarWithBackArrowWithHome(boolean isAll, int color, int logo, boolean isWallet) {

        toolbarTitle.setVisibility(View.GONE);
        // Setting toolbarColorRes here also chooses the search target and the home tab route;
        // passing dash_product, for instance, makes the search icon open HomeSearchActivity.
        toolbarColorRes = color;
        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        Utils.setStatusBarColor(this, color);
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.back);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backImage.setVisibility(View.VISIBLE);

        if (isAll)
            searchIcon.setVisibility(View.VISIBLE);
        else
            searchIcon.setVisibility(View.GONE);

        if (isWallet)
            notificationIcon.setVisibility(View.VISIBLE);
        else
            notificationIcon.setVisibility(View.GONE);

        logoImage.setVisibility(View.VISIBLE);
        logoImage.setImageResource(logo);
        toolbarSubtitle.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);
        homeImage.setVisibility(View.VISIBLE);
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipes until a variant that
        // unlocks it, setToolbar or setToolbarDrawerMyCard, runs.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Removes the extra start inset the toolbar keeps when a navigation button is present, so
        // the logo sits closer to the edge.
        toolbar.setContentInsetStartWithNavigation(0);

    }

    /**
     * Same layout as setToolbarWithBackArrowWithHome, but with the hamburger drawable as the home
     * indicator and backImage hidden; the drawer is still locked closed.
     */
    public void setToolbarWithMenuWithHome(boolean isAll, int color, int logo, boolean isWallet) {

        toolbarTitle.setVisibility(View.GONE);
        toolbarColorRes = color;
        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        Utils.setStatusBarColor(this, color);
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.ham_menu);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backImage.setVisibility(View.GONE);

        if (isAll)
            searchIcon.setVisibility(View.VISIBLE);
        else
            searchIcon.setVisibility(View.GONE);

        if (isWallet)
            notificationIcon.setVisibility(View.VISIBLE);
        else
            notificationIcon.setVisibility(View.GONE);

        logoImage.setVisibility(View.VISIBLE);
        logoImage.setImageResource(logo);
        toolbarSubtitle.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);
        homeImage.setVisibility(View.VISIBLE);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setContentInsetStartWithNavigation(0);
        setNavigationDrawer();

    }

    /**
     * Title toolbar with an up arrow. Home-as-up is on, so tapping the arrow reaches
     * onOptionsItemSelected and finishes the activity. Here isWallet controls the search icon, and
     * the notification icon is always hidden. isAll only shows the title when true; when false,
     * the title keeps its earlier visibility. The drawer is locked closed.
     */
    public void setToolbarWithBackArrow(String title, boolean isAll, int color, boolean isWallet) {

        if (isAll)
            toolbarTitle.setVisibility(View.VISIBLE);

        toolbarColorRes = color;
        toolbarTitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        Utils.setStatusBarColor(this, color);
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.back);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationIcon.setVisibility(View.GONE);

        if (isWallet)
            searchIcon.setVisibility(View.VISIBLE);
        else
            searchIcon.setVisibility(View.GONE);

        logoImage.setVisibility(View.VISIBLE);

        toolbarSubtitle.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);

        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setContentInsetStartWithNavigation(0);
    }

    /**
     * Subtitle variant with an up arrow that hides the title, logo, and the notification, search
     * and more icons. It leaves the drawer lock mode alone, so after onCreate the drawer stays
     * unlocked from setToolbar. A false isAll does not hide the subtitle.
     */
    public void setToolbarWithBackArrowForSecondaryTitle(String title, boolean isAll, int color) {

        if (isAll)
            toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarColorRes = color;
        Utils.setStatusBarColor(this, color);
        toolbarSubtitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.back);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);

        toolbar.setContentInsetStartWithNavigation(0);

    }

    /**
     * Up-arrow toolbar that hides the title, subtitle and icons it touches, except the logo, and
     * sets no text. It leaves both the content inset and the drawer lock mode as they were.
     */
    public void setToolbarHomeSearch(String title, boolean isAll, int color) {

        toolbarSubtitle.setVisibility(View.GONE);
        toolbarColorRes = color;
        Utils.setStatusBarColor(this, color);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.back);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);
        moreImage.setVisibility(View.GONE);
    }

    /**
     * Drawer-style toolbar: ic_hambrg is the home indicator with home-as-up off, and the logo
     * image is set. Here isAll shows or hides the title in both directions, and isWallet controls
     * the search icon. The drawer lock mode is not changed.
     */
    public void setToolbarDrawer(String title, boolean isAll, int color, int logo, boolean isWallet) {

        if (isAll)
            toolbarTitle.setVisibility(View.VISIBLE);
        else
            toolbarTitle.setVisibility(View.GONE);

        toolbarColorRes = color;
        toolbarTitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        Utils.setStatusBarColor(this, color);
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.ic_hambrg);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        notificationIcon.setVisibility(View.GONE);

        if (isWallet)
            searchIcon.setVisibility(View.VISIBLE);
        else
            searchIcon.setVisibility(View.GONE);

        logoImage.setVisibility(View.VISIBLE);

        toolbarSubtitle.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);

        logoImage.setImageResource(logo);
        setNavigationDrawer();
        toolbar.setContentInsetStartWithNavigation(0);
    }

    /**
     * Notification-list style: the title follows isAll both ways, the up arrow is on, and the logo
     * plus the notification, search and more icons are hidden. The drawer lock mode is not
     * changed.
     */
    public void setToolbarWithBackArrowNotif(String title, boolean isAll, int color) {

        if (isAll)
            toolbarTitle.setVisibility(View.VISIBLE);
        else
            toolbarTitle.setVisibility(View.GONE);
        toolbarColorRes = color;
        toolbarTitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        Utils.setStatusBarColor(this, color);
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.back);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);

        logoImage.setVisibility(View.GONE);

        toolbarSubtitle.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);
        toolbar.setContentInsetStartWithNavigation(0);

    }

    /**
     * Card-screen version of the subtitle toolbar: same up arrow and hidden views, but the more
     * icon is shown, and tapping it opens showCardMenuDialog through onCreate's listener.
     */
    public void setToolbarWithBackArrowForSecondaryTitleMyCard(String title, boolean isAll, int color) {

        if (isAll)
            toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarColorRes = color;
        Utils.setStatusBarColor(this, color);
        toolbarSubtitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.back);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        moreImage.setVisibility(View.VISIBLE);
        toolbar.setContentInsetStartWithNavigation(0);

    }

    /**
     * Hamburger card variant. It sets the subtitle text, yet shows toolbarTitle, which displays
     * whatever text an earlier call gave it. The drawer lock mode is left unchanged.
     */
    public void setToolbarWithMenuForSecondaryTitleMyCard(String title, boolean isAll, int color) {

        if (isAll)
            toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarColorRes = color;
        Utils.setStatusBarColor(this, color);
        toolbarSubtitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.ham_menu);

        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.GONE);
        moreImage.setVisibility(View.GONE);
        setNavigationDrawer();
        toolbar.setContentInsetStartWithNavigation(0);

    }

    /**
     * Drawer card variant: unlocks the drawer, shows the subtitle and the more icon, and hides the
     * title, logo, notification and search icons. The subtitle is forced visible near the end, so
     * isAll has no effect here.
     */
    @SuppressLint("RestrictedApi")
    public void setToolbarDrawerMyCard(String title, boolean isAll, int color) {

        if (isAll)
            toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarColorRes = color;
        toolbarSubtitle.setText(title);

        // region toolbar color
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        Utils.setStatusBarColor(this, color);
        // endregion toolbar color

        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);

        setNavigationDrawer();
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);
        toolbarSubtitle.setVisibility(View.VISIBLE);
        moreImage.setVisibility(View.VISIBLE);
        toolbar.setContentInsetStartWithNavigation(0);
    }

    // region toolbar menu methods
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled by the back-arrow variants. It finishes
        // without setting a result, unlike onBackPressed, which sets 1001.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // endregion toolbar menu methods

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Reselecting the current item only closes the drawer. For logged-in users, favorites,
        // downloads, reviews and account show a placeholder toast, while orders and card set
        // isFromDrawerCard and replace this screen. Guests get the login alert on those items
        // instead.
        if (mCurrentTab == id) {
            // just close drawer
            drawer.closeDrawers();
        } else {
            if (id == R.id.nav_home) {
                startActivity(new Intent(BaseActivity.this, HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

            } else if (id == R.id.nav_fav) {

                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {
                    Utils.showToast(BaseActivity.this, "Please wait… we are working on this module");
                } else
                    Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

            } else if (id == R.id.nav_download) {

                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {
                    Utils.showToast(BaseActivity.this, "Please wait… we are working on this module");
                } else
                    Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

            } else if (id == R.id.nav_order) {

                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {

                    // isFromDrawerCard is written before the start call, so it is already saved
                    // when the next screen opens.
                    Intent mIntent = new Intent(BaseActivity.this, MyBuysActivity.class);
                    Pref.setValue(BaseActivity.this, "isFromDrawerCard", true);
                    startActivity(mIntent);
                    finish();
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                } else
                    Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

            } else if (id == R.id.nav_review) {

                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {
                    Utils.showToast(BaseActivity.this, "Please wait… we are working on this module");
                } else
                    Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

            } else if (id == R.id.nav_card) {

                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {
                    Pref.setValue(BaseActivity.this, "isFromDrawerCard", true);
                    startActivity(new Intent(BaseActivity.this, MyCardActivity.class));
                    finish();
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else
                    Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

            } else if (id == R.id.nav_acc) {
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {

                    Utils.showToast(BaseActivity.this, "Please wait… we are working on this module");
                } else
                    Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

            } else if (id == R.id.nav_logout) {
                callLogout();

            }

            // The item is checked and the drawer closed after every branch, including ones that
            // already finished the activity or showed the login alert.
            item.setChecked(true);

            // close drawer when item is tapped
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    /**
     * Clears both preference stores but keeps the saved language, which defaults to "en", and
     * applies it again. The login screen then starts in a cleared task, so
     * back cannot return to a logged-in screen.
     */
    public void callLogout() {

        String currentLang = Pref.getValue(BaseActivity.this, PrefKey.KEY_LANGUAGE, "en");

        Pref.clearAllData(BaseActivity.this);
        MySharedPreference.clearAllData(BaseActivity.this);

        Pref.setValue(BaseActivity.this, PrefKey.KEY_LANGUAGE, currentLang);
        Utility.changeLocale(BaseActivity.this, new Locale(currentLang));

        Pref.setValue(BaseActivity.this, "isFromTour", false);

        Intent mIntent = new Intent(BaseActivity.this, LoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Maps a store type and the saved language to a store code and writes it under store_code.
     * shop, mycherry and institutional share the general codes; food and expo have their own.
     * Example: type food with language pt stores FOOD_PORTUGUESE's value, and any language other
     * than pt or es, such as fr, falls back to English. An unknown type matches no case and
     * rewrites mStoreCode unchanged, and a null type throws NullPointerException at the switch.
     */
    public void setStoreCode(String pStoreType) {
        String currentLang = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
        switch (pStoreType) {
            case "shop":
                mStoreCode = getStoreCodeFromEnum(currentLang);
                break;

            case "mycherry":
                mStoreCode = getStoreCodeFromEnum(currentLang);
                break;

            case "institutional":
                mStoreCode = getStoreCodeFromEnum(currentLang);
                break;

            case "food":
                mStoreCode = getStoreCodeFromEnumForFood(currentLang);
                break;
            case "expo":
                mStoreCode = getStoreCodeFromEnumForExpo(currentLang);
                break;

        }

        Pref.setValue(this, "store_code", mStoreCode);
    }

    /**
     * Language codes compare case-insensitively, so PT and pt both pick the Portuguese store.
     */
    private String getStoreCodeFromEnum(String languageCode) {

        if (languageCode.equalsIgnoreCase("pt"))
            return StoreCodeEnum.STORE_PORTUGUESE.getValue();
        else if (languageCode.equalsIgnoreCase("es"))
            return StoreCodeEnum.STORE_SPAIN.getValue();
        else // default english language.
            return StoreCodeEnum.STORE_ENGLISH.getValue();
    }

    /**
     * Same pt, es and English-fallback rule as getStoreCodeFromEnum, using the expo codes.
     */
    private String getStoreCodeFromEnumForExpo(String languageCode) {

        if (languageCode.equalsIgnoreCase("pt"))
            return StoreCodeEnum.EXPO_PORTUGUESE.getValue();
        else if (languageCode.equalsIgnoreCase("es"))
            return StoreCodeEnum.EXPO_SPAIN.getValue();
        else // default english language.
            return StoreCodeEnum.EXPO_ENGLISH.getValue();
    }
    /**
     * Same pt, es and English-fallback rule as getStoreCodeFromEnum, using the food codes.
     */
    private String getStoreCodeFromEnumForFood(String languageCode) {

        if (languageCode.equalsIgnoreCase("pt"))
            return StoreCodeEnum.FOOD_PORTUGUESE.getValue();
        else if (languageCode.equalsIgnoreCase("es"))
            return StoreCodeEnum.FOOD_SPAIN.getValue();
        else // default english language.
            return StoreCodeEnum.FOOD_ENGLISH.getValue();
    }

    /**
     * Shows a full-screen translucent card menu with three actions and a close button. Each action
     * dismisses the dialog before starting its screen, so the dialog is gone when the user
     * returns. Movements passes flag 1 plus the card number kept in
     * MyCardActivity.mSelectedCardNumber; operations and transfer pass flag 2 without a card
     * number.
     */
    void showCardMenuDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my_card_menu);
        // Forces a match-parent window size, because a Dialog window otherwise wraps its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout mMyMovements = (RelativeLayout) dialog.findViewById(R.id.layout_my_movements);
        RelativeLayout mMyOperations = (RelativeLayout) dialog.findViewById(R.id.layout_my_operations);
        RelativeLayout mTransferCom = (RelativeLayout) dialog.findViewById(R.id.layout_transfer_com);
        FancyTextview mTxtClose = (FancyTextview) dialog.findViewById(R.id.txt_close);

        mMyMovements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Intent mIntent = new Intent(BaseActivity.this, MyMovementsAndOperationsActivity.class);
                mIntent.putExtra("flag", 1);
                mIntent.putExtra("cardNumber", MyCardActivity.mSelectedCardNumber);
                startActivity(mIntent);
            }
        });

        mMyOperations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Intent mIntent = new Intent(BaseActivity.this, MyMovementsAndOperationsActivity.class);
                mIntent.putExtra("flag", 2);
                startActivity(mIntent);
            }
        });

        mTransferCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Intent mIntent = new Intent(BaseActivity.this, TransferComActivity.class);
                mIntent.putExtra("flag", 2);
                startActivity(mIntent);
            }
        });

        // Close uses cancel rather than dismiss, so a cancel listener would run; none is set here.
        mTxtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        dialog.show();

    }

    /**
     * Only the cart tab is wired here; home and account get their listeners in onCreate, and the
     * category and sos tabs get none in this class.
     */
    public void setTabClick() {
        cartTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                startActivity(new Intent(BaseActivity.this, MyCartActivity.class));
            }
        });
    }

    /**
     * Hides the badge only for exactly 0; any other value, for example 3, is shown as its decimal
     * text. Call this again after the cart changes, since nothing here watches the stored counter.
     */
    public void updateBottomCartCounter() {

        int pCounter = MySharedPreference.getCartCounter(BaseActivity.this);

        if (pCounter == 0) {
            cartCounterText.setVisibility(View.GONE);
        } else {
            cartCounterText.setVisibility(View.VISIBLE);
            cartCounterText.setText(String.valueOf(pCounter));
        }
    }

    /**
     * Hides the five tabs and the counter. A later updateBottomCartCounter with a nonzero count
     * makes the counter visible again while the tabs stay hidden.
     */
    public void hideBottombar() {

        homeTab.setVisibility(View.GONE);
        categoryTab.setVisibility(View.GONE);
        cartTab.setVisibility(View.GONE);
        accountTab.setVisibility(View.GONE);
        sosTab.setVisibility(View.GONE);
        cartCounterText.setVisibility(View.GONE);

    }

    /**
     * Builds the drawer data once, from onCreate. Each child gets a MenuItemEnum title, a
     * localized label and true, and each group is keyed by its localized title. All childless
     * groups share the one mChildHome list, so adding to it would add a child under every one of
     * them. The offers children reuse the favorite labels but carry their own MenuItemEnum titles.
     */
    private void setupNavigationData() {
        List<ChildBean> list_child_my_orders = new ArrayList<>();
        list_child_my_orders.add(new ChildBean(MenuItemEnum.WAITING_TO_BE_DISPATCHED.getTitle(),
                getResources().getString(R.string.my_order_child_wiating_to_dispatch), true));
        list_child_my_orders.add(new ChildBean(MenuItemEnum.ORDER_STATUS.getTitle(),
                getResources().getString(R.string.my_order_child_status_your_order), true));

        List<ChildBean> list_child_my_profile = new ArrayList<>();
        list_child_my_profile.add(new ChildBean(MenuItemEnum.MODIFY_PROFILE.getTitle(),
                getResources().getString(R.string.my_profile_child_modify_profile), true));

        List<ChildBean> list_child_shipping_address = new ArrayList<>();
        list_child_shipping_address.add(new ChildBean(MenuItemEnum.ADD_ADDRESS.getTitle(),
                getResources().getString(R.string.shipping_address_add_address), true));
        list_child_shipping_address.add(new ChildBean(MenuItemEnum.MODIFY_ADDRESS.getTitle(),
                getResources().getString(R.string.shipping_address_modify_address), true));

        List<ChildBean> list_child_mycoms = new ArrayList<>();
        list_child_mycoms.add(new ChildBean(MenuItemEnum.BALANCE_ICOMS.getTitle(),
                getResources().getString(R.string.mycoms_balance_icoms), true));
        list_child_mycoms.add(new ChildBean(MenuItemEnum.BALANCE_COMS.getTitle(),
                getResources().getString(R.string.mycoms_balance_coms), true));
        list_child_mycoms.add(new ChildBean(MenuItemEnum.CASHBACK_RECEIVED.getTitle(),
                getResources().getString(R.string.mycoms_cashback_received), true));
        list_child_mycoms.add(new ChildBean(MenuItemEnum.RETAINED_COMS.getTitle(),
                getResources().getString(R.string.mycoms_retained_coms), true));

        List<ChildBean> list_menu_favorite = new ArrayList<>();
        list_menu_favorite.add(new ChildBean(MenuItemEnum.MY_PREFERRED_MYECOMMERCE.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_ecommerce), true));
        list_menu_favorite.add(new ChildBean(MenuItemEnum.MY_PREFERRED_MYSHOP.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_myshop), true));
        list_menu_favorite.add(new ChildBean(MenuItemEnum.MY_PREFERRED_MYCOMMUNITY.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_community), true));
       list_menu_favorite.add(new ChildBean(MenuItemEnum.MY_PREFERRED_MYFOOD.getTitle(),
               getResources().getString(R.string.my_preferred_favorite_my_food), true));
        list_menu_favorite.add(new ChildBean(MenuItemEnum.MY_PREFERRED_MYTRAVEL.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_travel), true));
               list_menu_favorite.add(new ChildBean(MenuItemEnum.MY_PREFERRED_MYSERVICES.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_services), true));


        List<ChildBean> list_menu_invites = new ArrayList<>();
        list_menu_invites.add(new ChildBean(MenuItemEnum.INVITATIONS_MEMBER.getTitle(),
                getResources().getString(R.string.invitations_member), true));
        list_menu_invites.add(new ChildBean(MenuItemEnum.INVITATIONS_COMERCIO.getTitle(),
                getResources().getString(R.string.invitations_comercio), true));
        list_menu_invites.add(new ChildBean(MenuItemEnum.INVITATIONS_INDUSTRIA.getTitle(),
                getResources().getString(R.string.invitations_industria), true));
        list_menu_invites.add(new ChildBean(MenuItemEnum.INVITATIONS_INSTITUTION.getTitle(),
                getResources().getString(R.string.invitations_institution), true));

        List<ChildBean> list_menu_offers = new ArrayList<>();
        list_menu_offers.add(new ChildBean(MenuItemEnum.OFFERS_MYECOMMERCE.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_ecommerce), true));
        list_menu_offers.add(new ChildBean(MenuItemEnum.OFFERS_MYSHOP.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_myshop), true));
        list_menu_offers.add(new ChildBean(MenuItemEnum.OFFERS_MYCOMMUNITY.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_community), true));
        list_menu_offers.add(new ChildBean(MenuItemEnum.OFFERS_MYFOOD.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_food), true));
        list_menu_offers.add(new ChildBean(MenuItemEnum.OFFERS_MYTRAVEL.getTitle(),
                getResources().getString(R.string.my_preferred_favorite_my_travel), true));

        List<ChildBean> list_menu_my_card = new ArrayList<>();
        list_menu_my_card.add(new ChildBean(MenuItemEnum.MY_CARD_TRANSFER_COMS.getTitle(),
                getResources().getString(R.string.card_menu_item_my_transfer_com), true));
        list_menu_my_card.add(new ChildBean(MenuItemEnum.MY_CARD_MYMOVEMENTS.getTitle(),
                getResources().getString(R.string.card_menu_item_my_movements), true));
        list_menu_my_card.add(new ChildBean(MenuItemEnum.MY_CARD_MYOPERATIONS.getTitle(),
                getResources().getString(R.string.card_menu_item_my_operations), true));

        List<ChildBean> mChildHome = new ArrayList<>();

        // Keys are displayed text, so two groups whose strings were equal in some locale would
        // collapse into one map entry.
        stringListHashMap_menu_items.put(getResources().getString(R.string.nav_home), mChildHome);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_profile), list_child_my_profile);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_orders), list_child_my_orders);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_currency), mChildHome);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_bank), mChildHome);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_credit_card), mChildHome);
        stringListHashMap_menu_items.put(getResources().getString(R.string.shipping_address), list_child_shipping_address);
        stringListHashMap_menu_items.put(getResources().getString(R.string.mycoms), list_child_mycoms);
        stringListHashMap_menu_items.put(getResources().getString(R.string.nav_card), list_menu_my_card);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_preferred_favorite), list_menu_favorite);
        stringListHashMap_menu_items.put(getResources().getString(R.string.invitations), list_menu_invites);
        // Puts my_preferred_favorite a second time with the same list; the map keeps a single
        // entry for it.
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_preferred_favorite), list_menu_favorite);
        stringListHashMap_menu_items.put(getResources().getString(R.string.my_buys), mChildHome);
        stringListHashMap_menu_items.put(getResources().getString(R.string.action_settings), mChildHome);
        stringListHashMap_menu_items.put(getResources().getString(R.string.menu_offers), list_menu_offers);

        // The last group depends on the token when the activity is created: nav_logout for a
        // logged-in user, SignIn for a guest. It is not rebuilt while this activity lives.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this)))
            stringListHashMap_menu_items.put(getResources().getString(R.string.nav_logout), mChildHome);
        else
            stringListHashMap_menu_items.put(getResources().getString(R.string.SignIn), mChildHome);

        // This list, not the map, fixes the order shown: 15 groups with the login-dependent one
        // last. Positions from the list's listeners index into it.
        list_expandable_name.add(getResources().getString(R.string.nav_home));
        list_expandable_name.add(getResources().getString(R.string.my_profile));
        list_expandable_name.add(getResources().getString(R.string.my_orders));
        list_expandable_name.add(getResources().getString(R.string.my_currency));
        list_expandable_name.add(getResources().getString(R.string.my_bank));
        list_expandable_name.add(getResources().getString(R.string.my_credit_card));
        list_expandable_name.add(getResources().getString(R.string.shipping_address));
        list_expandable_name.add(getResources().getString(R.string.nav_card));
        list_expandable_name.add(getResources().getString(R.string.mycoms));
        list_expandable_name.add(getResources().getString(R.string.my_buys));
        list_expandable_name.add(getResources().getString(R.string.my_preferred_favorite));
        list_expandable_name.add(getResources().getString(R.string.invitations));
        list_expandable_name.add(getResources().getString(R.string.action_settings));
        list_expandable_name.add(getResources().getString(R.string.menu_offers));

        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this)))
            list_expandable_name.add(getResources().getString(R.string.nav_logout));
        else
            list_expandable_name.add(getResources().getString(R.string.SignIn));

    }

    /**
     * Compares the name against MenuItemEnum titles in order and runs the first match; a name that
     * matches none does nothing. The card and buys routes require a saved access token and show
     * guests the login alert. The store routes first write a store code with setStoreCode.
     */
    public void handleNavigationClickEvent(String navigationName) {

        // Home opens HomeActivity without clearing the task, unlike the home tab, and finishes
        // this screen.
        if (navigationName.equals(MenuItemEnum.HOME.getTitle())) {

            startActivity(new Intent(BaseActivity.this, HomeActivity.class));
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        }else if (navigationName.equals(MenuItemEnum.LOGIN.getTitle())) {

            // Login resets isFromTour and opens the login screen without clearing the task, unlike
            // callLogout.
            Pref.setValue(BaseActivity.this, "isFromTour", false);

            Intent iRedirectToLogin = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(iRedirectToLogin);

            finish();
        } else if (navigationName.equals(MenuItemEnum.LOGOUT.getTitle())) {
            callLogout();
        } else if (navigationName.equals(MenuItemEnum.MY_CARD_MYMOVEMENTS.getTitle())) {
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {

                // Movements passes flag 1 and the card number from MyCardActivity's static field,
                // as the card menu dialog does, and also sets isFromDrawerCard.
                Pref.setValue(BaseActivity.this, "isFromDrawerCard", true);
                Intent mIntent = new Intent(BaseActivity.this, MyMovementsAndOperationsActivity.class);
                mIntent.putExtra("flag", 1);
                mIntent.putExtra("cardNumber", MyCardActivity.mSelectedCardNumber);
                startActivity(mIntent);
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

            } else
                Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));


        } else if (navigationName.equals(MenuItemEnum.MY_CARD_MYOPERATIONS.getTitle())) {
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {

                Pref.setValue(BaseActivity.this, "isFromDrawerCard", true);
                Intent mIntent = new Intent(BaseActivity.this, MyMovementsAndOperationsActivity.class);
                mIntent.putExtra("flag", 2);
                startActivity(mIntent);
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

            } else
                Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

        } else if (navigationName.equals(MenuItemEnum.MY_CARD_TRANSFER_COMS.getTitle())) {

            // Transfer starts TransferComActivity without a flag extra, while the card menu dialog
            // passes flag 2.
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {
                Pref.setValue(BaseActivity.this, "isFromDrawerCard", true);
                startActivity(new Intent(BaseActivity.this, TransferComActivity.class));
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            } else
                Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));

        } else if (navigationName.equals(MenuItemEnum.MY_BUYS.getTitle())) {

            // Same target and isFromDrawerCard flag as the nav_order item in
            // onNavigationItemSelected.
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(BaseActivity.this))) {

                Intent mIntent = new Intent(BaseActivity.this, MyBuysActivity.class);
                Pref.setValue(BaseActivity.this, "isFromDrawerCard", true);
                startActivity(mIntent);
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

            } else
                Utility.showAlertDialogForLogin(BaseActivity.this, getString(R.string.alert_login));
        } else if (navigationName.equals(MenuItemEnum.MY_PREFERRED_MYECOMMERCE.getTitle())) {

            // region code for load ecommerce data
            setStoreCode("mycherry");
            // Ecommerce uses the mycherry store type, which maps to the same general codes as
            // shop.
            Intent landing_intent = new Intent(BaseActivity.this, EComLandingActivity.class);
            landing_intent.putExtra("mIsFromDrawer", true);
            startActivity(landing_intent);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            // endregion code for load ecommerce data

        } else if (navigationName.equals(MenuItemEnum.MY_PREFERRED_MYSHOP.getTitle())) {

            // region set store code
            setStoreCode("shop");
            // endregion set store code

            MyApplication.fromHomeScreen = 1;

            // Before opening the shop landing, the shared location becomes a new LocationBean, the
            // saved sort is emptied and the shop filter is set to null.
            MyApplication.mSelLocationRoot = new LocationBean();
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT, "");
            MySharedPreference.setShopNewFilterALl(this, null);
            Intent landing_intent = new Intent(BaseActivity.this, ShopNewLandingActivity.class);
            landing_intent.putExtra("mIsFromDrawer", true);
            startActivity(landing_intent);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        } else if (navigationName.equals(MenuItemEnum.MY_PREFERRED_MYSERVICES.getTitle())) {

            // region set store code
            setStoreCode("shop");
            // endregion set store code

            MyApplication.fromHomeScreen = 1;

           MyApplication.mSelLocationRoot = new LocationBean();
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT, "");
            MySharedPreference.setServiceNewFilterALl(this, null);
            // Services follows the shop route, including the shop store code and the reset
            // location and sort, but clears the service filter instead.
            Intent landing_intent = new Intent(BaseActivity.this, ServiceNewLandingActivity.class);
            landing_intent.putExtra("mIsFromDrawer", true);
            startActivity(landing_intent);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        }
          else if (navigationName.equals(MenuItemEnum.MY_PREFERRED_MYFOOD.getTitle())) {

            // region set store code
            setStoreCode("shop");
            // endregion set store code

                MyApplication.fromHomeScreen = 1;

                MyApplication.mSelLocationRoot = new LocationBean();
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT, "");
            // Food follows the shop route as well, writing the shop store code, and clears the
            // food filter before opening the food landing.
            MySharedPreference.setFoodNewFilterALl(this, null);
            Intent landing_intent = new Intent(BaseActivity.this, FoodNewLandingActivity.class);
              landing_intent.putExtra("mIsFromDrawer", true);
            startActivity(landing_intent);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        }
    }

}
