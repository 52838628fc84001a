package nu.veldezo.event_core.feature.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import explore.ExploreViewModel
import nu.veldezo.event_core.R

/** What the explore screen's forecast card does when tapped: [onOpen] opens the forecast. */
class ForecastProvider(val onOpen: () -> Unit)

/** The explore screen's start: the events still to come, by name; a tap selects the event. */
@Composable
fun StartupEvents(viewModel: ExploreViewModel) {
    val events by remember(viewModel) { viewModel.startupEvents.asFlow() }.collectAsState(emptyList())
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        BasicText(
            stringResource(R.string.explore_upcoming_events),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        events.forEach { event ->
            BasicText(
                event.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onEventSelected(event) }
                    .padding(vertical = 8.dp),
                style = TextStyle(fontSize = 16.sp),
            )
        }
    }
}

/** The explore screen's forecast card; a tap opens the forecast through [provider]. */
@Composable
fun ForecastView(provider: ForecastProvider) {
    BasicText(
        stringResource(R.string.explore_weather_forecast),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { provider.onOpen() }
            .padding(16.dp),
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    )
}
