// Stand-in for the shrunk internal of the measurement code in Play services (the upload scheduler of
// host a: its upload queue c, its network state b and the flag u of an upload in flight) under the name
// the code calls. Which batch goes next and when is left to the measurement runtime that extends it.
package com.google.android.gms.measurement.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.io.IOException

abstract class G1_2(
    private val host: r0_2,
    @JvmField val c: Queue,
    @JvmField val b: Network,
) {
    /** True while an upload is in flight. */
    @JvmField
    var u: Boolean = false

    fun r(): r0_2.Logs = host.logs

    /** Upload results are handled off the main thread; fails when called on it. */
    fun m1() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Call expected from worker thread" }
    }

    fun W(): r0_2.Settings = host.g

    /** Schedules the next upload pass. */
    abstract fun J()

    /** Uploads the next queued batch of [appId]. */
    abstract fun X(appId: String)

    /** Runs after an upload ended and [u] was cleared. */
    abstract fun G()

    /** Handles the config fetched for [appId] (with the callbacks waiting for it in [pending]). */
    abstract fun A(
        success: Boolean,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        appId: String,
        pending: ArrayList<Any?>,
    )

    /** The stored upload queue. */
    interface Queue {
        /** The batch [id] failed; it stays queued for a later retry. */
        fun f2(id: Long)

        /** The batch [id] was uploaded; it leaves the queue. */
        fun L1(id: Long)

        /** True while batches of [appId] are still queued. */
        fun z2(appId: String): Boolean
    }

    /** The network state of the device. */
    class Network(private val context: Context) {
        /** True when the active network can reach the internet. */
        fun d2(): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    companion object {
        /** Fails when the [component] the scheduler needs was not created. */
        @JvmStatic
        fun u(component: Any?) {
            checkNotNull(component) { "Upload Component not created" }
        }
    }
}
