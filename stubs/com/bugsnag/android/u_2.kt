// Stand-in for Bugsnag's default-network callback (ConnectivityApi24's NetworkCallback) under the
// name the code calls: it tells the callback when the default network comes or goes.
package com.bugsnag.android

import android.net.ConnectivityManager
import android.net.Network

class u_2(private val callback: n_2?) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        callback?.invoke(true, "unknown")
    }

    override fun onLost(network: Network) {
        callback?.invoke(false, "none")
    }
}
