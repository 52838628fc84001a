package dialogs

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painters of the app's drawables, under the name the weather rows call. */
object DatePickerDialogs {
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)
}
