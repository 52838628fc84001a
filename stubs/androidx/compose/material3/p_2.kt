// Stand-in for Material 3's shrunk Icon under the name the code calls: a draws [painter] in
// [modifier] tinted with the packed color [tint], or with the local content color when the caller's
// default mask [default] leaves the tint to its default (bit 8), through the public Icon.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object p_2 {
    @JvmStatic
    fun a(painter: Painter, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) {
        val icon: @Composable () -> Unit = {
            Icon(painter, null, modifier, if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (icon as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
