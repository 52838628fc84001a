// Stand-in for kotlin-reflect's Visibilities.Internal under its shrunk name: c is the shared instance.
package zc

object T_2 {
    @JvmField
    val c: c0_2 = object : c0_2("internal", true) {}
}
