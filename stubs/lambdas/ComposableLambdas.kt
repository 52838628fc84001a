@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the Compose runtime's shrunk rememberComposableLambda under the name the code calls.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    /** [block] as a composable lambda kept in [composer] under [key], updated to [block] on each call. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        composer.startReplaceGroup(key)
        var lambda = composer.rememberedValue()
        if (lambda === Composer.Empty) {
            lambda = composableLambdaInstance(key, true, block)
            composer.updateRememberedValue(lambda)
        }
        (lambda as ComposableLambdaImpl).update(block)
        composer.endReplaceGroup()
        return lambda
    }
}
