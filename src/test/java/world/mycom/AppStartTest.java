/*
 * Drives the app under Robolectric in two ways: automatic login from saved credentials, and
 * opening every activity the manifest declares with the intent extras its real callers put in.
 * callers maps each activity class to one or more intent-filling lambdas, built from small helpers
 * that make beans with Gson. everyRegisteredActivityOpens puts the signed-out screens first, signs
 * in once before the first screen that needs a member, and hands each intent to open, which starts
 * the screen, waits for its requests, checks its bound views and closes it. Every failure is
 * shortened by describe and collected, and all are asserted together at the end.
 */
package world.mycom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.customtabs.CustomTabsService;
import android.view.View;

import com.bv.commonlibrary.util.Pref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import butterknife.BindView;
import world.mycom.account_settings.ChangeAddressActivity;
import world.mycom.activity.*;
import world.mycom.ecommerce.activity.*;
import world.mycom.food.activities.*;
import world.mycom.model.LocationBean;
import world.mycom.model.ShippingAddressBean;
import world.mycom.service.activities.*;
import world.mycom.shop.activity.*;
import world.mycom.model.ShopCategoryBean;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;
import world.mycom.shop.shopmodel.ShopDetailCharBean;
import world.mycom.shop.shopmodel.ShopImgMediaModel;
import world.mycom.shop.shopmodel.ShopOfferBean;
import world.mycom.model.ShopSeachResultBean;
import world.mycom.shop.shoputil.ShopSingleton;
import world.mycom.user.activity.GuestActivity;
import world.mycom.util.FIlterEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.wholesale.activity.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start (auto-login) and every activity of the manifest opening as its caller opens it. */
public class AppStartTest extends AppTestBase {

    /**
     * signIn is expected to end on HomeActivity; the saved member code and some visible text show
     * that member data arrived.
     */
    @Test
    public void savedCredentialsReachHome() {
        HomeActivity home = signIn();
        assertEquals("MC1001", MySharedPreference.getSavedMemderCode(home));
        // When no text is found, the assertion message prints the empty result of texts.
        assertTrue(texts(home), texts(home).length() > 0);
    }

    /**
     * With a stored user name, a wrong password and a token from an earlier session,
     * SplashActivity must lead to LoginActivity and show the server's refusal text as a toast.
     */
    @Test
    public void refusedAutoLoginShowsTheServerMessageAndOpensLogin() {
        Pref.setValue(context, "userName", DEMO_EMAIL);
        Pref.setValue(context, "password", "wrong" + DEMO_PASSWORD);
        MySharedPreference.setSavedAccesToken(context, "token of an earlier session");
        start(SplashActivity.class);
        follow(LoginActivity.class);
        assertEquals("Invalid credentials.", lastToast());
    }

    private static final Gson GSON = new Gson();

    /**
     * Gson's fromJson reads strings leniently, which is why the JSON in this file can use unquoted
     * keys and single-quoted values.
     */
    private static <T> T bean(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }

    /**
     * One location shared by every screen that takes a LocationBean, so all location-based screens
     * start from the same place.
     */
    private static final String LOCATION = "{address:'Barcelona, Spain',country:'Spain',locality:'Barcelona',countryCode:'es',latitude:41.39,longitude:2.16}";

    /**
     * The name is pasted into single quotes without escaping, so it must not contain a single
     * quote; the escaped apostrophe in the street shows the form one needs.
     */
    private static ShopSeachResultBean place(int id, String name) {
        return bean(ShopSeachResultBean.class, "{id:" + id + ",name:'" + name + "',category_id:'1',phone:'+34 931 000 101',address:'Carrer d\\'Arago 255',"
                + "city:'Barcelona',country:{name:'Spain',country_code:'es'},lat:41.39,lng:2.16,rating:4,review:2,reviewFeedback:2,storeStatus:'open'}");
    }

    /**
     * A new place bean is built each time the lambda runs, so no two opened screens share one
     * instance.
     */
    private static Consumer<Intent> detail(int id, String name) {
        return i -> i.putExtra("detail_data", place(id, name));
    }

