// Stand-in for the shrunk request entry of the image-loading library (ImageView.load/enqueue) under
// the name the code calls: loads a request's data into an ImageView in the background.
// The same shrunk class also holds a navigation helper (s), which opens a destination by id.
package g0

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import imageloader.ImageLoaderImpl
import java.net.HttpURLConnection
import java.util.concurrent.Executors
import q3.h_2

object f_2 {
    // Daemon threads, so pending loads never keep the process alive.
    private val executor = Executors.newFixedThreadPool(2) { task -> Thread(task, "image-load").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Clears [target] and loads [request]'s data (a URL) through [loader]'s connection factory; the
     * decoded image is set on [target] unless another request was enqueued for it meanwhile.
     */
    @JvmStatic
    fun x(request: h_2, target: ImageView, loader: ImageLoaderImpl) {
        val data = request.c
        synchronized(pending) { pending[target] = data }
        target.setImageDrawable(null)
        val url = data as? String ?: return
        executor.execute {
            val bitmap = runCatching {
                @Suppress("UNCHECKED_CAST")
                val connect = loader.callFactoryLazy.value as (String) -> HttpURLConnection
                val connection = connect(url)
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }.getOrNull() ?: return@execute
            mainHandler.post {
                if (synchronized(pending) { pending[target] } == url) target.setImageBitmap(bitmap)
            }
        }
    }

    /** Opens the destination or action [destinationId] through [navController] (navigate). */
    @JvmStatic
    fun s(destinationId: Int, navController: androidx.navigation.NavController) {
        navController.navigate(destinationId)
    }

    // The data last requested for each view; a late result for older data is dropped.
    private val pending = java.util.WeakHashMap<ImageView, Any?>()
}
