// Stand-in for the network-time library's entry (TrueTime) under the name the code calls. The
// library asks an NTP server for the time; no server is reached here, so the device clock stays the
// time the app reads.
package time

object TrueTimeManager {
    /** Whether [initialize] has run. */
    @Volatile
    var initialized: Boolean = false
        private set

    /** Starts the network time; here it only records that it was asked. */
    fun initialize() {
        initialized = true
    }
}
