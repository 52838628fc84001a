// Stand-in for the shrunk Compose runtime composable lambdas (rememberComposableLambda) under the
// name the code calls.
package composablelambda

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import runtime.ComposerCompanion

object ComposableLambdas {
    /**
     * A composable lambda: each call composes [block] in its own restartable group keyed [key],
     * which recomposes through this lambda.
     */
    class Lambda(private val key: Int, block: (Composer, Int) -> Unit) : (Composer, Int) -> Unit, app.runtime.ContentFunction {
        var block: (Composer, Int) -> Unit = block
            internal set

        override fun invoke(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(key)
            // A slot of the group tells whether the block is another instance than at the last
            // call (4) or the same (2).
            val dirty = changed or (if (composerImpl.changedInstance(block)) 4 else 2)
            block(composerImpl, dirty)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer, _ -> invoke(nextComposer, changed or 1) }
            }
        }
    }

    /**
     * The lambda remembered at this point of the composition, its block replaced by [block]; the
     * same instance is returned every time, so callers see an unchanged argument.
     */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: (Composer, Int) -> Unit, composer: ComposerImpl): Lambda {
        composer.startReplaceGroup(key)
        var remembered = composer.rememberedValue()
        if (remembered === ComposerCompanion.EMPTY) {
            remembered = Lambda(key, block)
            composer.updateRememberedValue(remembered)
        } else {
            (remembered as Lambda).block = block
        }
        composer.end(false)
        return remembered as Lambda
    }
}
