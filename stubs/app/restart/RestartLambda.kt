// Stand-in for a shrunk restart lambda under the name the code calls: the block an ended restart
// group keeps to compose its composable again; its kind says which composable.
package app.restart

import app.dispatch.ChangedFlags
import app.dispatch.Composer
import app.util2.SportUiUtils

/**
 * Kind 4 composes the data attribution section again with [first] as its modifier and [second]
 * as its click callback, passing on the [changed] flags of the first composition with the force
 * bit set.
 */
class RestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                SportUiUtils.DataAttributionSection(
                    first as app.modifier.Modifier,
                    second as () -> Unit,
                    composer,
                    ChangedFlags.update(changed or 1),
                )
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
