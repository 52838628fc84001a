/*
 * Draws a 40dp status strip for a participant. One tint is chosen first and reused for the strip
 * background, the indicator and the status text. The row then shows either an indicator wrapped by
 * b_2.b with a status or start-time message, or the elapsed and remaining times, faded according
 * to secondsRemaining.
 */
package app.tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.ui.ChartPrimaryStyle
import app.event.ui.ChartSecondaryStyle
import app.event.ui.ChartTertiaryStyle
import metadata.version.ChartLineStyle
import app.time.format
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

@Composable
internal fun ParticipantStatusItem(
    show: Boolean,
    raceState: RaceState,
    participant: Participant,
    participantState: ChartLineStyle,
    secondsRemaining: Long,
    showHintText: Boolean,
    hintText: String,
    showElapsedTime: Boolean,
    elapsedTime: String,
    remainingTime: String
) {
    // A coloured tint needs show, a DURING race and a status that is not ChartPrimaryStyle;
    // anything else uses the faint onSurface fallback.
    val participantTint =
        if (show && raceState == RaceState.DURING && participant.status() !is ChartPrimaryStyle) {
            colorResource(
                if (participantState is ChartSecondaryStyle) {
                    // Only ChartSecondaryStyle looks at secondsRemaining: 30 picks the first
                    // resource, 90 picks the second, and 15 or less keeps the style's own
                    // colorRes.
                    if (secondsRemaining > 15) {
                        if (secondsRemaining < 60) {
                            2131099879
                        } else {
                            2131099877
                        }
                    } else {
                        participantState.colorRes
                    }
                } else
                    participantState.colorRes
            )
        } else {
            MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        }

    // The background applies a further 0.3 alpha, so the 0.12 fallback ends near 0.036, while the
    // text keeps the full tint.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(participantTint.copy(alpha = 0.3f), RectangleShape)
            .padding(start = 28.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the tint, this check ignores raceState, so outside DURING the indicator and
        // message still appear, drawn in the fallback tint.
        if (show && participant.status() !is ChartPrimaryStyle) {
            b_2.b(animate = !showHintText) {
                StatusIndicator(participantTint, participantState)
            }

            // ChartTertiaryStyle puts the formatted startTime into a string resource, and a null
            // result from format becomes an empty string; every other style shows hintText as
            // given.
            val text = when {
                participantState is ChartTertiaryStyle -> {
                    stringResource(
                        2132017575,
                        format(participant.startTime) ?: ""
                    )
                }
                else -> {
                    hintText
                }
            }

            Text(
                text = text,
                color = participantTint,
                style = MaterialTheme.typography.subtitle1,
            )
        } else {
            // Fade the texts once the value reaches an hour
            Text(
                text = if (showElapsedTime) elapsedTime else "",
                modifier = Modifier.alpha(if (secondsRemaining >= 60L) 0.5f else 1.0f),
                style = MaterialTheme.typography.h5,
            )
            // Both time texts share one threshold and drop to half opacity at 60 or more; the
            // elapsed text is blank while showElapsedTime is false.
            Text(
                text = remainingTime,
                modifier = Modifier.alpha(if (secondsRemaining >= 60L) 0.5f else 1.0f),
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}
