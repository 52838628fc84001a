// Stand-in for the shrunk time measurement of Koin (measureDuration) under the name the code calls.
package timing

object Timing {
    /** Runs [task] and returns how long it took, in milliseconds. */
    @JvmStatic
    fun measureMillis(task: Runnable): Double {
        val start = System.nanoTime()
        task.run()
        return (System.nanoTime() - start) / 1_000_000.0
    }
}
