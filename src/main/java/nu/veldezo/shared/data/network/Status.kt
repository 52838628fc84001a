package nu.veldezo.shared.data.network

/**
 * Whether an API call succeeded.
 */
enum class Status {
    SUCCESS,
    ERROR,
}
