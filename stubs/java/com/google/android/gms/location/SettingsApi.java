// Stand-in for com.google.android.gms.location.SettingsApi (Google Play services location), which no
// registry serves. It asks android.location.LocationManager whether a provider is switched on.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Checks whether the device's location settings allow fixes.
 */
public final class SettingsApi {

    SettingsApi() {
    }

    /**
     * SUCCESS when the GPS or the network provider is enabled; otherwise RESOLUTION_REQUIRED, whose
     * resolution opens the system location settings.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        LocationManager manager = FusedLocationProviderApi.locationManager(client);
        boolean enabled = FusedLocationProviderApi.isEnabled(manager, LocationManager.GPS_PROVIDER)
                || FusedLocationProviderApi.isEnabled(manager, LocationManager.NETWORK_PROVIDER);
        Status status = enabled
                ? new Status(LocationSettingsStatusCodes.SUCCESS)
                : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        return new PendingResult<>(new LocationSettingsResult(status, new LocationSettingsStates()));
    }
}
