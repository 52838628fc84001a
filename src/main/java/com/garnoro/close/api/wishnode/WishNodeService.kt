package com.garnoro.close.api.wishnode

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.facade.callChatServer

/** The chat API's verified users, reached through [client]. */
class WishNodeService(val client: WishNodeClient)

/** Registers verified users with the chat API. */
class WishNodeClient(private val closerApiClient: CloserApiClient) {
    /**
     * Registers the verified user with [registrationId] (and [phoneNumber]); reports the public id the
     * server keeps for it.
     */
    fun addVerifiedUserByRegistrationId(
        registrationId: String,
        phoneNumber: String,
        onSuccess: (String) -> Unit,
        onFailure: (Any?) -> Unit,
    ) {
        callChatServer(
            { closerApiClient.closerApi.addVerifiedUser(VerifiedUserDto(registrationId, phoneNumber)) },
            { onSuccess(it.publicId.orEmpty()) },
            onFailure,
        )
    }
}

/** A verified user as sent to and answered by the chat API. */
data class VerifiedUserDto(val registrationId: String, val phoneNumber: String?, val publicId: String? = null)
