package participantdetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState

/**
 * The race phase the participant detail sheet shows, with the label of its distance: the race's
 * length before the start, the distance covered during the race, the distance completed after it.
 */
enum class ParticipantDetailTab(@StringRes val kilometersResourceId: Int) {
    BEFORE(R.string.participant_detail_distance_before),
    DURING(R.string.participant_detail_distance_during),
    AFTER(R.string.participant_detail_distance_after);

    companion object {
        /** The phase of a participant in [state]. */
        fun of(state: ParticipantState): ParticipantDetailTab = when (state) {
            ParticipantState.BEFORE, ParticipantState.DID_NOT_START -> BEFORE
            ParticipantState.DURING, ParticipantState.PAUSED, ParticipantState.RESUMED -> DURING
            ParticipantState.AFTER, ParticipantState.FINISHED, ParticipantState.DID_NOT_FINISH,
            ParticipantState.DISQUALIFIED -> AFTER
        }
    }
}

/**
 * What the sheet's header and position bar show for the loaded participant: the action bar (the
 * position and distance) once the race has started, the phase whose distance label shows, the
 * name, nationality, start number and position, and the progress ring of the distance covered (in
 * metres of the race's length). [onPositionClicked] runs when the position is tapped.
 */
data class SelectedTabData(
    val isActionBarVisible: Boolean,
    val selectedTab: ParticipantDetailTab?,
    val participantName: String,
    val nationalityCode: String?,
    val bibNumber: String?,
    val position: String?,
    val infoRoundProgressMax: Int,
    val infoRoundProgress: Float,
    val onPositionClicked: (Context) -> Unit,
)

/** The participant's race status, with the icon the sheet's info button shows and its explanation. */
class ParticipantStatus(val state: ParticipantState) {

    @DrawableRes
    fun getInfoImage(): Int = when (state) {
        ParticipantState.BEFORE, ParticipantState.DID_NOT_START -> R.drawable.participant_status_waiting
        ParticipantState.DURING, ParticipantState.RESUMED -> R.drawable.participant_status_racing
        ParticipantState.PAUSED -> R.drawable.participant_status_paused
        ParticipantState.AFTER, ParticipantState.FINISHED -> R.drawable.participant_status_finished
        ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> R.drawable.participant_status_out
    }

    /** The status's name and its explanation. */
    private fun texts(): Pair<Int, Int> = when (state) {
        ParticipantState.BEFORE -> R.string.participant_status_before to R.string.participant_status_before_desc
        ParticipantState.DID_NOT_START -> R.string.participant_status_dns to R.string.participant_status_dns_desc
        ParticipantState.DURING, ParticipantState.RESUMED ->
            R.string.participant_status_during to R.string.participant_status_during_desc
        ParticipantState.PAUSED -> R.string.participant_status_paused to R.string.participant_status_paused_desc
        ParticipantState.AFTER, ParticipantState.FINISHED ->
            R.string.participant_status_finished to R.string.participant_status_finished_desc
        ParticipantState.DID_NOT_FINISH -> R.string.participant_status_dnf to R.string.participant_status_dnf_desc
        ParticipantState.DISQUALIFIED -> R.string.participant_status_dsq to R.string.participant_status_dsq_desc
    }

    /** The status's name, as the info dialog titles it. */
    @StringRes
    fun getTitle(): Int = texts().first

    /** A dialog that explains the status; the caller shows it. */
    fun getInfoDialog(context: Context): AlertDialog {
        val (title, message) = texts()
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}

/** A request to share [participant]; [onShareData] opens the share sheet. */
class ParticipantShare(val participant: Participant) {
    val onShareData = ShareData(participant)
}

/** The text of a shared participant: the name, the start number when there is one, and the race. */
class ShareData(private val participant: Participant) {

    fun launch(context: Context) {
        val name = "${participant.firstName} ${participant.lastName}"
        val text = listOfNotNull(
            name,
            participant.startNumber?.let { context.getString(R.string.participant_detail_share_bib, it) },
            participant.race?.name,
        ).joinToString(" · ")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, name)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
