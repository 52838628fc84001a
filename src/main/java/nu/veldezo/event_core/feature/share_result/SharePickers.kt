package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

/** The hashtags the shared result can carry; the chosen one is marked, tapping it again clears it. */
@Composable
fun HashtagSelector(currentHashtag: String?, selectHashtag: (String?) -> Unit) {
    Row {
        for (tag in RaceViewModel.HASHTAGS) {
            val chosen = tag == currentHashtag
            BasicText(
                text = if (chosen) "✓ #$tag" else "#$tag",
                modifier = Modifier.padding(8.dp).clickable { selectHashtag(if (chosen) null else tag) },
            )
        }
    }
}

/** The event overlays for the result image; picking one selects it, picking the chosen one clears it. */
@Composable
fun EventShareResultOverlayPicker(overlays: List<ShareOverlay>, select: (Bundle) -> Unit, clear: () -> Unit) {
    Row {
        for (overlay in overlays) {
            BasicText(
                text = if (overlay.selected) "✓ ${overlay.name}" else overlay.name,
                modifier = Modifier.padding(8.dp).clickable {
                    if (overlay.selected) clear() else select(bundleOf("overlay" to overlay.name))
                },
            )
        }
    }
}
