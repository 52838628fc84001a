// Stand-in for the shrunk CameraX device quirk registry (the quirks of the device it runs on)
// under the name the code calls. This stand-in knows of no device with a quirk, so the set is
// empty.
package quirks

import support.QuirkSet

object DeviceQuirks {
    @JvmField
    val all: QuirkSet = QuirkSet(emptyList())
}
