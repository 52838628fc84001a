// Stand-in for the shrunk Compose ViewCompositionStrategy holder under the name the code calls:
// b is the strategy that disposes the composition when the view tree's lifecycle is destroyed.
package app.ui.lambdas

import androidx.compose.ui.platform.ViewCompositionStrategy

object j0_2 {
    @JvmField
    val b: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
