package model

import image.ImageKey

/**
 * The setting of one public image of a channel as the server sends it: the image's key, its data
 * (base64, empty when the image has to be fetched), and the flag the image processing takes with
 * the data.
 */
data class ChannelSetting(
    val imageKey: ImageKey,
    val imageData: String,
    val averAr: Boolean,
)
