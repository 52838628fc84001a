/*
 * Enumerates sports, each tied to Android icon, name and color resources and to a JSON name
 * through Moshi's @Json annotation. Three constants, TRIATHLON, DUATHLON and MULTISPORT, are
 * flagged as multi-sport. Callers resolve the color through getColor with a Context and read a
 * per-sport number from speedDifferenceThreshold, where sports without their own entry share one
 * fallback value.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import com.squareup.moshi.Json
import nu.veldezo.event_core.R

enum class Sport(
    val key: String,
    val iconRes: Int,
    val nameRes: Int,
    val colorRes: Int,
    val isMultiSport: Boolean = false,
) {
    /**
     * Moshi's enum adapter reads and writes this string, not the Kotlin constant name, so renaming
     * a constant keeps the JSON unchanged but editing this string changes which JSON value maps
     * here.
     */
    @Json(name = "running")
    RUNNING(
        key = "running",
        iconRes = R.drawable.ic_sport_running,
        nameRes = R.string.sport_running, colorRes = R.color.sport_running
    ),
    @Json(name = "cycling")
    CYCLING(
        key = "cycling",
        iconRes = R.drawable.ic_sport_cycling,
        nameRes = R.string.sport_cycling, colorRes = R.color.sport_cycling
    ),
    @Json(name = "swimming")
    SWIMMING(
        key = "swimming",
        iconRes = R.drawable.ic_sport_swimming,
        nameRes = R.string.sport_swimming, colorRes = R.color.sport_swimming
    ),
    @Json(name = "walking")
    WALKING(
        key = "walking",
        iconRes = R.drawable.ic_sport_walking,
        nameRes = R.string.sport_walking, colorRes = R.color.sport_walking
    ),
    @Json(name = "triathlon")
    TRIATHLON(
        key = "triathlon",
        iconRes = R.drawable.ic_sport_triathlon,
        nameRes = R.string.sport_triathlon, colorRes = R.color.sport_triathlon, isMultiSport = true
    ),
    @Json(name = "inline_skating")
    INLINE_SKATING(
        key = "inline_skating",
        iconRes = R.drawable.ic_sport_inline_skating,
        nameRes = R.string.sport_inline_skating, colorRes = R.color.sport_inline_skating
    ),
    @Json(name = "ice_skating")
    ICE_SKATING(
        key = "ice_skating",
        iconRes = R.drawable.ic_sport_ice_skating,
        nameRes = R.string.sport_ice_skating, colorRes = R.color.sport_ice_skating,
    ),
    @Json(name = "obstacle_run")
    OBSTACLE_RUN(
        key = "obstacle_run",
        iconRes = R.drawable.ic_sport_obstacle_run,
        nameRes = R.string.sport_obstacle_run, colorRes = R.color.sport_obstacle_run,
    ),
    /**
     * Flagged multi-sport, and grouped with INLINE_SKATING in speedDifferenceThreshold.
     */
    @Json(name = "duathlon")
    DUATHLON(
        key = "biathlon",
        iconRes = R.drawable.ic_sport_biathlon,
        nameRes = R.string.sport_biathlon, colorRes = R.color.sport_biathlon, isMultiSport = true
    ),
    @Json(name = "handcycle_race")
    HANDCYCLE_RACE(
        key = "handcycle_race",
        iconRes = R.drawable.ic_sport_handcycle_race,
        nameRes = R.string.sport_handcycle_race, colorRes = R.color.sport_handcycle_race,
    ),
    @Json(name = "wheelchair_race")
    WHEELCHAIR_RACE(
        key = "wheelchair_race",
        iconRes = R.drawable.ic_sport_wheelchair_race,
        nameRes = R.string.sport_wheelchair_race, colorRes = R.color.sport_wheelchair_race,
    ),
    @Json(name = "motorsport")
    MOTOR_SPORTS(
        key = "motorsport",
        iconRes = R.drawable.ic_sport_motorsports,
        nameRes = R.string.sport_motor_sports, colorRes = R.color.sport_motor_sports,
    ),
    @Json(name = "mountain_biking")
    MOUNTAIN_BIKE(
        key = "mountain_bike",
        iconRes = R.drawable.ic_sport_mountain_bike,
        nameRes = R.string.sport_mountain_bike, colorRes = R.color.sport_mountain_bike,
    ),
    @Json(name = "cross_country_skiing_biathlon")
    CROSS_COUNTRY_SKIING_BIATHLON(
        key = "cross_country_skiing_biathlon",
        iconRes = R.drawable.ic_sport_cross_country_skiing_biathlon,
        nameRes = R.string.sport_cross_country_skiing_biathlon,
        colorRes = R.color.sport_cross_country_skiing_biathlon,
    ),
    @Json(name = "horse_racing")
    HORSE_RACING(
        key = "horse_riding",
        iconRes = R.drawable.ic_sport_horse_racing,
        nameRes = R.string.sport_horse_racing, colorRes = R.color.sport_horse_racing,
    ),
    @Json(name = "alpine_skiing_snowboard")
    ALPINE_SKIING_SNOWBOARD(
        key = "alpine_skiing_snowboard",
        iconRes = R.drawable.ic_sport_alpine_skiing_snowboard,
        nameRes = R.string.sport_alpine_skiing_snowboard, colorRes = R.color.sport_alpine_skiing_snowboard,
    ),
    @Json(name = "canoe_kayak")
    CANOE_KAYAK(
        key = "canoe_kayak",
        iconRes = R.drawable.ic_sport_canoe_kayak,
        nameRes = R.string.sport_canoe_kayak, colorRes = R.color.sport_canoe_kayak,
    ),
    @Json(name = "rowing")
    ROWING(
        key = "rowing",
        iconRes = R.drawable.ic_sport_rowing,
        nameRes = R.string.sport_rowing, colorRes = R.color.sport_rowing,
    ),
    @Json(name = "snowboarding")
    SNOWBOARDING(
        key = "snowboard",
        iconRes = R.drawable.ic_sport_snowboarding,
        nameRes = R.string.sport_snowboarding, colorRes = R.color.sport_snowboarding,
    ),
    @Json(name = "other")
    OTHER_SPORTS(
        key = "other",
        iconRes = R.drawable.ic_sport_other,
        nameRes = R.string.sport_other, colorRes = R.color.sport_other,
    ),
    /**
     * Reuses the triathlon icon but has its own name and color resources.
     */
    @Json(name = "multisport")
    MULTISPORT(
        key = "multisport",
        iconRes = R.drawable.ic_sport_triathlon,
        nameRes = R.string.sport_multisport, colorRes = R.color.sport_multisport, isMultiSport = true
    ),
    UNKNOWN(
        key = "unknown",
        iconRes = R.drawable.ic_sport_unknown,
        nameRes = R.string.sport_unknown, colorRes = R.color.sport_unknown
    ),
    /**
     * The semicolon ends the constant list and is required before the members below.
     */
    ;

    /**
     * Resolves colorRes through Context.getColor, which applies the context's theme and throws
     * Resources.NotFoundException if the id has no resource.
     */
    fun getColor(context: Context) = context.getColor(colorRes)

    /**
     * Get the speed difference threshold of this sport
     */
    val speedDifferenceThreshold
        get() = when (this) {
            // The values carry no stated unit, and the else branch means any constant not listed
            // gets 4.0; for example TRIATHLON, ROWING and UNKNOWN all return 4.0.
            RUNNING -> 4.2
            WALKING -> 2.8
            // SWIMMING's .6 is the smallest value in the table and MOTOR_SPORTS's 50.0 the
            // largest.
            SWIMMING -> .6
            // Constants listed together share one value, so CYCLING and ICE_SKATING both return
            // 16.7.
            CYCLING, ICE_SKATING -> 16.7
            INLINE_SKATING, DUATHLON -> 11.1
            MOUNTAIN_BIKE -> 15.0
            ALPINE_SKIING_SNOWBOARD, SNOWBOARDING -> 20.0
            OBSTACLE_RUN -> 2.8
            HORSE_RACING -> 8.0
            MOTOR_SPORTS -> 50.0
            OTHER_SPORTS -> 10.0
            else -> 4.0
        }
}
