// Stand-in for kotlin.time's Duration.toComponents applied to a java.time.Duration (merged under this name):
// hands days, hours, minutes, seconds and nanoseconds to [action].
package app.dispatch

import app.function.QuintFunction
import java.time.Duration

object DateTimeUtils {
    @JvmStatic
    fun <R> toComponents(duration: Duration, action: QuintFunction<Long, Int?, Int, Int, Number, R>): R =
        action(duration.toDays(), duration.toHoursPart(), duration.toMinutesPart(), duration.toSecondsPart(), duration.toNanosPart())
}
