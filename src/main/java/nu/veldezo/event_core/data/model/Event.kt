package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime
import nu.veldezo.event_core.global.Feature

/**
 * A sports event with the columns of the `event` table: its images and texts, colours, place,
 * sports, links and the features it offers; state tells whether it is still to come, going on or
 * over.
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
    @Json(name = "date_from") val dateFrom: ZonedDateTime? = null,
    @Json(name = "color_primary") val colorPrimary: String? = null,
    @Json(name = "color_secondary") val colorSecondary: String? = null,
    @Json(name = "color_primary_dark") val colorPrimaryDark: String? = null,
    @Json(name = "color_secondary_dark") val colorSecondaryDark: String? = null,
    val city: String? = null,
    val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val description: String? = null,
    @Json(name = "all_sports") val allSports: List<Sport> = emptyList(),
    val state: RaceState,
    @Json(name = "register_url") val registerUrl: String? = null,
    val website: String? = null,
    @Json(name = "active_runner_count") val activeRunnerCount: Int? = null,
    val application: String? = null,
    @Json(name = "is_favorite") val isFavorite: Boolean = false,
    @Json(name = "privacy_policy_url") val privacyPolicyUrl: String? = null,
    @Json(name = "terms_conditions_url") val termsConditionsUrl: String? = null,
    @Json(name = "selfie_overlay_type") val selfieOverlayType: DynamicOverlayType? = null,
    @Json(name = "results_url") val resultsUrl: String? = null,
    val features: List<Feature> = emptyList(),
    @Json(name = "access_denied") val accessDenied: Boolean = false,
    @Json(name = "hide_country_option") val hideCountryOption: Boolean = false,
    @Json(name = "external_link") val externalLink: String? = null,
    @Json(name = "close_code") val closeCode: String? = null,
)
