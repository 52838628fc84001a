package files

import app.util4.DateTimeConverter
import java.io.File

/** The app's image files (made by DateTimeConverter). */
object ImageFiles {
    fun createImageFile(): File = DateTimeConverter.createImageFile()
    fun uriForFile(file: File) = DateTimeConverter.getFileUri(file)
}
