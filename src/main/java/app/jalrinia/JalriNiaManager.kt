/*
 * Holds process-wide JalriNia settings in a singleton. configure logs the dataset and URL, stores
 * the three values as credentials and starts a new empty transformedEvents list, discarding any
 * earlier one. It must run before transformedEvents is read, since the lateinit property throws
 * until then. Two fixed status-code sets are also kept: {200, 202} and {503, 504, 429}.
 */
package app.jalrinia

import com.facebook.LoggingBehavior
import app.platform.JalriNiaSettings
import app.data.TimetableRepository

internal object JalriNiaManager {
    var jalriNiaCredentials: JalriNiaCredentials? = null
    lateinit var transformedEvents: List<Any>
    var eventLimit = 0

    val successStatusCodes: HashSet<Int> = TimetableRepository.toHashSet(
        arrayOf(200, 202)
    )

    val retryStatusCodes: HashSet<Int> = TimetableRepository.toHashSet(
        arrayOf(503, 504, 429)
    )

    fun configure(datasetID: String, url: String, accessKey: String) {
        // The access key is masked in the log output.
        JalriNiaSettings.logger.logFormatted(LoggingBehavior.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nJalrinia Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetID,
            url,
            "****"
        )

        jalriNiaCredentials = JalriNiaCredentials(datasetID, url, accessKey)
        transformedEvents = mutableListOf<Any>()
    }
}
