// Stand-in for the shrunk suspend lambda that executes a Coil request under the name the code calls.
package app.image

import app.image.request.ImageRequest
import coil3.request.ImageResult
import kotlinx.coroutines.CoroutineScope

class ImageExecuteBlock(
    private val completion: Any?,
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
) : suspend (CoroutineScope) -> ImageResult {
    /** Loads the request; its target, if any, receives the image before this returns. */
    override suspend fun invoke(scope: CoroutineScope): ImageResult = imageLoader.execute(request)
}
