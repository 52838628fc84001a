// Stand-in for the shrunk Maps SDK PolylineOptions under the name the code calls, with its shrunk
// fields: a the points, b the width in pixels, c the colour, d the z-index.
package com.google.android.gms.maps.model

class m_2 {
    @JvmField
    val a: MutableList<LatLng> = ArrayList()

    @JvmField
    var b: Float = 10f

    @JvmField
    var c: Int = -16777216

    @JvmField
    var d: Float = 0f

    /** The published options these fields describe. */
    fun toPolylineOptions(): PolylineOptions =
        PolylineOptions().addAll(a).width(b).color(c).zIndex(d)
}
