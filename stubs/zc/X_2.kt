// Stand-in for kotlin-reflect's Visibilities.PrivateToThis under its shrunk name: c is the shared instance.
package zc

object X_2 {
    @JvmField
    val c: c0_2 = object : c0_2("private_to_this", false) {}
}
