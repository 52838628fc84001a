/*
 * Restores a ZoomState from the value-then-flag pair saved by DefinitionDispatcher variant 1,
 * reusing the configuration captured at construction.
 */
package app.map.gesture

class ZoomStateFactory(
    val enabled: Boolean,
    val initialZoom: U9.r_2,
    val minZoom: U9.r_2,
    val maxZoom: U9.r_2
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val pair = p1 as Pair<*, *>
        val value = (pair.first as Number).toFloat()
        val overridden = pair.second as Boolean
        return ZoomState(
            enabled,
            initialZoom,
            minZoom,
            maxZoom,
            value,
            overridden
        )
    }
}
