// Stand-in for the network-time library's entry (TrueTime) under the name the code calls. The
// library asks an NTP server for the time; no server is reached here, so the device clock stays the
// time the app reads.
package time

object TrueTimeManager {
    /** Starts the network time; here there is no time server to ask, so it does nothing. */
    fun initialize() {}
}
