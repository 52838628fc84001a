package app.theme

import app.dispatch.Composer
import app.runtime.ContentFunction

/** Recomposes the app's theme with the arguments of its last composition. */
class ThemeRecompose(
    private val darkTheme: Boolean,
    private val content: ContentFunction,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AppTheme.provideTheme(darkTheme, content, composer, A0.d_2.U(changed or 1))
    }
}
