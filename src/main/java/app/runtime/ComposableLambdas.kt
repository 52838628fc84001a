package app.runtime

import app.dispatch.Composer
import app.dispatch.ComposerImpl

/** Composable lambdas remembered in a composition. */
object ComposableLambdas {
    /**
     * [block] as a lambda remembered under [key] in [composer] (rememberComposableLambda), so a
     * recomposition gets the same instance.
     */
    @JvmStatic
    fun composable(key: Int, block: (Composer, Int) -> Unit, composer: ComposerImpl): (Composer, Int) -> Unit =
        composablelambda.ComposableLambdas.rememberComposableLambda(key, block, composer)
}
