// Stand-in for the shrunk measurement host of Play services: it gives the app context, the flag
// settings (g) and the log channels used by the measurement services.
package com.google.android.gms.measurement.internal

import android.content.Context
import android.util.Log

class r0_2(@JvmField val context: Context) {
    @JvmField
    val g: Settings = Settings()

    @JvmField
    val logs: Logs = Logs()

    class Settings {
        /** The value of [flag] for the app [appId] (null: this app); no per-app overrides are known here. */
        fun v1(appId: String?, flag: y_2.Flag): Boolean = flag.get()
    }

    class Logs {
        /** The warning channel. */
        @JvmField
        val f: Channel = Channel(Log.WARN)
    }

    class Channel(private val priority: Int) {
        fun b(value: Any?, message: String) {
            Log.println(priority, TAG, "$message: $value")
        }

        fun d(message: String) {
            Log.println(priority, TAG, message)
        }
    }

    companion object {
        private const val TAG = "FA"
    }
}
