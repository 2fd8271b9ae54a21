// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (Google Play services
// location), which no registry serves.
package com.google.android.gms.location;

/**
 * Status codes of SettingsApi and FusedLocationProviderApi results.
 */
public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;

    public static final int RESOLUTION_REQUIRED = 6;

    /** Settings cannot be fixed; never produced by the stand-in, only tested by callers. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
