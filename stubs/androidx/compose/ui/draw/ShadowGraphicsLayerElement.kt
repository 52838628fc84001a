// Stand-in for Compose UI's ShadowGraphicsLayerElement (the element of Modifier.shadow), which is
// not on the class path.
package androidx.compose.ui.draw

import ui.Modifier

/**
 * Draws the content on a layer raised by [elevation] dp, casting a shadow in the outline of
 * [shape] with the packed [ambientColor] and [spotColor].
 */
data class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: T0.X_2,
    val ambientColor: Long,
    val spotColor: Long,
) : Modifier.Element
