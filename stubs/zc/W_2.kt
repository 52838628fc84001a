// Stand-in for kotlin-reflect's Visibilities.Private under its shrunk name: c is the shared instance.
package zc

object W_2 {
    @JvmField
    val c: c0_2 = object : c0_2("private", false) {}
}
