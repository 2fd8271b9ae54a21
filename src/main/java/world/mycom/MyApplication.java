package world.mycom;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import world.mycom.ecommerce.model.EcomCategoryBean;
import world.mycom.model.LocationBean;
import world.mycom.wholesale.model.WholeSaleCategoryBean;

/**
 * Application class (manifest android:name). The statics carry state between screens: the current
 * and the chosen location, the landing page data and the listing mode; the instance keeps the
 * listing filters of the e-commerce/wholesale and store lists.
 */
public class MyApplication extends Application {

    /** Last location fix of the device; null until one is known. */
    public static LocationBean mCurrentLocationRoot;
    /** Location the user chose for the shop/food/service lists; null until one is chosen. */
    public static LocationBean mSelLocationRoot;
    /** 1 while a section landing is opened from home or the drawer, so it reloads its categories. */
    public static int fromHomeScreen;
    /** Listing mode: 0 retail (e-commerce), 1 wholesale. */
    public static int _screenEnum;
    public static String tabName;
    public static int tabPosition;
    public static ArrayList<String> mMainBannerList;
    public static ArrayList<EcomCategoryBean> mCategoryBeanList;
    public static ArrayList<String> mWholeSaleBannerList;
    public static ArrayList<WholeSaleCategoryBean> mWholeSaleCategoryBeanList;

    private static MyApplication instance;

    private HashMap<String, ArrayList<String>> main_filters;
    private LinkedHashMap<String, ArrayList<String>> storeMain_filters;
    private String selecteddir;
    private String selectedorder;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The running application, for code that has no Context of its own (MenuItemEnum titles).
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /** May be null until a listing saves its filters. */
    public HashMap<String, ArrayList<String>> getMain_filters() {
        return main_filters;
    }

    public void setMain_filters(HashMap<String, ArrayList<String>> main_filters) {
        this.main_filters = main_filters;
    }

    /** May be null until the store list saves its filters. */
    public LinkedHashMap<String, ArrayList<String>> getStoreMain_filters() {
        return storeMain_filters;
    }

    public void setStoreMain_filters(LinkedHashMap<String, ArrayList<String>> storeMain_filters) {
        this.storeMain_filters = storeMain_filters;
    }

    public void setSelecteddir(String selecteddir) {
        this.selecteddir = selecteddir;
    }

    public void setSelectedorder(String selectedorder) {
        this.selectedorder = selectedorder;
    }
}
