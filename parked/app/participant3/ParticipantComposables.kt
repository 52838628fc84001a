/*
 * Renders one participant row in Compose, plus a preview that shows the row for a fixed sample
 * participant inside a rounded card. ParticipantPreview passes sampleParticipant with index 0 to
 * ParticipantItem. ParticipantItem lays out a label, a circular avatar ring, a name column and a
 * time in a single Row. Only the name, the initials and the avatar are read from the participant;
 * the label, the subtitle and the time are fixed strings.
 */
package app.participant3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cards.RoundedCard
import colors.AppColors
import images.RemoteImage
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.shared.data.model.Gender
import theme.appTypography
import java.time.ZonedDateTime

/**
 * Built positionally when the file is initialized, so ZonedDateTime.now() is read once at that
 * point and not each time the preview draws.
 */
val sampleParticipant: Participant = Participant(
    2250L,
    "Jamie",
    "Doe",
    null,
    null,
    ZonedDateTime.now(),
    null,
    null,
    3053L,
    28.29,
    null,
    Gender.MALE,
    ParticipantState.PAUSED,
    Positions(null, null),
    30.31,
    false,
    false,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
)

@Composable
fun ParticipantPreview(modifier: Modifier = Modifier) {
    RoundedCard(modifier, RoundedCornerShape(12.dp), AppColors.background, null) {
        ParticipantItem(participant = sampleParticipant, index = 0)
    }
}

/**
 * isCompare only changes the row background, and index only sets the ring colour.
 */
@Composable
fun ParticipantItem(
    participant: Participant,
    index: Int,
    isCompare: Boolean = false,
) {
    // Compare rows use Color.d at 10% alpha instead of the plain app background.
    val backgroundColor = if (isCompare) Color.d.copy(alpha = 0.1f) else AppColors.background

    Row(
        modifier = Modifier
            .background(color = backgroundColor)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.k,
    ) {
        // Fixed text, the same for every participant.
        Text(
            text = "#713",
            color = AppColors.secondaryText,
            style = appTypography().label,
        )
        Spacer(Modifier.padding(4.dp))
        // Color(index) reads the index as a packed ARGB int, so index 0 gives alpha 0 and no
        // visible ring. The 6 dp padding keeps the content inside the 4 dp border.
        Box(
            modifier = Modifier
                .size(54.dp)
                .clip(CircleShape)
                .border(BorderStroke(4.dp, Color(index)), CircleShape)
                .padding(6.dp),
        ) {
            // This tinted disc sits beneath the avatar or the initials. Although it is sized 54
            // dp, the parent's 6 dp padding on each side caps it at 42 dp.
            Box(
                Modifier
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(color = Color.d.copy(alpha = 0.12f))
                    .padding(8.dp),
            )
            // Initials are shown only when the participant has no avatar
            participant.profile?.avatar?.let {
                // RemoteImage returns Unit, so the elvis branch runs only when profile or avatar
                // is null, never because the image failed to load.
                RemoteImage(it, null)
            } ?: Text(
                text = participant.initials(),
                modifier = Modifier.align(Alignment.e),
                color = MaterialTheme.colors.d(),
                style = appTypography().body.copy(fontWeight = FontWeight.h),
            )
        }
        Spacer(Modifier.padding(8.dp))
        // Weight 1 takes all the leftover width, which pushes the time to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = participant.fullName(),
                color = MaterialTheme.colors.d(),
                style = appTypography().body.copy(fontWeight = FontWeight.i),
            )
            // Fixed like the label, not derived from the participant.
            Text(
                text = "30/40 male",
                color = AppColors.secondaryText,
                style = appTypography().caption,
            )
        }
        Spacer(Modifier.padding(4.dp))
        Text(
            text = "03:45:43",
            color = MaterialTheme.colors.d(),
            style = appTypography().body.copy(fontWeight = FontWeight.i, fontStyle = FontStyle.Italic),
        )
    }
}
