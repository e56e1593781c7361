/*
 * Stand-in for Google Maps (play-services-maps is served only for AndroidX and needs Google Play
 * services on a device): the callback of getMapAsync.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
