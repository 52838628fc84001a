package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * The notification toggles for one event: general news and live tracking updates, and whether
 * the user subscribed to its newsletter (null when never asked), and the text the user agrees to
 * before following a participant.
 */
data class EventSettings(
    val general: Boolean,
    @Json(name = "live_tracking") val liveTracking: Boolean,
    val newsletter: Boolean? = null,
    /** The consent text shown before following a participant; empty or null when following is off. */
    @Json(name = "follow_consent_text") val followConsentText: String? = null,
    /** The role the user takes at the event, when they chose one. */
    val role: ProfileRole? = null,
    /** The start number the user linked at the event, null or empty when none. */
    @Json(name = "start_number") val startNumber: String? = null,
    /** The pattern the event's start numbers follow, null when the event asks for none. */
    @Json(name = "start_number_pattern") val startNumberPattern: String? = null,
    /** The onboarding part the user last finished at the event (sent as "onboarded"), null when none. */
    @Json(name = "onboarded") val onboardingPart: OnboardingPart? = null,
    /** profile: the event's information for the user (its container shows while there is some), null when none. */
    val info: String? = null,
    /** livemap: whether the live map refreshes itself (else it stops after a while idle). */
    @Json(name = "auto_refresh") val autoRefresh: Boolean = false,
    /** explore: whether the event hides the explore list's promotion. */
    @Json(name = "hide_promotions") val hidePromotions: Boolean = false,
)
