package model

/**
 * Where a queued chat job stands; stored by name in the queue_item table.
 */
enum class QueueItemStatus {
    /** Waiting to be picked up. */
    PENDING,

    /** Ran and did not succeed. */
    FAILED,

    /** Withdrawn by the user before it succeeded. */
    CANCELLED,
}
