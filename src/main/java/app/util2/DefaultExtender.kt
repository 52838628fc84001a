package app.util2

/**
 * The extender used when the device has no vendor extensions library: it offers no extensions,
 * so it reports version 0.0, which no required version is below.
 */
class DefaultExtender : SportUiUtils() {
    override fun onStateChanged(active: Boolean) {}

    override fun getVersion(): ExtenderVersion = ExtenderVersion(0, 0)

    override fun isAvailable(): Boolean = false
}
