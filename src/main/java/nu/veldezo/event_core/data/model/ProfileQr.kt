package nu.veldezo.event_core.data.model

/**
 * The contents of a profile's QR code: the follow pin code and the participant it links, with the
 * participant's race when the code names one.
 */
data class ProfileQr(val pinCode: String?, val participantId: Long, val raceId: Long? = null)
