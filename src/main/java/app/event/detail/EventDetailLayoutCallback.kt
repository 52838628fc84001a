package app.event.detail

import androidx.constraintlayout.helper.widget.Flow

/**
 * Layout callback; [kind] selects the behaviour.
 */
class EventDetailLayoutCallback(private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * The parameters are untyped. Only the first is used, and it must be a Flow or the cast
     * throws.
     */
    override fun invoke(flow: Any?, horizontalCount: Any?, verticalCount: Any?) {
        when (kind) {
            0 -> {
                (flow as Flow).requestLayout()
            }
            1 -> {
                // Filter changes of the ranking filter need no handling here
            }
            else -> {
                (flow as Flow).requestLayout()
            }
        }
    }
}
