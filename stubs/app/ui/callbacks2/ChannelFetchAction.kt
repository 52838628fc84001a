// Stand-in for kotlinx-coroutines' internal semaphore segment (SemaphoreSegment) and the file class
// that holds its createSegment (SemaphoreKt), under the names the code calls.
package app.ui.callbacks2

/** A segment of a semaphore's waiting queue: its [id], the segment before it and its pointer count. */
class ChannelFetchAction(@JvmField val id: Long, @JvmField val prev: ChannelFetchAction?, @JvmField val pointers: Int)

/** The owner that the createSegment function references name. */
class SemaphoreKt
