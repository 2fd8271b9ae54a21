// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps), which no registry
// serves.
package com.google.android.gms.maps.model;

/**
 * A marker placed on the map by GoogleMap.addMarker.
 */
public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
