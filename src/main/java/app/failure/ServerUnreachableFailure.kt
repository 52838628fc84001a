package app.failure

/**
 * A network failure in which the server could not be reached at all.
 */
class ServerUnreachableFailure : NetworkFailure()
