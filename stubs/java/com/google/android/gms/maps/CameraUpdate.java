/*
 * Stand-in for Google Maps (play-services-maps is served only for AndroidX and needs Google Play
 * services on a device): a camera move to a target, a zoom, or both.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
