package model

/**
 * Where a queued chat job stands; stored by name in the queue_item table.
 */
enum class QueueItemStatus {
    /** Waiting to be picked up. */
    PENDING,

    /** Ready for the queue to pick it up once its executeAt has come. */
    READY,

    /** Picked up by a run of the queue. */
    PROCESSING,

    /** Ran and did not succeed. */
    FAILED,

    /** Withdrawn by the user before it succeeded. */
    CANCELLED,
}
