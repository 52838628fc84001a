package entities

/**
 * One row of the chat database's `user` table: a chat member's [id], the [nickname] others see,
 * their phone number and when their profile image last changed.
 */
data class UserData(
    val id: Long,
    val nickname: String,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val userProfileImageUpdatedAt: Long?,
)
