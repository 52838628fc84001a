package nu.veldezo.shared.analytics

/**
 * The app's analytics; each event names the providers it is sent to.
 */
class Analytics {

    /** A service that analytics events can be sent to. */
    enum class Provider {
        FIREBASE,
    }
}
