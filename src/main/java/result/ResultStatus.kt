package result

/**
 * Where a chat shop payment stands: started, paid, failed, or waiting for the buyer to confirm an
 * offline purchase.
 */
enum class ResultStatus {
    STARTED,
    SUCCESS,
    FAILURE,
    CONFIRM_OFFLINE,
}
