// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (Google Play services
// location), which no registry serves. It reads and subscribes to android.location.LocationManager
// (GPS and network providers) instead of the fused provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Last known location and location updates from the device's providers.
 */
public final class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** The LocationManager registration made for each listener. */
    private final Map<LocationListener, android.location.LocationListener> registrations = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * The newest last known fix of the GPS and network providers, or null when there is none or
     * the location permission is missing.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission for this provider, or the device lacks it.
            }
        }
        return best;
    }

    /**
     * Registers the listener at the request's interval with the enabled providers (network, plus GPS
     * for high accuracy) and hands it the last known fix, if any, right away. A listener registered
     * again replaces its old registration.
     */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
        final LocationManager manager = locationManager(client);
        removeRegistration(manager, listener);
        final android.location.LocationListener registration = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        registrations.put(listener, registration);
        for (String provider : PROVIDERS) {
            boolean wanted = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    || !LocationManager.GPS_PROVIDER.equals(provider);
            if (wanted && isEnabled(manager, provider)) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, registration, Looper.getMainLooper());
            }
        }
        final Location last = getLastLocation(client);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the listener was removed or registered anew in the meantime.
                    if (registrations.get(listener) == registration) {
                        listener.onLocationChanged(last);
                    }
                }
            });
        }
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        removeRegistration(locationManager(client), listener);
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    private void removeRegistration(LocationManager manager, LocationListener listener) {
        android.location.LocationListener registration = registrations.remove(listener);
        if (registration != null) {
            manager.removeUpdates(registration);
        }
    }

    static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static boolean isEnabled(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
