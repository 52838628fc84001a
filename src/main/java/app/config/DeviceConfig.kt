package app.config

/**
 * Settings of this device as the chat SDK knows them.
 */
object DeviceConfig {
    /**
     * The push token registered for this device; empty until one is registered. Device parameters
     * are only sent to the server once there is a token.
     */
    @Volatile
    var token: String = ""
}
