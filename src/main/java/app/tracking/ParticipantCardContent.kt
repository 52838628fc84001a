/*
 * Draws one participant card. Each run reads the participant, the stats held in formatterRef and
 * two Compose states, then derives labels, colours and a status line. It hands all of these, with
 * a remembered click action, to b. formatterRef is not observable, so a new stats value shows only
 * when something else, such as titleState or enabledState, causes recomposition. Reading those two
 * states here subscribes this composition to them.
 */
package app.tracking

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import event.state.EventState
import app.event.ui.AccentTint
import app.event.ui.ParticipantStats
import app.event.ui.SecondaryTintStyle
import app.event.ui.StatusDefaults
import app.lambdas.HolderLambdas
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.global.Feature

internal class ParticipantCardContent(
    private val participant: Participant,
    private val useTimeLabel: Boolean,
    private val formatterRef: Ref.ObjectRef<ParticipantStats>,
    private val context: Context,
    private val distanceKm: Double,
    private val category: app.event.ui.TintedStyle,
    private val holder: ParticipantViewHolder,
    private val startTime: Long,
    private val titleState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The low two bits equal to 2 mean no input changed. When the composer also allows
        // skipping, the whole group is skipped and nothing is read again.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val stats = formatterRef.element
        val name = participant.name
        val code = participant.code
        // When useTimeLabel is true, the progress text for distanceKm is used; otherwise the short
        // status text. Both calls pass null as the second argument.
        val label =
            if (this.useTimeLabel) {
                stats.getProgress(
                    context,
                    null,
                    distanceKm,
                )
            } else {
                stats.getShortStatusText(context, null)
            }
        val subtitle = participant.subtitle
        val avatarUrl = participant.profile?.avatarUrl
        val title = titleState.value
        val enabled = enabledState.value
        val progress = stats.getProgressFraction()
        val primaryColor = Color(EventState.getPrimaryColor())
        val rankingsEnabled = Feature.RANKINGS.isEnabled()
        val status = participant.status
        // Chosen from stats.participant.state, not from participant.state. Because this when is an
        // expression over an enum, a new ParticipantState value will not compile until it gets a
        // branch here.
        val statusText =
            when (stats.participant.state) {
                // States without a running or final time show an empty status line.
                ParticipantState.BEFORE, ParticipantState.PAUSED,
                ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED,
                ParticipantState.DID_NOT_START,
                -> ""

                ParticipantState.DURING, ParticipantState.RESUMED,
                -> {
                    // Running and resumed states format timeLabel into one string resource, while
                    // finished states use another.
                    context.getString(
                        2132018450,
                        stats.timeLabel,
                    )
                }

                ParticipantState.AFTER, ParticipantState.FINISHED,
                -> {
                    context.getString(
                        2132018451,
                        stats.timeLabel,
                    )
                }
            }
        val text = stats.formatDistanceText(context)
        val iconRes = category.iconRes
        // The category is compared with AccentTint by equality. Every other category takes the
        // primary colour.
        val tintColor =
            if (category == AccentTint) {
                Color(EventState.getSecondaryColor())
            } else {
                Color(EventState.getPrimaryColor())
            }
        val raceState = participant.state.raceState
        // True only when the status equals StatusDefaults.DEFAULT.
        val isDefaultStatus = participant.status == StatusDefaults.DEFAULT

        // Remembered click action, recreated when the holder or the participant changes.
        p1.startReplaceGroup(-1633490746)
        // The non-short-circuit or makes both changedInstance checks run. Each check stores its
        // instance for the next comparison.
        val invalid = p1.changedInstance(holder) or p1.changedInstance(participant)
        var onClick = p1.rememberedValue()
        // Composer.Empty marks the first composition, when nothing has been remembered yet.
        if (invalid || onClick === Composer.Empty) {
            onClick = HolderLambdas(holder, 5, participant)
            p1.updateRememberedValue(onClick)
        }
        p1.endReplaceGroup()

        @Suppress("UNCHECKED_CAST")
        com.bumptech.glide.b(
            onClick as () -> Unit,
            code,
            name,
            label,
            subtitle,
            avatarUrl,
            title,
            enabled,
            progress,
            primaryColor,
            rankingsEnabled,
            status,
            statusText,
            text,
            iconRes,
            tintColor,
            startTime,
            raceState,
            participant,
            isDefaultStatus,
            p1,
            0,
        )
    }
}
