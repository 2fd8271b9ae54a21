// Stand-in for com.google.android.gms.location.LocationServices (Google Play services location), which
// no registry serves. Its APIs work on the device's own android.location.LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Entry points of the location APIs.
 */
public final class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
