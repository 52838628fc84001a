package nu.veldezo.shared.data.model

import android.content.Context

/**
 * A failed request as the app reports it: the HTTP [code] when the server answered, its
 * [message], and the messages per field that a validation failure carries.
 */
open class NetworkError(
    open val code: Int?,
    open val message: String?,
    val errors: Map<String, List<String>>? = null,
) {
    /**
     * The text to show for this error: the first field message when there is one, else the
     * message; null when the error carries no text. The text may name a string resource of
     * [context] (dots for underscores); the caller resolves that.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolveMessage(context: Context): String? =
        errors?.values?.firstOrNull { it.isNotEmpty() }?.first() ?: message
}
