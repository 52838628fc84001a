package lambdas

/**
 * A remembered click action; kind 5 runs the click handler of a participant card.
 */
class ClickCallback(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> callback()
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
