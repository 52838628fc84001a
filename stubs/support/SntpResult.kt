// Stand-in for the network-time library's SNTP result under the name the code calls: the server
// time and the device uptime at which it was read, both in milliseconds.
package support

import java.util.concurrent.atomic.AtomicLong

class SntpResult(val sntpTime: AtomicLong, val deviceUptime: AtomicLong)
