/*
 * Wraps a QuintFunction so that each call ignores its first four arguments and splits the stored
 * duration into components through DateTimeUtils.toComponents and next.
 */
package app.lifecycle

import app.dispatch.DateTimeUtils
import app.function.QuintFunction
import java.time.Duration

internal class TimerTickFlow(private val duration: Duration, private val next: QuintFunction<Long, Int?, Int, Int, Number, Any?>, private val roundUp: Boolean) : QuintFunction<Long, Int?, Int, Int, Number, Any?> {
	override fun invoke(p1: Long, p2: Int?, p3: Int, p4: Int, p5: Number): Any? {
		var duration = this.duration
		// A leftover fraction of a second counts as a whole second
		if (roundUp && (p5 as Int) > 0) {
			// For example, 4.2 s becomes 5 s.
			duration = duration.plusSeconds(1).withNanos(0)
		}
		return DateTimeUtils.toComponents(duration, next)
	}
}
