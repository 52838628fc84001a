package com.garnoro.close.api.dto

import app.model.AccountEntity
import java.util.Date

/**
 * The app user as the chat server sends and receives it. [id] and [apiToken] are set by the
 * server on registration.
 */
data class AppUserDto(
    val id: Long? = null,
    val apiToken: String? = null,
    val publicId: String? = null,
    val nickname: String? = null,
    val dateOfBirth: Date? = null,
    val countryCode: String? = null,
    val phoneNumberCountryCode: String? = null,
    val phoneNumber: String? = null,
    val preferredLanguages: List<String>? = null,
    val firebaseToken: String? = null,
    val canReceivePushNotifications: String? = null,
) {
    /** Copies the server's answer onto [appUser], whose local state is kept. */
    fun applyTo(appUser: AccountEntity): AccountEntity {
        appUser.userId = id ?: appUser.userId
        appUser.apiToken = apiToken ?: appUser.apiToken
        appUser.publicId = publicId
        appUser.nickname = nickname
        appUser.dateOfBirth = dateOfBirth
        appUser.countryCode = countryCode
        appUser.phoneNumberCountryCode = phoneNumberCountryCode
        appUser.phoneNumber = phoneNumber
        appUser.preferredLanguages = preferredLanguages
        return appUser
    }

    companion object {
        /** The server's form of [appUser]. */
        fun of(appUser: AccountEntity) = AppUserDto(
            id = appUser.userId,
            publicId = appUser.publicId,
            nickname = appUser.nickname,
            dateOfBirth = appUser.dateOfBirth,
            countryCode = appUser.countryCode,
            phoneNumberCountryCode = appUser.phoneNumberCountryCode,
            phoneNumber = appUser.phoneNumber,
            preferredLanguages = appUser.preferredLanguages,
            firebaseToken = appUser.firebaseToken,
            canReceivePushNotifications = appUser.canReceivePushNotifications.name,
        )
    }
}
