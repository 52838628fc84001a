package com.garnoro.close.api.facade

import image.ImageKey
import model.ImageContent

/**
 * The chat API's image download: the image for a key, stored locally, reported to one of the
 * callbacks.
 */
interface ImageApiFacade {
    fun getImageData(
        imageKey: ImageKey,
        onSuccess: (ImageContent) -> Unit,
        onFailure: (Exception?) -> Unit,
    )
}
