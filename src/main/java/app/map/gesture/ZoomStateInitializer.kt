/*
 * Creates a fresh ZoomState at value 0, not overridden, with minimum U9.a_2.c.
 */
package app.map.gesture

class ZoomStateInitializer(val enabled: Boolean, val initialZoom: U9.r_2, val maxZoom: U9.r_2) : () -> Any? {
    override fun invoke(): Any? {
        return ZoomState(enabled, initialZoom, U9.a_2.c, maxZoom, 0.0f, false)
    }
}
