// Stand-in for the shrunk Compose UI modifier materializer (Composer.materialize) under the name
// the code calls.
package ui

import app.dispatch.ComposerImpl

object ModifierMaterializer {
    /** An element that builds its modifier during composition. */
    fun interface Composed : Modifier.Element {
        fun build(composer: ComposerImpl): Modifier
    }

    /**
     * Replaces every [Composed] element of [modifier] by the modifier it builds with [composer],
     * itself materialized; a chain without one is returned as it is.
     */
    @JvmStatic
    fun materialize(composer: ComposerImpl, modifier: Modifier): Modifier {
        if (!modifier.foldIn(false) { found, element -> found || element is Composed }) return modifier
        return modifier.foldIn(ModifierCompanion.INSTANCE as Modifier) { chain, element ->
            chain then if (element is Composed) materialize(composer, element.build(composer)) else element
        }
    }
}
