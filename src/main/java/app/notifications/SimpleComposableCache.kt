package app.notifications

/**
 * A request the notification list makes of its screen, such as loading the notifications again
 * or loading the next page; [trigger] makes it.
 */
class SimpleComposableCache(private val request: () -> Unit) {

    /** Makes the request. */
    fun trigger() {
        request()
    }
}
