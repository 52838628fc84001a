// Stand-in for the shrunk Maps SDK MarkerOptions under the name the code calls, with its shrunk
// fields: a the position, b the title, d the icon, e and f the anchor, n the z-index.
package com.google.android.gms.maps.model

class j_2 {
    @JvmField
    var a: LatLng? = null

    @JvmField
    var b: String? = null

    @JvmField
    var d: BitmapDescriptor? = null

    @JvmField
    var e: Float = 0.5f

    @JvmField
    var f: Float = 1.0f

    @JvmField
    var n: Float = 0f

    /** The published options these fields describe. */
    fun toMarkerOptions(): MarkerOptions {
        val options = MarkerOptions()
        a?.let { options.position(it) }
        options.title(b)
        d?.let { options.icon(it) }
        options.anchor(e, f)
        options.zIndex(n)
        return options
    }
}
