package app.binding

import android.net.Uri
import app.util4.DateTimeConverter
import app.logging.AppLogger

class UriBytesReader(private val uri: Uri) : suspend (kotlinx.coroutines.CoroutineScope) -> ByteArray? {
    /** profile: the read as the block that the setup's image upload runs on the IO dispatcher. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): ByteArray? = read()

    /**
     * Reads everything behind [uri]; null when it can't be opened or read.
     */
    fun read(): ByteArray? {
        // A null stream from openInputStream gives null bytes with nothing to close; any exception
        // while opening or reading is logged and also gives null.
        return try {
            val stream = DateTimeConverter.context.contentResolver.openInputStream(uri)
            val bytes = try { stream?.readBytes() } finally {
            // A failing close is only logged; the bytes already read are still returned.
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
            }
            bytes
        } catch (e: Exception) {
            AppLogger.error(e)
            null
        }
    }
}
