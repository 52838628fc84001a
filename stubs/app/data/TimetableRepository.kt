// Stand-in for Kotlin's hashSetOf (SetsKt), merged by the shrinker into a class of this name, under
// the name the code calls.
package app.data

object TimetableRepository {
    /** A hash set of [elements]. */
    @JvmStatic
    fun <T> toHashSet(elements: Array<T>): HashSet<T> = elements.toHashSet()
}
