/*
 * Builds a card as one modifier chain on the caller's modifier: clip to the shape, an optional
 * border, then the background, with the content drawn inside a Box.
 */
package app.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A card of [color] clipped to [shape], with an optional [border], holding [content]. */
@Composable
fun RoundedCard(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    border: BorderStroke?,
    content: @Composable () -> Unit,
) {
    var cardModifier = modifier.clip(shape)
    if (border != null) cardModifier = cardModifier.border(border, shape)
    // The border sits earlier in the chain than the background, so the stroke is drawn over the
    // filled shape.
    Box(modifier = cardModifier.background(color, shape)) {
        content()
    }
}
