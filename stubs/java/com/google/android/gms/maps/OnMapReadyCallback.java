// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps), which no
// registry serves.
package com.google.android.gms.maps;

/**
 * Receives the map of MapView.getMapAsync.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
