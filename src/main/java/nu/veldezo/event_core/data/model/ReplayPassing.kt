package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.Duration

/**
 * A recorded passing of a participant at a timing loop, replayed after the race. time is counted
 * from the race start, speed is the participant's speed from this loop on in metres per second,
 * routeIndex is the index of the loop's point on the race's route, and distance_from_start is in
 * metres.
 */
data class ReplayPassing(
    val participantId: Long,
    val timingLoopId: Long,
    val timingLoopType: TimingLoopType,
    val time: Duration,
    val speed: Double,
    val routeIndex: Int,
    @Json(name = "distance_from_start") val distanceFromStart: Double,
    val name: String,
    @Json(name = "image_url") val imageUrl: String? = null,
) {
    /** How a replay row of this passing is kept up to date. */
    enum class Type {
        /** At an intermediate loop: the row follows the replay. */
        Loop,

        /** At the start: the row follows the replay. */
        Pass,

        /** At the finish: the figures are final, so the row is bound once. */
        Once,
    }

    /** The participant this passing belongs to; it identifies the passing's row. */
    val id: Long get() = participantId

    /** The row kind that the loop of this passing gives. */
    val type: Type
        get() = when (timingLoopType) {
            TimingLoopType.SPLIT -> Type.Loop
            TimingLoopType.START -> Type.Pass
            TimingLoopType.FINISH -> Type.Once
        }

    /** The name shown in the passing's row. */
    fun displayName(): String = name

    /** The marker label of this passing: the participant's name. */
    fun label(): String = name
}
