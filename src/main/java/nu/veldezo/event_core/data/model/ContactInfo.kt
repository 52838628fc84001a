package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * How to reach the organisation of an event. The address and the social links are required; the
 * links may be an empty list.
 */
data class ContactInfo(
    val id: Long,
    val description: String,
    val address: Address,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "email_address") val emailAddress: String?,
    val website: String?,
    @Json(name = "social_links") val socialLinks: List<SocialLink>,
)
