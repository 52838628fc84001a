package comparators

import nu.veldezo.event_core.data.model.ReplayPassing

/** Orders replay passings by their time from the race start (the replay builder's kind 26). */
class PassingComparator(private val kind: Int) : Comparator<ReplayPassing> {
    override fun compare(a: ReplayPassing, b: ReplayPassing): Int = a.time.compareTo(b.time)
}
