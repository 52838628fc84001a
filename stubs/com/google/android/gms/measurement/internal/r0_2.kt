// Stand-in for the shrunk measurement host of Play services: it gives the app context, the flag
// settings (g), the log channels and the service client (p) used by the measurement services.
package com.google.android.gms.measurement.internal

import android.content.Context
import android.os.Looper
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class r0_2(@JvmField val context: Context) {
    @JvmField
    val g: Settings = Settings()

    @JvmField
    val logs: Logs = Logs()

    private val client: Client by lazy { Client(context) }

    /** The client that queues work for the measurement service. */
    fun p(): Client = client

    class Settings {
        /** The value of [flag] for the app [appId] (null: this app); no per-app overrides are known here. */
        fun v1(appId: String?, flag: y_2.Flag): Boolean = flag.get()
    }

    class Logs {
        /** The warning channel. */
        @JvmField
        val f: Channel = Channel(Log.WARN)

        /** The error channel. */
        @JvmField
        val i: Channel = Channel(Log.ERROR)

        /** The second warning channel, for failed network uploads. */
        @JvmField
        val k: Channel = Channel(Log.WARN)

        /** The verbose channel. */
        @JvmField
        val n: Channel = Channel(Log.VERBOSE)
    }

    class Channel(private val priority: Int) {
        fun b(value: Any?, message: String) {
            Log.println(priority, TAG, "$message: $value")
        }

        fun d(message: String) {
            Log.println(priority, TAG, message)
        }

        fun c(first: Any?, message: String, second: Any?) {
            Log.println(priority, TAG, "$message: $first, $second")
        }

        fun e(message: String, first: Any?, second: Any?, third: Any?) {
            Log.println(priority, TAG, "$message: $first, $second, $third")
        }
    }

    /** Runs queued requests for the measurement service one at a time on its own thread. */
    class Client(private val context: Context) {
        private val worker: ExecutorService = Executors.newSingleThreadExecutor()

        /** Requests block, so they must not be made on the main thread. */
        fun m1() {
            check(Looper.myLooper() != Looper.getMainLooper()) { "Call expected from worker thread" }
        }

        /** Fails once the client was shut down. */
        fun r1() {
            check(!worker.isShutdown) { "Not initialized" }
        }

        /** The identity of this app that requests carry; [withVersion] adds its version name. */
        fun E1(withVersion: Boolean): AppInfo {
            val packageName = context.packageName
            val version = if (withVersion) {
                context.packageManager.getPackageInfo(packageName, 0).versionName
            } else {
                null
            }
            return AppInfo(packageName, version)
        }

        /** Queues [request] after the ones already queued. */
        fun w1(request: Runnable) {
            worker.execute(request)
        }
    }

    /** The app a request is made for. */
    data class AppInfo(val packageName: String, val versionName: String?)

    companion object {
        private const val TAG = "FA"
    }
}
