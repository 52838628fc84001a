package app.sync2

import Id.survey.QueueItemDao

/** The chat's upload queue: the jobs waiting in `queue_item`, read and written through [queueItemDao]. */
class QueueService(val queueItemDao: QueueItemDao)
