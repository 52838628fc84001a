// Stand-in for Compose foundation's background as the shrunk code calls it, with the colour's
// packed value (a Color is a long once compiled).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun Modifier.background(color: Long, shape: Shape): Modifier = background(Color(color.toULong()), shape)
