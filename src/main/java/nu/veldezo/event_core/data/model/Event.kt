package nu.veldezo.event_core.data.model


import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.Json
import java.time.ZonedDateTime
import nu.veldezo.event_core.global.Feature
import util.isDarkMode
import country.Country
import countries.CountryCodeParser

/**
 * A sports event with the columns of the `event` table: its images and texts, colours (the
 * secondary colour is the accent), place, sports, links and the features it offers; state tells
 * whether it is still to come, going on or over, and isFollowing whether the user follows it.
 */
data class Event(
    val id: Long,
    val name: String,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "timeline_welcome_image_url") val timelineWelcomeImageUrl: String? = null,
    @Json(name = "timeline_welcome_title") val timelineWelcomeTitle: String? = null,
    @Json(name = "timeline_welcome_text") val timelineWelcomeText: String? = null,
    @Json(name = "tracking_image_url") val trackingImageUrl: String? = null,
    @Json(name = "live_tracking_title") val liveTrackingTitle: String? = null,
    @Json(name = "live_tracking_text") val liveTrackingText: String? = null,
    @Json(name = "date_from") val date: ZonedDateTime? = null,
    @Json(name = "color_primary") val colorPrimary: String? = null,
    @Json(name = "color_secondary") val accentColor: String? = null,
    @Json(name = "color_primary_dark") val colorPrimaryDark: String? = null,
    @Json(name = "color_secondary_dark") val accentColorDark: String? = null,
    val city: String? = null,
    /** ISO code of the event's country, as sent and stored. */
    @Json(name = "country") val countryCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val description: String? = null,
    @Json(name = "all_sports") val allSports: List<Sport> = emptyList(),
    val state: RaceState,
    @Json(name = "register_url") val registerUrl: String? = null,
    val website: String? = null,
    @Json(name = "active_runner_count") val activeRunnerCount: Int? = null,
    val application: String? = null,
    @Json(name = "is_favorite") val isFollowing: Boolean = false,
    @Json(name = "privacy_policy_url") val privacyPolicyUrl: String? = null,
    @Json(name = "terms_conditions_url") val termsConditionsUrl: String? = null,
    @Json(name = "selfie_overlay_type") val overlayType: DynamicOverlayType? = null,
    @Json(name = "results_url") val resultsUrl: String? = null,
    val features: List<Feature> = emptyList(),
    @Json(name = "access_denied") val accessDenied: Boolean = false,
    @Json(name = "hide_country_option") val hideCountryOption: Boolean = false,
    @Json(name = "external_link") val externalLink: String? = null,
    @Json(name = "close_code") val closeCode: String? = null,
    /** The event's own tagline as the event API sends it; not kept in the `event` table. */
    val tagline: String? = null,
    /** The event's name for its stats panel as the event API sends it; not kept in the `event` table. */
    @Json(name = "stats_label") val statsLabel: String? = null,
    /** How the event asks for a start number; null when it asks for none. Not kept in the `event` table. */
    val connect: StartNumberConnect? = null,
    /**
     * Where the event's membership is taken out, as the event API sends it; following a participant
     * of an event that has one first offers it. Not kept in the `event` table.
     */
    @Json(name = "membership_url") val membershipUrl: String? = null,
    /** The event's Instagram profile as the event API sends it; not kept in the `event` table. */
    @Json(name = "instagram_url") val instagramProfileUrl: String? = null,
) {
    /** The event's country, looked up from [countryCode]; null when the event has none. */
    val country: Country?
        get() = countryCode?.let { CountryCodeParser.parse(it) }

    /** chat: the name of the event's close channel, its Close code. */
    val closeChannelName: String?
        get() = closeCode

    /** refresh: the event is under way (EventFetchContinuation fetches it live). */
    val isLive: Boolean
        get() = state == RaceState.DURING

    /** settingslist: an event open to every country, whose registration leaves out the nationality ([hideCountryOption]). */
    val isInternational: Boolean
        get() = hideCountryOption

    /** profile: whether registration for this event leaves out the nationality (as [isInternational]). */
    val hideNationality: Boolean
        get() = hideCountryOption

    /**
     * The event's primary colour: in dark mode the dark variant when it has one. Null when the event
     * has no colour; a malformed hex string throws IllegalArgumentException.
     */
    @ColorInt
    fun primaryColor(context: Context): Int? {
        val hex = if (context.isDarkMode) colorPrimaryDark ?: colorPrimary else colorPrimary
        return hex?.let { Color.parseColor(it) }
    }
}
