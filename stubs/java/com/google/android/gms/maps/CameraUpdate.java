// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps), which no registry
// serves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move: show the bounds with the padding (pixels) on every side.
 */
public final class CameraUpdate {

    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
