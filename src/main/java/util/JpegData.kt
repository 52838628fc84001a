package util

import android.util.Base64
import java.io.File

/** The JPEG file at this path as a data URL (`data:image/jpeg;base64,...`); null when there is no path or no such file. */
val String?.jpegBase64DataString: String?
    get() {
        val file = this?.let(::File)?.takeIf { it.isFile } ?: return null
        return "data:image/jpeg;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }
