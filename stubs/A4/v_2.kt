// Stand-in for the shrunk settings holder of a social-login SDK (application id, client token and
// its one-time initialization) under the name the code calls.
package A4

import android.content.Context

object v_2 {
    /** The application id the SDK works for. */
    @JvmField
    var d: String? = null

    /** The client token sent with the application id. */
    @JvmField
    var f: String? = null

    /** The application context, set by the first [j] call. */
    @Volatile
    private var context: Context? = null

    /**
     * Initializes the SDK once with the values set in [d] and [f]; later calls do nothing. The
     * caller holds the class lock.
     */
    @JvmStatic
    fun j(applicationContext: Context) {
        if (context != null) {
            return
        }
        T4.I_2.G(d, "applicationId")
        T4.I_2.G(f, "clientToken")
        context = applicationContext.applicationContext ?: applicationContext
    }
}
