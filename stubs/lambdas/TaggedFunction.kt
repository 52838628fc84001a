// Stand-in for a shrunk lambda class whose kind selects what it computes, under the name the code
// calls.
package lambdas

/**
 * Kind 23 computes, for an enum class's entry table in [target] (a holder whose first value maps
 * entry names to entries), the set of entry names.
 */
class TaggedFunction(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            23 -> {
                val entries = (target as app.core.TaggedHolder).first as Map<*, *>
                return LinkedHashSet(entries.keys)
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
