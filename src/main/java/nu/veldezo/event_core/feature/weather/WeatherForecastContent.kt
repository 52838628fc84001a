package nu.veldezo.event_core.feature.weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import weather.WeatherSharedViewModel

/**
 * The forecast sheet's content: one row per forecast measure, with its title. The
 * selected measure is shown in bold; clicking a row selects its measure in [viewModel].
 */
@Composable
fun WeatherForecastContent(modifier: Modifier, viewModel: WeatherSharedViewModel) {
    val selected by viewModel.selectedOption.collectAsState()
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        WeatherForecastOption.entries.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.selectOption(option) }
                    .padding(vertical = 8.dp),
            ) {
                BasicText(
                    stringResource(option.stringRes),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal,
                    ),
                )
            }
        }
    }
}
