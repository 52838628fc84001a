// Stand-in for Material 3's shrunk Icon under the name the code calls: a draws [painter] in
// [modifier] tinted with the packed color [tint] (by default the local content color), through the
// public Icon.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object p_2 {
    @JvmStatic
    @Composable
    fun a(painter: Painter, modifier: Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
        Icon(painter, null, modifier, Color(tint.toULong()))
    }
}
