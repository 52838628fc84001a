package app.util2

/**
 * The extender backed by the device's vendor extensions library. Creating it throws
 * NoClassDefFoundError when the library is not on the device.
 */
class ExtenderV2Impl : SportUiUtils() {
    private val vendor: Any = try {
        Class.forName(VENDOR_CLASS).getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
        throw NoClassDefFoundError(VENDOR_CLASS).apply { initCause(e) }
    }

    // The library answers the version it supports when told the version the app was built for.
    private val supportedVersion: ExtenderVersion by lazy {
        val supported = vendor.javaClass.getMethod("checkApiVersion", String::class.java)
            .invoke(vendor, BUILT_FOR) as String?
        ExtenderVersion.parse(supported) ?: ExtenderVersion(0, 0)
    }

    override fun onStateChanged(active: Boolean) {}

    override fun getVersion(): ExtenderVersion = supportedVersion

    override fun isAvailable(): Boolean = supportedVersion.major > 0

    private companion object {
        const val VENDOR_CLASS = "androidx.camera.extensions.impl.ExtensionVersionImpl"
        const val BUILT_FOR = "1.4.0"
    }
}
