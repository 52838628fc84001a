package app.event.refresh

import app.network.SelfieApi

/**
 * The signed-in user's selfies at the event, straight from the selfie API.
 */
class SelfieRepository(val selfieApi: SelfieApi) {

    /** Removes the selfie [selfieId]; a failed call throws, for the API helpers to catch. */
    suspend fun deleteSelfie(selfieId: Long) {
        selfieApi.deleteSelfie(selfieId)
    }

    /** Removes the selfie whose image is at [imageUrl]; a failed call throws. */
    suspend fun deleteSelfieByImage(imageUrl: String) {
        selfieApi.deleteSelfieByImage(imageUrl)
    }
}
