/*
 * Renders the compared participant ids as a padded column of text lines, recomposed whenever the
 * view model's id list changes.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compare.TracxCompareViewModel

/**
 * The Tracx comparison: one line per compared participant, in the order [viewModel] holds them.
 */
@Composable
fun CompareToTracxScreen(viewModel: TracxCompareViewModel) {
    // Without an initial value, collectAsState starts from the StateFlow's current value, so the
    // first frame already shows the held ids.
    val participantIds by viewModel.participantIds.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Each id is prefixed with "#"; an empty list leaves the column empty.
        participantIds.forEach { id ->
            BasicText("#$id", modifier = Modifier.padding(vertical = 4.dp), style = TextStyle(fontSize = 16.sp))
        }
    }
}
