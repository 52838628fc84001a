// Stand-in for the shrunk app instance of the Firebase app registry (FirebaseApp) under the name
// the code calls. A small local registry: nothing is sent over the network.
package C8

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.UserManagerCompat
import java.util.concurrent.atomic.AtomicBoolean

class g_2(context: Context, name: String, options: i_2) {
    /** The context the instance was created with. */
    @JvmField
    val a: Context = i7.A_2.j(context, "Application context cannot be null.")

    /** The instance name; the default instance is "[DEFAULT]". */
    @JvmField
    val b: String = i7.A_2.g(name, "Name cannot be empty.")

    /** The options the instance was created with. */
    @JvmField
    val c: i_2 = options

    private val apisInitialized = AtomicBoolean(false)

    /** Whether the process is in the background, as last reported by the background detector. */
    @Volatile
    @JvmField
    var e: Boolean = false

    /**
     * Initializes the instance's APIs once. While the user is still locked (direct boot), this
     * waits for the unlock broadcast and runs then.
     */
    fun d() {
        if (!UserManagerCompat.isUserUnlocked(a)) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    a.unregisterReceiver(this)
                    d()
                }
            }
            a.registerReceiver(receiver, IntentFilter(Intent.ACTION_USER_UNLOCKED))
            return
        }
        apisInitialized.compareAndSet(false, true)
    }

    companion object {
        /** The lock for [k]. */
        @JvmField
        val j: Any = Any()

        /** The registered instances by name. */
        @JvmField
        val k: MutableMap<String, g_2> = HashMap()
    }
}
