// Stand-in for kotlin-reflect's Visibilities.Protected under its shrunk name: c is the shared instance.
package zc

object Y_2 {
    @JvmField
    val c: c0_2 = object : c0_2("protected", true) {}
}
