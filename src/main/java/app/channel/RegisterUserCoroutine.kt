/*
 * Returns an already registered public id at once, or otherwise registers the phone number with
 * the wish node client under a registration id and forwards the result.
 */
package app.channel

import app.parcel2.Account
import app.util.isNotNullOrBlank
import java.util.UUID

suspend fun ChannelService.registerUserCoroutine(
    phoneNumber: String,
    account: Account?,
    email: String?,
    onSuccess: (publicId: String) -> Unit,
    onError: (error: Unit) -> Unit
) {
    // When both ids pass isNotNullOrBlank, the stored publicId is returned without contacting the
    // client.
    if (account?.userId.isNotNullOrBlank() && account?.publicId.isNotNullOrBlank()) {
        account?.publicId?.let { publicId ->
            onSuccess(publicId)
        }
    } else {
        // A null or empty email falls back to a fresh random UUID string, while a blank but
        // non-empty email is used as given.
        val registrationId = if (email == null || email.isEmpty()) {
            val uuid = UUID.randomUUID()
            val randomUUIDString = uuid.toString()
            randomUUIDString
        } else {
            email
        }
        wishNodeService.client.addVerifiedUserByRegistrationId(
            registrationId,
            phoneNumber,
            { addVerifiedUserResult ->
                onSuccess(addVerifiedUserResult)
            },
            {
                // onError always receives Unit, whatever the client reports.
                onError(Unit)
            }
        )
    }
}