    /**
     * The id goes in as text, for example 79 becomes "79"; the key differs between screens, shopId
     * for most of them and ShopId for the offer listings.
     */
    private static Consumer<Intent> shopId(String key, int id) {
        return i -> i.putExtra(key, "" + id);
    }

    /**
     * The gallery reads its photos from the shared ShopSingleton, so the list is filled each time
     * the lambda runs, just before the screen opens; position 1 opens the second of the two
     * photos.
     */
    private static Consumer<Intent> gallery() {
        return i -> {
            ShopSingleton.Instance().setPhotoList(GSON.fromJson("[{imageURL:'https://shop.example/images/place-101-photo-1.png',type:'image'},"
                    + "{imageURL:'https://shop.example/images/place-101-photo-2.png',type:'image'}]",
                    new TypeToken<ArrayList<ShopImgMediaModel>>() { }.getType()));
            i.putExtra("position", 1);
        };
    }

    /** As the section's base activity opens its filter: landing shows the categories, a listing is in one. */
    private static Consumer<Intent> filter(String screen, String category) {
        // Worked example: filter with the listing title and "5" gives flag false and categoryID
        // "5", while the landing title gives flag true and an empty categoryID.
        boolean landing = screen.equals(FIlterEnum.LANDING.getTitle());
        return i -> {
            Bundle b = new Bundle();
            b.putBoolean("flag", landing);
            b.putString("titleFromWhichScreen", screen);
            b.putString("categoryID", landing ? "" : category);
            i.putExtras(b);
        };
    }

    private static Consumer<Intent> features() {
        // One group, Services, with one child; the map keys the group title to a copy of its
        // children so both extras describe the same data.
        ArrayList<ShopDetailCharBean> groups = GSON.fromJson("[{char_title:'Services',childs:[{name_translate:'Free Wi-Fi',feature:'fa-wifi'}]}]",
                new TypeToken<ArrayList<ShopDetailCharBean>>() { }.getType());
        HashMap<String, ArrayList<ShopCharSubCatBean>> children = new HashMap<>();
        children.put("Services", new ArrayList<>(groups.get(0).getChilds()));
        return i -> i.putExtra("group_data", groups).putExtra("cat_data", (Serializable) children);
    }

    /**
     * The shop id goes in as text alongside a minimal offer with only an id and a name.
     */
    private static Consumer<Intent> offer(int shop) {
        return i -> i.putExtra("offer_data", bean(ShopOfferBean.class, "{id:'1',name:'Offer 1'}")).putExtra("ShopId", "" + shop);
    }

    /**
     * from carries a ReviewScreenEnum title; the key is productId for product reviews and
     * vendor_id for vendor reviews.
     */
    private static Consumer<Intent> review(String from, String key, String id) {
        return i -> i.putExtra("from", from).putExtra(key, id);
    }

