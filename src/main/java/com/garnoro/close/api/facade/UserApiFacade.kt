package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import app.model.AccountEntity

/**
 * The chat API's user endpoints.
 */
interface UserApiFacade {
    /** Sends the device parameters of [appUser]; reports to one of the callbacks. */
    fun setDeviceParameters(
        appUser: AccountEntity,
        onSuccess: () -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    )

    /** Sends [appUser] to the server; [onComplete], when given, runs once it has been sent. */
    suspend fun updateAppUser(appUser: AccountEntity, onComplete: (() -> Unit)?)

    /**
     * Registers [appUser] (its unique id and nickname) with the server; reports the user as the
     * server stored it, with its id and API token.
     */
    fun registerAppUser(
        appUser: AccountEntity,
        onSuccess: (AccountEntity) -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    )
}
