package app.sync2

import app.model.HeaderData
import com.garnoro.close.utils.LogForCrashlyticsException
import java.util.concurrent.Semaphore

/**
 * Marks the queue item as cancelled and releases the queue's semaphore.
 */
internal fun cancelQueueItem(
    queueItem: HeaderData,
    queueCore: QueueCoreService,
    semaphore: Semaphore,
) {
    LogForCrashlyticsException("Cancel, mark as CANCELLED queue item " + queueItem.id)
    queueCore.store.markCancelled(queueItem)
    // The permit is released only after marking, so a thread waiting on it resumes once the item
    // is already marked cancelled.
    semaphore.release()
}
