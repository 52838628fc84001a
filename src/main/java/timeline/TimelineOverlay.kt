package timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import event.state.EventState
import nu.veldezo.event_core.global.Feature
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * The notices over the event's home: that the event lies in the past, and that the content was
 * just refreshed. Each shows while its flag in the view model is set. Above them, the event's overlay bar.
 */
@Composable
fun TimelineOverlay(fragment: TimelineFragment) {
    val viewModel = fragment.timelineViewModel
    val pastEvent by viewModel.showPastEventNotice.collectAsState()
    val refreshed by viewModel.showRefreshed.collectAsState()
    val event by remember { EventState.eventFlow.asFlow() }.collectAsState(EventState.eventFlow.value)
    val saveSheet by viewModel.pendingRefreshState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        // The first-commit overlay bar (event, notifications, following, chat, settings) and save sheet.
        event?.let { TimelineScreenLambda(it, fragment, it.isLive, Feature.PROFILE.isEnabled(), true, saveSheet).invoke(currentComposer, 0) }
        if (pastEvent) {
            TimelineNotice(fragment.getString(R.string.timeline_past_event))
        }
        if (refreshed) {
            TimelineNotice(fragment.getString(R.string.timeline_refreshed))
        }
    }
}

/** One notice: [text] in white on dark blue. */
@Composable
private fun TimelineNotice(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1E3A5F))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        BasicText(text = text, style = TextStyle(color = Color.White))
    }
}
