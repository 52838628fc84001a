// Stand-in for the shrunk Compose runtime node updater (Updater.set) under the name the code
// calls, with the emission of one layout node (what Compose's Layout inlines).
package runtime

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import ui.Modifier
import ui.ModifierMaterializer

object NodeUpdater {
    /**
     * Sets [value] on the current node through [setter] when the node is new or the value differs
     * from the one set last time.
     */
    @JvmStatic
    fun <N, V> set(composer: ComposerImpl, value: V, setter: (N, V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /**
     * Emits a layout node measured by [measurePolicy] with [modifier], its composition locals and
     * compound key, then composes [content] into it.
     */
    @JvmStatic
    fun layout(composer: ComposerImpl, measurePolicy: Any, modifier: Modifier, content: ((Composer, Int) -> Unit)?) {
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.j_2.b)
        } else {
            composer.useNode()
        }
        set(composer, measurePolicy, androidx.compose.ui.node.j_2.g)
        set(composer, localMap, androidx.compose.ui.node.j_2.f)
        set(composer, keyHash, androidx.compose.ui.node.j_2.j)
        set(composer, materialized, androidx.compose.ui.node.j_2.d)
        content?.invoke(composer, 0)
        composer.end(true)
    }
}
