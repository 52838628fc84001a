package nu.veldezo.shared.data.network

/** Marks an API call whose answer the server wraps in an envelope. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Enveloped
