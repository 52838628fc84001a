/*
 * Successful image load outcome holding the optional image and its DataSource.
 */
package app.image2

import com.skydoves.landscapist.DataSource
import imageloading.ImageSource

data class SuccessResult(val image: ImageSource?, val dataSource: DataSource) : ImageResult() {
    override fun toString(): String = "Success(image=$image, dataSource=$dataSource)"
}
