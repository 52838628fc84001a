// Stand-in for the shrunk Maps SDK LatLngBounds.Builder under the name the code calls: b includes a
// point, a builds the bounds.
package com.google.android.gms.maps.model

class h_2 {
    private val builder = LatLngBounds.Builder()

    /** Widens the bounds to include [point] (include). */
    fun b(point: LatLng): h_2 {
        builder.include(point)
        return this
    }

    /** The bounds of every included point (build); throws when none was included. */
    fun a(): LatLngBounds = builder.build()
}
