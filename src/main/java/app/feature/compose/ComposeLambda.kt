package app.feature.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import holders.ComposeViewHolder

/**
 * The Compose content of a list row, picked by [kind] for the [target] holder that shows it. Kind
 * 15, a row of the events overview: the row, whose tap runs the holder's action.
 */
fun ComposeLambda(kind: Int, target: Any): @Composable () -> Unit = when (kind) {
    15 -> {
        val holder = target as ComposeViewHolder
        { Box(Modifier.fillMaxWidth().clickable { holder.onGetCloseInfoClicked() }) }
    }
    else -> throw IllegalStateException("Unknown compose content kind $kind")
}
