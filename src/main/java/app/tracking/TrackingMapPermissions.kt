package app.tracking

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The permission check of the tracking map with a shrunk function as its success callback. */
fun TrackingMapFragment.checkLocationPermission(hasAppPermission: Boolean, onSuccess: lc.a_2) {
    checkLocationPermission(hasAppPermission) { onSuccess.b() }
}
