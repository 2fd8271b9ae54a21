package world.mycom.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import world.mycom.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop tests: the device's location fix, popups and lists. */
@Config(shadows = ShopTestBase.DeviceGeocoder.class)
public abstract class ShopTestBase extends AppTestBase {

    /** The device's geocoder: it answers the address given by placeDevice (Robolectric's answers none). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
        }
    }

    /** Grants the location permission and gives the device a GPS fix whose geocoded address is the street given. */
    protected void placeDevice(double lat, double lng, String street, String city) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, street);
        address.setLocality(city);
        address.setCountryName("Spain");
        address.setCountryCode("ES");
        address.setLatitude(lat);
        address.setLongitude(lng);
        DeviceGeocoder.address = address;
    }

    /** Taps row i of the list in the latest popup window. */
    protected static void pickFromPopup(int i) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        runFor(300);
    }

    protected static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps row i of a RecyclerView as the user would: the first clickable view of a row bound at i. */
    @SuppressWarnings("unchecked")
    protected static void tapRow(Activity activity, int recyclerId, int i) {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        clickable(holder.itemView).performClick();
        runFor(1500);
    }

    protected static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                View found = clickable(group.getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The map a screen holds in its field mGoogleMap. */
    protected static com.google.android.gms.maps.GoogleMap map(Activity activity) {
        try {
            java.lang.reflect.Field f = activity.getClass().getDeclaredField("mGoogleMap");
            f.setAccessible(true);
            return (com.google.android.gms.maps.GoogleMap) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view, then lets the app run its requests. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        runFor(1500);
    }
}
