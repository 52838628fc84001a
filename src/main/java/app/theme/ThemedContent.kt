package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Composes the body that [content] gives in the app's Material theme, dark when [dark]. */
@Composable
fun ThemedContent(dark: Boolean, content: () -> (Composer, Int) -> Unit) =
    ComposeTheme.ThemedContent(dark) { content()(currentComposer, 0) }
