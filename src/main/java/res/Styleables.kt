package res

import nu.veldezo.event_core.R

/**
 * The attribute sets the app's custom views read from their layout attributes.
 */
object Styleables {
    /** A switch row's attributes, by index: its switch colour (0), whether its icon shows (1), its title (2). */
    @JvmField
    val switchItem: IntArray = R.styleable.SwitchItem
}
