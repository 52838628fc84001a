package app.theme

import androidx.compose.material.W_2
import androidx.compose.material.h0_2
import androidx.compose.material.i0_2
import androidx.compose.material.i_2
import androidx.compose.material.k_2
import app.dispatch.CancellableJob
import app.dispatch.Composer
import app.dispatch.ProvidedValue
import app.runtime.ContentFunction

/**
 * The content of the app's theme: [content] composed with the theme's Material colours and
 * [typography] provided (MaterialTheme); [themeColors] and [shapes] are the theme's own.
 */
class ThemeContent(
    val themeColors: ThemeColors,
    val typography: h0_2,
    val shapes: W_2,
    val content: ContentFunction,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val colors = themeColors.colors
        val materialColors = i_2(colors.c(), colors.onSurface, colors.onPrimary, colors.e(), colors.isLight)
        CancellableJob.provideLocals(
            arrayOf(ProvidedValue(k_2.a, materialColors), ProvidedValue(i0_2.b, typography)),
            { inner, flags -> content.invoke(inner, flags) },
            composer,
            0,
        )
    }
}