    /** The extras each caller passes (grep `new Intent(.*X.class`), one entry per distinct caller; screens not listed are started with none. */
    private static Map<Class<?>, List<Consumer<Intent>>> callers() {
        // Every call to on appends, so a class listed twice is opened twice, once per caller, for
        // example MyMovementsAndOperationsActivity with flag 1 and a card number, then with flag
        // 2.
        Map<Class<?>, List<Consumer<Intent>>> m = new HashMap<>();
        String product = ReviewScreenEnum.PRODUCT_REVIEWS.getTitle(), vendor = ReviewScreenEnum.VENDOR_REVIEWS.getTitle();
        on(m, ChangeAddressActivity.class, i -> i.putExtra("ShippingAddress",
                bean(ShippingAddressBean.class, "{id:11,user:1,name:'Home',address:'Carrer de Mallorca 200, 3-1',zip:8036,main:true}")));
        on(m, AddReviewActivity.class, i -> i.putExtra("from", "ReviewList").putExtra("productId", "101").putExtra("productName", "Organic Cotton T-shirt"));
        on(m, HomeSearchActivity.class, i -> i.putExtra("color", R.color.dash_product));
        on(m, MyMovementsAndOperationsActivity.class, i -> i.putExtra("flag", 1).putExtra("cardNumber", "5312000000001001"));
        on(m, MyMovementsAndOperationsActivity.class, i -> i.putExtra("flag", 2));
        // First entry with empty group and category data; the features() entry added further down
        // gives this screen a second run with one group.
        on(m, ShopNewDirectScreenActivity.class, i -> i.putExtra("group_data", new ArrayList<>()).putExtra("cat_data", new HashMap<>())); // ShopDetailActivity
        on(m, ShopChangeLocationActivity.class, i -> i.putExtra("currentLocationBean", bean(LocationBean.class, LOCATION)));
        on(m, ShopListingActivity.class, i -> {
            Bundle b = new Bundle();
            b.putString("taxonomyId", "1");
            b.putString("specialityId", "11");
            b.putInt("maxdst", 50);
            b.putSerializable("locationBean", bean(LocationBean.class, LOCATION));
            b.putSerializable("array", GSON.fromJson("[{categoryId:1,categoryName:'Fashion'}]", new TypeToken<ArrayList<ShopCategoryBean>>() { }.getType()));
            i.putExtra("bundle", b);
        });
        on(m, ShopDetailActivity.class, i -> {
            Bundle b = new Bundle();
            b.putSerializable("bean", place(101, "Moda Eixample"));
            b.putInt("position", 0);
            b.putSerializable("locationBean", bean(LocationBean.class, LOCATION));
            i.putExtra("bundle", b);
        });
        on(m, ShopNewDirectScreenActivity.class, features());
        on(m, FoodNewDirectScreenActivity.class, features());
        on(m, ServiceNewDirectScreenActivity.class, features());
        // Each landing screen gets mIsFromDrawer true, as when it is opened from the drawer.
        for (Class<?> c : Arrays.asList(EComLandingActivity.class, ShopNewLandingActivity.class, FoodNewLandingActivity.class, ServiceNewLandingActivity.class)) {
            on(m, c, i -> i.putExtra("mIsFromDrawer", true));
        }
        for (Class<?> c : Arrays.asList(EcomProductsReviewsListingActivity.class, ProductReviewListActivity.class,
                WholeSaleProductsReviewsListingActivity.class, WholeSaleProductReviewListActivity.class)) {
            on(m, c, i -> i.putExtra("productId", "101"));
        }
        // Each write-review screen is opened once as a product review and once as a vendor review;
        // EcomWriteReviewActivity gets a third caller, from the review list, just below.
        for (Class<?> c : Arrays.asList(EcomWriteReviewActivity.class, WholeSaleWriteReviewActivity.class)) {
            on(m, c, review(product, "productId", "101"));
            on(m, c, review(vendor, "vendor_id", "2"));
        }
        on(m, EcomWriteReviewActivity.class, i -> i.putExtra("from", "ReviewList").putExtra("productId", "101").putExtra("productName", "Organic Cotton T-shirt"));
        for (Class<?> c : Arrays.asList(EcomSellerReviewActivity.class, SellerDetailActivity.class,
                WholeSaleSellerDetailActivity.class, WholeSaleSellerReviewActivity.class)) {
            on(m, c, i -> i.putExtra("vendor_id", "2").putExtra("email", ""));
        }
        on(m, ProductDetailActivity.class, i -> i.putExtra("prod_id", "101"));
        on(m, WholeSaleProductDetailActivity.class, i -> i.putExtra("prod_id", "101"));
        on(m, ProductListingActivity.class, i -> i.putExtra("categoryId", 3).putExtra("subCategoryId", 31));
        on(m, ProductListingActivity.class, i -> i.putExtra("tag", "Popular").putExtra("categoryId", 5)); // MyCherryHomeActivity
        on(m, WholeSaleProductListingActivity.class, i -> i.putExtra("categoryId", 3).putExtra("subCategoryId", 31));
        for (Class<?> c : Arrays.asList(FoodChangeLocationActivity.class, ServiceChangeLocationActivity.class)) {
            on(m, c, i -> i.putExtra("currentLocationBean", bean(LocationBean.class, LOCATION)));
        }
        on(m, FoodDetailsActivity.class, detail(205, "La Barceloneta"));
        on(m, ServiceDetailsActivity.class, detail(302, "Spa"));
        on(m, ShopNewDetailActivity.class, detail(101, "Moda Eixample"));
        for (Class<?> c : Arrays.asList(FoodCatelogActivity.class, FoodEventsActivity.class, FoodMediaActivity.class, FoodScheduleActivity.class)) {
            on(m, c, shopId("shopId", 79));
        }
        for (Class<?> c : Arrays.asList(ServiceCatelogActivity.class, ServiceEventsActivity.class, ServiceMediaActivity.class, ServiceScheduleActivity.class)) {
            on(m, c, shopId("shopId", 302));
        }
        for (Class<?> c : Arrays.asList(ShopCatelogActivity.class, ShopEventsActivity.class, ShopMediaActivity.class, ScheduleActivity.class)) {
            on(m, c, shopId("shopId", 101));
        }
        on(m, FoodOfferListingActivity.class, shopId("ShopId", 79));
        on(m, ServiceOfferListingActivity.class, shopId("ShopId", 302));
        on(m, ShopOfferListingActivity.class, shopId("ShopId", 101));
        on(m, FoodOfferDetailsActivity.class, offer(79));
        on(m, ServiceOfferDetailsActivity.class, offer(302));
        on(m, ShopOfferDetailActivity.class, offer(101));
        for (Class<?> c : Arrays.asList(FoodCatlDownloadActivity.class, ServiceCatlDownloadActivity.class, ShopCatlDownloadActivity.class)) {
            on(m, c, i -> i.putExtra("download_url", "https://shop.example/files/MOD-SS24.pdf"));
        }
        // Each filter and sort screen is opened once as if from the landing page and once as if
        // from a listing, so each gets two entries.
        for (String screen : Arrays.asList(FIlterEnum.LANDING.getTitle(), FIlterEnum.LiSTING.getTitle())) {
            on(m, FoodFilterActivity.class, filter(screen, "5"));
            on(m, ServiceNewFilterActivity.class, filter(screen, "8"));
            on(m, ShopNewFilterActivity.class, filter(screen, "1"));
            for (Class<?> c : Arrays.asList(FoodSortActivity.class, ServiceSortActivity.class, ShopSortActivity.class)) {
                on(m, c, i -> i.putExtra("fromWhere", screen));
            }
        }
        for (Class<?> c : Arrays.asList(FullScreenImageGalleryActivity.class, FullScreenImageGalleryFoodActivity.class, FullScreenImageGalleryServiceActivity.class)) {
            on(m, c, gallery());
        }
        on(m, FullScreenVideoActivity.class, i -> i.putExtra("url", "https://shop.example/videos/place-101.mp4"));
        return m;
    }

