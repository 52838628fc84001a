/*
 * Renders two pieces of a participant detail sheet in Compose. ParticipantStatusRow shows either a
 * coloured status indicator with a status caption or a plain line of passing stats. It builds its
 * strings through the fragment's context, so it must only compose while that fragment is attached.
 * ParticipantInfoCardContent draws a card with a tinted icon, a title and a description, and a
 * full-width button that calls onClick. The title and description fall back to string resources
 * when no override is given.
 */
package app.participant

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as Text3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common.ParticipantCardButtonContent
import app.event.ui.ChartPrimaryStyle
import app.event.ui.ChartSecondaryStyle
import app.event.ui.ChartTertiaryStyle
import app.time.formatTime
import app.tracking.ParticipantPassingInfo
import app.ui.components.AppButton
import app.ui.components.StatusIndicator
import app.ui.theme.LocalAppColors
import metadata.version.ChartLineStyle
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

@Composable
fun ParticipantStatusRow(
    showStatus: Boolean,
    status: ChartLineStyle,
    elapsed: Long,
    passingInfo: ParticipantPassingInfo,
    fragment: ParticipantDetailBottomSheetFragment,
) {
    // The row is fixed at 40dp tall and fills the width, so either branch below takes the same
    // space.
    Row(
        modifier = Modifier.fillMaxWidth().height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The indicator branch runs only when showStatus is set and the status is anything other
        // than ChartPrimaryStyle; every other case shows the plain stats text.
        if (showStatus && status != ChartPrimaryStyle) {
            var colorRes = status.colorRes
            // The secondary status changes colour as the elapsed value grows
            if (status == ChartSecondaryStyle) {
                // Both comparisons are strict: elapsed 15 or less keeps the style's own colour, 16
                // to 59 takes the first override and 60 or more takes the second.
                if (elapsed > 15L) {
                    colorRes = if (elapsed < 60L) 2131099879 else 2131099877
                }
            }
            val color = colorResource(colorRes)
            // The active flag reads the participant's own status, which need not be the status
            // parameter passed in.
            StatusIndicator(
                color = color,
                active = passingInfo.participant.status != ChartSecondaryStyle,
            ) {
                StatusIcon(color, status)
            }
            // Tertiary styles show a formatted string with the participant's timestamp; a null
            // timestamp is passed as an empty string rather than skipping the text.
            val string: String = if (status is ChartTertiaryStyle) {
                val timestamp = passingInfo.participant.timestamp
                // requireContext throws if the fragment is not attached to a context.
                fragment.requireContext().getString(2132017575, if (timestamp != null) formatTime(timestamp) else "")
            } else {
                passingInfo.stats.formatStatus(fragment.requireContext())
            }
            Text(
                text = string,
                color = color,
                style = MaterialTheme.typography.subtitle1,
            )
        } else {
            // Without an indicator, showDetail decides whether the detail value is included in the
            // stats text; both calls pass null as their second argument.
            val showDetail = passingInfo.showDetail
            val stats = passingInfo.stats
            val text: String = if (showDetail) {
                stats.formatWithDetail(fragment.requireContext(), null, passingInfo.detail)
            } else {
                stats.format(fragment.requireContext(), null)
            }
            Text(
                text = text,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}

@Composable
fun ColumnScope.ParticipantInfoCardContent(
    onClick: () -> Unit,
    accentColor: Color,
    titleOverride: String?,
    descriptionOverride: String?,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row {
            // The icon sits in a circle filled with the accent colour at 12% alpha and outlined in
            // the theme's primary colour.
            Box(
                modifier = Modifier
                    .background(accentColor.copy(alpha = 0.12f), CircleShape)
                    .border(1.dp, SolidColor(LocalAppColors.current.primary), CircleShape)
                    .padding(8.dp),
            ) {
                Icon(
                    painter = painterResource(2131231473),
                    contentDescription = null,
                    tint = LocalAppColors.current.primary,
                )
            }
            Spacer(modifier = Modifier.padding(8.dp))
            Column {
                // Only a null titleOverride falls back to the resource; an empty string is shown
                // as given.
                val title = titleOverride ?: stringResource(2132017938)
                Text3(
                    text = title,
                    style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(modifier = Modifier.padding(2.dp))
                // A supplied description is shown as plain text; only the fallback resource goes
                // through the bold-marker parsing.
                if (descriptionOverride != null) {
                    Text3(
                        text = descriptionOverride,
                        style = MaterialTheme.typography.body2,
                    )
                } else {
                    // Segments wrapped in ** are shown emphasised, the markers themselves are dropped
                    val boldPattern = Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
                    val template = stringResource(2132017935)
                    // The lookarounds stop three asterisks in a row from counting as a marker, and
                    // the lazy .*? makes each match end at the nearest closing pair.
                    val matches = boldPattern.findAll(template)
                    // The mapping lambda is remembered, so recompositions reuse the same function
                    // instance.
                    val toValue = remember { { match: MatchResult -> match.value } }
                    val boldParts = matches.map(toValue).toList()
                    val annotated = buildAnnotatedString {
                        var start = 0
                        // For the template "Tap **here** now", the loop appends "Tap " and then
                        // "here" in bold italic, and moves start to 12, just past the closing
                        // markers.
                        for (part in boldParts) {
                            val index = template.indexOf(part)
                            append(template.substring(start, index))
                            start = part.length + index
                            val content = part.removeSurrounding("**")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)) {
                                append(content)
                            }
                        }
                        // This appends what follows the last marked segment; with no matches start
                        // is still 0, so the whole template is appended unstyled.
                        append(template.substring(start, template.length))
                    }
                    Text3(
                        text = annotated,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.padding(8.dp))
        // The button spans the card width and forwards taps to onClick.
        AppButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            ParticipantCardButtonContent()
        }
    }
}
