// Stand-in for Compose runtime's ComposableLambdaImpl under the shrunk name the code calls
// (lambdas.ComposableLambdaHolder): a composable lambda kept in a static field, composed in its own
// restartable group keyed [key], which recomposes through this holder.
package lambdas

import androidx.compose.runtime.Composer

class ComposableLambdaHolder(private val key: Int, private val block: Any?, private val tracked: Boolean) :
    Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, changed: Int): Any? {
        val group = composer.startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as Function2<Composer, Int, Any?>).invoke(group, changed)
        group.endRestartGroup()?.updateScope { next, _ -> invoke(next, changed or 1) }
        return result
    }
}