    /**
     * computeIfAbsent creates the list on first use, so screens open in the order their callers
     * were added.
     */
    private static void on(Map<Class<?>, List<Consumer<Intent>>> m, Class<?> type, Consumer<Intent> extras) {
        m.computeIfAbsent(type, k -> new ArrayList<>()).add(extras);
    }

    /** Screens a visitor reaches before signing in; every other one is started with the demo member signed in. */
    private static final List<Class<?>> SIGNED_OUT = Arrays.asList(SplashActivity.class, ProductTourActivity.class,
            LoginActivity.class, GuestActivity.class, ForgotPasswordActivity.class, RegistrationStepActivity.class,
            RedeemMyCardActivity.class, ScanQRCodeActivity.class, CartCheckoutLoginActivity.class);

    @Test
    public void everyRegisteredActivityOpens() throws Exception {
        List<Class<?>> activities = new ArrayList<>();
        // Class.forName throws when a manifest name has no matching class, which fails the whole
        // test before any screen opens.
        for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            activities.add(Class.forName(info.name));
        }
        // The key is false for signed-out screens and false sorts before true, so they come first;
        // List.sort is stable, so manifest order holds within each group.
        activities.sort((a, b) -> Boolean.compare(!SIGNED_OUT.contains(a), !SIGNED_OUT.contains(b)));
        Map<Class<?>, List<Consumer<Intent>>> callers = callers();
        List<String> failures = Collections.synchronizedList(new ArrayList<>());
        // A one-element array lets the handler lambda read the label of whichever screen is
        // currently being opened.
        String[] current = {""};
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads, such as in request tasks, are recorded and
        // tagged with the screen open at that moment, instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failures.add(current[0] + " (background): " + describe(e)));
        // Robolectric answers every bindService with a null binder; a device without Chrome refuses the custom-tabs one.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        boolean signedIn = false;
        try {
            for (Class<?> type : activities) {
                // Sign-in happens only once, just before the first screen that needs a member; the
                // queue of started activities is emptied first, so intents left by signed-out
                // screens are gone before signIn runs.
                if (!signedIn && !SIGNED_OUT.contains(type)) {
                    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
                    signIn();
                    signedIn = true;
                }
                // Screens without an entry in callers get a single empty lambda, so they open once
                // with no extras.
                for (Consumer<Intent> extras : callers.getOrDefault(type, Collections.singletonList(i -> { }))) {
                    Intent intent = new Intent(context, type);
                    extras.accept(intent);
                    // The label names the screen and its extra keys, for example
                    // "ShopListingActivity [bundle]", so two callers of the same screen can be
                    // told apart.
                    current[0] = type.getSimpleName() + (intent.getExtras() == null ? "" : " " + intent.getExtras().keySet());
                    // asSubclass throws ClassCastException if a manifest entry is not an Activity.
                    String failure = open(type.asSubclass(Activity.class), intent);
                    if (failure != null) {
                        failures.add(current[0] + ": " + failure);
                    }
                }
            }
        } finally {
            // Restored in finally so later tests keep the handler they had, even when a screen
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // The count before "of" is failing intents and the count after is activities, so one
        // activity with two failing callers adds two, for example "3 of 120".
        assertTrue(failures.size() + " of " + activities.size() + " activities fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Starts the screen, lets its requests answer, checks its bound views and closes it; null when all went well. */
    private static String open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            // setup takes the activity through create, start and resume, so a crash in any of them
            // is caught below.
            controller = Robolectric.buildActivity(type, intent).setup();
            runFor(1500);
            ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            // Only tasks on the shared AsyncTask pool are awaited; the screen counts as settled
            // once that pool has no running or queued task.
            waitUntil("its requests", () -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
        } catch (Throwable e) {
            // Any throwable, errors included, becomes a failure line rather than stopping the loop
            // over screens.
            return describe(e);
        }
        List<String> missing = new ArrayList<>();
        // Walks up the superclasses while they are app classes, so views bound in shared base
        // activities are checked too; it stops at the first framework class.
        for (Class<?> c = type; c != null && c.getName().startsWith("world.mycom"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only View-typed @BindView fields are checked; a null one means binding found no
                // view with that id in the layout.
                if (f.isAnnotationPresent(BindView.class) && View.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    try {
                        if (f.get(controller.get()) == null) {
                            missing.add(f.getName());
                        }
                    } catch (IllegalAccessException e) {
                        // Rethrown unchecked, which ends the whole test rather than adding one
                        // failure line.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        try {
            // Closing walks pause, stop and destroy, so teardown code runs too and a crash there
            // is reported with an "on close" prefix.
            controller.pause().stop().destroy();
        } catch (Throwable e) {
            return "on close: " + describe(e);
        }
        // null marks success; otherwise the names of the unbound fields are listed.
        return missing.isEmpty() ? null : "unbound views " + missing;
    }

    /** The deepest cause and the first frame of the app's own code. */
    private static String describe(Throwable e) {
        Throwable root = e;
        // The check against the cause itself stops a throwable that is its own cause from looping
        // forever.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String where = "";
        for (StackTraceElement s : root.getStackTrace()) {
            // Takes the first frame in the app's or the common library's packages and drops the
            // app prefix, so "world.mycom.activity.HomeActivity" shows as "activity.HomeActivity".
            if (s.getClassName().startsWith("world.mycom") || s.getClassName().startsWith("com.bv.")) {
                where = " at " + s.getClassName().replace("world.mycom.", "") + ":" + s.getLineNumber();
                break;
            }
        }
        // Example result: "NullPointerException: null at activity.HomeActivity:42"; with no app
        // frame, the location part is empty.
        return root.getClass().getSimpleName() + ": " + root.getMessage() + where;
    }
}
