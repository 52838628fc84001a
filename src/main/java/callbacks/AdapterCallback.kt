package callbacks

import timeline.UpdateAdapter

/**
 * A list's button taps, picked by [kind]; [target] is the adapter that kind expects. Kind 20: the
 * button of the home list's empty updates row runs the adapter's retry action.
 */
class AdapterCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> (target as UpdateAdapter).onRetry?.invoke()
            else -> throw IllegalStateException("Unknown adapter callback kind $kind")
        }
    }
}
