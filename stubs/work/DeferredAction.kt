// Stand-in for the shrunk internal of Play services measurement (a queued piece of work for the
// measurement service client, such as sending an upload status) under the name the code calls.
package work

/**
 * Work queued on the object in [first], which carries it out with the values in [second] and
 * [third] when the action runs.
 *
 * @param kind which action this is; 9 sends the upload status in [third] for the app in [second]
 */
class DeferredAction(@JvmField val kind: Int) : Runnable {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    /** What an action is queued on; it reads the values it needs from the action. */
    interface Target {
        fun runDeferred(action: DeferredAction)
    }

    override fun run() {
        (first as Target).runDeferred(this)
    }
}
