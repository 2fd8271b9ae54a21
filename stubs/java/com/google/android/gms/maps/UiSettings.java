// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services maps), which no registry
// serves.
package com.google.android.gms.maps;

/**
 * The map's on-screen controls.
 */
public final class UiSettings {

    UiSettings() {
    }

    /** The stand-in map shows no zoom controls, so there is nothing to switch. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
