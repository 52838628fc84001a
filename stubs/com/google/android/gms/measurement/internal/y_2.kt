// Stand-in for the shrunk flag table of the measurement code in Play services: each flag has a key
// and the value the client uses by default; Q0 allows int and long arrays in persisted bundles, H0
// continues an app's upload queue after a success.
package com.google.android.gms.measurement.internal

object y_2 {
    /** After a successful upload, uploads the next batch of the same app at once while online. */
    @JvmField
    val H0: Flag = Flag("measurement.upload.continue_app_queue", true)

    @JvmField
    val Q0: Flag = Flag("measurement.client.persisted_bundle_arrays", true)

    class Flag(@JvmField val key: String, private val defaultValue: Boolean) {
        fun get(): Boolean = defaultValue
    }
}
