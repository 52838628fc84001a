// Stand-in for the shrunk Compose runtime composable-lambda factory (rememberComposableLambda)
// under the name the code calls.
package I0

import app.dispatch.Composer
import app.dispatch.ComposerImpl
import composablelambda.ComposableLambdas

object c_2 {
    /**
     * The composable lambda remembered at this point of the composition under [key], now running
     * [block]; the same instance comes back on every recomposition.
     */
    @JvmStatic
    fun c(key: Int, block: (Composer, Int) -> Unit, composer: Composer): b_2 =
        ComposableLambdas.rememberComposableLambda(key, block, composer as ComposerImpl) as b_2
}
