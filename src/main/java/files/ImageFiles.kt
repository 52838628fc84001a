package files

import java.io.File

/** app.files.ImageFiles under the names that SaveSelfieImageCoroutine calls. */
object ImageFiles {
    fun createImageFile(): File = app.files.ImageFiles.createImageFile()
    fun uriForFile(file: File) = app.files.ImageFiles.getFileUri(file)
}
