package app.runtime

import app.dispatch.Composer

/** Composable content: composed with [invoke] into [composer], [changed] carrying its change flags. */
fun interface ContentFunction {
    fun invoke(composer: Composer, changed: Int)
}
