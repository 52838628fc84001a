package composeutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * Content composed in its own group under [key], so a list row that hosts it keeps its state apart
 * from other rows' content. [tracked] tells whether the content reads state (it is recomposed
 * either way here).
 */
@Suppress("UNUSED_PARAMETER")
fun KeyedComposableLambda(key: Int, content: @Composable () -> Unit, tracked: Boolean): @Composable () -> Unit =
    { key(key) { content() } }
