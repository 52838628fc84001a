// Stand-in for the shrunk internal of a Compose background-blur modifier (the effect that a blur
// source node drives) under the name the code calls.
package blur

import androidx.compose.ui.unit.LayoutDirection
import unit.ScreenDensity

/** A blur effect behind a content node: [update] takes the current areas, [draw] renders them. */
interface BlurEffect {
    /** Draws the content of [scope] and every blurred area over it. */
    fun draw(scope: androidx.compose.ui.node.F_2)

    /**
     * Takes the areas registered in [state], each styled by its own style merged over
     * [defaultStyle] and placed relative to [positionOffset] (a packed offset of the blur source
     * in the window). Returns whether anything that [draw] uses has changed.
     */
    fun update(
        state: BlurState,
        defaultStyle: BlurStyle,
        positionOffset: Long,
        density: ScreenDensity,
        layoutDirection: LayoutDirection
    ): Boolean
}
