package nu.veldezo.event_core.data.model

import timeline.calculateStats
import timeline.fullName
import com.squareup.moshi.Json
import java.time.ZonedDateTime

/**
 * A participant of one race, with the columns of the `participant` table: start and finish
 * times, the ranking [positions], and the profile, event, race and last passing it is linked to.
 */
data class Participant(
    val id: Long,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "chip_code") val chipCode: String? = null,
    @Json(name = "start_number") val startNumber: String? = null,
    val start: ZonedDateTime,
    @Json(name = "ranking_start") val rankingStart: ZonedDateTime? = null,
    @Json(name = "finish_time") val finishTime: ZonedDateTime? = null,
    @Json(name = "race_id") val raceId: Long,
    @Json(name = "race_distance") val raceDistance: Double,
    @Json(name = "current_position") val currentPosition: Int? = null,
    val gender: String? = null,
    val state: ParticipantState,
    val positions: Positions,
    val speed: Double,
    @Json(name = "is_following") val isFollowing: Boolean = false,
    @Json(name = "is_linked_participant") val isLinkedParticipant: Boolean = false,
    val profile: ParticipantProfile? = null,
    val event: ParticipantEvent? = null,
    val race: Race? = null,
    @Json(name = "last_passing") val lastPassing: LastPassing? = null,
    @Json(name = "paused_at") val pausedAt: ZonedDateTime? = null,
    val order: Int? = null,
    @Json(name = "gps_enabled") val gpsEnabled: Boolean? = null,
    @Json(name = "can_be_followed") val canBeFollowed: Boolean? = null,
    @Json(name = "tracx_plus") val tracxPlus: Boolean? = null,
    /** The official result, once the participant has one. */
    val result: String? = null,
    /** The user's follow request for this participant as the server reports it; null when it sends none. */
    @Json(name = "follow_status") val followState: FollowState? = null,
    /** ISO code of the participant's nationality, when the server sends it. */
    val nationality: String? = null,
    /** Whether the participant's details are hidden from others (the sheet then hides them). */
    @Json(name = "is_hidden") val isHidden: Boolean = false,
    /** dispatch: whether the participant takes part with TracX Plus; null when the server sends none. */
    @Json(name = "is_tracx_plus") val isTracxPlus: Boolean? = null,
    /** dispatch: whether others may follow the participant; null when the server sends none. */
    @Json(name = "is_followable") val isFollowable: Boolean? = null,
) {
    /** gps: the participant's state, read for its race state (PassingDetector). */
    val raceStatus: ParticipantState get() = state

    /** gps: the participant's start time. */
    val startTime: ZonedDateTime get() = start

    /** The id of the user whose public profile this participant is linked to; null without a profile. */
    val userId: Long?
        get() = profile?.id

    /**
     * Where the user stands in following this participant: the server's answer when it sent one,
     * else following or not as [isFollowing] says.
     */
    val followStatus: FollowState
        get() = followState ?: if (isFollowing) FollowState.FOLLOW else FollowState.NONE

    /** Where the participant is in the race. */
    val timing: ParticipantState
        get() = state

    /** The style of the participant's status (as [status]): tertiary before the start, secondary during the race. */
    fun chartStyle(): metadata.version.ChartLineStyle = status()

    // race: what the race list's participant row (app.race.ParticipantViewHolder) reads
    /** The start the timetable gives: the server sends one start, [start]. */
    val scheduledStartTime: ZonedDateTime get() = start

    /** What the row shows before the start: the start number. */
    val startLabel: String? get() = startNumber

    /** First and last name. */
    fun fullName(): String = "$firstName $lastName"

    /** The speed as the row shows it, in km/h ([speed] is in metres per second). */
    fun speedText(): String = String.format(java.util.Locale.ROOT, "%.1f km/h", speed * 3.6)

    /** First and last name (the race list's rows). */
    val displayName: String get() = displayName()

    /** Whether the participant gave up the race (did not finish). */
    val isRetired: Boolean get() = state == ParticipantState.DID_NOT_FINISH

    /** The row's status: the result once there is one, else the time since the start. */
    fun statusText(): String = result ?: elapsedTime()

    /** The progress of a race started at [from], as worked out from the last passing ([stats]). */
    fun raceProgress(from: ZonedDateTime): app.race.RaceProgress = app.race.RaceProgress(stats())

    /** First and last name, as the lists show it. */
    fun displayName(): String = fullName()

    /**
     * livemap: the time since the start ("1:05:09"), up to the finish once finished; the map's
     * timer shows it.
     */
    fun elapsedTime(): String {
        val seconds = java.time.Duration.between(start, finishTime ?: java.time.ZonedDateTime.now()).seconds.coerceAtLeast(0)
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * poi: the style of the participant's status on the map's card: not started yet (the card
     * shows the start time), in the race (the time to the next loop), or none (done).
     */
    fun status(): metadata.version.ChartLineStyle = when {
        state == ParticipantState.BEFORE -> app.event.ui.ChartTertiaryStyle.TERTIARY
        state.raceState == RaceState.DURING -> app.event.ui.ChartSecondaryStyle.SECONDARY
        else -> app.event.ui.ChartPrimaryStyle.PRIMARY
    }

    // tracking: the members the live map's participant card (app.tracking.ParticipantHeader) reads.
    /** First and last name. */
    val name: String get() = displayName()

    /** The start number the card shows. */
    val code: String? get() = startNumber

    /** The line under the name: gender and start number. */
    val subtitle: String get() = subtitle(this)

    /** The status style, as [status]. */
    val status: metadata.version.ChartLineStyle get() = status()

    /** Whether this is the user's own (linked) participant. */
    val isPrimary: Boolean get() = isLinkedParticipant

    /** Whether the participant is under way in the race. */
    fun isActive(): Boolean = state.raceState == RaceState.DURING

    /** The progress worked out from the last passing: distance covered and the time still to go. */
    fun distanceKm(): app.event.ui.ParticipantStats = stats()

    /** The distance covered, in metres, as worked out from the last passing. */
    val distance: Double get() = stats().distance

    /** The event the participant takes part in (its tracking settings go with it). */
    val eventConfig: ParticipantEvent? get() = event

    /** The progress worked out from the last passing. */
    fun stats(): app.event.ui.ParticipantStats = calculateStats()

    /** plus: the initials of the first and last name, shown where the participant has no avatar. */
    fun initials(): String = "${firstName.take(1)}${lastName.take(1)}".uppercase()

    // event/ui: what the participant overlays (ParticipantRaceOverlay, ParticipantStatusOverlay) show
    /** The start number, as the overlays print it. */
    val bib: String? get() = startNumber

    /** selfie: what the participant's selfie overlay prints (the start number), null without one. */
    val overlayInfo: String? get() = startNumber

    /** The participant has passed a control (timing point): the server sent a last passing. */
    val isControlled: Boolean get() = lastPassing != null

    /** The start number label ("#12"), empty without one. */
    fun label(): String = startNumber?.let { "#$it" }.orEmpty()

    /** The first [parts] of the time since the start and the gender, joined. */
    fun subtitle(context: android.content.Context, parts: Int): String =
        listOfNotNull(elapsedTime(), gender).take(parts).joinToString(" · ")

    // participant: what the sheet's first-commit page chooser (app.participant.ParticipantDetailObserver2) reads.
    /** Whether the user follows the participant, as the server's follow status says; null when it sends none. */
    val followed: Boolean? get() = followState?.let { it == FollowState.FOLLOW }

    /** The line under the name, as [Companion.subtitle]. */
    fun subtitle(): String = subtitle(this)

    /** The start number, as the sheet's bib shows it. */
    val shortName: String get() = startNumber.orEmpty()

    /** The race phase: the race's state when the participant comes with its race, else the participant's own. */
    fun getRaceState(): RaceState = race?.state ?: state.raceState

    companion object {
        /** A copy of [participant]; [mask] 3 keeps every field ([unused] is not read). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(participant: Participant, unused: Any?, mask: Int): Participant = participant.copy()

        /** plus: the line under a participant's name: the gender and the start number, as far as known. */
        @JvmStatic
        fun subtitle(participant: Participant): String =
            listOfNotNull(participant.gender, participant.startNumber?.let { "#$it" }).joinToString(" · ")

        /** The participant's name, as the overlays title it. */
        fun title(participant: Participant): String = participant.displayName()
    }
}
