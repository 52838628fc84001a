// Stand-in for the shrunk Joda-Time DateTimeUtils under the name the code calls: its cache of the
// time zone names it knows.
package Ph

import java.util.concurrent.atomic.AtomicReference
import org.joda.time.DateTimeZone

object c_2 {
    /** The zone of each known zone name; empty until the names are first looked up and stored. */
    @JvmField
    val a: AtomicReference<Map<String, DateTimeZone>> = AtomicReference()
}
