// Stand-in for the shrunk options of the Firebase app registry (FirebaseOptions) under the name the
// code calls.
package C8

/** The values an app instance is created with; only [a] and [b] are required. */
class i_2(
    applicationId: String?,
    apiKey: String?,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val f: String?
) {
    /** The application id. */
    @JvmField
    val a: String = i7.A_2.g(applicationId, "ApplicationId must be set.")

    /** The API key. */
    @JvmField
    val b: String = i7.A_2.g(apiKey, "ApiKey must be set.")
}
