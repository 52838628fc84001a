package selfie.action

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Posts the saved image's [uri] to the sheet, which shares it. */
class PostImageUriCoroutine(
    private val viewModel: SelfieActionViewModel,
    private val uri: Uri,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableImageUri.value = uri
    }
}
