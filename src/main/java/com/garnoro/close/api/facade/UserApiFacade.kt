package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import app.model.AccountEntity
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.dto.AppUserDto
import com.garnoro.close.api.dto.DeviceParametersDto

/**
 * The chat API's user endpoints. The calls run in the background; the callbacks run on the main
 * thread.
 */
class UserApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** Sends the device parameters of [appUser]; reports to one of the callbacks. */
    fun setDeviceParameters(
        appUser: AccountEntity,
        onSuccess: () -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    ) {
        callChatServer(
            {
                closerApiClient.closerApi.setDeviceParameters(
                    appUser.apiToken,
                    DeviceParametersDto(appUser.deviceInfo, appUser.appVersion),
                )
                appUser.deviceParametersChanged = false
            },
            { onSuccess() },
            onFailure,
        )
    }

    /**
     * Sends [appUser] to the server; [onComplete], when given, runs once it has been sent. A user
     * the server does not know yet (one not registered) is not sent.
     */
    suspend fun updateAppUser(appUser: AccountEntity, onComplete: (() -> Unit)?) {
        if (!appUser.isRegistered) return
        try {
            closerApiClient.closerApi.updateAppUser(appUser.apiToken, AppUserDto.of(appUser))
            appUser.appUserDataChanged = false
        } catch (e: Exception) {
            return
        }
        onComplete?.invoke()
    }

    /**
     * Registers [appUser] (its unique id and nickname) with the server; reports the user as the
     * server stored it, with its id and API token.
     */
    fun registerAppUser(
        appUser: AccountEntity,
        onSuccess: (AccountEntity) -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    ) {
        callChatServer({ closerApiClient.closerApi.registerAppUser(AppUserDto.of(appUser)).applyTo(appUser) }, onSuccess, onFailure)
    }
}
