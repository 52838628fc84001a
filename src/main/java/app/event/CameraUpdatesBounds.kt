package app.event

import app.jalrinia.CameraUpdates
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A camera move that fits [bounds] into a map of [width] by [height] pixels, keeping [padding]
 * pixels free on every side; usable before the map has been laid out.
 */
fun CameraUpdates.forBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
    CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
