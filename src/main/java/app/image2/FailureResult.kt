/*
 * Failed image load outcome holding an optional error image and cause.
 */
package app.image2

import imageloading.ImageSource

data class FailureResult(val errorImage: ImageSource?, val reason: Throwable?) : ImageResult() {
    override fun toString(): String = "Failure(errorImage=$errorImage, reason=$reason)"
}
