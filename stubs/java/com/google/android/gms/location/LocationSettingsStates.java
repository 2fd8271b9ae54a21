// Stand-in for com.google.android.gms.location.LocationSettingsStates (Google Play services location),
// which no registry serves. Callers only hold on to it, so it carries nothing.
package com.google.android.gms.location;

/**
 * State of the location settings at the time of a check.
 */
public final class LocationSettingsStates {

    LocationSettingsStates() {
    }
}
