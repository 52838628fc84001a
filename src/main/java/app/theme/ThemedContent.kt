package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Composes the body that [content] gives in the app's Material theme, dark when [dark]. */
@Composable
fun ThemedContent(dark: Boolean, content: () -> (Composer, Int) -> Unit) {
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        content()(currentComposer, 0)
    }
}
