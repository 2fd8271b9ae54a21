// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services location),
// which no registry serves.
package com.google.android.gms.location;

/**
 * The requests whose settings SettingsApi checks. The stand-in check only looks at whether a
 * provider is on, so the requests themselves are not kept.
 */
public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
