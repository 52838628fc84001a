package app.ui.lambdas

import runtime.LocalKey

/** The composition local that asks the app's theme for its built-in palette. */
object DarkThemeLocal {
    /**
     * Whether the theme uses its built-in palette instead of the colours of the theme attributes;
     * false where the host provides nothing.
     */
    @JvmField
    val local = LocalKey { false }
}
