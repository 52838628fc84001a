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
}
