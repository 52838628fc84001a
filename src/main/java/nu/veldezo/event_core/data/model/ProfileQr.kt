package nu.veldezo.event_core.data.model

/** The contents of a profile's QR code: the follow pin code and the start number it links. */
data class ProfileQr(val pinCode: String?, val startNumber: String?)
