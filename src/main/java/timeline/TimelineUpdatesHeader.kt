package timeline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The updates header of the home's list in the list's own composition: the section's title and
 * whether the race updates are on. A tap switches them and hands the new value to the holder's
 * [ToggleViewHolder.onCheckedChange]; the holder's checked value is only the starting state. (The
 * first-commit TimelineHeaderContainer composes on the stand-in composer, which no view hosts.)
 */
@Composable
internal fun TimelineUpdatesHeader(holder: ToggleViewHolder, headerType: UpdateHeaderType) {
    val context = LocalContext.current
    var checked by remember(holder) { mutableStateOf(holder.checked) }
    val color = Color(EventState.getPrimaryColor())
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                checked = !checked
                holder.onCheckedChange(checked)
            }
            .padding(16.dp)
    ) {
        BasicText(text = context.getString(headerType.titleRes), style = TextStyle(color = color))
        BasicText(
            text = context.getString(if (checked) R.string.timeline_updates_on else R.string.timeline_updates_off),
            style = TextStyle(color = color),
        )
    }
}
