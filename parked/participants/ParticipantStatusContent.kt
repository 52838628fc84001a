/*
 * Draws one participant's status row as a composable called like a function. It first picks an
 * accent colour, then lays out either an indicator with coloured time or status text, or just the
 * plain text. Both choices depend on the show flag and on a status not being ChartPrimaryStyle,
 * and the indicator branch also needs raceState DURING. All inputs are constructor values, so new
 * data needs a new instance.
 */
package participants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.util.concurrent.b_2
import common.UiUtils
import datetime.DateTimeUtils
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import app.event.ui.ChartPrimaryStyle
import app.event.ui.ChartSecondaryStyle
import app.event.ui.ChartTertiaryStyle
import metadata.version.ChartLineStyle

/**
 * The status line of a participant: while racing an indicator with the status text,
 * otherwise only the plain text.
 */
internal class ParticipantStatusContent(
    private val participant: Participant,
    private val status: ChartLineStyle,
    private val minutes: Long,
    private val raceState: RaceState,
    private val showProgress: Boolean,
    private val fallbackText: String,
    private val text: String,
) {

    @Composable
    operator fun invoke(show: Boolean) {
        // The accent colour is derived only when show is true and participant.status() is not
        // ChartPrimaryStyle. The row branch below checks the status field instead, so the two
        // checks can disagree.
        val secondaryColor = if (show && participant.status() != ChartPrimaryStyle) {
            val baseColor = when (status) {
                ChartSecondaryStyle -> when {
                    // For ChartSecondaryStyle the minutes pick the colour. At 10 minutes it keeps
                    // status.colorRes, at 30 it takes the transparent behind colour, and at 90 the
                    // solid one. The bound is exclusive at 15 and inclusive at 60.
                    minutes > 15 -> if (minutes >= 60) R.color.secondary_behind else R.color.secondary_behind_transparent
                    else -> status.colorRes
                }

                else -> status.colorRes
            }
            UiUtils.color(baseColor)
        } else {
            // This faded theme colour still reaches the indicator and time text when show is true
            // and only participant.status() is ChartPrimaryStyle.
            MaterialTheme.colors.c().copy(alpha = 0.12f)
        }

        Row(
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (show && raceState == RaceState.DURING && status != ChartPrimaryStyle) {
                // The indicator wrapper gets the accent colour and is enabled only while
                // showProgress is false.
                b_2.b(color = secondaryColor, enabled = !showProgress) {
                    StatusIndicator(status, secondaryColor)
                }

                val formattedTime = if (status is ChartTertiaryStyle) {
                    // Tertiary status puts the participant's formatted dateTime into a string
                    // resource. A null dateTime passes an empty string instead of dropping the
                    // text.
                    stringResource(2132017575, participant.dateTime?.let { DateTimeUtils.format(it) } ?: "")
                } else fallbackText

                Text(
                    text = formattedTime,
                    color = secondaryColor,
                    style = MaterialTheme.typography.g,
                )
            } else Text(
                text = text,
                style = MaterialTheme.typography.g,
            )
        }
    }
}
