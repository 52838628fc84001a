// Stand-in for the shrunk internal of an image loader builder (the lambda that creates its default
// network call factory on first use) under the name the code calls.
package imageloader

import java.net.HttpURLConnection
import java.net.URL

/** Creates the default call factory: it opens an HTTP connection for a URL. */
class CallFactoryInitializer : () -> (String) -> HttpURLConnection {
    override fun invoke(): (String) -> HttpURLConnection = { url -> URL(url).openConnection() as HttpURLConnection }

    companion object {
        @JvmField
        val INSTANCE = CallFactoryInitializer()
    }
}
