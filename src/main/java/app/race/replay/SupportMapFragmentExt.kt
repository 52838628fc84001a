package app.race.replay

import A7.e_2
import com.google.android.gms.maps.SupportMapFragment

/**
 * Asks the map fragment for its map and hands it to [onReady] once it is ready (getMapAsync).
 */
fun SupportMapFragment.i(onReady: (e_2) -> Unit) {
    getMapAsync { googleMap -> onReady(e_2(googleMap)) }
}
