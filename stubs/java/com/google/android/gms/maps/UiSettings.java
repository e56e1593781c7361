/*
 * Stand-in for Google Maps (play-services-maps is served only for AndroidX and needs Google Play
 * services on a device): the map's settings that the app sets.
 */
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
