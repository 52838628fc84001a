package app.jalrinia

/**
 * Holds the three values passed to JalriNiaManager.configure, stored unchanged.
 */
data class JalriNiaCredentials(
    val datasetID: String,
    val jalriNiaURL: String,
    val accessKey: String
)
