/*
 * Renders a scrolling forecast column from two view models: the [WeatherSharedViewModel] passed in
 * holds the selected measure, while the forecast comes from the view model of the owner that the
 * hosting view tree provides. Both are read as Compose state, so each new value recomposes the
 * column. Tapping an alert hands its fields to the navigation controller of the fragment that
 * hosts the view.
 */
package nu.veldezo.event_core.feature.weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.weather.WeatherForecastViewModel
import app.weather.WeatherInfoRow
import datetime.DateTimeUtils
import nu.veldezo.event_core.R
import weather.WeatherSharedViewModel

/**
 * The forecast sheet's content: the forecast that the sheet's [WeatherForecastViewModel] loads
 * (summary, condition rows (the first-commit `WeatherInfoRow`: icon, title, value), the chart's hourly points, the days and the alerts; a tapped alert
 * opens its detail sheet), then one row per forecast measure, with its title. The selected
 * measure is shown in bold; clicking a row selects its measure in [viewModel].
 */
@Composable
fun WeatherForecastContent(modifier: Modifier, viewModel: WeatherSharedViewModel) {
    // Collected as state, so a call to selectOption recomposes the option rows and moves the bold
    // weight to the new measure.
    val selected by viewModel.selectedOption.collectAsState()
    val view = LocalView.current
    // Keyed on the host view, so the lookup runs once per view rather than on every recomposition;
    // requireNotNull throws if the view tree has no ViewModelStoreOwner.
    val forecastViewModel = remember(view) {
        ViewModelProvider(requireNotNull(view.findViewTreeViewModelStoreOwner()))[WeatherForecastViewModel::class.java]
    }
    val forecast by forecastViewModel.forecastChart.collectAsState()
    // Scroll comes before padding, so the 16 dp inset scrolls with the content instead of staying
    // fixed at the edges.
    Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        BasicText(forecast.summary, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
        // Shown only when non-null, and next to whatever forecast data is present rather than in
        // place of it.
        forecast.errorMessage?.let { BasicText(it) }
        forecast.conditions.forEach { info -> WeatherInfoRow(info.resId, stringResource(info.title), info.subtitle)() }
        // The x value is read as an hour and truncated toward zero, so x = 14.7 and y = 12 print
        // as "14:00  12".
        forecast.chartPoints.forEach { point ->
            BasicText("${point.x.toInt()}:00  ${point.y}")
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            forecast.days.forEach { day ->
                BasicText(DateTimeUtils.format("EEE dd", day), modifier = Modifier.padding(end = 8.dp))
            }
        }
        forecast.alerts.forEach { alert ->
            BasicText(
                alert.description,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                    // findFragment throws if the view has no hosting fragment; the bundle's title
                    // carries the alert's description, its description carries the source, and
                    // detailsUrl carries the link.
                    NavHostFragment.findNavController(FragmentManager.findFragment(view)).navigate(
                        R.id.action_weather_forecast_to_weather_alert,
                        bundleOf("title" to alert.description, "description" to alert.source, "detailsUrl" to alert.detailsUrl),
                    )
                },
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
        }
        // One row per option, in declaration order; clickable comes before padding, so the 8 dp
        // margins are part of the tap target.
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
