package app.media.handlers

import android.app.Activity
import android.view.View
import app.packet.unsafe.BufferSegment

/**
 * View and buffer helpers of the media handlers.
 */
object DateTimeUtils {
    /** The root view of [activity]'s window, or null without an activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView

    /**
     * Copies [count] readable bytes of [segment] into [destination] at [offset] and moves the
     * segment's read position past them.
     */
    @JvmStatic
    fun readFully(segment: BufferSegment, destination: ByteArray, offset: Int, count: Int) {
        require(count <= segment.writePosition - segment.readPosition) {
            "Not enough bytes to read: $count, available ${segment.writePosition - segment.readPosition}"
        }
        System.arraycopy(segment.data, segment.readPosition, destination, offset, count)
        segment.readPosition += count
    }
}
