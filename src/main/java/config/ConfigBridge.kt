package config

/**
 * Settings that the app module hands to the shared code. The Facebook SDK is started only when
 * both applicationId and clientToken are set; this build sets neither.
 */
class ConfigBridge {
    var applicationId: String? = null
    var clientToken: String? = null

    /** The sports that the app's event filter offers: all that it knows. */
    var sports: List<nu.veldezo.event_core.data.model.Sport> = nu.veldezo.event_core.data.model.Sport.values().toList()

    /** The app's version name, as the application sets it at start-up. */
    val versionName: String get() = version.AppVersion.name

    /** The app's version code, as the application sets it at start-up. */
    val versionCode: Long get() = app.AppInfo.versionCode
}
