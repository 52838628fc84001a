// Stand-in for the shrunk UUID providers of Bugsnag's DeviceIdStore under the name the code calls:
// each gives a fresh random UUID, one for the device ID and one for the internal device ID.
package com.bugsnag.android

import java.util.UUID

class G_2 : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()

    companion object {
        @JvmField
        val b = G_2()

        @JvmField
        val c = G_2()
    }
}
