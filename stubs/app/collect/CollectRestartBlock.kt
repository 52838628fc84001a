// Stand-in for a shrunk restart lambda under the name the code calls: the block that composes the
// lifecycle-aware flow collection again with the arguments it resolved.
package app.collect

import androidx.lifecycle.Lifecycle
import app.dispatch.ChangedFlags
import app.dispatch.Composer
import app.util2.SportUiUtils

/**
 * Collects [flow] again with [keys], [lifecycle], [minActiveState] and [collector], passing on
 * the [changed] flags of the first composition with the force bit set.
 */
class CollectRestartBlock(
    private val flow: app.flow.DataFlow,
    private val keys: Array<Any?>,
    private val lifecycle: Lifecycle?,
    private val minActiveState: Lifecycle.State?,
    private val collector: Function3<Any?, Any?, Any?, Any?>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        with(SportUiUtils) {
            flow.collectFlowWhenStarted(keys, lifecycle, minActiveState, collector, composer, ChangedFlags.update(changed or 1))
        }
    }
}
