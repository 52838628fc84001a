// Stand-in for the shrunk Compose UI modifier materializer (Composer.materialize) under the name
// the code calls.
package N0

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import ui.ModifierMaterializer

object n_2 {
    /** [modifier] with every element that builds itself during composition built by [composer]. */
    @JvmStatic
    fun d(composer: Composer, modifier: m_2): m_2 = ModifierMaterializer.materialize(composer as ComposerImpl, modifier)
}
