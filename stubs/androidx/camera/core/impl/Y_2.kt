// Stand-in for the shrunk CameraX SessionConfig.ValidatingBuilder under the name the code calls: it
// collects the session configs added to it.
package androidx.camera.core.impl

class Y_2 {
    /** The configs added so far, in order. */
    @JvmField
    val configs: ArrayList<Z_2> = ArrayList()

    /** Adds [config]. */
    fun a(config: Z_2) {
        configs.add(config)
    }
}
