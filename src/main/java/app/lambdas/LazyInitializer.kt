package app.lambdas

import androidx.core.content.FileProvider
import app.image.ImagePickerHelper
import java.io.File

/** The lazily made values of the app's screens; kind 7: the image picker's camera target, a shared cache file. */
class LazyInitializer(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> {
            val activity = (owner as ImagePickerHelper).activity
            val file = File(activity.cacheDir, "shared/camera.jpg").apply { parentFile?.mkdirs() }
            FileProvider.getUriForFile(activity, "nu.veldezo.eventapp.share", file)
        }
        else -> throw IllegalArgumentException("No value of kind $kind")
    }
}
