/*
 * Draws one full-width Compose text row whose tap calls onGetCloseInfoClicked on the given view
 * holder.
 */
package holders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.holders.ComposeViewHolder
import nu.veldezo.event_core.R

/** The row that leads to the event's chat channel; a tap runs the holder's action, which opens it. */
@Composable
internal fun ExtraUpdateContent(holder: ComposeViewHolder) {
    val context = LocalContext.current
    // Clickable comes before padding in the modifier chain, so the whole padded row, not only the
    // text, takes the tap.
    BasicText(
        text = context.getString(R.string.timeline_open_channel),
        style = TextStyle(color = Color(0xFF1E3A5F)),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { holder.onGetCloseInfoClicked() }
            .padding(16.dp),
    )
}
