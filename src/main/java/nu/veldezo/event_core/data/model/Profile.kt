package nu.veldezo.event_core.data.model

import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender
import com.squareup.moshi.Json

/**
 * The profile of the app's user, as the server sends it and as the `profile` table keeps it: the
 * person's details, the event settings and the participant the user is linked to, if any.
 */
data class Profile(
    val id: Long,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "date_of_birth") val dateOfBirth: LocalDate? = null,
    val email: String? = null,
    /** ISO code of the user's country. */
    val country: String? = null,
    val pincode: String? = null,
    val gender: Gender? = null,
    /** ISO code of the user's nationality. */
    val nationality: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "is_private") val isPrivate: Boolean = false,
    val newsletter: Boolean = false,
    @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    val participant: Participant? = null,
    @Json(name = "following_count") val followingCount: Int = 0,
    @Json(name = "followers_count") val followersCount: Int = 0,
    /** profile: the action the profile offers (its action button shows while there is one), null when none. */
    val action: String? = null,
    /** explore: whether the user has dismissed the explore list's promotion. */
    @Json(name = "promotions_dismissed") val promotionsDismissed: Boolean = false,
    /** profile: how many gear items and pinned events the profile has (the profile tab opens their lists only when there are some). */
    @Json(name = "gear_count") val gearCount: Int = 0,
    @Json(name = "pinned_event_count") val pinnedEventCount: Int = 0,
) {
    /** livemap: a profile without a SportID account (no e-mail address). */
    val isAnonymous: Boolean
        get() = email == null

    /** startup: the event's settings of the profile, as the startup jobs read them. */
    val settings: EventSettings?
        get() = eventSettings

    /** startup: whether the user has subscribed to the newsletter already. */
    val isNewsletterSet: Boolean
        get() = newsletter

    /** First and last name, as the profile shows them. */
    val fullName: String
        get() = "$firstName $lastName"

    /** First name and the last name's initial ("Anna B."), as headers show them; the first name alone without a last name. */
    val shortName: String
        get() = lastName.firstOrNull()?.let { "$firstName $it." } ?: firstName

    /** The first-commit image page's names: the avatar's address, the name shown, the first name. */
    val avatar: String? get() = avatarUrl

    val displayName: String get() = fullName

    val name: String get() = firstName

    /** uiupdate: the initials of the first and last name, shown where the profile has no avatar. */
    fun initials(): String = "${firstName.take(1)}${lastName.take(1)}".uppercase()
}
