// Stand-in for Compose UI's LocalInspectionMode under the name the code calls.
package platform

object LocalPreviewMode {
    /**
     * Whether the composition is rendered in a design tool's preview rather than on a device. The
     * code reads it without a composer, and this host always renders as a device does, so it is
     * false.
     */
    val current: Boolean
        get() = false
}
