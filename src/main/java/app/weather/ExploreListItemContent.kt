/*
 * Draws one tappable row of the forecast's sport list: the sport's icon, a gap and its localized
 * name, centred vertically, and a tap hands the sport to the caller.
 */
package app.weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** One row of the forecast's sport list: the sport's icon and name; a tap selects the sport. */
@Composable
fun ExploreListItemContent(sport: WeatherForecastSport, onSportSelected: (WeatherForecastSport) -> Unit) {
    // clickable comes before padding, so the whole row, including its 16dp inset, takes taps.
    Row(
        Modifier.fillMaxWidth().clickable { onSportSelected(sport) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description; the text beside it names the sport.
        Icon(painter = painterResource(sport.resId), contentDescription = null)
        Spacer(Modifier.padding(8.dp))
        Text(stringResource(sport.stringRes))
    }
}
