// Stand-in for the shrunk CameraX use-case attach info (UseCaseAttachState.UseCaseAttachInfo) under
// the name the code calls: the session config a, the use-case config b, and whether the use case
// is attached (c) and active (d).
package androidx.camera.core.impl

class d0_2(@JvmField val a: Z_2, @JvmField val b: f0_2) {
    @JvmField
    var c: Boolean = false

    @JvmField
    var d: Boolean = false
}
