package actions

/**
 * A two-argument callback picked by [kind]; [value] is what that kind captured.
 * - 2: a definition of the dependency container: it gives [value], whatever scope and parameters
 *   it is asked with.
 */
class ArgumentAction(val kind: Int, val value: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            2 -> value
            else -> throw IllegalArgumentException("Unknown argument action kind $kind")
        }
}
